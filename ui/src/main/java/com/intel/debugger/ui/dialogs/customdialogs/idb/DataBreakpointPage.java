/*
 * Builds the data breakpoint property page. The framework creates a DataBreakpointPageComposite
 * through createComposite(), and the constructor registers each widget of it with the dialog
 * framework under a string key. The four access-type radios are registered one by one and then
 * added to a single GroupControl keyed "DataAccess".
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class DataBreakpointPage extends PropertyPage {
	public DataBreakpointPage(String name, String title, TabFolder parent, int style) {
		super(name, parent, 0, style);

		// The cast holds only while createComposite() below returns this composite type.
		DataBreakpointPageComposite composite = (DataBreakpointPageComposite)getComposite();

		setControl(composite);

		/////////////// Register the controls with the framework
		
		createControl("DataLocation", composite.comboLocation);
		createControl("DataCondition", composite.comboCondition);
		createControl("DataActions", composite.comboActions);
		createControl("DataThreadFilter", composite.comboThreadFilter);
		createControl("DataSkip", composite.txtSkip);
		createControl("DataLength", composite.txtLength);
		createControl("DataWithinFunction", composite.comboWithinFunction);
		createControl("DataWithinFuncBrwse", composite.btnWithinFunctionBrowse);
		createControl("DataBrowse", composite.btnBrowse);
		createControl("DataContinue", composite.checkContinue);
		
		// Now the radio buttons
		GroupControl accessGroupControl =  (GroupControl)createControl("DataAccess", new Group());
		// Each createControl call registers a radio and returns its control, which is then added
		// to the group. The group's own createControl must come first so that accessGroupControl
		// exists.
		accessGroupControl.addControl(createControl("DataAccessRead", composite.radioRead));
		accessGroupControl.addControl(createControl("DataAccessChanged", composite.radioChanged));
		accessGroupControl.addControl(createControl("DataAccessWrite", composite.radioWrite));
		accessGroupControl.addControl(createControl("DataAccessAny", composite.radioAny));

	}

	@Override
	protected Composite createComposite() {
		return new DataBreakpointPageComposite(getParent(), getStyle());
	}
}
