/*
 * Opens the native save-as dialog, asks before overwriting an existing file, and reports the
 * outcome through hidden controls that a script drives by name. Setup matches the open-file
 * variant. initialize creates the FileDialog in save mode and five texts whose modify listeners
 * forward their contents to it, and the constructor adds OK and Cancel buttons and passes all
 * seven controls to createControl. show loops until the user cancels, picks a new file or confirms
 * an overwrite, then stores the path and fires one selection event on the chosen button.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import java.io.File;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Custom control test brings "Save File As" dialog. <p> The SWT dialog class is
 * created. There is added ability to create controls with expected values
 * from the script. <p>
 */
public class SaveAsDialog extends DialogBase
{
    private FileDialog fileDialog;

    private Text filterNamesText = null;
    private Text filterExtensionText = null;
    private Text filterPathText = null;
    private Text fileNameText = null;
    private Text shellText = null;

    private Button btnOK = null; 
    private Button btnCancel = null; 

    private Shell m_parent = null;
    private Shell m_shell = null;

    /**
     * Creates the file dialog and the hidden controls that the script uses to
     * configure it and to receive the result.
     * 
     * @param id
     *            dialog identifier
     * @param title
     *            dialog title
     * @param parent
     *            parent shell
     */
    public SaveAsDialog(String id, String title, Shell parent)
    {
        super(id, title, parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM
                | SWT.RESIZE);

        m_parent = parent;
        m_shell = this.getShell();

        // Must come after m_parent and m_shell are set, since the dialog and the texts are
        // parented to them, and before createControl, which needs the texts created here.
        initialize();

        btnOK = new Button(m_shell, 0);
        btnCancel = new Button(m_shell, 0);

        this.createControl("FilterNamesText", filterNamesText);
        this.createControl("OkButton", btnOK);
        this.createControl("CancelButton", btnCancel);
        this.createControl("FilterExtensionText", filterExtensionText);
        this.createControl("FilterPathText", filterPathText);
        this.createControl("FileNameText", fileNameText);
        this.createControl("SHELL", shellText);

    }

    /**
     * Creates the file dialog and the texts whose changes are forwarded to it.
     */
    public void initialize()
    {
        fileDialog = new FileDialog(m_parent, SWT.SAVE);
        shellText = new Text(m_shell, 0);

        // Default title until the SHELL text is changed.
        fileDialog.setText(Messages.SaveAsDialog_saveFileAsDialog);
        shellText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                fileDialog.setText(shellText.getText());
            }
        });

        filterNamesText = new Text(m_shell, 0);
        filterNamesText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                String text = filterNamesText.getText();
                // Entries are split on semicolons with empty pieces dropped, e.g. "Text;All" gives
                // two filter names.
                StringTokenizer st = new StringTokenizer(text, ";");
                String tokens[] = new String[st.countTokens()];
                for (int i = 0; i < tokens.length; i++)
                {
                    tokens[i] = st.nextToken();
                }

                fileDialog.setFilterNames(tokens);
            }
        });
        // Fires the listener just attached, so the dialog starts with these filter names.
        filterNamesText.setText(Messages.Common_filterAllFiles);

        filterExtensionText = new Text(m_shell, 0);
        filterExtensionText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                String text = filterExtensionText.getText();
                StringTokenizer st = new StringTokenizer(text, ";");
                String tokens[] = new String[st.countTokens()];
                for (int i = 0; i < tokens.length; i++)
                {
                    tokens[i] = st.nextToken();
                }

                fileDialog.setFilterExtensions(tokens);
            }
        });
        // Fires its listener, giving the dialog the single extension "*".
        filterExtensionText.setText("*"); //$NON-NLS-1$

        filterPathText = new Text(m_shell, 0);
        filterPathText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                String text = filterPathText.getText();
                fileDialog.setFilterPath(text);
            }
        });

        fileNameText = new Text(m_shell, 0);
        fileNameText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                fileDialog.setFileName(fileNameText.getText());
            }
        });
        // Fires the listener so the dialog starts with an empty file name.
        fileNameText.setText(""); //$NON-NLS-1$
    }

    public boolean show(boolean grabFocus)
    {

        String new_file = ""; //$NON-NLS-1$
        boolean confDialog = false;

        Event event = new Event();
        // Each pass opens the file dialog. The loop only ends through a break, and every break
        // first sets event.item, so the cast after the loop always finds a button.
        while (!confDialog)
        {
            // Assume this pass is the last; only a declined overwrite clears the flag and shows
            // the file dialog again.
            confDialog = true;

            new_file = fileDialog.open();

            // On cancel new_file stays null, so the file-name text below keeps its previous value.
            if (new_file == null)
            {
                btnCancel.setSelection(true);
                event.item = btnCancel;
                break;
            }

            File file = new File(new_file);
            // An existing path needs confirmation; a path that does not exist yet is accepted at
            // once.
            if (file.exists())
            {
                // The confirmation box is parented to this dialog's own shell, not to the parent
                // passed in.
                MessageBox messageBox = new MessageBox(m_shell, SWT.NO
                        | SWT.YES | SWT.ICON_WARNING);
                messageBox.setText(Messages.SaveAsDialog_messageBoxConfDlgTitle);
                // The prompt is the first message part, then the chosen path, then the second
                // part.
                messageBox.setMessage(Messages.SaveAsDialog_messageBoxConfDlgPart1
                        + new_file + Messages.SaveAsDialog_messageBoxConfDlgPart2);
                int res = messageBox.open();
                // Any answer other than Yes counts as a refusal: confDialog becomes false and the
                // loop opens the file dialog again.
                if (res != SWT.YES)
                    confDialog = false;
                else
                {
                    btnOK.setSelection(true);
                    event.item = btnOK;
                    break;
                }
            }
            else
            {
                btnOK.setSelection(true);
                event.item = btnOK;
                break;
            }
        }

        // Only an accepted path is stored; writing it fires the listener, so the file dialog also
        // keeps this name for a later open.
        if (new_file != null)
            fileNameText.setText(new_file);

        ((Button)event.item).notifyListeners(SWT.Selection, event);
        // Hands control back to the parent after the modal dialogs have closed.
        m_parent.setEnabled(true);
        m_parent.setActive();
        return true;
    }

    protected Composite createComposite()
    {
        return null;
    }
}
