/*
 * Maps dialog key strings to new SWT dialog and tab-page objects for the dialog framework. One
 * instance is built on the first getDialogCreator call. Its constructor walks every DialogKeyEnum
 * constant, registers itself with the DialogFactory under that constant's key string, and records
 * a string-to-constant entry in m_dlgKeyMap. Later, createDialog builds a dialog hosted by a
 * Shell, and createPropertyPage builds a page inside a TabFolder at a given index. Both find the
 * constant for the key in the map and switch on it. Each returns null for any key its switch has
 * no case for.
 */
package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.customdialogs.AboutDialog;
import com.intel.debugger.ui.dialogs.customdialogs.AssemblerChangeAdrDialog;
import com.intel.debugger.ui.dialogs.customdialogs.BatchDialog;
import com.intel.debugger.ui.dialogs.customdialogs.BitFieldEditor;
import com.intel.debugger.ui.dialogs.customdialogs.BreakpointDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ButtonsAddModifyDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ButtonsDialog;
import com.intel.debugger.ui.dialogs.customdialogs.CodeRangeFilterDialog;
import com.intel.debugger.ui.dialogs.customdialogs.DataBlockDialog;
import com.intel.debugger.ui.dialogs.customdialogs.DataRangeFilterDialog;
import com.intel.debugger.ui.dialogs.customdialogs.DefineMacroDialog;
import com.intel.debugger.ui.dialogs.customdialogs.EvaluateAddDialogBase;
import com.intel.debugger.ui.dialogs.customdialogs.FPUEditor;
import com.intel.debugger.ui.dialogs.customdialogs.LoadDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MacrosDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MemoryDialogBase;
import com.intel.debugger.ui.dialogs.customdialogs.MemoryFillDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MemoryModifyDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MemoryReplaceDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MemorySearchDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MemoryStartDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ModuleSearchDialog;
import com.intel.debugger.ui.dialogs.customdialogs.MultipleChoiceDialog;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsAssemblerPage;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsCPUPage;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsDialog;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsFormatPage;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsSWIPage;
import com.intel.debugger.ui.dialogs.customdialogs.OptionsTargetPage;
import com.intel.debugger.ui.dialogs.customdialogs.ReentrantDialog;
import com.intel.debugger.ui.dialogs.customdialogs.RegisterModifyDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ResolveAmbiguityDialog;
import com.intel.debugger.ui.dialogs.customdialogs.RunUntilDialog;
import com.intel.debugger.ui.dialogs.customdialogs.RunWindowUpdateControlDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SIMDEvaluateAddDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ShowPluginsDialog;
import com.intel.debugger.ui.dialogs.customdialogs.ShowTypeDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SingleChoiceDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SourceDirAMDirDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SourceDirAMRulesDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SourceDirectoriesDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SourceDirectoriesPage;
import com.intel.debugger.ui.dialogs.customdialogs.SourceDirectoriesRulesPage;
import com.intel.debugger.ui.dialogs.customdialogs.SourceSetValueDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SpawnDialog;
import com.intel.debugger.ui.dialogs.customdialogs.SymbolBrowserDialog;
import com.intel.debugger.ui.dialogs.customdialogs.TestPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.AttachToProcessDialogNative;
import com.intel.debugger.ui.dialogs.customdialogs.idb.AttachToProcessDialogRemote;
import com.intel.debugger.ui.dialogs.customdialogs.idb.BreakpointDialogIDB;
import com.intel.debugger.ui.dialogs.customdialogs.idb.CodeBreakpointPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.CodeBreakpointPageRemote;
import com.intel.debugger.ui.dialogs.customdialogs.idb.ConnectionCMSPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.ConnectionDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.ConnectionTCPIPPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.DataBreakpointPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.DataHWBreakpointPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.EvaluateAddDialogIDB;
import com.intel.debugger.ui.dialogs.customdialogs.idb.MemoryDialogIDB;
import com.intel.debugger.ui.dialogs.customdialogs.idb.MemoryModifyDialogIDB;
import com.intel.debugger.ui.dialogs.customdialogs.idb.ModifyThreadSetDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenCoreDumpDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableArgumentsPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableEnvSettingsPage;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableRemoteDialogMID;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableSetEnvSelectDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenExecutableSetEnvValueDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenMPExecEnvDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenMPInfoDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.OpenSourceDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.RestartWithArgumentsDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.SharedLibraryDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.SignalsDialog;
import com.intel.debugger.ui.dialogs.customdialogs.idb.SymbolSelectDialog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Implements IDialogCreator, whose two create methods are overridden below. The constructor is
 * private, so the only instance comes from getDialogCreator and serves every key in DialogKeyEnum.
 */
