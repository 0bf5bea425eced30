/*
 * Declares methods for handling workbench actions by string id and
 * ActionManager.IActionContributionItem objects, together with the string ids that actions and
 * windows are keyed by. Callers pass an IWorkbenchWindow to makeActions, then use an id to run,
 * look up, show, enable, check or retitle an action, and call the no-argument methods disableAll,
 * hideAll and updateBars. Contributions are created with the createContribution overloads or
 * createSmartToolbarContribution, filed under an id with addContribution, listed with
 * getContributions and dropped with removeContribution. getApplicationActionBarAdvisor returns the
 * RcpActionBarAdvisor, whose registerAction passes an IAction to ActionBarAdvisor.register so that
 * its key bindings apply.
 */
package com.intel.debugger.ui;

import java.util.ArrayList;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.application.IActionBarConfigurer;

public interface IActionManager
{

	/**
	 * Shares the com.intel.debugger.ui.logicwnd prefix with the window ids further down, but the
	 * WNDID_ name prefix sets it apart from the ID_ keys.
	 */
	public static final String WNDID_MainFrameWnd = "com.intel.debugger.ui.logicwnd.MainFrmWnd_P";

	public static final String Menu_Or_ToolBar_Contribution = "MenuOrToolBarContribution";
	
    /**
     * Fields in an interface are implicitly public, static and final, so AbstractActionManager and
     * any other implementing class can use these ids unqualified. Each value is a plain String, so
     * code that compares ids must match the full text exactly, including case. This block shares
     * the com.intel.debugger.ui.actions.Dbg prefix.
     */
    public static final String ID_OPEN_HELP = "com.intel.debugger.ui.actions.Dbg.OpenHelp";
    public static final String ID_OPEN_SRC_FILE = "com.intel.debugger.ui.actions.Dbg.OpenSrcFile";
    public static final String ID_LOAD_DATA = "com.intel.debugger.ui.actions.Dbg.LoadData";
    public static final String ID_OPEN_CONNECTION = "com.intel.debugger.ui.actions.Dbg.OpenConnection";
    public static final String ID_CLOSE_CONNECTION = "com.intel.debugger.ui.actions.Dbg.CloseConnection";
    /**
     * The value ends in LoadExe rather than LoadExecutable. Always refer to this id through the
     * constant instead of rebuilding it from the constant name.
     */
    public static final String ID_LOAD_EXECUTABLE = "com.intel.debugger.ui.actions.Dbg.LoadExe";
    public static final String ID_ATTACH = "com.intel.debugger.ui.actions.Dbg.Attach";
    public static final String ID_DETACH = "com.intel.debugger.ui.actions.Dbg.Detach";
    public static final String ID_OPEN_CORE = "com.intel.debugger.ui.actions.Dbg.OpenCore";
    public static final String ID_EXECUTE_BATCH_FILE = "com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile";
    public static final String ID_EXECUTE_CMD_SCRIPT = "com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript";
    public static final String ID_OPEN_PROTOCOL_FILE = "com.intel.debugger.ui.actions.Dbg.OpenProtocolFile";
    public static final String ID_CLOSE_PROTOCOL_FILE = "com.intel.debugger.ui.actions.Dbg.CloseProtocolFile";
    public static final String ID_OPEN_LOG_FILE = "com.intel.debugger.ui.actions.Dbg.OpenLogFile";
    public static final String ID_CLOSE_LOG_FILE = "com.intel.debugger.ui.actions.Dbg.CloseLogFile";
    public static final String ID_EXIT = "com.intel.debugger.ui.actions.Dbg.Exit";
    public static final String ID_RUN = "com.intel.debugger.ui.actions.Dbg.Run";
    /**
     * The suffix does not follow the constant name: ID_STEP_INTO ends in Step and ID_STEP_OVER
     * ends in Next. A string built as StepInto or StepOver would match neither id.
     */
    public static final String ID_STEP_INTO = "com.intel.debugger.ui.actions.Dbg.Step";
    public static final String ID_STEP_OVER = "com.intel.debugger.ui.actions.Dbg.Next";
    public static final String ID_RUN_UNTIL = "com.intel.debugger.ui.actions.Dbg.RunUntil";
    public static final String ID_STEP_INSTRUCTION = "com.intel.debugger.ui.actions.Dbg.StepInstruction";
    public static final String ID_NEXT_INSTRUCTION = "com.intel.debugger.ui.actions.Dbg.NextInstruction";
    public static final String ID_STEP_OUT = "com.intel.debugger.ui.actions.Dbg.StepOut";
    public static final String ID_KILL = "com.intel.debugger.ui.actions.Dbg.Kill";
    public static final String ID_SUSPEND = "com.intel.debugger.ui.actions.Dbg.Suspend";
    public static final String ID_INTERRUPT = "com.intel.debugger.ui.actions.Dbg.Interrupt";
    public static final String ID_RECAPTURE = "com.intel.debugger.ui.actions.Dbg.Recapture";
    public static final String ID_RESTART = "com.intel.debugger.ui.actions.Dbg.Restart";
    /**
     * The value ends in RestartWithArguments, which is longer than the constant name suggests.
     */
    public static final String ID_RESTART_ARGUMENTS = "com.intel.debugger.ui.actions.Dbg.RestartWithArguments";
    public static final String ID_SET_SCOPE_ONE_FRAME_UP = "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp";
    public static final String ID_SET_SCOPE_ONE_FRAME_DOWN = "com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown";
    public static final String ID_SET_SCOPE_TO_CUR_FRAME = "com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame";
    public static final String ID_OPEN_ABOUT_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenAboutDialog";
    public static final String ID_OPEN_BUTTONS_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenButtonsDialog";
    public static final String ID_OPEN_MACROS_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenMacrosDialog";
    public static final String ID_STATE = "com.intel.debugger.ui.actions.Dbg.State";
    public static final String ID_OPEN_SHOW_PLUGINS_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenShowPluginsDialog";
    public static final String ID_OPEN_EVALUATE_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog";
    public static final String ID_OPEN_SET_BREAKPOINT_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSetBreakpointDialog";
    /**
     * These three values end in EnableBreakAll, DisableBreakAll and DeleteBreakAll, so the word
     * Breakpoint in the constant names is not part of the strings.
     */
    public static final String ID_ENABLE_BREAKPOINT_ALL = "com.intel.debugger.ui.actions.Dbg.EnableBreakAll";
    public static final String ID_DISABLE_BREAKPOINT_ALL = "com.intel.debugger.ui.actions.Dbg.DisableBreakAll";
    public static final String ID_DELETE_BREAKPOINT_ALL = "com.intel.debugger.ui.actions.Dbg.DeleteBreakAll";
    public static final String ID_OPEN_SYMBOL_BROWSER_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog";
    public static final String ID_OPEN_SIGNAL_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSignalDialog";
    public static final String ID_OPEN_FILL_MEMORY_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenFillMemoryDialog";
    public static final String ID_OPEN_SEARCH_MEMORY_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSearchMemoryDialog";
    public static final String ID_OPEN_REPLACE_MEMORY_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenReplaceMemoryDialog";
    public static final String ID_OPEN_BLOCK_COPY_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenBlockCopyDialog";
    public static final String ID_OPEN_BLOCK_COMPARE_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenBlockCompareDialog";
    public static final String ID_OPEN_OPTIONS_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenOptionsDialog";
    public static final String ID_OPEN_SOURCE_DIRECTORIES_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSourceDirectoriesDialog";
    public static final String ID_OPEN_SHARED_LIBS_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog";
    public static final String ID_OPEN_RUN_WINDOW_UPDATE_CONTROL_DIALOG = "com.intel.debugger.ui.actions.Dbg.OpenRunWindowUpdateControlDialog";
    public static final String ID_CLEAR_LIST_IGNORED_FILES = "com.intel.debugger.ui.actions.Dbg.ClearListIgnoredFiles";
    /**
     * This id drops the .Dbg segment. A prefix test on com.intel.debugger.ui.actions.Dbg misses
     * it, though a test on com.intel.debugger.ui.actions still matches.
     */
    public static final String ID_OPEN_GUI_PREFS = "com.intel.debugger.ui.actions.OpenPrefs";

