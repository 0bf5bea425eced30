package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * This is a page for managing a remote breakpoint. It's basically the same as a regular code
 * breakpoint, with a couple of changes
 *
 */
public class CodeBreakpointPageRemote extends CodeBreakpointPage
{

	public CodeBreakpointPageRemote(String name, String title,
			TabFolder parent, int style) 
	{
		super(name, title, parent, style);
		
		// Remove the parts that wont be used
		deleteControl("BreakStoppingThreads");
		deleteControl("BreakStoppingThreadsBrowse");
		deleteControl("BreakStoppingThreadsLabel");
		deleteControl("TypeLabel");
		deleteControl("TypeComposite");
		deleteControl("TypeGroup");
		deleteControl("BreakThreadFilterBrowse");
	}

	@Override
	protected Composite createComposite() 
	{
		// Builds the page on the reduced remote composite instead of the full one.
		return new CodeBreakpointPageCompositeRemote(getParent(), getStyle());	
	}
	
}
