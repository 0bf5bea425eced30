/*
 * Lays out the memory search-and-replace form as a two-column grid, with a four-column content
 * pane on the left and a column of six buttons on the right. The content holds start address, end
 * address, length, expression and replace-by inputs as bordered Combos, plus an access size combo.
 * SWT GridLayout places children in creation order, so the order of constructor calls in each
 * method fixes every widget's cell.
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

public class MemoryReplaceDialogComposite extends Composite {

    private Composite compButtons = null;
    public Button btnSearch = null;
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
    /**
     * In this form this combo sits under the Length label.
     */
    public Combo txtRepeat = null;
    public Combo txtExpression = null;
    private Label lblAccessSize = null;
    public Combo comboSize = null;
    private Label lblReplaceBy = null;
    public Combo txtReplaceBy = null;
    public Button btnReplace = null;
    public Button btnReplaceAll = null;

    /**
     * Creates the composite and its controls.
     */
    public MemoryReplaceDialogComposite(Composite parent, int style) {
        super(parent, style);

        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Initial 620 by 203 pixel size; the grids below decide how that area is shared.
        this.setSize(new Point(620, 203));
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 2;
        this.setLayout(gridLayout1);
        // Content is created first so it takes the left cell of the two-column grid, leaving the
        // right cell to the buttons.
        this.createCompContent();
        this.createCompButtons();
    }

    /**
     * This method initializes compButtons
     *
     */
    private void createCompButtons() {
        // Seven separate GridData instances are built because SWT layout data must not be shared
        // between controls.
        GridData gridData6 = new GridData();
        gridData6.horizontalAlignment = GridData.FILL;
        gridData6.verticalAlignment = GridData.CENTER;
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.FILL;
        gridData5.verticalAlignment = GridData.CENTER;
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.BEGINNING;
        gridData4.verticalAlignment = GridData.FILL;
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.FILL;
        gridData7.verticalAlignment = GridData.CENTER;
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.verticalAlignment = GridData.CENTER;
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.verticalAlignment = GridData.CENTER;
        // Only Search carries a width hint, but all buttons fill horizontally. Each takes the
        // column width: 61 pixels or the widest button text, whichever is larger.
        gridData1.widthHint = 61;
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.numColumns = 1;
        this.compButtons = new Composite(this, SWT.NONE);
        this.compButtons.setLayout(gridLayout2);
        // BEGINNING without grabbing keeps the button column at its preferred width; vertical FILL
        // stretches it to the row height.
        this.compButtons.setLayoutData(gridData4);
        // Buttons stack top to bottom in creation order: Search, Replace, Replace All, Cancel,
        // Browse, Help.
        this.btnSearch = new Button(this.compButtons, SWT.NONE);
        this.btnSearch.setText(Messages.Common_Search);
        this.btnSearch.setLayoutData(gridData1);
        this.btnReplace = new Button(this.compButtons, SWT.NONE);
        this.btnReplace.setText(Messages.Common_Replace);
        this.btnReplace.setLayoutData(gridData2);
        this.btnReplaceAll = new Button(this.compButtons, SWT.NONE);
        this.btnReplaceAll.setText(Messages.MemoryReplaceDialogComposite_btnReplaceAll);
        this.btnReplaceAll.setLayoutData(gridData6);
        this.btnCancel = new Button(this.compButtons, SWT.NONE);
        this.btnCancel.setText(Messages.Common_Cancel);
        this.btnCancel.setLayoutData(gridData3);
        this.btnBrowse = new Button(this.compButtons, SWT.NONE);
        this.btnBrowse.setText(Messages.Common_Browse);
        this.btnBrowse.setLayoutData(gridData5);
        this.btnHelp = new Button(this.compButtons, SWT.NONE);
        this.btnHelp.setText(Messages.Common_Help);
        this.btnHelp.setLayoutData(gridData7);
    }

    /**
     * This method initializes compContent
     *
     */
    private void createCompContent() {
        // Unlike the end address field, the length field does not grab spare width. Its column
        // stays as wide as the size combo, and extra width on resize goes to the second column.
        GridData gridData18 = new GridData();
        gridData18.horizontalAlignment = GridData.FILL;
        gridData18.grabExcessHorizontalSpace = false;
        gridData18.verticalAlignment = GridData.CENTER;
        GridData gridData17 = new GridData();
        gridData17.horizontalAlignment = GridData.FILL;
        gridData17.grabExcessHorizontalSpace = true;
        gridData17.verticalAlignment = GridData.CENTER;
        GridData gridData7 = new GridData();
        // The 200 pixel hint on the start address field sets the minimum preferred width of the
        // second column.
        gridData7.widthHint = 200;
        gridData7.verticalAlignment = GridData.CENTER;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.horizontalAlignment = GridData.FILL;
        GridData gridData16 = new GridData();
        gridData16.horizontalAlignment = GridData.FILL;
        gridData16.grabExcessHorizontalSpace = true;
        gridData16.verticalAlignment = GridData.FILL;
        GridData gridData13 = new GridData();
        gridData13.horizontalSpan = 3;
        gridData13.verticalAlignment = GridData.CENTER;
        gridData13.grabExcessHorizontalSpace = true;
        gridData13.horizontalAlignment = GridData.FILL;
        GridData gridData9 = new GridData();
        gridData9.horizontalSpan = 3;
        gridData9.verticalAlignment = GridData.CENTER;
        gridData9.grabExcessHorizontalSpace = true;
        gridData9.horizontalAlignment = GridData.FILL;
        // The four-column grid fills in creation order: start address label, start combo, access
        // size label, size combo; end address label, end combo, length label, length combo;
        // expression label and a combo spanning three columns; replace-by label and a combo
        // spanning three columns.
        GridLayout gridLayout3 = new GridLayout();
        gridLayout3.numColumns = 4;
        this.compContent = new Composite(this, SWT.NONE);
        this.compContent.setLayout(gridLayout3);
        this.compContent.setLayoutData(gridData16);
        this.lblStartAddress = new Label(this.compContent, SWT.NONE);
        this.lblStartAddress.setText(Messages.Common_StartAddress);
        this.txtStartAddress = new Combo(this.compContent, SWT.BORDER);
        this.txtStartAddress.setLayoutData(gridData7);
        this.lblAccessSize = new Label(this.compContent, SWT.NONE);
        this.lblAccessSize.setText(Messages.Common_AccessSize);
        // Must run after the access size label so the size combo fills the first row's fourth cell
        // and the end address label opens row two. It also needs compContent already assigned.
        this.createComboSize();
        this.lblEndAddress = new Label(this.compContent, SWT.NONE);
        this.lblEndAddress.setText(Messages.Common_EndAddress);
        this.txtEndAddress = new Combo(this.compContent, SWT.BORDER);
        this.txtEndAddress.setLayoutData(gridData17);
        this.lblLength = new Label(this.compContent, SWT.NONE);
        this.lblLength.setText(Messages.Common_Length);
        // This combo holds the length value, in the fourth column directly below the size combo.
        this.txtRepeat = new Combo(this.compContent, SWT.BORDER);
        this.txtRepeat.setLayoutData(gridData18);
        this.lblExpression = new Label(this.compContent, SWT.NONE);
        this.lblExpression.setText(Messages.Common_Expression);
        this.txtExpression = new Combo(this.compContent, SWT.BORDER);
        this.txtExpression.setLayoutData(gridData13);
        this.lblReplaceBy = new Label(this.compContent, SWT.NONE);
        this.lblReplaceBy.setText(Messages.MemoryReplaceDialogComposite_lblReplaceBy);
        // gridData9 and gridData13 carry identical settings but stay separate objects, one per
        // spanning field.
        this.txtReplaceBy = new Combo(this.compContent, SWT.BORDER);
        this.txtReplaceBy.setLayoutData(gridData9);
    }

    /**
     * This method initializes comboSize
     *
     */
    private void createComboSize() {
        GridData gridData3 = new GridData();
        // A 130 pixel hint with no grab keeps the fourth column narrow.
        gridData3.widthHint = 130;
        gridData3.verticalAlignment = GridData.CENTER;
        gridData3.grabExcessHorizontalSpace = false;
        gridData3.horizontalAlignment = GridData.FILL;
        // Created with SWT.NONE rather than READ_ONLY, so the size combo stays editable; no items
        // are added here.
        this.comboSize = new Combo(this.compContent, SWT.NONE);
        this.comboSize.setLayoutData(gridData3);
    }

}
