/*
 * Builds an option tab inside a TabFolder from OptionsCppPageComposite and registers its buttons
 * through createControl as three groups. The groups are three element checkboxes, three
 * access-attribute checkboxes, and an On/Off prototype radio pair. Each group is a GroupControl
 * made from a new Group and filled with addControl in display order.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class OptionsCppPage extends PropertyPage {

    public OptionsCppPage(String stringId, String helpId, TabFolder parent,int style){
        super(stringId, parent, 0 ,style);
        // The cast throws ClassCastException unless the composite obtained here is the
        // OptionsCppPageComposite built by createComposite.
        OptionsCppPageComposite composite= (OptionsCppPageComposite) getComposite();
        setControl(composite);
        // The checkboxes are registered as groups just like the radios, but as SWT checkboxes they
        // still toggle independently.
        GroupControl group = (GroupControl) createControl("CheckGroupElements",  new Group());//$NON-NLS-1$
        group.addControl(createControl("DataMembersCheck",  composite.checkDataMembers));//$NON-NLS-1$
        group.addControl(createControl("MethodsCheck",  composite.checkMethods));//$NON-NLS-1$
        group.addControl(createControl("BaseClassesCheck",  composite.checkBaseClasses));//$NON-NLS-1$

        group = (GroupControl) createControl("CheckGroupAttributes",  new Group());//$NON-NLS-1$
        group.addControl(createControl("PublicCheck",  composite.checkPublic));//$NON-NLS-1$
        group.addControl(createControl("ProtectedCheck",  composite.checkProtected));//$NON-NLS-1$
        group.addControl(createControl("PrivateCheck",  composite.checkPrivate));//$NON-NLS-1$

        group = (GroupControl) createControl("CheckGroupPrototype",  new Group());//$NON-NLS-1$
        group.addControl(createControl("PTOnRadio",  composite.radioPTOn));//$NON-NLS-1$
        group.addControl(createControl("PTOffRadio",  composite.radioPTOff));//$NON-NLS-1$
    }

    protected Composite createComposite(){
        return new OptionsCppPageComposite(getParent(), getStyle());
    }

}
