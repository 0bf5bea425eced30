package com.intel.debugger.ui.rcp.preferences;

import com.intel.debugger.ui.preferences.PreferenceManager;
import com.intel.debugger.ui.windows.CommandWnd;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>, we
 * can use the field support built into JFace that allows us to create a page that
 * is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the preference
 * store provided by PreferenceManager. That way, preferences can be
 * accessed directly via the preference store.
 */

public class CommandWindow extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage {

	/**
	 * Null until createFieldEditors runs; performDefaults and performOk both dereference it.
	 */
	private BooleanFieldEditor _wrapConsoleText = null;
/**
 * Constructor.
 */
public CommandWindow() {
	super(GRID);
	// Set before any field editor exists, so they all bind to the PreferenceManager store.
	setPreferenceStore(PreferenceManager.getInstance());
}

@Override
protected void performDefaults() {

	super.performDefaults();

	_wrapConsoleText.loadDefault();

}

/**
 * Creates the field editors. Field editors are abstractions of the common
 * GUI blocks needed to manipulate various types of preferences. Each field
 * editor knows how to save and restore itself.
 */

public void createFieldEditors() {

	// The editor stores a boolean under this key; readers of the wrap setting must use the same
	// key.
	_wrapConsoleText = new BooleanFieldEditor
		("com.intel.debugger.ui.property.WrapConsoleText", Messages.CommandWindow_WrapConsoleText, getFieldEditorParent());
	addField(_wrapConsoleText);

}
/**
 * @see PreferencePage#init(IWorkbench)
 */
public void init(IWorkbench workbench) { // intentionally left blank
}
/* (non-Javadoc)
 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
 */
public void propertyChange(PropertyChangeEvent event)
{
	super.propertyChange(event);
}

/* (non-Javadoc)
 * @see org.eclipse.jface.preference.PreferencePage#performOk()
 */
public boolean performOk() {
      // get values from the UI...
      boolean ret = super.performOk();

      // store preferences
      _wrapConsoleText.store();
      // Pushes the value to CommandWnd as well as to the store. It is read from the editor after
      // store(), so both hold the same value.
      CommandWnd.setWrapConsoleText(_wrapConsoleText.getBooleanValue());

      // The superclass result is passed through unchanged.
      return ret;
}
}
