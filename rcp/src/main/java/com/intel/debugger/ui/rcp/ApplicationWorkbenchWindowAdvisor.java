/*
 * Controls the lifecycle of the debugger's main workbench window. Before the window opens, it sets
 * the size and the visible bars and loads default preferences. After the window is created, it
 * applies the toolbar appearance and removes unwanted platform menu and toolbar contributions.
 * After the window opens, it starts the window manager and sends the initial preferences, and
 * closes the window if that throws an Error. A shell close goes to the debugger's exit action when
 * one is registered, and after close all managed windows are destroyed.
 */
package com.intel.debugger.ui.rcp;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.IActionManager;
import com.intel.debugger.ui.appearance.AppearanceMgr;
import com.intel.debugger.ui.preferences.PreferenceInitializer;
import com.intel.debugger.ui.preferences.PreferenceManager;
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

public class ApplicationWorkbenchWindowAdvisor extends WorkbenchWindowAdvisor {

	/**
	 * Kept so that postWindowCreate can reach the same advisor; it stays null until
	 * createActionBarAdvisor runs.
	 */
	ApplicationActionBarAdvisor _actionBarConfigurer = null;

	public ApplicationWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
		super(configurer);
	}
	
	public ActionBarAdvisor createActionBarAdvisor(IActionBarConfigurer configurer) {
		// Later calls return the first advisor and ignore the configurer they are given.
		if (_actionBarConfigurer == null) {
			_actionBarConfigurer = new ApplicationActionBarAdvisor(configurer);
		}	
		return _actionBarConfigurer;
	}
	
	/**
	 * Applies the default toolbar appearance and then the user appearance,
	 * once the toolbars of the window were created.
	 */
	public void postWindowCreate() {
		// Relies on createActionBarAdvisor having run first, which the workbench does while it
		// builds the window; otherwise this field is null.
		_actionBarConfigurer.setDefaultToolbarAppearance();
		AppearanceMgr.getInstance().applyAppearance(null, null);
		
		//remove unwanted contributions
		removeUnwantedContributions();
		
		 super.postWindowCreate();

	}
 
	public void preWindowOpen() {
		super.preWindowOpen();
		IWorkbenchWindowConfigurer configurer = super.getWindowConfigurer();
		configurer.setInitialSize(new Point(1024, 768));
		configurer.setShowMenuBar(true);
		configurer.setShowCoolBar(true);
		configurer.setShowStatusLine(true);
		configurer.setShowProgressIndicator(false);
		//initialize preferences
		PreferenceInitializer preferenceInitializer = new PreferenceInitializer();
		// Defaults are written into the PreferenceManager singleton before the window opens, so
		// postWindowOpen can send them later.
		preferenceInitializer.initializeDefaultPreferences(PreferenceManager.getInstance());
	}
 
	public void postWindowOpen() {
		super.postWindowOpen();
		// Only Error is caught here; an Exception still propagates. On an Error the stack trace is
		// printed and the main window is closed.
		try{
			// init window manager
			WindowManager.initInstance(this.getWindowConfigurer().getActionBarConfigurer());
			PreferenceManager.getInstance().sendInitialPreferences();
		}catch(Error e){
			e.printStackTrace();
			this.getWindowConfigurer().getWindow().close();
		}
	}
	/**
	 * Reuses the exit action of the debugger if it is available, instead of
	 * closing the shell directly.
     */
	public boolean preWindowShellClose(){
		IAction action = null;

		IActionManager actMan = ActionManager.getInstance();
		if(actMan != null){
			// The exit action is found by this exact id, which must match the id under which the
			// action manager holds it.
			action = actMan.lookupAction("com.intel.debugger.ui.actions.Dbg.Exit");
			if(action != null){
				action.run();
				// Returning false vetoes the close and leaves shutdown to the exit action. The
				// shell closes the normal way only when there is no action manager or no exit
				// action.
				return false;
			}
		}
		return super.preWindowShellClose();
	}

	public void postWindowClose() {
		// A null instance is skipped, so closing still reaches super.postWindowClose.
		WindowManager windowManager = WindowManager.getInstance();
		if (windowManager != null) {
			windowManager.destroyAll();
		}
		super.postWindowClose();
	}
	
	/**
	 * Removes from actionMgr every item whose id equals any entry of actionIds. It does nothing
	 * when either argument is null, so a submenu that findMenuUsingPath did not find is skipped.
	 * Matches are collected in a first pass and removed in a second, so the manager changes only
	 * after the scan of its items ends.
	 */
	protected void removeActions(IContributionManager actionMgr, String[] actionIds)
	{
		if(actionMgr != null && actionIds != null){
			IContributionItem [] items = actionMgr.getItems();
			ArrayList <IContributionItem>removeItems = new ArrayList<IContributionItem>();
			if(removeItems == null){
				return;
			}
			for(int i = 0; i < items.length; i++)
			{
				IContributionItem item = items[i];
				String id = null;
				// A wrapped item carries its id on the inner item, so that id is compared. An item
				// without an id is never removed.
				if(item instanceof SubContributionItem){
					id = ((SubContributionItem)item).getInnerItem().getId();
				}else{
					id = item.getId();
				}
				if(id != null){
					for(int j = 0; j < actionIds.length; j++){
						// compareTo returning zero means an exact, case-sensitive match: "edit"
						// removes the item with id "edit" but not one with id "editor".
						if(id.compareTo(actionIds[j]) == 0){
							removeItems.add(item);
						}
					}
				}
			}
			for(int i = 0; i < removeItems.size(); i++)
			{
				IContributionItem item = removeItems.get(i);
				if(item != null){
					actionMgr.remove(item);
				}
			}
		}
	}
	
	/**
	 * The navbar ids are matched only against top-level items of the menu bar and the cool bar.
	 * The file and help ids are matched only inside those two submenus.
	 */
	private void removeUnwantedContributions()
	{
		ICoolBarManager coolbarManager = getWindowConfigurer().getActionBarConfigurer().getCoolBarManager();
		IMenuManager menumanager = getWindowConfigurer().getActionBarConfigurer().getMenuManager();
		String[] removeIds_navbar = {
				"org.eclipse.ui.edit.text.actionSet.navigation",
				"org.eclipse.ui.WorkingSetActionSet",
				"org.eclipse.ui.run",
				"org.eclipse.search.menu",
				"edit",
				"navigate",
				"org.eclipse.ui.edit.text.actionSet.annotationNavigation",
				"org.eclipse.actionSet.navigation",
				"org.eclipse.search.searchActionSet",
				"org.eclipse.debug.ui.launchActionSet"
		};
		
		//...remove items from the menu bar and the toolbars
		removeActions(menumanager, removeIds_navbar);
		removeActions(coolbarManager, removeIds_navbar);

		//...now remove some unwanted items from submenus
		String[] removeIds_filemenu = {
				"org.eclipse.ui.edit.text.openExternalFile",
				"org.eclipse.ui.openLocalFile",
				"converstLineDelimitersTo"
		};
		// "file" is a menu path; if no such menu exists, the null result is passed on and
		// removeActions skips it.
		IMenuManager filemenu = menumanager.findMenuUsingPath("file");
		removeActions(filemenu, removeIds_filemenu);
		
		String[] removeIds_helpmenu = {
				"org.eclipse.ui.actions.showKeyAssistHandler",
				"org.eclipse.ui.cheatsheets.actions.CheatSheetHelpMenuAction",
				"org.eclipse.update.ui.updateMenu",
				"org.eclipse.equinox.p2.ui.sdk.update",
		};
		IMenuManager helpmenu = menumanager.findMenuUsingPath("help");
		removeActions(helpmenu, removeIds_helpmenu);
		
		//finally update the menus
		menumanager.update(true);		
		// update(true) forces both bars to rebuild, so the removed items disappear from the
		// visible window.
		coolbarManager.update(true);
		
	}
}
