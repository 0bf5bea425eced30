package com.intel.debugger.ui.dialogs.dialogFramework;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Dialog creator. The class provides methods for creating dialogs and property pages.
 * Every creator implements its dialogs and property pages specifically, and launches what is needed. 
 *
 */
public interface IDialogCreator 
{
	/**
	 *
	 * @param keyName input dialog keyName.
	 * @param titleName dialog title.
	 * @param parent dialog's parent.
	 * @return the new dialog.
	 */
	IDialog createDialog(String keyName, String titleName, Shell parent);

	/**
	 * 
	 * @param keyName input property page keyName.
	 * @param titleName propertyPage title.
	 * @param parent composite.
	 * @param style the property page style.
	 * @return the new property page.
	 */
	IDialog createPropertyPage (String keyName, String titleName, TabFolder parent, int style);
}
