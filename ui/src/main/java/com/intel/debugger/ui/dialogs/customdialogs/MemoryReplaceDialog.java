/*
 * Builds a memory search-and-replace dialog around a MemoryReplaceDialogComposite. Each public
 * widget of the composite, including the Replace and Replace All buttons, is passed to
 * createControl under a fixed key. Search, rather than an OK button, is the shell's default, so
 * Enter triggers a search. Help serves as the context-sensitive help button.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class MemoryReplaceDialog extends DialogBase {

    public MemoryReplaceDialog(String title, String helpId, Shell shell) {

        super(title, helpId, shell, SWT.APPLICATION_MODAL | SWT.MODELESS | SWT.DIALOG_TRIM | SWT.RESIZE);

        // The cast holds only while getComposite returns a MemoryReplaceDialogComposite, as
        // createComposite builds; any other type throws ClassCastException.
        MemoryReplaceDialogComposite composite = (MemoryReplaceDialogComposite) this.getComposite();

        this.getShell().setDefaultButton(composite.btnSearch);
        this.createControl("CancelButton",composite.btnCancel);
        this.createControl("SearchButton",composite.btnSearch);
        this.createControl("BrowseButton",composite.btnBrowse);
        this.createControl("HelpButton",composite.btnHelp);
        this.createControl("ReplaceByText",composite.txtReplaceBy);
        this.createControl("StartAddressText",composite.txtStartAddress);
        this.createControl("EndAddressText",composite.txtEndAddress);
        this.createControl("RepeatText",composite.txtRepeat);
        this.createControl("ExpressionText",composite.txtExpression);
        this.createControl("SizeCombo",composite.comboSize);
        this.createControl("ReplaceButton",composite.btnReplace);
        this.createControl("ReplaceAllButton",composite.btnReplaceAll);
        this.setContextSensitiveHelpButton(composite.btnHelp);
    }

    protected Composite createComposite() {

        return new MemoryReplaceDialogComposite(this.getShell(), this.getShellStyle());

    }

}
