/*
 * Extends the open-executable dialog composite with remote-target widgets: an upload check box, a
 * label, and an editable combo for the remote executable path, all added to the inherited
 * compContent panel. The fields are public so OpenExecutableRemoteDialogMID can register them.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
This class is a  MID UI to Open Executable Dialog
**/
public class OpenExecutableRemoteDialogCompositeMID extends OpenExecutableDialogComposite
{
    public Combo _remoteFileCombo = null;
    public Label _lblRemoteFile = null;
    public Button _uploadButton = null;

    /**
     * This is the default constructor
     */
    public OpenExecutableRemoteDialogCompositeMID(Composite parent, int style)
    {
        super(parent, style);
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        createCompContent();
    }

    private void createCompContent()
    {
        /* Upload (remote) button */
        GridData data = new GridData();
        data.verticalAlignment = GridData.BEGINNING;
        data.horizontalSpan = 2;
        // SWT.CHECK makes this an on/off check box rather than a push button, and horizontalSpan 2
        // gives it a row of its own.
        _uploadButton = new Button(compContent, SWT.CHECK);
        _uploadButton.setText(Messages.Common_upload);
        _uploadButton.setLayoutData (data);

        /* Remote file label */
        data = new GridData ();
        data.verticalAlignment = GridData.BEGINNING;
        data.horizontalSpan = 2;
        _lblRemoteFile = new Label(compContent, SWT.NONE);
        _lblRemoteFile.setText(Messages.OpenExecutableRemoteDialogComposite_Remote_Executable_File);
        _lblRemoteFile.setLayoutData (data);

        /* Remote file combo */
        data = new GridData ();
        data.verticalAlignment = GridData.BEGINNING;
        data.horizontalAlignment = GridData.FILL;
        data.grabExcessHorizontalSpace = true;
        // This later assignment replaces the BEGINNING set above, so the combo is centered
        // vertically in its row.
        data.verticalAlignment = GridData.CENTER;
        _remoteFileCombo = new Combo (compContent, SWT.NONE);
        _remoteFileCombo.setLayoutData (data);
        // An empty label in the cell after the combo, given the same 61-pixel width hint as the
        // buttons of the env settings page.
        Label tmp = new Label (compContent, SWT.NONE);
        data = new GridData ();
        data.verticalAlignment = GridData.BEGINNING;
        data.widthHint = 61;
        tmp.setLayoutData (data);
    }

}
