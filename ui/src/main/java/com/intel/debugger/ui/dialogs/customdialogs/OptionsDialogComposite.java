/*
 * Holds one TabFolder that fills a single-column grid. The folder is a public field so
 * OptionsDialog can register it, and the page classes in this package take a TabFolder as their
 * parent.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class OptionsDialogComposite extends Composite {

	public TabFolder tabFolder = null;

	/**
	 * This is the default constructor
	 */
	public OptionsDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {

		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = 1;

		this.setLayout(gridLayout);

		createTabFolder();
	}

	/**
	 * This method initializes tabFolder
	 * 
	 */
	private void createTabFolder() {
		GridData gridData = new org.eclipse.swt.layout.GridData();
		
		// Both hints are -1, which equals SWT.DEFAULT, so the folder's preferred size comes from
		// its tabs and contents.
		gridData.heightHint = -1;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		
		gridData.grabExcessHorizontalSpace = true;
		// Filling and grabbing in both directions makes the folder grow with the dialog when it is
		// resized.
		gridData.grabExcessVerticalSpace = true;
		gridData.widthHint = -1;

		tabFolder = new TabFolder(this, SWT.NONE);

		tabFolder.setLayoutData(gridData);

	}

}
