/*
 * Builds a modal, resizable dialog around SourceDirAMRulesDialogComposite, which offers a replace
 * combo and a by combo with a browse button. The constructor adds help, cancel and OK buttons and
 * hands every widget to createControl under a constant name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SourceDirAMRulesDialog extends DialogBase {

	public SourceDirAMRulesDialog(String dialogTitle, String contextID, Shell activeShellValue) {
		
		super(dialogTitle, contextID, activeShellValue, SWT.APPLICATION_MODAL | SWT.BORDER 
				| SWT.RESIZE  | SWT.TITLE | SWT.CLOSE);
		
		getShell().setText(Messages.SourceDirAMRulesDialog_SourceDirAMRulesDialog);
		// The cast succeeds only if getComposite returns the composite built by createComposite
		// below.
		SourceDirAMRulesDialogComposite composite = (SourceDirAMRulesDialogComposite)getComposite();
		// help, cancel and OK buttons
		createIUDGButtonBar(composite, 22);
		// Pressing Enter in the shell triggers OK.
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("BrowseButton", composite.btnBrowse);
		createControl("ReplaceCombo", composite.cmbReplace);
		createControl("ByCombo", composite.cmbBy);

		super.setContextSensitiveHelpButton(getHelpButton());
	}
	@Override
	protected Composite createComposite() {
		
		return new SourceDirAMRulesDialogComposite(getShell(), getShellStyle());
	}
 }
