/*
 * Shows the actions and windows shared by every debugger family on top of the all-hidden state
 * from the base class. Its setupActions calls super first and then shows visibleActionLst, and
 * each subclass repeats that pattern, so every level adds its own ids to what the levels above
 * made visible. It also keeps an engine-state transition matrix of StateTransition objects, each
 * holding action ids to enable and disable for one pair of states. The matrix is built by
 * initTransitionMatrix.
 */
package com.intel.debugger.ui.appearance;

import com.intel.debugger.ui.ActionManager;

import java.util.ArrayList;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Implements common for AKA for all: XDB/IDB...
 * 
 */
public class AppearanceCommon extends AppearanceBase {
    /**
     * Window ids, action ids and ActionManager toolbar ids shown for all families; some ids occur
     * twice (for example CallstackWnd and OpenPrefs), and each occurrence is passed to setVisible
     * again.
     */
    private static final String[] visibleActionLst = {
        "com.intel.debugger.ui.logicwnd.CallstackWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.ConsoleIOWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.BreakpointWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.AssemblerWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.RegistersWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.LocalsWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.MemoryWnd", //$NON-NLS-1$

        // Global group
        "com.intel.debugger.ui.actions.Dbg.Exit",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenHelp",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenPrefs",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenProtocolFile", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.CloseProtocolFile", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenLogFile", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.CloseLogFile", //$NON-NLS-1$

        // Execution group
        "com.intel.debugger.ui.actions.Dbg.Run",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Step",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Next",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.RunUntil",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.StepInstruction",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.StepOut",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Stop",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.Restart", //$NON-NLS-1$

        // Stack group
        "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame",  //$NON-NLS-1$

        // Common
        "com.intel.debugger.ui.actions.Dbg.OpenAboutDialog", //$NON-NLS-1$ 
        "com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSetBreakpointDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.EnableBreakAll", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.DisableBreakAll", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.OpenSourceDirectoriesDialog", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.Dbg.ClearListIgnoredFiles", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.ModuleWnd", //$NON-NLS-1$

        // Locations
        "com.intel.debugger.ui.logicwnd.CallstackWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.BreakpointWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.AssemblerWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.RegistersWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.EvaluationWnd_0", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.EvaluationWnd_1", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.EvaluationWnd_2", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.EvaluationWnd_3", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.LocalsWnd", //$NON-NLS-1$
        "com.intel.debugger.ui.logicwnd.MemoryWnd", //$NON-NLS-1$

        // Common
        "com.intel.debugger.ui.actions.Dbg.OpenHelp",  //$NON-NLS-1$
        "com.intel.debugger.ui.actions.OpenPrefs",  //$NON-NLS-1$

        ActionManager.ID_SHOW_MAIN_TOOLBAR,
        ActionManager.ID_SHOW_BOOKMARK_TOOLBAR,
        ActionManager.ID_SHOW_DISPLAY_TOOLBAR,
        ActionManager.ID_SHOW_RUN_TOOLBAR,
        ActionManager.ID_SHOW_DEBUG_TOOLBAR,
        ActionManager.ID_SHOW_EVAL_TOOLBAR,

        "com.intel.debugger.ui.actions.breakincurrframe", //$NON-NLS-1$
        "com.intel.debugger.ui.actions.breakinframe", //$NON-NLS-1$
    };

    /**
     * Static, so one matrix is shared by all instances; each initTransitionMatrix call replaces it
     * with a new 5 by 5 array whose indices run from 0 to 4.
     */
    private static StateTransition[][] _stateTransitions;
    /**
     * An inner, non-static class, so each instance needs an enclosing AppearanceCommon, which
     * initTransitionMatrix supplies through this.
     */
    private class StateTransition {
        private ArrayList<String> _enableActions;
        private ArrayList<String> _disableActions;

        /**
         * Appends in array order; an ArrayList keeps duplicates, so adding an id twice lists it
         * twice.
         */
        public void addEnableActions(String[] en) {
            for (int i = 0; i < en.length; i++) {
                _enableActions.add(en[i]);
            }
        }
        public void addDisableActions(String[] dis) {
            for (int i = 0; i < dis.length; i++) {
                _disableActions.add(dis[i]);
            }
        }

        /**
         * Single-id form of addDisableActions.
         */
        public void addDisableAction(String dis) {
            _disableActions.add(dis);
        }

        public void addEnableAction(String en) {
            _enableActions.add(en);
        }
    }

    /**
     * Returns true in every case; it allocates MAX_STATE_ID by MAX_STATE_ID cells, all null at
     * first.
     */
    boolean initTransitionMatrix() {
        _stateTransitions = new StateTransition[EngineState.MAX_STATE_ID][EngineState.MAX_STATE_ID];

        // Only the UNKNOWN to DETACHED cell gets an object; every other cell stays null, so
        // callers must check for null.
        _stateTransitions[EngineState.UNKNOWN][EngineState.DETACHED] = new StateTransition();

        return true;
    }

    /**
     * Order matters: super hides everything and the base list would be hidden again if shown
     * first; the result is showActions', which is always true.
     */
    public boolean setupActions(IActionBarConfigurer actionCfg) {
        super.setupActions(actionCfg);

        return showActions(visibleActionLst, true);
    }

}
