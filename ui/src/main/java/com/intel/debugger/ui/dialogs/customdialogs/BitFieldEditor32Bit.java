package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Fancy Bit Field Editor for a 32 bit value.
 * Can be used by editors or dialogs that want to show a data value in bit field format.
 */
public class BitFieldEditor32Bit extends AbstractBitFieldEditor {
	
	/**
	 * Constructor for the dialog
	 */
	public BitFieldEditor32Bit (String id, String version, Shell parent) {
		super(id, version, parent);
	}
	
	/**
	 * Must return a BitFieldEditorComposite, because the base constructor casts to it. Here 32
	 * bits.
	 */
	@Override
	protected Composite createComposite() {
		return new BitFieldEditorComposite(getShell(), getShellStyle(), 32);
	}

}
