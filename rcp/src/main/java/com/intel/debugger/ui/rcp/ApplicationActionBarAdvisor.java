/*
 * Builds the debugger's workbench window menus and cool bar toolbars from actions, and saves and
 * restores the toolbar layout. makeActions creates the ActionManager, hands it to DbgGuiPlugin and
 * creates the print and find actions. fillMenuBar and the add…Toolbar helpers then ask that
 * manager for contributions by string id, so makeActions must run before either fill method, or
 * _actionMgr is still null. fillCoolBar stores six SmartToolBar objects in fields, and saveState
 * and restoreState go through them in one fixed order, so fillCoolBar must run before either of
 * those. setDefaultToolbarAppearance runs restoreState(null) only when no restore has happened
 * yet.
 */
package com.intel.debugger.ui.rcp;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.IActionManager;
import com.intel.debugger.ui.RcpActionBarAdvisor;
import com.intel.debugger.ui.SmartToolBar;
import com.intel.debugger.ui.editors.SourceEditor;
import com.intel.debugger.ui.plugins.OSGPlugInLoader;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of
 * the actions added to a workbench window. Each window will be populated with
 * new actions.
 */
public class ApplicationActionBarAdvisor extends RcpActionBarAdvisor
{
    // Actions, allocated in makeActions and used in the fill methods
    private ActionFactory.IWorkbenchAction m_printAction;
    /**
     * Shared by the Edit menu and the editor toolbar, so both show the same action object; it is
     * passed to register and also to registerAction.
     */
    private ActionFactory.IWorkbenchAction m_findAction;

    // Toolbars
    private SmartToolBar m_editorToolBar;
    /**
     * Set only by fillCoolBar; saveState and restoreState call methods on these fields without a
     * null check, so they need fillCoolBar to have run first.
     */
    private SmartToolBar m_runToolBar;
    private SmartToolBar m_displayToolBar;
    private SmartToolBar m_userToolBar;
    private SmartToolBar m_mainToolBar;
    private SmartToolBar m_parallelToolBar;

    /**
     * Created in makeActions; every menu entry and toolbar item with a string id is built through
     * it, so the fill methods depend on makeActions having run first.
     */
    private IActionManager _actionMgr;

    /**
     * Set once restoreState() has run. If it has never been called,
     * setDefaultToolbarAppearance() calls it to apply the default toolbar
     * appearance.
     */
    boolean _restoreAlreadyCalled = false;

    /**
     * The configurer is passed straight to the superclass, which gives access to the window and
     * cool bar through getActionBarConfigurer.
     */
    public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
    {
        super(configurer);
    }

