/*
 * Opens the modal, resizable startup dialog. The constructor sets the title, makes the start
 * button the default, and registers the buttons, file combo and description of a
 * StartupDialogComposite under string keys through createControl.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class StartupDialog extends DialogBase {
	
	public StartupDialog(String toolName, String id, Shell parent) {
		super(toolName, id, parent, SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.BORDER | 
							SWT.RESIZE);
		this.getShell().setText(Messages.StartupDialog_StartupDialog);
		
		StartupDialogComposite composite = (StartupDialogComposite)getComposite();
		// The shell's default button is activated when Enter is pressed in the shell.
		this.getShell().setDefaultButton(composite.btnStart);

		createControl("StartButton",composite.btnStart); //$NON-NLS-1$
		createControl("CancelButton",composite.btnCancel); //$NON-NLS-1$
		createControl("AboutButton",composite.btnAbout); //$NON-NLS-1$
		createControl("FileName",composite.comboFile); //$NON-NLS-1$
		createControl("TextDescription",composite.textDescription); //$NON-NLS-1$
		createControl("NewButton",composite.btnNew); //$NON-NLS-1$
		createControl("SettingsButton",composite.btnSettings); //$NON-NLS-1$
		createControl("BrowseButton",composite.btnBrowse); //$NON-NLS-1$
	}

	/**
	 * Built on the dialog's shell with the shell's style; the cast in the constructor depends on
	 * this type.
	 */
	@Override
	protected Composite createComposite() {
		return new StartupDialogComposite(this.getShell(), getShellStyle());
	}
}
