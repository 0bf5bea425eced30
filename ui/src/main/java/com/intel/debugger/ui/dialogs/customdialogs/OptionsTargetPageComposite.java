/*
 * Builds the target options layout as one column of three titled groups: a CPU list table, a
 * three-way memory access size choice and an on/off hardware breakpoint choice. The constructor
 * runs initialize, which sizes the composite, sets the grid and creates the groups top to bottom.
 * The CPU group builds its table through createTable. OptionsTargetPage reads the public table and
 * button fields after construction and wraps them in named controls and GroupControls.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Composite implementation for the OptionsTargetPage class
 */
public class OptionsTargetPageComposite extends org.eclipse.swt.widgets.Composite {
    private Group groupCPU = null;
    private Group groupDefMemAccSize = null;
    private Group groupUseOnlyHWBP = null;


    /**
     * Radio buttons in the same Group are mutually exclusive in SWT, so Byte, Word and Long form
     * one choice, and On and Off form another.
     */
    public Button radioByte = null;
    public Button radioWord = null;
    public Button radioLong = null;
    public Button radioOn = null;
    public Button radioOff = null;
    /**
     * This label occupies the third cell of the hardware breakpoint group's row.
     */
    private Label filler = null;

    public Table tableCPU = null;

    /**
     * Constructor
     * 
     * @param aParent
     *            Composite that this widget is to be added to
     * @param aStyle
     *            The widget style
     */
    public OptionsTargetPageComposite(org.eclipse.swt.widgets.Composite aParent, int aStyle) {
        super(aParent, aStyle);
        this.initialize();
    }

    /**
     * Initializes the composite
     */
    private void initialize() {
        // Sets an initial size of 482 by 314 pixels before the layout is assigned.
        this.setSize(new Point(482, 314));

        GridLayout layout1 = new GridLayout();
        layout1.numColumns = 1;
        layout1.verticalSpacing = 15;
        layout1.marginWidth = 10;
        layout1.marginHeight = 10;
        layout1.horizontalSpacing = 15;
        
        this.setLayout(layout1);

        this.createGroupCPU();
        this.createGroupDefMemAccSize();
        this.createGroupUseOnlyHWBP();
    }

    /**
     * Creates the CPU group
     */
    private void createGroupCPU() {
        // FillLayout makes the group's only child, the table, fill the group inside a 5-pixel
        // margin on each side.
        FillLayout layout = new FillLayout();
        layout.marginHeight = 5;
        layout.marginWidth = 5;

        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        // The group asks for a height of 150 pixels and stretches across the page width, and the
        // table takes whatever room the margins leave.
        gridData7.heightHint = 150;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.verticalAlignment = GridData.CENTER;

        this.groupCPU = new Group(this, SWT.NONE);
        this.groupCPU.setLayoutData(gridData7);
        this.groupCPU.setLayout(layout);
        // createTable uses groupCPU as the table's parent, so this call must come after the group
        // is created.
        this.createTable();
        this.groupCPU.setText(Messages.Common_CPU);
    }

    /**
     * Creates the Default Memory Access Size group
     */
    private void createGroupDefMemAccSize() {
        GridData gridData4 = new GridData();
        // This GridData is applied to the Byte button only, letting its column grab spare width
        // within the group.
        gridData4.grabExcessHorizontalSpace = true;

        GridLayout groupLayout = new GridLayout();
        // Three equal columns place Byte, Word and Long side by side on one row.
        groupLayout.numColumns = 3;
        groupLayout.makeColumnsEqualWidth = true;

        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.verticalAlignment = GridData.CENTER;

        this.groupDefMemAccSize = new Group(this, SWT.NONE);
        this.groupDefMemAccSize.setLayoutData(gridData);
        this.groupDefMemAccSize.setLayout(groupLayout);
        this.groupDefMemAccSize.setText(Messages.Common_DefaultMemoryAccessSize);

        // Create the radio buttons
        this.radioByte = new Button(this.groupDefMemAccSize, SWT.RADIO);
        this.radioByte.setText(Messages.Common_Byte);
        this.radioByte.setLayoutData(gridData4);

        this.radioWord = new Button(this.groupDefMemAccSize, SWT.RADIO);
        this.radioWord.setText(Messages.Common_Word);

        this.radioLong = new Button(this.groupDefMemAccSize, SWT.RADIO);
        this.radioLong.setText(Messages.Common_Long);
    }

    /**
     * Creates the Use Hardware Breakpoints group
     */
    private void createGroupUseOnlyHWBP() {
        GridData gridData7 = new GridData();
        gridData7.grabExcessHorizontalSpace = true;

        GridLayout groupLayout = new GridLayout();
        // This mirrors the memory access size group's three equal columns; both groups fill the
        // single page column.
        groupLayout.numColumns = 3;
        groupLayout.makeColumnsEqualWidth = true;

        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.CENTER;

        this.groupUseOnlyHWBP = new Group(this, SWT.NONE);
        this.groupUseOnlyHWBP.setLayoutData(data);
        this.groupUseOnlyHWBP.setLayout(groupLayout);
        this.groupUseOnlyHWBP.setText(Messages.Common_UseHardwareBreakpoints);

        // Create the radio buttons
        this.radioOn = new Button(this.groupUseOnlyHWBP, SWT.RADIO);
        this.radioOn.setText(Messages.Common_On);
        this.radioOn.setLayoutData(gridData7);

        this.radioOff = new Button(this.groupUseOnlyHWBP, SWT.RADIO);
        this.radioOff.setText(Messages.Common_Off);

        // The label fills the third column's cell, so the row holds as many children as the layout
        // has columns.
        this.filler = new Label(this.groupUseOnlyHWBP, SWT.NONE);
    }

    /**
     * Creates the CPU table for the UI
     */
    private void createTable() {
        // Without SWT.MULTI the table allows a single selection; its header and grid lines are
        // hidden below.
        this.tableCPU = new Table(this.groupCPU, SWT.NONE);
        this.tableCPU.setHeaderVisible(false);
        this.tableCPU.setLinesVisible(false);

        TableColumn tableColumn1 = new TableColumn(this.tableCPU, SWT.NONE);
        // A single 60-pixel column holds the CPU entries, and no rows are added here.
        tableColumn1.setWidth(60);
    }
}
