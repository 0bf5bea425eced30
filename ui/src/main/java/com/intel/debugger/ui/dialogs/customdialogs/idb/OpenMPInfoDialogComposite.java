/*
 * Lays out a caption label above a bordered list with both scroll bars, in a single column where
 * the list takes all the remaining space. The constructor runs initialize, which sets the grid
 * layout, adds infoLabel and then calls createInfoList. Both widgets are public fields, which is
 * how OpenMPInfoDialog reaches them to register them.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class OpenMPInfoDialogComposite extends Composite
{
	public List infoList	= null;
	public Label infoLabel	= null;

	/**
	 * Creates the composite and its controls
	 */
	public OpenMPInfoDialogComposite(Composite parent, int style)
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
        this.setSize(new Point(225, 331));
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        gridLayout.horizontalSpacing = 5;
        // Leaves 10 pixels between the label and the list.
        gridLayout.verticalSpacing = 10;
        gridLayout.makeColumnsEqualWidth = false;
        this.setLayout(gridLayout);
        {
        	GridData gridData = new GridData();
        	// Indents the label 7 pixels. FILL without grab widens it only to the column width,
        	// which the wider list sets.
        	gridData.horizontalIndent = 7;
        	gridData.horizontalAlignment = GridData.FILL;
           	infoLabel = new Label(this, SWT.HORIZONTAL);
           	infoLabel.setLayoutData(gridData);
        }
        // Must run after the label is created, because the one-column grid stacks children in
        // creation order and this keeps the label above the list.
        createInfoList();
	}

	/**
	 * This method initializes infoList	
	 *
	 */
	private void createInfoList()
    {
    	GridData infoListGridData = new GridData();
    	infoListGridData.horizontalAlignment = GridData.FILL;
    	infoListGridData.grabExcessHorizontalSpace = true;
       	infoListGridData.grabExcessVerticalSpace = true;
       	infoListGridData.verticalAlignment = GridData.FILL;
    	// H_SCROLL and V_SCROLL add scroll bars when items overflow. Grab in both directions makes
    	// the list absorb any resize of the dialog.
    	infoList	= new List(this, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
    	infoList.setLayoutData(infoListGridData);
	}
	
}
