/*
 * Builds a modal dialog around a ModifyThreadSetDialogComposite. createComposite supplies the
 * composite, and the constructor casts getComposite() back to that type. It then adds the
 * OK/Cancel button bar and passes each button and public field of the composite to createControl
 * under a fixed string name.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

public class ModifyThreadSetDialog extends DialogBase
{
  public ModifyThreadSetDialog(String Caption, String formName,
    Shell parentShell)
  {
    // Create the 'Modal' dialog shell.
    super(Caption, formName, parentShell, 67696);

    // Get dialog composite.
    ModifyThreadSetDialogComposite composite =
      (ModifyThreadSetDialogComposite) getComposite();

    createIUDGButtonBar(composite, 22);
    // Pressing Enter anywhere in the shell activates the OK button.
    getShell().setDefaultButton(getOKButton());

    // Create controls.
    createControl("OkButton", getOKButton());
    createControl("CancelButton", getCancelButton());
    createControl("expressionText", composite.expressionText);
    createControl("nameText", composite.nameText);
    createControl("browseButton", composite.browseButton);
  }

  @Override
  protected Composite createComposite()
  {
    return new ModifyThreadSetDialogComposite(getShell(), getShellStyle());
  }
}
