package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * This class manages the TCPIP tab of the connection dialog.
 */
public class ConnectionTCPIPPage extends PropertyPage
{
	public ConnectionTCPIPPage(String name, String title, TabFolder parent, int style)
	{
		super(name, parent, 0, style);
		
		// The cast holds because createComposite below returns this type.
		ConnectionTCPIPPageComposite composite = (ConnectionTCPIPPageComposite)getComposite();
		
		setControl(composite);
		
		// Register the controls with the framework
		createControl("HostCombo", composite._hostCombo);
		createControl("PortNumberCombo", composite._portNumberCombo);
	}

	@Override
	protected Composite createComposite() 
	{
		return new ConnectionTCPIPPageComposite(getParent(), getStyle());
	}
}
