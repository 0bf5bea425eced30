/*
 * Lays out the macros dialog content as a two-column grid. The table sits on the left and grows
 * with the dialog, and compButtons sits on the right with btnModify, btnDelete and btnAddNew
 * stacked from the top. All widgets are built from the constructor, and the table and buttons are
 * public fields for the owning dialog.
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

public class MacrosDialogComposite extends Composite {
	
	public MacrosDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	private void initialize() {
		GridLayout gridLayout8 = new GridLayout();
		this.setSize(new Point(359, 201));
		gridLayout8.numColumns = 2;
		gridLayout8.verticalSpacing = 10;
		gridLayout8.horizontalSpacing = 10;
		this.setLayout(gridLayout8);
		// Creation order sets the grid cells: the table takes the first column and the button
		// composite the second.
		createTable();
		createCompButtons();
	}
	
	private void createCompButtons() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.CENTER;
		// BEGINNING keeps the button stack at the top of its row instead of centred in it.
		gridData1.verticalAlignment = GridData.BEGINNING;
		GridData gridData13 = new GridData();
		// Horizontal FILL in a one-column grid gives every button the width of the widest one.
		gridData13.horizontalAlignment = GridData.FILL;
		gridData13.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = false;
		gridData.verticalAlignment = GridData.CENTER;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout7 = new GridLayout();
		gridLayout7.numColumns = 1;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout7);
		compButtons.setLayoutData(gridData1);
		btnModify = new Button(compButtons, SWT.NONE);
		btnModify.setText(Messages.MacrosDialogComposite_btnModify);
		btnModify.setLayoutData(gridData6);
		btnDelete = new Button(compButtons, SWT.BORDER);
		btnDelete.setText(Messages.Common_Delete);
		btnDelete.setLayoutData(gridData);
		btnAddNew = new Button(compButtons, SWT.NONE);
		btnAddNew.setText(Messages.Common_AddNew);
		btnAddNew.setLayoutData(gridData13);
	}
	
	private void createTable() {
		GridData gridData5 = new GridData();
		gridData5.horizontalAlignment = GridData.FILL;
		gridData5.grabExcessHorizontalSpace = true;
		gridData5.grabExcessVerticalSpace = true;
		gridData5.widthHint = 230;
		gridData5.verticalAlignment = GridData.FILL;
		table = new Table(this, SWT.NONE);
		table.setHeaderVisible(false);
		table.setLayoutData(gridData5);
		table.setLinesVisible(true);
		// No header row is shown; the two columns start at 60 pixels each, and nothing here widens
		// them when the table grows past its 230-pixel width hint.
		new TableColumn(table, SWT.NONE).setWidth(60);
		new TableColumn(table, SWT.NONE).setWidth(60);
	}
	
	public Button btnModify = null;
	public Button btnDelete = null;
	public Button btnAddNew = null;
	public Table table = null;
	private Composite compButtons = null;
	
}
