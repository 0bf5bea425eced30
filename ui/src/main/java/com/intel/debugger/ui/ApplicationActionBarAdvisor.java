/*
 * Builds the menu bar and cool bar of a debugger workbench window and keeps the toolbar layout
 * across sessions. makeActions creates the print and find actions and an ActionManager;
 * fillMenuBar and fillCoolBar then ask that manager for contribution items by string id and
 * arrange them into menus and toolbars. Each toolbar is wrapped by the manager into a SmartToolBar
 * that is kept in a field, and saveState and restoreState walk those eight fields before handing
 * the memento to the superclass. The calls depend on order: makeActions must run before either
 * fill method, and fillCoolBar before saveState or restoreState, because the fields they read are
 * null until then.
 */
package com.intel.debugger.ui;

import com.intel.debugger.ui.appearance.AppearanceMgr;
import com.intel.debugger.ui.editors.SourceEditor;
import com.intel.debugger.ui.plugins.OSGPlugInLoader;
import com.intel.debugger.ui.windows.StaticWkbWndDbgActions;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * An action bar advisor is responsible for creating, adding, and disposing of the actions added to a workbench window.
 * Each window will be populated with new actions.
 */
public class ApplicationActionBarAdvisor extends RcpActionBarAdvisor
{

    /**
     * Platform print action, created and registered in makeActions so it is counted among this
     * window's registered actions; no menu or toolbar here adds it directly.
     */
    private ActionFactory.IWorkbenchAction                      m_printAction;
    /**
     * Find action used in three places: the Edit menu, the Find toolbar and the ActionManager's
     * registry. Because all three hold this one object, its enablement shows the same in each.
     */
    private StaticWkbWndDbgActions.WorkbenchActionWrapper       m_findAction;
    /**
     * The eight SmartToolBar fields below are assigned only in fillCoolBar and are dereferenced
     * without a null check by saveState and restoreState.
     */
    private SmartToolBar                  m_bookmarksToolBar;
    private SmartToolBar                  m_runToolBar;
    private SmartToolBar                  m_displayToolBar;
    private SmartToolBar                  m_userToolBar;
    private SmartToolBar                  m_mainToolBar;
    private SmartToolBar                  m_debugToolBar;
    private SmartToolBar                  m_parallelToolBar;
    private SmartToolBar                  m_evalToolBar;

    /**
     * Per-window manager created in makeActions; fillMenuBar and fillCoolBar turn action ids into
     * menu and toolbar items through it, so every id they pass must be one it knows.
     */
    private ActionManager                 _actionMgr;

    /**
     * Id of the only item in the User toolbar, a group marker; the toolbar shows nothing unless
     * something appends contributions to the group with this id.
     */
    public static final String            ID_USER_TOOLBAR_GROUP                 = "com.intel.debugger.ui.ToolbarGroup.UserActions"; //$NON-NLS-1$

    /**
     * Used as the id of the View menu, so code that looks the View menu up must use this constant.
     */
    public static final String            ID_MENU_DISPLAY                       = "com.intel.debugger.ui.menu.Display";             //$NON-NLS-1$

    /**
     * Group marker inside the View menu, placed ahead of the toolbars group, giving other code a
     * slot to insert view entries by this id.
     */
    public static final String            ID_MENU_VIEWS_GROUP                   = "Views_group";

    /**
     * Because the AppearanceMgr reference is dropped at once, whatever it sets up must be done
     * inside its own constructor from the configurer passed here.
     */
    public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
    {
        super(configurer);
        // Initialize the appearance manager...
        new AppearanceMgr(configurer);
    }

    /**
     * Public entry point to the inherited protected register, so classes outside the advisor can
     * add an action to this window's registry.
     */
    public void registerAction(IAction action)
    {
        super.register(action);
    }

    /**
     * Creates the window's actions. The manager is built first because every later step, including
     * the find registration, uses it.
     */
    @Override
    protected void makeActions(IWorkbenchWindow window)
    {
        _actionMgr = new ActionManager(this);

        // The action is tied to this window, and registering it lets the advisor keep it with the
        // window's other actions.
        m_printAction = ActionFactory.PRINT.create(window);
        register(m_printAction);

        // Wraps the platform find action under the OpenFind id, with an icon loaded from the ui
        // plug-in bundle at icons/find.gif.
        m_findAction = new StaticWkbWndDbgActions.WorkbenchActionWrapper("com.intel.debugger.ui.actions.OpenFind",
                                                  ActionFactory.FIND.create(window), AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui",
                                                                                                                                "icons/find.gif"));
        // Registered with the advisor here; after the manager builds its own actions, the same
        // object is also registered with the manager under the OpenFind id, the third argument's
        // meaning being defined by ActionManager.
        register(m_findAction);