    /**
     * From here the window ids switch to the com.intel.debugger.ui.logicwnd prefix. Action ids and
     * window ids can therefore be told apart by prefix alone.
     */
    public static final String ID_OPEN_MODULE_LIST_WINDOW = "com.intel.debugger.ui.logicwnd.ModuleWnd";
    public static final String ID_OPEN_THREAD_LIST_WINDOW = "com.intel.debugger.ui.logicwnd.ThreadWnd";
    public static final String ID_OPEN_CALLSTACK_WINDOW = "com.intel.debugger.ui.logicwnd.CallstackWnd";
    public static final String ID_OPEN_BREAKPOINTS_WINDOW = "com.intel.debugger.ui.logicwnd.BreakpointWnd";
    public static final String ID_OPEN_ASSEMBLER_WINDOW = "com.intel.debugger.ui.logicwnd.AssemblerWnd";
    public static final String ID_OPEN_CONSOLE_WINDOW = "com.intel.debugger.ui.logicwnd.ConsoleIOWnd";
    public static final String ID_OPEN_REGISTERS_WINDOW = "com.intel.debugger.ui.logicwnd.RegistersWnd";
	/**
	 * These four evaluation window ids differ only in the trailing _0 to _3, and each constant
	 * name ends in the matching digit.
	 */
	public static final String ID_OPEN_EVALUATIONN_WINDOW0 = "com.intel.debugger.ui.logicwnd.EvaluationWnd_0";
	public static final String ID_OPEN_EVALUATIONN_WINDOW1 = "com.intel.debugger.ui.logicwnd.EvaluationWnd_1";
	public static final String ID_OPEN_EVALUATIONN_WINDOW2 = "com.intel.debugger.ui.logicwnd.EvaluationWnd_2";
	public static final String ID_OPEN_EVALUATIONN_WINDOW3 = "com.intel.debugger.ui.logicwnd.EvaluationWnd_3";
    public static final String ID_OPEN_LOCAL_VARIABLES_WINDOW = "com.intel.debugger.ui.logicwnd.LocalsWnd";
    public static final String ID_OPEN_MEMORY_WINDOW = "com.intel.debugger.ui.logicwnd.MemoryWnd";
    public static final String ID_OPEN_DATASHARINGEVENTS_WINDOW = "com.intel.debugger.ui.logicwnd.DataSharingEventsWnd";
    public static final String ID_OPEN_DATASHARINGFILTERS_WINDOW = "com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd";

