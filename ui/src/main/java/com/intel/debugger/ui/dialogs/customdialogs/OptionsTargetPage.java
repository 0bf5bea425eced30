package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Page control class for the Options Target property page
 */
public class OptionsTargetPage extends PropertyPage {
    /**
     * Constructor for the Options Target property page
     * 
     * @param aName
     *            The name of this page
     * @param aTitle
     *            The title of this page
     * @param aTabFolder
     *            The Tab folder where this page is added
     * @param aStyle
     *            The integer flag to determine the style to use when displaying the page
     */
    public OptionsTargetPage(String aName, String aTitle, TabFolder aTabFolder, int aStyle) {
        // As in the Miscellaneous page, aTitle is not passed to the base constructor.
        super(aName, aTabFolder, SWT.NONE, aStyle);

        // The cast relies on getComposite returning the object built by createComposite below.
        OptionsTargetPageComposite composite = (OptionsTargetPageComposite) this.getComposite();
        // Attach the composite to the page
        this.setControl(composite);

        // Create the controls on this page
        this.createControl("CPUList", composite.tableCPU); //$NON-NLS-1$

        // Get the composite groups and create the radio buttons
        GroupControl defMemAccSizeGroup = (GroupControl) this.createControl("RadioGroupDefMemAccSize", new Group());
        // Three mutually exclusive sizes, added in the same order the composite lays them out:
        // Byte, Word, Long.
        defMemAccSizeGroup.addControl(this.createControl("ByteRadio", composite.radioByte));
        defMemAccSizeGroup.addControl(this.createControl("WordRadio", composite.radioWord));
        defMemAccSizeGroup.addControl(this.createControl("LongRadio", composite.radioLong));

        // Registered as UOHBOnRadio and UOHBOffRadio, but the controls are the composite's radioOn
        // and radioOff.
        GroupControl hwbpGroup = (GroupControl) this.createControl("RadioGroupUseOnlyHWBP", new Group());
        hwbpGroup.addControl(this.createControl("UOHBOnRadio", composite.radioOn));
        hwbpGroup.addControl(this.createControl("UOHBOffRadio", composite.radioOff));
    }

    /**
     * Creates the composite for this page
     * 
     * @return The implementation of the page
     */
    @Override
    protected Composite createComposite() {
        // Built on the page's parent with the page's style, matching the cast in the constructor.
        return new OptionsTargetPageComposite(this.getParent(), this.getStyle());
    }
}
