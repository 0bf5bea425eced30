/*
 * Builds the TCP/IP tab as a two-column grid of label and combo pairs for host and port. The rows
 * come purely from creation order: host label, host combo, port label, port combo. Both combos are
 * public so ConnectionTCPIPPage can register them under its own keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * This class manages the GUI for the ConnectionTCPIPPage (TCPIP tab of the connection dialog)
 */
public class ConnectionTCPIPPageComposite extends Composite 
{
	// Labels
	private Label _lblHost = null;
	private Label _lblPort = null;

	// Combos
	public Combo _hostCombo = null;  
	public Combo _portNumberCombo = null;  

	/**
	 * Constructor for this class
	 */
	public ConnectionTCPIPPageComposite(Composite parent, int style)
	{
		super(parent, style);
		
		initialize();
	}

	/**
	 * This method initializes this Composite
	 */
	private void initialize() 
	{
		_lblHost = new Label(this, SWT.NONE);
		_lblHost.setText(Messages.Common_host);
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.verticalSpacing = 15;
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 15;
		this.setLayout(gridLayout);

		this.createM_hostCombo();
		
		// Only an initial size, so placing it between widget creations does not affect the port
		// row. The layout positions all four children when it runs.
		this.setSize(new Point(468, 90));
		
		this._lblPort = new Label(this, SWT.NONE);
		_lblPort.setText(Messages.Common_port);

		this.createM_portNumberCombo();
		
	}
	/**
	 * This method initializes _hostCombo	
	 *
	 */
	private void createM_hostCombo() 
	{
		// The host combo fills its column and widens with the dialog, because host names vary in
		// length.
		GridData gridData1 = new GridData();
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.grabExcessVerticalSpace = false;
		gridData1.horizontalAlignment = GridData.FILL;
		_hostCombo = new Combo(this, SWT.NONE);
		
		_hostCombo.setLayoutData(gridData1);

	}

	/**
	 * This method initializes _portNumberCombo	
	 *
	 */
	private void createM_portNumberCombo() 
	{
		GridData gridData1 = new GridData();
		// BEGINNING with a width hint of 100 keeps the port combo narrow. The grab flag lets its
		// column take the extra space, but the combo itself does not stretch into it.
		gridData1.horizontalAlignment = GridData.BEGINNING;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.widthHint = 100;
		gridData1.verticalAlignment = GridData.CENTER;

		_portNumberCombo = new Combo(this, SWT.NONE);
		_portNumberCombo.setLayoutData(gridData1);
	}
}
