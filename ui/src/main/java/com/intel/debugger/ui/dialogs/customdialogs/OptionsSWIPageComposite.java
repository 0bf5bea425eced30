/*
 * Lays out the SWI options page as one column holding two titled groups. The first is a two-column
 * grid of labelled text fields for heap base, heap limit, stack base and stack limit; the second
 * holds a single labelled command-line field. The constructor runs initialize, which builds the
 * heap group above the calling-parameter group and then sets an initial size. OptionsSWIPage reads
 * the public Text fields after construction and registers each under a control name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite implementation for the OptionsSWIPage class
 */
public class OptionsSWIPageComposite extends org.eclipse.swt.widgets.Composite {
    /**
     * Groups and labels stay private; only the text fields are exposed for the owning page to
     * bind.
     */
    private Group groupHeapInfo = null;
    private Group groupCallingParameter = null;
    private Label lblHeapBase = null;
    private Label lblHeapLimit = null;
    private Label lblStackBase = null;
    private Label lblStackLimit = null;

    /**
     * These are null until initialize runs in the constructor, so they are ready by the time the
     * owning page reads them.
     */
    public Text txtHeapBase = null;
    public Text txtHeapLimit = null;
    public Text txtStackBase = null;
    public Text txtStackLimit = null;

    private Label lblCommandLine = null;
    public Text txtCommandLine = null;

    /**
     * Constructor
     * 
     * @param aParent
     *            Composite that this widget is to be added to
     * @param aStyle
     *            The widget style
     */
    public OptionsSWIPageComposite(org.eclipse.swt.widgets.Composite aParent, int aStyle) {
        super(aParent, aStyle);
        this.initialize();
    }

    /**
     * Initializes the page area
     */
    private void initialize() {
        GridLayout gridLayout = new GridLayout();
        // A single column stacks the two groups vertically in creation order.
        gridLayout.numColumns = 1;
        gridLayout.verticalSpacing = 15;
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 10;
        gridLayout.horizontalSpacing = 15;

        this.setLayout(gridLayout);

        this.createGroupHeapInfo();
        this.createGroupCallingParameter();

        // Sets an initial size of 219 by 230 pixels once the children exist.
        this.setSize(new Point(219, 230));
    }

    /**
     * Creates the Heap Information group
     */
    private void createGroupHeapInfo() {
        // Each text field gets its own GridData, since one instance must not be shared between
        // controls. gridData1 to gridData4 go to the four fields in order.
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
        // The heap base field asks for a width of 100 instead of filling. Its column therefore is
        // at least 100 wide, and the three filling fields below stretch to that column width.
        gridData1.widthHint = 100;

        GridLayout groupLayout = new GridLayout();
        // Two columns pair each label with its field, giving four label and field rows in creation
        // order.
        groupLayout.numColumns = 2;

        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        // The group grabs spare width from the single-column page, so it spans the page, and
        // vertical FILL stretches it to its row's height.
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.FILL;

        this.groupHeapInfo = new Group(this, SWT.NONE);
        this.groupHeapInfo.setLayoutData(data);
        this.groupHeapInfo.setLayout(groupLayout);
        this.groupHeapInfo.setText(Messages.OptionsSWIPageComposite_groupHeapInfo);

        // Create the controls
        this.lblHeapBase = new Label(this.groupHeapInfo, SWT.NONE);
        this.lblHeapBase.setText(Messages.OptionsSWIPageComposite_lblHeapBase);

        this.txtHeapBase = new Text(this.groupHeapInfo, SWT.BORDER);
        this.txtHeapBase.setLayoutData(gridData1);

        this.lblHeapLimit = new Label(this.groupHeapInfo, SWT.NONE);
        this.lblHeapLimit.setText(Messages.OptionsSWIPageComposite_lblHeapLimit);

        this.txtHeapLimit = new Text(this.groupHeapInfo, SWT.BORDER);
        this.txtHeapLimit.setLayoutData(gridData2);

        this.lblStackBase = new Label(this.groupHeapInfo, SWT.NONE);
        this.lblStackBase.setText(Messages.OptionsSWIPageComposite_lblStackBase);

        this.txtStackBase = new Text(this.groupHeapInfo, SWT.BORDER);
        this.txtStackBase.setLayoutData(gridData3);

        this.lblStackLimit = new Label(this.groupHeapInfo, SWT.NONE);
        this.lblStackLimit.setText(Messages.OptionsSWIPageComposite_lblStackLimit);

        this.txtStackLimit = new Text(this.groupHeapInfo, SWT.BORDER);
        this.txtStackLimit.setLayoutData(gridData4);
    }

    /**
     * Creates the Calling Parameter group
     */
    private void createGroupCallingParameter() {
        // Only the command-line field grabs spare width, so any extra width in the group goes to
        // the field rather than the label.
        GridData gridData9 = new GridData();
        gridData9.horizontalAlignment = GridData.FILL;
        gridData9.grabExcessHorizontalSpace = true;
        gridData9.verticalAlignment = GridData.CENTER;

        GridLayout groupLayout = new GridLayout();
        // Two columns put the label and its field on one row, with the label created first so it
        // lands on the left.
        groupLayout.numColumns = 2;

        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.FILL;

        this.groupCallingParameter = new Group(this, SWT.NONE);
        this.groupCallingParameter.setLayoutData(data);
        this.groupCallingParameter.setLayout(groupLayout);
        this.groupCallingParameter.setText(Messages.OptionsSWIPageComposite_groupCallingParameter);

        // Create the controls
        this.lblCommandLine = new Label(this.groupCallingParameter, SWT.NONE);
        this.lblCommandLine.setText(Messages.OptionsSWIPageComposite_lblCommandLine);

        this.txtCommandLine = new Text(this.groupCallingParameter, SWT.BORDER);
        this.txtCommandLine.setLayoutData(gridData9);
    }
}
