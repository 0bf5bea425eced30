/*
 * Builds the content of a dialog that lists environment variables in a two-column table, placed
 * inside an inner panel that fills the dialog. The table field is public so
 * OpenExecutableSetEnvSelectDialog can register it.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class is an UI for the "from OS environment set" dialog
 */
public class OpenExecutableSetEnvSelectDialogComposite extends Composite
{
	// FIELDS
	// Main panel widget.
	private Composite _composite = null;
	// Table widget.
	public Table _envVariablesTable = null;

	/**
	 * This is the default constructor.
	 */
	public OpenExecutableSetEnvSelectDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
        createComposite();
        this.setSize (new Point (507, 337));
		GridLayout gridLayout = new GridLayout ();
		gridLayout.marginHeight = 5;
		// A single-column grid with 5-pixel margins holds only the inner panel.
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.marginWidth = 5;
		this.setLayout (gridLayout);
	}
	
	/**
   This creates the components of the all environment variables pane
  **/
  private void createComposite()
  {
  	GridData gridData2 = new GridData();
  	gridData2.horizontalAlignment = GridData.FILL;
  	gridData2.grabExcessHorizontalSpace = true;
  	gridData2.grabExcessVerticalSpace = true;
  	gridData2.verticalAlignment = GridData.FILL;
    GridData gridData = new GridData ();
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    gridData.grabExcessVerticalSpace = true;
    gridData.verticalAlignment = GridData.FILL;
    this._composite = new Composite(this, SWT.NONE);
    this._composite.setLayout (new GridLayout());
    // The inner panel and the table each fill and grab excess space, so the table grows with the
    // dialog in both directions.
    this._composite.setLayoutData(gridData);


    // EnvVariables list.
    this._envVariablesTable = new Table( this._composite, SWT.MULTI ); 
    this._envVariablesTable.setHeaderVisible(true);
    this._envVariablesTable.setLayoutData( gridData2 );
	this._envVariablesTable.setLinesVisible(true);
	
	// Same two column widths, 180 and 60 pixels, as the table on the env settings page.
	TableColumn column = new TableColumn(this._envVariablesTable, SWT.NONE);
	column.setWidth(180);
	column = new TableColumn(this._envVariablesTable, SWT.NONE);
	column.setWidth(60);
  }
}
