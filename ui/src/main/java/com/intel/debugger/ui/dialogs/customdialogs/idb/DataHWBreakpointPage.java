package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/** Hardware data breakpoint PropertyPage Dialog. */
public class DataHWBreakpointPage extends PropertyPage {
    /**
     * Hardware data breakpoint PropertyPage Dialog.
     * @param name      Internal name of this breakpoint type property page
     * @param title     Title of the property page (not used here)
     * @param tabFolder Parent TabFolder
     * @param style     SWT style flags
     */
    public DataHWBreakpointPage(String name, String title, TabFolder tabFolder, int style) {
        // The title argument is not passed on. Only the name, the parent folder and the style
        // reach the base page.
        super(name, tabFolder, SWT.NONE, style);
        // This cast holds only while createComposite below returns a
        // DataHWBreakpointPageComposite.
        DataHWBreakpointPageComposite composite = (DataHWBreakpointPageComposite) getComposite();
        setControl(composite);
        createControl("DataHardwareLocation", composite.comboAddress); //$NON-NLS-1$
        createControl("DataHardwareLength", composite.comboLength); //$NON-NLS-1$
        createControl("DataHardwareBrowse", composite.btnBrowse); //$NON-NLS-1$

        // Write and any are registered under one GroupControl, so they form a single access
        // setting.
        GroupControl pgGroup = (GroupControl) createControl(
                "HardwareDataAccess", new Group()); //$NON-NLS-1$
        pgGroup.addControl(createControl("HardwareDataAccessWrite",  //$NON-NLS-1$
                composite.radioWrite));
        pgGroup.addControl(createControl("HardwareDataAccessAny",  //$NON-NLS-1$
                composite.radioAny));
    }

    @Override
    protected Composite createComposite() {
        return new DataHWBreakpointPageComposite(getParent(), getStyle());
    }
}
