/*
 * Lays out a two-column page: a rules table on the left that takes all spare room, and a
 * top-aligned stack of New, Modify and Delete buttons on the right. The constructor runs
 * initialize, which sets the grid and then builds the table before the button composite.
 * GridLayout fills cells in creation order, so swapping those two calls would swap the sides. The
 * table and buttons are public fields, and nothing here adds rows or listeners to them.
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

public class SourceDirectoriesRulesPageComposite extends Composite {
	public Table tableRules = null;
	public Button btnAddNew = null;
	public Button btnModify = null;
	public Button btnDelete = null;

 	private Composite compButtons = null;

    public SourceDirectoriesRulesPageComposite(Composite parent, int style) {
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
		setLayout(gridLayout);
		createTable();
		createComposite();
		this.setSize(new Point(577, 331));

	}
	/**
	 * This method initializes table	
	 *
	 */
	private void createTable() {
	    GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginHeight = 4;
		GridData gridData2 = new GridData();
        gridData2.verticalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = true;
        gridData2.horizontalAlignment = GridData.FILL;
        // Filling in both directions and grabbing both ways lets the table take all the space the
        // button column leaves; 325 is only a preferred height.
        gridData2.heightHint = 325;
		tableRules = new Table(this, SWT.NONE);
		tableRules.setHeaderVisible(true);
		tableRules.setLayoutData(gridData2);
		tableRules.setLinesVisible(true);
	    // The header row is shown, but neither column gets header text here.
	    TableColumn rule = new TableColumn(tableRules, SWT.NONE);
	    rule.setWidth(180);
	    TableColumn status = new TableColumn(tableRules, SWT.NONE);
	    status.setWidth(60);
	}

	/**
	 * This method initializes composite	
	 *
	 */
	private void createComposite() {
	    // Each button gets its own GridData with the same 61-pixel width hint, because SWT does
	    // not let several controls share one GridData.
	    GridData gridData = new GridData();
        gridData.widthHint = 61;
		GridData gridData3 = new GridData();
        gridData3.widthHint = 61;
		GridData gridData4 = new GridData();
        gridData4.widthHint = 61;
		// Left at one column, this layout stacks the buttons top to bottom in creation order (New,
		// Modify, Delete), and zero margins keep them flush with the cell.
		GridLayout gridLayout2 = new GridLayout();
        gridLayout2.marginHeight = 0;
        gridLayout2.marginRight = 0;
        gridLayout2.marginWidth = 0;
        // Beginning alignment pins the button stack to the top of its cell instead of centring it
        // beside the tall table.
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.CENTER;
        gridData1.verticalAlignment = GridData.BEGINNING;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayoutData(gridData1);
		compButtons.setLayout(gridLayout2);
		btnAddNew = new Button(compButtons, SWT.NONE);
		btnAddNew.setText(Messages.Common_New);
		btnAddNew.setLayoutData(gridData4);
		btnModify = new Button(compButtons, SWT.NONE);
		btnModify.setText(Messages.Common_Modify);
		btnModify.setLayoutData(gridData3);
		btnDelete = new Button(compButtons, SWT.NONE);
		btnDelete.setText(Messages.Common_DeleteL);
		btnDelete.setLayoutData(gridData);
	}

}
