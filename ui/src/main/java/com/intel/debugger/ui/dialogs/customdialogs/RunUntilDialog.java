/*
 * Opens a resizable, application-modal "run until" dialog that offers three targets: a line, an
 * expression, or a return to the caller. The first two targets each have a combo box, and there is
 * also a Browse button. The constructor builds the button bar, makes OK the default, and registers
 * each widget through createControl by name. The three radio buttons are gathered under one group
 * control, while the two combo boxes are registered on their own.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class RunUntilDialog extends DialogBase {

	/**
	 * This is the 'run until' dialog.
	 * 
	 * @param title
	 * @param description
	 * @param shell
	 */
	public RunUntilDialog(String title, String description, Shell shell) {
		super(title, description, shell, SWT.DIALOG_TRIM
				| SWT.RESIZE
				| SWT.APPLICATION_MODAL);
		this.getShell().setText(Messages.RunUntilDialog_RunUntilDialog);
		RunUntilDialogComposite composite = (RunUntilDialogComposite) this
				.getComposite();
		createIUDGButtonBar(composite, 22);
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("BrowseButton", composite.btnBrowse);
		createControl("HelpButton", getHelpButton());

		// The cast requires createControl to return a GroupControl when it is given a Group; the
		// group is registered before its members are added to it.
		GroupControl grpUntilSpecifier = (GroupControl) createControl(
				"RadioRunUntil", new Group());
		grpUntilSpecifier.addControl(createControl("RadioLine",
				composite.radioLine));
		grpUntilSpecifier.addControl(createControl("RadioExpression",
				composite.radioExpression));
		grpUntilSpecifier.addControl(createControl("RadioCaller",
				composite.radioCaller));
		// The combos are registered separately, outside the radio group.
		createControl("ComboLine", composite.comboLine);
		createControl("ComboExpression", composite.comboExpression);
		
		super.setContextSensitiveHelpButton(getHelpButton());

	}

	@Override
    protected Composite createComposite() {
		return new RunUntilDialogComposite(this.getShell(), this.getShellStyle());
	}
}
