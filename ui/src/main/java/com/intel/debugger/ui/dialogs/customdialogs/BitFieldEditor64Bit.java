package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Fancy Bit Field Editor for a 64 bit value.
 * Can be used by editors or dialogs that want to show a data value in bit field format.
 */
public class BitFieldEditor64Bit extends AbstractBitFieldEditor {
   
	/**
	 * Constructs a dialog for editing individual bits of a 64 bit value
	 */
	public BitFieldEditor64Bit (String id, String version, Shell parent) {
		super(id, version, parent);
	}

	/**
	 * Must return a BitFieldEditorComposite, because the base constructor casts to it. Here 64
	 * bits are shown.
	 */
	@Override
	protected Composite createComposite() {
		return new BitFieldEditorComposite(getShell(), getShellStyle(), 64);
	}

}
