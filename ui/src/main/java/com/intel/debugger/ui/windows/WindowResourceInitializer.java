/*
 * Fills two shared registries at startup: registerCommonImages binds image keys to icon files
 * inside named plug-ins through the GUIImageRegistry singleton, and registerWindowClasses binds
 * physical window type IDs to their implementation classes through the WindowManager singleton.
 * Both methods are static, hold no state of their own and act only through the instances fetched
 * with getInstance. A key or type ID listed here exists in its registry only after the matching
 * method has run. registerDialogClasses has an empty body and registers nothing.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.plugins.OSGPlugInLoader;

/**
 * The utility assists in the initialization of the presentation layer.
 * It loads images of the standard icons into the image registry and
 * registers the physical window types in the window manager.
 */
public class WindowResourceInitializer {
	/**
	 * Registers the standard images of the presentation layer in the
	 * image registry.
	 */
	public static void registerCommonImages() {
		// The registry is fetched once and reused. Every call below passes three strings: the
		// lookup key, a path relative to the plug-in root, and the ID of the plug-in that holds
		// the file.
		GUIImageRegistry ir = GUIImageRegistry.getInstance();
		// The run and stop icons and the debuggee state icons (running, stopped, not attached, not
		// started) all load from this plug-in's own icons folder.
		ir.registerImageFile("RunIcon", "icons/run.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("StopIcon", "icons/stop.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgeeIsRunningIcon", "icons/dbgee_is_running.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgeeIsStoppedIcon", "icons/dbgee_is_stopped.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgIsNotAttachedIcon", "icons/dbg_is_not_attached.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgeeNotStartedIcon", "icons/dbgee_not_started.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// Several keys share one file. ActiveBreakpointIcon, BreakpointInFrameIcon and
		// EnabledBreakpointInAsmWndIcon all load icons/breakpoint.gif, and the three syncpoint
		// keys all load icons/syncpoint.gif. Replacing such a file changes every key that points
		// at it, while giving one key its own picture needs only a new path on its line.
		ir.registerImageFile("ActiveBreakpointIcon", "icons/breakpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("SyncpointIcon", "icons/syncpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("WatchpointIcon", "icons/watchpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("HWWatchpointIcon", "icons/hwwatchpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("NormalCodeLineIcon", "icons/linemark_normalcode.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// The Large key names a 16x16 file for the same normal code-line mark, so the two sizes
		// are kept under separate keys.
		ir.registerImageFile("NormalCodeLineIconLarge", "icons/linemark_normalcode16x16.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("PCMarkerIcon", "icons/linemark_pc.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("CallstackWndIcon", "icons/view_callstack.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("BreakpointInFrameIcon", "icons/breakpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("SyncpointInFrameIcon", "icons/syncpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// A breakpoint or syncpoint combined with the current-frame arrow has its own file rather
		// than being composed from the plain marks registered above.
		ir.registerImageFile("BreakpointInCurFrameIcon", "icons/arrow_and_breakpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("SyncpointInCurFrameIcon", "icons/arrow_and_syncpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("CurrentFrameIcon", "icons/current_stack_frame.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// CurrentThreadItem reuses the current stack frame file, so both keys resolve to the same
		// picture.
		ir.registerImageFile("CurrentThreadItem", "icons/current_stack_frame.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("EnabledBreakpointInAsmWndIcon", "icons/breakpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("EnabledSyncpointInAsmWndIcon", "icons/syncpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// Only the disabled assembler-window marks use dedicated small files; their enabled
		// counterparts reuse the standard breakpoint and syncpoint files.
		ir.registerImageFile("DisabledBreakpointInAsmWndIcon", "icons/breakpoint_disabled_small.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DisabledSyncpointInAsmWndIcon", "icons/syncpoint_disabled_small.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("BreakpointWndIcon", "icons/view_breakpoint.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("ModuleWndImage", "icons/view_module.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("ThreadWndImage", "icons/thread_list.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("MemoryWndImage", "icons/view_memory.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("EvaluationWndIcon", "icons/view_eval.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("RegistersWndIcon", "icons/view_registers.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("ProcessorSpecificRegistersWndIcon", "icons/processorspecificregisters.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("ModelSpecificRegistersWndIcon", "icons/modelspecificregisters.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("SystemCtrlSpecificRegistersWndIcon", "icons/systemcontrollerspecificregisters.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("LocalsWndIcon", "icons/view_local.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("AssemblerWndIcon", "icons/view_assembler.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// These entries load from Eclipse platform plug-ins instead of this one, so they rely on
		// the console and workbench UI plug-ins keeping these icon paths. The copy icon comes in
		// enabled and disabled variants, taken from the etool16 and dtool16 folders.
		ir.registerImageFile("ConsoleWndIcon", "icons/full/cview16/console_view.gif", "org.eclipse.ui.console"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("MenuCopyIconEnabled", "icons/full/etool16/copy_edit.gif", "org.eclipse.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("MenuCopyIconDisabled", "icons/full/dtool16/copy_edit.gif", "org.eclipse.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgeeConnectedIcon","icons/dbg_connected.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("DbgeeDisconnectedIcon","icons/dbg_disconnected.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("OpenSessionIcon", "icons/open_session.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("SaveSessionIcon", "icons/save_session.gif", "com.intel.debugger.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		ir.registerImageFile("FileIcon", "icons/full/obj16/file_obj.gif", "org.eclipse.ui"); //$NON-NLS-1$ //$NON-NLS-2$
		// From here on, the SIMD, OpenMP and data-sharing keys follow the same key, path and
		// plug-in pattern, all from this plug-in.
		ir.registerImageFile("SIMDRegistersWndIcon", "icons/view_simdregisters.gif", "com.intel.debugger.ui");
		ir.registerImageFile("SIMDEvalsWndIcon", "icons/view_simdevals.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPTaskWndImage", "icons/omp_tasks.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPTaskwaitWndImage", "icons/omp_task_wait.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPSpawnWndImage", "icons/omp_task_spawn_tree.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPLockWndImage", "icons/omp_locks.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPBarrierWndImage", "icons/omp_barrier.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPTeamWndImage", "icons/omp_teams.gif", "com.intel.debugger.ui");
		ir.registerImageFile("OpenMPSerializeParRegionsImage", "icons/omp_serialize.gif", "com.intel.debugger.ui");
		ir.registerImageFile("TDSDEnableImage", "icons/DataSharingEnable.gif", "com.intel.debugger.ui");
		ir.registerImageFile("TDSDStopOnEvent", "icons/DataSharingStop.gif", "com.intel.debugger.ui");
		ir.registerImageFile("TDSDReset", "icons/DataSharingReset.gif", "com.intel.debugger.ui");
		ir.registerImageFile("BreakOnReentrantCall", "icons/DataSharingBreakOnReentrant.gif", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingEventsWndImage", "icons/DataSharingEventWindow.gif", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFiltersWndImage", "icons/DataSharingFiltersWindow.gif", "com.intel.debugger.ui");
		// Each data-sharing filter kind (code function, code range, source file, data) has four
		// states: plain, CantEval, Delayed and Disabled. Keys and file names use the same suffix
		// scheme, so adding a state takes one line per kind.
		ir.registerImageFile("DataSharingFilterCodeFunction", "icons/DataSharingFilterCodeFunction.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeFunctionCantEval", "icons/DataSharingFilterCodeFunctionCantEval.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeFunctionDelayed", "icons/DataSharingFilterCodeFunctionDelayed.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeFunctionDisabled", "icons/DataSharingFilterCodeFunctionDisabled.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeRange", "icons/DataSharingFilterCodeRange.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeRangeCantEval", "icons/DataSharingFilterCodeRangeCantEval.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeRangeDelayed", "icons/DataSharingFilterCodeRangeDelayed.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeRangeDisabled", "icons/DataSharingFilterCodeRangeDisabled.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeSrcFile", "icons/DataSharingFilterCodeSrcFile.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeSrcFileCantEval", "icons/DataSharingFilterCodeSrcFileCantEval.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeSrcFileDelayed", "icons/DataSharingFilterCodeSrcFileDelayed.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterCodeSrcFileDisabled", "icons/DataSharingFilterCodeSrcFileDisabled.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterData", "icons/DataSharingFilterData.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterDataCantEval", "icons/DataSharingFilterDataCantEval.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterDataDelayed", "icons/DataSharingFilterDataDelayed.png", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingFilterDataDisabled", "icons/DataSharingFilterDataDisabled.png", "com.intel.debugger.ui");
		// These event and access images are .ico files, while the rest are .gif or .png; they are
		// registered by key and path in the same way.
		ir.registerImageFile("DataSharingEvent", "icons/DataSharingEvent.ico", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingAccessRead", "icons/DataSharingAccessRead.ico", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingAccessRun", "icons/DataSharingAccessRun.ico", "com.intel.debugger.ui");
		ir.registerImageFile("DataSharingAccessWrite", "icons/DataSharingAccessWrite.ico", "com.intel.debugger.ui");

		// Plug-in images are registered last, after every standard key in this method has been
		// added.
		OSGPlugInLoader.registerPlugInImages();
	}

	/**
	 * The method registers in the window manager the basic physical window
	 * types of the debugger by calling the
	 * {@linkplain WindowManager#registerPhysicalWindowType} method.
	 */
	public static void registerWindowClasses() {
		// Register the window classes
		WindowManager wm = WindowManager.getInstance();
		
		// Each call gives a physical type ID, a second ID string, the implementation class and an
		// integer. WindowRegistrar.registerWindowClassRef throws an Error on a repeated physical
		// type ID, and registerLogicalWindowType throws for a physical type ID not registered yet,
		// so each ID here must be unique. Compared with the bits that generateWindowId tests: 4098
		// is 4096 plus 2 (the permanent-suffix bit), 4097 is 4096 plus 1 (the multi-instance
		// counter bit), and bit 4096 is not tested there.
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.MainFrm", "DummySiteId", MainFrameWnd.class, 4098);
		// Unlike the debugger's own view and editor IDs used below, the console type's second
		// argument is the Eclipse console view ID.
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.Console", "org.eclipse.ui.console.ConsoleView", CommandWnd.class, 4098);
		// Tree, checkbox tree, memory and table all carry 4097, so they share bit 1, the value
		// generateWindowId checks before it appends the _M# separator and a counter.
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.Tree", "com.intel.debugger.ui.views.GnrTree", TreeWnd.class, 4097);
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.CheckboxTree", "com.intel.debugger.ui.views.GnrCheckboxTree", CheckboxTreeWnd.class, 4097);
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.Memory", "com.intel.debugger.ui.views.Memory", MemoryWnd.class, 4097);
		// Source is the only type registered with 8192, the bit for which generateWindowId appends
		// the _E:: separator and the secondary ID. Its second argument names an editor rather than
		// a view.
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.Source", "com.intel.debugger.ui.editors.SourceEditor", SourceWnd.class, 8192);
		wm.registerPhysicalWindowType("com.intel.debugger.ui.physwnd.Table", "com.intel.debugger.ui.views.Table", TableWnd.class, 4097);
	}

	/**
	 * Registers the dialog classes of the debugger; currently there are none.
	 */
	public static void registerDialogClasses() {
	}
}
