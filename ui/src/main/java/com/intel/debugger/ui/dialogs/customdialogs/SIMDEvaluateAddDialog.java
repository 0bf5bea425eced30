/*
 * Opens a resizable, application-modal dialog for entering a SIMD expression, with OK and Cancel
 * buttons. The constructor builds the button bar and makes OK the default. It registers the
 * buttons, plus the body's label, expression combo and Browse button, through createControl by
 * name. No shell title or help button is set here.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SIMDEvaluateAddDialog extends DialogBase {

	public SIMDEvaluateAddDialog(String title, String description, Shell shell) {
		super(title, description, shell, SWT.DIALOG_TRIM
				| SWT.RESIZE | SWT.APPLICATION_MODAL);
		SIMDEvaluateAddDialogComposite composite = (SIMDEvaluateAddDialogComposite) this
				.getComposite();
		createIUDGButtonBar(composite, 6);
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		// The underscore fields are protected in the composite; this class can read them because
		// both classes share a package.
		createControl("Label", composite._lblLabel);
		createControl("ComboExpression", composite._comboExpression);
		createControl("ButtonBrowse", composite._btnBrowse);
	}

	@Override
	protected Composite createComposite() {
		return new SIMDEvaluateAddDialogComposite(this.getShell(), this.getShellStyle());
	}

}
