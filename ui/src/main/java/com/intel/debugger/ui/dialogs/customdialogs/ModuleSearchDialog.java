/*
 * Builds a modal, resizable search dialog around a ModuleSearchDialogComposite, adds the shared
 * button bar, and registers the OK, Cancel, Help and Search buttons and the pattern text with
 * createControl under fixed keys. The composite's widgets are read right after the cast, so they
 * must already exist when the constructor body runs.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ModuleSearchDialog extends DialogBase {

	public ModuleSearchDialog(String stringId, String helpId, Shell parent){
        super(stringId,helpId, parent, SWT.DIALOG_TRIM |SWT.APPLICATION_MODAL|SWT.RESIZE);
        
        getShell().setText(Messages.ModuleSearchDialog_ModuleSearchDialog);
        // The cast throws ClassCastException unless the composite obtained here is the
        // ModuleSearchDialogComposite that createComposite builds.
        ModuleSearchDialogComposite composite=(ModuleSearchDialogComposite)getComposite();
        	        
        createIUDGButtonBar(composite,22);
        // With OK as the default button, pressing Enter in the shell activates OK.
        getShell().setDefaultButton(getOKButton());
        createControl("OkButton", getOKButton()); //$NON-NLS-1$
        createControl("CancelButton", getCancelButton());//$NON-NLS-1$
        createControl("HelpButton", getHelpButton()); //$NON-NLS-1$
        createControl("SearchButton", composite.btnSearch);//$NON-NLS-1$
        createControl("PatternText", composite.editPattern);//$NON-NLS-1$
        // The same Help button also serves as the context-sensitive help trigger.
        super.setContextSensitiveHelpButton (getHelpButton());
    }

    /** Allows lower level classes to specify a composite for the dialog */
    protected Composite createComposite(){
        return new ModuleSearchDialogComposite( getShell(), getShellStyle());
    }
}
