/*
 * Builds the modal, resizable load dialog on DialogBase. createComposite puts a
 * LoadDialogComposite on the dialog's shell. The constructor then adds the button bar, makes OK
 * the default button, and registers the dialog buttons and the composite's public widgets under
 * string names through createControl. The two radio buttons are registered as members of one group
 * control.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class LoadDialog extends DialogBase {

	public LoadDialog(String title, String helpID, Shell shParent) {
		super(title, helpID, shParent, SWT.APPLICATION_MODAL | SWT.RESIZE | SWT.TITLE | SWT.CLOSE
				| SWT.BORDER);
		
		// Set the title text of the task bar
		getShell().setText(Messages.LoadDialog_LoadDialog);
		// The cast expects the composite built by createComposite below; if that method returned
		// another Composite type, this line would throw ClassCastException.
		LoadDialogComposite comp = (LoadDialogComposite) getComposite();
		createIUDGButtonBar(comp, 0x00000016);
		getShell().setDefaultButton(getOKButton());
		// Create the dialog controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("BrowseButton", comp.btnBrowse);
		createControl("HelpButton", getHelpButton());
		createControl("DownloadCheck", comp.checkDownload);
		createControl("BinaryfileCombo",comp.comboFile);
		createControl("BinaryfiletypeCombo",comp.comboFiletype);
		createControl("SymbolfileCombo",comp.comboSymbolfile);
		createControl("InitfileCombo",comp.comboInitfile);
		createControl("InitfileCheck", comp.checkInitfile);
		createControl("OffsetCombo",comp.comboOffset);
		// createControl returns the control it registered; for the new Group it is cast to
		// GroupControl so that the two radio buttons can be added as its members.
		GroupControl grp= (GroupControl)createControl("RadioGroup", new Group());
		grp.addControl(createControl("SymbolsAndDataRadio", comp.radioSymbolsAndData));
		grp.addControl(createControl("DataRadio", comp.radioData));
		
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	// ***************************************************************************
	// Method: createComposite
	// Description: Creates the dialog content composite and associates it with
	// this
	// dialog
	// ***************************************************************************
	protected Composite createComposite() {
		Composite content = new LoadDialogComposite(getShell(), getShellStyle());
		return content;
	}

}
