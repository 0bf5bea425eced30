package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * 
 * This composite class is the Jigani interface to the 'Connection' dialog
 * <p>
 * The widget names used in this class correspond to the names given to these widgets 
 * in Jigani.  Please do not change these names. 
 * <p>
 * To bind the name of a widget to an actual widget, develop an internal composite 
 * class and hook the widget to the DialogBase class as is done in the corresponding 
 * contributor class
 */

public class ConnectionDialogComposite extends Composite 
{

	public TabFolder tabFolder = null;		// (Do not change this name)

	/**
	 * This method initializes tabFolder	
	 *
	 */
	private void createTabFolder() 
	{
		GridData gridData10 = new GridData();
		// -1 equals SWT.DEFAULT, so no size hint applies and the folder takes its size from its
		// pages.
		gridData10.heightHint = -1;
		gridData10.widthHint = -1;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.horizontalAlignment = GridData.FILL;
		gridData10.verticalAlignment = GridData.FILL;
		// FILL plus grab in both directions makes the tab folder take all space when the dialog is
		// resized.
		gridData10.grabExcessVerticalSpace = true;
		
		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(gridData10);
	}


	/**
	 * This is the constructor
	 */
	public ConnectionDialogComposite(Composite parent, int style) 
	{
		super(parent, style);
		
		initialize();
	}

	/**
	 * This method initializes this 
	 *
	 */
	private void initialize() 
	{
		GridLayout layout = new GridLayout();
		// One column, so the tab folder is the only cell.
		layout.numColumns = 1;
		this.setLayout(layout);
		createTabFolder();
		// Sets only the initial size. The layout resizes the folder afterwards.
		this.setSize(new Point(450, 166));
	}

}