public class CustomDialogCreator implements IDialogCreator {

    /**
     * Holds the single instance once getDialogCreator has built it. It stays null until then, and
     * that null test is how the getter decides whether to construct.
     */
    private static CustomDialogCreator Creator = null;
    /**
     * Reverse lookup from a key string to its enum constant, filled once in the constructor. Both
     * create methods consult it first. A string that is not the exact, case-sensitive text of some
     * constant therefore never reaches a switch.
     */
    private Map<String, DialogKeyEnum> m_dlgKeyMap = new HashMap<String, DialogKeyEnum>();
	
	/**
	 * Registration and map filling happen together in one pass, so this creator is registered for
	 * exactly the keys it can look up. Because this runs in the constructor, obtaining the
	 * instance through getDialogCreator is what makes these dialogs known to the factory.
	 */
	private CustomDialogCreator() {
		for (DialogKeyEnum key: DialogKeyEnum.values()) {
            // Registers this creator with the shared DialogFactory under the constant's key
            // string, passing true as the third argument for every key.
            DialogFactory.getDialogFactory().registerDialogCreator(key.getKey(), this, true);
            // If two constants ever carried the same string, put would keep only the later
            // constant, and the earlier one's cases could never be reached. Each new constant
            // therefore needs a string of its own.
            m_dlgKeyMap.put(key.getKey(), key);
        }
	}
	
	/**
	 * Returns the one shared creator, constructing it on the first call. That first call also
	 * performs all factory registrations through the constructor.
	 */
	public static CustomDialogCreator getDialogCreator() {
		// The null check limits construction, and with it every registerDialogCreator call, to the
		// first time this getter runs.
		if (Creator == null)
			Creator = new CustomDialogCreator();
		// Later calls return the stored object and register nothing again.
		return Creator;
	}
	
