package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for ReentrantDialogComposite
 */
public class ReentrantDialog extends DialogBase {
    /**
     * Constructor for the reentrant dialog class.
     * 
     * @param aName
     *            The name of the dialog.
     * @param aTitle
     *            Title attached to the dialog
     * @param aParentDialog
     *            Parent of the dialog
     */
    public ReentrantDialog(String aName, String aTitle, Shell aParentDialog) {
        // Modal to the application, with border, close box, resize handle and title bar.
        super(aName, aTitle, aParentDialog, SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | 
                        SWT.RESIZE | SWT.TITLE);

        ReentrantDialogComposite composite = (ReentrantDialogComposite) this.getComposite();

        // The button bar is built before the calls below, which read its OK, Cancel and Help
        // buttons.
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

        // Registered as AddressComboBox even though the field is a Text.
        this.createControl("AddressComboBox", composite.addressText);

        // Help is wired last, after the Help button exists and is registered.
        this.createControl("EnableCheckBox", composite.enableDetectionCheckBox);

        // Add the context sensitive help for the dialog
        super.setContextSensitiveHelpButton(this.getHelpButton());
    }


    /**
     * Creates the ReentrantDialogComposite
     * Creates and sets the layout and controls for the composite in the dialog.
     * 
     * @return The ReentrantDialogComposite.
     */
    @Override
    protected Composite createComposite() {
        // Created on the dialog shell with the shell's own style bits.
        return new ReentrantDialogComposite(this.getShell(), this.getShellStyle());
    }
}
