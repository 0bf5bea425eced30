/*
 * Code-breakpoint page hosted in a tab folder. The PropertyPage constructor obtains a
 * CodeBreakpointPageComposite through createComposite, built with the parent and style the page
 * was given, and this constructor passes it to setControl. Each widget the composite exposes is
 * then passed to createControl under a string id. The two type radio buttons are also gathered
 * into a framework Group control, so they are reached both by their own ids and through the
 * "TypeGroup" entry.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class CodeBreakpointPage extends PropertyPage {

	public CodeBreakpointPage(String id, String helpFile, TabFolder parent, int style) {
		super(id, parent, SWT.NONE, style);
		CodeBreakpointPageComposite compositeCodeBreakpointPageComposite = (CodeBreakpointPageComposite) getComposite();
		setControl(compositeCodeBreakpointPageComposite);
		createControl("BreakLocation", compositeCodeBreakpointPageComposite.comboLocation);
		createControl("BreakBrowse", compositeCodeBreakpointPageComposite.btnBrowse);
		createControl("BreakCondition", compositeCodeBreakpointPageComposite.comboCondition);
		createControl("BreakAction", compositeCodeBreakpointPageComposite.comboActions);
		createControl("BreakThreadFilter", compositeCodeBreakpointPageComposite.comboThreadFilter);
		createControl("BreakThreadFilterBrowse", compositeCodeBreakpointPageComposite.btnBrowseThreadFilter);
		createControl("BreakSkip", compositeCodeBreakpointPageComposite.txtSkip);
		createControl("BreakContinue", compositeCodeBreakpointPageComposite.checkContinue);
		createControl("BreakStoppingThreads", compositeCodeBreakpointPageComposite.comboStoppingThreads);
		createControl("BreakStoppingThreadsBrowse", compositeCodeBreakpointPageComposite.btnBrowseStoppingThreads);
		createControl("BreakStoppingThreadsLabel", compositeCodeBreakpointPageComposite.lblStoppingThreads);
		createControl("TypeLabel", compositeCodeBreakpointPageComposite.lblType);
		createControl("TypeComposite", compositeCodeBreakpointPageComposite.compositeType);
		// Given a framework Group rather than an SWT widget, createControl is expected to return a
		// GroupControl, and the cast depends on that.
		GroupControl tmpTypeGroup = (GroupControl) createControl("TypeGroup", new Group());
		// Each radio's createControl result is added to the group as it is made, so both type
		// buttons belong to it.
		tmpTypeGroup.addControl(createControl("TypeBreakpoint", compositeCodeBreakpointPageComposite.radioBreakpoint));
		tmpTypeGroup.addControl(createControl("TypeThreadSyncpoint", compositeCodeBreakpointPageComposite.radioThreadSyncpoint));
		createControl("RadioFiller", compositeCodeBreakpointPageComposite.filler22);
	}

	@Override
	protected Composite createComposite() {
		return new CodeBreakpointPageComposite(getParent(), getStyle());
	}

}
