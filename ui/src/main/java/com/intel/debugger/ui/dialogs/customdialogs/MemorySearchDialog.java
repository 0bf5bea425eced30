/*
 * Builds a memory search dialog around the MemorySearchDialogComposite returned by
 * createComposite. Its buttons, start and end address, repeat and expression inputs and size combo
 * are passed to createControl under fixed keys. OK is the shell's default button, so Enter
 * activates it, and Help is set as the context-sensitive help button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemorySearchDialog extends DialogBase {


    public MemorySearchDialog(String title, String helpId, Shell shell) {

        super(title, helpId, shell, SWT.APPLICATION_MODAL |SWT.MODELESS | SWT.DIALOG_TRIM | SWT.RESIZE);

        // The cast throws ClassCastException unless getComposite returns a
        // MemorySearchDialogComposite.
        MemorySearchDialogComposite composite = (MemorySearchDialogComposite) this.getComposite();

        this.getShell().setDefaultButton(composite.btnOk);
        this.createControl("OkButton",composite.btnOk);
        this.createControl("CancelButton",composite.btnCancel);
        this.createControl("BrowseButton",composite.btnBrowse);
        this.createControl("HelpButton",composite.btnHelp);
        this.createControl("StartAddressText",composite.txtStartAddress);
        this.createControl("RepeatText",composite.txtRepeat);
        this.createControl("ExpressionText",composite.txtExpression);
        this.createControl("EndAddressText",composite.txtEndAddress);
        this.createControl("SizeCombo",composite.comboSize);
        this.setContextSensitiveHelpButton(composite.btnHelp);
    }

    protected Composite createComposite() {
        return new MemorySearchDialogComposite(this.getShell(), this.getShellStyle());

    }


}
