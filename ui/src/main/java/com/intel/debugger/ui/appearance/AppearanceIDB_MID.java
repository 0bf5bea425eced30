/*
 * Shows the IDB lists plus connection and shared-library actions, for the "MIDAPP" value in
 * AppearanceMgr.
 */
package com.intel.debugger.ui.appearance;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements IDB for MID appearance
 * 
 */
public class AppearanceIDB_MID extends AppearanceIDB {
    /**
     * Shown last, after the common and IDB lists.
     */
    private static String[] visibleActionLst = {
        "com.intel.debugger.ui.actions.Dbg.OpenConnection", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.CloseConnection", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog", //$NON-NLS-1$
    };

    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        return showActions(visibleActionLst, true);
    }

}
