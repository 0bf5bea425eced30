package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.PropertyPage;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

/**
 * @see PropertyPage
 * 
 */
public class TestPage extends PropertyPage {

	/**
	 * Constructs a TestPage.
	 *
	 * name - the key for this property page
	 * parent - the parent TabFolder for this property page
	 * style - style passed on to the property page
	 */
	public TestPage(String name, String text, TabFolder parent, int style) {

		super(name, parent, SWT.NULL, style);

		// The cast holds only while createComposite below returns a TestPageComposite.
		TestPageComposite compMain = ( TestPageComposite ) getComposite();
		setControl(compMain);

		createControl("CPUList", compMain.listCPU); //$NON-NLS-1$

		// Group here is the dialog framework's Group, not SWT's. The cast assumes createControl
		// returns a GroupControl for it.
		GroupControl grpDefMemAccSize = ( GroupControl ) createControl("RadioGroupDefMemAccSize", new Group()); //$NON-NLS-1$

		// Each radio is registered and added to its group, so Byte, Word and Long form one set,
		// and On and Off form another.
		grpDefMemAccSize.addControl( createControl("ByteRadio", compMain.radioByte) ); //$NON-NLS-1$
		grpDefMemAccSize.addControl( createControl("WordRadio", compMain.radioWord) ); //$NON-NLS-1$
		grpDefMemAccSize.addControl( createControl("LongRadio", compMain.radioLong) ); //$NON-NLS-1$

		GroupControl grpUseOnlyHWBP = ( GroupControl ) createControl("RadioGroupUseOnlyHWBP", new Group()); //$NON-NLS-1$

		grpUseOnlyHWBP.addControl( createControl("UOHBOnRadio", compMain.radioOn) ); //$NON-NLS-1$
		grpUseOnlyHWBP.addControl( createControl("UOHBOffRadio", compMain.radioOff) ); //$NON-NLS-1$

	}

	@Override
	protected Composite createComposite() {

		// Builds on the page's parent and style, whereas the dialogs use their shell.
		return new TestPageComposite(getParent(), getStyle());
	}
}
