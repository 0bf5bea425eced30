/*
 * Builds a modal, resizable dialog on an FPUEditorComposite, relabels the framework's stock
 * buttons, and registers them and the composite's public widgets with DialogBase under string
 * keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 *  Dialog for editing an FPU register value.
 */
public class FPUEditor extends DialogBase 
{
	/**
	 * Constructor for FPUEditor
	 * @param windowTitle
	 * @param helpFile
	 * @param parent
	 */
	public FPUEditor(String windowTitle, String helpFile, Shell parent)
	{
		super(windowTitle, helpFile, parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		
		// The shell title becomes this message text, whatever windowTitle was passed.
		getShell().setText(Messages.FPUEditor_FPUEditor);
		
		FPUEditorComposite baseComp = (FPUEditorComposite)(getComposite());
		
		this.createIUDGButtonBar(baseComp, 30);
		
		// The stock OK, Cancel and Apply buttons are relabeled Set, Close and Restore, yet they
		// are registered under their usual keys, except Apply, which is registered as
		// RestoreButton.
		this.getOKButton().setText(Messages.Common_Set);
		this.getCancelButton().setText(Messages.Common_Close);
		this.getApplyButton().setText(Messages.Common_Restore);
		
		// Enter triggers the relabeled Set button.
		this.getShell().setDefaultButton(this.getOKButton());

		this.createControl("CancelButton", this.getCancelButton());
		this.createControl("OkButton", this.getOKButton());
		this.createControl("RestoreButton", this.getApplyButton());
		this.createControl("HelpButton", this.getHelpButton());
        
		this.createControl("ValueCombo",			baseComp.valueCombo);
		this.createControl("OldValueLabel",	      	baseComp.lblOldValue);
		this.createControl("SignText",        		baseComp.signText);
		this.createControl("ExponentText",    		baseComp.exponentText);
		this.createControl("SignificantText", 		baseComp.significantText);
		this.createControl("TagCombo",        		baseComp.tagCombo);

		// The read-only description area is registered the same way as the editable fields.
		this.createControl("FPUDescription", baseComp.textDescription);
	    
		super.setContextSensitiveHelpButton(getHelpButton());

		
	}

	@Override
	protected Composite createComposite()
	{
		return new FPUEditorComposite(this.getShell(), this.getShellStyle());
	}

}
