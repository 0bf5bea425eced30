/*
 * Lays out a directory table beside a column of New, Modify and Delete buttons on a two-column
 * grid. initialize calls createTable before createComposite, so the table takes the left cell and
 * the button group the right one.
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

public class SourceDirectoriesPageComposite extends Composite {

	public Table tableDir = null;

	public Button btnAddNew = null;

	public Button btnModify = null;

	public Button btnDelete = null;

	private Composite composite2 = null;

	public SourceDirectoriesPageComposite(Composite parent, int style) {

		super(parent, style);
		initialize();
	}

	private void initialize() {

		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 5;
		gridLayout.marginWidth = 5;
		gridLayout.marginHeight = 5;
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 5;
		this.setLayout(gridLayout);
		createTable();
		createComposite();
		this.setSize(new Point(577,331));
	}

	private void createTable() {

		GridData gridData = new GridData();
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		// Asks for a height of 325 pixels. FILL and grabbing in both directions let the table take
		// all the space the button column leaves.
		gridData.heightHint = 325;
		tableDir = new Table(this, SWT.NONE);
		tableDir.setHeaderVisible(true);
		tableDir.setLayoutData(gridData);
		tableDir.setLinesVisible(true);
		// A single column with empty header text. With headers visible, this shows a blank header
		// row above the entries.
		TableColumn tableColumn = new TableColumn(tableDir, SWT.NONE);
		tableColumn.setText(""); //$NON-NLS-1$
	}

	private void createComposite() {

		// Each button gets its own GridData with a 61-pixel width hint, so all three buttons line
		// up at the same width. SWT layout data must not be shared between controls.
		GridData gridData1 = new GridData();
		gridData1.widthHint = 61;
		GridData gridData = new GridData();
		gridData.widthHint = 61;
		GridData gridData2 = new GridData();
		gridData2.widthHint = 61;
		// A default GridLayout has one column, so the buttons stack vertically in creation order.
		GridLayout gridLayout1 = new GridLayout();
		// Zero margins line the top button up with the table's top edge.
		gridLayout1.marginHeight = 0;
		gridLayout1.marginRight = 0;
		gridLayout1.marginWidth = 0;
		GridData gridData3 = new GridData();
		// CENTER and BEGINNING keep the button group at its natural size, at the top of the right
		// column, instead of stretching it beside the table.
		gridData3.horizontalAlignment = GridData.CENTER;
		gridData3.verticalAlignment = GridData.BEGINNING;
		composite2 = new Composite(this, SWT.NONE);
		composite2.setLayoutData(gridData3);
		composite2.setLayout(gridLayout1);

		btnAddNew = new Button(composite2, SWT.NONE);

		btnAddNew.setText(Messages.Common_New);

		btnAddNew.setLayoutData(gridData2);

		btnModify = new Button(composite2, SWT.NONE);

		btnModify.setText(Messages.Common_Modify);

		btnModify.setLayoutData(gridData);

		btnDelete = new Button(composite2, SWT.NONE);

		btnDelete.setText(Messages.Common_DeleteL);

		btnDelete.setLayoutData(gridData1);
	}

}
