/*
 * Builds a modal, resizable dialog around SourceDirAMDirDialogComposite: a directory combo with a
 * browse button, plus help, cancel and OK buttons. Each of these widgets goes to createControl
 * under a constant string name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SourceDirAMDirDialog extends DialogBase {

	public SourceDirAMDirDialog(String dialogTitle, String contextID, Shell activeShellValue) {
		
		super(dialogTitle, contextID, activeShellValue, SWT.APPLICATION_MODAL | SWT.BORDER 
				| SWT.RESIZE  | SWT.TITLE | SWT.CLOSE);
		
		getShell().setText(Messages.SourceDirAMDirDialog_SourceDirAMDirDialog);
		// The cast succeeds only if getComposite returns the composite built by createComposite
		// below.
		SourceDirAMDirDialogComposite composite = (SourceDirAMDirDialogComposite)getComposite();
		// help, cancel and OK buttons
		createIUDGButtonBar(composite, 22);
		// Pressing Enter in the shell triggers OK.
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		// btnBrowse and cmbDir are public fields of the composite, set during its construction.
		createControl("BrowseButton", composite.btnBrowse);
		createControl("DirCombo", composite.cmbDir);
		super.setContextSensitiveHelpButton(getHelpButton());
	}
	
	@Override
	protected Composite createComposite() {
		
		return new SourceDirAMDirDialogComposite(getShell(), getShellStyle());
	}
}
