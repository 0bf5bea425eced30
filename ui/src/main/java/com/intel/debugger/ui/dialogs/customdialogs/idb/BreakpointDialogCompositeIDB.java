/*
 * Body of the breakpoint dialog: a one-column grid holding a single tab folder that fills and
 * grabs space in both directions, so it grows with the dialog. Pages are created elsewhere with
 * the public tabFolder as their parent. setSize gives the panel an initial 421 by 287 size.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class BreakpointDialogCompositeIDB extends Composite {

	public TabFolder tabFolder = null;
	
	public BreakpointDialogCompositeIDB(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	private void initialize(){
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
		createTabFolder();
		this.setSize(new Point(421, 287));

	}
	
	private void createTabFolder() {
		GridData tabFolderData = new GridData();
		tabFolderData.grabExcessHorizontalSpace = true;
		tabFolderData.horizontalAlignment = GridData.FILL;
		tabFolderData.verticalAlignment = GridData.FILL;
		tabFolderData.grabExcessVerticalSpace = true;

		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(tabFolderData);
	}

}
