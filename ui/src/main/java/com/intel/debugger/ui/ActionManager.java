package com.intel.debugger.ui;

import com.intel.debugger.ui.preferences.FlatPreferenceDialog;
import com.intel.debugger.ui.windows.DOMHelper;
import com.intel.debugger.ui.windows.DbgAction;
import com.intel.debugger.ui.windows.WindowBase;
import com.intel.debugger.ui.windows.WindowManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ActionManager implements IActionManager
{
	public static final String WNDID_MainFrameWnd = "com.intel.debugger.ui.logicwnd.MainFrmWnd_P" ; //$NON-NLS-1$
	public static final String Menu_Or_ToolBar_Contribution = "MenuOrToolBarContribution"; //$NON-NLS-1$

    private int currentAdded = 0;   
    // Define toolbar buttons
    //
    // General
    public final static String ID_OPEN_HELP                                   = "com.intel.debugger.ui.actions.Dbg.OpenHelp" ;            //$NON-NLS-1$
    public final static String ID_OPEN_SRC_FILE                               = "com.intel.debugger.ui.actions.Dbg.OpenSrcFile";          //$NON-NLS-1$
    
    // Devices
    public final static String ID_LOAD_DATA                                   = "com.intel.debugger.ui.actions.Dbg.LoadData" ;            //$NON-NLS-1$
   
    // File
    public final static String ID_OPEN_CONNECTION = "com.intel.debugger.ui.actions.Dbg.OpenConnection"; //$NON-NLS-1$
    public final static String ID_CLOSE_CONNECTION = "com.intel.debugger.ui.actions.Dbg.CloseConnection";//$NON-NLS-1$
    public final static String ID_LOAD_EXECUTABLE = "com.intel.debugger.ui.actions.Dbg.LoadExe";		 //$NON-NLS-1$
    public final static String ID_ATTACH = "com.intel.debugger.ui.actions.Dbg.Attach"; 			 //$NON-NLS-1$
    public final static String ID_DETACH = "com.intel.debugger.ui.actions.Dbg.Detach";			 //$NON-NLS-1$
    public final static String ID_OPEN_CORE                                   = "com.intel.debugger.ui.actions.Dbg.OpenCore";             //$NON-NLS-1$
    public final static String ID_EXECUTE_BATCH_FILE                          = "com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile";     //$NON-NLS-1$
    public final static String ID_EXECUTE_CMD_SCRIPT                          = "com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript";     //$NON-NLS-1$
    public final static String ID_OPEN_PROTOCOL_FILE                          = "com.intel.debugger.ui.actions.Dbg.OpenProtocolFile";     //$NON-NLS-1$
    public final static String ID_CLOSE_PROTOCOL_FILE                         = "com.intel.debugger.ui.actions.Dbg.CloseProtocolFile";    //$NON-NLS-1$
    public final static String ID_OPEN_LOG_FILE                               = "com.intel.debugger.ui.actions.Dbg.OpenLogFile";          //$NON-NLS-1$
    public final static String ID_CLOSE_LOG_FILE                              = "com.intel.debugger.ui.actions.Dbg.CloseLogFile";         //$NON-NLS-1$
    public final static String ID_EXIT                                        = "com.intel.debugger.ui.actions.Dbg.Exit";                 //$NON-NLS-1$
    
    // Run
    public final static String ID_RUN                                         = "com.intel.debugger.ui.actions.Dbg.Run" ;                 //$NON-NLS-1$
    public final static String ID_STEP_INTO                                   = "com.intel.debugger.ui.actions.Dbg.Step" ;                //$NON-NLS-1$
    public final static String ID_STEP_OVER                                   = "com.intel.debugger.ui.actions.Dbg.Next" ;                //$NON-NLS-1$
    public final static String ID_RUN_UNTIL                                   = "com.intel.debugger.ui.actions.Dbg.RunUntil";             //$NON-NLS-1$
    public final static String ID_STEP_INSTRUCTION                            = "com.intel.debugger.ui.actions.Dbg.StepInstruction";      //$NON-NLS-1$
    public final static String ID_NEXT_INSTRUCTION                            = "com.intel.debugger.ui.actions.Dbg.NextInstruction";      //$NON-NLS-1$
    public final static String ID_STEP_OUT                                    = "com.intel.debugger.ui.actions.Dbg.StepOut";              //$NON-NLS-1$
    public final static String ID_STOP                                        = "com.intel.debugger.ui.actions.Dbg.Stop";                 //$NON-NLS-1$
    public final static String ID_RECAPTURE                                   = "com.intel.debugger.ui.actions.Dbg.Recapture";            //$NON-NLS-1$
    public final static String ID_RESTART                                     = "com.intel.debugger.ui.actions.Dbg.Restart";              //$NON-NLS-1$
    public final static String ID_RESTART_ARGUMENTS                           = "com.intel.debugger.ui.actions.Dbg.RestartWithArguments";  //$NON-NLS-1$
    public final static String ID_KILL                                        = "com.intel.debugger.ui.actions.Dbg.Kill";                 //$NON-NLS-1$
    public final static String ID_SET_SCOPE_ONE_FRAME_UP                      = "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp";   //$NON-NLS-1$
    public final static String ID_SET_SCOPE_ONE_FRAME_DOWN                    = "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown"; //$NON-NLS-1$
    public final static String ID_SET_SCOPE_TO_CUR_FRAME                      = "com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame";   //$NON-NLS-1$

    // View
    public final static String ID_OPEN_ABOUT_DIALOG                           = "com.intel.debugger.ui.actions.Dbg.OpenAboutDialog";           //$NON-NLS-1$
    public final static String ID_OPEN_BUTTONS_DIALOG                         = "com.intel.debugger.ui.actions.Dbg.OpenButtonsDialog";         //$NON-NLS-1$
    public final static String ID_OPEN_MACROS_DIALOG                          = "com.intel.debugger.ui.actions.Dbg.OpenMacrosDialog";          //$NON-NLS-1$
    public final static String ID_STATE                                       = "com.intel.debugger.ui.actions.Dbg.State";                     //$NON-NLS-1$
    public final static String ID_OPEN_SHOW_PLUGINS_DIALOG                    = "com.intel.debugger.ui.actions.Dbg.OpenShowPluginsDialog";     //$NON-NLS-1$
    public final static String ID_OPEN_EVALUATE_DIALOG                        = "com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog";        //$NON-NLS-1$
    public final static String ID_OPEN_SET_BREAKPOINT_DIALOG                  = "com.intel.debugger.ui.actions.Dbg.OpenSetBreakpointDialog";   //$NON-NLS-1$
    public final static String ID_ENABLE_BREAKPOINT_ALL                       = "com.intel.debugger.ui.actions.Dbg.EnableBreakAll";            //$NON-NLS-1$
    public final static String ID_DISABLE_BREAKPOINT_ALL                      = "com.intel.debugger.ui.actions.Dbg.DisableBreakAll";           //$NON-NLS-1$
    public final static String ID_OPEN_SYMBOL_BROWSER_DIALOG                  = "com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog";   //$NON-NLS-1$
    public final static String ID_OPEN_SIGNAL_DIALOG                          = "com.intel.debugger.ui.actions.Dbg.OpenSignalDialog";          //$NON-NLS-1$
    public final static String ID_OPEN_FILL_MEMORY_DIALOG                     = "com.intel.debugger.ui.actions.Dbg.OpenFillMemoryDialog";      //$NON-NLS-1$
    public final static String ID_OPEN_SEARCH_MEMORY_DIALOG                   = "com.intel.debugger.ui.actions.Dbg.OpenSearchMemoryDialog";    //$NON-NLS-1$
    public final static String ID_OPEN_REPLACE_MEMORY_DIALOG                  = "com.intel.debugger.ui.actions.Dbg.OpenReplaceMemoryDialog";   //$NON-NLS-1$
    public final static String ID_OPEN_BLOCK_COPY_DIALOG                      = "com.intel.debugger.ui.actions.Dbg.OpenBlockCopyDialog";       //$NON-NLS-1$
    public final static String ID_OPEN_BLOCK_COMPARE_DIALOG                   = "com.intel.debugger.ui.actions.Dbg.OpenBlockCompareDialog";    //$NON-NLS-1$
    public final static String ID_OPEN_OPTIONS_DIALOG                         = "com.intel.debugger.ui.actions.Dbg.OpenOptionsDialog";         //$NON-NLS-1$
    public final static String ID_OPEN_SOURCE_DIRECTORIES_DIALOG              = "com.intel.debugger.ui.actions.Dbg.OpenSourceDirectoriesDialog";  //$NON-NLS-1$
    public final static String ID_OPEN_SHARED_LIBS_DIALOG                     = "com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog";  //$NON-NLS-1$

    public final static String ID_OPEN_RUN_WINDOW_UPDATE_CONTROL_DIALOG       = "com.intel.debugger.ui.actions.Dbg.OpenRunWindowUpdateControlDialog";  //$NON-NLS-1$
    public final static String ID_CLEAR_LIST_IGNORED_FILES                    = "com.intel.debugger.ui.actions.Dbg.ClearListIgnoredFiles"; //$NON-NLS-1$

    public final static String ID_OPEN_GUI_PREFS                              = "com.intel.debugger.ui.actions.OpenPrefs";
    
    public final static String ID_OPEN_MODULE_LIST_WINDOW                     = "com.intel.debugger.ui.logicwnd.ModuleWnd" ;               //$NON-NLS-1$
    public final static String ID_OPEN_THREAD_LIST_WINDOW                     = "com.intel.debugger.ui.logicwnd.ThreadWnd" ;               //$NON-NLS-1$
    public final static String ID_OPEN_CALLSTACK_WINDOW                       = "com.intel.debugger.ui.logicwnd.CallstackWnd" ;            //$NON-NLS-1$
    public final static String ID_OPEN_BREAKPOINTS_WINDOW                     = "com.intel.debugger.ui.logicwnd.BreakpointWnd" ;           //$NON-NLS-1$
    public final static String ID_OPEN_ASSEMBLER_WINDOW                       = "com.intel.debugger.ui.logicwnd.AssemblerWnd" ;            //$NON-NLS-1$
    public final static String ID_OPEN_CONSOLE_WINDOW                         = "com.intel.debugger.ui.logicwnd.ConsoleIOWnd" ;            //$NON-NLS-1$
    public final static String ID_OPEN_REGISTERS_WINDOW                       = "com.intel.debugger.ui.logicwnd.RegistersWnd" ;            //$NON-NLS-1$
    public final static String ID_OPEN_EVALUATIONN_WINDOW0                    = "com.intel.debugger.ui.logicwnd.EvaluationWnd_0" ;         //$NON-NLS-1$
    public final static String ID_OPEN_EVALUATIONN_WINDOW1                    = "com.intel.debugger.ui.logicwnd.EvaluationWnd_1" ;         //$NON-NLS-1$
    public final static String ID_OPEN_EVALUATIONN_WINDOW2                    = "com.intel.debugger.ui.logicwnd.EvaluationWnd_2" ;         //$NON-NLS-1$
    public final static String ID_OPEN_EVALUATIONN_WINDOW3                    = "com.intel.debugger.ui.logicwnd.EvaluationWnd_3" ;         //$NON-NLS-1$
    public final static String ID_OPEN_LOCAL_VARIABLES_WINDOW                 = "com.intel.debugger.ui.logicwnd.LocalsWnd" ;               //$NON-NLS-1$
    public final static String ID_OPEN_MEMORY_WINDOW                          = "com.intel.debugger.ui.logicwnd.MemoryWnd" ;               //$NON-NLS-1$
    public final static String ID_OPEN_DATASHARINGEVENTS_WINDOW               = "com.intel.debugger.ui.logicwnd.DataSharingEventsWnd";     //$NON-NLS-1$
    public final static String ID_OPEN_DATASHARINGFILTERS_WINDOW              = "com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd";     //$NON-NLS-1$

    // Misc
    public final static String ID_SHUTDOWN_RCP                                = "com.intel.debugger.ui.actions.Dbg.ShutDownRCP" ;          //$NON-NLS-1$

    public final static String ID_OPEN_SAVE_SESSION_DIALOG                    = "com.intel.debugger.ui.actions.OpenSaveSessionDialog" ;          //$NON-NLS-1$
    public final static String ID_OPEN_LOAD_SESSION_DIALOG                    = "com.intel.debugger.ui.actions.OpenLoadSessionDialog" ;          //$NON-NLS-1$
    
    public final static String ID_OPEN_SIMD_WINDOW = "com.intel.debugger.ui.logicwnd.SIMDWnd";    //$NON-NLS-1$
    
    public final static String ID_OPEN_OMP_TASK_WINDOW                        = "com.intel.debugger.ui.logicwnd.OpenMPTaskWnd" ;                 //$NON-NLS-1$
    public final static String ID_OPEN_OMP_BARRIER_WINDOW                     = "com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd" ;              //$NON-NLS-1$
    public final static String ID_OPEN_OMP_TASKWAIT_WINDOW                    = "com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd" ;             //$NON-NLS-1$
    public final static String ID_OPEN_OMP_LOCK_WINDOW                        = "com.intel.debugger.ui.logicwnd.OpenMPLockWnd" ;                 //$NON-NLS-1$
    public final static String ID_OPEN_OMP_TEAM_WINDOW                        = "com.intel.debugger.ui.logicwnd.OpenMPTeamWnd" ;                //$NON-NLS-1$
    public final static String ID_OPEN_OMP_SPAWN_WINDOW                       = "com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd" ;               //$NON-NLS-1$

    public final static String ID_OPEN_OMP_EXECENV_DIALOG = "com.intel.debugger.ui.actions.OpenMPExecEnvDialog";   //$NON-NLS-1$  
    public final static String ID_OMP_SERIALIZE_PAR_REGIONS = "com.intel.debugger.ui.actions.SerializeParallelRegions";   //$NON-NLS-1$  
    public final static String ID_ACTIVE_THREAD_SET = "com.intel.debugger.ui.actions.activethreadset";  //$NON-NLS-1$  
    public final static String ID_BREAK_IN_CURR_FRAME = "com.intel.debugger.ui.actions.breakincurrframe";  //$NON-NLS-1$  
    public final static String ID_BREAK_IN_FRAME = "com.intel.debugger.ui.actions.breakinframe";  //$NON-NLS-1$  
    public final static String ID_OPEN_SIMD_EVAL_WINDOW = "com.intel.debugger.ui.logicwnd.SIMDEvalWnd";	//$NON-NLS-1$

    public final static String ID_TDSD_ENABLE = "com.intel.debugger.ui.actions.TDSDEnable"; //$NON-NLS-1$
    public final static String ID_TDSD_STOP_ON_EVENT = "com.intel.debugger.ui.actions.TDSDStopOnEvent"; //$NON-NLS-1$
    public final static String ID_TDSD_RESET = "com.intel.debugger.ui.actions.TDSDReset"; //$NON-NLS-1$
    public final static String ID_BREAK_ON_REENTRANT_CALL = "com.intel.debugger.ui.actions.BreakOnReEntrantCall"; //$NON-NLS-1$

    public static String ID_SHOW_MAIN_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_main";  //$NON-NLS-1$
    public static String ID_SHOW_BOOKMARK_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_bookmark"; //$NON-NLS-1$
    public static String ID_SHOW_DISPLAY_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_display"; //$NON-NLS-1$
    public static String ID_SHOW_RUN_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_run"; //$NON-NLS-1$
    public static String ID_SHOW_USER_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_user"; //$NON-NLS-1$
    public static String ID_SHOW_DEBUG_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_debug"; //$NON-NLS-1$
    public static String ID_SHOW_PARALLEL_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_parallel"; //$NON-NLS-1$
    public static String ID_SHOW_EVAL_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_eval"; //$NON-NLS-1$
        
    private RcpActionBarAdvisor _actionBarAdvisor;
    /**
     * Null until makeActions runs, and every lookup method here requires it.
     */
    private HashMap<String, ActionWithContributions> _actionMap;
    private static ActionManager _self = null;
    
    // Array with actions defined as: Action ID; visible string; tooltip; icon and additional information
    // List terminates with a row of nulls
    //
    private final static String[][] _simpleActionList = 
    {
         // Devices
        { ID_LOAD_DATA                                , Messages.ActionManager_loadData, Messages.ActionManager_loadDataDesc, "icons/load_data.gif", ActionStyles.UNSPECIFIED.name() }, //$NON-NLS-1$
       
        { ID_OPEN_CONNECTION                          , Messages.ActionManager_Connect, Messages.ActionManager_Connect, "icons/connect.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_CLOSE_CONNECTION                         , Messages.ActionManager_Disconnect, Messages.ActionManager_Disconnect, "icons/disconnect.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_LOAD_EXECUTABLE                          , Messages.ActionManager_openExecutable, Messages.ActionManager_openExecutableDesc, "icons/load_data.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_ATTACH                                   , Messages.ActionManager_attach, Messages.ActionManager_attachDesc, "icons/attach.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_DETACH                                   , Messages.ActionManager_detach, Messages.ActionManager_detachDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_CORE                                , Messages.ActionManager_openCore, Messages.ActionManager_openCoreDesc, "icons/load_core.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        { ID_EXECUTE_BATCH_FILE                       , Messages.Common_ExecComDFile, Messages.Common_ExecComDFileDesc, "icons/execute_batch_file.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_EXECUTE_CMD_SCRIPT                       , Messages.Common_ExecComDFile, Messages.Common_ExecComDFileDesc, "icons/execute_batch_file.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        { ID_OPEN_PROTOCOL_FILE                       , Messages.ActionManager_openProtocolFile, Messages.ActionManager_openProtocolFileDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_CLOSE_PROTOCOL_FILE                      , Messages.ActionManager_closeProtocolFile, Messages.ActionManager_closeProtocolFileDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        { ID_OPEN_LOG_FILE                            , Messages.ActionManager_openLogFile, Messages.ActionManager_openLogFileDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_CLOSE_LOG_FILE                           , Messages.ActionManager_closeLogFile, Messages.ActionManager_closeLogFileDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        // Run
        { ID_RUN                                      , Messages.ActionManager_run, Messages.ActionManager_runDesc, "icons/run.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STEP_INTO                                , Messages.ActionManager_stepInto, Messages.ActionManager_stepIntoDesc, "icons/step_into.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STEP_OVER                                , Messages.ActionManager_stepOver, Messages.ActionManager_stepOverDesc, "icons/step_over.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_RUN_UNTIL                                , Messages.ActionManager_runUntil, Messages.ActionManager_runUntilDesc, "icons/run_until.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STEP_INSTRUCTION                         , Messages.ActionManager_stepInstruction, Messages.ActionManager_stepInstructionDesc, "icons/step_instruction.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_NEXT_INSTRUCTION                         , Messages.ActionManager_nextInstruction, Messages.ActionManager_nextInstructionDesc, "icons/next_instruction.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STEP_OUT                                 , Messages.ActionManager_runUntilCaller, Messages.ActionManager_runUnteilCallerDesc, "icons/step_out.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STOP                                     , Messages.ActionManager_stop, Messages.ActionManager_stopDesc, "icons/stop.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_SUSPEND                                  , Messages.ActionManager_suspend, Messages.ActionManager_suspendDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_INTERRUPT                                , Messages.ActionManager_interrupt, Messages.ActionManager_interruptDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_RECAPTURE                                , Messages.ActionManager_recapture, Messages.ActionManager_recaptureDesc, "icons/recapture_target.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_RESTART                                  , Messages.ActionManager_runOrRerun, Messages.ActionManager_restartDesc, "icons/restart.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_RESTART_ARGUMENTS                        , Messages.ActionManager_restartArguments, Messages.ActionManager_restartArgumentsDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_KILL                                     , Messages.ActionManager_kill, Messages.ActionManager_killDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_SET_SCOPE_ONE_FRAME_UP                   , Messages.ActionManager_setScopeOneFrameUp, Messages.ActionManager_setScopeOneFrameUpDesc, "icons/set_scope_one_frame_up.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_SET_SCOPE_ONE_FRAME_DOWN                 , Messages.ActionManager_setScopeOneFrameDown, Messages.ActionManager_setScopeOneFrameDownDesc, "icons/set_scope_one_frame_down.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_SET_SCOPE_TO_CUR_FRAME                   , Messages.ActionManager_setScopetoCurFrame, Messages.ActionManager_setScopetoCurFrameDesc, "icons/linemark_pc16x16.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        // View
        { ID_OPEN_ABOUT_DIALOG                        , Messages.ActionManager_openAboutDialog, Messages.ActionManager_openAboutDialogDesc, "icons/about_dialog.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_BUTTONS_DIALOG                      , Messages.ActionManager_openButtonsDialog, Messages.ActionManager_openButtonsDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$   
        { ID_OPEN_MACROS_DIALOG                       , Messages.ActionManager_openMacrosDialog, Messages.ActionManager_openMacrosDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_STATE                                    , Messages.ActionManager_state, Messages.ActionManager_stateDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SHOW_PLUGINS_DIALOG                 , Messages.ActionManager_openShowPluginsDialog, Messages.ActionManager_openShowPluginsDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_EVALUATE_DIALOG                     , Messages.ActionManager_openEvaluateDialog, Messages.ActionManager_openEvaluateDialogDesc, "icons/evaluate.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SET_BREAKPOINT_DIALOG               , Messages.ActionManager_openSetBreakpointDialog, Messages.ActionManager_openSetBreakpointDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_ENABLE_BREAKPOINT_ALL                    , Messages.ActionManager_enableBreakpointAll, Messages.ActionManager_enableBreakpointAllDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_DISABLE_BREAKPOINT_ALL                   , Messages.ActionManager_disableBreakpointAll, Messages.ActionManager_disableBreakpointAllDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_DELETE_BREAKPOINT_ALL                    , Messages.ActionManager_deleteBreakpointAll, Messages.ActionManager_deleteBreakpointAllDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SYMBOL_BROWSER_DIALOG               , Messages.ActionManager_openSymbolBrowserDialog, Messages.ActionManager_openSymbolBrowserDialogDesc, "icons/symbol_browser.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SIGNAL_DIALOG                       , Messages.ActionManager_openSignalDialog, Messages.ActionManager_openSignalDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_FILL_MEMORY_DIALOG                  , Messages.ActionManager_openFillMemoryDialog, Messages.ActionManager_openFillMemoryDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SEARCH_MEMORY_DIALOG                , Messages.ActionManager_openSearchMemoryDialog, Messages.ActionManager_openSearchMemoryDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_REPLACE_MEMORY_DIALOG               , Messages.ActionManager_openReplaceMemoryDialog, Messages.ActionManager_openReplaceMemoryDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_BLOCK_COPY_DIALOG                   , Messages.ActionManager_openBlockCopyDialog, Messages.ActionManager_openBlockCopyDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_BLOCK_COMPARE_DIALOG                , Messages.ActionManager_openBlockCompareDialog, Messages.ActionManager_openBlockCompareDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_OPTIONS_DIALOG                      , Messages.ActionManager_openOptionsDialog, Messages.ActionManager_openOptionsDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SOURCE_DIRECTORIES_DIALOG           , Messages.ActionManager_openSourceDirectoriesDialog, Messages.ActionManager_openSourceDirectoriesDialogDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SHARED_LIBS_DIALOG                  , Messages.ActionManager_SharedLibrarySettings, Messages.ActionManager_ConfigureSharedLibrarySettings, null,  ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_RUN_WINDOW_UPDATE_CONTROL_DIALOG    , Messages.ActionManager_openRunWindowUpdateControlDialog, Messages.ActionManager_openRunWindowUpdateControlDialogDesc, null,  ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_CLEAR_LIST_IGNORED_FILES                 , Messages.ActionManager_clearListIgnoredFiles, Messages.ActionManager_clearListIgnoredFilesDesc, null,  ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SRC_FILE                            , Messages.ActionManager_openSrcFile, Messages.ActionManager_openSrcFileDesc, "icons/open_file.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_EXIT                                     , Messages.Common_Exit, Messages.ActionManager_exitDesc, null, ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$

        { ID_OPEN_LOAD_SESSION_DIALOG                 , Messages.ActionManager_loadSession, Messages.ActionManager_loadSavedSession, "icons/open_session.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_OPEN_SAVE_SESSION_DIALOG                 , Messages.ActionManager_saveSession, Messages.ActionManager_saveCurrentSession, "icons/save_session.gif", ActionStyles.UNSPECIFIED.name() },   //$NON-NLS-1$
        { ID_ACTIVE_THREAD_SET                        , "", "", null, ActionStyles.UNSPECIFIED.name() },    //$NON-NLS-1$
        { ID_BREAK_IN_CURR_FRAME                      , "", "", null, ActionStyles.UNSPECIFIED.name() },    //$NON-NLS-1$
        { ID_BREAK_IN_FRAME                           , "", "", null, ActionStyles.UNSPECIFIED.name() },    //$NON-NLS-1$
        { ID_OPEN_OMP_EXECENV_DIALOG                  , Messages.ActionManager_openOMPExecEnvDialog, Messages.ActionManager_openOMPExecEnvDialogDesc, "icons/omp_config.gif", ActionStyles.UNSPECIFIED.name() }, //$NON-NLS-1$ 
        { ID_OMP_SERIALIZE_PAR_REGIONS                , Messages.ActionManager_OMPSerializeParRegions, Messages.ActionManager_OMPSerializeParRegions, "icons/omp_serialize.gif", ActionStyles.CHECK_BOX.name() }, //$NON-NLS-1$
        { ID_TDSD_ENABLE, Messages.ActionManager_TDSDEnable,
          Messages.ActionManager_TDSDEnable, "icons/DataSharingEnable.gif", ActionStyles.CHECK_BOX.name() }, //$NON-NLS-1$
        { ID_TDSD_STOP_ON_EVENT, Messages.ActionManager_TDSDBreakOnEvent,
          Messages.ActionManager_TDSDBreakOnEvent, "icons/DataSharingStop.gif", ActionStyles.CHECK_BOX.name() }, //$NON-NLS-1$
        { ID_TDSD_RESET, Messages.ActionManager_TDSDReset,
          Messages.ActionManager_TDSDReset, "icons/DataSharingReset.gif", ActionStyles.UNSPECIFIED.name() }, //$NON-NLS-1$
        { ID_BREAK_ON_REENTRANT_CALL, Messages.ActionManager_BreakOnReentrantCall,
          Messages.ActionManager_BreakOnReentrantCall, "icons/DataSharingBreakOnReentrant.gif",  //$NON-NLS-1$
          ActionStyles.CHECK_BOX.name() },
        {  null,                                      null,                                   null ,                  null,                  null } //$NON-NLS-1$
    } ;

    // Array with button actions (that set open a window) defined as: action ID; visible string; tooltip; icon; additional information
    // List terminates with{ null, null,null },
    private final static String[][] _openWndActionList = 
    {
        { ID_OPEN_CONSOLE_WINDOW            , Messages.ActionManager_openConsoleWindow, "org.eclipse.ui.console:/icons/full/cview16/console_view.gif"} , //$NON-NLS-1$
        { ID_OPEN_MODULE_LIST_WINDOW        , Messages.ActionManager_openModuleListWindow, "icons/view_module.gif"} , //$NON-NLS-1$
        { ID_OPEN_THREAD_LIST_WINDOW        , Messages.ActionManager_openthreadListWindow, "icons/thread_list.gif"} , //$NON-NLS-1$
        { ID_OPEN_CALLSTACK_WINDOW          , Messages.ActionManager_openCallstackWindow, "icons/view_callstack.gif"} , //$NON-NLS-1$
        { ID_OPEN_BREAKPOINTS_WINDOW        , Messages.ActionManager_openBreackpointsWindow, "icons/view_breakpoint.gif"} , //$NON-NLS-1$
        { ID_OPEN_ASSEMBLER_WINDOW          , Messages.ActionManager_openAssemblerWindow, "icons/view_assembler.gif"} , //$NON-NLS-1$
        { ID_OPEN_REGISTERS_WINDOW          , Messages.ActionManager_openRegistersWindow, "icons/view_registers.gif"} , //$NON-NLS-1$
        { ID_OPEN_EVALUATIONN_WINDOW0       , Messages.ActionManager_openEvaluationWindow0, "icons/view_eval.gif"} , //$NON-NLS-1$
        { ID_OPEN_EVALUATIONN_WINDOW1       , Messages.ActionManager_openEvaluationWindow1, "icons/view_eval.gif"} , //$NON-NLS-1$
        { ID_OPEN_EVALUATIONN_WINDOW2       , Messages.ActionManager_openEvaluationWindow2, "icons/view_eval.gif"} , //$NON-NLS-1$
        { ID_OPEN_EVALUATIONN_WINDOW3       , Messages.ActionManager_openEvaluationWindow3, "icons/view_eval.gif"} , //$NON-NLS-1$
        { ID_OPEN_LOCAL_VARIABLES_WINDOW    , Messages.ActionManager_openLocalVariablesWindow, "icons/view_local.gif"} , //$NON-NLS-1$
        { ID_OPEN_MEMORY_WINDOW             , Messages.ActionManager_createNewMemoryWindow, "icons/view_memory.gif"} , //$NON-NLS-1$
        
        // Data Sharing windows
        { ID_OPEN_DATASHARINGEVENTS_WINDOW     , Messages.ActionManager_openDataSharingEventsWindow, "icons/DataSharingEventWindow.gif"} , //$NON-NLS-1$
        { ID_OPEN_DATASHARINGFILTERS_WINDOW     , Messages.ActionManager_openDataSharingFiltersWindow, "icons/DataSharingFiltersWindow.gif"} , //$NON-NLS-1$
        
        // SIMD windows
        { ID_OPEN_SIMD_WINDOW                          , Messages.ActionManager_openSIMDWindow, "icons/view_simdregisters.gif"} , //$NON-NLS-1$
        
        { ID_OPEN_OMP_TASK_WINDOW          , Messages.ActionManager_openOMPTaskWindow, "icons/omp_tasks.gif"} , //$NON-NLS-1$
        { ID_OPEN_OMP_BARRIER_WINDOW       , Messages.ActionManager_openOMPBarrierWindow, "icons/omp_barrier.gif"} , //$NON-NLS-1$
        { ID_OPEN_OMP_TASKWAIT_WINDOW      , Messages.ActionManager_openOMPTaskwaitWindow, "icons/omp_task_wait.gif"} , //$NON-NLS-1$
        { ID_OPEN_OMP_LOCK_WINDOW          , Messages.ActionManager_openOMPLockWindow, "icons/omp_locks.gif"} , //$NON-NLS-1$
        { ID_OPEN_OMP_TEAM_WINDOW          , Messages.ActionManager_openOMPTeamWindow, "icons/omp_teams.gif"} , //$NON-NLS-1$
        { ID_OPEN_OMP_SPAWN_WINDOW         , Messages.ActionManager_openOMPSpawnWindow, "icons/omp_task_spawn_tree.gif"} , //$NON-NLS-1$

        { ID_OPEN_SIMD_EVAL_WINDOW      , Messages.ActionManager_openSIMDEvalWindow, "icons/view_simdevals.gif"} , //$NON-NLS-1$
        
        { null,                                     null,                                   null } 
    } ;
    
    /**
     * ActionStyles defines which style an action should be rendered in.
     */
    public enum ActionStyles
    {
        /**
         * Constant names are stored as strings in the last column of _simpleActionList and read
         * back with valueOf, so renaming one breaks that table at start-up.
         */
        UNSPECIFIED   (IAction.AS_UNSPECIFIED),
        PUSH_BUTTON   (IAction.AS_PUSH_BUTTON),      // The action is represented by a standard push button.
        CHECK_BOX     (IAction.AS_CHECK_BOX),        // This action will be renderd as a checkbox.
        DROP_DOWN_MENU(IAction.AS_DROP_DOWN_MENU),   // This action will be renderd as a DROP_DOWN_MENU.
        RADIO_BUTTON  (IAction.AS_RADIO_BUTTON);     // This action will be renderd as radio button

       private int _asActionStyle = 0;
          
       private ActionStyles(int style)
       {
          _asActionStyle = style;
       }

       /**
        * This will get the style of an 'ActionStyles' enum element.
        */
       public int getStyle()
       {
          return _asActionStyle;
        }
    }

   /**
    * class ActionTypes
    * 
    * this class keeps track of the type of action that was created.
    * we categorizes the type of base control on which this action was created
    * so we can provide an easy way to get the type of control 
    * from an action.
    */   
    public class ActionTypes 
    {
		/**
		 * getType returns 0, the value of ICON, for MenuOrToolBarContributionItem. The other
		 * contribution items here return -1, which matches none of these constants.
		 */
		public static final int ICON = 0;
        public static final int BUTTON = 1;
        public static final int COMBOBOX = 2;
        public static final int RADIOBUTTON = 3;
        public static final int CHECKBOX = 4;
        public static final int DROPDOWN = 5;
        public static final int LABEL = 6;
        public static final int TEXT = 7;

    }
        
    public RcpActionBarAdvisor getApplicationActionBarAdvisor()
    {
        return this._actionBarAdvisor;
    }
 
    /** Get an instance of the Action Manager
     * @return The manager 
     */
    public static ActionManager getInstance()
    {
        // Holds the most recently constructed manager. The assert fires only when assertions are
        // enabled; otherwise null is returned before any ActionManager exists.
        assert ( _self != null );
        return _self;
    }
        
    public ActionManager(RcpActionBarAdvisor actionBarAdvisor)
    {
        _actionBarAdvisor = actionBarAdvisor;
        // Each construction replaces the shared instance returned by getInstance.
        _self = this;  
    }
    
    /** Run an action as if the user selected it
     * @param ActionID The id of the action
     */
    public void run(String ActionID)
    {
        // Unknown IDs do nothing.
        IAction action = lookupAction(ActionID);
        if (action != null)
        {
        	action.run();
        }
    }
    
    /**
     * Builds every action and then disables them all. disableAll has to come second because it
     * walks the map that initActionMap creates. The value returned is the one from disableAll.
     */
    public boolean makeActions( IWorkbenchWindow window )
    {
        boolean result = initActionMap(window);
        result = disableAll(); 

        return result;
    }
            
    /** Disable AddIn all actions in the toolbar
     * @return always true
     * 
     */
    public boolean disableAll()
    {
        // Only the IAction is disabled. The wrapper's enabled flag and its contributions keep
        // their values, so isEnabled on a wrapper can still read true.
        for ( ActionWithContributions contributionSet : _actionMap.values() )
        {
            // update the contributorSet but, do not concurrently modify
            // the hash map.
            contributionSet.getAction().setEnabled( false );
        }

        return true;
    }

    /** Hide all contributions in the toolbar
     * @return always true
     * 
     */
    public boolean hideAll()
    {
    	// update the contributorSet but, do not concurrently modify
    	// the hash map.
        for ( String key : _actionMap.keySet() )
        {
        	// setVisible changes only the wrapper and its contributions, not the map, so calling
        	// it while iterating the key set is allowed.
        	setVisible(key, false);
        }

        return true;
    }

    /** Show a specific contribution in the toolbar
     * @param ActionID The action of the contribution to show
     * @param visible show (true), hide (false)
     * 
     * @return true if found false otherwise
     */
    public boolean setVisible( String ActionID, boolean visible)
    {
    	ActionWithContributions ac = _actionMap.get(ActionID);
    	
    	if(ac != null){
    		ac.setVisible(visible);
    		return true;
    	} 
    	    	
    	return false;
    }
    
    /** Enable a specific action in the toolbar
     * @param ActionID The Action to enable
     * @param enable yes (true) or no (false)
     * 
     * @return true if found false otherwise
     */
    public boolean setEnabled( String ActionID, boolean enable)
    {
        ActionWithContributions ac = _actionMap.get(ActionID);

        if ( ac != null )
        {
            // If enabling the contribution, make sure it is visible
            ac.setEnabled(enable);
            // Enabling also shows the contributions; disabling leaves visibility unchanged.
            if (enable) {
            	ac.setVisible(enable);
            }
            return true;
        }

        return false;
    }

    /** This sets the state of the checkbox associated with an action.  This action should only be 
     * called on check items, but calling it on other types of action will not
     * cause any harm.
     * @param ActionID - the ID of the action who's checkbox state is being set.
     * @param checked - indicates if the item should be checked (true) or not checked (false).
     * 
     */
    public boolean setChecked( String ActionID, boolean checked )
    {
    	ActionWithContributions ac = _actionMap.get(ActionID);

        if ( ac != null )
        {
        	ac.setChecked(checked);
            return true;
        }

        return false;
    }

    /**  Change the label on an action .
     * @param ActionID The id of the action to change the text on
     * @param text The string to set the contribution text to
     * 
     * @return true action was found, false otherwise
     */
    public boolean setText( String ActionID, String text )
    {
        ActionWithContributions ac = _actionMap.get(ActionID);

        if ( ac != null )
        {
            // Changes the shared action, so every contribution of it carries the new label.
            ac.getAction().setText(text);
            return true;
        }

        return false;
    }

    /** Show a set of contributions in the toolbar
     * @param ActionIDs The actions associated with the contributions to show
     * @param visible yes (true) or no (false)
     * 
     * @return always true
     */
    public boolean setVisible( String[] ActionIDs, boolean visible)
    {
        boolean result = true;
        int i = 0;
        
        // Unknown IDs are skipped silently, and the result is true regardless.
        while(i < ActionIDs.length) {
        	setVisible( ActionIDs[i], visible);
        	i++;
        }
        
        return result;
    }
       
    /** flush the changes to the toolbar
     * 
     * @return always true 
     */
    public boolean updateBars()
    {
    	ICoolBarManager coolBarMgr = _actionBarAdvisor.getActionBarConfigurer().getCoolBarManager();
    	IMenuManager menuMgr = _actionBarAdvisor.getActionBarConfigurer().getMenuManager();
    	
    	// Forces the cool bar to update even if nothing is marked dirty, and each of its toolbars,
    	// which the cool bar's update leaves alone when only one of their items changed.
    	coolBarMgr.update(true);
    	for (IContributionItem item : coolBarMgr.getItems()) {
    		if (item instanceof org.eclipse.jface.action.ToolBarContributionItem) {
    			((org.eclipse.jface.action.ToolBarContributionItem) item).getToolBarManager().update(true);
    		}
    	}
        menuMgr.updateAll( true );

        // For MENU BAR updates we must call UPDATEALL to propagate them
        // down the Menu/SubMenu/Toolbar hierarchy of contributions.
    	
        return true;
    }
    
    /**  Search for an IAction based off of the its identifier
     * @param ActionID The id of the IAction to fetch
     * 
     * @return the action, null if not found
     */
    public IAction lookupAction( String ActionID )
    {
    	IAction action = null;
    	ActionWithContributions ac = _actionMap.get(ActionID);
    	if (ac != null) {
        	action = ac.getAction();
    	}
        return action;
    }
    
    /**
     * Returns the wrapper's own list, not a copy, so changing it changes the wrapper's
     * contributions. Returns null for an unknown ID.
     */
    public ArrayList<IActionContributionItem> getContributions( String ActionID )
    {
    	ArrayList<IActionContributionItem> actionContributions = null;
    	ActionWithContributions ac = _actionMap.get(ActionID);
    	if (ac != null) {
    		actionContributions = ac.getContributions();
    	}
        return actionContributions;
    }

    public IActionContributionItem createContribution( String ActionID ) 
    {
    	return createContribution(ActionID, null, 0);
    }
    
    public IActionContributionItem createContribution( String ActionID, String ContributionID ) 
    {
    	return createContribution(ActionID, ContributionID, 0);
    }
    
    /**
     * Constructing the ShowToolBarAction registers it in the map under ID and adds its entry to
     * the Toolbars submenu. Only the resulting SmartToolBar is returned.
     */
    public SmartToolBar createSmartToolbarContribution( String ContributionTxt, String ID, 
    		IActionBarConfigurer actionBarConfigurer,
            ToolBarManager toolBarMgr) 
    {    	   	    	    			
		 ShowToolBarAction show = new ShowToolBarAction(
				 ContributionTxt,
				 ID,
				 toolBarMgr,
				 actionBarConfigurer);
		 
		 return show.getSmartToolBar();
    }

    public SmartToolBar createSmartToolbarContribution( String ContributionTxt, String ID, boolean what_ever,
    		IActionBarConfigurer actionBarConfigurer,
            ToolBarManager toolBarMgr) 
    {
    	return createSmartToolbarContribution(ContributionTxt, ID, actionBarConfigurer, toolBarMgr);
    }
    
    /**
     * For an unknown action ID this returns false and keeps nothing.
     */
    public boolean addContribution( String actionID, IActionContributionItem contribution)
    {
    	boolean result = false ;
    	ActionWithContributions ac = _actionMap.get(actionID);
    	if (ac != null) {
    		ac.addContribution(contribution);
    		result = true;
    	}
    	return result;
    }
    
    public boolean removeContribution( String actionID, String ID, String windowID )
    {
    	boolean result = false;
    	ActionWithContributions ac = _actionMap.get(actionID);
    	if (ac != null) {
    		ac.removeContribution(ID,windowID);
    		result = true;
    	}
    	return result;
    }
    
    /**
     * The map entry is found through the item's getActionId, and the item is disposed once an
     * entry is found. If no entry matches, the item is left undisposed.
     */
    public boolean removeContribution( IActionContributionItem menuItem )
    {
    	boolean result = false;
    	ActionWithContributions ac = _actionMap.get(menuItem.getActionId());
    	if (ac != null) {
    		ac.removeContribution(menuItem);
    		result = true;
    	}
    	return result;
    } 
    
    /**
     * For an unknown ID this prints a message and returns null, so callers must check the result.
     * A positive addButtonStyle yields a ToolBarContributionItem with that style and the action's
     * label. Zero or a negative value yields a MenuOrToolBarContributionItem. Either item joins
     * the wrapper and starts with its current visibility.
     */
    public IActionContributionItem createContribution( String ActionID, String ContributionID, int addButtonStyle ) 
    {
    	IActionContributionItem contributionMenu;

        ActionWithContributions ac = _actionMap.get(ActionID);
        if ( ac == null )
        {
            System.out.println(String.format(Messages.ActionManager_FatalError2, ActionID));
            return null;
        }

        IAction action = ac.getAction();
               
        if (ContributionID == null) {
        	ContributionID = Menu_Or_ToolBar_Contribution +currentAdded++ ;//$NON-NLS-1$
        }
        
        if ( addButtonStyle > 0 )
        {
        	contributionMenu = new ToolBarContributionItem(action, ContributionID, addButtonStyle, action.getText());
        } 
        else 
        {
        	contributionMenu = new MenuOrToolBarContributionItem(ac.getAction(), ContributionID);
        }
                
        ac.addContribution(contributionMenu);
        
        return contributionMenu;
    }
    
    private boolean initActionMap( IWorkbenchWindow win )
    {
        boolean result = true;
        // A new map on every call drops all earlier entries and their contributions.
        _actionMap = new HashMap<String,ActionWithContributions>();

        // first create all the actions with the common necessary information
        // this includes things like menu Item text, tool tip, icons, etc
        int i = 0;

        // Initialize the simple actions
        {
            // Table rows are ID, label, tooltip, icon path (null for none) and the name of an
            // ActionStyles constant. The loop ends at the first row whose ID is null, so the
            // all-null row must stay last. A style name that is not an enum constant makes valueOf
            // throw IllegalArgumentException.
            for ( ; _simpleActionList[i][0] != null; i ++ )
            {
            	IAction action = new WkbWndActionBase( _simpleActionList[i][0], _simpleActionList[i][1], _simpleActionList[i][2], _simpleActionList[i][3], ActionStyles.valueOf(_simpleActionList[i][4]).getStyle());
            	action.setEnabled(false); // all actions off by default
            	_actionBarAdvisor.registerAction(action);
            	// A later put with the same ID replaces this entry, including any of the entries
            	// created below.
            	_actionMap.put(_simpleActionList[i][0], new ActionWithContributions(action));
            }
        }

        // Initialize the button actions that set open a window
        for ( i = 0; _openWndActionList[i][0] != null; i++ )
        {
           	// Rows of _openWndActionList have three columns: ID, message and icon path. The
           	// constructor therefore receives the message as _text, the icon path as _tooltip and
           	// the ID as _typeId. Inside, _tooltip is used only as the image path, the message
           	// becomes the tooltip and the visible text. The loop stops at
           	// the first row whose ID is null, so the all-null row must stay last.
           	IAction action = new OpenLogicWndToolbarAction(_openWndActionList[i][1], _openWndActionList[i][2], _openWndActionList[i][0]);
        	_actionBarAdvisor.registerAction(action);
        	_actionMap.put(_openWndActionList[i][0], new ActionWithContributions(action));
        }

        {
        	IAction action = new ShutDownRCP();
        	_actionBarAdvisor.registerAction(action);
        	_actionMap.put(ID_SHUTDOWN_RCP, new ActionWithContributions(action));
        }
        
        // Create the help conten action
        {
        	// This action keeps the factory's own ID, so the manager reaches it only through the
        	// key ID_OPEN_HELP.
        	IAction action = ActionFactory.HELP_CONTENTS.create(win);
        	_actionBarAdvisor.registerAction(action);
        	_actionMap.put(ID_OPEN_HELP, new ActionWithContributions(action));
        }
        
        // Create actions to config gui preferences
        {
        	IAction action = new OpenGUIPreferencesAction();
        	_actionBarAdvisor.registerAction(action);
        	_actionMap.put(ID_OPEN_GUI_PREFS, new ActionWithContributions(action));
        }
        return result;
    }
    
    
    /**
     * Global actions go to the configurer's registerGlobalAction, others to the advisor. An entry
     * with the same ID is replaced, which drops its contribution list. Always returns true.
     */
    public Boolean registerAction(String actionID, IAction action, Boolean global) 
    {
    	Boolean result = true;
    	
    	if( global ) {
    		_actionBarAdvisor.getActionBarConfigurer().registerGlobalAction(action);
    	} else {
    		_actionBarAdvisor.registerAction(action);
    	}
             	
    	_actionMap.put(actionID, new ActionWithContributions(action));
    	
    	return result;
    }
    
    // Private class used for storing actions
    private class ActionWithContributions
    {
    	private boolean _visible = false;
    	private boolean _enabled = false;
    	private int _addedContributions = 0;
    	private IAction _action ;
    	private ArrayList<IActionContributionItem> _contributions;

    	public ActionWithContributions(IAction action)
    	 {
    		 _action = action;
    		 _contributions = new ArrayList<IActionContributionItem>();
    	 }
    	  
    	 public void setChecked(boolean checked)
    	 {
    		 if(_action != null){
    			 _action.setChecked(checked);
    		 }
    	 }
    	 
    	 /**
    	  * The flag is kept so that contributions added later start with the same visibility.
    	  */
    	 public void setVisible(boolean visible) {
    		_visible = visible;
    		for(IActionContributionItem contribution : _contributions) 
    		{
    			contribution.setVisible(visible);
    		}    		
    	}
    	 
    	public boolean isEnabled() {
			return _enabled;
		}
    	
		/**
		 * Sets the action and each contribution. MenuOrToolBarContributionItem ignores setEnabled,
		 * so for those items only the action's state takes effect.
		 */
		public void setEnabled(boolean enabled) {
			_enabled = enabled;
    		if(_action != null){
    			_action.setEnabled(enabled);
    		}
    		for(IActionContributionItem contribution : _contributions) {
    			contribution.setEnabled(enabled);
    		}
    	}

		public boolean isVisible() {
			return _visible;
		}
    	 
		/**
		 * A new contribution takes the wrapper's current visibility and enabled state, which start
		 * false. Items therefore stay hidden until setVisible(true) or setEnabled(true) is called
		 * on the manager.
		 */
		public void addContribution(IActionContributionItem contribution) {
			_contributions.add(contribution);
			contribution.setVisible(_visible);
			contribution.setEnabled(_enabled);
			_addedContributions++;
		}
		
		/**
		 * Removes every contribution matching both IDs, using the iterator so the list is not
		 * modified under the loop. Unlike the overload taking an item, removed items are not
		 * disposed.
		 */
		public void removeContribution(String contributionID, String windowID) {
			for(Iterator<IActionContributionItem> it = _contributions.iterator(); it.hasNext();) {
				IActionContributionItem contribution = it.next();
				if(contribution.getId().equals(contributionID) && contribution.getWindowId().equals(windowID)) {	
					it.remove();
				}
			}
		}
		
		/**
		 * The item is disposed even when it was not in this list.
		 */
		public void removeContribution(IActionContributionItem menuItem) {
			_contributions.remove(menuItem);
			menuItem.dispose();
		}

		public IAction getAction() {
			return _action;
		}

		public void setAction(IAction action) {
			_action = action;
		}

		public ArrayList<IActionContributionItem> getContributions() {
			return _contributions;
		}
    }
    
    // Created for setting windowId at runtime
    public interface IActionContributionItem extends IContributionItem {
    	public boolean setState(Node stateData);
    	public String getId();
    	public void setEnabled(boolean enabled);
    	public int getType();
    	public String getWindowId();
    	/**
    	 * Only MenuOrToolBarContributionItem stores the window ID. The other implementations here
    	 * ignore it and always report WNDID_MainFrameWnd.
    	 */
    	public void setWindowId(String windowId);
    	public String getActionId(); // used for locating action in action manager
    }
    
    /**
     * Class MenuOrToolBarContributionItem
     * 
     * This class represents a contribution, either a menu or toolbar item
     * Behaves as all other contribution items, however this contribution also retains 
     * information about the action from which the item was contributed. This action ID
     * is used to help identify and locate the action for easy de/activation.
     */  
	public class MenuOrToolBarContributionItem extends ActionContributionItem implements IActionContributionItem {
	    
    	private String _id;
    	private IAction _action;
    	/**
    	 * WkbWndActionBase.runWithEvent routes toolbar clicks on this item to this window.
    	 */
    	private String _windowId = WNDID_MainFrameWnd;
    	
    	public MenuOrToolBarContributionItem(IAction action, String id) {
			super(action);
			_id = id;
			_action = action;
		}
    	
    	/**
    	 * Does nothing; enabling goes through the shared action.
    	 */
    	public void setEnabled(boolean enabled) {
    	}
    	
    	public String getWindowId() {
    		return _windowId;
    	}

    	public void setWindowId(String windowId) {
    		_windowId = windowId;    		
    	}
    	
    	public int getType() {
    		return 0;
    	}
    	
    	public String getId() {
    		return _id;
    	}
    	
    	public void setVisible(boolean visible) {
    		super.setVisible(visible);
    	}
    	
    	public void setText(String text) {
    		_action.setText(text);
    	}
    	
    	/**
    	 * Applies attributes from a state node. A true DISPOSE disposes the item and returns at
    	 * once, so TEXT, ICON and TOOLTIP on the same node are ignored. The other three change the
    	 * shared IAction, so every contribution made from that action shows the new text, icon or
    	 * tooltip, not only this item. Always returns true.
    	 */
    	public boolean setState(Node stateData) {    		
			if(DOMHelper.hasAttr(stateData, "DISPOSE")) { //$NON-NLS-1$
				if(DOMHelper.getBoolAttr(stateData, "DISPOSE", false)) { //$NON-NLS-1$
					dispose();
					return true;
				}
			}
			
			if(DOMHelper.hasAttr(stateData, "TEXT")) { //$NON-NLS-1$
				String text = DOMHelper.getStrAttr(stateData, "TEXT", true); //$NON-NLS-1$
				setText(text);
			}
			
			if(DOMHelper.hasAttr(stateData, "ICON")) { //$NON-NLS-1$
				String iconPath = DOMHelper.getStrAttr(stateData, "ICON", false); //$NON-NLS-1$
				_action.setImageDescriptor(GUIImageRegistry.getInstance().getRegisteredImageDescr(iconPath));
			}

			if(DOMHelper.hasAttr(stateData, "TOOLTIP")) { //$NON-NLS-1$
			  String toolTip = DOMHelper.getStrAttr(stateData, "TOOLTIP", false); //$NON-NLS-1$
			  _action.setToolTipText(toolTip);
			}
			
			// Runs even when none of the attributes was present.
			update();
			
			return true;
		}

		public String getActionId() {
			return _action.getId();
	 	}
	}
    
    /**
     * Class SmartToolBarContributionItem
     * 
     * This class represents a contribution, either a menu or toolbar item
     * Behaves as all other contribution items, however this contribution also retains 
     * information about the action from which the item was contributed. This action ID
     * is used to help identify and purge the appropriate contribution items from the windows.
     */  
	private class SmartToolBarContributionItem extends org.eclipse.jface.action.ToolBarContributionItem implements IActionContributionItem {
	    
    	private String _windowId = WNDID_MainFrameWnd;
    	
    	public SmartToolBarContributionItem(ToolBarManager toolBarMgr, String id) {
			
			super(toolBarMgr, id);
			
		}
    	
    	public void setEnabled(boolean enabled) {
    	}
    	
    	public String getWindowId() {
    		return _windowId;
    	}

    	/**
    	 * Ignored, so the window ID stays WNDID_MainFrameWnd.
    	 */
    	public void setWindowId(String windowId) {
    	}
    	
    	public int getType() {
    		return -1;
    	}
    	
    	public void setVisible(boolean visible) {
    		super.setVisible(visible);
    	}
    	
    	public boolean setState(Node stateData) {    		
			return false;
		}

		public String getActionId() {
			return getId();
	 	}
	}

	protected class ShowToolBarAction extends Action
	{
		private ShowToolBarContributionItem _menuEntry = null;
		private SmartToolBarContributionItem _contribution = null;
		private SmartToolBar _toolBar = null;
		
		/**
		 * This method will set the visibility of a tool bar as
		 * well as the accompaning menu contribution
		 * 
		 */
		public void setVisible( boolean visible )
		{
			// The guard matters during construction. ShowToolBarAction's constructor adds its menu
			// entry to a wrapper whose visibility starts false. That add calls back here through
			// ShowToolBarContributionItem.setVisible before _toolBar is assigned, so without the
			// check the first call would dereference a null toolbar.
			if ( _toolBar != null )
			{
				_contribution.setVisible( visible );
				_toolBar.setVisible( visible );
				setChecked(visible);
				updateBars();
			}
		}
		
		/**
		 * This will return the 'SmartToolBar', which keeps a handle associated with a
		 * toolbar and it's handlers. 
		 */
		public SmartToolBar getSmartToolBar()
		{
			return _toolBar;
		}
		
		/**
		 * This method activates an action associated with a menu item.
		 */
		public void run()
		{		
			// The new state comes from the toolbar's own visibility, not from isChecked().
			// setChecked then brings the check mark in line with what the toolbar now shows.
			boolean visible = !(_toolBar.isVisible());
			_toolBar.setVisible( visible ); 
			setChecked(visible);
			_menuEntry.update();
			_toolBar.update(true);
			_toolBar.update(true);

		}
		
	    protected ShowToolBarAction(String text, String actionID, ToolBarManager toolBarMgr, IActionBarConfigurer actionBarConfigurer)
	    {
	        super(text, SWT.CHECK);
	        ActionWithContributions contribution_set =  _actionMap.get(actionID);
	        // Created before the SmartToolBar, which receives it as its contribution item.
	        _contribution = new SmartToolBarContributionItem(toolBarMgr, actionID);
	        
	        // An existing entry for this ID is reused, so contributions registered earlier stay
	        // attached to it. Otherwise this action becomes the entry's action.
	        if ( contribution_set == null )
	        {
	        	contribution_set = new ActionWithContributions(this);
	        }
	               
	        // Stored under the toolbar's ID. Because of this, setVisible on the manager with this
	        // ID reaches the menu entry and, through it, the toolbar itself.
	        _actionMap.put(actionID, contribution_set);
	        
	        // Add the contribution to the 'Toolbars' sub-menu so there is one menu
	        // entry for each toolbar.
	        IMenuManager menuMgr = actionBarConfigurer.getMenuManager();
	        IMenuManager toolbarsMenuMgr = menuMgr.findMenuUsingPath("com.intel.debugger.ui.menu.Display/com.intel.debugger.ui.menu.Toolbars"); //$NON-NLS-1$
	        // The menu entry exists only when the Toolbars submenu is found under Display at this
	        // path. Otherwise _menuEntry stays null and the entry's contribution list gets nothing
	        // from this constructor.
	        if (toolbarsMenuMgr != null)
	        {
	            _menuEntry = new ShowToolBarContributionItem(this, actionID);
	            toolbarsMenuMgr.add(_menuEntry);
	            contribution_set.addContribution(_menuEntry);
	            toolbarsMenuMgr.update(true);
	        }
	
	        _toolBar = new SmartToolBar(text, actionID, actionBarConfigurer, _contribution);
	        setChecked(true);
		    setText( text );
	        setId(actionID);
	    }
	}

	protected class ShowToolBarContributionItem extends ActionContributionItem implements IActionContributionItem
	{
		private ShowToolBarAction _action;
    	private String _windowId = WNDID_MainFrameWnd;
		
	    /**
	     * The id argument is not stored. getId comes from ActionContributionItem, which reads the
	     * action's ID set in ShowToolBarAction.
	     */
	    public ShowToolBarContributionItem(ShowToolBarAction action, String id)
	    {
	        super(action);
	        _action = action;
	    }
		
		public void setVisible(boolean visible)
		{
		    // Also shows or hides the toolbar itself through the action.
		    super.setVisible(visible);
		    _action.setVisible(visible);
		}
		
		public boolean setState(Node stateData) {
			return false;
		}
		
		public void setEnabled(boolean enabled) {
		}
	
		public int getType() {
			return -1;
		}

		public String getWindowId() {
			return _windowId;
		}

		public void setWindowId(String windowId) {
		}
		
		public String getActionId() {
			return getId();
	 	}
	}
	
	
    private class WkbWndActionBase extends DbgAction
    {
        /**
         * This constructor leaves _actionID null. A subclass built with it has to override both
         * run and runWithEvent, as ShutDownRCP and OpenGUIPreferencesAction do, because the
         * inherited versions would send a null action ID to the window manager.
         */
        protected WkbWndActionBase()
        {
            this._actionID = null;
            _action = this;
        }

        /**
         * @param ActionString the action id
         * @param _text
         * @param _tooltip
         * @param _imageFileName
         * @param style - the IAction style of the action, e.g. a push button or a check box.
         */
        
        protected WkbWndActionBase( String ActionString, String _text, String _tooltip, String _imageFileName, int style )
        {
            super(_text, style);
            // The table ID is used three ways: as the action's ID, as its command definition ID,
            // and as the action name sent to the window manager when it runs.
            _actionID = ActionString;
            // Icon paths here are always resolved inside the com.intel.debugger.ui plugin, and the
            // plugin:path form is not recognised. A null icon leaves the action without an image.
            if(_imageFileName != null) {
            	this.setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", _imageFileName)); //$NON-NLS-1$
            }
            this.setId(_actionID);
            
            // the command id
            this.setActionDefinitionId(_actionID);
            this.setToolTipText(_tooltip);
        }

        public void run()
        {
        	WindowManager.getInstance().sendAction(WNDID_MainFrameWnd, _actionID, null);
        }

        /**
         * Menu clicks always go to the main frame. Toolbar clicks go to the window
         * recorded in the item's MenuOrToolBarContributionItem. Any other source, or a tool item
         * carrying other data, falls back to the main frame.
         */
        public void runWithEvent(Event event)
        {
        	String windowID = WNDID_MainFrameWnd;
        	// A check box action already holds its new state: the menu or tool item set it.

        	if ( event.widget instanceof MenuItem )
            {
                // if this event was triggered from a menu, send it to the main window
            	run();
            	// run() has already sent the action to the main frame, so returning here avoids a
            	// second send.
            	return;
            }
            else if ( event.widget instanceof ToolItem )
            {
                // if this event was triggered from a toolbar, look up the window which
                // created the menu and send it to the appropriate window.
            	ToolItem item = null;
                item = (ToolItem)event.widget;
                // The instanceof test also rejects null data.
                if ( item != null && item.getData() instanceof MenuOrToolBarContributionItem) {
                	MenuOrToolBarContributionItem miData = (MenuOrToolBarContributionItem)item.getData(); 
                    if ( miData != null )
                    {
                    	// setWindowId changes this value; by default it is WNDID_MainFrameWnd.
                    	windowID = miData.getWindowId();
                    }
                }
            }

            // invoke an action with the source of the action
	        WindowManager.getInstance().sendAction(windowID, _actionID, null);
        }

        String _actionID;
    	private IAction _action;
    }
	    
	private class OpenLogicWndToolbarAction extends DbgAction
	{
	    private String m_sLogicWndTypeId = null;
	
	    public OpenLogicWndToolbarAction(String _text, String _tooltip, String _typeId)
	    {
	        m_sLogicWndTypeId = _typeId;
	        this.setText(_text);
	
	        String _imageFileName = _tooltip;
	        if(_imageFileName != null) {
		        // Multi plugin support format is 'pluginname:imagefile'
		        // e.g. 'org.eclipse.ui.console:/icons/full/cview16/console_view.gif'
		        // otherwise assume the image resides in this plugin
			    int index = _imageFileName.indexOf(':');
		        if (index != -1) {
			        // Everything before the first colon names the plugin and the rest is the path
			        // inside it. For example,
			        // "org.eclipse.ui.console:/icons/full/cview16/console_view.gif" gives plugin
			        // "org.eclipse.ui.console" and path "/icons/full/cview16/console_view.gif".
			        this.setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(_imageFileName.substring(0,index), _imageFileName.substring(index+1, _imageFileName.length()))); 
		        }
		        else {
		        	this.setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", _imageFileName)); //$NON-NLS-1$
		        }
	        }
	        this.setId(m_sLogicWndTypeId);
	
	        // This id refers to the ID of a command that will get invoked when this action
	        // is fired.
	        this.setActionDefinitionId(m_sLogicWndTypeId);
	        this.setToolTipText(_text);
	    }
	
	    public void run()
	    {
	        // Builds a one-element document and hands it to the window manager, addressed by
	        // WINDOW_MANAGER_ID rather than the main frame. For the memory window this is
	        // <LogicWindow WndTypeID="com.intel.debugger.ui.logicwnd.MemoryWnd"/>.
	        Document doc = WindowBase.createBlankDoc();
	
	        // The logic window
	        Element newWnd = doc.createElement("LogicWindow"); //$NON-NLS-1$
	        doc.appendChild(newWnd);
	
	        // The id
	        newWnd.setAttribute("WndTypeID", m_sLogicWndTypeId); //$NON-NLS-1$
	
	        WindowManager.getInstance().sendAction(WindowManager.WINDOW_MANAGER_ID, "OpenWindowAction", doc ); //$NON-NLS-1$
	    }
	}


	private class ShutDownRCP extends WkbWndActionBase
	{
	    protected ShutDownRCP()
	    {
	        super();
	        this.setText(Messages.Common_Exit);
	        this.setId(ID_SHUTDOWN_RCP);
	        this.setActionDefinitionId(ID_SHUTDOWN_RCP);
	    }
	
	    @Override
	    public void run()
	    {
	    	// Editors and memory windows are closed first and the layout is saved next. QUIT comes
	    	// last because it closes the workbench.
	    	WindowManager.getInstance().closeAllEditors();
	    	WindowManager.getInstance().closeAllMemoryWnd();
	    	
	    	// save the windows so they can be restored on start up, then quit.
	    	//
	    	WindowManager.getInstance().getSaverRestorer().saveWindows();
	        IAction quit = ActionFactory.QUIT.create(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
	        quit.run();
	    }
	
	    @Override
	    public void runWithEvent(Event event)
	    {
	        // Calls run() directly, so the base class's check-box toggle and window routing are
	        // skipped.
	        run();
	    }
	}

	private class OpenGUIPreferencesAction extends WkbWndActionBase
	{

		OpenGUIPreferencesAction()
		{
			super();

			this.setId(ID_OPEN_GUI_PREFS);
			this.setActionDefinitionId(ID_OPEN_GUI_PREFS);
			this.setText(Messages.ActionManager_guiPreferences);
			this.setToolTipText(Messages.ActionManager_guiPreferencesDesc);
		}

		public void run()
		{
			// The dialog is parented to the workbench window's shell and shows the pages of the
			// workbench preference manager.
			Shell shell = WindowManager.getWorkbenchPage().getWorkbenchWindow().getShell ();

			PreferenceManager preferenceManager = PlatformUI.getWorkbench().getPreferenceManager ();
			FlatPreferenceDialog dlg = new FlatPreferenceDialog (shell, preferenceManager);
			dlg.open ();
		}

		public void runWithEvent(Event event) 
		{
			// Calls run() directly, so the base class's check-box toggle and window routing are
			// skipped.
			run();
		}

	}
	    
}
