package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides the base class for the memory dialogs.
 */

public class MemoryDialogBase extends DialogBase {

	/**
	 * This is kept as a protected field so subclasses can reach the format radio group. The size
	 * group stays a local variable.
	 */
	protected GroupControl formatGroup;
	/**
	 * Constructor
	 * 
	 * @param title
	 *            The title text of the dialog
	 * @param helpID
	 *            The context ID of the dialog's help text
	 * @param shParent
	 *            The parent window of the dialog
	 */
	public MemoryDialogBase(String title, String helpID, Shell shParent) {
		super(title, helpID, shParent, SWT.APPLICATION_MODAL | SWT.RESIZE
				| SWT.TITLE | SWT.CLOSE | SWT.BORDER);

		// Set the title text of the task bar
		getShell().setText(Messages.MemoryDialogBase_MemoryDialogBase);
		// This cast holds only while createComposite returns a MemoryDialogCompositeBase. An
		// override in a subclass must return that type or a subclass of it.
		MemoryDialogCompositeBase comp = (MemoryDialogCompositeBase) getComposite();
		createIUDGButtonBar(comp, 0x00000016);
		getShell().setDefaultButton(getOKButton());
		// Create the dialog controls
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("BrowseButton", comp.btnBrowse);
		createControl("HelpButton", getHelpButton());
		createControl("BasedCheck", comp.checkBased);
		createControl("AutoUpdateCheck", comp.checkAutoUpdate);
		createControl("AddressCombo", comp.comboAddress);
		GroupControl grp= (GroupControl)createControl("SizeGroup", new Group());
		// The registration names give each radio's meaning, since the field names do not. Here the
		// size radios are registered as byte, word, long, long long, float, double, long double.
		grp.addControl(createControl("ByteRadio", comp.checkBox2));
		grp.addControl(createControl("WordRadio", comp.button4));
		grp.addControl(createControl("LongRadio", comp.button6));
		grp.addControl(createControl("LongLongRadio", comp.button8));
		grp.addControl(createControl("FloatRadio", comp.checkBox3));
		grp.addControl(createControl("DoubleRadio", comp.button5));
		grp.addControl(createControl("LongDoubleRadio", comp.button7));
		// The format radios are hex, unsigned decimal, signed decimal, octal and binary.
		formatGroup= (GroupControl)createControl("FormatGroup", new Group());
		formatGroup.addControl(createControl("HexRadio", comp.checkBox4));
		formatGroup.addControl(createControl("UDecRadio", comp.checkBox5));
		formatGroup.addControl(createControl("SDecRadio", comp.button9));
		formatGroup.addControl(createControl("OctalRadio", comp.button10));
		formatGroup.addControl(createControl("BinaryRadio", comp.button11));
		
		super.setContextSensitiveHelpButton(getHelpButton());
	}

	// ***************************************************************************
	// Method: createComposite
	// Description: Creates the dialog content composite and associates it with
	// this
	// dialog
	// ***************************************************************************
	protected Composite createComposite() {

		MemoryDialogCompositeBase content;
		content = new MemoryDialogCompositeBase(getShell(), getShellStyle());
		return (Composite) content;
	}

}
