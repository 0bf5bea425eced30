package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Page control class for the Options Miscellaneous property page
 */
public class OptionsMiscellaneousPage extends PropertyPage {
    /**
     * Constructor for the Options Miscellaneous property page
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
    public OptionsMiscellaneousPage(String aName, String aTitle, TabFolder aTabFolder, int aStyle) {
        // aTitle is not passed to the base constructor; only the name, tab folder and style reach
        // it.
        super(aName, aTabFolder, SWT.NONE, aStyle);

        // Setup the layout for this page

        OptionsMiscellaneousPageComposite composite = (OptionsMiscellaneousPageComposite) this.getComposite();
        // Attach the composite to the page
        this.setControl(composite);

        // Get the composite groups and create the radio buttons
        GroupControl dnwftsGroup = (GroupControl) this.createControl("RadioGroupDNWFTS", new Group());
        // Each radio is registered on the page under its own name, and that same returned control
        // is then added to the group.
        dnwftsGroup.addControl(this.createControl("DNWFTSOnRadio", composite.radioDNWFTSOn));
        dnwftsGroup.addControl(this.createControl("DNWFTSOffRadio", composite.radioDNWFTSOff));

        // DIWP gets its own group so its On/Off choice is kept apart from DNWFTS.
        GroupControl diwpGroup = (GroupControl) this.createControl("RadioGroupDIWP", new Group());
        diwpGroup.addControl(this.createControl("DIWPOnRadio", composite.radioDIWPOn));
        diwpGroup.addControl(this.createControl("DIWPOffRadio", composite.radioDIWPOff));

        // Four choices, added in the order the composite creates them: None, Predot, Pre, Post.
        GroupControl auGroup = (GroupControl) this.createControl("RadioGroupAU", new Group());
        auGroup.addControl(this.createControl("AUNoneRadio", composite.radioAUNone));
        auGroup.addControl(this.createControl("AUPredotRadio", composite.radioAUPredot));
        auGroup.addControl(this.createControl("AUPreRadio", composite.radioAUPre));
        auGroup.addControl(this.createControl("AUPostRadio", composite.radioAUPost));

        // The cast relies on createControl returning a GroupControl when given a Group.
        GroupControl ucGroup = (GroupControl)this.createControl("RadioGroupUC", new Group());
        ucGroup.addControl(this.createControl("UCOnRadio", composite.radioUCOn));
        ucGroup.addControl(this.createControl("UCOffRadio", composite.radioUCOff));
    }

    /**
     * Creates the composite for this page
     * 
     * @return The implementation of the page
     */
    @Override
    protected Composite createComposite() {
        // Built on the page's parent with the page's style, so the cast in the constructor matches
        // this type.
        return new OptionsMiscellaneousPageComposite(this.getParent(), this.getStyle());
    }
}
