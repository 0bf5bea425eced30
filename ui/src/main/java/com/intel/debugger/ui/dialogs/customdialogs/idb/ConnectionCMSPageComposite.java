/*
 * Lays out a two-column grid holding a label and an editable combo for the CMS group number, with
 * an initial size of 468 by 90. The combo field is public so ConnectionCMSPage can register it.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class ConnectionCMSPageComposite extends Composite 
{

	private Label m_lblCMS = null;
	
	public Combo m_cmsCombo = null;
	
	/**
	 * Constructor for this class
	 */
	public ConnectionCMSPageComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this Composite
	 */
	private void initialize() 
	{
		// Created before the combo so the grid places the label in column 1 and the combo in
		// column 2.
		m_lblCMS = new Label(this, SWT.NONE);
		m_lblCMS.setText(Messages.ConnectionCMSPageComposite_CMS_Group_Number);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 15;
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 15;
		this.setLayout(gridLayout);
		createM_cmsCombo();
		this.setSize(new Point(468, 90));
	}
	/**
	 * This method initializes m_cmsCombo	
	 *
	 */
	private void createM_cmsCombo() 
	{
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		// A preferred width of 120, combined with FILL and grab, lets the combo start narrow and
		// stretch when the dialog widens.
		gridData1.widthHint = 120;
		gridData1.horizontalAlignment = GridData.FILL;
		m_cmsCombo = new Combo(this, SWT.NONE);
		m_cmsCombo.setLayoutData(gridData1);
	}
	

}
