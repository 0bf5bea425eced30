/*
 * Sample dialog built on DialogBase. The base constructor calls createComposite to obtain an
 * _Sample_DialogComposite; this constructor then sets the shell title and passes that composite's
 * button fields to createControl under "OkButton" and "CancelButton".
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class _Sample_Dialog extends DialogBase {

	public _Sample_Dialog(String id, String helpFile, Shell parent) {
		super(id, helpFile, parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.TITLE| SWT.APPLICATION_MODAL);
		getShell().setText(Messages._Sample_Dialog__Sample_Dialog);
		// The cast holds only because createComposite below returns this type.
		_Sample_DialogComposite dialogComposite = (_Sample_DialogComposite) getComposite();
		
		createControl("OkButton", dialogComposite.btnOk);
		createControl("CancelButton", dialogComposite.btnCancel);

	}
//	Called by the super class to create the dialog
	@Override
	protected Composite createComposite() {
		return new _Sample_DialogComposite(getShell(), getShellStyle());
	}
}
