/*
 * Builds the widget tree for a memory search form: a two-column grid whose left cell is a
 * four-column grid of labelled combo boxes for start address, access size, end address, length and
 * expression, and whose right cell is a vertical stack of OK, Cancel, Browse and Help buttons. The
 * constructor runs initialize, which creates the content grid before the button stack. The combos
 * and buttons are public so an owning dialog can read values and attach listeners, while the
 * labels and fillers stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class MemorySearchDialogComposite extends org.eclipse.swt.widgets.Composite {

	private Composite compButtons = null;
	public Button btnOk = null;
	public Button btnCancel = null;
	public Button btnBrowse = null;
	public Button btnHelp = null;
	private Composite compContent = null;
	private Label lblStartAddress = null;
	private Label lblEndAddress = null;
	private Label lblLength = null;
	private Label lblExpression = null;
	public Combo txtStartAddress = null;
	public Combo txtEndAddress = null;
	public Combo txtRepeat = null;
	public Combo txtExpression = null;
	private Label lblAccessSize = null;
	public Combo comboSize = null;
	/**
	 * The filler labels have no text and only occupy grid cells, so that the next labelled field
	 * starts a new row in the four-column content grid.
	 */
	private Label lblFiller1 = null;
	private Label lblFiller2 = null;	
	private Label lblFiller3 = null;
	private Label lblFiller = null;
    /**
     * Creates the composite and its controls.
     */
	public MemorySearchDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		this.setSize(new Point(622, 139));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		this.setLayout(gridLayout);
		// GridLayout fills cells in creation order, so building the content first puts it in the
		// left column and the buttons in the right; swapping these two calls would swap the sides.
		createCompContent();
		createCompButtons();
	}

	/**
	 * This method initializes compButtons	
	 *
	 */
	private void createCompButtons() {
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.BEGINNING;
		gridData2.verticalAlignment = GridData.FILL;
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.verticalAlignment = GridData.CENTER;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.verticalAlignment = GridData.CENTER;
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = GridData.CENTER;
		// Only the OK button has a width hint, and all four buttons fill horizontally, so they
		// stretch to the column width, which is at least 61 pixels.
		gridData.widthHint = 61;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		
	   	compButtons = new org.eclipse.swt.widgets.Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout1);
		compButtons.setLayoutData(gridData2);
		btnOk = new org.eclipse.swt.widgets.Button(compButtons, SWT.NONE);
		btnOk.setText(Messages.Common_OK);
		btnOk.setLayoutData(gridData);
		btnCancel = new org.eclipse.swt.widgets.Button(compButtons, SWT.NONE);
		btnCancel.setText(Messages.Common_Cancel);
		btnCancel.setLayoutData(gridData3);
		btnBrowse = new org.eclipse.swt.widgets.Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridData1);
		btnHelp = new org.eclipse.swt.widgets.Button(compButtons, SWT.NONE);
		btnHelp.setText(Messages.Common_Help);
		btnHelp.setLayoutData(gridData4);
	}
	/**
	 * This method initializes compContent	
	 *
	 */
	private void createCompContent() {
		GridData gridData212 = new GridData();
		gridData212.grabExcessHorizontalSpace = true;
		gridData212.verticalAlignment = GridData.FILL;
		gridData212.horizontalAlignment = GridData.FILL;
		GridData gridData211 = new GridData();
		gridData211.horizontalAlignment = GridData.FILL;
		gridData211.grabExcessHorizontalSpace = true;
		gridData211.verticalAlignment = GridData.CENTER;
		GridData gridData111 = new GridData();
		gridData111.horizontalAlignment = GridData.FILL;
		gridData111.grabExcessHorizontalSpace = true;
		gridData111.verticalAlignment = GridData.CENTER;
		GridData gridData1 = new GridData();
		gridData1.widthHint = 200;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		GridData gridData2 = new GridData();
		gridData2.horizontalSpan = 3;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
	 	compContent = new org.eclipse.swt.widgets.Composite(this, SWT.NONE);
		compContent.setLayout(gridLayout);
		// Grabbing excess horizontal space makes the content grid, not the button stack, absorb
		// extra width when the composite is resized.
		compContent.setLayoutData(gridData212);
		// Cells fill four per row in creation order: row one is the start address label, its
		// combo, the access size label and comboSize; row two is the end address label, its combo
		// and two fillers; row three is the length label, txtRepeat and two fillers; row four is
		// the expression label with txtExpression spanning the last three columns through
		// horizontalSpan 3.
		lblStartAddress = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblStartAddress.setText(Messages.Common_StartAddress);
		txtStartAddress = new org.eclipse.swt.widgets.Combo(compContent, SWT.BORDER);
		txtStartAddress.setLayoutData(gridData1);
		lblAccessSize = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblAccessSize.setText(Messages.Common_AccessSize);
		// This call must sit here, after the access size label, so that comboSize lands in the
		// fourth column of the first row, and it relies on compContent already existing.
		createComboSize();
		lblEndAddress = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblEndAddress.setText(Messages.Common_EndAddress);
		txtEndAddress = new org.eclipse.swt.widgets.Combo(compContent, SWT.BORDER);
		txtEndAddress.setLayoutData(gridData211);
		lblFiller3 = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblFiller = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblLength = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblLength.setText(Messages.Common_Length);
		txtRepeat = new org.eclipse.swt.widgets.Combo(compContent, SWT.BORDER);
		txtRepeat.setLayoutData(gridData111);
		lblFiller1 = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblFiller2 = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblExpression = new org.eclipse.swt.widgets.Label(compContent, SWT.NONE);
		lblExpression.setText(Messages.Common_Expression);
		txtExpression = new org.eclipse.swt.widgets.Combo(compContent, SWT.BORDER);
		txtExpression.setLayoutData(gridData2);
	}   

	/**
	 * This method initializes comboSize	
	 *
	 */
	private void createComboSize() {
		// Unlike the other combos, this one has no border and does not grab extra width, so it
		// keeps its 130-pixel hint while the second column, whose combos grab, takes the added
		// width.
		GridData gridData3 = new GridData();
		gridData3.widthHint = 130;
		gridData3.verticalAlignment = GridData.CENTER;
		gridData3.grabExcessHorizontalSpace = false;
		gridData3.horizontalAlignment = GridData.FILL;
		comboSize = new org.eclipse.swt.widgets.Combo(compContent, SWT.NONE);
		comboSize.setLayoutData(gridData3);
		
	}
}
