/*
 * Holds the localized strings for the startup and settings dialogs as public static fields, which
 * Eclipse NLS fills from a properties bundle when the class loads; the widget-building classes
 * read these fields for label, button and title text.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; each public String field below is filled from the key
	 * with the same name, so renaming a field means renaming the matching key as well.
	 */
	private static final String BUNDLE_NAME = "com.intel.debugger.ui.dialogs.startupdialog.messages"; //$NON-NLS-1$
	public static String SettingsCommonComposite_groupMode;
	public static String SettingsCommonComposite_lblSync;
	public static String SettingsCommonComposite_radioInteractive;
	public static String SettingsCommonComposite_radioNonInteractive;
	public static String SettingsDefaultPageComposite_5;
	public static String SettingsDefaultPageComposite_btnDelete;
	public static String SettingsDefaultPageComposite_btnModify;
	public static String SettingsDefaultPageComposite_lblAdditionalArgs;
	public static String SettingsDefaultPageComposite_lblSourceDirs;
	public static String StartupDialog_StartupDialog;
	public static String StartupDialogComposite_btnAbout;
	public static String StartupDialogComposite_btnBrowse;
	public static String StartupDialogComposite_btnNew;
	public static String StartupDialogComposite_btnSettings;
	public static String StartupDialogComposite_btnStart;
	public static String StartupDialogComposite_groupProjects;
	public static String StartupSettingsDialog_StartupSettingsDialog;
	public static String StartupSettingsDialogComposite_btnOK;
	public static String StartupSettingsDialogComposite_btnSaveAs;
	public static String Common_EnableMAC;
	public static String Common_Cancel;
	public static String Common_BatchArgs;
	public static String Common_InitialBatchFile;
	public static String Common_Target;
	public static String Common_WorkDir;
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}

}
