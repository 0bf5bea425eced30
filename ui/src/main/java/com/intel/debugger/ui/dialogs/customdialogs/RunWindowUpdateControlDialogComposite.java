/*
 * Lays out the two input rows of the run window options dialog inside one nested composite on a
 * three-column grid. Children fill that grid in creation order. The control-time label, its text
 * box and the "ms" label make the first row, and the display-rate label, its text box and an empty
 * spacer make the second. Both text boxes are public fields, and no value checking happens here.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Content of RunWindow Options dialog: it changes ControlTime and DisplayRate.
 */
public class RunWindowUpdateControlDialogComposite extends Composite {

	/** the composite holding the controls */
	private Composite controlTimeComposite = null;

	/** the control time label */
	private Label lblControlTime = null;

	/** the control time text box */
	public Text txtControlTime = null;

	/** the 'ms' label */
	private Label lblMs = null;

	/** the display rate label */
	private Label lblDisplayRate = null;

	/** the spacer label after the display rate text box */
	private Label lblSpacer = null;

	/** the display rate text box */
	public Text txtDisplayRate = null;

	/**
	 * RunWindowUpdateControlDialogComposite
	 * @param parent the composite
	 * @param style the style attributes
	 */
	public RunWindowUpdateControlDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}


	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		// The outer grid has a single column and holds only the nested composite.
		createComposite2();
		// Sets an initial size of 290 by 83 pixels once the children exist.
		this.setSize(new org.eclipse.swt.graphics.Point(290, 83));
	}

	/**
	 * This method initializes controlTimeComposite
	 */
	private void createComposite2() {
		GridData gridData6 = new org.eclipse.swt.layout.GridData();
		// Both text boxes get the same settings: a 40-pixel preferred width that grows with spare
		// horizontal space.
		gridData6.widthHint = 40;
		gridData6.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.widthHint = 40;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout1 = new org.eclipse.swt.layout.GridLayout();
		gridLayout1.numColumns = 3;
		// Puts 11 pixels between the two rows.
		gridLayout1.verticalSpacing = 11;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalSpan = 1;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		controlTimeComposite = new Composite(this, org.eclipse.swt.SWT.NONE);
		// The nested composite fills and grabs space both ways, so the rows follow the dialog's
		// size.
		controlTimeComposite.setLayoutData(gridData);
		controlTimeComposite.setLayout(gridLayout1);
		lblControlTime = new org.eclipse.swt.widgets.Label(controlTimeComposite, 
				org.eclipse.swt.SWT.NONE);
		lblControlTime
				.setText(Messages.RunWindowUpdateControlDialogComposite_lblControlTime);
		txtControlTime = new org.eclipse.swt.widgets.Text(controlTimeComposite,
				org.eclipse.swt.SWT.RIGHT | org.eclipse.swt.SWT.BORDER);
		txtControlTime.setTextLimit(16);
		txtControlTime.setText("");
		txtControlTime.setLayoutData(gridData3);
		lblMs = new org.eclipse.swt.widgets.Label(controlTimeComposite, 
				org.eclipse.swt.SWT.NONE);
		lblMs.setText(Messages.RunWindowUpdateControlDialogComposite_lblMs);
		// This is the fourth child of the three-column grid, so it starts the second row.
		lblDisplayRate = new org.eclipse.swt.widgets.Label(
				controlTimeComposite, org.eclipse.swt.SWT.NONE);
		lblDisplayRate
				.setText(Messages.RunWindowUpdateControlDialogComposite_lblDisplayRate);
		txtDisplayRate = new org.eclipse.swt.widgets.Text(
				controlTimeComposite, org.eclipse.swt.SWT.RIGHT | org.eclipse.swt.SWT.BORDER);
		txtDisplayRate.setTextLimit(16);
		txtDisplayRate.setLayoutData(gridData6);
		// Fills the third cell of the second row, in the same column as the "ms" label.
		lblSpacer = new org.eclipse.swt.widgets.Label(controlTimeComposite, 
				org.eclipse.swt.SWT.NONE);
	}

}
