/*
 * Builds a memory modify dialog around a MemoryModifyDialogComposite. It adds a button bar through
 * createIUDGButtonBar, then registers the base class's OK, Cancel and Help buttons, plus the
 * composite's Browse button, inputs and size combo, with createControl under string keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemoryModifyDialog extends DialogBase {

    public MemoryModifyDialog(String title, String helpId, Shell shell) {

        super(title, helpId, shell, SWT.APPLICATION_MODAL | SWT.MODELESS | SWT.DIALOG_TRIM | SWT.RESIZE);

        MemoryModifyDialogComposite composite = (MemoryModifyDialogComposite) this.getComposite();

        // OK, Cancel and Help below are read from base class getters after this call. The
        // composite itself holds only a Browse button.
        this.createIUDGButtonBar(composite,22);

        this.getShell().setDefaultButton(this.getOKButton());
        this.createControl("OkButton",this.getOKButton());
        this.createControl("CancelButton",this.getCancelButton());
        this.createControl("BrowseButton",composite.btnBrowse);
        this.createControl("StartAddressText",composite.txtStartAddress);
        this.createControl("ExpressionListText",composite.txtExprList);
        this.createControl("SizeCombo",composite.comboSize);
        this.createControl("HelpButton",this.getHelpButton());
        this.setContextSensitiveHelpButton(this.getHelpButton());

    }

    protected Composite createComposite() {
        return new MemoryModifyDialogComposite(this.getShell(), this.getShellStyle());

    }

}
