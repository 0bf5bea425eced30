/*
 * Lays out the memory dialog content as one column holding compContent. compContent's two-column
 * grid puts compAddress, with its address label and combo, beside btnBrowse on the first row, and
 * compSizeFormat beside compButtons, with checkBased and checkAutoUpdate, on the second.
 * compSizeFormat holds groupSize with seven radio buttons and groupFormat with five. Several
 * methods create children before setting their parent's layout; SWT positions children only during
 * a layout pass, so that order still applies, but child creation order fixes each cell.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Defines the layout of the Memory dialogs.
 */

public  class MemoryDialogCompositeBase extends Composite {
	
	/**
	 * The = null field initializers run before initialize(), so the widgets built here are kept;
	 * the public fields are set once this constructor returns.
	 */
	public MemoryDialogCompositeBase(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	private void initialize() {
		GridLayout gridLayout4 = new GridLayout();
		this.setSize(new Point(470, 197));
		gridLayout4.numColumns = 1;
		createCompContent();
		this.setLayout(gridLayout4);
	}
	
	private void createCompContent() {
		GridLayout gridLayout5 = new GridLayout();
		gridLayout5.numColumns = 2;
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = GridData.FILL;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.grabExcessVerticalSpace = true;
		gridData10.verticalAlignment = GridData.FILL;
		compContent = new Composite(this, SWT.NONE);
		// compAddress is created first so it takes the first cell of compContent's grid, with
		// btnBrowse after it in the second column.
		createCompAddress();
		compContent.setLayoutData(gridData10);
		compContent.setLayout(gridLayout5);
		btnBrowse = new Button(compContent, SWT.NONE);
		btnBrowse.setText(Messages.MemoryDialogCompositeBase_btnBrowse);
		// compSizeFormat and then compButtons fill the second row, in that order.
		createCompSizeFormat();
		createCompButtons();
	}
	
	private  void createCompButtons() {
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.BEGINNING;
		gridData12.grabExcessVerticalSpace = false;
		gridData12.verticalAlignment = GridData.BEGINNING;
		GridLayout gridLayout6 = new GridLayout();
		// A 20-pixel top and bottom margin moves the two checkboxes down from the top of their
		// cell.
		gridLayout6.marginHeight = 20;
		GridData gridData11 = new GridData();
		// Horizontal CENTER with vertical FILL centres the checkbox column in its cell and makes
		// it as tall as the row.
		gridData11.horizontalAlignment = GridData.CENTER;
		gridData11.grabExcessVerticalSpace = false;
		gridData11.verticalAlignment = GridData.FILL;
		GridData gridData9 = new GridData();
		gridData9.grabExcessVerticalSpace = false;
		gridData9.verticalAlignment = GridData.BEGINNING;
		gridData9.horizontalAlignment = GridData.BEGINNING;
		compButtons = new Composite(compContent, SWT.NONE);
		compButtons.setLayoutData(gridData11);
		compButtons.setLayout(gridLayout6);
		checkBased = new Button(compButtons, SWT.CHECK);
		checkBased.setText(Messages.MemoryDialogCompositeBase_checkBased);
		checkBased.setLayoutData(gridData9);
		checkAutoUpdate = new Button(compButtons, SWT.CHECK);
		checkAutoUpdate.setText(Messages.MemoryDialogCompositeBase_checkAutoUpdate);
		checkAutoUpdate.setLayoutData(gridData12);
	}
	
	private void createCompAddress() {
		GridData gridData6 = new GridData();
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		gridData6.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout8 = new GridLayout();
		gridLayout8.numColumns = 2;
		// Zero margins let the address label and combo sit flush with the edges of compAddress's
		// cell.
		gridLayout8.marginHeight = 0;
		gridLayout8.marginWidth = 0;
		compAddress = new Composite(compContent, SWT.NONE);
		lblAddress = new Label(compAddress, SWT.NONE);
		lblAddress.setText(Messages.Common_Address);
		createComboAddress();
		compAddress.setLayoutData(gridData6);
		compAddress.setLayout(gridLayout8);
	}
	
	private void createCompSizeFormat() {
		GridData gridData1 = new GridData();
		// Grabbing space in both directions makes compSizeFormat take up the room added when the
		// dialog grows.
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout7 = new GridLayout();
		gridLayout7.numColumns = 2;
		gridLayout7.marginHeight = 0;
		gridLayout7.marginWidth = 0;
		compSizeFormat = new Composite(compContent, SWT.NONE);
		// groupSize is created before groupFormat, so it sits in the left column and groupFormat
		// in the right.
		createGroupSize();
		compSizeFormat.setLayout(gridLayout7);
		compSizeFormat.setLayoutData(gridData1);
		createGroupFormat();
	}
	
	private void createComboAddress() {
		GridData gridData11 = new GridData();
		gridData11.grabExcessHorizontalSpace = true;
		gridData11.verticalAlignment = GridData.CENTER;
		gridData11.horizontalAlignment = GridData.FILL;
		// Style NONE keeps this combo editable, so text can be typed as well as chosen from its
		// list.
		comboAddress = new Combo(compAddress, SWT.NONE);
		comboAddress.setLayoutData(gridData11);
	}
	
	private void createGroupSize() {
		GridData gridData2 = new GridData();
		gridData2.grabExcessVerticalSpace = false;
		gridData2.verticalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout4 = new GridLayout();
		// Seven radios in two columns fill row by row: checkBox2, button4, button6 and button8 on
		// the left, and checkBox3, button5 and button7 on the right.
		gridLayout4.numColumns = 2;
		groupSize = new Group(compSizeFormat, SWT.NONE);
		groupSize.setText(Messages.MemoryDialogCompositeBase_groupSize);
		groupSize.setLayoutData(gridData2);
		groupSize.setLayout(gridLayout4);
		// SWT makes all radios whose parent is groupSize mutually exclusive, separately from the
		// radios in groupFormat.
		checkBox2 = new Button(groupSize, SWT.RADIO);
		checkBox2.setText(Messages.Common_Byte);
		checkBox3 = new Button(groupSize, SWT.RADIO);
		checkBox3.setText(Messages.MemoryDialogCompositeBase_checkBox3);
		button4 = new Button(groupSize, SWT.RADIO);
		button4.setText(Messages.MemoryDialogCompositeBase_button4);
		button5 = new Button(groupSize, SWT.RADIO);
		button5.setText(Messages.MemoryDialogCompositeBase_button5);
		button6 = new Button(groupSize, SWT.RADIO);
		button6.setText(Messages.Common_Long);
		button7 = new Button(groupSize, SWT.RADIO);
		button7.setText(Messages.MemoryDialogCompositeBase_button7);
		button8 = new Button(groupSize, SWT.RADIO);
		button8.setText(Messages.MemoryDialogCompositeBase_button8);
	}
	
	private void createGroupFormat() {
		GridData gridData5 = new GridData();
		gridData5.grabExcessVerticalSpace = true;
		gridData5.verticalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout3 = new GridLayout();
		// One column stacks the five format radios in creation order.
		gridLayout3.numColumns = 1;
		groupFormat = new Group(compSizeFormat, SWT.NONE);
		groupFormat.setText(Messages.Common_Format);
		groupFormat.setLayoutData(gridData5);
		groupFormat.setLayout(gridLayout3);
		checkBox4 = new Button(groupFormat, SWT.RADIO);
		checkBox4.setText(Messages.MemoryDialogCompositeBase_checkBox4);
		checkBox5 = new Button(groupFormat, SWT.RADIO);
		checkBox5.setText(Messages.MemoryDialogCompositeBase_checkBox5);
		button9 = new Button(groupFormat, SWT.RADIO);
		button9.setText(Messages.MemoryDialogCompositeBase_button9);
		button10 = new Button(groupFormat, SWT.RADIO);
		button10.setText(Messages.Common_Octal);
		button11 = new Button(groupFormat, SWT.RADIO);
		button11.setText(Messages.MemoryDialogCompositeBase_button11);
	}
	
	private Composite compContent = null;
	private Composite compButtons = null;
	/**
	 * Public widgets are read by the owning dialog, which registers them under control names.
	 */
	public Button checkBased = null;
	public Button checkAutoUpdate = null;
	private Composite compAddress = null;
	private Composite compSizeFormat = null;
	private Label lblAddress = null;
	public Combo comboAddress = null;
	
	private Group groupSize = null;
	
	/**
	 * Protected, unlike groupSize, so subclasses can reach the format group directly.
	 */
	protected Group groupFormat = null;
	// Size radio buttons: byte, float, word, double, long, long double, long long
	public Button checkBox2 = null;
	public Button checkBox3 = null;
	// Format radio buttons: hex, unsigned decimal, signed decimal, octal, binary
	public Button checkBox4 = null;
	public Button checkBox5 = null;
	public Button button4 = null;
	public Button button5 = null;
	public Button button6 = null;
	public Button button7 = null;
	public Button button8 = null;
	public Button button9 = null;
	public Button button10 = null;
	public Button button11 = null;
	public Button btnBrowse = null;
	
}
