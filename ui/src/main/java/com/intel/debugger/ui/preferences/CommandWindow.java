package com.intel.debugger.ui.preferences;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.windows.CommandWnd;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/*******************************************************************************
 * Graphic Debugger's Preference page corresponding to the CommandWindow internal
 * page in the context of Graphic Debugger
 *
 */
public class CommandWindow extends FieldEditorPreferencePage implements
        IWorkbenchPreferencePage {

	//////////////////////////////////////////////////
	//        ******* Internal fields *******
	//////////////////////////////////////////////////
	
	/** Wrap the text in the console */
	private BooleanFieldEditor _wrapConsoleText = null;
	
	//////////////////////////////////////////////////
	//            ******* Methods *******
	//////////////////////////////////////////////////
    
    /**
     * Constructs an object of CommandWindow.
     */
    public CommandWindow() {
        // Bind to the plugin store so the wrap flag shares the default set in
        // PreferenceInitializer.
        super(FieldEditorPreferencePage.GRID);
        setPreferenceStore(DbgGuiPlugin.getDefault().getPreferenceStore());
    }
    
    @Override
    protected void performDefaults() {
    	super.performDefaults();
    	// Needs createFieldEditors to have run first, or the field is still null.
    	_wrapConsoleText.loadDefault();
    }
    
	public void createFieldEditors() {		
        // Kept in a field so that performOk and performDefaults can reach this editor directly.
        _wrapConsoleText = new BooleanFieldEditor(
                PreferenceConstants.P_WrapConsoleText,
                Messages.CommandWindow_WrapConsoleText,
                getFieldEditorParent());
        addField(_wrapConsoleText);                
	}	
	
	@Override
	public void propertyChange(PropertyChangeEvent event) 
	{
		super.propertyChange(event);
	}
	
	public void init(IWorkbench workbench) {
	}

	@Override
	public boolean performOk() 
	{
		// The field values are stored first, so CommandWnd is notified with the value just saved.
		// The notification happens whatever result super returns.
		boolean result = super.performOk();	
		
		// Apply the change(s) to the DataStore associate to the current field editors
		_wrapConsoleText.store();
		
		// Call the command window to react on these changes
        CommandWnd.setWrapConsoleText(_wrapConsoleText.getBooleanValue());
		
		return result;
	}
	
}