	/**
	 * Builds a top-level dialog for a key. The key's constant is found through m_dlgKeyMap, and
	 * the matching case calls that class's constructor. The constructors take name first and key
	 * second, the reverse of this method's parameter order. For example, the key ending in
	 * customdialogs.loaddialog maps to LoadDialog and yields new LoadDialog(name, key, shell).
	 */
	@Override
	public IDialog createDialog(String key, String name, Shell shell) {
		// Stays null unless a case below assigns it; null is what callers receive for an
		// unsupported key.
		IDialog retVal = null;
        // Checking membership first means get below never returns null, so the switch cannot throw
        // on a missing key. A null key also gives false here, since no null entry is ever stored
        // in the HashMap.
        if (m_dlgKeyMap.containsKey(key)) {
            // Case labels are DialogKeyEnum constant names, not class names, and each case passes
            // the parent shell unchanged to the new dialog's constructor.
            switch (m_dlgKeyMap.get(key)) {
            case AboutDialog :
                // Every dialog case has this shape: construct with (name, key, shell), store the
                // object in retVal, and break so no later case runs.
                retVal = new AboutDialog(name, key, shell);
                break;
            case BreakpointDialog :
                retVal = new BreakpointDialog(name, key, shell );
                break;
            case SymbolBrowserDialog :
                retVal = new SymbolBrowserDialog( name, key, shell  );
                break;
            case LoadDialog :
                retVal = new LoadDialog( name, key, shell  );
                break;
            case BatchDialog :
                retVal = new BatchDialog( name, key, shell );
                break;
            // The MemoryDialog constant builds MemoryDialogBase, not a class of the same name. The
            // separate MemoryDialogIDB constant, whose key has an idb segment, builds
            // MemoryDialogIDB further down.
            case MemoryDialog :
                retVal = new MemoryDialogBase(name, key, shell );
                break;
            case ModuleSearchDialog:
                retVal = new ModuleSearchDialog( name, key, shell );
                break;
            case MemoryFillDialog:
                retVal = new MemoryFillDialog(  name, key, shell );
                break;
            case MemoryModifyDialog:
                retVal = new MemoryModifyDialog( name, key, shell );
                break;
            case MemorySearchDialog:
                retVal = new MemorySearchDialog( name, key, shell );
                break;
            case MemoryReplaceDialog:
                retVal = new MemoryReplaceDialog( name, key, shell );
                break;
            case MemoryStartDialog:
                retVal = new MemoryStartDialog( name, key, shell );
                break;
            // EvaluateAddDialog builds EvaluateAddDialogBase. The idb variant is reached through
            // the EvaluateDialogIDB constant and its idb.evaluatedialog key.
            case EvaluateAddDialog:
                retVal =  new EvaluateAddDialogBase( name, key, shell );
                break;
            case ShowTypeDialog:
                retVal =  new ShowTypeDialog( name, key, shell );
                break;
            case ButtonsDialog:
                retVal =  new ButtonsDialog( name, key, shell );
                break;
            case ButtonsAddModifyDialog:
                retVal =  new ButtonsAddModifyDialog( name, key, shell );
                break;
            case ResolveAmbiguityDialog:
                retVal =  new ResolveAmbiguityDialog( name, key, shell );
                break;
            case BitFieldEditor:
                retVal =  new BitFieldEditor( name, key, shell );
                break;
            case RunUntilDialog:
                retVal =  new RunUntilDialog( name, key, shell );
                break;
            case RegisterModifyDialog:
                retVal =  new RegisterModifyDialog( name, key, shell );
                break;
            case SourceSetValueDialog:
                retVal = new SourceSetValueDialog( name, key, shell );
                break;
            case SourceDirectoriesDialog:
                retVal = new SourceDirectoriesDialog( name, key, shell );
                break;
            case SourceDirAMDirDialog:
                retVal = new SourceDirAMDirDialog( name, key, shell );
                break;
            case MacrosDialog:
                retVal = new MacrosDialog( name, key, shell );
                break;
            case DefineMacroDialog:
                retVal = new DefineMacroDialog( name, key, shell );
                break;
            case SourceDirAMRulesDialog:
                retVal = new SourceDirAMRulesDialog( name, key, shell );
                break;
            case DataBlockDialog:
                retVal = new DataBlockDialog( name, key, shell );
                break;
            case SpawnDialog:
                retVal = new SpawnDialog( name, key, shell );
                break;
            // OptionsCPUPage and OptionsSWIPage, despite their Page suffix, are built here as
            // shell dialogs. The format, target and assembler option pages are built only by
            // createPropertyPage.
            case OptionsDialog :
                retVal = new OptionsDialog( name, key, shell);
                break;
            case OptionsCPUPage :
                retVal = new OptionsCPUPage( name, key, shell );
                break;
            case OptionsSWIPage :
                retVal = new OptionsSWIPage( name, key, shell );
                break;
            case AssemblerChangeAdrDialog:
                retVal = new AssemblerChangeAdrDialog( name, key, shell);
                break;
            case RunWindowUpdateControlDialog:
                retVal = new RunWindowUpdateControlDialog( name, key, shell);
                break;
            case FPUEditor:
                retVal = new FPUEditor( name, key, shell );
                break;
            case ShowPluginsDialog:
                retVal = new ShowPluginsDialog( name, key, shell );
                break;
            // From here on, most cases build classes from the idb subpackage, whose key strings
            // carry an extra idb segment.
            case OpenExecutableDialog:
                retVal = new OpenExecutableDialog( name, key, shell );
                break;
            case AttachToProcessDialogRemote:
                retVal = new AttachToProcessDialogRemote( name, key, shell );
                break;
            case AttachToProcessDialogNative:
                retVal = new AttachToProcessDialogNative( name, key, shell );
                break;
            case OpenSourceDialog:
                retVal = new OpenSourceDialog( name, key, shell );
                break;
            case OpenCoreDumpDialog:
                retVal = new OpenCoreDumpDialog( name, key, shell );
                break;
            case MemoryDialogIDB:
                retVal = new MemoryDialogIDB( name, key, shell );
                break;
            case RestartWithArgumentsDialog:
                retVal = new RestartWithArgumentsDialog( name, key, shell );
                break;
            // The constant EvaluateDialogIDB builds EvaluateAddDialogIDB. The constant name, class
            // name and key text all differ, so match on the constant when editing.
            case EvaluateDialogIDB:
                retVal =  new EvaluateAddDialogIDB( name, key, shell );
                break;
            case MultipleChoiceDialog:
                retVal = new MultipleChoiceDialog( name, key, shell );
                break;
            case SingleChoiceDialog:
                retVal = new SingleChoiceDialog( name, key, shell );
                break;
            case BreakpointDialogIDB:
                retVal = new BreakpointDialogIDB( name, key, shell);
                break;
            case SignalsDialog:
                retVal = new SignalsDialog( name, key, shell );
                break;
            // The ConnectionTCPIPPage and ConnectionCMSPage keys have no case in this switch; they
            // are built by createPropertyPage.
            case ConnectionDialog:
                retVal = new ConnectionDialog( name, key, shell );
                break;
            case OpenExecutableRemoteDialogMID:
                retVal = new OpenExecutableRemoteDialogMID( name, key, shell );
                break;
            case MemoryModifyDialogIDB:
                retVal = new MemoryModifyDialogIDB( name, key, shell );
                break;
            case SharedLibraryDialog:
                retVal = new SharedLibraryDialog( name, key, shell );
                break;
            case OpenExecutableSetEnvValueDialog:
                retVal = new OpenExecutableSetEnvValueDialog( name, key, shell );
                break;
            case OpenExecutableSetEnvSelectDialog:
                retVal = new OpenExecutableSetEnvSelectDialog( name, key, shell );
                break;
            case SymbolSelectDialog:
                retVal = new SymbolSelectDialog( name, key, shell );
                break;
            case OpenMPExecEnvDialog:
                retVal = new OpenMPExecEnvDialog( name, key, shell );
                break;
            case OpenMPInfoDialog:
                retVal = new OpenMPInfoDialog( name, key, shell );
                break;
            case ModifyThreadSetDialog:
                retVal = new ModifyThreadSetDialog( name, key, shell );
                break;
            case SIMDEvaluateAddDialog:
                retVal =  new SIMDEvaluateAddDialog( name, key, shell );
                break;
            case DataRangeFilterDialog:
                retVal =  new DataRangeFilterDialog( name, key, shell );
                break;
            case CodeRangeFilterDialog:
                retVal =  new CodeRangeFilterDialog( name, key, shell );
                break;
            // This constant is registered under the string ending in reentrantfunctiondialog, so
            // that is the text a caller must pass to reach it.
            case ReentrantDialog:
                retVal =  new ReentrantDialog( name, key, shell );
                break;
            // Page keys such as ConnectionTCPIPPage, and any other constant without a case above,
            // fall through to here and leave retVal null.
            default :
            }
        }
		// Returns the new dialog or null. A fresh object is constructed on every successful call;
		// nothing here caches or reuses dialogs.
		return retVal;
	}

