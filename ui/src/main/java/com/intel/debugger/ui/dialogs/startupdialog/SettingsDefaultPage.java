/*
 * Wraps a SettingsDefaultPageComposite as a tab page and registers widgets under string keys
 * through createControl: the source-directory table, its add, modify and delete buttons, and the
 * additional-arguments composite.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class SettingsDefaultPage extends PropertyPage {

	public SettingsDefaultPage(String id, String text, TabFolder tabFolder, int style) {
		super(id, tabFolder, SWT.NONE, style);
		// Relies on getComposite returning the composite built by createComposite; any other type
		// makes this cast fail.
		SettingsDefaultPageComposite pageComposite = (SettingsDefaultPageComposite)this.getComposite();
		setControl(pageComposite);
		createControl("SrcDirsList", pageComposite.tableSrcDirs); //$NON-NLS-1$
		createControl("SrcDirsAddButton",pageComposite.btnAdd); //$NON-NLS-1$
		createControl("SrcDirsModifyButton",pageComposite.btnModify); //$NON-NLS-1$
		createControl("SrcDirsDeleteButton",pageComposite.btnDelete); //$NON-NLS-1$
		createControl("AdditionalArgsLRUText",pageComposite.compAdditionalArgs); //$NON-NLS-1$
	}

	@Override
	protected Composite createComposite() {
		return new SettingsDefaultPageComposite(this.getParent(), this.getStyle());
	}

}
