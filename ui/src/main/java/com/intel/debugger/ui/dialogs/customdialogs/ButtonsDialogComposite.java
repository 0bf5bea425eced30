/*
 * Builds a two-column panel with a table on the left and a vertical stack of Modify, Delete and
 * Add New buttons on the right. The constructor calls initialize, which sets the outer grid and
 * then creates the table before the button column. GridLayout fills cells in creation order, so
 * that order is what puts the table in the first column. The table and the buttons are public
 * fields, so an owning dialog can fill rows and attach listeners after construction.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class ButtonsDialogComposite extends Composite
{
	/**
	 * Holds the three buttons in a one-column grid so they stack vertically inside the outer
	 * grid's second cell.
	 */
	private Composite compButtons			= null;

	public Button btnModify					= null;
	public Button btnDelete					= null;
	public Button btnAddNew					= null;

	public Table table						= null;


	public ButtonsDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		// Initial size only; a parent layout may resize the composite later.
		setSize(new Point(359,201));
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 10;
		gridLayout.horizontalSpacing = 10;
		setLayout(gridLayout);
		createTable();
		createCompButtons();
	}

	/**
	 * This method initializes compButtons
	 *
	 */
	private void createCompButtons()
	{
		// Anchors the button column to the top of its cell, so the buttons stay beside the first
		// table rows when the table grows taller.
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData10.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
		GridData gridData12 = new GridData();
		// Each button gets its own GridData instance with a 61-pixel width hint, so all three get
		// the same preferred width whatever their label length; SWT layout data must not be shared
		// between controls.
		gridData12.widthHint = 61;
		gridData12.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData12.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData11 = new GridData();
		gridData11.widthHint = 61;
		gridData11.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData11.grabExcessHorizontalSpace = false;
		gridData11.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridData gridData = new GridData();
		gridData.widthHint = 61;
		gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout1);
		compButtons.setLayoutData(gridData10);
		btnModify = new Button(compButtons, SWT.NONE);
		btnModify.setText(Messages.ButtonsDialogComposite_modify);
		btnModify.setLayoutData(gridData);
		btnDelete = new Button(compButtons, SWT.BORDER);
		btnDelete.setText(Messages.Common_Delete);
		btnDelete.setLayoutData(gridData11);
		btnAddNew = new Button(compButtons, SWT.NONE);
		btnAddNew.setText(Messages.Common_AddNew);
		btnAddNew.setLayoutData(gridData12);
	}

	private void createTable()
	{
		// The table fills and grabs space in both directions, so extra space from resizing goes to
		// it rather than to the button column; the 230 width hint sets its preferred width.
		GridData gridData13 = new GridData();
		gridData13.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData13.grabExcessHorizontalSpace = true;
		gridData13.grabExcessVerticalSpace = true;
		gridData13.widthHint = 230;
		gridData13.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		table = new Table(this, SWT.NONE);
		table.setHeaderVisible(false);
		table.setLayoutData(gridData13);
		table.setLinesVisible(true);

		// Two 60-pixel columns are created with headers hidden, so TableItem text at index 0 and
		// index 1 is shown.
		new TableColumn( table, SWT.NONE ).setWidth( 60 );
		new TableColumn( table, SWT.NONE ).setWidth( 60 );
	}
}