    /**
     * Single source of the key strings. Each constant pairs a name used as a switch label with the
     * exact lowercase string that is registered with the factory and looked up in m_dlgKeyMap.
     * Adding a dialog means adding a constant here and a case in whichever create method should
     * build it. The constructor then registers the new key with no further change.
     */
    private enum DialogKeyEnum {
		/**
		 * Trace: a request with the string ending in customdialogs.aboutdialog is found in
		 * m_dlgKeyMap as AboutDialog, and createDialog answers with a new AboutDialog.
		 */
		AboutDialog ("com.intel.debugger.ui.dialogs.customdialogs.aboutdialog" ),
		BreakpointDialog ("com.intel.debugger.ui.dialogs.customdialogs.breakpointdialog"  ),
		SymbolBrowserDialog ("com.intel.debugger.ui.dialogs.customdialogs.symbolbrowser"  ),
		StartupDialog ("com.intel.debugger.ui.dialogs.customdialogs.startupdialog"  ),
		StartupSettingsDialog ("com.intel.debugger.ui.dialogs.customdialogs.startupsettingsdialog"  ),
		LoadDialog ("com.intel.debugger.ui.dialogs.customdialogs.loaddialog"  ),
		BatchDialog ("com.intel.debugger.ui.dialogs.customdialogs.batchdialog"  ),
		MemoryDialog ("com.intel.debugger.ui.dialogs.customdialogs.memorydialog"  ),
		ModuleSearchDialog ("com.intel.debugger.ui.dialogs.customdialogs.modulesearchdialog"  ),
		MemoryFillDialog ("com.intel.debugger.ui.dialogs.customdialogs.memoryfilldialog"  ),
		MemoryModifyDialog ("com.intel.debugger.ui.dialogs.customdialogs.memorymodifydialog"  ),
		MemorySearchDialog ("com.intel.debugger.ui.dialogs.customdialogs.memorysearchdialog"  ),
		MemoryReplaceDialog ("com.intel.debugger.ui.dialogs.customdialogs.memoryreplacedialog"  ),
		MemoryStartDialog ("com.intel.debugger.ui.dialogs.customdialogs.memorystartdialog"  ),
		EvaluateAddDialog ("com.intel.debugger.ui.dialogs.customdialogs.evaluateadddialog"  ),
		ShowTypeDialog ("com.intel.debugger.ui.dialogs.customdialogs.showtypedialog"  ),
		ButtonsDialog ("com.intel.debugger.ui.dialogs.customdialogs.buttonsdialog"  ),
		ButtonsAddModifyDialog ("com.intel.debugger.ui.dialogs.customdialogs.buttonsaddmodifydialog"  ),
		ResolveAmbiguityDialog ("com.intel.debugger.ui.dialogs.customdialogs.resolveambiguitydialog"  ),
		BitFieldEditor ("com.intel.debugger.ui.dialogs.customdialogs.bitfieldeditor"  ),
		RunUntilDialog ("com.intel.debugger.ui.dialogs.customdialogs.rununtildialog"  ),
		RegisterModifyDialog ("com.intel.debugger.ui.dialogs.customdialogs.registermodifydialog"  ),
		SourceSetValueDialog ("com.intel.debugger.ui.dialogs.customdialogs.sourcesetvaluedialog"  ),
		SourceDirectoriesDialog ("com.intel.debugger.ui.dialogs.customdialogs.sourcedirectoriesdialog"  ),
        SourceDirAMDirDialog ("com.intel.debugger.ui.dialogs.customdialogs.sourcediramdirdialog"  ),
		MacrosDialog ("com.intel.debugger.ui.dialogs.customdialogs.macrosdialog"  ),
		DefineMacroDialog ("com.intel.debugger.ui.dialogs.customdialogs.definemacrodialog"  ),
		SourceDirAMRulesDialog ("com.intel.debugger.ui.dialogs.customdialogs.sourcediramrulesdialog"  ),
		DataBlockDialog ("com.intel.debugger.ui.dialogs.customdialogs.datablockdialog"  ),
		SpawnDialog ("com.intel.debugger.ui.dialogs.customdialogs.spawndialog"  ),
		OptionsDialog ("com.intel.debugger.ui.dialogs.customdialogs.optionsdialog"  ),
		OptionsCPUPage ("com.intel.debugger.ui.dialogs.customdialogs.optionscpupage"  ),
		OptionsFormatPage ("com.intel.debugger.ui.dialogs.customdialogs.optionsformatpage"  ),
		OptionsSWIPage ("com.intel.debugger.ui.dialogs.customdialogs.optionsswipage"  ),
		OptionsTargetPage ("com.intel.debugger.ui.dialogs.customdialogs.optionstargetpage"  ),
		OptionsAssemblerPage ("com.intel.debugger.ui.dialogs.customdialogs.optionsassemblerpage"  ),
		TestPage ("com.intel.debugger.ui.dialogs.customdialogs.testpage"  ),
		AssemblerChangeAdrDialog ("com.intel.debugger.ui.dialogs.customdialogs.assemblerchangeadrdialog"  ),	
		RunWindowUpdateControlDialog ("com.intel.debugger.ui.dialogs.customdialogs.runwindowupdatecontroldialog"  ),	
		FPUEditor ("com.intel.debugger.ui.dialogs.customdialogs.fpueditor"  ),	
		ShowPluginsDialog ("com.intel.debugger.ui.dialogs.customdialogs.showpluginsdialog"  ),	
		OpenExecutableDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutabledialog"  ),	
		AttachToProcessDialogRemote ("com.intel.debugger.ui.dialogs.customdialogs.idb.attachtoprocessdialogremote"  ),	
		AttachToProcessDialogNative ("com.intel.debugger.ui.dialogs.customdialogs.idb.attachtoprocessdialognative"  ),	
		OpenSourceDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.opensourcedialog"  ),	
		OpenCoreDumpDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.opencoredumpdialog"  ),	
		/**
		 * Differs from the MemoryDialog key only by the idb segment, which keeps the two map
		 * entries distinct.
		 */
		MemoryDialogIDB ("com.intel.debugger.ui.dialogs.customdialogs.idb.memorydialog"  ),	
		RestartWithArgumentsDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.restartwithargumentsdialog"  ),	
		EvaluateDialogIDB ("com.intel.debugger.ui.dialogs.customdialogs.idb.evaluatedialog"  ),	
		MultipleChoiceDialog ("com.intel.debugger.ui.dialogs.customdialogs.multiplechoicedialog"  ),	
		SingleChoiceDialog ("com.intel.debugger.ui.dialogs.customdialogs.singlechoicedialog"  ),	
		BreakpointDialogIDB ("com.intel.debugger.ui.dialogs.customdialogs.idb.breakpointdialog"  ),	
		SignalsDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.signalsdialog"  ),
        ConnectionDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.connectiondialog"  ),
        ConnectionTCPIPPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.connectiontcpippage"  ),
        ConnectionCMSPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.connectioncmspage"  ),
        OpenExecutableRemoteDialogMID ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutableremotedialogmid"  ),
        MemoryModifyDialogIDB ("com.intel.debugger.ui.dialogs.customdialogs.idb.memorymodifydialog"  ),
        SharedLibraryDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.sharedlibrarydialog"  ),
        OpenExecutableEnvSettingsPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutableenvsettingspage"  ),
        OpenExecutableArgumentsPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutableargumentspage"  ),
        OpenExecutableSetEnvValueDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutablesetenvvaluedialog"  ),
        OpenExecutableSetEnvSelectDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.openexecutablesetenvselectdialog"  ),
        SourceDirectoriesPage ("com.intel.debugger.ui.dialogs.customdialogs.sourcedirectoriespage" ),
        SourceDirectoriesRulesPage ("com.intel.debugger.ui.dialogs.customdialogs.sourcedirectoriesrulespage" ),
        SymbolSelectDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.symbolselectdialog"  ),
        /**
         * This key ends in codebreakpointpagenative, while the remote counterpart ends in
         * codebreakpointpageremote. Both are built only by createPropertyPage.
         */
        CodeBreakpointPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.codebreakpointpagenative" ),
        CodeBreakpointPageRemote ("com.intel.debugger.ui.dialogs.customdialogs.idb.codebreakpointpageremote" ),
        DataBreakpointPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.databreakpointpage" ),
        DataHWBreakpointPage ("com.intel.debugger.ui.dialogs.customdialogs.idb.datahwbreakpointpage" ),
        OpenMPExecEnvDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.openmpexecenvdialog" ),
        OpenMPInfoDialog ("com.intel.debugger.ui.dialogs.customdialogs.idb.openmpinfodialog" ),
        ModifyThreadSetDialog("com.intel.debugger.ui.dialogs.customdialogs.idb.modifythreadsetdialog"),
        SIMDEvaluateAddDialog("com.intel.debugger.ui.dialogs.customdialogs.simdevaluateadddialog"  ),   
        DataRangeFilterDialog("com.intel.debugger.ui.dialogs.customdialogs.datarangefilterdialog" ),
        CodeRangeFilterDialog("com.intel.debugger.ui.dialogs.customdialogs.coderangefilterdialog"  ),
        ReentrantDialog("com.intel.debugger.ui.dialogs.customdialogs.reentrantfunctiondialog" ),
        /**
         * The lone semicolon closes the constant list so the field, getter and constructor can
         * follow.
         */
        ;
        
