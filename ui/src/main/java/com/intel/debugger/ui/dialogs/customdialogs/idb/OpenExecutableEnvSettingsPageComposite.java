/*
 * Lays out the environment settings page: a table of environment variables with a vertical column
 * of New, Select, Edit and Remove buttons to its right, and two radio buttons below. The widgets
 * are public fields so OpenExecutableEnvSettingsPage can register them, while the buttons live in
 * a private inner panel.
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

/**
This class is a UI for the Environment Settings Page
**/
public class OpenExecutableEnvSettingsPageComposite extends Composite
{
	// FIELDS
	// Table widget.
	public Table envVariablesTable = null;

	// Table operation buttons.
	public Button btnNew = null;
	public Button btnSelect = null;
	public Button btnEdit = null;
	public Button btnRemove = null;
	// Env. settings.
	public Button appendRadio = null;
	public Button replaceRadio = null;	
	// Buttons panel.
	private Composite composite_buttons = null;
	
	/**
	 * This is the default constructor.
	 */
	public OpenExecutableEnvSettingsPageComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		// This composite uses a two-column grid, so each radio's GridData spans both columns to
		// give it a row of its own; each control gets its own GridData because SWT layout data
		// must not be shared between controls.
		GridData gridData3 = new GridData ();
		gridData3.horizontalSpan = 2;
		GridData gridData = new GridData ();
		gridData.horizontalSpan = 2;
		GridLayout gridLayout1 = new GridLayout ();
		gridLayout1.verticalSpacing = 5;
		gridLayout1.marginWidth = 5;
		gridLayout1.marginHeight = 5;
		gridLayout1.numColumns = 2;
		gridLayout1.horizontalSpacing = 5;
		this.setLayout (gridLayout1);		
				
        // Creation order sets grid position: the table comes first and takes the left cell of row
        // one, the button panel takes the right cell, and the radios then fall to rows two and
        // three.
        createTable();
        
		createComposite();
		// Sets an initial size of 577 by 331 pixels, inside which the grid layout places the
		// children.
		this.setSize (new Point (577, 331));

		/*************************** Settings group **************************/
		
		// Append radio button.
		appendRadio = new Button (this, SWT.RADIO);
		appendRadio.setText(Messages.OpenExecutableEnvSettingsPageComposite_AppendToOS);
		appendRadio.setLayoutData(gridData);
		
		// Replace radio button.
		replaceRadio = new Button (this, SWT.RADIO);
		replaceRadio.setText(Messages.OpenExecutableEnvSettingsPageComposite_ReplaceEnvironment);
		replaceRadio.setLayoutData(gridData3);
	}
	
	/**
	 * Create the table.
	 */
	private void createTable()
	{
		GridData gridData51 = new GridData ();
		gridData51.horizontalAlignment = GridData.BEGINNING;
		gridData51.horizontalSpan = 2;
		gridData51.verticalAlignment = GridData.END;
		GridData gridData5 = new GridData ();
		gridData5.horizontalAlignment = GridData.BEGINNING;
		gridData5.horizontalSpan = 2;
		gridData5.verticalAlignment = GridData.BEGINNING;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.marginHeight = 4;
		GridData gridData = new GridData();
		// The table asks for 160 pixels of height and grabs excess space in both directions, so it
		// takes any growth of the page while the button column keeps its size.
		gridData.heightHint = 160;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalSpan = 2;
		gridData2.verticalAlignment = GridData.FILL;
		envVariablesTable = new Table(this, SWT.NONE);
		envVariablesTable.setHeaderVisible(true);
		envVariablesTable.setLayoutData(gridData);
		envVariablesTable.setLinesVisible(true);
		
		// Two columns, 180 and 60 pixels wide; without SWT.MULTI this table allows only one
		// selected row at a time.
		TableColumn column = new TableColumn(envVariablesTable, SWT.NONE);
		column.setWidth(180);
		column = new TableColumn(envVariablesTable, SWT.NONE);
		column.setWidth(60);
	}
	
	/**
	 * Create composite for env. variables table.
	 */
	private void createComposite()
	{
		GridData gridData5 = new GridData();
		// Each button gets its own GridData with the same 61-pixel width hint, so all four come
		// out equally wide.
		gridData5.widthHint = 61;
		GridData gridData4 = new GridData();
		gridData4.widthHint = 61;
		GridData gridData3 = new GridData();
		gridData3.widthHint = 61;
		GridData gridData21 = new GridData();
		gridData21.widthHint = 61;
		// The panel's grid keeps the default single column, so the four buttons stack vertically;
		// zero margins keep them flush with the panel edges.
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginHeight = 0;
		gridLayout.marginRight = 0;
		gridLayout.marginWidth = 0;
		GridData gridData14 = new GridData();
		gridData14.horizontalAlignment = GridData.CENTER;
		gridData14.verticalAlignment = GridData.BEGINNING;
		composite_buttons = new Composite(this, SWT.NONE);
		composite_buttons.setLayoutData(gridData14);
		composite_buttons.setLayout(gridLayout);
		
		// New button.
		btnNew = new Button( composite_buttons, SWT.NONE );
		btnNew.setText(Messages.Common_New);
		btnNew.setLayoutData( gridData21 );
		
		// Select button.
		btnSelect = new Button( composite_buttons, SWT.NONE );
		btnSelect.setText(Messages.Common_Select);
		btnSelect.setLayoutData( gridData3 );
		
		// Edit button.
		btnEdit = new Button( composite_buttons, SWT.NONE );
		btnEdit.setText(Messages.Common_Edit);
		btnEdit.setLayoutData( gridData4 );
		
		// Remove button.
		btnRemove = new Button( composite_buttons, SWT.NONE );
		btnRemove.setText(Messages.Common_Remove);
		btnRemove.setLayoutData( gridData5 );
	}

}
