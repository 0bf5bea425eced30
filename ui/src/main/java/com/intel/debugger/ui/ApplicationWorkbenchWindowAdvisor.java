/*
 * Configures the application's top-level workbench window across its lifecycle. Before opening, it
 * fixes the window size and which bars are shown. After creation, it applies the appearance
 * settings and strips unwanted menu and cool bar entries by id. After opening, it initializes the
 * window manager from the action bar configurer and then restores saved windows. Closing is routed
 * through the debugger's exit action when one is registered, and the window manager is torn down
 * after the close.
 */
package com.intel.debugger.ui;

import com.intel.debugger.ui.appearance.AppearanceMgr;
import com.intel.debugger.ui.windows.WindowManager;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * This class implements the window advisor, that performs
 * additional configuration of top-level windows.
 */
public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {
	
	
	/**
	 * Cached so that repeated calls return one action bar advisor.
	 */
	ApplicationActionBarAdvisor _actionBarConfigurer = null;
	
    public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
	super(configurer);
    }

    @Override
    public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
	// Only the first configurer passed in is used; later calls return the cached advisor whatever
	// argument they get.
	if( _actionBarConfigurer == null ) {
		_actionBarConfigurer = new ApplicationActionBarAdvisor(configurer);
	}
	return _actionBarConfigurer;
    }

    @Override
    public void postWindowCreate() {
	// Appearance is applied before the unwanted contributions are removed and before the
	// superclass runs its own post-create step.
	AppearanceMgr.getInstance().applyAppearance(null, null);
	
	removeUnwantedContributions();
	
	super.postWindowCreate();
    }

    @Override
    public void preWindowOpen() {
	super.preWindowOpen();
	IWorkbenchWindowConfigurer configurer = getWindowConfigurer();
	configurer.setInitialSize(new Point(800, 600));
	configurer.setShowMenuBar(true);
	configurer.setShowCoolBar(true);
	configurer.setShowStatusLine(true);
	configurer.setShowProgressIndicator(false);
    }

    @Override
    public void postWindowOpen() {
	super.postWindowOpen();
	//register gui SWT elements while creating toolbars
	//because to create them we need ActionBarConfigurer reference
	try{
	   // The window manager needs the action bar configurer, which exists only once the window is
	   // open, so it cannot be set up in preWindowOpen.
	   WindowManager.initInstance(getWindowConfigurer().getActionBarConfigurer());
	} catch( Error e ) {
		try {
			// On failure the close-time teardown runs before the Error is rethrown. A
			// RuntimeException from that teardown is attached as suppressed so it does not hide
			// the original Error.
			postWindowClose();
		} catch( RuntimeException closeEx ) {
			e.addSuppressed(closeEx);
		}
		throw e;
	}
	
	// Reached only when initialization succeeded; the false argument is passed straight to the
	// restore call.
	WindowManager.getInstance().getSaverRestorer().restoreAllWindows(false);
    }

    @Override
    public boolean preWindowShellClose() {
    	ActionManager mngr = ActionManager.getInstance();
    	if( mngr != null ) {
    		IAction exitAction = mngr.lookupAction("com.intel.debugger.ui.actions.Dbg.Exit"); //$NON-NLS-1$
    		if( exitAction != null ) {
    			// When the exit action is found, it runs instead of a direct close. Returning
    			// false vetoes the workbench's own shell close.
    			exitAction.run();
    			return false;
    		}
    	}
    	return super.preWindowShellClose();
    }
    
    @Override
    public void postWindowClose() {
	// Windows are destroyed before the superclass finishes its close handling.
	WindowManager.getInstance().destroyAll();
	super.postWindowClose();
    }
    
    /**
     * Removes every item of parent whose id exactly equals one of ids. A null parent, which is
     * what a failed menu path lookup gives, or null ids does nothing.
     */
    protected void removeActions(
    		IContributionManager parent,
    		final String ids[])
    {
    	if( parent == null || ids == null ) return;
    	
        IContributionItem[] items = parent.getItems();
        ArrayList<IContributionItem> toRem = new ArrayList<IContributionItem>();
    	if( toRem == null ) return;

        for (int i = 0; i < items.length; i++) {
            IContributionItem child = items[i];
            String id = null;
            
            // Contributions from action sets come wrapped in SubContributionItem, so the wrapped
            // item's id is the one compared.
            if( child instanceof SubContributionItem ) {
            	id = ((SubContributionItem)child).getInnerItem().getId();
            } else {
            	id = child.getId();
            }
            if( id != null ) {
		        for( int iId=0; iId<ids.length; iId++ ) {
		        	// The match is exact and case-sensitive. For example, with ids
		        	// {"edit","navigate"}, an item with id "edit" is removed and one with id
		        	// "Edit" is kept.
		        	if( id.compareTo(ids[iId]) == 0 ) {
			            toRem.add(child);
		        	}
		        }
            }
        }
        // Removal is deferred until the scan over the items array is done, so parent is not
        // changed while its items are being matched.
        for( int i=0; i<toRem.size(); i++ ) {
        	IContributionItem it = toRem.get(i);
        	if( it != null ) {
        		parent.remove(it);
        	}
        }
    }
    
    private void removeUnwantedContributions()
    {
        ICoolBarManager  coolBarMan = getWindowConfigurer().getActionBarConfigurer().getCoolBarManager();
        // The same id list is applied to both the menu bar and the cool bar, because action sets
        // can add to either.
        IMenuManager     mainMenu = getWindowConfigurer().getActionBarConfigurer().getMenuManager();

		//remove these action sets from the main menu and the cool bar
		String idsMain[] = { "org.eclipse.ui.edit.text.actionSet.navigation",//$NON-NLS-1$
							"org.eclipse.ui.WorkingSetActionSet",//$NON-NLS-1$
		                    "org.eclipse.ui.run",//$NON-NLS-1$
		                    "org.eclipse.search.menu",//$NON-NLS-1$
		                    "edit",//$NON-NLS-1$
		                    "navigate", //$NON-NLS-1$ 
		                    "org.eclipse.ui.edit.text.actionSet.annotationNavigation", //$NON-NLS-1$
		                    "org.eclipse.actionSet.navigation", //$NON-NLS-1$
		                    "org.eclipse.search.searchActionSet", //$NON-NLS-1$
		                    "org.eclipse.debug.ui.launchActionSet" }; //$NON-NLS-1$
		removeActions(mainMenu, idsMain);
		removeActions(coolBarMan, idsMain);
		
		//remove unwanted actions from "File" menu
		String idsFile[] = { "org.eclipse.ui.edit.text.openExternalFile", //$NON-NLS-1$
							"org.eclipse.ui.openLocalFile",//$NON-NLS-1$
							"converstLineDelimitersTo" };//$NON-NLS-1$
		// Only the top-level File menu is searched for these ids, and Help below.
		removeActions(mainMenu.findMenuUsingPath("file"), idsFile);//$NON-NLS-1$
		
		//remove unsupported items from Help menu
		String idsHelp[] = { "org.eclipse.ui.actions.showKeyAssistHandler",	//$NON-NLS-1$
							"org.eclipse.ui.cheatsheets.actions.CheatSheetHelpMenuAction",	//$NON-NLS-1$
							"org.eclipse.update.ui.updateMenu",	//$NON-NLS-1$
							"org.eclipse.equinox.p2.ui.sdk.update" };	//$NON-NLS-1$
		removeActions(mainMenu.findMenuUsingPath("help"), idsHelp);//$NON-NLS-1$
		
		//update toolbars and menus to commit changes
		mainMenu.update(true);
		// Both managers are forced to rebuild, so the removals show in the visible menus and
		// toolbars.
		coolBarMan.update(true);
    }
}
