/*
 * Lays out a two-column dialog body. On the left, a filling composite holds a single-selection
 * table with visible headers and two columns. On the right, a narrow composite stacks the Add New,
 * Modify and Delete buttons at the top. initialize sets the two-column layout, then runs
 * createComposite1 (which builds the table through createTable1) and createComposite3 in that
 * order, so the table lands in column 1 and the buttons in column 2. The table, its columns and
 * the buttons are public fields; the two inner composites stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

//----------------------------------------------------------------------------------------------
public class SharedLibraryDialogComposite extends Composite
{
	public Table _tableRules = null;
	public TableColumn _tableReplace = null;
	public TableColumn _tableBy = null;
	private Composite _composite1 = null;
	private Composite _composite3 = null;
	public Button _btnAddNew = null;
	public Button _btnModify = null;
	public Button _btnDelete = null;

	//------------------------------------------------------------------------------------------
	public SharedLibraryDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		
		// Every field is set to null before initialize creates the widgets.
		this._tableRules = null;
		this._tableReplace = null;
		this._tableBy = null;
		this._composite1 = null;
		this._composite3 = null;
		this._btnAddNew = null;
		this._btnModify = null;
		this._btnDelete = null;

		this.initialize();
	}

	//==========================================================================================
	// Private Helpers 

	//------------------------------------------------------------------------------------------
	private void initialize()
	{
	    // Initial size is 618 by 256 pixels.
	    this.setSize(new Point(618, 256));

	 	GridLayout layout = new GridLayout();
	 	layout.numColumns = 2;
	 	this.setLayout(layout);

	    // The call order sets the columns; swapping these two calls puts the buttons to the left
	    // of the table.
	    this.createComposite1();
	    this.createComposite3();
	}

	//------------------------------------------------------------------------------------------
	private void createTable1()
	{
	    // FILL with grab in both directions lets the table fill _composite1. heightHint asks for a
	    // preferred height of 100 pixels before any extra space is shared out.
	    GridData gridData = new GridData();
	    gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	    gridData.grabExcessHorizontalSpace = true;
	    gridData.grabExcessVerticalSpace = true;
	    gridData.heightHint = 100;
	    gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
	
	    // Parented to _composite1, so that composite must exist before this method runs.
	    // SWT.SINGLE allows only one selected row at a time.
	    this._tableRules = new Table(this._composite1, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL);
	    this._tableRules.setHeaderVisible(true);
	    this._tableRules.setLayoutData(gridData);
	    this._tableRules.setLinesVisible(true);
	    
	    // Style 0 equals SWT.NONE. Columns appear in creation order, the replace column first and
	    // then the by column, each 240 pixels wide for 480 in all.
	    this._tableReplace = new TableColumn(this._tableRules, 0);
	    this._tableReplace.setWidth(240);
		this._tableReplace.setText(Messages.Common_replace);
	
	    this._tableBy = new TableColumn(this._tableRules, 0);
		this._tableBy.setText(Messages.SharedLibraryDialogComposite_By);
	    this._tableBy.setWidth(240);
	}

	//------------------------------------------------------------------------------------------
	private void createComposite1()
	{
	    GridData gridData8 = new org.eclipse.swt.layout.GridData();
	    gridData8.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
	    gridData8.grabExcessHorizontalSpace = true;
	    gridData8.grabExcessVerticalSpace = true;
	    gridData8.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
	    // A default GridLayout has one column, so the table is the only cell of _composite1.
	    GridLayout gridLayout6 = new org.eclipse.swt.layout.GridLayout();
	    this._composite1 = new org.eclipse.swt.widgets.Composite(this, SWT.NONE);
	    this._composite1.setLayout(gridLayout6);
	    this._composite1.setLayoutData(gridData8);
	    // Runs only after _composite1 is assigned, because createTable1 uses it as the table's
	    // parent.
	    this.createTable1();
	}

	//------------------------------------------------------------------------------------------
	private void createComposite3()
	{
	    GridData gridData9 = new org.eclipse.swt.layout.GridData();
	    // CENTER and BEGINNING without grab keep the button column at its preferred width and pin
	    // it to the top of its cell instead of stretching it.
	    gridData9.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
	    gridData9.verticalAlignment = org.eclipse.swt.layout.GridData.BEGINNING;
	    GridData gridData6 = new org.eclipse.swt.layout.GridData();
	    // Each button gets its own GridData with a 61-pixel width hint, so all three buttons have
	    // the same width.
	    gridData6.widthHint = 61;
	    GridData gridData5 = new org.eclipse.swt.layout.GridData();
	    gridData5.widthHint = 61;
	    GridData gridData4 = new org.eclipse.swt.layout.GridData();
	    gridData4.widthHint = 61;
	
	    this._composite3 = new org.eclipse.swt.widgets.Composite(this, SWT.NONE);
	    // A default one-column GridLayout stacks the buttons vertically in creation order: Add
	    // New, then Modify, then Delete.
	    this._composite3.setLayout(new org.eclipse.swt.layout.GridLayout());
	    this._composite3.setLayoutData(gridData9);
	    this._btnAddNew = new org.eclipse.swt.widgets.Button(this._composite3, SWT.NONE);
	    this._btnAddNew.setText(Messages.Common_addNew);
	    this._btnAddNew.setLayoutData(gridData6);
	    this._btnModify = new org.eclipse.swt.widgets.Button(this._composite3, SWT.NONE);
	    this._btnModify.setText(Messages.Common_modify);
	    this._btnModify.setLayoutData(gridData5);
	    this._btnDelete = new org.eclipse.swt.widgets.Button(this._composite3, SWT.NONE);
	    this._btnDelete.setText(Messages.Common_delete);
	    this._btnDelete.setLayoutData(gridData4);
	}

}
