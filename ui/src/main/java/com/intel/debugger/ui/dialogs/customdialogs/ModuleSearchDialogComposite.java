/*
 * Lays out one row in a three-column grid: a label, the pattern text field, and a nested composite
 * holding the Search button. The text field and button are public so ModuleSearchDialog can
 * register them, while the label and the button holder stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ModuleSearchDialogComposite extends Composite {

	private Label lblPattern = null;
	public Text editPattern = null;
	private Composite compButtons = null;
	public Button btnSearch = null;
	/**
	 * Creates the composite and its controls.
	 */
	public ModuleSearchDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
        // This gives only an initial size; the grid layout set below decides where the children
        // go.
        this.setSize(new Point(363, 50));
        GridData gridData1 = new org.eclipse.swt.layout.GridData();
        // The 200-pixel width hint fixes the field's preferred width. With CENTER alignment the
        // field keeps that width and sits centered in any extra space its column grabs.
        gridData1.widthHint= 200;
        gridData1.horizontalAlignment = GridData.CENTER;
        gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData1.grabExcessHorizontalSpace = true;
        lblPattern = new Label(this, SWT.NONE);
        lblPattern.setText(Messages.ModuleSearchDialogComposite_lblPattern);
        this.editPattern = new Text(this, SWT.BORDER);
        this.editPattern.setLayoutData(gridData1);
        GridLayout gridLayout1 = new GridLayout();
        // Children fill grid cells in creation order, so three columns put the label, the text
        // field and the button holder on a single row. A fourth child would wrap to a new row.
        gridLayout1.numColumns = 3;
        this.setLayout(gridLayout1);
        createCompButtons();
	}

	/**
	 * This method initializes compButtons	
	 *
	 */
	private void createCompButtons() {
        GridData gridData = new org.eclipse.swt.layout.GridData();
        // BEGINNING keeps the button holder at its preferred width at the left of its cell, while
        // FILL stretches it to the row's height.
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        GridData gridData2 = new org.eclipse.swt.layout.GridData();
        gridData2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData2.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.numColumns = 1;
        // The inner grid has one column, so any further buttons created in compButtons would stack
        // under Search instead of widening the outer row.
        compButtons = new Composite(this, SWT.NONE);
        compButtons.setLayout(gridLayout2);
        compButtons.setLayoutData(gridData);
        btnSearch = new Button(compButtons, SWT.NONE);
        btnSearch.setText(Messages.Common_Search);
        btnSearch.setLayoutData(gridData2);

	}

}