    /**
     * This id goes back to the com.intel.debugger.ui.actions.Dbg prefix, although it sits after
     * the window ids.
     */
    public static final String ID_SHUTDOWN_RCP = "com.intel.debugger.ui.actions.Dbg.ShutDownRCP";
    
    /**
     * The two session dialog ids use the com.intel.debugger.ui.actions prefix without .Dbg.
     */
    public static final String ID_OPEN_SAVE_SESSION_DIALOG = "com.intel.debugger.ui.actions.OpenSaveSessionDialog";
    public static final String ID_OPEN_LOAD_SESSION_DIALOG = "com.intel.debugger.ui.actions.OpenLoadSessionDialog";

    public static final String ID_OPEN_SIMD_WINDOW = "com.intel.debugger.ui.logicwnd.SIMDWnd";
    
    /**
     * The OpenMP window ids use the logicwnd prefix. ID_OPEN_OMP_EXECENV_DIALOG and
     * ID_OMP_SERIALIZE_PAR_REGIONS sit in this block but use the actions prefix.
     */
    public static final String ID_OPEN_OMP_TASK_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPTaskWnd";
    public static final String ID_OPEN_OMP_BARRIER_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd";
    public static final String ID_OPEN_OMP_TASKWAIT_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd";
    public static final String ID_OPEN_OMP_LOCK_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPLockWnd";
    public static final String ID_OPEN_OMP_TEAM_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPTeamWnd";
    public static final String ID_OPEN_OMP_EXECENV_DIALOG = "com.intel.debugger.ui.actions.OpenMPExecEnvDialog";
    public static final String ID_OPEN_OMP_SPAWN_WINDOW = "com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd";
    public static final String ID_OMP_SERIALIZE_PAR_REGIONS = "com.intel.debugger.ui.actions.SerializeParallelRegions";

