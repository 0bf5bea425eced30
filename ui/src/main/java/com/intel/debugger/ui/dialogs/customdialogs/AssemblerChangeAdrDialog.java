package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for changing the current address
 */
public class AssemblerChangeAdrDialog extends DialogBase {
	
	/**
	 * Builds the modal dialog and registers its controls. The composite comes from createComposite
	 * below.
	 */
	public AssemblerChangeAdrDialog(String id, String title, Shell parentShell) {
		super(id, title, parentShell, SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		// The cast holds because createComposite returns an AssemblerChangeAdrDialogComposite.
		AssemblerChangeAdrDialogComposite dialog = (AssemblerChangeAdrDialogComposite)getComposite();
		// Button bar with OK, Cancel and Help
		createIUDGButtonBar(dialog, 22);
		
		// Set the default button of the dialog
		getShell().setDefaultButton(getOKButton());

		//  Register controls for tracing
		createControl("OkButton",		getOKButton());
		createControl("CancelButton",   getCancelButton());
		createControl("BrowseButton",	dialog.btnBrowse);
		createControl("HelpButton",     getHelpButton());
		createControl("AddressText",    dialog.txtAddress);
		//  Add a context help button and register it
		setContextSensitiveHelpButton(getHelpButton());
	}

	@Override
	protected Composite createComposite() {
		return new AssemblerChangeAdrDialogComposite(getShell(), getShellStyle());
	}

}
