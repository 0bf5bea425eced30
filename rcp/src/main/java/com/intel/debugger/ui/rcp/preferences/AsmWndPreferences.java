package com.intel.debugger.ui.rcp.preferences;

import com.intel.debugger.ui.preferences.PreferenceConstants;
import com.intel.debugger.ui.preferences.PreferenceManager;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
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

public class AsmWndPreferences extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage {

	/**
	 * Null until createFieldEditors runs. performDefaults and performOk both dereference it, so
	 * they depend on the field editors having been created first.
	 */
	private RadioGroupFieldEditor _assemblerRadioGroup = null;
/**
 * Constructor.
 */
public AsmWndPreferences() {
	super(GRID);
	// Set in the constructor, before createFieldEditors, so every field editor added later loads
	// from and stores to the PreferenceManager store.
	setPreferenceStore(PreferenceManager.getInstance());
}

@Override
protected void performDefaults() {

	super.performDefaults();
	// Resets the radio selection to the store's default for the behavior key.
	_assemblerRadioGroup.loadDefault();

}

/**
 * Creates the field editors. Field editors are abstractions of the common
 * GUI blocks needed to manipulate various types of preferences. Each field
 * editor knows how to save and restore itself.
 */

public void createFieldEditors() {

	Composite nativeControl = (Composite) getFieldEditorParent();

	// Each option stores the ordinal of an AssemblerSettings constant as a decimal string, e.g.
	// ordinal 2 is stored as "2". Reordering those constants changes what already saved values
	// mean. Options are laid out in one column inside a group box.
	_assemblerRadioGroup = new RadioGroupFieldEditor ("com.intel.debugger.ui.property.AsmWndBehavior",Messages.AssemblerWindow_behavior, 1,
			new String[][]{{Messages.AssemblerWindow_RaiseIfNoSrcCode,new Integer(PreferenceConstants.P_AssemblerSettings.AssemblerNoSourceCode.ordinal()).toString()},
						   {Messages.AssemblerWindow_RaiseIfSrcCode,new Integer(PreferenceConstants.P_AssemblerSettings.AssemblerAlwaysInFront.ordinal()).toString()},
						   {Messages.AssemblerWindow_DoNotAutoRaise,new Integer(PreferenceConstants.P_AssemblerSettings.AssemblerNeverInFront.ordinal()).toString()}},nativeControl, true );

	addField(_assemblerRadioGroup);

}
/**
 * @see PreferencePage#init(IWorkbench)
 */
public void init(IWorkbench workbench) {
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

      boolean ret = super.performOk();

      // store preferences
      _assemblerRadioGroup.store();

      // The superclass result is passed through, so a false from it still refuses OK.
      return ret;
}
}
