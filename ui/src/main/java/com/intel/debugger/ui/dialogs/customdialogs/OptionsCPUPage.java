/*
 * Builds a modal, resizable dialog whose OptionsCPUPageComposite is created in a field
 * initializer. Its three disassembly radios are registered as one group, and its override checkbox
 * on its own, through createControl.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class OptionsCPUPage extends DialogBase{

    /**
     * Field initializers run after the DialogBase constructor returns and before the rest of this
     * constructor. getShell is therefore called on a built dialog, and the widgets exist before
     * they are registered.
     */
    private OptionsCPUPageComposite composite = new OptionsCPUPageComposite(getShell(),getShellStyle());
    public OptionsCPUPage(String stringId, String helpId, Shell parent){
        super(stringId, helpId,parent, SWT.DIALOG_TRIM|SWT.APPLICATION_MODAL|SWT.RESIZE);
       
        GroupControl group = (GroupControl) createControl("GroupDisassembly",  new Group());//$NON-NLS-1$
        group.addControl(createControl("CurrentModeRadio",  composite.radioCurrentMode));//$NON-NLS-1$
        group.addControl(createControl("ArmRadio",  composite.radioArm));//$NON-NLS-1$
        group.addControl(createControl("ThumbRadio",  composite.radioThumb));//$NON-NLS-1$
        createControl("OverrideDICheck", composite.checkOverrideDI);

    }

    protected Composite createComposite() {
        return null;
    }

}
