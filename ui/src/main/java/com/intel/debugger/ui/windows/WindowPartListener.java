package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.ActionManager;

import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.EditorPart;

/**
 * 
 * This class listens for opening and closing of windows. (Via this interface
 * we obtain information about part creation and deletion independent of the
 * physical wrappers/ControlListener.)
 *
 */
public class WindowPartListener implements IPartListener
{
	private boolean m_bConsoleActive = false;
	/**
	 * Set when the most recently opened part is an editor. It keeps the console counted as active
	 * while that editor takes focus.
	 */
	private boolean m_bEditorAboutActivate = false;
	
    /* constructor */
	public WindowPartListener()
	{
    }

	public void partOpened(IWorkbenchPart part)
	{
		// Only the last opened part counts; opening any other part clears the flag.
		m_bEditorAboutActivate = part instanceof EditorPart ? true : false;
	}

	public void partClosed(IWorkbenchPart part)
	{
        WindowRegistrar winReg = WindowManager.getInstance().getWindowRegistrar(); 
    	IPhysicalWindow wnd = winReg.getWindow(part);
    	
    	// After a close, the part is no longer registered, so a repeated call for the same part
    	// returns here.
    	if(wnd == null)	// make this function reentrant
    	{
    		return;
    	}
    	if(wnd instanceof IPermPhysicalWindow)
    	{
                IPermPhysicalWindow ppwnd = (IPermPhysicalWindow)wnd;
                winReg.unregisterWindowPart(ppwnd);
                // Permanent windows keep their id registration and only lose the part, so the view
                // can be attached again.
                ppwnd.detachView();				// prepare re-attaching of view
    	}
    	else
    	{
            // The id is read before destroy, and the native side is told after both
            // unregistrations. A failure there is only printed, so the close still completes.
            String sId = wnd.getWindowId();
            wnd.destroy();
            winReg.unregisterWindowId(wnd);
            winReg.unregisterWindowPart(wnd);
    		try
            {
    			WindowManager.getInstance().getNativeCallsProxy().native_onWindowDestroyed(sId);    			
            }
            catch (Throwable t)
            {
                System.err.println(Messages.Errors_87); //$NON-NLS-1$
                t.printStackTrace();
            }
    	}
	}

	public void partActivated(IWorkbenchPart part)
	{
		/* check for the console */
		if(part.getSite().getId().equals("org.eclipse.ui.console.ConsoleView")) //$NON-NLS-1$
		{
			m_bConsoleActive = true;
		}
		else if ((part instanceof EditorPart) && m_bEditorAboutActivate && m_bConsoleActive)
		{
			// when a new editor activates the part gets the Console Part 
			// as input and replaces it with the editor
			// so we have m_bConsoleActive = true but it isn't the console
			m_bEditorAboutActivate = false;
			m_bConsoleActive = false;
		}
		
		/* check for the editor */
		if(part.getSite().getId().equals( "com.intel.debugger.ui.editors.SourceEditor" ) //$NON-NLS-1$ 
		   || m_bConsoleActive)
		{
			ActionManager.getInstance().setEnabled("com.intel.debugger.ui.actions.OpenFind", true ); //$NON-NLS-1$
			ActionManager.getInstance().updateBars();
		}
	}

	public void partBroughtToTop(IWorkbenchPart part)
	{
    }

	/**
	 * Find stays enabled while the source editor or the console is active. The console is not
	 * marked inactive while an editor is about to activate.
	 */
	public void partDeactivated(IWorkbenchPart part)
	{
		/* check for the console */
		if(part.getSite().getId().equals("org.eclipse.ui.console.ConsoleView") && !m_bEditorAboutActivate ) //$NON-NLS-1$
		{
			m_bConsoleActive = false;
		}

		/* check for the editor */
		if(part.getSite().getId().equals( "com.intel.debugger.ui.editors.SourceEditor" ) || !m_bConsoleActive) //$NON-NLS-1$		
		{
			ActionManager.getInstance().setEnabled("com.intel.debugger.ui.actions.OpenFind", false ); //$NON-NLS-1$
			ActionManager.getInstance().updateBars();
		}
	}
}
