/*
 * Shows a modal, resizable dialog that pairs a message label with a multi-select choice table,
 * both supplied by MultipleChoiceDialogComposite, plus the shared OK, Cancel and Help button bar.
 * Each of these widgets is registered with createControl under a fixed key. The Help button also
 * serves as the context-sensitive help trigger.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MultipleChoiceDialog extends DialogBase {
	Button btnOk;

	public MultipleChoiceDialog(String stringId, String helpId, Shell parent) {
		super(stringId, helpId, parent, SWT.DIALOG_TRIM|SWT.APPLICATION_MODAL
				| SWT.RESIZE);
		
		getShell().setText(Messages.MultipleChoiceDialog_MultipleChoiceDialog);

		// The cast throws ClassCastException unless the composite obtained here is the one
		// createComposite builds.
		MultipleChoiceDialogComposite composite = (MultipleChoiceDialogComposite) getComposite();
		
		createIUDGButtonBar(composite, 22);
		// With OK as the default button, Enter activates OK.
		getShell().setDefaultButton(getOKButton());

		createControl("OkButton", getOKButton()); //$NON-NLS-1$
		createControl("CancelButton", getCancelButton());//$NON-NLS-1$
		createControl("HelpButton", getHelpButton()); //$NON-NLS-1$
		createControl("MessageTextLabel", composite.lblMsgText); //$NON-NLS-1$
		createControl("ChoiceList", composite.table); //$NON-NLS-1$
		super.setContextSensitiveHelpButton (getHelpButton());
	}

	/** Allows lower level classes to specify a composite for the dialog */
	protected Composite createComposite() {
		return new MultipleChoiceDialogComposite(getShell(), getShellStyle());
	}

}
