/*
 * Builds a tab page that wraps a SourceDirectoriesRulesPageComposite and sets it as the page
 * control. It hands the composite's add, modify and delete buttons and its rules table to
 * createControl under constant names.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class SourceDirectoriesRulesPage extends PropertyPage {
	public SourceDirectoriesRulesPage(String tabItemTitle, String helpContext, TabFolder tabFolder, int tabItemStyle) {
		super(tabItemTitle, tabFolder, SWT.NONE, tabItemStyle);
		
		// The cast needs getComposite to return the composite built by createComposite below. That
		// composite must expose btnAddNew, btnModify, btnDelete and tableRules.
		SourceDirectoriesRulesPageComposite composite= (SourceDirectoriesRulesPageComposite) getComposite();
		
		setControl(composite);
		
		createControl("AddNewButton", composite.btnAddNew);		
		createControl("ModifyButton", composite.btnModify);		
		createControl("DeleteButton", composite.btnDelete);		
		createControl("RulesTable", composite.tableRules);		
	}
	
	@Override
	protected Composite createComposite() {
		return new SourceDirectoriesRulesPageComposite(getParent(), getStyle());
	}
}
