/*
 * Opens the open-executable dialog with the MID composite and, once the base constructor has built
 * the dialog, registers its three remote widgets under string keys.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
This class controls all interaction with OpenExecutableRemoteDialogCompositeMID.
**/
public class OpenExecutableRemoteDialogMID extends OpenExecutableDialog
{
    public OpenExecutableRemoteDialogMID(String name, String help, Shell parent)
    {
        super(name, help, parent);
        getShell().setText(Messages.OpenExecutableDialog_OpenExecutableDialog);
        // The cast depends on createComposite below returning
        // OpenExecutableRemoteDialogCompositeMID in place of the base composite type.
        OpenExecutableRemoteDialogCompositeMID dlgContent = (OpenExecutableRemoteDialogCompositeMID)getComposite();
        createControl("RemoteFileNameLabel", dlgContent._lblRemoteFile);
        createControl("RemoteFileNameCombo", dlgContent._remoteFileCombo);
        createControl("RemoteUploadBox", dlgContent._uploadButton);
        super.setContextSensitiveHelpButton(getHelpButton());
    }

    protected Composite createComposite()
    {
        return new OpenExecutableRemoteDialogCompositeMID(getShell(), getShellStyle());
    }

}
