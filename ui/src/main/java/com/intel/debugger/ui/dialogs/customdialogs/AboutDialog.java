package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class AboutDialog extends DialogBase {

	Button btnOk;

	public AboutDialog(
			String id,
			String title,
			Shell shell) {
		super(id, title, shell, SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);

		getShell().setText(Messages.Common_About);
		
		// The cast holds because createComposite below returns an AboutDialogComposite.
		AboutDialogComposite dialog = (AboutDialogComposite)getComposite();
		
		// Runs before the default-button and tracing steps, both of which use getOKButton.
		createIUDGButtonBar(dialog, 2);
		
		//  Define the default button
		getShell().setDefaultButton(getOKButton());
		
		// Register controls for tracing
		createControl("CopyRightLabel",		dialog.copyrightLabel);
		createControl("ThirdPartyLabel",	dialog.thirdpartyLabel);
		createControl("OkButton",			getOKButton());
		
	}

	@Override
	protected Composite createComposite() {
		// The composite receives the same style bits as the dialog's shell.
		return new AboutDialogComposite(getShell(), getShellStyle());
	}

}
