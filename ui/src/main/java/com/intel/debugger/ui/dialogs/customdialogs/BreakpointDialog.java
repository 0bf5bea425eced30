/*
 * Builds the modal, resizable breakpoint dialog. The constructor takes the composite built by
 * createComposite, adds the button bar, and then hands every widget of both tabs to createControl
 * under a fixed string key. The three access radio buttons are gathered under one GroupControl.
 * The composite's public fields are read directly, so they must already be set when the composite
 * constructor returns.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class BreakpointDialog extends DialogBase
{
    public BreakpointDialog(String pluginDir,
            String sectionName, Shell parentShell)
    {
        super(pluginDir, sectionName, parentShell, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);


		//Set the title.
		getShell().setText(Messages.BreakpointDialog_BreakpointDialog);
		// The cast expects getComposite to return the object built by createComposite below; any
		// other type throws ClassCastException here.
		BreakpointDialogComposite BreakpointDialogComposite = (BreakpointDialogComposite)getComposite();

		createIUDGButtonBar(BreakpointDialogComposite, 30);
		// The OK button becomes the shell default, so Enter activates it. Each button getter is
		// used only after createIUDGButtonBar has run.
		getShell().setDefaultButton(getOKButton());

		createControl("OkButton", getOKButton());
		createControl("CancelButton", getCancelButton());
		createControl("ApplyButton", getApplyButton());
		createControl("HelpButton", getHelpButton());
		createControl("CodeDataTab", BreakpointDialogComposite.tabFolder);
		createControl("BreakLocation", BreakpointDialogComposite.comboBreakLocation);
		createControl("BreakCondition", BreakpointDialogComposite.comboBreakCondition);
		createControl("BreakAction", BreakpointDialogComposite.comboBreakActions);
		createControl("BreakSymbol", BreakpointDialogComposite.comboBreakSymbol);
		createControl("BreakSkip", BreakpointDialogComposite.txtBreakSkip);
		createControl("BreakContinue", BreakpointDialogComposite.checkBreakContinue);
		createControl("BreakBrowse", BreakpointDialogComposite.btnBreakBrowse);
		createControl("BreakHardCheck", BreakpointDialogComposite.breakHardCheck);
		createControl("BreakHardId", BreakpointDialogComposite.lblBreakHardId);
		createControl("DataLocation", BreakpointDialogComposite.comboLocation1);
		createControl("DataCondition", BreakpointDialogComposite.comboCondition1);
		createControl("DataActions", BreakpointDialogComposite.comboActions1);
		createControl("DataSymbol", BreakpointDialogComposite.comboSymbol1);
		createControl("DataSkip", BreakpointDialogComposite.txtSkip1);
		createControl("DataLength", BreakpointDialogComposite.txtLength);
		createControl("DataMask", BreakpointDialogComposite.txtMask);
		createControl("DataBrowse", BreakpointDialogComposite.btnBrowse1);
		createControl("DataContinue", BreakpointDialogComposite.checkContinue1);
		createControl("DataHardCheck", BreakpointDialogComposite.dataHardCheck);
		createControl("DataHardId", BreakpointDialogComposite.lblDataHardId);
		// A fresh framework Group is passed and the result is cast to GroupControl; the cast fails
		// if createControl returns another control type. The three radio controls added to it are
		// the buttons that share the groupAccess parent in the composite.
		GroupControl groupControl = (GroupControl)createControl("DataAccess", new Group());
		groupControl.addControl(createControl("DataAccessReadWrite", BreakpointDialogComposite.radioReadWrite));
		groupControl.addControl(createControl("DataAccessWrite", BreakpointDialogComposite.radioWrite));
		groupControl.addControl(createControl("DataAccessIOReadWrite", BreakpointDialogComposite.radioIOReadWrite));
        super.setContextSensitiveHelpButton(getHelpButton());

    }

	@Override
    protected Composite createComposite()
	{
		// Builds the content with the dialog shell as parent and passes the shell's own style bits
		// as the composite style.
		return new BreakpointDialogComposite(getShell(), getShellStyle());
	}

}
