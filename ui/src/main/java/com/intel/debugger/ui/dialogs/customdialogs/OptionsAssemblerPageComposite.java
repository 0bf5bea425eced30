/*
 * Lays out two titled groups of radio buttons side by side in an equal-width, two-column grid with
 * 15-pixel gaps and 10-pixel margins. createGroupAW fills groupSA with On and Off radios, and
 * createCompAWSource fills groupAL with None, One Line and Full Source. Only the radios are
 * public, so OptionsAssemblerPage can register them. Each set shares one Group parent, so SWT
 * keeps the radios within that group mutually exclusive.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class OptionsAssemblerPageComposite extends Composite {

	/**
	 * Holds the None, One Line and Full Source radios.
	 */
	private Group groupAL = null;
	/**
	 * Holds the On and Off radios.
	 */
	private Group groupSA = null;
	private Composite compAWLabels = null;
	public Button radioAWLOn = null;
	public Button radioAWLOff = null;
	private Composite compAWSource = null;
	public Button radioAWSNone = null;
	public Button radioAWSOneLine = null;
	public Button radioAWSFullSource = null;
	private Label label = null;

	/**
	 * This is the default constructor
	 */
	public OptionsAssemblerPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.horizontalSpacing = 15;
		gridLayout1.verticalSpacing = 15;
		gridLayout1.marginWidth = 10;
		gridLayout1.marginHeight = 10;
		// Equal columns give both groups the same width, whatever their captions.
		gridLayout1.makeColumnsEqualWidth = true;
		this.setLayout(gridLayout1);
		// Creation order puts groupSA in the left column and groupAL in the right.
		createGroupAW();
		createCompAWSource();

	}

	/**
	 * This method initializes groupSA
	 * 
	 */
	private void createGroupAW() {
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 1;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		// Both groups span the same two rows with FILL, so they stay side by side and stretch to
		// matching heights.
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.horizontalAlignment = GridData.FILL;
		groupSA = new Group(this, SWT.NONE);
		groupSA.setLayoutData(gridData);
		groupSA.setLayout(gridLayout2);
		this.radioAWLOn = new Button(groupSA, SWT.RADIO);
		this.radioAWLOn.setText(Messages.Common_On);
		this.radioAWLOff = new Button(groupSA, SWT.RADIO);
		this.radioAWLOff.setText(Messages.Common_Off);
		groupSA.setText(Messages.OptionsAssemblerPageComposite_groupSA);

	}

	/**
	 * This method initializes groupAL
	 * 
	 */
	private void createCompAWSource() {
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 1;
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		// This matches the span of groupSA, so the two groups line up row for row.
		gridData1.verticalSpan = 2;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = false;
		gridData1.horizontalAlignment = GridData.FILL;
		groupAL = new Group(this, SWT.NONE);
		groupAL.setLayoutData(gridData1);
		groupAL.setLayout(gridLayout2);
		this.radioAWSNone = new Button(groupAL, SWT.RADIO);
		this.radioAWSNone.setText(Messages.Common_None);
		this.radioAWSOneLine = new Button(groupAL, SWT.RADIO);
		this.radioAWSOneLine.setText(Messages.Common_OneLine);
		this.radioAWSFullSource = new Button(groupAL, SWT.RADIO);
		this.radioAWSFullSource.setText(Messages.Common_FullSource);
		groupAL.setText(Messages.OptionsAssemblerPageComposite_groupAL);
	}

}
