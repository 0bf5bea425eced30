/*
 * Lets a window save its layout state into dialog-settings sections and restore it from them.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.jface.dialogs.IDialogSettings;

public interface IWindowPersistance
{
	public void loadStateFromMemento(IDialogSettings memento);
	public void saveStateToMemento(IDialogSettings memento);
}
