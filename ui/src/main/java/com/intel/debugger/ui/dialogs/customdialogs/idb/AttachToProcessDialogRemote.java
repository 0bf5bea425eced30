/*
 * Attach-to-process dialog on DialogBase. The base constructor obtains the panel through
 * createComposite. This constructor then titles the shell, adds the button bar to the panel and
 * passes each widget to createControl under a string id. Subclasses such as the native dialog use
 * those ids to delete entries.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class AttachToProcessDialogRemote extends DialogBase {

	public AttachToProcessDialogRemote(String id, String helpFile, Shell parent) {
		super(id, helpFile, parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.TITLE | SWT.APPLICATION_MODAL);
		getShell().setText(Messages.AttachToProcessDialog_AttachToProcessDialog);
		AttachToProcessDialogCompositeRemote compositeAttachToProcessDialog = (AttachToProcessDialogCompositeRemote) getComposite();
		// getOKButton, getCancelButton and getHelpButton are called only after this call, which
		// adds the button bar to the panel.
		createIUDGButtonBar(compositeAttachToProcessDialog, 22);
		
		createControl("ProcessList", compositeAttachToProcessDialog.listboxProcess);
		createControl("OkButton", getOKButton());
		// Makes OK the shell's default button, so Enter activates it.
		getShell().setDefaultButton(getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("BrowseButton", compositeAttachToProcessDialog.btnBrowse);			
		createControl("RefreshButton", compositeAttachToProcessDialog.btnRefresh);			
		createControl("ExecutableCombo", compositeAttachToProcessDialog.comboExecutable);	
		createControl("ProcessIDText", compositeAttachToProcessDialog.textBoxProcessID);		
		createControl("HelpButton", getHelpButton());
		super.setContextSensitiveHelpButton(getHelpButton());

		
	}

	@Override
	protected Composite createComposite() {
		return new AttachToProcessDialogCompositeRemote(getShell(), getShellStyle());
	}

}
