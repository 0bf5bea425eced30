/*
 * Opens a resizable, application-modal dialog in which the user picks from a table of matching
 * symbols, with OK, Cancel and Help buttons. The constructor builds the button bar, makes OK the
 * default, and passes each button and the symbols table to createControl under a string name;
 * createComposite supplies the body.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ResolveAmbiguityDialog extends DialogBase {

	/**
	 * Constructor for ResolveAmbiguityDialog
	 * 
	 * @param title
	 * @param description
	 * @param shell
	 */
	public ResolveAmbiguityDialog(String title, String description, Shell shell) {
		super(title, description, shell, SWT.DIALOG_TRIM
				| SWT.RESIZE
				| SWT.APPLICATION_MODAL);
		this.getShell().setText(Messages.ResolveAmbiguityDialog_ResolveAmbiguityDialog);
		// The cast succeeds only when getComposite returns the ResolveAmbiguityDialogComposite
		// type that createComposite builds.
		ResolveAmbiguityDialogComposite composite = (ResolveAmbiguityDialogComposite) this
				.getComposite();
		createIUDGButtonBar(composite, 22);
		// Pressing Enter in the shell selects OK.
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("SymbolsTable", composite.symbolsTable);
		
		super.setContextSensitiveHelpButton(getHelpButton());
		
	}

	@Override
    protected Composite createComposite() {
		return new ResolveAmbiguityDialogComposite(getShell(), getShellStyle());
	}
}
