/*
 * Supplies the localized labels, titles and button texts for the custom dialogs, one public static
 * String per bundle key. Most keys are named for the dialog or composite they serve. A shared
 * Common_ group holds words such as OK, Cancel and Browse for reuse. The static block passes
 * BUNDLE_NAME and this class to NLS.initializeMessages, which reads messages.properties and its
 * locale variants and writes each field. The class declares no methods beyond its private
 * constructor and keeps no state other than these strings.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.osgi.util.NLS;

/**
 * Localized strings for the custom dialogs. At class initialization NLS fills each public static
 * String field from the bundle named below, matching the field name to the property key. Any read
 * of a field triggers that initialization first, so callers never see an unloaded field. Values
 * are loaded once for the default locale, and changing the locale later does not reload them.
 */
public class Messages extends NLS {
	/**
	 * Base name of the bundle: messages.properties in this package, plus locale-specific variants
	 * looked up for the default locale.
	 */
	private static final String BUNDLE_NAME = "com.intel.debugger.ui.dialogs.customdialogs.messages"; //$NON-NLS-1$
	/**
	 * Field names are the keys and must match the properties file exactly, including case and the
	 * leading underscore. A field with no matching key receives NLS's missing-message text instead
	 * of a translation. Fields stay public, static and non-final because NLS assigns them
	 * reflectively.
	 */
	public static String _Sample_Dialog__Sample_Dialog;
	/**
	 * Keys follow the pattern ClassName_member. The prefix is only part of the key, not a Java
	 * reference, so a string can be used from any class without renaming it.
	 */
	public static String AboutDialogComposite_copyrightLabel;
	public static String AboutDialogComposite_thirdpartyLabel;
	public static String BatchDialogComposite_checkForceSingleStepping;
	public static String BatchDialogComposite_checkStopOnErrors;
	public static String BatchDialogComposite_lblArguments;
	public static String BatchDialogComposite_lblOptions;
	/**
	 * A key whose member part repeats its class name, as in BitFieldEditor_BitFieldEditor, is an
	 * ordinary key. NLS gives the repetition no special role, and the same form recurs for many
	 * dialog classes below.
	 */
	public static String BitFieldEditor_BitFieldEditor;
	public static String BitFieldEditorComposite_lblDescription;
	public static String BitFieldEditorComposite_lblInfo;
	public static String BitFieldEditorComposite_lblOrgValue;
	public static String BitFieldEditorComposite_lblOrgValueLabel;
	public static String BitFieldEditorComposite_lblRegLayout;
	public static String BitFieldEditorComposite_lblRegValue;
	public static String BitFieldEditorComposite_lblSelectedGroup;
	public static String BitFieldEditorComposite_lblSelGrpValue;
	public static String BreakpointDialog_BreakpointDialog;
	public static String BreakpointDialogComposite_groupAccess;
	public static String BreakpointDialogComposite_Id;
	public static String BreakpointDialogComposite_lblMask;
	public static String BreakpointDialogComposite_radioReadWrite;
	public static String BreakpointDialogComposite_radioWrite;
	public static String BreakpointDialogComposite_radioIOReadWrite;
	/**
	 * BreakpointDialogComposite_tabItem and tabItem2 are unrelated keys to NLS because the digit
	 * is part of the name. A third tab label would need its own field and bundle entry.
	 */
	public static String BreakpointDialogComposite_tabItem;
	public static String BreakpointDialogComposite_tabItem2;
	public static String ButtonsDialog_ButtonsDialog;
	public static String ButtonsDialogComposite_modify;
	public static String CodeRangeFilterDialogComposite_AddressRange;
	public static String CodeRangeFilterDialogComposite_Description;
	public static String CodeRangeFilterDialogComposite_EntireFunction;
	public static String CodeRangeFilterDialogComposite_EntireSourceFile;
	public static String CodeRangeFilterDialogComposite_From;
	public static String CodeRangeFilterDialogComposite_To;
	/**
	 * Common_ keys are shared. Both memory composites read Common_Browse, so changing a Common_
	 * value changes every dialog that reads it.
	 */
	public static String Common_Close;
	/**
	 * Common_ConditionO, Common_DeleteL and Common_LocationA are keys separate from
	 * Common_Condition, Common_Delete and Common_Location further down. Each needs its own bundle
	 * entry.
	 */
	public static String Common_ConditionO;
	public static String Common_DeleteL;
	public static String Common_LocationA;
	public static String Common_Modify;
	public static String Common_New;
	public static String Common_Protocol;
	public static String DataBlockDialog_DataBlockDialog;
	public static String DataBlockDialogComposite_lblDestination;
	public static String DataBlockDialogComposite_lblSourceEnd;
	public static String DataBlockDialogComposite_lblSourceStart;
	public static String DataRangeFilterDialogComposite_ByteCount;
	public static String DataRangeFilterDialogComposite_DataItem;
	public static String DataRangeFilterDialogComposite_Description;
	public static String DataRangeFilterDialogComposite_UseSizeof;
	public static String DefineMacroDialogComposite_cLabel;
	public static String EvaluateAddDialogCompositeBase_checkWindow;
	/**
	 * EvaluateAddDialogCompositeBase_Common_LongG belongs to the EvaluateAddDialogCompositeBase
	 * group even though its name contains Common_. It is a different key from the shared
	 * Common_Long, and editing either value leaves the other unchanged.
	 */
	public static String EvaluateAddDialogCompositeBase_Common_LongG;
	public static String EvaluateAddDialogCompositeBase_groupMemoryAccess;
	public static String EvaluateAddDialogCompositeBase_radioFormASCII;
	public static String EvaluateAddDialogCompositeBase_radioFormBin;
	public static String EvaluateAddDialogCompositeBase_radioFormDec;
	public static String EvaluateAddDialogCompositeBase_radioFormHex;
	public static String EvaluateAddDialogCompositeBase_radioMemDefault;
	public static String EvaluateAddDialogCompositeBase_radioMemWord;
	/**
	 * FPUEditorComposite_lblOldValue and FPUEditorComposite_lblOldValues differ by one letter and
	 * are separate keys. NLS does no prefix or plural matching, so each needs its own entry.
	 */
	public static String FPUEditor_FPUEditor;
	public static String FPUEditorComposite_btnClose;
	public static String FPUEditorComposite_lblBit;
	public static String FPUEditorComposite_lblExponent;
	public static String FPUEditorComposite_lblOldValue;
	public static String FPUEditorComposite_lblOldValues;
	public static String FPUEditorComposite_lblSign;
	public static String FPUEditorComposite_lblSignificand;
	public static String FPUEditorComposite_lblTag;
	/**
	 * FPUEditorComposite_Significant and FPUEditorComposite_lblSignificand are distinct keys.
	 * Editing one does not affect the other.
	 */
	public static String FPUEditorComposite_Significant;
	public static String LoadDialog_LoadDialog;
	/**
	 * LoadDialogComposite_btnBrowse, MemoryDialogCompositeBase_btnBrowse and
	 * SourceDirAMDirDialogComposite_btnBrowse are keys separate from Common_Browse. Changing the
	 * shared value does not change any of these three.
	 */
	public static String LoadDialogComposite_btnBrowse;
	public static String LoadDialogComposite_checkDownload;
	public static String LoadDialogComposite_lblFiletype;
	public static String LoadDialogComposite_lblSymbolfile;
	public static String LoadDialogComposite_Offset;
	public static String LoadDialogComposite_radioData;
	public static String LoadDialogComposite_radioSymbolsAndData;
	public static String MacrosDialog_MacrosDialog;
	public static String MacrosDialogComposite_btnModify;
	public static String MemoryDialogBase_MemoryDialogBase;
	public static String MemoryDialogCompositeBase_btnBrowse;
	/**
	 * The numbered MemoryDialogCompositeBase keys, button 4, 5, 7, 8, 9 and 11 and checkBox 3, 4
	 * and 5, are each looked up by their exact name. The gaps in the numbering need no filler
	 * entries, because NLS only assigns fields that exist.
	 */
	public static String MemoryDialogCompositeBase_button11;
	public static String MemoryDialogCompositeBase_button4;
	public static String MemoryDialogCompositeBase_button5;
	public static String MemoryDialogCompositeBase_button7;
	public static String MemoryDialogCompositeBase_button8;
	public static String MemoryDialogCompositeBase_button9;
	public static String MemoryDialogCompositeBase_checkAutoUpdate;
	public static String MemoryDialogCompositeBase_checkBased;
	public static String MemoryDialogCompositeBase_checkBox3;
	public static String MemoryDialogCompositeBase_checkBox4;
	public static String MemoryDialogCompositeBase_checkBox5;
	public static String MemoryDialogCompositeBase_groupSize;
	public static String MemoryFillDialogComposite_lblRepeat;
	public static String MemoryModifyDialogComposite_lblExpList;
	public static String MemoryReplaceDialogComposite_btnReplaceAll;
	public static String MemoryReplaceDialogComposite_lblReplaceBy;
	public static String MemoryStartDialog_MemoryStartDialog;
	public static String ModuleSearchDialog_ModuleSearchDialog;
	public static String ModuleSearchDialogComposite_lblPattern;
	public static String MultipleChoiceDialog_MultipleChoiceDialog;
	/**
	 * Abbreviated member names such as groupAL and groupSA are still exact keys. The properties
	 * file must spell them with the same capital letters.
	 */
	public static String OptionsAssemblerPageComposite_groupAL;
	public static String OptionsAssemblerPageComposite_groupSA;
	public static String OptionsCppPageComposite_checkBaseClasses;
	public static String OptionsCppPageComposite_checkDataMembers;
	public static String OptionsCppPageComposite_checkMethods;
	public static String OptionsCppPageComposite_checkPrivate;
	public static String OptionsCppPageComposite_checkProtected;
	public static String OptionsCppPageComposite_checkPublic;
	public static String OptionsCppPageComposite_groupAttributes;
	public static String OptionsCppPageComposite_groupClassOutputFilter;
	public static String OptionsCppPageComposite_groupElements;
	public static String OptionsCppPageComposite_groupPrototype;
	/**
	 * OptionsCPUPageComposite and OptionsCppPageComposite differ only in letter case. Keys are
	 * case-sensitive, so they form two separate groups, and an entry written with the wrong case
	 * in the properties file matches neither.
	 */
	public static String OptionsCPUPageComposite_checkOverrideDI;
	public static String OptionsCPUPageComposite_groupDisassembly;
	public static String OptionsCPUPageComposite_radioArm;
	public static String OptionsCPUPageComposite_radioCurrentMode;
	public static String OptionsCPUPageComposite_radioThumb;
	public static String OptionsDialog_OptionsDialog;
	public static String OptionsDisplayPageComposite_checkSWMarkCodeBlocks;
	public static String OptionsDisplayPageComposite_groupAW;
	public static String OptionsDisplayPageComposite_groupAWS;
	public static String OptionsDisplayPageComposite_groupBreakpointWin;
	public static String OptionsDisplayPageComposite_groupCallstackWin;
	public static String OptionsDisplayPageComposite_groupCoE;
	public static String OptionsDisplayPageComposite_groupEW;
	public static String OptionsDisplayPageComposite_groupLocalVarWin;
	public static String OptionsDisplayPageComposite_groupMark;
	public static String OptionsDisplayPageComposite_groupSL;
	public static String OptionsDisplayPageComposite_groupSW;
	public static String OptionsDisplayPageComposite_lblAWAssembler;
	public static String OptionsDisplayPageComposite_lblAWSource;
	
