/*
 * Native variant of the attach panel: the superclass builds the full layout, then initialize
 * disposes the executable label, combo and browse button so only the process widgets remain.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.widgets.Composite;

public class AttachToProcessDialogCompositeNative extends AttachToProcessDialogCompositeRemote {

	public AttachToProcessDialogCompositeNative(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	/**
	 * Both classes declare a private initialize, so the super constructor's call does not reach
	 * this one; it runs only after those widgets exist.
	 */
	private void initialize(){
		lblExecutable.dispose();
		comboExecutable.dispose();
		btnBrowse.dispose();
	}

}