        // Application actions.
        _actionMgr.makeActions(window);

        // Register the find action with the action manager
        _actionMgr.registerAction("com.intel.debugger.ui.actions.OpenFind", m_findAction, true);
    }

    /**
     * Overridden only to return the superclass value, which makes the configurer reachable from
     * outside the advisor.
     */
    @Override
    public IActionBarConfigurer getActionBarConfigurer()
    {
        return super.getActionBarConfigurer();
    }

    /**
     * Builds the top-level menus in this left-to-right order: File, Edit, View, an additions
     * marker, Navigate, Run, Debug, Parallel, Options, Help, PlugIns. Items come from the manager
     * by id, except the find, bookmark and clipboard actions, which are added as action objects.
     */
    @Override
    protected void fillMenuBar(IMenuManager menuBar)
    {
        // The window is needed only to create the cut, copy and paste actions further down.
        IWorkbenchWindow window = getActionBarConfigurer().getWindowConfigurer().getWindow();

        // File
        MenuManager menuFile = new MenuManager(Messages.ApplicationActionBarAdvisor_menuFile, IWorkbenchActionConstants.M_FILE);
        // File uses the standard workbench file-menu id, so contributions aimed at that id land in
        // this menu.
        menuBar.add(menuFile);
        // Each createContribution call looks up an id the manager must already hold from
        // makeActions, which is why fillMenuBar can only run after it.
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenConnection"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseConnection"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadData"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadExe"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Attach"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Detach"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenCore"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSrcFile"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteCmdScript"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile"));
        // Record submenu holding the log and protocol file open/close items; it is added to File
        // only after it is filled, below the batch-file entry.
        MenuManager menuRecord = new MenuManager(Messages.ApplicationActionBarAdvisor_menuRecord, IWorkbenchActionConstants.MB_ADDITIONS);
        menuRecord.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenLogFile"));
        menuRecord.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseLogFile"));
        menuRecord.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenProtocolFile"));
        menuRecord.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseProtocolFile"));
        menuFile.add(menuRecord);
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenLoadSessionDialog"));
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenSaveSessionDialog"));
        // Recent-files submenu is added empty; both its label and its id come from message
        // constants, so anything that fills it must find it by that same id value.
        menuFile.add(new MenuManager(Messages.ApplicationActionBarAdvisor_recentFiles, Messages.ApplicationActionBarAdvisor_recentFilesKey));
        menuFile.add(new Separator());
        // The named separators and the additions marker below are insertion points that other
        // contributions can target by id between the session items and the plug-ins entry.
        menuFile.add(new Separator("new.ext"));
        menuFile.add(new Separator("print.ext"));
        menuFile.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menuFile.add(new Separator());
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenShowPluginsDialog"));
        menuFile.add(new Separator());
        menuFile.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Exit"));

        // Edit
        MenuManager menuEdit = new MenuManager(Messages.ApplicationActionBarAdvisor_menuEdit, "com.intel.debugger.ui.edit");
        // Edit has its own id rather than the standard edit-menu id.
        menuBar.add(menuEdit);
        menuEdit.add(new Separator());
        menuEdit.add(m_findAction);
        menuEdit.add(new Separator());
        // The bookmark actions are static fields of SourceEditor, so every window registers and
        // adds the same four action objects.
        register(SourceEditor.TOOGLE_BOOKMARK);
        menuEdit.add(SourceEditor.TOOGLE_BOOKMARK);
        // Toggle-bookmark is disabled through the manager by id; this works here because the
        // manager was filled in makeActions before menu filling.
        _actionMgr.setEnabled("com.intel.debugger.ui.actions.DbgToggleBookmark", false);
        register(SourceEditor.NEXT_BOOKMARK);
        menuEdit.add(SourceEditor.NEXT_BOOKMARK);
        register(SourceEditor.PREV_BOOKMARK);
        menuEdit.add(SourceEditor.PREV_BOOKMARK);
        register(SourceEditor.CLEAR_BOOKMARKS);
        menuEdit.add(SourceEditor.CLEAR_BOOKMARKS);
        menuEdit.add(new Separator());
        // Cut, copy and paste are created at menu time rather than in makeActions, each tied to
        // this window and registered before being added so the advisor holds them with the rest.
        IAction cutAction = ActionFactory.CUT.create(window);
        register(cutAction);
        menuEdit.add(cutAction);
        IAction copyAction = ActionFactory.COPY.create(window);
        register(copyAction);
        menuEdit.add(copyAction);
        IAction pasteAction = ActionFactory.PASTE.create(window);
        register(pasteAction);
        menuEdit.add(pasteAction);

        // View
        MenuManager menuView = new MenuManager(Messages.ApplicationActionBarAdvisor_menuView, ID_MENU_DISPLAY);
        // View menu, id taken from ID_MENU_DISPLAY.
        menuBar.add(menuView);
        // The views group comes before the toolbars group, so view entries always sit above the
        // Toolbars submenu.
        menuView.add(new GroupMarker(ID_MENU_VIEWS_GROUP));
        menuView.add(new GroupMarker("Toolbars_group"));
        menuView.add(new Separator());
        // This additions marker is added to the menu bar itself, not to View, so it reserves a
        // top-level slot between View and Navigate.
        menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menuView.add(new Separator());
        // Toolbars submenu is created empty with its own id, so other code can look it up by that
        // id and add entries to it.
        MenuManager menuToolbars = new MenuManager(Messages.ApplicationActionBarAdvisor_menuToolbars, "com.intel.debugger.ui.menu.Toolbars");
        // appendToGroup needs the named group to exist already; JFace rejects the call if the
        // Toolbars_group marker was not added first.
        menuView.appendToGroup("Toolbars_group", menuToolbars);

        // Navigate (menu)
        MenuManager menuNavigate = new MenuManager(Messages.ApplicationActionBarAdvisor_menuNavigate, IWorkbenchActionConstants.M_NAVIGATE);
        // Navigate uses the standard navigate id and holds only an additions marker, so it shows
        // nothing until items are contributed to it.
        menuBar.add(menuNavigate);
        menuNavigate.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

        // Launch (menu)
        MenuManager menuLaunch = new MenuManager(Messages.Common_Run, "launch");
        // Run menu with the id "launch": restart items first, then the execution and stepping
        // commands, then recapture.
        menuBar.add(menuLaunch);
        // Several of these ids, Run through NextInstruction plus Stop and Restart, also appear on
        // the Run toolbar; each place asks the manager for its own item rather than sharing one.
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Restart"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.RestartWithArguments"));
        menuLaunch.add(new Separator());
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Stop"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Run"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Step"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Next"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepOut"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.RunUntil"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepInstruction"));
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.NextInstruction"));
        menuLaunch.add(new Separator());
        menuLaunch.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Recapture"));

        // Debug (menu)
        MenuManager menuDebug = new MenuManager(Messages.ApplicationActionBarAdvisor_menuDebug, IWorkbenchActionConstants.MB_ADDITIONS);
        // Debug menu: kill and evaluate, breakpoint commands, scope movement by stack frame,
        // browser and signal dialogs, and a Data submenu at the end.
        menuBar.add(menuDebug);
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Kill"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog"));
        menuDebug.add(new Separator());
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSetBreakpointDialog"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.EnableBreakAll"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.DisableBreakAll"));
        menuDebug.add(new Separator());
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown"));
        menuDebug.add(new Separator());
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog"));
        menuDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSignalDialog"));
        menuDebug.add(new Separator());

        // Data submenu for memory fill, search, replace and block copy; it is attached to Debug
        // only after its four items are added.
        MenuManager menuData = new MenuManager(Messages.ApplicationActionBarAdvisor_menuData, "data");
        menuData.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenFillMemoryDialog"));
        menuData.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSearchMemoryDialog"));
        menuData.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenReplaceMemoryDialog"));
        menuData.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenBlockCopyDialog"));
        menuDebug.add(menuData);

        // Parallel
        MenuManager menuParallel = new MenuManager(Messages.ApplicationActionBarAdvisor_menuParallel, IWorkbenchActionConstants.MB_ADDITIONS);
        // Parallel menu; every id in it appears again, in the same order and with the same
        // separators, on the Parallel toolbar built in fillCoolBar.
        menuBar.add(menuParallel);
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDEnable"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDStopOnEvent"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDReset"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.BreakOnReEntrantCall"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingEventsWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd"));
        menuParallel.add(new Separator());
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.SerializeParallelRegions"));
        menuParallel.add(new Separator());
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPLockWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTeamWnd"));
        menuParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd"));

        // Options
        MenuManager menuOptions = new MenuManager(Messages.ApplicationActionBarAdvisor_menuOptions, IWorkbenchActionConstants.MB_ADDITIONS);
        // Options menu: preferences first, then a separator, then the debugger's own settings
        // dialogs and the ignored-files reset.
        menuBar.add(menuOptions);
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.OpenPrefs"));
        menuOptions.add(new Separator());
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSourceDirectoriesDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenOptionsDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenMacrosDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenButtonsDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenRunWindowUpdateControlDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSharedLibsDialog"));
        menuOptions.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ClearListIgnoredFiles"));

        // Help
        MenuManager menuHelp = new MenuManager(Messages.ApplicationActionBarAdvisor_menuHelp, IWorkbenchActionConstants.M_HELP);
        // Help uses the standard help-menu id and holds the help and about entries.
        menuBar.add(menuHelp);
        menuHelp.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenHelp"));
        menuHelp.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenAboutDialog"));

        // PlugIns menu
        MenuManager menuPlugIns = new MenuManager(Messages.ApplicationActionBarAdvisor_menuPlugins, "com.intel.debugger.ui.menu.PlugIns");
        // PlugIns menu is added last and left empty; its id is the handle for anything that fills
        // it.
        menuBar.add(menuPlugIns);
    }

    /**
     * Builds eight toolbars, each in its own ToolBarManager using the cool bar's style. The
     * manager wraps each one, together with its display name, a show-toggle id and the configurer,
     * into a SmartToolBar that is kept in a field. None is added to coolBar directly in this
     * method.
     */
    @Override
    protected void fillCoolBar(ICoolBarManager coolBar)
    {
        // The shared instance is used only to create the SmartToolBar wrappers; item lookups still
        // go through the per-window _actionMgr field.
        ActionManager actionManager = ActionManager.getInstance();
        IActionBarConfigurer configurer = getActionBarConfigurer();

        // Main
        ToolBarManager toolbarManagerMain = new ToolBarManager(coolBar.getStyle());
        // Main toolbar reuses the File menu's session ids except CloseConnection's neighbours
        // Detach, OpenCore and ExecuteCmdScript, which are menu-only.
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenConnection"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.CloseConnection"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadData"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.LoadExe"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Attach"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSrcFile"));
        toolbarManagerMain.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.ExecuteBatchFile"));

        // The returned wrapper is stored because saveState and restoreState need it; the show id
        // names the toggle tied to this toolbar.
        m_mainToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameMain,
                                                                     ActionManager.ID_SHOW_MAIN_TOOLBAR, configurer,
                                                                     toolbarManagerMain);

        // Eval
        ToolBarManager tbEval = new ToolBarManager(coolBar.getStyle());
        // Eval toolbar: the evaluate dialog and the evaluation and locals windows, then after a
        // separator the memory window.
        tbEval.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenEvaluateDialog"));
        tbEval.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.EvaluationWnd_0"));
        tbEval.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.LocalsWnd"));
        tbEval.add(new Separator());
        tbEval.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.MemoryWnd"));
        m_evalToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameEval,
                                                                     ActionManager.ID_SHOW_EVAL_TOOLBAR, configurer, tbEval);

        // Debug
        ToolBarManager tbDebug = new ToolBarManager(coolBar.getStyle());
        // Debug toolbar: module and symbol views, then the three scope-by-frame commands, then the
        // thread, call-stack and breakpoint windows.
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ModuleWnd"));
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.OpenSymbolBrowserDialog"));
        tbDebug.add(new Separator());
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeToCurFrame"));
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameUp"));
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.SetScopeOneFrameDown"));
        tbDebug.add(new Separator());
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ThreadWnd"));
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.CallstackWnd"));
        tbDebug.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.BreakpointWnd"));
        m_debugToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameDebug,
                                                                      ActionManager.ID_SHOW_DEBUG_TOOLBAR, configurer,
                                                                      tbDebug);

        // Parallel
        ToolBarManager tbParallel = new ToolBarManager(coolBar.getStyle());
        // Parallel toolbar mirrors the Parallel menu item for item, including both separators.
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDEnable"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDStopOnEvent"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.TDSDReset"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.BreakOnReEntrantCall"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingEventsWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.DataSharingFiltersWnd"));
        tbParallel.add(new Separator());
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.SerializeParallelRegions"));
        tbParallel.add(new Separator());
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPBarrierWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTaskwaitWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPLockWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPTeamWnd"));
        tbParallel.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.OpenMPSpawnWnd"));
        m_parallelToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameParallel,
                                                                         ActionManager.ID_SHOW_PARALLEL_TOOLBAR,
                                                                         configurer, tbParallel);

        // Find
        ToolBarManager tbFind = new ToolBarManager(coolBar.getStyle());
        // Adding an IAction to a manager wraps it in an ActionContributionItem, so the find and
        // bookmark actions here are the same objects already shown in the Edit menu.
        tbFind.add(m_findAction);
        tbFind.add(new Separator());
        tbFind.add(SourceEditor.TOOGLE_BOOKMARK);
        tbFind.add(SourceEditor.NEXT_BOOKMARK);
        tbFind.add(SourceEditor.PREV_BOOKMARK);
        tbFind.add(SourceEditor.CLEAR_BOOKMARKS);
        // This Find toolbar is stored in m_bookmarksToolBar and uses the bookmark show id, with
        // the bookmarks toolbar name.
        m_bookmarksToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameBookmarks,
                                                                          ActionManager.ID_SHOW_BOOKMARK_TOOLBAR,
                                                                          configurer, tbFind);

        // Display
        ToolBarManager tbDisplay = new ToolBarManager(coolBar.getStyle());
        // Display toolbar: assembler, registers, the two SIMD windows and the console window,
        // stored under the view toolbar name.
        tbDisplay.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.AssemblerWnd"));
        tbDisplay.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.RegistersWnd"));
        tbDisplay.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.SIMDWnd"));
        tbDisplay.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.SIMDEvalWnd"));
        tbDisplay.add(_actionMgr.createContribution("com.intel.debugger.ui.logicwnd.ConsoleIOWnd"));
        m_displayToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameView,
                                                                        ActionManager.ID_SHOW_DISPLAY_TOOLBAR,
                                                                        configurer, tbDisplay);

        // Run
        ToolBarManager tbRun = new ToolBarManager(coolBar.getStyle());
        // Run toolbar lists the stepping commands first and moves Stop, Recapture and Restart
        // after the separator, unlike the Run menu's order.
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Run"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Step"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Next"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepOut"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.RunUntil"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.StepInstruction"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.NextInstruction"));
        tbRun.add(new Separator());
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Stop"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Recapture"));
        tbRun.add(_actionMgr.createContribution("com.intel.debugger.ui.actions.Dbg.Restart"));
        m_runToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameRun,
                                                                    ActionManager.ID_SHOW_RUN_TOOLBAR, configurer, tbRun);

        // User
        ToolBarManager tbUser = new ToolBarManager(coolBar.getStyle());
        // The User toolbar starts with only the ID_USER_TOOLBAR_GROUP marker as a place to append
        // user actions.
        tbUser.add(new GroupMarker(ID_USER_TOOLBAR_GROUP));
        // The last toolbar is created here, so by the time the plug-in loader below runs, all
        // eight SmartToolBar fields are assigned.
        m_userToolBar = actionManager.createSmartToolbarContribution(Messages.ApplicationActionBarAdvisor_toolbarNameUser,
                                                                     ActionManager.ID_SHOW_USER_TOOLBAR, configurer, tbUser);

        // Create the plug-ins toolbar actions...
        OSGPlugInLoader.createPlugInActions(getActionBarConfigurer());
    }

    /**
     * Each toolbar writes its state into the same memento in a fixed order: bookmarks, run,
     * display, main, debug, parallel, eval, user. Calling this before fillCoolBar would throw a
     * NullPointerException on the first field.
     */
    @Override
    public IStatus saveState(IMemento memento)
    {
        m_bookmarksToolBar.saveState(memento);
        m_runToolBar.saveState(memento);
        m_displayToolBar.saveState(memento);
        m_mainToolBar.saveState(memento);
        m_debugToolBar.saveState(memento);
        m_parallelToolBar.saveState(memento);
        m_evalToolBar.saveState(memento);
        m_userToolBar.saveState(memento);

        // The status returned is the superclass's alone; the toolbar calls above do not affect it.
        return super.saveState(memento);
    }

    /**
     * Reads the toolbars back from the memento in the same order saveState wrote them, then hands
     * it to the superclass. As with saveState, fillCoolBar must have run first or the first field
     * access fails.
     */
    @Override
    public IStatus restoreState(IMemento memento)
    {
        m_bookmarksToolBar.restoreState(memento);
        m_runToolBar.restoreState(memento);
        m_displayToolBar.restoreState(memento);
        m_mainToolBar.restoreState(memento);
        m_debugToolBar.restoreState(memento);
        m_parallelToolBar.restoreState(memento);
        m_evalToolBar.restoreState(memento);
        m_userToolBar.restoreState(memento);

        return super.restoreState(memento);
    }

}
