package com.intel.debugger.ui.preferences;

import com.intel.debugger.ui.DbgGuiPlugin;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.graphics.RGB;

/*******************************************************************************
 * Sets default preference values. These values are used when the preference 
 * page has not been opened before.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer 
{	
	/**
	 * Instantiated by the runtime from the initializer extension, so it must have a public
	 * no-argument constructor.
	 */
	public PreferenceInitializer()
	{
	}
	
	/**
	 * Sets defaults only, never current values. A stored user value still overrides them, and
	 * Restore Defaults on the pages loads these.
	 */
	@Override
	public void initializeDefaultPreferences() 
	{
		// All three fonts default to JFace's default text font string. Colors are stored as
		// "r,g,b" strings, e.g. RGB(255, 0, 0) becomes "255,0,0". The two flags are stored as
		// "false" and "true", the same strings the Behavior radio group writes.
		IPreferenceStore store = DbgGuiPlugin.getDefault().getPreferenceStore();		
		
		// Default - Font info used in tree windows
		store.setDefault(PreferenceConstants.P_TreeWndFont, 
				JFacePreferences.getPreferenceStore().getDefaultString(JFaceResources.TEXT_FONT));	
		// Default - Font info used in the memory window
		store.setDefault(PreferenceConstants.P_MemoryWndFont, 
				JFacePreferences.getPreferenceStore().getDefaultString(JFaceResources.TEXT_FONT));

		// Default - Font info used in the editor window
		store.setDefault(PreferenceConstants.P_EditorWndFont, 
				JFacePreferences.getPreferenceStore().getDefaultString(JFaceResources.TEXT_FONT));
		// Default - Standard Foreground color
		store.setDefault(PreferenceConstants.P_StandardForeColor, StringConverter.asString(new RGB(0,0,0)));		
		// Default - Enhanced Foreground color
		store.setDefault(PreferenceConstants.P_EnhancedForeColor, StringConverter.asString(new RGB(255, 0, 0)));
		// Default - Disabled foreground color
		store.setDefault(PreferenceConstants.P_DisabledForeColor, StringConverter.asString(new RGB(128, 128, 128)));
		// Default - Standard background color
		store.setDefault(PreferenceConstants.P_StandardBackColor, StringConverter.asString(new RGB(254,254,254)));
		// Default - Enhanced background color
		store.setDefault(PreferenceConstants.P_EnhancedBackColor, StringConverter.asString(new RGB(173,216,230)));
		// Default - Disabled background color
		store.setDefault(PreferenceConstants.P_DisabledBackColor, StringConverter.asString(new RGB(128, 128, 128)));
		// Set the default mouse policy
		store.setDefault(PreferenceConstants.P_MouseSingleClickCmdPolicy, "false"); //$NON-NLS-1$
		// Set the default wrap console text policy
		store.setDefault(PreferenceConstants.P_WrapConsoleText, "true"); //$NON-NLS-1$
	}

	/**
	 * Sets the defaults of the keys that the application's preference pages and the windows keep
	 * in the given store, with the same values as above.
	 */
	public void initializeDefaultPreferences(PreferenceManager store)
	{
		String textFont = JFacePreferences.getPreferenceStore().getDefaultString(JFaceResources.TEXT_FONT);
		store.setDefault("com.intel.debugger.ui.property.TreeWndFont", textFont); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.MemWndFont", textFont); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.EdtWndFont", textFont); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.StdForeColor", StringConverter.asString(new RGB(0,0,0))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.EnhForeColor", StringConverter.asString(new RGB(255, 0, 0))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.DisForeColor", StringConverter.asString(new RGB(128, 128, 128))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.StdBackColor", StringConverter.asString(new RGB(254,254,254))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.EnhBackColor", StringConverter.asString(new RGB(173,216,230))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.DisBackColor", StringConverter.asString(new RGB(128, 128, 128))); //$NON-NLS-1$
		store.setDefault("com.intel.debugger.ui.property.MousePolicy", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("com.intel.debugger.ui.property.WrapConsoleText", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("com.intel.debugger.ui.property.RaiseDebuggerOnStopEvents", "false"); //$NON-NLS-1$ //$NON-NLS-2$
		store.setDefault("com.intel.debugger.ui.property.AsmWndBehavior", //$NON-NLS-1$
				Integer.toString(PreferenceConstants.P_AssemblerSettings.AssemblerNoSourceCode.ordinal()));
	}
}