	/**
	 * The OptionsDisplayPageComposite radio keys join an abbreviated option prefix (BPW, CSW, EW,
	 * LVW, SL, SW) with a choice name. Each full name is still one flat key with no hierarchy
	 * behind it.
	 */
	public static String OptionsDisplayPageComposite_radioBPWAll;
	public static String OptionsDisplayPageComposite_radioBPWCore;
	public static String OptionsDisplayPageComposite_radioBPWGroup;
	public static String OptionsDisplayPageComposite_radioCSWMultiple;
	public static String OptionsDisplayPageComposite_radioCSWSingle;
	public static String OptionsDisplayPageComposite_radioEWMultiple;
	public static String OptionsDisplayPageComposite_radioLVWMultiple;
	public static String OptionsDisplayPageComposite_radioLVWSingle;
	
	public static String OptionsDisplayPageComposite_radioSLCaseInsens;
	public static String OptionsDisplayPageComposite_radioSLCaseSens;
	public static String OptionsDisplayPageComposite_radioSWMultiple;
	/**
	 * OptionsFormatPageComposite_1 has a purely numeric member part. The digit follows the
	 * underscore, so the name is a valid Java identifier and the key is read like any other.
	 */
	public static String OptionsFormatPageComposite_1;
	public static String OptionsFormatPageComposite_groupEval;
	public static String OptionsFormatPageComposite_groupEvalPath;
	public static String OptionsFormatPageComposite_groupPointerFormat;
	public static String OptionsFormatPageComposite_groupTooltipAddress;
	public static String OptionsFormatPageComposite_radioEvalBinary;
	public static String OptionsFormatPageComposite_radioEvalDec;
	public static String OptionsFormatPageComposite_radioEvalHex;
	public static String OptionsFormatPageComposite_radioEvalOctal;
	public static String OptionsFormatPageComposite_radioPFHex;
	public static String OptionsMiscellaneousPageComposite_groupAU;
	public static String OptionsMiscellaneousPageComposite_groupDIWP;
	public static String OptionsMiscellaneousPageComposite_groupDNWFTS;
	public static String OptionsMiscellaneousPageComposite_groupUC;
	public static String OptionsMiscellaneousPageComposite_radioAUPost;
	public static String OptionsMiscellaneousPageComposite_radioAUPre;
	public static String OptionsMiscellaneousPageComposite_radioAUPredot;
	public static String OptionsSWIPageComposite_groupCallingParameter;
	public static String OptionsSWIPageComposite_groupHeapInfo;
	public static String OptionsSWIPageComposite_lblCommandLine;
	public static String OptionsSWIPageComposite_lblHeapBase;
	public static String OptionsSWIPageComposite_lblHeapLimit;
	public static String OptionsSWIPageComposite_lblStackBase;
	public static String OptionsSWIPageComposite_lblStackLimit;
	public static String ReentrantDialogComposite_Description;
	public static String ReentrantDialogComposite_EnableDetection;
	public static String RegisterModifyDialog_RegisterModifyDialog;
	public static String RegisterModifyDialogComposite_labelDisplayFormat;
	public static String RegisterModifyDialogComposite_lblValue;
	public static String RegisterModifyDialogComposite_radioDisplayFormatBin;
	public static String RegisterModifyDialogComposite_radioDisplayFormatDecimal;
	public static String RegisterModifyDialogComposite_radioDisplayFormatDefault;
	public static String RegisterModifyDialogComposite_radioDisplayFormatHex;
	public static String ResolveAmbiguityDialog_ResolveAmbiguityDialog;
	public static String ResolveAmbiguityDialogComposite_matchingSymbols;
	public static String RunUntilDialog_RunUntilDialog;
	public static String RunUntilDialogComposite_radioCaller;
	public static String RunUntilDialogComposite_radioLine;
	public static String RunWindowUpdateControlDialog_RunWindowUpdateControlDialog;
	public static String RunWindowUpdateControlDialogComposite_lblControlTime;
	public static String RunWindowUpdateControlDialogComposite_lblDisplayRate;
	/**
	 * RunWindowUpdateControlDialogComposite_lblMs is a separate key from the two labels above it.
	 * Each of the three must be present in a locale file or in the base file to show text instead
	 * of the missing-message placeholder.
	 */
	public static String RunWindowUpdateControlDialogComposite_lblMs;
	public static String ShowPluginsDialog_ShowPluginsDialog;
	public static String ShowPluginsDialogComposite_btnClose;
	public static String ShowPluginsDialogComposite_btnProtocol;
	public static String ShowTypeDialogComposite_lblDecl;
	public static String ShowTypeDialogComposite_lblRef;
	public static String SingleChoiceDialog_SingleChoiceDialog;
	public static String SourceDirAMDirDialog_SourceDirAMDirDialog;
	public static String SourceDirAMDirDialogComposite_btnBrowse;
	public static String SourceDirAMDirDialogComposite_lblDir;
	public static String SourceDirAMRulesDialog_SourceDirAMRulesDialog;
	public static String SourceDirAMRulesDialogComposite_lblBy;
	public static String SourceDirectoriesDialog_SourceDirectoriesDialog;
	public static String SourceDirectoriesDialogComposite_btnModify;
	public static String SourceDirectoriesDialogComposite_tabItemDir;
	public static String SourceDirectoriesDialogComposite_tabItemRules;
	public static String SourceDirectoriesDialogComposite_tableBy;
	public static String SourceDirectoriesDialogComposite_tableSourceDir;
	public static String SourceSetValueDialog_SourceSetValueDialog;
	public static String SpawnDialog_SpawnDialog;
	public static String SpawnDialogComposite_lblCommand;
	public static String SymbolBrowserComposite_btnRefresh;
	public static String SymbolBrowserComposite_checkFunctions;
	public static String SymbolBrowserComposite_groupInformation;
	public static String SymbolBrowserComposite_groupScopeLevel;
	public static String SymbolBrowserComposite_lblInfFunction;
	public static String SymbolBrowserComposite_lblInfModule;
	public static String SymbolBrowserComposite_lblPattern;
	public static String SymbolBrowserComposite_radioCurrent;
	public static String SymbolBrowserComposite_radioGlobal;
	public static String SymbolBrowserComposite_radioModule;
	/**
	 * SymbolBrowserComposite_Refresh and SymbolBrowserComposite_btnRefresh, near the top of this
	 * group, are two keys. Changing one value does not change the other.
	 */
	public static String SymbolBrowserComposite_Refresh;
	public static String SymbolBrowserComposite_ScopeFilter;
	public static String SymbolBrowserComposite_Select_Functions;
	public static String SymbolBrowserComposite_SymbolName;
	public static String SymbolBrowserComposite_SymbolNameFilter;
	public static String SymbolBrowserDialog_SymbolBrowserDialog;
	/**
	 * The shared Common_ group continues here. NLS matches by name only, so declaration order and
	 * grouping have no effect on loading.
	 */
	public static String Common_OK;
	/**
	 * Common_Cancel lives only in this package's bundle. The Messages class in
	 * com.intel.debugger.ui has its own Common_ keys under a different BUNDLE_NAME, so two labels
	 * with the same key name can come from different files.
	 */
	public static String Common_Cancel;
	public static String Common_Help;
	public static String Common_Browse;
	public static String Common_On;
	public static String Common_Off;
	public static String Common_Address;
	public static String Common_Long;
	public static String Common_Length;
	public static String Common_Symbol;
	public static String Common_Name;
	public static String Common_None;
	public static String Common_AccessSize;
	public static String Common_EndAddress;
	public static String Common_StartAddress;
	public static String Common_Expression;
	public static String Common_Byte;
	public static String Common_Format;
	public static String Common_Octal;
	public static String Common_Delete;
	public static String Common_AddNew;
	public static String Common_Replace;
	public static String Common_NewValue;
	public static String Common_Set;
	public static String Common_Search;
	public static String Common_About;
	public static String Common_File;
	public static String Common_Location;
	public static String Common_Condition;
	public static String Common_Continue;
	public static String Common_Actions;
	public static String Common_Hard;
	public static String Common_Skip;
	public static String Common_ID;
	public static String Common_CPU;
	/**
	 * Common_DefaultMemoryAccessSize and Common_AccessSize are independent keys, so the two labels
	 * can carry different wording in any locale.
	 */
	public static String Common_DefaultMemoryAccessSize;
	public static String Common_OneLine;
	public static String Common_FullSource;
	public static String Common_Word;
	public static String Common_UseHardwareBreakpoints;
	public static String Common_Default;
	public static String Common_Single;
	public static String Common_Command;
	/**
	 * Common_Restore is the last field before the static block. None of these fields has an
	 * initializer, so the values loaded by that block stand. An initializer on a field declared
	 * after the block would run later and overwrite the loaded text. Any code may also assign
	 * these public fields, which changes the value for every later reader.
	 */
	public static String Common_Restore;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * No instances. The class only carries static strings.
	 */
	private Messages() {
	}
}
