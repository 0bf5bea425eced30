/*
 * Configures the IDB variant chosen for the "LRBAPP" value in AppearanceMgr. Its setupActions
 * chains through AppearanceIDB and AppearanceCommon, so everything is hidden first and then the
 * common list, the IDB list and this list are shown in that order. The visible set is the union of
 * the three lists.
 */
package com.intel.debugger.ui.appearance;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements IDB for LRB appearance
 * 
 */
public class AppearanceIDB_LRB extends AppearanceIDB {
    /**
     * Adds connection actions, SIMD windows and OpenMP windows; several ids, such as ThreadWnd,
     * LoadExe and Attach, also occur in the IDB list or twice here and are just shown again.
     */
    private static String[] visibleActionLst = {
        // Locations
        "com.intel.debugger.ui.logicwnd.ThreadWnd", //$NON-NLS-1$

        "com.intel.debugger.ui.actions.Dbg.OpenSrcFile", //$NON-NLS-1$ 
        "com.intel.debugger.ui.actions.Dbg.OpenConnection", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.CloseConnection", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.LoadExe",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Attach",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Detach",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.NextInstruction",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Kill",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSignalDialog",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.RestartWithArguments",  //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.ThreadWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.SIMDWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.SIMDEvalWnd", //$NON-NLS-1$

        "com.intel.debugger.ui.actions.SerializeParallelRegions", //$NON-NLS-1$

        "com.intel.debugger.ui.logicwnd.OpenMPTaskWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPLockWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPTeamWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenMPExecEnvDialog", //$NON-NLS-1$
    };

    /**
     * Must follow super.setupActions so that the hide-all step runs before these ids are shown.
     */
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        return showActions(visibleActionLst, true);
    }

}
