/*
 * Opens a resizable, application-modal dialog that shows a symbol's type, with only an OK button
 * registered. The body, from ShowTypeDialogComposite, has labels for the symbol, address and
 * reference, and a declaration text area. The constructor builds the button bar, makes OK the
 * default, and registers each widget through createControl by name.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ShowTypeDialog extends DialogBase {

    /**
     * Constructor for this dialog.
     * 
     * @param title
     * @param description
     * @param shell
     */
    public ShowTypeDialog(String title, String description, Shell shell) {
        super(title, description, shell, SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
        ShowTypeDialogComposite composite = (ShowTypeDialogComposite) this.getComposite();
        createIUDGButtonBar(composite, 2);
        getShell().setDefaultButton(getOKButton());
        // The widgets are read straight from the composite's fields; the cast above holds only
        // because createComposite builds a ShowTypeDialogComposite.
        createControl("SymbolLabel", composite.lblSymbolShow);
        createControl("AddressLabel", composite.lblAddressShow);
        createControl("ReferenceLabel", composite.lblRefShow);
        createControl("DeclarationTextArea", composite.textArea);
        createControl("OkButton", getOKButton());
    }

    @Override
    protected Composite createComposite() {
        return new ShowTypeDialogComposite(getShell(), getShellStyle());
    }
}
