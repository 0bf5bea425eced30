/*
 * Opens a resizable, application-modal dialog that lists plugins in a table. It reuses the
 * standard button bar but relabels Cancel as Close and OK as Protocol, then registers both buttons
 * and the table through createControl by name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ShowPluginsDialog extends DialogBase {

	public ShowPluginsDialog(String title, String description, Shell shell) {
		super(title, description, shell, SWT.DIALOG_TRIM
				| SWT.RESIZE
				| SWT.APPLICATION_MODAL);
		this.getShell().setText(Messages.ShowPluginsDialog_ShowPluginsDialog);
		ShowPluginsDialogComposite composite = (ShowPluginsDialogComposite) this
				.getComposite();
		createIUDGButtonBar(composite, 6);
		// The labels are changed after createIUDGButtonBar, the call before which these button
		// getters are not used.
		getCancelButton().setText(Messages.Common_Close);
		getOKButton().setText(Messages.Common_Protocol);
		// Close, not Protocol, is the default, so pressing Enter in the shell selects Close.
		getShell().setDefaultButton(getCancelButton());
		createControl("CloseButton", getCancelButton());
		createControl("ProtocolButton", getOKButton());
		createControl("PluginList", composite.table);
	}

	@Override
    protected Composite createComposite() {
		return new ShowPluginsDialogComposite(this.getShell(), this
				.getShellStyle());
	}
}
