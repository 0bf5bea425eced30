package com.intel.debugger.ui.appearance;

import com.intel.debugger.ui.ActionManager;

import org.eclipse.jface.action.IAction;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements XDB appearance
 * 
 */
public class AppearanceXDB extends AppearanceCommon {
    /**
     * XDB-only entries, including the user toolbar, shown after the common list.
     */
    private static String[] visibleActionLst = {
        // Global group
        "com.intel.debugger.ui.actions.Dbg.LoadData",  //$NON-NLS-1$

        // Stack group
        "com.intel.debugger.ui.actions.Dbg.Recapture",  //$NON-NLS-1$

        // XDB common
        "com.intel.debugger.ui.actions.Dbg.OpenShowPluginsDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenButtonsDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenMacrosDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenOptionsDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenRunWindowUpdateControlDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile", //$NON-NLS-1$

        ActionManager.ID_SHOW_USER_TOOLBAR,
    };

    // common setup
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        // XDB relabels the restart action as a target reset
        IAction action = ActionManager.getInstance().lookupAction("com.intel.debugger.ui.actions.Dbg.Restart");  //$NON-NLS-1$ 
        // The lookup follows super.setupActions, so the Restart action already shown by the common
        // list gets the XDB tooltip and label. The list below is shown afterwards.
        action.setToolTipText(Messages.AppearanceXDB_Reset_Target);
        action.setText(Messages.AppearanceXDB_restartTitle);

        return showActions(visibleActionLst, true);
    }

}
