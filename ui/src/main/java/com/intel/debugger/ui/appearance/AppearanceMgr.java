package com.intel.debugger.ui.appearance;

import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Class implements all possible application appearances & controls.
 * 
 * NOTE: if someone modifies any UI parameters, implement it HERE !!! (as for now -
 * only menus, toolbars & actions availability - no more)
 * 
 */
public class AppearanceMgr {
    private IActionBarConfigurer _actionBarCfg = null;
    private IAppearance _appearance = null;
    /**
     * Set by the constructor. getInstance returns null until an AppearanceMgr is built, and
     * afterwards it returns the most recently built one.
     */
    static private AppearanceMgr _self = null;

    static public AppearanceMgr getInstance() {
        return _self;
    }

    public AppearanceMgr(IActionBarConfigurer actionBarCfg) {
        _actionBarCfg = actionBarCfg;
        _self = this;
    }

    // Set general operating mode (xtools, xdb, idb ...)
    public boolean applyAppearance(String xtool, String xvariant) {
        // A null tool gets the common appearance, and names are compared ignoring case. xvariant
        // is read only for IDB: MIDAPP and LRBAPP pick their variants and any other value picks
        // native. Unrecognized tools get AppearanceDetached, which leaves every action hidden.
        if (xtool == null) {
            _appearance = new AppearanceCommon();
        }
        else {
            if (xtool.equalsIgnoreCase("com.intel.debugger.xdb")) { //$NON-NLS-1$
                _appearance = new AppearanceXDB();
            }
            else {
                if (xtool.equalsIgnoreCase("com.intel.debugger.idb")) { //$NON-NLS-1$
                    if (xvariant.equalsIgnoreCase("MIDAPP")) { //$NON-NLS-1$
                        _appearance = new AppearanceIDB_MID();
                    }
                    else {
                        if (xvariant.equalsIgnoreCase("LRBAPP")) { //$NON-NLS-1$
                            _appearance = new AppearanceIDB_LRB();
                        }
                        else {
                            _appearance = new AppearanceIDB_NATIVE();
                        }
                    }
                }
                else {
                    _appearance = new AppearanceDetached();
                }
            }
        }
        // Each call builds a fresh appearance and reruns its setup, replacing the previous
        // appearance.
        _appearance.setupActions(_actionBarCfg);

        // apply result
        ICoolBarManager coolbar = _actionBarCfg.getCoolBarManager();
        IMenuManager menuBar = _actionBarCfg.getMenuManager();

        // Forced updates rebuild the cool bar and menus so the new visibility takes effect.
        coolbar.update(true);
        menuBar.updateAll(true);

        return true;
    }

    // Set current engine state appearance (detached, attached, stopped,
    // running)
    public boolean applyState(String state) {
        return true;
    }
}
