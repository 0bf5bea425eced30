package com.intel.debugger.ui.preferences;

/*******************************************************************************
 * The preference keys used in Graphic Debugger.
 *
 */
public class PreferenceConstants 
{

	/** Font info used in tree windows (watches/locals) */
	public static final String P_TreeWndFont = "com.intel.debugger.ui.prefs.TreeWndFont"; //$NON-NLS-1$
	/** Font info used in the memory window */
	public static final String P_MemoryWndFont = "com.intel.debugger.ui.prefs.MemWndFont"; //$NON-NLS-1$
	/** Font info used in the editor window */
	public static final String P_EditorWndFont = "com.intel.debugger.ui.prefs.EdtWndFont"; //$NON-NLS-1$	
	/** Standard foreground color */
	public static final String P_StandardForeColor = "com.intel.debugger.ui.prefs.StdForeColor"; //$NON-NLS-1$
	/** Enhanced foreground color */
	public static final String P_EnhancedForeColor = "com.intel.debugger.ui.prefs.EnhForeColor"; //$NON-NLS-1$
	/** Disabled foreground color */
	public static final String P_DisabledForeColor = "com.intel.debugger.ui.prefs.DisForeColor"; //$NON-NLS-1$
	/** Standard background color */
	public static final String P_StandardBackColor = "com.intel.debugger.ui.prefs.StdBackColor"; //$NON-NLS-1$
	/** Enhanced background color */
	public static final String P_EnhancedBackColor = "com.intel.debugger.ui.prefs.EnhBackColor"; //$NON-NLS-1$
	/** Disabled background color */
	public static final String P_DisabledBackColor = "com.intel.debugger.ui.prefs.DisBackColor"; //$NON-NLS-1$	
	
	/** Policy for the mouse output in console window. Possible values 'true' or 'false' */
	public static final String P_MouseSingleClickCmdPolicy = "com.intel.debugger.ui.prefs.MousePolicy"; //$NON-NLS-1$
	
	/** Property used as 'wrap console text' indicator */
	public static final String P_WrapConsoleText = "com.intel.debugger.ui.prefs.WrapConsoleText"; //$NON-NLS-1$	

	/** When the assembler window comes to the front; stored as the ordinal of the constant */
	public enum P_AssemblerSettings { AssemblerNoSourceCode, AssemblerAlwaysInFront, AssemblerNeverInFront }
	
}