    /**
     * These values end in all-lowercase words such as breakincurrframe. Because String comparison
     * is case-sensitive, a mixed-case spelling is a different id.
     */
    public static final String ID_ACTIVE_THREAD_SET = "com.intel.debugger.ui.actions.activethreadset";
    public static final String ID_BREAK_IN_CURR_FRAME = "com.intel.debugger.ui.actions.breakincurrframe";
    public static final String ID_BREAK_IN_FRAME = "com.intel.debugger.ui.actions.breakinframe";
    
    /**
     * ID_OPEN_SIMD_EVAL_WINDOW takes the logicwnd prefix, while the other four ids in this block
     * take the actions prefix.
     */
    public static final String ID_OPEN_SIMD_EVAL_WINDOW = "com.intel.debugger.ui.logicwnd.SIMDEvalWnd";
    public static final String ID_CREATE_BATCH_FILE_EDIT_WINDOW = "com.intel.debugger.ui.actions.CreateBatchFileEditWindow";
    public static final String ID_TDSD_ENABLE = "com.intel.debugger.ui.actions.TDSDEnable";
    public static final String ID_TDSD_STOP_ON_EVENT = "com.intel.debugger.ui.actions.TDSDStopOnEvent";
    public static final String ID_BREAK_ON_REENTRANT_CALL = "com.intel.debugger.ui.actions.BreakOnReEntrantCall";
    
    //Batch Debugging session Actions
    public static final String ID_DBG_RUN_BATCH_FILE = "com.intel.debugger.ui.actions.Dbg.dbgExecuteBatchScript";
    /**
     * Run, step, mode switch and stop carry the actions.Dbg prefix and a dbg-prefixed camel-case
     * name. The save and create ids below omit .Dbg.
     */
    public static final String ID_DBG_STEP_BATCH_FILE = "com.intel.debugger.ui.actions.Dbg.dbgStepBatchScript";  
    public static final String ID_DBG_SWITCH_BATCH_DBG_MODES = "com.intel.debugger.ui.actions.Dbg.dbgSwitchBatchMode";
    public static final String ID_DBG_STOP_BATCH_FILE = "com.intel.debugger.ui.actions.Dbg.dbgStopBatchScript";
    public static final String ID_SAVE_BATCH_FILE = "com.intel.debugger.ui.actions.saveBatchFile";
    public static final String ID_CREATE_BATCH_FILE = "com.intel.debugger.ui.actions.createBatchFile";

    /**
     * Each toolbar has one id, and each ends in a lowercase toolbar_ name under the
     * com.intel.debugger.ui.actions prefix.
     */
    public static final String ID_SHOW_MAIN_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_main";
    public static final String ID_SHOW_BOOKMARK_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_bookmark";
    public static final String ID_SHOW_DISPLAY_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_display";
    public static final String ID_SHOW_RUN_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_run";
    public static final String ID_SHOW_USER_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_user";
    public static final String ID_SHOW_DEBUG_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_debug";
    public static final String ID_SHOW_PARALLEL_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_parallel";
    public static final String ID_SHOW_BATCH_DEBUG_TOOLBAR = "com.intel.debugger.ui.actions.toolbar_batchdbg";
           
