package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.standarddialogs.DirectoryBrowseDialog;
import com.intel.debugger.ui.dialogs.standarddialogs.ListPickerDialog;
import com.intel.debugger.ui.dialogs.standarddialogs.MessageBoxDialog;
import com.intel.debugger.ui.dialogs.standarddialogs.OpenFileDialog;
import com.intel.debugger.ui.dialogs.standarddialogs.SaveAsDialog;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * <p>
 * Description: Standard dialog creator. Registers the standard dialog keys with the dialog
 * factory and creates the matching dialogs. The class implements the singleton pattern.
 * </p>
 * 
 */
public class StandardDialogCreator implements IDialogCreator {

	/**
	 * 
	 * Standard dialog key enum.
	 * 
	 */
	private enum DialogKeyEnum {
		/**
		 * Each key must be unique: the reverse map and the factory registration are keyed by it.
		 */
		OpenFileDialog("com.intel.debugger.ui.dialogs.standarddialogs.openfiledialog"), DirectoryBrowseDialog(
				"com.intel.debugger.ui.dialogs.standarddialogs.directorybrowsedialog"), SaveAsDialog(
				"com.intel.debugger.ui.dialogs.standarddialogs.saveasdialog"), MessageBoxDialog(
				"com.intel.debugger.ui.dialogs.standarddialogs.messageboxdialog"), ListPickerDialog(
				"com.intel.debugger.ui.dialogs.standarddialogs.listpickerdialog");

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

	private static StandardDialogCreator Creator = null;
	/**
	 * Reverse lookup from key string to enum constant, filled once in the constructor.
	 */
	private Map<String, DialogKeyEnum> m_dlgKeyMap = null; // Map<DialogKey, DialogKeyEnum>

	private StandardDialogCreator() {
		// create a reverse mapping of the standard dialog factory
		m_dlgKeyMap = new HashMap<String, DialogKeyEnum>();
		for (DialogKeyEnum dialogKey : DialogKeyEnum.values()) {
			// Every standard key is registered with the factory, with this creator handling it.
			DialogFactory.getDialogFactory().registerDialogCreator(dialogKey.getKey(), this, true);
			m_dlgKeyMap.put(dialogKey.getKey(), dialogKey);
		}
	}

	/**
	 * @return standard dialog creator singleton
	 */
	static public StandardDialogCreator getDialogCreator() {
		// Created on first use; registration with the factory happens only then.
		if (Creator == null) {
			Creator = new StandardDialogCreator();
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
		// An unknown key returns null. Dialogs receive the title first, then the key.
		if (m_dlgKeyMap.containsKey(keyString)) {
			DialogKeyEnum dialogKey = m_dlgKeyMap.get(keyString);
			// A new enum constant needs its own case here, or createDialog returns null for it.
			switch (dialogKey) {
			case OpenFileDialog:
				createdDialog = new OpenFileDialog(titleString, keyString, parent);
				break;
			case DirectoryBrowseDialog:
				createdDialog = new DirectoryBrowseDialog(titleString, keyString, parent);
				break;
			case SaveAsDialog:
				createdDialog = new SaveAsDialog(titleString, keyString, parent);
				break;
			case MessageBoxDialog:
				createdDialog = new MessageBoxDialog(titleString, keyString, parent);
				break;
			case ListPickerDialog:
				createdDialog = new ListPickerDialog(titleString, keyString, parent);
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
		// Standard property pages are not supported; this always returns null.
		PropertyPage createdPropertyPage = null;
		/*
		 * Not implemented yet.
		 */
		return createdPropertyPage;
	}
}
