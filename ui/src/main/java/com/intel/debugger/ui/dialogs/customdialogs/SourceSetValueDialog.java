package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog around SourceSetValueDialogComposite with an expression field and a new-value field, plus
 * OK and Cancel.
 */
public class SourceSetValueDialog extends DialogBase {

    // ----------------------------------------------------------------------------------
    /**
     * SourceSetValueDialog constructor Constructs a special IUDG dialog base
     * class
     * 
     * @param name
     *            Name of ControlControl for this control
     * @param text
     *            The String to label this controls Shell
     * @param callingShell
     */
    public SourceSetValueDialog(String name, String text, Shell callingShell) {

        super(name, text, callingShell, 67696);

        getShell().setText(Messages.SourceSetValueDialog_SourceSetValueDialog); //$NON-NLS-1$

        // The cast holds only while createComposite below returns a SourceSetValueDialogComposite.
        SourceSetValueDialogComposite mainComap = (SourceSetValueDialogComposite) getComposite();
        createIUDGButtonBar(mainComap, 6);

        // Pressing Enter in the shell activates OK.
        getShell().setDefaultButton(getOKButton());

        // Controls are registered under these names. No help button is registered here, unlike
        // SpawnDialog.
        createControl("OkButton", getOKButton()); //$NON-NLS-1$
        createControl("CancelButton", getCancelButton()); //$NON-NLS-1$

        createControl("ExpressionText", mainComap.txtExpression); //$NON-NLS-1$
        createControl("NewValueText", mainComap.txtNewValue); //$NON-NLS-1$
    }

    // ----------------------------------------------------------------------------------
    @Override
    protected Composite createComposite() {
        return new SourceSetValueDialogComposite(getShell(), getShellStyle());
    }

}
