/*
 * Builds the body of a register-modify dialog: a value text box beside a group of five radio
 * buttons that choose a display format. The constructor calls initialize, which puts a two-column
 * grid on this composite. It then fills the grid by calling createComposite1 for the value side
 * before createComposite for the format side, and that call order decides which column each group
 * lands in. The text box and radio buttons are exposed as public fields, and this class attaches
 * no listeners to them.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class RegisterModifyDialogComposite extends Composite {

	/**
	 * Right-hand cell of the outer grid; it holds the format label and the radio buttons in its
	 * own two-column grid.
	 */
	private Composite displayFormatComposite = null;

	/** Display Format radio button "Default" */
	public Button radioDisplayFormatDefault = null;

	/** Display Format radio button "Decimal" */
	public Button radioDisplayFormatDecimal = null;

	/** Display Format radio button "Octal" */
	public Button radioDisplayFormatOctal = null;

	/** Display Format radio button "Hexadecimal" */
	public Button radioDisplayFormatHex = null;

	/** Display Format radio button "Binary" */
	public Button radioDisplayFormatBin = null;

	/** A label for the group */
	private Label lblDisplayFormat = null;

	/**
	 * Empty label created last, so the final row of the two-column format grid has a second cell
	 * beside the Hexadecimal button.
	 */
	private Label lblSpacer = null;

	/**
	 * Left-hand cell of the outer grid; it holds the value label stacked above txtValue.
	 */
	private Composite valueComposite = null;

	private Label lblValue = null;

	/** Value text box */
	public Text txtValue = null;

	/**
	 * This is the constructor
	 */
	public RegisterModifyDialogComposite(Composite parent, int style) {
		super(parent, style);
		// Builds every child widget, so all public fields are non-null once the constructor
		// returns.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		this.setLayout(gridLayout);
		// A GridLayout places children in creation order, so the value group built here takes the
		// first column and the format group the second; swapping these two calls swaps the two
		// sides.
		createComposite1();
		createComposite();
		// Sets an initial size of 449 by 112 pixels once the children exist.
		this.setSize(new org.eclipse.swt.graphics.Point(449, 112));
	}

	/**
	 * This method initializes displayFormatComposite
	 * 
	 */
	private void createComposite() {
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		// Makes the format label span both columns of the inner grid, so the radio buttons start
		// on the next row.
		gridData3.horizontalSpan = 2;
		GridLayout gridLayout1 = new org.eclipse.swt.layout.GridLayout();
		gridLayout1.numColumns = 2;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessVerticalSpace = false;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		// The format group fills its cell but grabs no extra space, while the value group grabs
		// horizontally, so any width the dialog gains goes to the value side.
		displayFormatComposite = new Composite(this, org.eclipse.swt.SWT.NONE);
		displayFormatComposite.setLayoutData(gridData);
		displayFormatComposite.setLayout(gridLayout1);
		lblDisplayFormat = new org.eclipse.swt.widgets.Label(
				displayFormatComposite, org.eclipse.swt.SWT.NONE);
		lblDisplayFormat
				.setText(Messages.RegisterModifyDialogComposite_labelDisplayFormat);
		lblDisplayFormat.setLayoutData(gridData3);
		// Radio buttons flow two per row in creation order: Default and Octal on the first row,
		// Decimal and Binary on the second, Hexadecimal and the spacer on the third. SWT.RADIO
		// buttons that share one parent are mutually exclusive.
		radioDisplayFormatDefault = new org.eclipse.swt.widgets.Button(
				displayFormatComposite, org.eclipse.swt.SWT.RADIO);
		radioDisplayFormatDefault
				.setText(Messages.RegisterModifyDialogComposite_radioDisplayFormatDefault);
		radioDisplayFormatOctal = new org.eclipse.swt.widgets.Button(
				displayFormatComposite, org.eclipse.swt.SWT.RADIO);
		radioDisplayFormatOctal.setText(Messages.Common_Octal);
		radioDisplayFormatDecimal = new org.eclipse.swt.widgets.Button(
				displayFormatComposite, org.eclipse.swt.SWT.RADIO);
		radioDisplayFormatDecimal
				.setText(Messages.RegisterModifyDialogComposite_radioDisplayFormatDecimal);
		radioDisplayFormatBin = new org.eclipse.swt.widgets.Button(
				displayFormatComposite, org.eclipse.swt.SWT.RADIO);
		radioDisplayFormatBin
				.setText(Messages.RegisterModifyDialogComposite_radioDisplayFormatBin);
		radioDisplayFormatHex = new org.eclipse.swt.widgets.Button(
				displayFormatComposite, org.eclipse.swt.SWT.RADIO);
		radioDisplayFormatHex
				.setText(Messages.RegisterModifyDialogComposite_radioDisplayFormatHex);
		lblSpacer = new org.eclipse.swt.widgets.Label(displayFormatComposite,
				org.eclipse.swt.SWT.NONE);
	}

	/**
	 * This method initializes valueComposite
	 * 
	 */
	private void createComposite1() {
		// The value label only grabs horizontal space and keeps its default alignment.
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.grabExcessHorizontalSpace = true;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// A 150-pixel width hint sets the text box's preferred width, and FILL with grabbing lets
		// it widen further along with the dialog.
		gridData.widthHint = 150;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData4 = new org.eclipse.swt.layout.GridData();
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		valueComposite = new Composite(this, org.eclipse.swt.SWT.NONE);
		// A default GridLayout has one column, so lblValue sits above txtValue.
		valueComposite
				.setLayout(new org.eclipse.swt.layout.GridLayout());
		valueComposite.setLayoutData(gridData4);
		lblValue = new org.eclipse.swt.widgets.Label(valueComposite,
				org.eclipse.swt.SWT.NONE);
		lblValue.setText(Messages.RegisterModifyDialogComposite_lblValue);
		lblValue.setLayoutData(gridData1);
		txtValue = new org.eclipse.swt.widgets.Text(valueComposite,
				org.eclipse.swt.SWT.BORDER);
		txtValue.setLayoutData(gridData);
	}
}
