package com.intel.debugger.ui;

import com.intel.debugger.ui.appearance.AppearanceMgr;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.IAction;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of
 * the actions added to a workbench window. Each window will be populated with
 * new actions.
 *                                      
 */
public class RcpActionBarAdvisor extends ActionBarAdvisor
{

	/**
	 * The values, not the names, identify this group and these menus. They must match every place
	 * that refers to the same strings.
	 */
	public static final String ID_USER_TOOLBAR_GROUP = "com.intel.debugger.ui.ToolbarGroup.UserActions";
	public static final String ID_MENU_DISPLAY = "com.intel.debugger.ui.menu.Display";
	public static final String ID_MENU_VIEWS_GROUP = "Views_group";
	
    public RcpActionBarAdvisor(IActionBarConfigurer configurer)
    {
        super(configurer);
        
        // No reference to the AppearanceMgr is kept. It is created after super, so the configurer
        // is already stored in the advisor.
        new AppearanceMgr( configurer );
        
    }
    
    /**
     * Register an action with the action bar so the short cut keys process it
     * correctly.
     * 
     * @param action
     */
    public void registerAction(final IAction action) 
    {
        // ActionBarAdvisor.register is protected, and this public wrapper lets other classes call
        // it.
        super.register(action);
    }

    /**
     * Widens the protected getter to public without changing its behavior.
     */
    @Override
    public IActionBarConfigurer getActionBarConfigurer() 
    {
        return super.getActionBarConfigurer();
    }
    
    /**
     * Delegates only; the superclass saves and restores the state.
     */
    @Override
    public IStatus saveState(IMemento memento)
    {
        return super.saveState(memento);
    }

    @Override
    public IStatus restoreState(IMemento memento)
    {
        return super.restoreState(memento);
    }
}
