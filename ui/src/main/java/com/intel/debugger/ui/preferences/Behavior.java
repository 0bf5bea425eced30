/*
 * Preference page that lets the user choose a mouse single-click command policy, saved as the
 * string "false" or "true" under P_MouseSingleClickCmdPolicy in DbgGuiPlugin's preference store.
 * The constructor binds the page to that store, so the radio group added in createFieldEditors
 * loads its current value from there and writes the chosen value back.
 */
package com.intel.debugger.ui.preferences;

import com.intel.debugger.ui.DbgGuiPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/*******************************************************************************
 * Graphic Debugger's Preference page for the behavior settings stored in the
 * PreferenceStore of DbgGuiPlugin. 
 *
 */
public class Behavior extends FieldEditorPreferencePage implements
        IWorkbenchPreferencePage {

    /**
     * Constructs an object of Behavior.
     */
    public Behavior() {
        // GRID layout places each field editor's label and its controls in aligned columns.
        super(FieldEditorPreferencePage.GRID);
        // The store must be set before createFieldEditors runs, because the field editors read
        // from and write to the page's store.
        setPreferenceStore(DbgGuiPlugin.getDefault().getPreferenceStore());
    }

    @Override
    protected void createFieldEditors() {
        // Each inner pair is {label, stored value}: the first radio writes "false" and the second
        // writes "true". With numColumns 1 the two buttons are stacked vertically.
        addField(new RadioGroupFieldEditor(
                PreferenceConstants.P_MouseSingleClickCmdPolicy,
                Messages.Behavior_lblMouseSingleClickCmdPolicy, 1,
                new String[][] {
                        { Messages.Behavior_lblRadioGroupFieldEditorField1,
                          "false" },          
                        { Messages.Behavior_lblRadioGroupFieldEditorField2,
                          "true" } }, getFieldEditorParent()));

    }
    
	/**
	 * Nothing to set up here, since the store is already bound in the constructor.
	 */
	public void init(IWorkbench workbench) {
	}

}
