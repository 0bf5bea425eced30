/*
 * Lets a view's action slot trigger the window manager: init records the owning view, and run
 * forwards a request on behalf of that view.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

public class DbgViewAction
	implements IViewActionDelegate
{
	private IViewPart m_viewPart = null;
	
	@Override
	public void init( IViewPart view )
	{
		m_viewPart = view;
	}

	@Override
	public void run( IAction action )
	{
		// Sends a "Custom" action with a null payload; before init the view passed is null.
		WindowManager.getInstance().sendViewAction( m_viewPart, "Custom", null );
	}
	
	@Override
	public void selectionChanged( IAction action, ISelection selection )
	{
		
	}
	
}
