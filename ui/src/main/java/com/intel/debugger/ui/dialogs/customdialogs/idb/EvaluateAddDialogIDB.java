package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.customdialogs.EvaluateAddDialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Expression evaluator dialog.
 * ( IDB2 specific )
 */
public class EvaluateAddDialogIDB extends EvaluateAddDialogBase {

    public EvaluateAddDialogIDB(String name, String title, Shell parent) {
        super(name, title, parent);
        // This cast relies on createComposite below returning an EvaluateAddDialogCompositeIDB.
        EvaluateAddDialogCompositeIDB composite = (EvaluateAddDialogCompositeIDB) getComposite();
        
        // Add the wide character radio buttons to the format radio group
        radioformat.addControl( createControl( "WideCharRadio", //$NON-NLS-1$
                composite.wideCharFormatRadio ) );
        radioformat.addControl( createControl( "WideCharStringRadio", //$NON-NLS-1$
                composite.wideCharFormatStringRadio ) );
    }
    
    /**
     * Create the composite for the Expression Evaluator dialog
     * 
     * @return Composite with the appropriate controls
     */
    @Override
    public Composite createComposite() {
        // Both the parent and the style come from this dialog's own shell.
        return new EvaluateAddDialogCompositeIDB(this.getShell(),
            this.getShellStyle());
    }
}
