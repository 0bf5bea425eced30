/*
 * Builds a modal, resizable dialog around an EvaluateAddDialogCompositeBase and registers each of
 * its widgets with the DialogBase control framework under a string key, along with the OK, Cancel
 * and Help buttons. The constructor casts getComposite() to the composite type, which holds only
 * while createComposite below returns that type. The radio buttons are collected into two
 * GroupControl objects, one for value format and one for memory access size, and only the format
 * group is kept in a field.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class EvaluateAddDialogBase extends DialogBase
{
    /**
     * Format radio group that subclasses can reach; it stays null until the constructor has filled
     * it.
     */
    protected GroupControl radioformat = null;

    public EvaluateAddDialogBase(String windowTitle, String helpFile,
			Shell parent) {
		super( windowTitle, helpFile, parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE );

		EvaluateAddDialogCompositeBase baseComp = (EvaluateAddDialogCompositeBase)(getComposite());
		
		// The button bar is built before the lines below read its OK, Cancel and Help buttons.
		this.createIUDGButtonBar(baseComp, 22);
		// Pressing Enter in the shell activates OK.
		this.getShell().setDefaultButton(this.getOKButton());
		
		this.createControl("OkButton", this.getOKButton());
		this.createControl("CancelButton", this.getCancelButton());
		this.createControl("HelpButton", this.getHelpButton());
		
		this.createControl("BrowseButton",baseComp.btnBrowse);
		this.createControl("WindowCheck",baseComp.checkWindow);
		
		this.createControl("ExpressionCombo", baseComp.comboExpression);
		
		this.createControl("LengthLabel",baseComp.lblLength);
		this.createControl("LengthText",baseComp.txtLength);

		// createControl returns a wrapper, cast to GroupControl here, and the radio controls added
		// below become its members.
		radioformat = (GroupControl)this.createControl("RadioGroupFormat", new com.intel.debugger.ui.dialogs.dialogFramework.Group());

			
		radioformat.addControl(this.createControl("DefaultFormRadio", baseComp.radioFormDefault));
		radioformat.addControl(this.createControl("DecFormRadio", baseComp.radioFormDec));
		radioformat.addControl(this.createControl("HexFormRadio", baseComp.radioFormHex));
		radioformat.addControl(this.createControl("OctFormRadio", baseComp.radioFormOct));
		radioformat.addControl(this.createControl("BinFormRadio", baseComp.radioFormBin));
		radioformat.addControl(this.createControl("ASCIIFormRadio", baseComp.radioFormASCII));
		
		GroupControl radiomemory = (GroupControl)this.createControl("RadioGroupMemory", new com.intel.debugger.ui.dialogs.dialogFramework.Group());

		radiomemory.addControl(this.createControl("DefaultMemRadio", baseComp.radioMemDefault));
		radiomemory.addControl(this.createControl("ByteMemRadio", baseComp.radioMemByte));
		radiomemory.addControl(this.createControl("WordMemRadio", baseComp.radioMemWord));
		radiomemory.addControl(this.createControl("LongMemRadio", baseComp.radioMemLong));
		
		super.setContextSensitiveHelpButton(getHelpButton());

	}

    @Override
	protected Composite createComposite() {
    	return new EvaluateAddDialogCompositeBase(this.getShell(),this.getShellStyle());
    }
    
}
