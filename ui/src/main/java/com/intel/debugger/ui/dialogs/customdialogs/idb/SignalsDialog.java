package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * DialogBase extended class for Signals Dialog.
 */

public class SignalsDialog extends DialogBase
{
	/**
	 * Creates the instance of this class.
	 * @param text Text of the dialog.
	 * @param helpID Key identifying help topic associated with this dialog.
	 * @param parentShell Parent of this dialog.
	 */

	public SignalsDialog(
			String   text,
			String   helpID,
			Shell    parentShell)
	{
		super(
				text,
				helpID,
				parentShell,
				SWT.DIALOG_TRIM            | // CLOSE + TITLE + BORDER
				SWT.MODELESS               |
				SWT.RESIZE                 |
				SWT.APPLICATION_MODAL);        // then its modal!

		// Overriding the design assignment of the title
		this.getShell().setText(Messages.SignalsDialog_SignalsDialog);

		// The cast holds only while createComposite below returns a SignalsDialogComposite;
		// changing that return type makes this line throw ClassCastException.
		SignalsDialogComposite  sdc = (SignalsDialogComposite) this.getComposite();

		//	create the button bar and assign actions to activate the
		//  Ok, Cancel and Help buttons

		this.createIUDGButtonBar(sdc, 22);
		this.getShell().setDefaultButton(this.getOKButton());

		// register the controls
       	this.createControl("OkButton", this.getOKButton());                    //$NON-NLS-1$
		this.createControl("CancelButton", this.getCancelButton());    //$NON-NLS-1$
		this.createControl("HelpButton", this.getHelpButton());        //$NON-NLS-1$
		// The composite builds its check boxes and table in its constructor, so these fields are
		// already set when they are registered.
		this.createControl("StopBox", sdc.stopCheckBox);                   //$NON-NLS-1$
		this.createControl("PrintBox", sdc.printCheckBox);                 //$NON-NLS-1$
		this.createControl("PassToProgBox", sdc.passToProgCheckBox);           //$NON-NLS-1$
		this.createControl("SignalsTable", sdc.signalsTable);               //$NON-NLS-1$

		super.setContextSensitiveHelpButton(this.getHelpButton());

	}

	/**
	 * Must return a SignalsDialogComposite, since the constructor casts getComposite() to that
	 * type.
	 */
	@Override
	protected Composite createComposite()
	{
		return new SignalsDialogComposite(this.getShell(), this.getShellStyle());
	}

}
