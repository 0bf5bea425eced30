/*
 * Holds a single TabFolder that fills the composite. The constructor nulls both fields and calls
 * initialize, which sets a GridLayout with 5-pixel margins and then creates the folder through
 * createTabFolder. The folder is a public field and has no tabs when created, so any tabs come
 * from code that holds this composite.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

//----------------------------------------------------------------------------------------------
public class RestartWithArgumentsDialogComposite extends Composite
{
	public Combo parallelParadigmCombo	= null;
	public TabFolder tabFolder	= null;

	//------------------------------------------------------------------------------------------
	public RestartWithArgumentsDialogComposite(Composite parent, int style)
	{
		super(parent, style);

		this.parallelParadigmCombo = null;
		this.tabFolder = null;

		this.initialize();
	}

	//==========================================================================================
	// Private Helpers

	//------------------------------------------------------------------------------------------
	private void initialize()
	{
		// Initial size is 697 by 386 pixels.
		this.setSize(new Point(697, 386));
		
		// Create layout for this composite
		GridLayout gridLayout = new GridLayout();
		// The GridLayout keeps its default of one column; only the margins change, to 5 pixels on
		// every side.
		gridLayout.marginHeight = 5;
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.marginWidth = 5;
		this.setLayout(gridLayout);
		
		this.createTabFolder();
	}

	//------------------------------------------------------------------------------------------
	private void createTabFolder()
	{
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		// Grab in both directions makes the folder take all the space inside the margins and grow
		// as the dialog is resized.
		gridData.grabExcessVerticalSpace = true;
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		
		this.tabFolder = new TabFolder(this, SWT.NONE);
		this.tabFolder.setLayoutData(gridData);
	}

}
