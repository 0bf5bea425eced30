/*
 * Composite whose initialize creates no child widgets, so btnOk and btnCancel stay null unless
 * assigned from outside.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class ConnectTCPIPPage_DialogComposite extends Composite
{
	public Button btnOk = null;
	public Button btnCancel	 = null;
	
	public ConnectTCPIPPage_DialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	private void initialize()
	{
		
	}
}
