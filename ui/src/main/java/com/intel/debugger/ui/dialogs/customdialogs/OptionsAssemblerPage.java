/*
 * Builds an option tab inside a TabFolder from OptionsAssemblerPageComposite and registers its
 * radios through createControl as two groups. The first group, "RadioGroupAWLabels", holds the On
 * and Off radios; the second, "RadioGroupAWSource", holds None, One Line and Full Source. Each
 * group is a GroupControl made from a new Group, and its radios are attached with addControl in
 * display order.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class OptionsAssemblerPage extends PropertyPage {

    public OptionsAssemblerPage(String stringId, String helpId, TabFolder parent,int style){
        super(stringId, parent, 0 ,style);
        // The cast needs the composite obtained here to be the OptionsAssemblerPageComposite built
        // by createComposite. It is handed to setControl before any widget is registered.
        OptionsAssemblerPageComposite composite= (OptionsAssemblerPageComposite) getComposite();
        setControl(composite);
        // The cast requires createControl to return a GroupControl when given a Group.
        GroupControl group = (GroupControl) createControl("RadioGroupAWLabels",  new Group());//$NON-NLS-1$
        group.addControl(createControl("AWLOnRadio",  composite.radioAWLOn));//$NON-NLS-1$
        group.addControl(createControl("AWLOffRadio",  composite.radioAWLOff));//$NON-NLS-1$

        group = (GroupControl) createControl("RadioGroupAWSource",  new Group());//$NON-NLS-1$
        group.addControl(createControl("AWSNoneRadio",  composite.radioAWSNone));//$NON-NLS-1$
        group.addControl(createControl("AWSOneLineRadio",  composite.radioAWSOneLine));//$NON-NLS-1$
        group.addControl(createControl("AWSFullSourceRadio",  composite.radioAWSFullSource));//$NON-NLS-1$
    }

    protected Composite createComposite(){
        return new OptionsAssemblerPageComposite(getParent(), getStyle());
    }

}