        /**
         * Set once by the constructor and read afterwards only through getKey.
         */
        private String m_key;

        /**
         * Returns the string used both for factory registration and as the lookup key in
         * m_dlgKeyMap.
         */
        public String getKey() {
            return m_key;
        }

        /**
         * Enum constructors are implicitly private, so the key strings are fixed by the constant
         * list above.
         */
        DialogKeyEnum(String key) {
            m_key = key;
        }
    }

    /**
     * Builds a page inside an existing TabFolder instead of a top-level dialog. Lookup works as in
     * createDialog, and each page constructor receives the page name, the key, the folder and the
     * index unchanged. Shell-dialog keys, such as the AboutDialog key, reach the default branch
     * and give null. A caller therefore has to call the method that matches the key's kind.
     */
    @Override
	public IDialog createPropertyPage( String key, String pageName,TabFolder parentTabFolder, int index) {
		IDialog retVal = null;
        // Same guard as in createDialog: an unknown or null key skips the switch and returns null,
        // so get below never yields null.
        if (m_dlgKeyMap.containsKey(key)) {
            switch (m_dlgKeyMap.get(key)) {
            // OptionsFormatPage, OptionsTargetPage and OptionsAssemblerPage are built only here,
            // whereas OptionsCPUPage and OptionsSWIPage are built by createDialog with a shell.
            case OptionsFormatPage :
                retVal = new OptionsFormatPage( pageName, key, parentTabFolder, index);
                break;
            case OptionsTargetPage :
                retVal = new OptionsTargetPage( pageName, key, parentTabFolder, index);
                break;
            case OptionsAssemblerPage :
                retVal = new OptionsAssemblerPage( pageName, key, parentTabFolder, index);
                break;
            case TestPage :
                retVal = new TestPage( pageName, key, parentTabFolder, index);
                break;
            case ConnectionTCPIPPage :
                retVal = new ConnectionTCPIPPage( pageName, key, parentTabFolder, index);
                break;
            case ConnectionCMSPage :
                retVal = new ConnectionCMSPage( pageName, key, parentTabFolder, index);
                break;
            // The OpenExecutableSetEnvValueDialog and OpenExecutableSetEnvSelectDialog keys are
            // not pages; they are built by createDialog instead.
            case OpenExecutableEnvSettingsPage:
                retVal = new OpenExecutableEnvSettingsPage( pageName, key, parentTabFolder, index);
                break;
            case OpenExecutableArgumentsPage:
                retVal = new OpenExecutableArgumentsPage( pageName, key, parentTabFolder, index);
                break;
            case SourceDirectoriesPage :
                retVal = new SourceDirectoriesPage( pageName, key, parentTabFolder, index);
                break;
            case SourceDirectoriesRulesPage :
                retVal = new SourceDirectoriesRulesPage( pageName, key, parentTabFolder, index);
                break;
            // CodeBreakpointPage and CodeBreakpointPageRemote are separate constants with separate
            // keys, so the string a caller passes selects the native or the remote page.
            case CodeBreakpointPage :
                retVal = new CodeBreakpointPage( pageName, key, parentTabFolder, index);
                break;
            case CodeBreakpointPageRemote :
                retVal = new CodeBreakpointPageRemote( pageName, key, parentTabFolder, index);
                break;
            case DataBreakpointPage :
                retVal = new DataBreakpointPage( pageName, key, parentTabFolder, index);
                break;
            case DataHWBreakpointPage :
                retVal = new DataHWBreakpointPage( pageName, key, parentTabFolder, index);
                break;
            // Dialog keys, and any other constant without a case here, end here with retVal still
            // null.
            default :
                break;
            }
        }
		// Returns a new page or null. Like createDialog, nothing is cached, and each successful
		// call constructs a new page object.
		return retVal;
	}
}
