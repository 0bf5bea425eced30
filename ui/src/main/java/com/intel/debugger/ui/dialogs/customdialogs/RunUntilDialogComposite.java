/*
 * Builds the body of the run-until dialog on a three-column grid. initialize creates the widgets
 * in a fixed order, because the grid places children row by row in creation order. The Line radio,
 * its combo and the Browse panel fill the first row, then come the Expression radio and its combo,
 * then the Caller radio. The radio buttons, combos and Browse button are public fields, and no
 * listeners are attached here.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RunUntilDialogComposite extends Composite {

	/** The radio button to select run until a line */
	public Button radioLine = null;

	/** The radio button to select run until an expression */
	public Button radioExpression = null;

	/** The combo box to choose the line */
	public Combo comboLine = null;

	/** The combo box to choose the expression */
	public Combo comboExpression = null;

	/** The radio button to select run until return in the current function */
	public Button radioCaller = null;

	/**
	 * Third-column panel that spans several rows; it holds an empty spacer label above the Browse
	 * button.
	 */
	private Composite browseComposite = null;

	/** The Browse button */
	public Button btnBrowse = null;

	private Label lblSpacer = null;

	/**
	 * This is the constructor
	 */
	public RunUntilDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		// Sets an initial size of 457 by 98 pixels.
		this.setSize(new org.eclipse.swt.graphics.Point(457, 98));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		this.setLayout(gridLayout);
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Default layout data, later given to the Caller radio.
		GridData gridData4 = new org.eclipse.swt.layout.GridData();
		radioLine = new org.eclipse.swt.widgets.Button(this,
				org.eclipse.swt.SWT.RADIO);
		radioLine.setText(Messages.RunUntilDialogComposite_radioLine);
		radioLine.setLayoutData(gridData3);
		// Must run right after radioLine is created, so comboLine takes the second column of the
		// first row.
		createCombo();
		// Must run third so the Browse panel takes the third column, where its five-row span
		// reserves that column for the rows below. For example, radioExpression then lands in row
		// 2 column 1 and comboExpression in row 2 column 2. With column 3 already taken,
		// radioCaller starts row 3.
		createComposite();
		radioExpression = new org.eclipse.swt.widgets.Button(this,
				org.eclipse.swt.SWT.RADIO);
		radioExpression.setText(Messages.Common_Expression);
		createCombo1();
		radioCaller = new org.eclipse.swt.widgets.Button(this,
				org.eclipse.swt.SWT.RADIO);
		radioCaller.setText(Messages.RunUntilDialogComposite_radioCaller);
		// Caller has no combo, so only the first column of the third row is used.
		radioCaller.setLayoutData(gridData4);
	}

	/**
	 * This method initializes comboLine
	 * 
	 */
	private void createCombo() {
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// comboLine's 200-pixel width hint sets the width of the second column, and
		// comboExpression fills that same column, so it stretches to match.
		gridData2.widthHint = 200;
		gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		comboLine = new org.eclipse.swt.widgets.Combo(this, org.eclipse.swt.SWT.NONE);
		comboLine.setLayoutData(gridData2);
	}

	/**
	 * This method initializes comboExpression
	 * 
	 */
	private void createCombo1() {
		// No width hint here; comboExpression's width comes from the column that comboLine sizes.
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		comboExpression = new org.eclipse.swt.widgets.Combo(this, org.eclipse.swt.SWT.NONE);
		comboExpression.setLayoutData(gridData);
	}

	/**
	 * This method initializes browseComposite
	 * 
	 */
	private void createComposite() {
		GridData gridData5 = new org.eclipse.swt.layout.GridData();
		gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Fixes the Browse button's preferred width at 61 pixels and centres it in the panel.
		gridData5.widthHint = 61;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// Spans five rows and fills vertically, grabbing spare height, while staying centred
		// horizontally.
		gridData.verticalSpan = 5;
		gridData.grabExcessHorizontalSpace = false;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		browseComposite = new Composite(this, org.eclipse.swt.SWT.NONE);
		browseComposite
				.setLayout(new org.eclipse.swt.layout.GridLayout());
		browseComposite.setLayoutData(gridData);
		lblSpacer = new org.eclipse.swt.widgets.Label(browseComposite,
				org.eclipse.swt.SWT.NONE);
		// The spacer takes the first row of the panel's one-column grid, so the Browse button sits
		// on the row below it.
		lblSpacer.setText(""); //$NON-NLS-1$
		btnBrowse = new org.eclipse.swt.widgets.Button(browseComposite,
				org.eclipse.swt.SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridData5);
	}
}
