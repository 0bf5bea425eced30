/*
 * Lays out the memory fill form as a two-column grid, with a four-column content pane on the left
 * and one column of buttons on the right. Widgets the dialog needs are public fields; labels and
 * the inner composites stay private. SWT GridLayout fills cells in the order controls are created,
 * so the order of constructor calls in each method decides where every widget lands.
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

public class MemoryFillDialogComposite extends Composite {

    private Composite compButtons = null;
    public Button btnOk = null;
    public Button btnCancel = null;
    public Button btnBrowse = null;
    public Button btnHelp = null;
    private Composite compContent = null;
    private Label lblStartAddress = null;
    private Label lblEndAddress = null;
    private Label lblRepeat = null;
    /**
     * Starts with no text and spans the last two columns of the repeat row, so text set on it
     * later has room.
     */
    public Label lblRepeatMsg = null;
    private Label lblExpression = null;
    /**
     * These four inputs are bordered, editable Combo widgets, so callers read and fill them
     * through the Combo API.
     */
    public Combo txtStartAddress = null;
    public Combo txtEndAddress = null;
    public Combo txtRepeat = null;
    public Combo txtExpression = null;
    private Label lblAccessSize = null;
    public Combo comboSize = null;

    /**
     * Creates the composite and its controls.
     */
    public MemoryFillDialogComposite(Composite parent, int style) {
        super(parent, style);
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize() {
        // Gives an initial 610 by 532 pixel size; the grid layout below decides how the children
        // share that area.
        this.setSize(new Point(610, 532));
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        this.setLayout(gridLayout);
        // Content must be created before the buttons: in a two-column grid the first child takes
        // the left cell and the second the right cell.
        this.createCompContent();
        this.createCompButtons();
    }

    /**
     * This method initializes compButtons
     *
     */
    private void createCompButtons() {
        // Each control gets its own GridData instance, because SWT layout data must not be shared
        // between controls.
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.BEGINNING;
        gridData5.verticalAlignment = GridData.FILL;
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.verticalAlignment = GridData.CENTER;
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.verticalAlignment = GridData.CENTER;
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.verticalAlignment = GridData.CENTER;
        // Only OK has a width hint, but every button fills horizontally. Each therefore takes the
        // column width, which is 61 pixels or the widest button text, whichever is larger.
        gridData1.widthHint = 61;
        GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        this.compButtons = new Composite(this, SWT.NONE);
        this.compButtons.setLayout(gridLayout1);
        // BEGINNING without grabbing keeps the button column at its preferred width, while
        // vertical FILL stretches it to the content height.
        this.compButtons.setLayoutData(gridData5);
        this.btnOk = new Button(this.compButtons, SWT.NONE);
        this.btnOk.setText(Messages.Common_OK);
        this.btnOk.setLayoutData(gridData1);
        this.btnCancel = new Button(this.compButtons, SWT.NONE);
        this.btnCancel.setText(Messages.Common_Cancel);
        this.btnCancel.setLayoutData(gridData2);
        this.btnBrowse = new Button(this.compButtons, SWT.NONE);
        this.btnBrowse.setText(Messages.Common_Browse);
        this.btnBrowse.setLayoutData(gridData3);
        this.btnHelp = new Button(this.compButtons, SWT.NONE);
        this.btnHelp.setText(Messages.Common_Help);
        this.btnHelp.setLayoutData(gridData4);
    }

    /**
     * This method initializes compContent
     *
     */
    private void createCompContent() {
        // The four-column grid fills row by row: start address label, start combo, access size
        // label, size combo; end address label, end combo, two empty labels; repeat label, repeat
        // combo, message label over two cells; expression label and an expression combo over three
        // cells.
        GridData gridData15 = new GridData();
        gridData15.horizontalSpan = 2;
        gridData15.verticalAlignment = GridData.CENTER;
        gridData15.grabExcessHorizontalSpace = false;
        gridData15.horizontalAlignment = GridData.FILL;
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.FILL;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.horizontalSpan = 1;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.verticalAlignment = GridData.CENTER;
        gridData2.horizontalAlignment = GridData.FILL;
        GridData gridData1 = new GridData();
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.verticalAlignment = GridData.CENTER;
        gridData1.horizontalAlignment = GridData.FILL;
        GridData gridData = new GridData();
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.CENTER;
        // The start address field asks for 200 pixels and grabs spare width, which fixes the
        // second column's minimum width and sends extra width there.
        gridData.widthHint = 200;
        gridData.horizontalAlignment = GridData.FILL;
        GridData gridData8 = new GridData();
        gridData8.horizontalSpan = 3;
        gridData8.verticalAlignment = GridData.CENTER;
        gridData8.grabExcessHorizontalSpace = true;
        gridData8.horizontalAlignment = GridData.FILL;
        GridLayout gridLayout2 = new GridLayout();
        gridLayout2.numColumns = 4;
        gridLayout2.makeColumnsEqualWidth = false;
        this.compContent = new Composite(this, SWT.NONE);
        this.compContent.setLayout(gridLayout2);
        this.compContent.setLayoutData(gridData7);
        this.lblStartAddress = new Label(this.compContent, SWT.NONE);
        this.lblStartAddress.setText(Messages.Common_StartAddress);
        this.txtStartAddress = new Combo(this.compContent, SWT.BORDER);
        this.txtStartAddress.setLayoutData(gridData);
        this.lblAccessSize = new Label(this.compContent, SWT.NONE);
        this.lblAccessSize.setText(Messages.Common_AccessSize);
        // Must run here, after the access size label and before the end address label, so the size
        // combo lands in the first row's fourth cell. It also needs compContent already assigned,
        // since that is its parent.
        this.createComboSize();
        this.lblEndAddress = new Label(this.compContent, SWT.NONE);
        this.lblEndAddress.setText(Messages.Common_EndAddress);
        this.txtEndAddress = new Combo(this.compContent, SWT.BORDER);
        this.txtEndAddress.setLayoutData(gridData1);
        // Two blank labels fill the last two cells of the end address row, so the repeat label
        // starts a new row instead of landing in column three.
        new Label(this.compContent, SWT.NONE);
        new Label(this.compContent, SWT.NONE);
        this.lblRepeat = new Label(this.compContent, SWT.NONE);
        this.lblRepeat.setText(Messages.MemoryFillDialogComposite_lblRepeat);
        this.txtRepeat = new Combo(this.compContent, SWT.BORDER);
        this.txtRepeat.setLayoutData(gridData2);
        this.lblRepeatMsg = new Label(this.compContent, SWT.NONE);
        this.lblRepeatMsg.setLayoutData(gridData15);
        this.lblExpression = new Label(this.compContent, SWT.NONE);
        this.lblExpression.setText(Messages.Common_Expression);
        this.txtExpression = new Combo(this.compContent, SWT.BORDER);
        this.txtExpression.setLayoutData(gridData8);
    }

    /**
     * This method initializes comboSize
     *
     */
    private void createComboSize() {
        // A fixed 130 pixel hint without grabbing keeps the fourth column narrow while the second
        // column absorbs extra space.
        GridData gridData3 = new GridData();
        gridData3.grabExcessHorizontalSpace = false;
        gridData3.verticalAlignment = GridData.CENTER;
        gridData3.heightHint = -1;
        gridData3.widthHint = 130;
        gridData3.horizontalAlignment = GridData.FILL;
        // SWT.NONE without READ_ONLY leaves the size combo editable, and no items are added here,
        // so its list stays empty until a caller fills it.
        this.comboSize = new Combo(this.compContent, SWT.NONE);
        this.comboSize.setLayoutData(gridData3);
    }

}
