/*
 * Wraps a SettingsCommonPageComposite as a tab page and pairs each of its input widgets with a
 * string key through createControl. This lets the page framework address the working-directory,
 * batch-file, arguments, target and checkbox controls by name.
 */
package com.intel.debugger.ui.dialogs.startupdialog;

import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class SettingsCommonPage extends PropertyPage {

	public SettingsCommonPage(String id, String text, TabFolder tabFolder, int style) {
		super(id, tabFolder, SWT.NONE, style);
		// The cast holds only while getComposite returns the object built by createComposite
		// below.
		SettingsCommonPageComposite pageComposite = (SettingsCommonPageComposite)this.getComposite();
		setControl(pageComposite);
		createControl("WorkDirLRUText", pageComposite.comboWorkDir); //$NON-NLS-1$
		createControl("WorkDirButton",pageComposite.buttonWorkDir); //$NON-NLS-1$
		createControl("BatchFileLRUText",pageComposite.comboBatchFile); //$NON-NLS-1$
		createControl("BatchFileButton",pageComposite.buttonBatchFile); //$NON-NLS-1$
		createControl("BatchArgsLRUText",pageComposite.comboBatchArgs); //$NON-NLS-1$
		createControl("TargetDropDown",pageComposite.comboTarget); //$NON-NLS-1$
		createControl("MemoryMapCheck",pageComposite.checkMemMap); //$NON-NLS-1$
	}

	@Override
	protected Composite createComposite() {
		return new SettingsCommonPageComposite(this.getParent(), this.getStyle());
	}

}
