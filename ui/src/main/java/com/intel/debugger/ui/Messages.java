/*
 * Holds the localized text for the debugger's main actions, menus, toolbars, plugin and
 * message-listener errors, and a few shared command labels, each as a public static String. The
 * static block passes BUNDLE_NAME and this class to NLS.initializeMessages. NLS reads the
 * properties bundle for the default locale and assigns each field reflectively. That block runs
 * during class initialization, so the first read of any field loads every value at once, and later
 * reads are plain field accesses with no lookup. The fields carry no initializers, so within this
 * class the static block is the only place that sets them.
 */
package com.intel.debugger.ui;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String is filled from the bundle when the class loads. A field name must
 * match its key exactly, so renaming a field requires renaming the key in the properties file.
 */
public class Messages extends NLS {
	
    /**
     * Base name of the bundle: messages.properties in this package, plus its locale variants.
     */
    private static final String BUNDLE_NAME = "com.intel.debugger.ui.messages"; //$NON-NLS-1$

    //-----------------------------------
    // ActionManager
    //-----------------------------------
    public static String ActionManager_attach;
    /**
     * Many ActionManager entries come in pairs, a label key and a matching ...Desc key. NLS treats
     * each member of a pair as a separate key, so an action that has a description needs two
     * fields here and two entries in the bundle.
     */
    public static String ActionManager_attachDesc;
    public static String ActionManager_closeLogFile;
    public static String ActionManager_closeLogFileDesc;
    public static String ActionManager_closeProtocolFile;
    public static String ActionManager_closeProtocolFileDesc;
    /**
     * Key lookup is case-sensitive. ActionManager_ConfigureSharedLibrarySettings and
     * ActionManager_SharedLibrarySettings further down are two independent keys, and their capital
     * letters must appear the same way in the properties file.
     */
    public static String ActionManager_ConfigureSharedLibrarySettings;
    public static String ActionManager_Connect;
    public static String ActionManager_createNewMemoryWindow;
    public static String ActionManager_detach;
    public static String ActionManager_detachDesc;
    public static String ActionManager_disableBreakpointAll;
    public static String ActionManager_disableBreakpointAllDesc;
    public static String ActionManager_deleteBreakpointAll;
    public static String ActionManager_deleteBreakpointAllDesc;
    public static String ActionManager_Disconnect;
    public static String ActionManager_enableBreakpointAll;
    public static String ActionManager_enableBreakpointAllDesc;
    public static String ActionManager_exitDesc;
    /**
     * ActionManager_FatalError1 and ActionManager_FatalError2 are separate entries. NLS gives the
     * numeric suffix no meaning, so each must be defined on its own.
     */
    public static String ActionManager_FatalError1;
    public static String ActionManager_FatalError2;
    public static String ActionManager_guiPreferences;
    public static String ActionManager_guiPreferencesDesc;
    public static String ActionManager_kill;
    public static String ActionManager_killDesc;
    public static String ActionManager_loadData;
    public static String ActionManager_loadDataDesc;
    public static String ActionManager_loadSavedSession;
    public static String ActionManager_loadSession;
    public static String ActionManager_nextInstruction;
    public static String ActionManager_nextInstructionDesc;
    public static String ActionManager_openAboutDialog;
    public static String ActionManager_openAboutDialogDesc;
    public static String ActionManager_openAssemblerWindow;
    public static String ActionManager_openBlockCompareDialog;
    public static String ActionManager_openBlockCompareDialogDesc;
    public static String ActionManager_openBlockCopyDialog;
    public static String ActionManager_openBlockCopyDialogDesc;
    public static String ActionManager_openBreackpointsWindow;
    public static String ActionManager_openButtonsDialog;
    public static String ActionManager_openButtonsDialogDesc;
    public static String ActionManager_openCallstackWindow;
    public static String ActionManager_openConsoleWindow;
    public static String ActionManager_openCore;
    public static String ActionManager_openCoreDesc;
    public static String ActionManager_openDataSharingEventsWindow;
    public static String ActionManager_openDataSharingFiltersWindow;
    public static String ActionManager_openEvaluateDialog;
    public static String ActionManager_openEvaluateDialogDesc;
    /**
     * The four numbered evaluation-window keys, suffixes 0 to 3, are looked up one by one. NLS
     * does not generate such names from a count, so a fifth label would need its own field, such
     * as ActionManager_openEvaluationWindow4, and its own bundle entry.
     */
    public static String ActionManager_openEvaluationWindow0;
    public static String ActionManager_openEvaluationWindow1;
    public static String ActionManager_openEvaluationWindow2;
    public static String ActionManager_openEvaluationWindow3;
    public static String ActionManager_openExecutable;
    public static String ActionManager_openExecutableDesc;
    public static String ActionManager_openFillMemoryDialog;
    public static String ActionManager_openFillMemoryDialogDesc;
    public static String ActionManager_openLocalVariablesWindow;
    public static String ActionManager_openLogFile;
    public static String ActionManager_openLogFileDesc;
    public static String ActionManager_openMacrosDialog;
    public static String ActionManager_openMacrosDialogDesc;
    public static String ActionManager_openModuleListWindow;
    public static String ActionManager_openOMPTaskWindow;
    public static String ActionManager_openOMPBarrierWindow;
    public static String ActionManager_openOMPTaskwaitWindow;
    public static String ActionManager_openOMPLockWindow;
    public static String ActionManager_openOMPTeamWindow;
    public static String ActionManager_openOMPSpawnWindow;
    public static String ActionManager_OMPSerializeParRegions;
    public static String ActionManager_TDSDEnable;
    public static String ActionManager_TDSDBreakOnEvent;
    public static String ActionManager_TDSDReset;
    public static String ActionManager_BreakOnReentrantCall;
    public static String ActionManager_openOptionsDialog;
    public static String ActionManager_openOptionsDialogDesc;
    public static String ActionManager_openProtocolFile;
    public static String ActionManager_openProtocolFileDesc;
    public static String ActionManager_openRegistersWindow;
    public static String ActionManager_openReplaceMemoryDialog;
    public static String ActionManager_openReplaceMemoryDialogDesc;
    public static String ActionManager_openRunWindowUpdateControlDialog;
    public static String ActionManager_openRunWindowUpdateControlDialogDesc;
    public static String ActionManager_clearListIgnoredFiles;
    public static String ActionManager_clearListIgnoredFilesDesc;
    public static String ActionManager_openSearchMemoryDialog;
    public static String ActionManager_openSearchMemoryDialogDesc;
    public static String ActionManager_openSetBreakpointDialog;
    public static String ActionManager_openSetBreakpointDialogDesc;
    public static String ActionManager_openShowPluginsDialog;
    public static String ActionManager_openShowPluginsDialogDesc;
    public static String ActionManager_openSignalDialog;
    public static String ActionManager_openSignalDialogDesc;
    public static String ActionManager_openSourceDirectoriesDialog;
    public static String ActionManager_openSourceDirectoriesDialogDesc;
    public static String ActionManager_openSrcFile;
    public static String ActionManager_openSrcFileDesc;
    public static String ActionManager_openSymbolBrowserDialog;
    public static String ActionManager_openSymbolBrowserDialogDesc;
    public static String ActionManager_openOMPExecEnvDialog;
    public static String ActionManager_openOMPExecEnvDialogDesc;
    public static String ActionManager_openthreadListWindow;
    public static String ActionManager_recapture;
    public static String ActionManager_recaptureDesc;
    public static String ActionManager_restartArguments;
    public static String ActionManager_restartArgumentsDesc;
    public static String ActionManager_restartDesc;
    public static String ActionManager_run;
    public static String ActionManager_runDesc;
    public static String ActionManager_runOrRerun;
    public static String ActionManager_runUnteilCallerDesc;
    public static String ActionManager_runUntil;
    public static String ActionManager_runUntilCaller;
    public static String ActionManager_runUntilDesc;
    public static String ActionManager_saveCurrentSession;
    public static String ActionManager_saveSession;
    public static String ActionManager_setScopeOneFrameDown;
    public static String ActionManager_setScopeOneFrameDownDesc;
    public static String ActionManager_setScopeOneFrameUp;
    public static String ActionManager_setScopeOneFrameUpDesc;
    public static String ActionManager_setScopetoCurFrame;
    public static String ActionManager_setScopetoCurFrameDesc;
    public static String ActionManager_SharedLibrarySettings;
    public static String ActionManager_state;
    public static String ActionManager_stateDesc;
    public static String ActionManager_stepInstruction;
    public static String ActionManager_stepInstructionDesc;
    public static String ActionManager_stepInto;
    public static String ActionManager_stepIntoDesc;
    public static String ActionManager_stepOver;
    public static String ActionManager_stepOverDesc;
    public static String ActionManager_stop;
    public static String ActionManager_stopDesc;
    public static String ActionManager_suspend;
    public static String ActionManager_suspendDesc;
    public static String ActionManager_interrupt;
    public static String ActionManager_interruptDesc;
    public static String ActionManager_openSIMDWindow;
    public static String ActionManager_openSIMDEvalWindow;
    
    
    //-----------------------------------
    // ApplicationActionBarAdvisor
    //-----------------------------------
    public static String ApplicationActionBarAdvisor_menuData;
    /**
     * The ApplicationActionBarAdvisor keys hold menu and toolbar names. If a key is missing from a
     * locale variant of the bundle, NLS falls back to the value in the base messages.properties.
     * Only a key that is absent everywhere gets NLS's missing-message text.
     */
    public static String ApplicationActionBarAdvisor_menuDebug;
    public static String ApplicationActionBarAdvisor_menuEdit;
    public static String ApplicationActionBarAdvisor_menuFile;
    public static String ApplicationActionBarAdvisor_menuHelp;
    public static String ApplicationActionBarAdvisor_menuNavigate;
    public static String ApplicationActionBarAdvisor_menuParallel;
    public static String ApplicationActionBarAdvisor_menuOptions;
    public static String ApplicationActionBarAdvisor_menuPlugins;
    public static String ApplicationActionBarAdvisor_menuRecord;
    public static String ApplicationActionBarAdvisor_menuToolbars;
    public static String ApplicationActionBarAdvisor_menuView;
    public static String ApplicationActionBarAdvisor_recentFiles;
    /**
     * ApplicationActionBarAdvisor_recentFilesKey is loaded from the bundle like every other field
     * here, so its value can differ from one locale to another.
     */
    public static String ApplicationActionBarAdvisor_recentFilesKey;
    public static String ApplicationActionBarAdvisor_toolbarNameBookmarks;
    public static String ApplicationActionBarAdvisor_toolbarNameDebug;
    public static String ApplicationActionBarAdvisor_toolbarNameParallel;
    public static String ApplicationActionBarAdvisor_toolbarNameEval;
    public static String ApplicationActionBarAdvisor_toolbarNameMain;
    public static String ApplicationActionBarAdvisor_toolbarNameRun;
    public static String ApplicationActionBarAdvisor_toolbarNameUser;
    public static String ApplicationActionBarAdvisor_toolbarNameView;

    
    //-----------------------------------
    // DbgGuiPlugin
    //-----------------------------------
    public static String DbgGuiPlugin_exception1;
    
    //-----------------------------------
    // MsgEventListener
    //-----------------------------------
    public static String MsgEventListener_error1;
    /**
     * MsgEventListener_error2 is a separate key from error1. Keys in the properties file that have
     * no field here are simply not assigned, and they do not stop the other fields from loading.
     */
    public static String MsgEventListener_error2;
    
    //-----------------------------------
    // Common
    //-----------------------------------
    public static String Common_Run;
    /**
     * These Common_ fields belong only to this class's bundle. The custom-dialogs package has its
     * own Messages class with a different BUNDLE_NAME, so a Common_ key here and one with the same
     * name there are read from different files and can hold different text. Code that needs both
     * classes must qualify the one it means.
     */
    public static String Common_ExecComDFile;
    public static String Common_ExecComDFileDesc;
    /**
     * The fields are public and non-final, so any code can assign them, and such an assignment
     * changes the text for every later reader in the process. An initializer on a field declared
     * below the static block would run after it and replace the loaded value.
     */
    public static String Common_Exit;
    

    static {
	// initialize resource bundle
	NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * Holds only static fields, so no instance is ever created.
     */
    private Messages() {
    }
}
