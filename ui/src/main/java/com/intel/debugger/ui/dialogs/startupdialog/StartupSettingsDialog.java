package com.intel.debugger.ui.dialogs.startupdialog;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class StartupSettingsDialog extends DialogBase
{

	public StartupSettingsDialog(String title, String description, Shell shell)
	{
		super(title, description, shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		getShell().setText(Messages.StartupSettingsDialog_StartupSettingsDialog);
		// This cast holds only while createComposite below returns a
		// StartupSettingsDialogComposite.
		StartupSettingsDialogComposite c = (StartupSettingsDialogComposite) getComposite();
		this.getShell().setDefaultButton(c.okButton);
		// These string keys name the controls and are not translated, as the NON-NLS markers note.
		createControl("OkButton", c.okButton); //$NON-NLS-1$
		createControl("SaveAsButton", c.saveasButton); //$NON-NLS-1$
		createControl("CancelButton", c.cancelButton); //$NON-NLS-1$
		createControl("PropertyPages", c.tabPropertyPages); //$NON-NLS-1$
	}

	/**
	 * Creates the content composite to be presented on the dialog.
	 * 
	 * @return a composite consisting of initial controls for the 
	 *     dialog to operate on.
	 * 
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.DialogBase#createComposite()
	 */
	@Override
	protected Composite createComposite()
	{
		// The content composite is a child of the dialog's own shell.
		return new StartupSettingsDialogComposite(getShell(), getShellStyle());
	}

}
