/*
 * Breakpoint dialog whose base constructor obtains the tabbed panel through createComposite. This
 * constructor titles the shell, adds the button bar and makes OK the default button. It then
 * passes OK, Cancel, Apply, Help and the tab folder to createControl under string ids.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * Custom dialogbox which will contain several protopages
 * 
 */
public class BreakpointDialogIDB extends DialogBase {
	public BreakpointDialogIDB(String id, String helpFile, Shell parent) {
		super(id, helpFile, parent, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.TITLE | SWT.APPLICATION_MODAL);
		getShell().setText(Messages.BreakpointDialogIDB_dialogSetBreakpoint);
		BreakpointDialogCompositeIDB breakopintDialogComposite = (BreakpointDialogCompositeIDB) getComposite();
		// The button getters below are used only after this call adds the bar to the panel.
		createIUDGButtonBar(breakopintDialogComposite, 30);
		getShell().setDefaultButton(getOKButton());
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("ApplyButton", getApplyButton());
		createControl("HelpButton", getHelpButton());
		createControl("BreakpointPages", breakopintDialogComposite.tabFolder);
		super.setContextSensitiveHelpButton(getHelpButton());

	}

	@Override
	protected Composite createComposite() {
		return new BreakpointDialogCompositeIDB(getShell(), getShellStyle());
	}

}
