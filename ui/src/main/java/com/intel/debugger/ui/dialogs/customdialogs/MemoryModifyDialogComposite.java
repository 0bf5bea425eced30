/*
 * Lays out the memory modify form as a two-column grid, with a four-column content pane on the
 * left and a one-button column holding Browse on the right. The start address and expression list
 * inputs are plain Text fields, not Combos. Only those inputs, Browse and the size combo are
 * public for the dialog to use.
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
import org.eclipse.swt.widgets.Text;

public class MemoryModifyDialogComposite extends Composite {

    private Composite compButtons = null;
    public Button btnBrowse = null;
    private Composite compContent = null;
    private Label lblStartAddress = null;
    private Label lblExpList = null;
    public Text txtStartAddress = null;
    public Text txtExprList = null;
    private Label lblAccessSize = null;
    public Combo comboSize = null;

    /**
     * Creates the composite and its controls.
     */
    public MemoryModifyDialogComposite(Composite parent, int style) {
        super(parent, style);
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Initial 632 by 108 pixel size; the two-row content grid decides the real placement.
        this.setSize(new Point(632, 108));
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        this.setLayout(gridLayout);
        // Creating the content first puts the content pane in the left cell and the button column
        // in the right cell.
        this.createCompContent();
        this.createCompButtons();
    }

    /**
     * This method initializes compButtons
     *
     */
    private void createCompButtons() {
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.BEGINNING;
        gridData5.verticalAlignment = GridData.FILL;
        GridData gridData1 = new GridData();
        // Browse gets a 61 pixel width hint but keeps the default BEGINNING alignment, so it does
        // not stretch to fill its column.
        gridData1.widthHint = 61;
        gridData1.verticalAlignment = GridData.CENTER;
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        this.compButtons = new Composite(this, SWT.NONE);
        this.compButtons.setLayout(gridLayout1);
        this.compButtons.setLayoutData(gridData5);
        this.btnBrowse = new Button(this.compButtons, SWT.NONE);
        this.btnBrowse.setText(Messages.Common_Browse);
        this.btnBrowse.setLayoutData(gridData1);
    }

    /**
     * This method initializes compContent
     *
     */
    private void createCompContent() {
        // The four-column grid fills in creation order: start address label, start field, access
        // size label, size combo; then the expression list label and an expression list field
        // spanning the other three columns.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.horizontalSpan = 3;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.widthHint = 200;
        gridData2.verticalAlignment = GridData.CENTER;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.horizontalAlignment = GridData.FILL;
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.grabExcessHorizontalSpace = true;
        // The content pane grabs and fills space in both directions, so resizing the dialog grows
        // the form rather than the button column.
        gridData4.grabExcessVerticalSpace = true;
        gridData4.verticalAlignment = GridData.FILL;
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.numColumns = 4;
        this.compContent = new Composite(this, SWT.NONE);
        this.compContent.setLayout(gridLayout2);
        this.compContent.setLayoutData(gridData4);
        this.lblStartAddress = new Label(this.compContent, SWT.NONE);
        this.lblStartAddress.setText(Messages.Common_StartAddress);
        // The start field requests 200 pixels and grabs spare width, which sets the second
        // column's width.
        this.txtStartAddress = new Text(this.compContent, SWT.BORDER);
        this.txtStartAddress.setLayoutData(gridData2);
        this.lblAccessSize = new Label(this.compContent, SWT.NONE);
        this.lblAccessSize.setText(Messages.Common_AccessSize);
        // Must come between the access size label and the expression list label so the combo lands
        // in the first row's fourth cell. It also needs compContent assigned first.
        this.createComboSize();
        this.lblExpList = new Label(this.compContent, SWT.NONE);
        this.lblExpList.setText(Messages.MemoryModifyDialogComposite_lblExpList);
        this.txtExprList = new Text(this.compContent, SWT.BORDER);
        this.txtExprList.setLayoutData(gridData);
    }

    /**
     * This method initializes comboSize
     *
     */
    private void createComboSize() {
        GridData gridData3 = new GridData();
        gridData3.widthHint = 130;
        gridData3.verticalAlignment = GridData.CENTER;
        gridData3.grabExcessHorizontalSpace = false;
        gridData3.horizontalAlignment = GridData.FILL;
        this.comboSize = new Combo(this.compContent, SWT.NONE);
        this.comboSize.setLayoutData(gridData3);
    }

}
