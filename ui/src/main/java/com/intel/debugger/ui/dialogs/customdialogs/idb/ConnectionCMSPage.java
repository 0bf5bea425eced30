/*
 * Defines a property page whose only field is a CMS group combo. The framework builds the
 * composite through createComposite(). The constructor then installs that composite as the page
 * control and registers its combo under "CMSGroupCombo".
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class ConnectionCMSPage extends PropertyPage
{
	public ConnectionCMSPage(String name, String title, TabFolder parent, int style)
	{
		super(name, parent, 0, style);
		
		// The cast holds only while createComposite() below returns this composite type.
		ConnectionCMSPageComposite composite = (ConnectionCMSPageComposite)getComposite();
		
		setControl(composite);
		
		// Create the controls
		createControl("CMSGroupCombo", composite.m_cmsCombo);
	}

	@Override
	protected Composite createComposite() 
	{
		return new ConnectionCMSPageComposite(getParent(), getStyle());
	}

}
