/*
 * Opens a resizable, application-modal dialog for the run window's update settings, with a
 * control-time text box, a display-rate text box, and OK, Cancel and Help buttons. The constructor
 * sets the shell title, builds the button bar, makes OK the default, and registers each button and
 * text box through createControl by name; createComposite supplies the body.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RunWindowUpdateControlDialog extends DialogBase {

	/**
	 * This is the 'Run window update rate modify' dialog.
	 * 
	 * @param title
	 * @param description
	 * @param shell
	 */
	public RunWindowUpdateControlDialog(String title, String description, Shell shell) {
		super(title, description, shell, SWT.DIALOG_TRIM
				| SWT.RESIZE
				| SWT.APPLICATION_MODAL);
		this.getShell().setText(Messages.RunWindowUpdateControlDialog_RunWindowUpdateControlDialog);
		// The cast holds only if getComposite returns the RunWindowUpdateControlDialogComposite
		// type that createComposite builds.
		RunWindowUpdateControlDialogComposite composite = (RunWindowUpdateControlDialogComposite) this
				.getComposite();
		createIUDGButtonBar(composite, 22);
		// Pressing Enter in the shell selects OK.
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("ControlTimeText", composite.txtControlTime);
		createControl("DisplayRateText", composite.txtDisplayRate);
		
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	@Override
    protected Composite createComposite() {
		return new RunWindowUpdateControlDialogComposite(this.getShell(), this.getShellStyle());
	}
}
