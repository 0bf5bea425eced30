package com.intel.debugger.ui.rcp.preferences;

import com.intel.debugger.ui.preferences.PreferenceManager;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the
 * Preferences dialog. By subclassing <samp>FieldEditorPreferencePage</samp>, we
 * can use the field support built into JFace that allows us to create a page that
 * is small and knows how to save, restore and apply itself.
 *
 * This page is used to modify preferences only. They are stored in the
 * preference store provided by PreferenceManager. That way,
 * preferences can be accessed directly via the preference store.
 */

public class MainPpg extends FieldEditorPreferencePage
	implements IWorkbenchPreferencePage{

	private FontFieldEditor m_editMemWndFont = null;	// reference to the MemWndFont FieldEditor
	private FontFieldEditor m_editEdtWndFont = null;	// reference to the EdtWndFont FieldEditor
	/**
	 * Set only in propertyChange, when the editor-window font changes; nothing in this class
	 * resets it.
	 */
	private boolean m_bEdtWndFontChanged = false;		// flag that indicates whether EdtWndFont has been changed

public MainPpg() {
	super(GRID);
	setPreferenceStore(PreferenceManager.getInstance());
}

/**
 * Creates the field editors. Field editors are abstractions of the common
 * GUI blocks needed to manipulate various types of preferences. Each field
 * editor knows how to save and restore itself.
 */

public void createFieldEditors() {

	GridData gridData = new GridData();
	gridData.grabExcessHorizontalSpace = true;
	gridData.horizontalAlignment = GridData.FILL;
	// Each font preview gets its own GridData. They fill the row horizontally with a 10-pixel
	// height hint.
	gridData.heightHint = 10;


	// TreeWndFont --------------------------

	FontFieldEditor editTreeWndFont = new FontFieldEditor
		("com.intel.debugger.ui.property.TreeWndFont", Messages.MainPpg_lblTreeWndFont, Messages.Common_Preview, getFieldEditorParent());
    editTreeWndFont.getPreviewControl().setLayoutData(gridData);
    addField(editTreeWndFont);

    // MemoryWndFont --------------------------

    m_editMemWndFont = new FontFieldEditor
    	("com.intel.debugger.ui.property.MemWndFont", Messages.MainPpg_lblMemoryWndFont, Messages.Common_Preview, getFieldEditorParent());
    // The memory and editor font editors get distinct change-button texts; the tree font editor
    // keeps the default text.
    m_editMemWndFont.setChangeButtonText(Messages.MainPpg_ChangeH);
    m_editMemWndFont.getPreviewControl().setLayoutData(createPreviewGridData());
    addField(m_editMemWndFont);


    // EditorWndFont --------------------------

    m_editEdtWndFont = new FontFieldEditor
    	("com.intel.debugger.ui.property.EdtWndFont", Messages.MainPpg_lblEditorWndFont, Messages.Common_Preview, getFieldEditorParent());
    m_editEdtWndFont.setChangeButtonText(Messages.MainPpg_ChangeN);
    m_editEdtWndFont.getPreviewControl().setLayoutData(createPreviewGridData());
    addField(m_editEdtWndFont);

    // StdForeColor --------------------------

    addField(new ColorFieldEditor
    	("com.intel.debugger.ui.property.StdForeColor", Messages.MainPpg_lblStandardForeColor, getFieldEditorParent()));

    // EnhForeColor --------------------------

    addField(new ColorFieldEditor("com.intel.debugger.ui.property.EnhForeColor", Messages.MainPpg_lblEnhancedForeColor, getFieldEditorParent()));

}

private static GridData createPreviewGridData() {
	GridData gridData = new GridData();
	gridData.grabExcessHorizontalSpace = true;
	gridData.horizontalAlignment = GridData.FILL;
	gridData.heightHint = 10;
	return gridData;
}

public void init(IWorkbench workbench) {
	}

@Override
protected void checkState() {
	super.checkState();

	boolean bValid = true;

	// the memory window font must be monospaced
	GC gc = new GC(getControl());
	// The GC measures text in the font currently shown in the memory preview, so a choice that has
	// not been saved yet is still checked.
	gc.setFont(m_editMemWndFont.getPreviewControl().getFont());

	// The monospace test compares only the widths of "i" and "W". In a proportional font "i" is
	// narrower, so any difference marks the font as invalid.
	if(gc.stringExtent("i").x != gc.stringExtent("W").x) {
		setErrorMessage(Messages.MainPpg_error1);
		bValid = false;
	} else
		setErrorMessage(null);

	// Each call allocates a new GC; disposing it frees its OS resource.
	gc.dispose();

	// An invalid page disables OK until a monospaced memory font is chosen.
	setValid(bValid);
}

/* (non-Javadoc)
 * @see org.eclipse.jface.preference.FieldEditorPreferencePage#propertyChange(org.eclipse.jface.util.PropertyChangeEvent)
 */
public void propertyChange(PropertyChangeEvent event)
{
	super.propertyChange(event);

	// Only a change to the memory font re-runs the monospace check.
	if (event.getSource() == m_editMemWndFont)
		checkState();

	if(event.getSource() == m_editEdtWndFont)
		m_bEdtWndFontChanged = true;

}

/* (non-Javadoc)
 * @see org.eclipse.jface.preference.PreferencePage#performOk()
 */
@Override
public boolean performOk() {
      // get values from the UI...
      boolean ret = super.performOk();

      return ret;
}

}
