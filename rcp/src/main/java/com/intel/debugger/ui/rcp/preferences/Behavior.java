package com.intel.debugger.ui.rcp.preferences;

import com.intel.debugger.ui.preferences.PreferenceManager;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>,
 * we can use the field support built into JFace that allows us to create a
 * page that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the
 * preference store provided by PreferenceManager. That way,
 * preferences can be accessed directly via the preference store.
 */

public class Behavior extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	public Behavior() {
		super(GRID);
		// Field editors added later read and write the PreferenceManager store.
		setPreferenceStore(PreferenceManager.getInstance());
	}

	@Override
	protected void createFieldEditors() {

		// The stored values are the strings "false" and "true", so the first option reads back as
		// boolean false and the second as true. One column, no group box.
		addField(new RadioGroupFieldEditor("com.intel.debugger.ui.property.MousePolicy",
				Messages.Behavior_lblMouseSingleClickCmdPolicy, 1, new String[][] {
						{ Messages.Behavior_lblRadioGroupFieldEditorField1, "false" },
						{ Messages.Behavior_lblRadioGroupFieldEditorField2, "true" }, }, 
				getFieldEditorParent()));

	}

	public void init(IWorkbench workbench) {
	}

}
