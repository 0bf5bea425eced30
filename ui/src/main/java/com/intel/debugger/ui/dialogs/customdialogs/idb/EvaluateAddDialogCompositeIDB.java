package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.customdialogs.EvaluateAddDialogCompositeBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Adds the wide-character output formats to the format group of the base evaluator composite.
 */
public class EvaluateAddDialogCompositeIDB extends EvaluateAddDialogCompositeBase
{   

    public Button            wideCharFormatRadio = null;
    public Button            wideCharFormatStringRadio = null;
    
    /**
     * Create the composite for the
     * Expression Evaluator Dialog box for IDB2.
     * 
     * @param parent The parent composite.
     * @param style Style bits.
     */
    public EvaluateAddDialogCompositeIDB(Composite parent, int style)
    {
        super(parent, style);
        initialize();
        // This must run after super, because groupFormat is inherited. SWT orders children by
        // creation, so these buttons follow any already in the group.
        addRadioButtons();
    }
    
    /**
     * Initialize the composite 
     */
    private void initialize()
    {     
        this.setSize(new Point(502, 200));        
    }
    
    /**
     * Add the radio buttons for different output formats
     */
    private void addRadioButtons()
    {
        wideCharFormatRadio = new Button( groupFormat, SWT.RADIO );
        wideCharFormatRadio.setText( Messages.EvaluateAddDialogCompositeIDB_wideCharFormatRadio );

        wideCharFormatStringRadio = new Button( groupFormat, SWT.RADIO );
        wideCharFormatStringRadio.setText( Messages.EvaluateAddDialogCompositeIDB_wideCharFormatStringRadio );
    }
}
