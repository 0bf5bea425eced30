/*
 * NLS message holder: the static initializer fills each public static String field from the key
 * with the same name in the bundle given by BUNDLE_NAME. This happens when the class first loads.
 * Renaming a field therefore requires renaming its key in the bundle.
 */
package com.intel.debugger.ui.preferences;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Bundle base name, without locale suffix or file extension.
	 */
	private static final String BUNDLE_NAME = "com.intel.debugger.ui.preferences.messages"; //$NON-NLS-1$
	public static String Behavior_lblMouseSingleClickCmdPolicy;
	public static String Behavior_lblRadioGroupFieldEditorField1;
	public static String Behavior_lblRadioGroupFieldEditorField2;
	public static String CommandWindow_WrapConsoleText;
	public static String Common_Preview;
	public static String FlatPreferenceDialog_GUI_Preferences;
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
	 * Private, so the class is never instantiated; only its static fields are used.
	 */
	private Messages() {
	}
}