    /**
     * Runs once per window; a new ActionManager is built each time, and the plug-in's action
     * manager is replaced with it.
     */
    protected void makeActions(IWorkbenchWindow window)
    {
        // The manager is given this advisor. The same instance then goes to DbgGuiPlugin, so code
        // outside this class reaches the manager that backs this window's menus.
        _actionMgr = new ActionManager(this);
        // set action manager for DbgGuiPlugin
        DbgGuiPlugin.getDefault().setActionManager(_actionMgr);

        // Creates a standard print action.
        m_printAction = ActionFactory.PRINT.create(window);
        // register ties the action to this advisor so it is disposed with the window and its key
        // binding is active.
        register(m_printAction);

        m_findAction = ActionFactory.FIND.create(window);
        // The standard find action gets its icon from the com.intel.debugger.ui plug-in instead of
        // the workbench default.
        m_findAction.setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui",
            "icons/find.gif"));
        register(m_findAction);

        // The manager's own actions are created after the manager is installed in DbgGuiPlugin, so
        // they exist before fillMenuBar asks for contributions by id.
        _actionMgr.makeActions(window);
        // After the manager's actions exist, the find action also goes through registerAction, in
        // addition to the register call above.
        registerAction(m_findAction);

    }

    /**
     * Returns the superclass configurer unchanged; the toolbar builders and OSGPlugInLoader get
     * the window's configurer through this method.
     */
    @Override
    public IActionBarConfigurer getActionBarConfigurer()
    {
        return super.getActionBarConfigurer();
    }

    /**
     * The order of the add calls is the order on screen. Each string id has to match an action
     * known to _actionMgr, because createContribution looks it up by that id.
     */
    protected void fillMenuBar(IMenuManager menuBar)
    {
        // The window is needed only to create the standard cut, copy and paste actions further
        // down.
        IWorkbenchWindow win = getActionBarConfigurer().getWindowConfigurer().getWindow();

        // The id "file" is the menu path that other contributions can use to target this menu.
        MenuManager fileMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuFile, "file");
        menuBar.add(fileMenu);
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenConnection"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseConnection"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadData"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadExe"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Attach"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Detach"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenCore"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSrcFile"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile"));

        // "Record" sub-menu
        MenuManager recordSubMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuRecord, "additions");
        recordSubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenLogFile"));
        recordSubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseLogFile"));
        recordSubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenProtocolFile"));
        recordSubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseProtocolFile"));
        fileMenu.add(recordSubMenu);

        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenLoadSessionDialog"));
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenSaveSessionDialog"));
        // Label and id both come from Messages, so other code that knows that key can find this
        // menu and fill it; nothing is added to it here.
        MenuManager recentFilesMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_recentFiles,
            Messages.ApplicationActionBarAdvisor_recentFilesKey);
        fileMenu.add(recentFilesMenu);
        fileMenu.add(new Separator());
        // The named separators "new.ext" and "print.ext" and the "additions" marker are anchor
        // points for contributions. They sit between the session entries and the plug-ins, Exit
        // block.
        fileMenu.add(new Separator("new.ext"));
        fileMenu.add(new Separator("print.ext"));
        fileMenu.add(new GroupMarker("additions"));
        fileMenu.add(new Separator());

        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenShowPluginsDialog"));
        fileMenu.add(new Separator());
        fileMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Exit"));

        // edit
        MenuManager editMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuEdit, "com.intel.debugger.ui.rcp.edit"); //$NON-NLS-1$
        menuBar.add(editMenu);

        editMenu.add(new Separator());
        editMenu.add(m_findAction);
        editMenu.add(new Separator());
        // The bookmark actions are static on SourceEditor, so this menu and the editor toolbar
        // share one instance of each. Each is registered here before it is added.
        register(SourceEditor.TOOGLE_BOOKMARK);
        editMenu.add(SourceEditor.TOOGLE_BOOKMARK);
        // The toggle-bookmark action starts disabled, looked up by its own id through the manager.
        _actionMgr.setEnabled("com.intel.debugger.ui.actions.DbgToggleBookmark", false);
        register(SourceEditor.NEXT_BOOKMARK);
        editMenu.add(SourceEditor.NEXT_BOOKMARK);
        register(SourceEditor.PREV_BOOKMARK);
        editMenu.add(SourceEditor.PREV_BOOKMARK);
        register(SourceEditor.CLEAR_BOOKMARKS);
        editMenu.add(SourceEditor.CLEAR_BOOKMARKS);

        editMenu.add(new Separator());
        // Cut, copy and paste are created per window from the window fetched above, and each is
        // registered so it is disposed with this advisor.
        ActionFactory.IWorkbenchAction cutAction = ActionFactory.CUT.create(win);
        register(cutAction);
        editMenu.add(cutAction);
        ActionFactory.IWorkbenchAction copyAction = ActionFactory.COPY.create(win);
        register(copyAction);
        editMenu.add(copyAction);
        ActionFactory.IWorkbenchAction pasteAction = ActionFactory.PASTE.create(win);
        register(pasteAction);
        editMenu.add(pasteAction);

        // Labelled as the View menu. The two group markers come first so that later contributions
        // can land in fixed slots.
        MenuManager windowMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuView, "com.intel.debugger.ui.menu.Display");
        menuBar.add(windowMenu);
        windowMenu.add(new GroupMarker("Views_group"));
        windowMenu.add(new GroupMarker("Toolbars_group"));
        windowMenu.add(new Separator());
        // This "additions" marker goes on the menu bar itself, not on the View menu. Menu
        // contributions aimed at the bar's additions group land after View and before Navigate.
        menuBar.add(new GroupMarker("additions"));
        windowMenu.add(new Separator());
        MenuManager toolbarsSubMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuToolbars,
            "com.intel.debugger.ui.menu.Toolbars");
        // Appended into Toolbars_group, so the Toolbars submenu appears at that marker and ahead
        // of the two separators added after it.
        windowMenu.appendToGroup("Toolbars_group", toolbarsSubMenu);

        //
        // Navigate menu
        //
        MenuManager navigateMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuNavigate, "navigate");
        menuBar.add(navigateMenu);
        navigateMenu.add(new GroupMarker("additions"));

        //
        // Run menu
        //
        MenuManager runMenu = new MenuManager(Messages.Common_Run, "launch");//$NON-NLS-1$
        menuBar.add(runMenu);

        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Run"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Suspend"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Kill"));
        runMenu.add(new Separator());
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Step"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Next"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepOut"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.RunUntil"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepInstruction"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.NextInstruction"));
        runMenu.add(new Separator());
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Recapture"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Restart"));
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.RestartWithArguments"));
        runMenu.add(new Separator());
        runMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Interrupt"));

        //
        // Debug menu
        //
        MenuManager debugMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuDebug, "additions");
        menuBar.add(debugMenu);
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog"));
        debugMenu.add(new Separator());
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSetBreakpointDialog"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.EnableBreakAll"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.DisableBreakAll"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.DeleteBreakAll"));
        debugMenu.add(new Separator());
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown"));
        debugMenu.add(new Separator());
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog"));
        debugMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSignalDialog"));
        debugMenu.add(new Separator());

        // The memory dialogs are grouped in a submenu with id "data", which is added to Debug once
        // its four entries are in place.
        MenuManager memorySubMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuData, "data");
        memorySubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenFillMemoryDialog"));
        memorySubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSearchMemoryDialog"));
        memorySubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenReplaceMemoryDialog"));
        memorySubMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenBlockCopyDialog"));
        debugMenu.add(memorySubMenu);

        // Parallel has data-sharing entries, then re-entrant and serialization entries, then the
        // six OpenMP window entries. The parallel toolbar has the same three groups.
        MenuManager parallelMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuParallel, "additions");//$NON-NLS-1$
        menuBar.add(parallelMenu);
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDEnable"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDStopOnEvent"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingEventsWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd"));
        parallelMenu.add(new Separator());
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.BreakOnReEntrantCall"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.SerializeParallelRegions"));
        parallelMenu.add(new Separator());
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPLockWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTeamWnd"));
        parallelMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd"));

        //
        // Settings menu
        //
        MenuManager settingsMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuOptions, "additions");
        menuBar.add(settingsMenu);
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenPrefs"));
        settingsMenu.add(new Separator());
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSourceDirectoriesDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenOptionsDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenMacrosDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenButtonsDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenRunWindowUpdateControlDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog"));
        settingsMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ClearListIgnoredFiles"));

        //
        // Help menu
        //
        MenuManager helpMenu = new MenuManager(Messages.ApplicationActionBarAdvisor_menuHelp, "help");
        menuBar.add(helpMenu);
        helpMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenHelp"));
        helpMenu.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenAboutDialog"));

        // Added last and left empty here; its id gives other code a place to add plug-in entries.
        MenuManager pluginMgr = new MenuManager(Messages.ApplicationActionBarAdvisor_menuPlugins, "com.intel.debugger.ui.menu.PlugIns");
        menuBar.add(pluginMgr);
    }

    /**
     * Each toolbar builder makes a ToolBarManager with the cool bar's style, fills it, and passes
     * it to createSmartToolbarContribution with a label, an id and a flag. The main, run and view
     * toolbars pass true; parallel, editor and user pass false.
     */
    private SmartToolBar addMainToolbar(ICoolBarManager cbManager)
    {
        // The cool bar's style is reused so this toolbar renders like the cool bar that hosts it.
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenConnection"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseConnection"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadData"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadExe"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Attach"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSrcFile"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Interrupt"));

        // The console window entry comes straight after Interrupt with no separator, and
        // SetScopeToCurFrame is set apart after it.
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ConsoleIOWnd"));

        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame"));

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameMain,
            "com.intel.debugger.ui.actions.toolbar_main", true, getActionBarConfigurer(), tbManager);
    }

    /**
     * Mirrors the Parallel menu except for TDSDStopOnEvent, which is not on the toolbar.
     */
    private SmartToolBar addParallelToolbar(ICoolBarManager cbManager)
    {
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        // Data sharing items
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDEnable"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingEventsWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd"));
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.BreakOnReEntrantCall"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.SerializeParallelRegions"));
        // OpenMP items
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPLockWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTeamWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd"));

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameParallel,
            "com.intel.debugger.ui.actions.toolbar_parallel", false, getActionBarConfigurer(), tbManager);
    }

    /**
     * Uses the same find and bookmark action objects as the Edit menu rather than contributions
     * from the manager. The enabled state set on the toggle action in fillMenuBar therefore
     * applies here too.
     */
    private SmartToolBar addEditorToolbar(ICoolBarManager cbManager)
    {
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        // Find item
        tbManager.add(m_findAction);
        // BookMarks items
        tbManager.add(new Separator());
        tbManager.add(SourceEditor.TOOGLE_BOOKMARK);
        tbManager.add(SourceEditor.NEXT_BOOKMARK);
        tbManager.add(SourceEditor.PREV_BOOKMARK);
        tbManager.add(SourceEditor.CLEAR_BOOKMARKS);

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameBookmarks,
            "com.intel.debugger.ui.actions.toolbar_bookmark", false, getActionBarConfigurer(), tbManager);
    }

    /**
     * Opens debugger windows, grouped as breakpoints/stack/threads, evaluation/locals, low-level
     * views, and modules.
     */
    private SmartToolBar addViewToolbar(ICoolBarManager cbManager)
    {
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        // Breakpoints, Call stack, Threads
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.BreakpointWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.CallstackWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ThreadWnd"));
        // Eval, Locals, SIMD Eval
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.EvaluationWnd_0"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.LocalsWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.SIMDEvalWnd"));
        // Asm, Regs, Memory, SIMD Regs
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.AssemblerWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.RegistersWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.MemoryWnd"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.SIMDWnd"));
        // Modules
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ModuleWnd"));

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameView,
            "com.intel.debugger.ui.actions.toolbar_display", true, getActionBarConfigurer(), tbManager);
    }

    /**
     * Restart is the only restart-type entry here, unlike the Run menu. RunUntil and Interrupt are
     * left out.
     */
    private SmartToolBar addRunToolbar(ICoolBarManager cbManager)
    {
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Run"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Suspend"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Kill"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Restart"));
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Step"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Next"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepOut"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepInstruction"));
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.NextInstruction"));
        tbManager.add(new Separator());
        tbManager.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Recapture"));

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameRun,
            "com.intel.debugger.ui.actions.toolbar_run", true, getActionBarConfigurer(), tbManager);
    }

    /**
     * Holds only a named group marker, so the toolbar is empty until user actions are contributed
     * to that group.
     */
    private SmartToolBar addUserToolbar(ICoolBarManager cbManager)
    {
        ToolBarManager tbManager = new ToolBarManager(cbManager.getStyle());
        tbManager.add(new GroupMarker("com.intel.debugger.ui.ToolbarGroup.UserActions"));

        return _actionMgr.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameUser,
            "com.intel.debugger.ui.actions.toolbar_user", false, getActionBarConfigurer(), tbManager);
    }

    /**
     * Creation order here sets the order in which the toolbars reach the cool bar. Each result is
     * kept in a field so saveState and restoreState can reach it later.
     */
    protected void fillCoolBar(ICoolBarManager coolBar)
    {
        // Main toolbar
        m_mainToolBar = addMainToolbar(coolBar);

        // Run toolbar
        m_runToolBar = addRunToolbar(coolBar);

        // View toolbar
        m_displayToolBar = addViewToolbar(coolBar);

        // Parallel toolbar
        m_parallelToolBar = addParallelToolbar(coolBar);

        // Editor toolbar
        m_editorToolBar = addEditorToolbar(coolBar);

        // User toolbar
        m_userToolBar = addUserToolbar(coolBar);

        // Plug-Ins toolbars
        OSGPlugInLoader.createPlugInActions(getActionBarConfigurer());
    }

    /**
     * Each toolbar writes its own state into the same memento, in the same order that restoreState
     * reads it, before the superclass adds its state.
     */
    @Override
    public IStatus saveState(IMemento memento)
    {
        m_mainToolBar.saveState(memento);
        m_runToolBar.saveState(memento);
        m_displayToolBar.saveState(memento);
        m_parallelToolBar.saveState(memento);
        m_editorToolBar.saveState(memento);
        m_userToolBar.saveState(memento);

        return super.saveState(memento);
    }

    /**
     * May run with a null memento when setDefaultToolbarAppearance calls it. The null is passed
     * unchanged to every toolbar and to the superclass.
     */
    @Override
    public IStatus restoreState(IMemento memento)
    {
        m_mainToolBar.restoreState(memento);
        m_runToolBar.restoreState(memento);
        m_displayToolBar.restoreState(memento);
        m_parallelToolBar.restoreState(memento);
        m_editorToolBar.restoreState(memento);
        m_userToolBar.restoreState(memento);

        // remember that the toolbar state has been restored
        _restoreAlreadyCalled = true;

        // The superclass result is returned as is; the toolbar calls above return nothing that is
        // checked.
        return super.restoreState(memento);
    }

    /**
     * Applies the default toolbar appearance if restoreState() has not been
     * called yet.
     */
    public void setDefaultToolbarAppearance()
    {
        // Example: on a run where restoreState was never called, the flag is false,
        // restoreState(null) runs and sets the flag to true. A second call finds true and returns.
        if (!_restoreAlreadyCalled)
        {
            // restore desired toolbar appearance for default case
            restoreState(null);
        }
    }
}
