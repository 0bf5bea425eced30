package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Page control class for the SWI options page
 */
public class OptionsSWIPage extends DialogBase {
    /**
     * Constructor for the Options SWI property page
     * 
     * @param aName
     *            The name of this page
     * @param aTitle
     *            The title of this page
     * @param aParentShell
     *            The shell to which the dialog is to be attached to
     */
    public OptionsSWIPage(String aName, String aTitle, Shell aParentShell) {
        // APPLICATION_MODAL blocks input to the application's other windows while this dialog is
        // open. RESIZE lets the user change its size.
        super(aName, aTitle, aParentShell,
              SWT.APPLICATION_MODAL | SWT.BORDER | SWT.CLOSE | SWT.RESIZE | SWT.TITLE);
        
        // The cast and the field reads below need getComposite to return an
        // OptionsSWIPageComposite.
        OptionsSWIPageComposite composite = (OptionsSWIPageComposite) this.getComposite();

        // Create the controls on this page
        this.createControl("HeapBaseText", composite.txtHeapBase); //$NON-NLS-1$
        // The quoted names are the keys these fields are registered under. The //$NON-NLS-1$
        // markers keep them out of translation.
        this.createControl("HeapLimitText", composite.txtHeapLimit); //$NON-NLS-1$
        this.createControl("StackBaseText", composite.txtStackBase); //$NON-NLS-1$
        this.createControl("StackLimitText", composite.txtStackLimit); //$NON-NLS-1$
        this.createControl("CommandLineText", composite.txtCommandLine); //$NON-NLS-1$
    }

    /**
     * @return the composite holding this page's controls.
     */
    @Override
    protected Composite createComposite() {
        return new OptionsSWIPageComposite(getShell(), getShellStyle());
    }
}
