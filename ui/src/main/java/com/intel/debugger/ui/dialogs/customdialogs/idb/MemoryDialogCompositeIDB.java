package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.customdialogs.MemoryDialogCompositeBase;

import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;

public class MemoryDialogCompositeIDB extends MemoryDialogCompositeBase
{

    /**
     * Create the memory dialog composite
     * @param parent The parent composite.
     * @param style Style bits.
     */
    public MemoryDialogCompositeIDB( Composite parent, int style )
    {
        super(parent, style);
        // This runs after the base constructor, so 470 x 224 replaces any size the base set.
        initialize();
    }
    
    /**
     * This method initializes this. Set the size.
     */
    private void initialize()
    {
        // Set the size.
        this.setSize( new Point( 470, 224 ) );
    }
}
