package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Fancy Bit Editor for a 8 bit value.
 * Can be used by editors or dialogs that want to show a data value in bit field format.
 */
public class BitFieldEditor8Bit extends AbstractBitFieldEditor {
    
    /**
     * Constructs a dialog for editing individual bits of an 8 bit value
     */
    public BitFieldEditor8Bit (String id, String version, Shell parent) {
        super(id, version, parent);
    }
    
    /**
     * Must return a BitFieldEditorComposite, because the base constructor casts to it. Here 8 bits
     * are shown.
     */
    @Override
    protected Composite createComposite() {
    	return new BitFieldEditorComposite(getShell(), getShellStyle(), 8);
    }
    
}
