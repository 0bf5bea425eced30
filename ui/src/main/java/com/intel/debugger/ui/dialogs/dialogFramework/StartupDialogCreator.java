package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.startupdialog.SettingsCommonPage;
import com.intel.debugger.ui.dialogs.startupdialog.StartupDialog;
import com.intel.debugger.ui.dialogs.startupdialog.StartupSettingsDialog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * <p>
 * Description: Startup dialog creator. Registers the startup dialog and property page keys with
 * the dialog factory and creates the matching dialogs and pages. The class implements the
 * singleton pattern.
 * </p>
 * 
 */
public class StartupDialogCreator implements IDialogCreator {

	/**
	 * 
	 * Startup dialog key enum.
	 * 
	 */
	private enum DialogKeyEnum {
		/**
		 * Keys for both dialogs and property pages share one enum, one map and one factory
		 * registration.
		 */
		StartupDialog("com.intel.debugger.ui.dialogs.startupdialog.startupdialog"), StartupSettingsDialog(
				"com.intel.debugger.ui.dialogs.startupdialog.startupsettingsdialog"), SettingsCommonPage(
				"com.intel.debugger.ui.dialogs.startupdialog.settingscommonpage");

		private String m_key = null;

		/**
		 * Enum constructor.
		 * 
		 * @param key
		 *            the key.
		 */
		DialogKeyEnum(String key) {
			m_key = key;
		}

		/**
		 * Get the dialog key.
		 * 
		 * @return the key.
		 */
		public String getKey() {
			return m_key;
		}
	}

	private static StartupDialogCreator Creator = null;
	private Map<String, DialogKeyEnum> m_dlgKeyMap = null; // Map<DialogKey, DialogKeyEnum>

	private StartupDialogCreator() {
		// create a reverse mapping of the startup dialog factory
		m_dlgKeyMap = new HashMap<String, DialogKeyEnum>();
		for (DialogKeyEnum dialogKey : DialogKeyEnum.values()) {
			// Every key, page or dialog, is registered with the factory with this creator handling
			// it.
			DialogFactory.getDialogFactory().registerDialogCreator(dialogKey.getKey(), this, true);
			m_dlgKeyMap.put(dialogKey.getKey(), dialogKey);
		}
	}

	/**
	 * @return startup dialog creator singleton
	 */
	static public StartupDialogCreator getDialogCreator() {
		// Created on first use; registration with the factory happens only then.
		if (Creator == null) {
			Creator = new StartupDialogCreator();
		}
		return Creator;
	}

	/**
	 * 
	 * @param keyString
	 *            input keyString
	 * @param titleString
	 * @param parent
	 * @return the new dialog
	 */
	public IDialog createDialog(String keyString, String titleString, Shell parent) {
		DialogBase createdDialog = null;
		if (m_dlgKeyMap.containsKey(keyString)) {
			DialogKeyEnum dialogKey = m_dlgKeyMap.get(keyString);
			// The page key falls to default, so asking for it as a dialog returns null.
			switch (dialogKey) {
			case StartupDialog:
				createdDialog = new StartupDialog(titleString, keyString, parent);
				break;
			case StartupSettingsDialog:
				createdDialog = new StartupSettingsDialog(titleString, keyString, parent);
				break;
			default:
				break;
			}
		}
		return createdDialog;
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialogCreator#createPropertyPage(java.lang.String,
	 *      java.lang.String, org.eclipse.swt.widgets.TabFolder, int)
	 */
	public IDialog createPropertyPage(String keyString, String titleString, TabFolder parent, int style) {
		PropertyPage createdPropertyPage = null;
		// Unknown keys, and dialog keys asked for as pages, return null.
		if (m_dlgKeyMap.containsKey(keyString)) {
			DialogKeyEnum propertyPageKey = m_dlgKeyMap.get(keyString);
			switch (propertyPageKey) {
			case SettingsCommonPage:
				// The page gets title, key, parent folder and style in that order.
				createdPropertyPage = new SettingsCommonPage(titleString, keyString, parent, style);
				break;
			default:
				break;
			}
		}
		return createdPropertyPage;
	}
}
