package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * This class allows for the presentation and storage of user defined macro
 * / value pairs.  
 */

public class MacrosDialog extends DialogBase {

	/**
	 * Constructor
	 * 
	 * @param title
	 *            The title text of the dialog
	 * @param helpID
	 *            The context ID of the dialog's help text
	 * @param shParent
	 *            The parent window of the dialog
	 */
	public MacrosDialog(String title, String helpID, Shell shParent) {
		super(title, helpID, shParent, SWT.APPLICATION_MODAL | SWT.RESIZE
				| SWT.TITLE | SWT.CLOSE | SWT.BORDER);

		// Set the title text of the task bar
		getShell().setText(Messages.MacrosDialog_MacrosDialog);
		// This cast holds because createComposite below always returns a MacrosDialogComposite.
		MacrosDialogComposite comp = (MacrosDialogComposite) getComposite();
		createIUDGButtonBar(comp, 0x00000016);
		getShell().setDefaultButton(getOKButton());
		// Create the dialog controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		// Registered names differ from field names. For example, the table is registered as
		// MacrosList.
		createControl("MacrosList", comp.table);
		createControl("ModifyButton", comp.btnModify);
		createControl("DeleteButton", comp.btnDelete);
		createControl("AddNewButton", comp.btnAddNew);

		// This runs only after the help button has been registered above.
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	// ***************************************************************************
	// Method: createComposite
	// Description: Creates the dialog content composite and associates it with
	// this
	// dialog
	// ***************************************************************************
	protected Composite createComposite() {

		MacrosDialogComposite content;
		content = new MacrosDialogComposite(getShell(), getShellStyle());
		return (Composite) content;

	}

}
