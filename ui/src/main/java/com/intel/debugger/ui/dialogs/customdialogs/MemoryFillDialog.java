/*
 * Builds a memory fill dialog around a MemoryFillDialogComposite returned by createComposite. Each
 * public widget of that composite is passed to createControl under a fixed string key. OK becomes
 * the shell's default button, so Enter activates it. Help is set as the context-sensitive help
 * button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemoryFillDialog extends DialogBase {

    public MemoryFillDialog(String title, String helpId, Shell shell) {

        super(title, helpId, shell, SWT.APPLICATION_MODAL |SWT.MODELESS | SWT.DIALOG_TRIM | SWT.RESIZE);

        // The cast throws ClassCastException unless getComposite returns a
        // MemoryFillDialogComposite, the type createComposite below builds.
        MemoryFillDialogComposite composite = (MemoryFillDialogComposite) this.getComposite();

        this.getShell().setDefaultButton(composite.btnOk);
        this.createControl("OkButton",composite.btnOk);
        this.createControl("CancelButton",composite.btnCancel);
        this.createControl("BrowseButton",composite.btnBrowse);
        this.createControl("HelpButton",composite.btnHelp);
        this.createControl("StartAddressText",composite.txtStartAddress);
        this.createControl("EndAddressText",composite.txtEndAddress);
        this.createControl("RepeatText",composite.txtRepeat);
        this.createControl("RepeatLabel",composite.lblRepeatMsg);
        this.createControl("ExpressionText",composite.txtExpression);
        this.createControl("SizeCombo",composite.comboSize);
        this.setContextSensitiveHelpButton(composite.btnHelp);
    }

    protected Composite createComposite() {
        return new MemoryFillDialogComposite(this.getShell(), this.getShellStyle());

    }


}
