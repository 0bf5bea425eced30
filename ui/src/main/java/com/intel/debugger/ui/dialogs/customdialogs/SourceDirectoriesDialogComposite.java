/*
 * Holds one tab folder that fills and grabs all of a one-column grid. The folder is a public
 * field, which SourceDirectoriesDialog reads.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class SourceDirectoriesDialogComposite extends Composite  {

	public TabFolder tabFolder = null;
	
	public SourceDirectoriesDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	private void initialize() {
		this.setSize(new Point(624, 356));
		// Creating the folder before setLayout works, because SWT applies the grid at the next
		// layout pass.
		createTabFolder();
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		this.setLayout(gridLayout);
	}
	
	private void createTabFolder() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.widthHint = -1;
		gridData.heightHint = -1;
		// Reserves two grid rows. With only one child and vertical grabbing, the folder still
		// takes the full height.
		gridData.verticalSpan = 2;
		gridData.verticalAlignment = GridData.FILL;
		tabFolder = new TabFolder(this, SWT.NONE);
		tabFolder.setLayoutData(gridData);
	}
	}
