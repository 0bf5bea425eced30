package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * This class creates the "Open Executable" dialog UI.
 */
public class OpenExecutableDialog extends DialogBase
{
  /**
   * The constructor for the <code>Dialog</code>.
   * 
   * @param Caption The title of the <code>Dialog</code>.
   * @param formName The form name.
   * @param parentShell The parent shell.
   */
  public OpenExecutableDialog(String Caption, String formName, Shell parentShell)
  {
    // Create the 'Modal' dialog shell.
    super(Caption, formName, parentShell, 67696);
    // After the base constructor, the title is taken from the message bundle.
    getShell().setText(Messages.OpenExecutableDialog_OpenExecutableDialog);

    // Get dialog composite.
    OpenExecutableDialogComposite composite = (OpenExecutableDialogComposite) getComposite();

    // Built before the registrations below, which read the OK, Cancel and Help buttons.
    createIUDGButtonBar(composite, 22);
    getShell().setDefaultButton(getOKButton());

    // Create controls.
    createControl("OkButton", getOKButton());
    createControl("CancelButton", getCancelButton());
    createControl("BrowseButton", composite.btnBrowse);
    createControl("HelpButton", getHelpButton());
    createControl("FileNameCombo", composite.fileNameCombo);
    createControl("TabFolder", composite.tabFolder);

    // Uses the Help button already registered above.
    super.setContextSensitiveHelpButton(getHelpButton());
  }

  /**
   * This method creates the dialog composite.
   * 
   */
  @Override
  protected Composite createComposite()
  {
    // The composite is parented on this dialog's shell, with the shell's style.
    return new OpenExecutableDialogComposite(getShell(), getShellStyle());
  }
}
