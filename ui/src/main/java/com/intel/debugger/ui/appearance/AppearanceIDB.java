package com.intel.debugger.ui.appearance;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements common for IDB application family: IDB for IA32|64, IDB for LRB,
 * MIC ...
 * 
 */
public class AppearanceIDB extends AppearanceCommon {
    /**
     * IDB-family entries, shown after the common list; each IDB variant adds its own list on top
     * of this one.
     */
    private static String[] visibleActionLst = {
        // Global
        "com.intel.debugger.ui.actions.Dbg.OpenSrcFile", //$NON-NLS-1$ 
        "com.intel.debugger.ui.actions.Dbg.LoadExe",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Attach",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Detach",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.NextInstruction",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Kill",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSignalDialog",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.RestartWithArguments",  //$NON-NLS-1$

        // Locations
        "com.intel.debugger.ui.logicwnd.ThreadWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenLoadSessionDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenSaveSessionDialog", //$NON-NLS-1$
    };

    /**
     * Same ordering as the parent: super applies the hide-all and the common list before this list
     * is shown.
     */
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        return showActions(visibleActionLst, true);
    }

}
