/*
 * Sets up the symbol selection dialog: the base class receives trim, resize and modal style flags,
 * then the constructor retitles the shell, adds a button bar and relabels the OK and Apply buttons
 * as Select and Search. Each button and each widget of the simple and advanced tabs is then
 * registered under a fixed string name. createComposite supplies a SymbolSelectDialogComposite as
 * the content, and the constructor casts getComposite to that type, so the two must stay in step.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * DialogBase extended class for Select Symbol Dialog.
 */

public class SymbolSelectDialog extends DialogBase
{

	public SymbolSelectDialog(
		String   text,
		String   helpID,
		Shell    parentShell)
	{
		super(
			text,
			helpID,
			parentShell,
			SWT.DIALOG_TRIM            | // CLOSE + TITLE + BORDER
			SWT.MODELESS               |
			SWT.RESIZE                 |  
			SWT.APPLICATION_MODAL);       // then its modal!

        // This cast relies on createComposite below returning a SymbolSelectDialogComposite.
        SymbolSelectDialogComposite  ssd = (SymbolSelectDialogComposite) this.getComposite();

		//	Overriding the design assignment of the title

		this.getShell().setText(Messages.SymbolSelectDialog_DialogTitle);

		//	create the button bar and assign actions to activate the
		//  Ok, Apply, Cancel and Help buttons

		this.createIUDGButtonBar(ssd, 30);
		
        // The OK button becomes the shell's default button, so pressing Enter selects it.
        this.getShell().setDefaultButton(this.getOKButton());

		// Relabelling must follow createIUDGButtonBar, because the buttons are only available
		// after the bar exists.
		this.getOKButton().setText(Messages.Common_Select);
		this.getApplyButton().setText(Messages.Common_Search);

		//	Register the controls on the Select Symbol  Dialog

		   	this.createControl("SearchButton", this.getApplyButton());                    //$NON-NLS-1$
	       	// Each control is registered under a fixed name; changing a name affects every lookup
	       	// by that name.
	       	this.createControl("OkButton", this.getOKButton());                    //$NON-NLS-1$
			this.createControl("CancelButton", this.getCancelButton());    //$NON-NLS-1$
			this.createControl("HelpButton", this.getHelpButton());        //$NON-NLS-1$
			this.createControl("TabFolder", ssd._tabFolder);    //$NON-NLS-1$
			
			// The tab widgets are fetched through the composite's getters, so each getter must
			// return the control its name describes.
			this.createControl("AdvancedSearchPatternCombo",
													 ssd.get_advancedSearchPatternCombo());    //$NON-NLS-1$
			this.createControl("AdvancedSymbolTypeCombo",
													 ssd.get_advancedSymbolType());    //$NON-NLS-1$
			this.createControl("AdvancedSearchTypeCombo",
													 ssd.get_advancedSearchType());    //$NON-NLS-1$
			this.createControl("AdvancedDebugInfoCheck",
													 ssd.get_advancedIncludeDebugInfoCheck());    //$NON-NLS-1$
													 
			this.createControl("AdvancedExecSharedLibCombo",
													 ssd.get_advancedExecAndSharedLibCombo());    //$NON-NLS-1$
			this.createControl("AdvancedSourceFileCombo",
													 ssd.get_advancedSourceFileCombo());    //$NON-NLS-1$
			this.createControl("AdvancedErrorText",
													 ssd.get_advancedErrorLabel());    //$NON-NLS-1$
			this.createControl("AdvancedResultTree",
													 ssd.get_advancedResultTree());    //$NON-NLS-1$
			this.createControl("AdvancedSymbolText",
			 ssd.get_advancedSelectedSymbolText());	//$NON-NLS-1$

			this.createControl("AdvancedCombSearchPatternCombo",
													 ssd.get_advancedCombinedSearchCombo());    //$NON-NLS-1$								
			// The simple tab owns a separate set of widgets, so they are registered under their
			// own names.
			this.createControl("SimpleSearchPatternCombo",
													 ssd.get_simpleSearchPatternCombo());    //$NON-NLS-1$
			this.createControl("SimpleSymbolTypeCombo",
													 ssd.get_simpleSymbolType());    //$NON-NLS-1$
			this.createControl("SimpleSearchTypeCombo",
													 ssd.get_simpleSearchType());    //$NON-NLS-1$

			this.createControl("SimpleErrorText",
													 ssd.get_simpleErrorLabel());    //$NON-NLS-1$
			this.createControl("SimpleResultTree",
													 ssd.get_simpleResultTree());    //$NON-NLS-1$
			this.createControl("SimpleSymbolText",
														 ssd.get_simpleSelectedSymbolText());    //$NON-NLS-1$
			// Set after all registrations, using the help button created by the button bar.
			super.setContextSensitiveHelpButton(this.getHelpButton());
			
	}
	
	@Override
	protected Composite createComposite()
	{
		// getShellStyle passes the shell's style bits to the content composite as well.
		return new SymbolSelectDialogComposite(getShell(), this.getShellStyle());
	}

 }
