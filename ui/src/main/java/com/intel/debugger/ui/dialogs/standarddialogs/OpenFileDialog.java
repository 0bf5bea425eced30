/*
 * Opens the native open-file dialog and reports its outcome through hidden controls that a script
 * drives by name. initialize builds the FileDialog and five texts whose modify listeners push
 * their contents into it, so a script configures the dialog just by setting text. The constructor
 * then creates the OK and Cancel buttons and hands all seven controls to createControl under fixed
 * names. show opens the dialog, writes the chosen path back into the file-name text, and fires a
 * selection event on OK or Cancel to signal the result.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Custom control test that brings the "Open File" browse dialog.
 * <p>
 * The SWT dialog class is created. There is added ability to create
 * controls with expected values from the script.
 * <p>
 */
public class OpenFileDialog extends DialogBase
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
    public OpenFileDialog(String id, String title, Shell parent)
    {
    	super(id, title, parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
        m_parent = parent;
        m_shell = this.getShell();

        // initialize must run after m_parent and m_shell are set, because the file dialog is
        // parented to m_parent and the texts to m_shell. It must also run before the createControl
        // calls below, which would otherwise receive null texts.
        initialize();
        btnOK = new Button(m_shell, 0);
        btnCancel = new Button(m_shell, 0);

        this.createControl("OkButton", btnOK);
        this.createControl("CancelButton", btnCancel);
        this.createControl("FilterNamesText", filterNamesText);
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
        fileDialog = new FileDialog(m_parent, SWT.OPEN);
        shellText = new Text(m_shell, 0);

        // Default title; a later change to the SHELL text replaces it through the listener below.
        fileDialog.setText(Messages.OpenFileDialog_openFileDialog);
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
                // Semicolons separate entries and empty pieces are dropped, so "Logs;;All" gives
                // two names and an empty text gives an empty array.
                StringTokenizer st = new StringTokenizer(text, ";");
                String tokens[] = new String[st.countTokens()];
                for (int i = 0; i < tokens.length; i++)
                {
                    tokens[i] = st.nextToken();
                }

                fileDialog.setFilterNames(tokens);
            }
        });
        // Setting the text after the listener is attached fires it, so the dialog starts with
        // these filter names.
        filterNamesText.setText(Messages.Common_filterAllFiles);

        filterExtensionText = new Text(m_shell, 0);
        filterExtensionText.addModifyListener(new ModifyListener()
        {
            public void modifyText(ModifyEvent me)
            {
                String text = filterExtensionText.getText();
                // Same splitting as the names, e.g. "*.c;*.h" becomes the two extensions "*.c" and
                // "*.h".
                StringTokenizer st = new StringTokenizer(text, ";");
                String tokens[] = new String[st.countTokens()];
                for (int i = 0; i < tokens.length; i++)
                {
                    tokens[i] = st.nextToken();
                }

                fileDialog.setFilterExtensions(tokens);
            }
        });
        // Fires the listener, so the dialog starts with the single extension "*".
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
        // Fires the listener once, so the dialog starts with an empty file name.
        fileNameText.setText(""); //$NON-NLS-1$
    }

    public boolean show(boolean grabFocus)
    {

        Event event = new Event();
        event.type = SWT.Selection;

        // open blocks until the dialog closes and returns the selected path, or null when it is
        // cancelled.
        String new_file = fileDialog.open();
        if (new_file != null)
        {
            // Writing the path also fires the file-name listener, so the dialog keeps it as its
            // file name for a later open; the result is left in this text.
            fileNameText.setText(new_file);
            btnOK.setSelection(true);
            event.item = btnOK;
            // The selection event tells listeners on the button which way the dialog closed;
            // event.item names that button.
            btnOK.notifyListeners(SWT.Selection, event);
        }
        else
        {
            btnCancel.setSelection(true);
            event.item = btnCancel;
            btnCancel.notifyListeners(SWT.Selection, event);
        }
        // Hands control back to the parent once the modal dialog has closed; both branches then
        // return true.
        m_parent.setEnabled(true);
        m_parent.setActive();
        return true;
    }

    protected Composite createComposite()
    {
        return null;
    }
}
