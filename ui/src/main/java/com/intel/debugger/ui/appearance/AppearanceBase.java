/*
 * Turns whole groups of UI actions on or off through the ActionManager singleton, and serves as
 * the root of the appearance classes that AppearanceMgr instantiates. Its setupActions hides every
 * action, so each subclass calls super.setupActions first and then shows its own id list with
 * showActions. The accelerator, menu bar, toolbar and state hooks do nothing and return true.
 * mapDialogKey returns its key unchanged.
 */
package com.intel.debugger.ui.appearance;

import com.intel.debugger.ui.ActionManager;

import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements general functionality for application appearance control.FIXME:
 * Do common settings for all applications (AKA XDB, IDB, LRB...)
 *
 */
public class AppearanceBase implements IAppearance {
    /**
     * Returns whatever ActionManager.disableAll reports, unlike the per-id methods below.
     */
    public boolean disableAllActions() {
        ActionManager _am = ActionManager.getInstance();
        return _am.disableAll();
    }

    public boolean hideAllActions() {
        ActionManager _am = ActionManager.getInstance();
        return _am.hideAll();
    }

    /**
     * Calls setEnabled once per id in array order and ignores each result, so this always returns
     * true; an empty array makes no calls and a null array throws NullPointerException.
     */
    public boolean enableActions(String[] ActionId, boolean enabled) {
        ActionManager _am = ActionManager.getInstance();
        for (int i = 0; i < ActionId.length; i++) {
            _am.setEnabled(ActionId[i], enabled);
        }
        return true;
    }

    public boolean showActions(String[] ActionId, boolean show) {
        ActionManager _am = ActionManager.getInstance();
        for (int i = 0; i < ActionId.length; i++) {
            _am.setVisible(ActionId[i], show);
        }
        return true;
    }

    public boolean setupAccelerators() {
        // FIXME: do nothing for now !!!
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.intel.debugger.ui.appearance.IAppearance#setupActions(org.eclipse.ui
     * .application.IActionBarConfigurer)
     */
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        // The hide result is ignored; hiding everything here is what lets subclasses show only
        // their chosen ids afterwards.
        hideAllActions();
        return true;
    }

    public boolean setupMenuBar(IMenuManager menuMgr) {
        return true;
    }

    public boolean setupToolBars(ICoolBarManager coolBar) {
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.intel.debugger.ui.appearance.IAppearance#mapDialogKey(java.lang.String
     * )
     */
    public String mapDialogKey(String dialogKey) {
        return dialogKey;
    }

    /*
     * @see
     * com.intel.debugger.ui.appearance.IAppearance#changeState(int)
     */
    public boolean changeState(int stateId) {
        return true;
    }

}
