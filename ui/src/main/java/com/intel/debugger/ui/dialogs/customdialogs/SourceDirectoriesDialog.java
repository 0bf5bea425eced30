/*
 * Builds a modal, resizable dialog whose body is one tab folder. The constructor adds help, cancel
 * and OK buttons and makes OK the Enter default. It passes each button and the tab folder to
 * createControl.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SourceDirectoriesDialog extends DialogBase {

	public SourceDirectoriesDialog(String dialogTitle, String contextID, Shell activeShellValue) {
	
		super(dialogTitle, contextID, activeShellValue, SWT.APPLICATION_MODAL | SWT.BORDER 
				| SWT.RESIZE  | SWT.TITLE | SWT.CLOSE);
		
		getShell().setText(Messages.SourceDirectoriesDialog_SourceDirectoriesDialog);
		
		// The cast succeeds only if getComposite returns the object built by createComposite; its
		// public tabFolder field is read below.
		SourceDirectoriesDialogComposite composite = (SourceDirectoriesDialogComposite)getComposite();
		// help, cancel and OK buttons
		createIUDGButtonBar(composite, 22);
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("MainTab", composite.tabFolder);
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	@Override
	protected Composite createComposite() {
		
		return new SourceDirectoriesDialogComposite(getShell(), getShellStyle());
	}
}
