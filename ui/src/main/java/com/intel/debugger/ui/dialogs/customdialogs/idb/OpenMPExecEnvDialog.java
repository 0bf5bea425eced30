/*
 * Wraps OpenMPExecEnvDialogComposite in a framework dialog with OK and Cancel buttons. It
 * registers those buttons plus the composite's value labels, combos and text fields under string
 * keys, and does not read or set the widget values itself.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * This class controls all interaction with OpenMPExecEnvDialogComposite.
 **/
public class OpenMPExecEnvDialog 
    extends DialogBase
{

	public OpenMPExecEnvDialog(String name, String help, Shell parent)
	{

		super(name, help, parent, 67696);

		// The cast depends on createComposite below returning OpenMPExecEnvDialogComposite; the
		// button bar is built before the OK button is made default and registered.
		OpenMPExecEnvDialogComposite dlgContent = (OpenMPExecEnvDialogComposite) getComposite();		

		createIUDGButtonBar(dlgContent, 22);
	    getShell( ).setDefaultButton( getOKButton( ) );
	    
		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());

		createControl("openmpversionLabel", dlgContent.ompversionValueLabel);
		createControl("numthreadsLabel", dlgContent.numthreadsValueLabel);
		createControl("maxthreadsLabel", dlgContent.maxthreadsValueLabel);
		createControl("numprogsLabel", dlgContent.numprogsValueLabel);
		createControl("inparallelLabel", dlgContent.inparallelValueLabel);
		
	    createControl("dynamicCombo", dlgContent.dynamicCombo);
	    createControl("nestedCombo", dlgContent.nestedCombo);
	    createControl("scheduleCombo", dlgContent.scheduleCombo);
	    createControl("threadlimitLabel", dlgContent.threadlimitValueLabel);
	    createControl("maxactivelevelText", dlgContent.maxactivelevelText);
	    createControl("levelLabel", dlgContent.levelValueLabel);
	    createControl("activelevelLabel", dlgContent.activelevelValueLabel);
	    createControl("setnumthreadsText", dlgContent.setnumthreadsText);
	}

	protected Composite createComposite()
	{

		// Built with the dialog's shell as parent and the shell style, the same pattern the other
		// dialogs in this package follow.
		return new OpenMPExecEnvDialogComposite(getShell(), getShellStyle());
	}

}
