/*
 * Builds the SWT form for a hardware data breakpoint: an address combo with a browse button, a
 * length combo, and a group offering two access kinds, write or any. The constructor runs
 * initialize, which places widgets into an eight-column GridLayout in creation order with spacer
 * labels padding the rows, and then sets the tab order. DataHWBreakpointPage reads the public
 * combo, button and radio fields and registers each under a string key, so those fields must keep
 * their names and types.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/** Hardware Data Breakpoint Page Composite. */
public class DataHWBreakpointPageComposite extends Composite {
    public Button radioAny = null;
    public Button radioWrite = null;
    /**
     * Private, but still named in the tab list so the access radios form one stop.
     */
    private Group groupAccess = null;
    public Combo comboLength = null;
    private Label lblLength = null;
    private Label lblAddress = null;
    public Combo comboAddress = null;
    public Button btnBrowse = null;

    public DataHWBreakpointPageComposite(Composite parent, int style) {
        super(parent, style);
        // initialize must run first because the tab list below would otherwise hold null fields.
        initialize();
        // Tab list order.
        Control[] tablist =
            new Control[] { comboAddress, comboLength, groupAccess, btnBrowse };
        // Tabbing visits both combos and then the access group, and the browse button comes last
        // even though it sits on the first row.
        this.setTabList(tablist);
    }

    private void initialize() {
        this.setSize(new Point(421, 287));
        GridLayout gridLayout = new GridLayout();
        // Eight columns make row one lblAddress (1) + comboAddress (span 6) + btnBrowse (1) = 8.
        gridLayout.numColumns = 8;
        gridLayout.verticalSpacing = 5;
        this.setLayout(gridLayout);
        this.getShell().setMinimumSize(421, 287);
        // This serves the spacer after comboLength. Row two is lblLength (1) + comboLength (1) +
        // spacer (5) = 7 columns, and the next blank label makes 8.
        GridData gridData1 = new GridData();
        gridData1.widthHint = 200;
        gridData1.horizontalSpan = 5;
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.widthHint = 100;
        gridData.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.widthHint = 61;
        gridData2.verticalAlignment = GridData.CENTER;
        lblAddress = new Label(this, SWT.NONE);
        lblAddress.setText(Messages.Common_address);
        this.createComboAddress();
        btnBrowse = new Button(this, SWT.NONE);
        btnBrowse.setText(Messages.Common_browseS);
        btnBrowse.setLayoutData(gridData2);
        lblLength = new Label(this, SWT.NONE);
        lblLength.setText(Messages.BreakpointDialogCompositeIDB_lblLength);
        comboLength = new Combo(this, SWT.NONE);
        comboLength.setLayoutData(gridData);
        Label spaceLabel = new Label(this, SWT.NONE);
        spaceLabel.setText(""); //$NON-NLS-1$
        spaceLabel.setLayoutData(gridData1);
        // Empty spacer labels
        new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$

        // Fills column one of row three, so the access group with span 7 starts under the combos,
        // not under the labels.
        new Label(this, SWT.NONE).setText(""); //$NON-NLS-1$
        createGroupAccess();
    }

    private void createComboAddress() {
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.FILL;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.widthHint = 250;
        gridData7.horizontalSpan = 6;
        comboAddress = new Combo(this, SWT.NONE);
        comboAddress.setLayoutData(gridData7);
        comboAddress.setVisibleItemCount(5);
    }

    private void createGroupAccess() {
        GridData gridData9 = new GridData();
        gridData9.horizontalAlignment = GridData.BEGINNING;
        gridData9.verticalAlignment = GridData.CENTER;
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.BEGINNING;
        gridData7.verticalAlignment = GridData.CENTER;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 5;
        gridLayout.marginHeight = 5;
        // Two equal columns put radioWrite and radioAny side by side on one row.
        gridLayout.makeColumnsEqualWidth = true;
        GridData gridData5 = new GridData();
        gridData5.verticalAlignment = GridData.BEGINNING;
        gridData5.widthHint = SWT.DEFAULT;
        gridData5.grabExcessVerticalSpace = true;
        // The fixed 42-pixel height and top alignment hold the group to one radio row even though
        // it grabs spare vertical space.
        gridData5.heightHint = 42;
        gridData5.horizontalSpan = 7;
        gridData5.grabExcessHorizontalSpace = false;
        groupAccess = new Group(this, SWT.NONE);
        groupAccess.setText(Messages.BreakpointDialogCompositeIDB_groupAccess);
        groupAccess.setLayout(gridLayout);
        groupAccess.setLayoutData(gridData5);
        // Both radios share groupAccess as parent, so SWT makes them exclusive: selecting one
        // clears the other.
        radioWrite = new Button(groupAccess, SWT.RADIO);
        radioWrite.setText(Messages.BreakpointDialogCompositeIDB_radioWrite);
        radioWrite.setLayoutData(gridData7);
        radioAny = new Button(groupAccess, SWT.RADIO);
        radioAny.setText(Messages.BreakpointDialogCompositeIDB_radioAny);
        radioAny.setLayoutData(gridData9);
    }
} //  @jve:decl-index=0:visual-constraint="10,10"
