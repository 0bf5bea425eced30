/*
 * Defines a modal, resizable dialog with one address field and a Browse button. The constructor
 * takes the composite built by createComposite, adds the base class button bar, makes OK the
 * default button and registers the key widgets under string names.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemoryStartDialog extends DialogBase {

	public MemoryStartDialog(String helpId, String configGroupName, Shell activeShell){
		super(helpId, configGroupName, activeShell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
		this.getShell().setText(Messages.MemoryStartDialog_MemoryStartDialog);
		// The cast holds because createComposite below returns a MemoryStartDialogComposite.
		MemoryStartDialogComposite mdfWindowCompositeBase = (MemoryStartDialogComposite)super.getComposite();
		super.createIUDGButtonBar(mdfWindowCompositeBase, 6);
		this.getShell().setDefaultButton(this.getOKButton());

		super.createControl("OkButton", this.getOKButton()); //$NON-NLS-1$
		super.createControl("CancelButton", this.getCancelButton()); //$NON-NLS-1$
		super.createControl("BrowseButton", mdfWindowCompositeBase.btnBrowse); //$NON-NLS-1$
		super.createControl("AddressText", mdfWindowCompositeBase.txtAddress); //$NON-NLS-1$
	}

	@Override
	protected Composite createComposite() {
		return new MemoryStartDialogComposite(this.getShell(), this.getShellStyle());
	}
}
