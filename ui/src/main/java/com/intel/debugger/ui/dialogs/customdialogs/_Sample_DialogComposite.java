/*
 * Bare composite for _Sample_Dialog with two public button fields; its initialize is empty, so it
 * creates no children of its own.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class _Sample_DialogComposite extends Composite {

	public Button btnOk=null;
	public Button btnCancel=null;


	public _Sample_DialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}
	
	private void initialize(){
	}
	
}
