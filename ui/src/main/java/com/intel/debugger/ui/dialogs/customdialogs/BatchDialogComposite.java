/*
 * Builds the body of the batch-file dialog: a content area with file and arguments combos and two
 * option check boxes, next to a composite that holds a browse button. BatchDialog casts its
 * composite to this type and reads the public combos, check boxes and btnBrowse to register them.
 * The outer three-column grid is filled by exactly two children, the content composite and the
 * button composite, in that order. The content side uses its own two-column grid and blank labels
 * to line up its rows.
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

/**
 * This class is the composite for the File/Batch... dialog. It contains the
 * file and arguments combos, the option check boxes and a browse button.
 */
public class BatchDialogComposite extends Composite {
	
	private Composite compButtons = null;
	public Button btnBrowse = null;
	private Composite compContent = null;
	public Label lblFile = null;
	public Combo comboFile = null;
	public Label lblArguments = null;
	public Combo comboArguments = null;
	/**
	 * The filler labels are empty cells that keep the two-column content grid aligned; removing
	 * one shifts every later control by one cell.
	 */
	private Label filler1 = null;
	private Label filler2 = null;
	public Label lblOptions = null;
	public Button checkForceSingleStepping = null;
	private Label filler3 = null;
	public Button checkStopOnErrors = null;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public BatchDialogComposite(Composite parent, int style) {
		
		//Call chain
		super(parent, style);

		//Initialize the composite
		initialize();
	}

	/**
	 * Initialize the composite
	 */
	private void initialize() {
		
		//Set the size
		this.setSize(new Point(431, 144));

		//Create the layout
		GridLayout gridLayout = new GridLayout();
		// Three columns are filled by the content composite (span 1) plus the button composite
		// (span 2): 1 + 2 = 3, so both sit on one row.
		gridLayout.numColumns = 3;

		//Create the composite
		createCompContent();
		// Called after createCompContent so the buttons take the cell to the right of the content.
		createCompButtons();
		this.setLayout(gridLayout);
		
	}

	/**
	 * This method initializes compButtons	
	 */
	private void createCompButtons() {
		GridData gridDataBrowseButton = new GridData();
		// Fixes the browse button at 61 pixels wide.
		gridDataBrowseButton.widthHint = 61;
		gridDataBrowseButton.verticalAlignment = GridData.CENTER;
		GridData gridDataCompButtons = new GridData();
		gridDataCompButtons.widthHint = -1;
		gridDataCompButtons.verticalAlignment = GridData.CENTER;
		gridDataCompButtons.horizontalAlignment = GridData.FILL;
		GridData gridData13 = new GridData();
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.verticalAlignment = GridData.CENTER;
		GridData gridDataOptionsLabel = new GridData();
		gridDataOptionsLabel.horizontalAlignment = GridData.FILL;
		gridDataOptionsLabel.verticalAlignment = GridData.CENTER;
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.verticalAlignment = GridData.CENTER;
		// The button composite spans the last two columns, is pushed to their right edge, and
		// stretches vertically.
		GridData gridDataCompButtons1 = new GridData();
		gridDataCompButtons1.verticalSpan = 1;
		gridDataCompButtons1.verticalAlignment = GridData.FILL;
		gridDataCompButtons1.grabExcessVerticalSpace = true;
		gridDataCompButtons1.horizontalSpan = 2;
		gridDataCompButtons1.grabExcessHorizontalSpace = false;
		gridDataCompButtons1.horizontalAlignment = GridData.END;
		GridLayout gridLayout112 = new GridLayout();
		gridLayout112.numColumns = 1;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout112);
		compButtons.setLayoutData(gridDataCompButtons1);
		btnBrowse = new Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.Common_Browse);
		btnBrowse.setLayoutData(gridDataBrowseButton);
	}

	/**
	 * This method initializes compContent	
	 *
	 */
	private void createCompContent() {
		// The content area takes the spare width of the outer grid, so the combos grow when the
		// dialog is resized.
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = false;
		gridData.verticalAlignment = GridData.FILL;
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 2;
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayout(gridLayout2);
		compContent.setLayoutData(gridData);
		// Cells fill row by row in two columns: file label and combo, arguments label and combo,
		// an empty row of two fillers, the options label and first check box, then filler3 and the
		// second check box.
		lblFile = new Label(compContent, SWT.NONE);
		lblFile.setText(Messages.Common_File);
		createComboFile();
		lblArguments = new Label(compContent, SWT.NONE);
		lblArguments.setText(Messages.BatchDialogComposite_lblArguments);
		createComboArguments();
		// Two fillers make one empty row that separates the combos from the options.
		filler1 = new Label(compContent, SWT.NONE);
		filler2 = new Label(compContent, SWT.NONE);
		lblOptions = new Label(compContent, SWT.NONE);
		lblOptions.setText(Messages.BatchDialogComposite_lblOptions);
		checkForceSingleStepping = new Button(compContent, SWT.CHECK);
		checkForceSingleStepping.setText(Messages.BatchDialogComposite_checkForceSingleStepping);
		// Puts the stop-on-errors check box in column 2, directly under the single-stepping one.
		filler3 = new Label(compContent, SWT.NONE);
		checkStopOnErrors = new Button(compContent, SWT.CHECK);
		checkStopOnErrors.setText(Messages.BatchDialogComposite_checkStopOnErrors);
	}

	/**
	 * This method initializes comboFile	
	 *
	 */
	private void createComboFile() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		// Sets a preferred width of 250 pixels for column 2; the arguments combo, also set to
		// FILL, gets the same width.
		gridData3.widthHint = 250;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		// A Combo without READ_ONLY lets the user type a path as well as pick one from its list.
		comboFile = new Combo(compContent, SWT.NONE);
		comboFile.setLayoutData(gridData3);
	}

	/**
	 * This method initializes comboArguments	
	 *
	 */
	private void createComboArguments() {
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		// No width hint here; it takes the column width set by the file combo.
		comboArguments = new Combo(compContent, SWT.NONE);
		comboArguments.setLayoutData(gridData3);
	}

}
