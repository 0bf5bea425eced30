package com.intel.debugger.ui.rcp.preferences;

import com.intel.debugger.ui.preferences.PreferenceManager;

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

public class WindowSettings extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage {

	/**
	 * Null until createFieldEditors runs; performDefaults and performOk both dereference it.
	 */
	private BooleanFieldEditor _raiseWindow = null;
/**
 * Constructor.
 */
public WindowSettings() {
	super(GRID);
	// Bound before field editors are created, so they use the PreferenceManager store.
	setPreferenceStore(PreferenceManager.getInstance());
}

@Override
protected void performDefaults() {

	super.performDefaults();
	// Resets the checkbox to the store's default for the key.
	_raiseWindow.loadDefault();

}

/**
 * Creates the field editors. Field editors are abstractions of the common
 * GUI blocks needed to manipulate various types of preferences. Each field
 * editor knows how to save and restore itself.
 */

public void createFieldEditors() {

	// Same key and label as the General page. Both pages edit one stored value, and saving either
	// page overwrites the value the other shows.
	_raiseWindow = new BooleanFieldEditor
	("com.intel.debugger.ui.property.RaiseDebuggerOnStopEvents", Messages.General_bringToTop, getFieldEditorParent());
    addField(_raiseWindow);

}
/**
 * @see PreferencePage#init(IWorkbench)
 */
public void init(IWorkbench workbench) { // empty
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
      _raiseWindow.store();

      // The superclass result is passed through unchanged.
      return ret;
}
}
