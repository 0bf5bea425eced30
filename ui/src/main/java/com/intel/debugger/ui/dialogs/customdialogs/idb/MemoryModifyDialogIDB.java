package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for modifying memory: start address and expression list.
 * ( IDB2 specific )
 */
public class MemoryModifyDialogIDB extends DialogBase {

    public MemoryModifyDialogIDB(String name, String title, Shell parent) {
        super(name, title, parent, SWT.MODELESS | SWT.DIALOG_TRIM
            | SWT.RESIZE | SWT.APPLICATION_MODAL);
        MemoryModifyDialogCompositeIDB composite = ( MemoryModifyDialogCompositeIDB ) getComposite();
        
        // The button bar is built before the OK, Cancel and Help buttons are fetched below.
        createIUDGButtonBar(composite, 22);
        // Pressing Enter in the dialog activates OK.
        getShell().setDefaultButton( getOKButton() );
        
        // OK button
        createControl( "OkButton", getOKButton() ); //$NON-NLS-1$
        
        // Cancel button
        createControl( "CancelButton", getCancelButton() ); //$NON-NLS-1$
        
        // Help button
        createControl( "HelpButton", getHelpButton() ); //$NON-NLS-1$
        
        // Add the Browse button
        createControl( "BrowseButton", composite._btnBrowse ); //$NON-NLS-1$
        
        // Add the start address text UI component
        createControl( "StartAddressText", composite._txtStartAddress ); //$NON-NLS-1$
        
        // Add the expression list text UI component
        createControl( "ExpressionListText", composite._txtExprList ); //$NON-NLS-1$

        // This runs last, after the help button has been registered as HelpButton.
        super.setContextSensitiveHelpButton(getHelpButton());
    }
    
    @Override
    protected Composite createComposite() {
        return new MemoryModifyDialogCompositeIDB(this.getShell(),
                this.getShellStyle());
    }
}
