/*
 * Supplies the localized label and message strings used by the preference pages. The static
 * initializer runs NLS.initializeMessages, which assigns each public static String field from the
 * bundle entry whose key equals the field name, so pages read values directly, as in
 * Messages.General_bringToTop.
 */
package com.intel.debugger.ui.rcp.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	
	/**
	 * Base name of the properties bundle; renaming a field below needs the matching key renamed
	 * too.
	 */
	private static final String BUNDLE_NAME = "com.intel.debugger.ui.rcp.preferences.messages";
	public static String AssemblerWindow_behavior;
	public static String AssemblerWindow_DoNotAutoRaise;
	public static String AssemblerWindow_RaiseIfNoSrcCode;
	public static String AssemblerWindow_RaiseIfSrcCode;
	public static String Behavior_lblMouseSingleClickCmdPolicy;
	public static String Behavior_lblRadioGroupFieldEditorField1;
	public static String Behavior_lblRadioGroupFieldEditorField2;
	public static String CommandWindow_WrapConsoleText;
	public static String Common_Preview;
	public static String FlatPreferenceDialog_GUI_Preferences;
	public static String General_bringToTop;
	public static String MainPpg_ChangeH;
	public static String MainPpg_ChangeN;
	public static String MainPpg_error1;
	public static String MainPpg_lblEditorWndFont;
	public static String MainPpg_lblEnhancedForeColor;
	public static String MainPpg_lblMemoryWndFont;
	public static String MainPpg_lblStandardForeColor;
	public static String MainPpg_lblTreeWndFont;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private because only the static fields are used.
	 */
	private Messages() {}
}
