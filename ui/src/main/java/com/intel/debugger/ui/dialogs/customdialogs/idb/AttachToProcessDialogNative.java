/*
 * Native attach dialog: it reuses the remote dialog's constructor but supplies the native panel,
 * whose executable and browse widgets are already disposed. It then removes the "BrowseButton" and
 * "ExecutableCombo" entries that the remote constructor passed to createControl.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class AttachToProcessDialogNative extends AttachToProcessDialogRemote {

	public AttachToProcessDialogNative(String id, String helpFile, Shell parent) {
		super(id, helpFile, parent);
		AttachToProcessDialogCompositeNative compositeAttachToProcessDialog = (AttachToProcessDialogCompositeNative) getComposite();
		deleteControl("BrowseButton");
		deleteControl("ExecutableCombo");			
	}
	
	@Override
	protected Composite createComposite(){
		return new AttachToProcessDialogCompositeNative(getShell(), getShellStyle());
	}

}
