/*
 * Configures the IDB appearance that AppearanceMgr picks when the variant is neither "MIDAPP" nor
 * "LRBAPP". After super.setupActions has hidden everything and shown the common and IDB lists,
 * this adds SIMD, OpenMP, data-sharing and thread-set actions plus the parallel toolbar.
 */
package com.intel.debugger.ui.appearance;

import com.intel.debugger.ui.ActionManager;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements IDB x86 appearance
 * 
 */
public class AppearanceIDB_NATIVE extends AppearanceIDB {
    /**
     * SIMDWnd is listed twice; the second occurrence is just passed to setVisible again.
     */
    private static String[] visibleActionLst = {
        "com.intel.debugger.ui.actions.Dbg.OpenCore", //$NON-NLS-1$

        "com.intel.debugger.ui.logicwnd.SIMDWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.SIMDEvalWnd", //$NON-NLS-1$

        "com.intel.debugger.ui.actions.activethreadset", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.SerializeParallelRegions", //$NON-NLS-1$

        "com.intel.debugger.ui.logicwnd.OpenMPTaskWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPLockWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPTeamWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenMPExecEnvDialog", //$NON-NLS-1$
        
        "com.intel.debugger.ui.actions.TDSDEnable", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.TDSDStopOnEvent", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.TDSDReset", //$NON-NLS-1$
        
        "com.intel.debugger.ui.actions.BreakOnReEntrantCall", //$NON-NLS-1$
        
        "com.intel.debugger.ui.logicwnd.DataSharingEventsWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd", //$NON-NLS-1$
        
        "com.intel.debugger.ui.logicwnd.SIMDWnd", //$NON-NLS-1$
        
        ActionManager.ID_SHOW_PARALLEL_TOOLBAR,
    };

    /**
     * Calling super first keeps the hide-all step ahead of every show, so these ids stay visible.
     */
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        return showActions(visibleActionLst, true);
    }

}
