/*
 * Builds a modal, resizable dialog around OpenSourceDialogComposite. The constructor sets the
 * title, casts the composite, adds the button bar, makes OK the default button, and registers OK,
 * Cancel, Help, the file combo, the source table, the filter combo and the Apply button under
 * string names. It then ties the Help button to context-sensitive help.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

//----------------------------------------------------------------------------------------------
public class OpenSourceDialog extends DialogBase
{
	//------------------------------------------------------------------------------------------
	public OpenSourceDialog(String title, String helpFile, Shell shell)
	{
		super(title, helpFile, shell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);

		// Set label
		getShell().setText(Messages.OpenSourceDialog_OpenSourceDialog);

		// The cast throws ClassCastException unless getComposite yields the
		// OpenSourceDialogComposite that createComposite builds.
		OpenSourceDialogComposite composite = (OpenSourceDialogComposite)getComposite();

		// Create standard button bar, with the Cancel button enabled
		createIUDGButtonBar(composite, 22);
		// Pressing Enter activates OK.
		getShell().setDefaultButton(getOKButton());

		// Register the controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("HelpButton", getHelpButton());
		createControl("SourceFileCombo", composite.sourceFileCombo);
		// The Table field sourcesListbox is registered under the name SourcesListBox.
		createControl("SourcesListBox", composite.sourcesListbox);
		createControl("FilterCombo", composite.filterCombo);
		createControl("ApplyButton", composite.btnApply);

		// Like every button getter in this constructor, this runs only after createIUDGButtonBar
		// has been called.
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	//------------------------------------------------------------------------------------------
	@Override
	protected Composite createComposite()
	{
		return new OpenSourceDialogComposite(getShell(), getShellStyle());
	}

}
