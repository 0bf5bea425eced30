package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * RegisterModifyDialog class, dialog control class for the register modify
 * property page
 */
public class RegisterModifyDialog extends DialogBase {
    /**
     * Constructor for the register modify dialog class.
     * 
     * @param aName
     *            The name of the dialog.
     * @param aTitle
     *            Title attached to the dialog
     * @param aParentDialog
     *            Parent of the dialog
     */
    public RegisterModifyDialog(String aName, String aTitle, Shell aParentDialog) {
        super(aName, aTitle, aParentDialog, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE |
                        SWT.RESIZE | SWT.TITLE);
        // Set after the base constructor, so this message text replaces any title set from aTitle.
        this.getShell().setText(Messages.RegisterModifyDialog_RegisterModifyDialog);

        RegisterModifyDialogComposite composite = 
            (RegisterModifyDialogComposite) this.getComposite();

        // Registered before the button bar, which does not depend on it.
        this.createControl("ValueText", composite.txtValue);

        //Add the button bar
        this.createIUDGButtonBar(composite, 22);
        
        // Make sure default button is the OK button
        this.getShell().setDefaultButton(this.getOKButton());

        // Create the controls on this page

        this.createControl("OkButton",
                        this.getOKButton());

        this.createControl("CancelButton", 
                        this.getCancelButton());

        this.createControl("HelpButton", 
                        this.getHelpButton());

        // The display-format choices are collected in one group so they act as one selection.
        GroupControl displayFormatGroup = (GroupControl) this.createControl
        ("RadioDisplayFormatGroup", new Group());

        // Added in the order Default, Decimal, Octal, Hex, Bin.
        displayFormatGroup.addControl(this.createControl("DefaultRadio", 
                        composite.radioDisplayFormatDefault));
        displayFormatGroup.addControl(this.createControl("DecimalRadio", 
                        composite.radioDisplayFormatDecimal));
        displayFormatGroup.addControl(this.createControl("OctalRadio",
                        composite.radioDisplayFormatOctal));
        displayFormatGroup.addControl(this.createControl("HexRadio", 
                        composite.radioDisplayFormatHex));
        displayFormatGroup.addControl(this.createControl("BinRadio", 
                        composite.radioDisplayFormatBin));

        // Add the context sensitive help for the dialog
        super.setContextSensitiveHelpButton(this.getHelpButton());
    }

    /**
     * Creates the register modify dialog composite.
     * Creates and sets the layout and controls for the composite in the dialog.
     *
     * @return the register modify dialog composite
     */
    @Override
    protected Composite createComposite() {
        // Built on the dialog shell with the shell's style bits; the constructor casts
        // getComposite to this type.
        return new RegisterModifyDialogComposite(this.getShell(), this.getShellStyle());
    }
}
