/*
 * Builds a modal, resizable options dialog whose body is the tab folder of OptionsDialogComposite.
 * It adds the shared button bar and registers OK, Cancel, Help and the tab folder with
 * createControl. The Help button also acts as the context-sensitive help button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class OptionsDialog extends DialogBase {

    public OptionsDialog(String stringId, String helpId, Shell parent){
        
        super(stringId, helpId,parent, SWT.DIALOG_TRIM|SWT.APPLICATION_MODAL|SWT.RESIZE);
        
        getShell().setText(Messages.OptionsDialog_OptionsDialog);
        
        // The cast throws ClassCastException unless the composite obtained here is the
        // OptionsDialogComposite built by createComposite.
        OptionsDialogComposite composite=(OptionsDialogComposite)getComposite();
        
        createIUDGButtonBar( composite, 22 );
        // With OK as the default button, Enter activates OK.
        getShell().setDefaultButton(getOKButton());
        createControl("OkButton", getOKButton());//$NON-NLS-1$
        createControl("CancelButton", getCancelButton());//$NON-NLS-1$
        createControl("HelpButton", getHelpButton());//$NON-NLS-1$
        createControl("TabFolder", composite.tabFolder);//$NON-NLS-1$
        super.setContextSensitiveHelpButton (getHelpButton());
    }

    protected Composite createComposite(){
        return new OptionsDialogComposite(getShell(), getShellStyle());
    }

}
