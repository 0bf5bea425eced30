/*
 * Preference page for three window fonts and two foreground colors, stored in DbgGuiPlugin's
 * store. createFieldEditors builds the editors, gives all three font previews the same
 * short-height layout data, and keeps the memory and editor font editors in fields. propertyChange
 * compares event sources against those fields. A change to the memory font re-runs checkState,
 * which measures glyph widths in the preview font and blocks saving when the font is not
 * fixed-width. A change to the editor font only raises m_bEdtWndFontChanged.
 */
package com.intel.debugger.ui.preferences;

import com.intel.debugger.ui.DbgGuiPlugin;

import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/*******************************************************************************
 * Graphic Debugger's main Preference page (window fonts and foreground colors)
 * stored in the PreferenceStore of DbgGuiPlugin. 
 *
 */
public class MainPpg extends FieldEditorPreferencePage implements
        IWorkbenchPreferencePage {

	//////////////////////////////////////////////////
	//        ******* Internal fields *******
	//////////////////////////////////////////////////
	
    private FontFieldEditor m_editMemWndFont = null;
    /**
     * Kept so propertyChange can recognise this editor's events by identity.
     */
    private FontFieldEditor m_editEdtWndFont = null;
	    
	/**
	 * Set to true in propertyChange when the editor font editor fires an event; nothing in this
	 * class clears it.
	 */
	private boolean m_bEdtWndFontChanged = false;
	    
	//////////////////////////////////////////////////
	//            ******* Methods *******
	//////////////////////////////////////////////////
    
    /**
     * Constructs an object of MainPpg.
     */
    public MainPpg() {
        super(FieldEditorPreferencePage.GRID);
        // Bound before createFieldEditors runs, so every editor loads its value from this store.
        setPreferenceStore(DbgGuiPlugin.getDefault().getPreferenceStore());
    }
    
	public void createFieldEditors() {
		
		// Used permanently to arrange preview controls small height value
		GridData grData = new GridData();
		grData.grabExcessHorizontalSpace = true;
        grData.horizontalAlignment = GridData.FILL;
        // A height hint of 10 keeps the preview rows short, while FILL and
        // grabExcessHorizontalSpace stretch them across the page width.
        grData.heightHint = 10;
		
        FontFieldEditor temp = new FontFieldEditor(
                PreferenceConstants.P_TreeWndFont,
                Messages.MainPpg_lblTreeWndFont, Messages.Common_Preview,
                getFieldEditorParent());	                
        temp.getPreviewControl().setLayoutData(grData);
        addField(temp);
        
        // Apply some customization for memory window font
        temp = m_editMemWndFont = new FontFieldEditor(
                PreferenceConstants.P_MemoryWndFont,
                Messages.MainPpg_lblMemoryWndFont, Messages.Common_Preview,
                getFieldEditorParent());	                
        // The memory and editor font editors each get their own change-button text; the tree font
        // editor keeps the default text.
        temp.setChangeButtonText(Messages.MainPpg_ChangeH);
        temp.getPreviewControl().setLayoutData(grData);
        addField(temp);
        
        // Apply some customization for editor window font
        temp = m_editEdtWndFont = new FontFieldEditor(
                PreferenceConstants.P_EditorWndFont,
                Messages.MainPpg_lblEditorWndFont, Messages.Common_Preview,
                getFieldEditorParent());
        temp.setChangeButtonText(Messages.MainPpg_ChangeN);
        temp.getPreviewControl().setLayoutData(grData);
        addField(temp);                        
        
        // The color editors are not kept in fields; their values are saved only through the
        // superclass performOk.
        addField(new ColorFieldEditor(
                PreferenceConstants.P_StandardForeColor,
                Messages.MainPpg_lblStandardForeColor,
                getFieldEditorParent()));
        addField(new ColorFieldEditor(
                PreferenceConstants.P_EnhancedForeColor,
                Messages.MainPpg_lblEnhancedForeColor,
                getFieldEditorParent()));
	}
	
	public void init(IWorkbench workbench) {
	}

	@Override
	protected void checkState() {
		
		// The superclass sets validity from the field editors first; the width test below then
		// calls setValid and decides the final state.
		super.checkState();

		boolean bValid = true;

		// The GC is used only to measure text and is disposed at the end of the method.
		GC gcT = new GC(getControl());
		Control previewControl = m_editMemWndFont.getPreviewControl();
		// The preview font reflects the font currently chosen in the dialog, which may not be
		// saved yet.
		Font fntTest = previewControl.getFont();
		gcT.setFont(fntTest);
		// The memory window font must be fixed-width
		Point pt1 = gcT.stringExtent("i"); //$NON-NLS-1$
		Point pt2 = gcT.stringExtent("W"); //$NON-NLS-1$
		// In a fixed-width font the narrow "i" and the wide "W" have the same width. In a
		// proportional font "i" might measure 3 pixels and "W" 11, which raises the error.
		if( pt1.x != pt2.x )
		{
			setErrorMessage(Messages.MainPpg_error1);
			bValid = false;
		}
		else
		{
			// Clears a stale error once a fixed-width font is chosen again.
			setErrorMessage(null);
		}
		gcT.dispose();

		// While the page is invalid, the preference dialog keeps its OK button disabled.
		setValid(bValid);
	}	
	
	@Override
	public void propertyChange(PropertyChangeEvent event) 
	{
		super.propertyChange(event);

		// Validation runs only for the memory font; other editors' changes do not re-check the
		// width rule.
		if( event.getSource() == m_editMemWndFont ) // Check value
		{
			checkState();
		}	 	
		
		// Special for editWnd font.
		if( event.getSource() == m_editEdtWndFont ) 
		{
			m_bEdtWndFontChanged = true;
		}		
	}
	
	@Override
	public boolean performOk() 
	{
		// Storing the field editors' values is left entirely to the superclass.
		boolean result = super.performOk();

		return result;
	}	
}
