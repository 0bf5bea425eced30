/*
 * Builds the widget tree for the signals dialog: a one-column grid holding an inner composite that
 * stacks a five-column table above a group of three check boxes. The constructor calls initialize,
 * which sets this composite's layout and then calls createCompLeft. createCompLeft must create
 * compLeft before createSignalsTable and createGroup run, because both use it as their parent. The
 * table and check boxes are public fields so the owning dialog can register and read them once
 * construction has finished.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class SignalsDialogComposite extends Composite
{

	/**
	 * Null until createCompLeft runs; createSignalsTable and createGroup dereference it, so they
	 * must be called after it is assigned.
	 */
	private Composite compLeft = null;
	/**
	 * Public so the enclosing dialog can reach the widgets directly; each of these fields is set
	 * before the constructor returns.
	 */
	public Table signalsTable = null;
	private Group group = null;
	public Button stopCheckBox = null;
	public Button printCheckBox = null;
	public Button passToProgCheckBox = null;

	public SignalsDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
        // Initial size in pixels; the grid layout set below positions the children inside this
        // area.
        this.setSize(new Point(546,331));
		GridLayout gridLayout1 = new GridLayout();
        gridLayout1.numColumns = 1;
        gridLayout1.horizontalSpacing = 5;
        gridLayout1.verticalSpacing = 10;
        gridLayout1.makeColumnsEqualWidth = false;
        this.setLayout(gridLayout1);
        createCompLeft();

	}

	private void createCompLeft()
	{
		GridData gridData4 = new GridData();
		// compLeft fills and grabs space in both directions, so resizing the dialog resizes the
		// inner area with it.
		gridData4.grabExcessVerticalSpace = true;
		gridData4.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout11 = new GridLayout();
		gridLayout11.numColumns = 1;
		compLeft = new Composite(this, SWT.NONE);
		compLeft.setLayout(gridLayout11);
		compLeft.setLayoutData(gridData4);
		// In compLeft's one-column layout, creation order gives row order: the table comes first,
		// then the group beneath it.
		createSignalsTable();
		createGroup();
	}

	/**
	 * This method initializes signalsTable
	 *
	 */
	private void createSignalsTable()
	{
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData5.grabExcessHorizontalSpace = true;
        // The table grabs vertical space and the group does not, so all extra height from resizing
        // goes to the table.
        gridData5.grabExcessVerticalSpace = true;
        // -1 equals SWT.DEFAULT, so the table's preferred height is computed rather than fixed.
        gridData5.heightHint = -1;
        gridData5.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
        // MULTI allows several rows to be selected at once; scroll bars cover content larger than
        // the visible area.
        signalsTable = new Table(compLeft, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
        signalsTable.setHeaderVisible(true);
        signalsTable.setLayoutData(gridData5);
        signalsTable.setLinesVisible(true);

        // Five columns with starting widths 100, 60, 60, 60 and 150 pixels, 430 in total; the
        // table owns each column, so one local variable is reused.
        TableColumn dummy;
        dummy = new TableColumn(signalsTable, SWT.NONE);
        dummy.setWidth(100);
        dummy = new TableColumn(signalsTable, SWT.NONE);
        dummy.setWidth(60);
        dummy = new TableColumn(signalsTable, SWT.NONE);
        dummy.setWidth(60);
        dummy = new TableColumn(signalsTable, SWT.NONE);
        dummy.setWidth(60);
        dummy = new TableColumn(signalsTable, SWT.NONE);
        dummy.setWidth(150);
	}

	/**
	 * This method initializes group
	 *
	 */
	private void createGroup()
	{
        // Each check box gets its own GridData instance, because SWT layout data must not be
        // shared between controls.
        GridData gridData8 = new GridData();
        gridData8.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData8.grabExcessHorizontalSpace = true;
        gridData8.widthHint = 160;
        gridData8.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridData gridData71 = new GridData();
        gridData71.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData71.grabExcessHorizontalSpace = true;
        gridData71.widthHint = 160;
        gridData71.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.widthHint = 160;
        // Only the stop box is indented, by 25 pixels, which shifts the first column right.
        gridData7.horizontalIndent = 25;
        gridData7.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
        GridLayout gridLayout10 = new GridLayout();
        // Three columns put the three check boxes side by side in a single row.
        gridLayout10.numColumns = 3;
        GridData gridData9 = new GridData();
        gridData9.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
        gridData9.grabExcessHorizontalSpace = true;
        gridData9.grabExcessVerticalSpace = false;
        // END alignment without vertical grab keeps the group at the bottom of compLeft at its
        // preferred height.
        gridData9.verticalAlignment = (org.eclipse.swt.layout.GridData.END);
        group = new Group(compLeft, SWT.NONE);
        group.setText(Messages.SignalsDialogComposite_groupActions);
        group.setLayout(gridLayout10);
        group.setLayoutData(gridData9);
        // Creation order fixes the column order: stop, print, then pass-to-program, from left to
        // right.
        stopCheckBox = new Button(group, SWT.CHECK);
        stopCheckBox.setText(Messages.SignalsDialogComposite_stopCheckBox);
        stopCheckBox.setLayoutData(gridData7);
        printCheckBox = new Button(group, SWT.CHECK);
        printCheckBox.setText(Messages.SignalsDialogComposite_printCheckBox);
        printCheckBox.setLayoutData(gridData8);
        passToProgCheckBox = new Button(group, SWT.CHECK);
        passToProgCheckBox.setText(Messages.SignalsDialogComposite_passToProgCheckBox);
        passToProgCheckBox.setLayoutData(gridData71);
	}

}
