/*
 * Collects the label texts of the debugger's custom dialogs as public static String fields, filled
 * from one properties bundle when the class is first initialized. Dialog code reads a field such
 * as Messages.Common_Search directly. The fields are the only shared state. Class initialization
 * fills them before any read, so callers need no setup call.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.osgi.util.NLS;

/**
 * Binds each public static String field below to the entry with the same key in the message
 * bundle, so a field name must match its key exactly.
 */
public class Messages extends NLS
{
  /**
   * Base name of the bundle, resolved as messages.properties in this package plus any locale
   * variants; changing it or moving the file breaks every lookup at once.
   */
  private static final String BUNDLE_NAME = "com.intel.debugger.ui.dialogs.customdialogs.idb.messages"; //$NON-NLS-1$ 

  /**
   * Fields are assigned by reflection during class initialization, so they must stay public,
   * static and non-final; a field whose key is absent gets a placeholder text that reports the
   * missing key instead of staying null.
   */
  public static String EvaluateAddDialogCompositeIDB_wideCharFormatRadio;
  /**
   * Differs from the key above only by the String infix, so the two need two separate bundle
   * entries. A typo in either key affects just that one label.
   */
  public static String EvaluateAddDialogCompositeIDB_wideCharFormatStringRadio;
  /**
   * Common_ fields here and after the Dialogs marker form one set. Binding is by name only, so
   * where a field sits in the class, and in which order, does not matter.
   */
  public static String Common_Variable;
  public static String Common_Value;
  public static String Common_New;
  public static String Common_Edit;
  /**
   * Common_ActionsA and Common_Actions further down are distinct keys that may hold different
   * texts. Lookup is exact, so neither falls back to the other when its entry is absent.
   */
  public static String Common_ActionsA;
  /**
   * Several fields follow a Class_Class pattern, repeating the dialog name after the underscore;
   * the bundle key must repeat it the same way.
   */
  public static String MemoryDialogIDB_MemoryDialogIDB;
  public static String AttachToProcessDialog_AttachToProcessDialog;
  public static String AttachToProcessDialogComposite_lblProcessID;
  public static String AttachToProcessDialogComposite_lblProcess;
  public static String AttachToProcessDialogComposite_tblCommand;
  public static String AttachToProcessDialogComposite_tblDescription;
  public static String AttachToProcessDialogComposite_btnRefresh;
  public static String AttachToProcessDialogComposite_tblPID;
  public static String AttachToProcessDialogComposite_lblExecutable;
  /**
   * The part before the underscore only groups the fields; NLS binds by the full name and attaches
   * no meaning to the prefix.
   */
  public static String BreakpointDialogIDB_dialogSetBreakpoint;
  public static String BreakpointDialogCompositeIDB_tabFolderTabItem1;
  public static String BreakpointDialogCompositeIDB_SyncPoint;
  public static String BreakpointDialogCompositeIDB_Type;
  public static String BreakpointDialogCompositeIDB_lblLength;
  /**
   * Common_Search, Common_addNew, Common_modify and Common_delete mix upper- and lower-case
   * starts. Keys are case-sensitive, so the properties file must keep each case, as with
   * Common_New beside Common_addNew.
   */
  public static String Common_Search;
  public static String Common_addNew;
  public static String Common_modify;
  public static String Common_delete;
  public static String BreakpointDialogCompositeIDB_groupAccess;
  public static String BreakpointDialogCompositeIDB_radioRead;
  public static String BreakpointDialogCompositeIDB_radioWrite;
  public static String BreakpointDialogCompositeIDB_radioChanged;
  public static String BreakpointDialogCompositeIDB_tabFolderTabItem2;
  public static String BreakpointDialogCompositeIDB_lblWithinFunction;
  public static String BreakpointDialogCompositeIDB_radioAny;
  public static String BreakpointDialogCompositeIDB_ThreadSyncpoint;
  public static String BreakpointDialogCompositeIDB_HardwareData;
  public static String BreakpointDialogCompositeIDB_StoppingThreads;
  public static String BreakpointDialogCompositeIDB_Breakpoint;
  public static String ConnectionCMSPageComposite_CMS_Group_Number;
  public static String ConnectionDialog_Connection;
  public static String SymbolSelectDialogComposite_AdvancedSearch;
  public static String SymbolSelectDialogComposite_SimpleSearch;
  /**
   * Common_browse, Common_browseS and Common_browseW are three keys with three entries of their
   * own.
   */
  public static String Common_browse;
  public static String Common_browseS;
  public static String Common_browseW;
  public static String ModifyThreadSetDialogComposite_Expression;
  public static String ModifyThreadSetDialogComposite_Name;
  public static String OpenCoreDumpDialog_OpenCoreDumpDialog;
  public static String OpenCoreDumpDialogComposite_lblArguments;
  public static String OpenExecutableArgumentsPageComposite_Arguments;
  public static String OpenExecutableArgumentsPageComposite_WorkingDirectory;
  public static String OpenExecutableDialog_OpenExecutableDialog;
  public static String OpenExecutableDialogComposite_lblArguments;
  public static String OpenExecutableEnvSettingsPageComposite_AppendToOS;
  public static String OpenExecutableEnvSettingsPageComposite_ReplaceEnvironment;
  public static String OpenExecutableRemoteDialogComposite_Remote_Executable_File;
  public static String OpenExecutableRemoteDialogComposite_Local_Executable_File;
  public static String OpenMPInfoDialog_OpenMPInfoDialog;
  /**
   * The OpenMPExecEnvDialogComposite_ block needs one entry per field even where texts look alike,
   * since each field is bound on its own.
   */
  public static String OpenMPExecEnvDialogComposite_dynamic;
  public static String OpenMPExecEnvDialogComposite_nested;
  public static String OpenMPExecEnvDialogComposite_currNumThreads;
  public static String OpenMPExecEnvDialogComposite_subseqNumThreads;
  public static String OpenMPExecEnvDialogComposite_label;
  public static String OpenMPExecEnvDialogComposite_maxActiveLevels;
  public static String OpenMPExecEnvDialogComposite_threadLimit;
  public static String OpenMPExecEnvDialogComposite_numProcs;
  public static String OpenMPExecEnvDialogComposite_inParallel;
  public static String OpenMPExecEnvDialogComposite_maxThreads;
  public static String OpenMPExecEnvDialogComposite_version;
  public static String OpenMPExecEnvDialogComposite_schedule;
  public static String OpenMPExecEnvDialogComposite_activeLevel;
  public static String OpenMPExecEnvDialogComposite_level;
  public static String OpenSourceDialog_OpenSourceDialog;
  public static String OpenSourceDialogComposite_btnApply;
  public static String OpenSourceDialogComposite_lblFilter;
  public static String OpenSourceDialogComposite_lblSourceFile;
  public static String RestartWithArgumentsDialog_dlgRestartWithArguments;
  public static String SharedLibraryDialogComposite_By;
  public static String SharedLibraryDialogComposite_SaveArea;
  public static String SharedLibraryDialogComposite_Rules;
  public static String SharedLibraryDialogComposite_Location_For_Saving_Remote_Sources;
  public static String SignalsDialog_SignalsDialog;
  public static String SignalsDialogComposite_groupActions;
  public static String SignalsDialogComposite_stopCheckBox;
  public static String SignalsDialogComposite_printCheckBox;
  public static String SignalsDialogComposite_passToProgCheckBox;
  public static String SIMDEvaluateAddDialogComposite_Expression;
  public static String SymbolSelectAdvancedTabComposite_SelectSymbolAdvance;
  public static String SymbolSelectAdvancedTabComposite_SymbolTypeAdvance;
  public static String SymbolSelectAdvancedTabComposite_SymbolSearchPatternAdvance;
  public static String SymbolSelectAdvancedTabComposite_SymbolDebugInfoAdvance;
  public static String SymbolSelectAdvancedTabComposite_IncludeAlsoAdvance;
  public static String SymbolSelectAdvancedTabComposite_SearchTypeAdvance;
  /**
   * SymbolSelect fields come in Simple and Advance variants that are separate keys, so a text
   * changed in one tab's entry stays unchanged in the other.
   */
  public static String SymbolSelectDialog_DialogTitle;
  public static String SymbolSelectSimpleTabComposite_SelectedSymbolSimple;
  public static String SymbolSelectSimpleTabComposite_SymbolTypeSimple;
  public static String SymbolSelectSimpleTabComposite_SymbolSearchPatternSimple;
  /**
   * Last of the dialog-specific entries; the shared Common_ labels continue after the Dialogs
   * marker.
   */
  public static String SymbolSelectSimpleTabComposite_SearchTypeSimple;

  // Dialogs
  public static String Common_location;
  /**
   * Shared labels under the Common_ prefix are read by several dialogs, so changing one entry
   * changes every dialog that uses it.
   */
  public static String Common_address;
  /**
   * Values are read once, for the locale current at initialization. A later change of the default
   * locale does not refresh them, because the static block does not run again for this class.
   */
  public static String Common_continue;
  public static String Common_condition;
  public static String Common_threadFilter;
  public static String Common_skipCount;
  /**
   * Common_Remove is capitalised, unlike Common_delete; both are looked up exactly as written.
   */
  public static String Common_Remove;
  public static String Common_Select;
  public static String Common_ConditionO;
  public static String Common_Actions;
  public static String Common_host;
  public static String Common_ExecFile;
  public static String Common_port;
  public static String Common_upload;
  public static String Common_replace;

  /**
   * Runs once, the first time any field is read, so every field is filled before its first use.
   */
  static
  {
    //
    // initialize resource bundle
    //
    NLS.initializeMessages(BUNDLE_NAME, Messages.class);
  }

  /**
   * Only static access is intended; instances carry no state.
   */
  private Messages()
  {
  }
}
