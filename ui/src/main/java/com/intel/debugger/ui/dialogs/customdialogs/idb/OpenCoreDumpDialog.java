package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * This class displays a dialog box that allows a user to specify core file
 * related information (i.e. name and path of core file).
 */
public class OpenCoreDumpDialog extends DialogBase
{
  /**
   * The constructor for the <code>Dialog</code>.
   * 
   * @param Caption The title of the <code>Dialog</code>.
   * @param formName The form name.
   * @param parentShell The parent shell.
   */
  public OpenCoreDumpDialog(String Caption, String formName, Shell parentShell)
  {
    // Create the 'Modal' dialog shell.
    super(Caption, formName, parentShell, 67696);
    // After the base constructor, the title is taken from the message bundle.
    getShell().setText(Messages.OpenCoreDumpDialog_OpenCoreDumpDialog);

    // Get dialog composite.
    OpenCoreDumpDialogComposite composite = (OpenCoreDumpDialogComposite) getComposite();

    // Built before the registrations below, which read the OK, Cancel and Help buttons.
    createIUDGButtonBar(composite, 22);
    getShell().setDefaultButton(getOKButton());

    // Create controls.
    createControl("OkButton", getOKButton());
    createControl("CancelButton", getCancelButton());
    createControl("BrowseExecButton", composite.btnBrowseExec);
    createControl("BrowseCoreButton", composite.btnBrowseCore);
    createControl("HelpButton", getHelpButton());

    // The two combos are registered under their own names, separate from the browse buttons beside
    // them.
    createControl("ExecFileNameCombo", composite.fileNameCombo);
    createControl("CoreFileNameCombo", composite.coreFileCombo);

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
    return new OpenCoreDumpDialogComposite(getShell(), getShellStyle());
  }
}
