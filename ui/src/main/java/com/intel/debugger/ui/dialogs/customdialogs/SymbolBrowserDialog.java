/*
 * Wraps SymbolBrowserComposite in a DialogBase dialog. The constructor sets the title, adds the
 * button bar below the composite and makes OK the default button. It then registers, through
 * createControl under string names, the OK, Cancel and Help buttons plus the composite's combos,
 * list, value labels, check box and refresh button. The cast of getComposite() holds because
 * createComposite returns a SymbolBrowserComposite built on this dialog's shell and style.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class SymbolBrowserDialog extends DialogBase {

	public SymbolBrowserDialog(String name, String text, Shell callingShell) {

		super(name, text, callingShell, 67696);
		getShell().setText(Messages.SymbolBrowserDialog_SymbolBrowserDialog); 

		SymbolBrowserComposite mainComap = (SymbolBrowserComposite) getComposite();

		createIUDGButtonBar(mainComap, 22);

		// As the shell's default button, OK is activated when Enter is pressed in the dialog.
		getShell().setDefaultButton(getOKButton());

		createControl("OkButton", getOKButton()); 
		createControl("CancelButton", getCancelButton()); 
		createControl("HelpButton", getHelpButton()); 

		createControl("ComboSymbol", mainComap.comboSymbol);
		createControl("SymbolList", mainComap.list); 

		createControl( "AddressLabel", mainComap.lblInfAddressVal); 
		createControl( "NameLabel", mainComap.lblInfNameVal); 
		createControl( "ModuleLabel", mainComap.lblInfModuleVal); 
		createControl( "FunctionLabel", mainComap.lblInfFunctionVal); 

		createControl( "FunctionsCheck", mainComap.checkFunctions);

		createControl("SearchPatternCombo", mainComap.comboPattern);

		createControl("RefreshButton", mainComap.btnRefresh);

		createControl("ScopeFilterCombo", mainComap.comboScopeFilter);
		
		super.setContextSensitiveHelpButton( getHelpButton() );
	}

	@Override
    protected Composite createComposite() {

		return new SymbolBrowserComposite( getShell(), getShellStyle() );
	}

}
