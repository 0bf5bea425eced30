/*
 * Builds one tab of a property dialog around an OpenExecutableEnvSettingsPageComposite. It
 * installs that composite as the page control, then registers each of its widgets with the dialog
 * framework under a string key.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
This class controls all interaction with OpenExecutableEnvSettingsPageComposite
**/
public class OpenExecutableEnvSettingsPage extends PropertyPage
{
    public OpenExecutableEnvSettingsPage(String name, String help, TabFolder parent, int style_composite)
    {
        super(name, parent, 0, style_composite);

        // The cast only holds because createComposite below returns this composite type; changing
        // one without the other gives a ClassCastException.
        OpenExecutableEnvSettingsPageComposite envPage = (OpenExecutableEnvSettingsPageComposite)getComposite();
        setControl(envPage);

        createControl("NewButton", envPage.btnNew);
        
        createControl("SelectButton", envPage.btnSelect);
        
        createControl("EditButton", envPage.btnEdit);
        
        createControl("RemoveButton", envPage.btnRemove);
        
        createControl("EnvVariablesList", envPage.envVariablesTable);

        // The result of createControl is cast to GroupControl, and the two radio registrations are
        // added to it so both sit under the SetEnvGroup key.
        GroupControl setEnvGrp = (GroupControl)createControl("SetEnvGroup", new Group());
        
        setEnvGrp.addControl(createControl("AppendEnvRadio", envPage.appendRadio));

        setEnvGrp.addControl(createControl("ReplaceEnvRadio", envPage.replaceRadio));
    }

    /* (non-Javadoc)
     * @see com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage#createComposite()
     */
    protected Composite createComposite()
    {
        return new OpenExecutableEnvSettingsPageComposite(getParent(), getStyle());
    }
}
