package com.intel.debugger.ui.dialogs.standarddialogs;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Shows a message box with customizable: title text message text icon behavior
 * <p>
 * The SWT MessageBox class is created. There is added ability to create
 * controls with expected values from the script.
 * <p>
 */
public class MessageBoxDialog extends DialogBase
{
    private MessageBox messageBox;

    private Text iconStyleText = null; 
    private Text buttonStyleText = null;
    private Text messageText = null;
    private Text shellText = null;

    private Button btnOK = null; 
    private Button btnCancel = null; 
    private Button btnIgnore = null; 
    private Button btnRetry = null; 
    private Button btnAbort = null; 
    private Button btnYes = null; 
    private Button btnNo = null;

    private Shell m_parent = null;
    private Shell m_shell = null;

    /**
     * Creates the hidden buttons and texts that the script uses to configure
     * the message box and to receive the pressed button.
     * 
     * @param id
     *            dialog identifier
     * @param dialogText
     *            dialog title
     * @param parent
     *            parent shell
     */
    public MessageBoxDialog(String id, String dialogText, Shell parent)
    {
        super(id, dialogText, parent,
              SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
        // The box is parented to the shell that owns parent, and that shell is the one re-enabled
        // after show.
        m_parent = parent.getShell();
        m_shell = this.getShell();

        initialize();

        // These controls are registered by name below, so the script can set the styles and texts
        // and listen for the pressed button.
        btnOK = new Button(m_shell, 0);
        btnCancel = new Button(m_shell, 0);
        btnIgnore = new Button(m_shell, 0);
        btnAbort = new Button(m_shell, 0);
        btnRetry = new Button(m_shell, 0);
        btnNo = new Button(m_shell, 0);
        btnYes = new Button(m_shell, 0);

        iconStyleText = new Text(m_shell, 0);
        buttonStyleText = new Text(m_shell, 0);
        messageText = new Text(m_shell, 0);
        shellText = new Text(m_shell, 0);

        // adds controls with intended texts added in from the script
        this.createControl("OkButton", btnOK);
        this.createControl("CancelButton", btnCancel);
        this.createControl("IgnoreButton", btnIgnore);
        this.createControl("RetryButton", btnRetry);
        this.createControl("AbortButton", btnAbort);
        this.createControl("YesButton", btnYes);
        this.createControl("NoButton", btnNo);
        this.createControl("iconStyleText", iconStyleText);
        this.createControl("buttonStyleText", buttonStyleText);
        this.createControl("messageText", messageText);
        this.createControl("SHELL", shellText);

    }

    // nothing to initialize, the message box is created when shown
    public void initialize()
    {
    }

    public boolean show(boolean grabFocus)
    {
        // The default style is always replaced by the value parsed from iconStyleText. The text
        // must hold a decimal integer; empty or non-numeric text makes new Integer throw
        // NumberFormatException before any box opens.
        int iconStyle = SWT.ICON_INFORMATION;
        if (iconStyleText != null)
        {
            Integer i = new Integer(iconStyleText.getText());
            iconStyle = i.intValue();
        }

        // Same rule for buttonStyleText: its decimal value replaces this default.
        int buttonStyle = SWT.OK;
        if (buttonStyleText != null)
        {
            Integer i = new Integer(buttonStyleText.getText());
            buttonStyle = i.intValue();
        }

        // The icon and button bits are OR-ed into one style, e.g. 2 | 32 = 34.
        messageBox = new MessageBox(m_parent, 0 | iconStyle | buttonStyle);
        messageBox.setMessage(messageText.getText());
        messageBox.setText(shellText.getText());
        // creates the default event that pushes the right button at the end of
        // the MessageBox cycle

        Event event = new Event();
        event.type = SWT.Selection;
        // open() blocks until the box closes and returns the code of the pressed button. Each code
        // is mirrored by selecting and notifying the registered button of the same kind. A code
        // with no case notifies nothing.
        switch (messageBox.open())
        {
        // -4 is treated the same as the cancel code.
        case -4:
        case SWT.CANCEL:
            btnCancel.setSelection(true);
            event.item = btnCancel;

            btnCancel.notifyListeners(SWT.Selection, event);
            break;
        case SWT.OK:
            btnOK.setSelection(true);
            event.item = btnOK;
            btnOK.notifyListeners(SWT.Selection, event);
            break;
        case SWT.YES:
            btnYes.setSelection(true);
            event.item = btnYes;
            btnYes.notifyListeners(SWT.Selection, event);
            break;
        case SWT.NO:
            btnNo.setSelection(true);
            event.item = btnNo;
            btnNo.notifyListeners(SWT.Selection, event);
            break;
        case SWT.ABORT:
            btnAbort.setSelection(true);
            event.item = btnAbort;
            btnAbort.notifyListeners(SWT.Selection, event);
            break;
        case SWT.RETRY:
            btnRetry.setSelection(true);
            event.item = btnRetry;
            btnRetry.notifyListeners(SWT.Selection, event);
            break;
        case SWT.IGNORE:
            btnIgnore.setSelection(true);
            event.item = btnIgnore;
            btnIgnore.notifyListeners(SWT.Selection, event);
            break;
        }
        // Runs after every outcome, so the parent shell is re-enabled and activated whatever was
        // pressed.
        m_parent.setEnabled(true);
        m_parent.setActive();
        return true;
    }

    /**
     * No composite is built; the only visible UI is the native box opened in show.
     */
    protected Composite createComposite()
    {
        return null;
    }
}
