package com.intel.debugger.ui.dialogs.customdialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog with one editable command combo plus OK, Cancel and Help.
 */
public class SpawnDialog extends DialogBase {

    /**
     * Constructs a special IUDG dialog base class 
     * name - Name of ControlControl for this control
     * text - The String to label this controls Shell
     * callingShell - The CM will tell us the owning Shell
     */
    public SpawnDialog(String name, String text, Shell callingShell) {

        super( name, text, callingShell, 67696 );
        
        getShell().setText(Messages.SpawnDialog_SpawnDialog);

        // The cast holds only while createComposite below returns a SpawnDialogComposite.
        SpawnDialogComposite compMain = (SpawnDialogComposite)getComposite();


        // Create the IUDG Button Bar (ok,cancel and help buttons), give it the
        // resizable composite that will be used to place the IUDG button bar
        // directly below it on the Shell.
        createIUDGButtonBar(compMain, 22);


        getShell().setDefaultButton(getOKButton());

        super.createControl( "OkButton", this.getOKButton());
        super.createControl( "CancelButton", this.getCancelButton());
        super.createControl( "HelpButton", this.getHelpButton());

        
        super.createControl( "CommandCombo", compMain.comboCommand );
        
        // Runs after HelpButton is registered above, and ties that button to context-sensitive
        // help.
        super.setContextSensitiveHelpButton( this.getHelpButton() );



    }

    @Override
    protected Composite createComposite() {

        return new SpawnDialogComposite( getShell(), getShellStyle() );
    }

}