    /**
     * Handle to the applications Action bar advisor.
     *
     */
    public RcpActionBarAdvisor getApplicationActionBarAdvisor();
	 /**
     * @param id
     */
    public void run(String id);

    /**
     * Registers actions that will be used.
     * 
     * @param window
     */
    public boolean makeActions(final IWorkbenchWindow window);

	/**
	 * Takes no id and returns a boolean, and no meaning is fixed for true or false.
	 * AbstractActionManager always returns false.
	 */
	public boolean disableAll();

	/**
	 * Same shape as disableAll: no id and a boolean result, which AbstractActionManager always
	 * returns as false.
	 */
	public boolean hideAll();
    /**
     * @param id 
     */
	public boolean setVisible(String id, boolean state);

    /**
     * @param id 
     */
	public boolean setEnabled(String id, boolean state);
	
    /**
     * @param id 
     */
	public boolean setChecked(String id, boolean state);
	
    /**
     * @param id
     */
	public boolean setText(String id, String text);
	
	/**
     * @param actionids
     */
	public boolean setVisible(String actionids[], boolean state);
	
	/**
	 * Takes no arguments and returns a boolean. AbstractActionManager returns false here as well.
	 */
	public boolean updateBars();

	/**
	 * Maps an id string to an IAction. AbstractActionManager returns null, so callers must handle
	 * a null result.
	 */
	public IAction lookupAction(String actionid);
	
	/**
	 * Declared to return the concrete ArrayList type rather than List. The parameter is called id
	 * here and parent_id in AbstractActionManager.
	 */
	public ArrayList<ActionManager.IActionContributionItem> getContributions(String id);
	
	/**
	 * The three createContribution overloads differ by arity: one String, two Strings, or two
	 * Strings and an int. Here the parameters are named ContryName, parent_id and flag;
	 * AbstractActionManager names them parent_id, text and flags. Java binds them by position, so
	 * callers should go by order rather than by names.
	 */
	public ActionManager.IActionContributionItem createContribution( String ContryName );
	
	public ActionManager.IActionContributionItem createContribution( String ContryName, String parent_id );
	
	/**
	 * The int parameter is a plain number, and no constants for its values are declared in this
	 * interface.
	 */
	public ActionManager.IActionContributionItem createContribution( String ContryName, String parent_id, int flag );
	
	/**
	 * Alongside the two Strings, this takes an Eclipse IActionBarConfigurer and a JFace
	 * ToolBarManager. The boolean called what_ever here is named is_seperator in
	 * AbstractActionManager, and only its position links the two.
	 */
	public SmartToolBar createSmartToolbarContribution(  String ContryName, String parent_id, boolean what_ever, IActionBarConfigurer actionBarConfigurer, ToolBarManager toolBarManager );
	
	/**
	 * Files an item under an id string. getContributions takes an id of the same kind and returns
	 * a list of such items.
	 */
	public boolean addContribution(String id, ActionManager.IActionContributionItem actionContrItem );
	
	/**
	 * The third String is named subparent_id here and text in AbstractActionManager. As with the
	 * other overloads, only position counts.
	 */
	public boolean removeContribution(String action_id, String parent_id, String subparent_id );
	
	/**
	 * This overload removes by the item object itself, so a caller that kept the object returned
	 * by createContribution does not need its ids.
	 */
	public boolean removeContribution( ActionManager.IActionContributionItem actionContrItem );
	
	/**
	 * Both the flag and the result are boxed Booleans, so a null argument is possible, and
	 * unboxing a null result throws NullPointerException. Unlike
	 * RcpActionBarAdvisor.registerAction, which takes only the IAction and passes it to
	 * ActionBarAdvisor.register, this method also takes an id string.
	 */
	public Boolean registerAction(String id, IAction action, Boolean suppressReplaceWarning);
	
}
