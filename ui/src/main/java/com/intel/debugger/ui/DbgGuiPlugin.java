package com.intel.debugger.ui;

import com.intel.debugger.ui.preferences.PreferenceManager;

import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.ColorRegistry;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.resource.StringConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Only one instance may exist: a second construction throws. stop clears the instance, so
 * getDefault returns null after stop.
 */
public class DbgGuiPlugin extends AbstractUIPlugin {

	private static DbgGuiPlugin s_plugin;
	private boolean isWindows = false;
	private IActionManager _actionManager = null;
	
	/**
	 * Trace flag: when set, the windows print their column handling to standard output.
	 */
	public static boolean DEBUG = false;
	
	/**
	 * Returns a reference to the plugin instance.
	 * @return Plugin instance.
	 */
	public static DbgGuiPlugin getDefault() {
	    return s_plugin;
	}
	
	public DbgGuiPlugin() {
	    if( s_plugin != null ) {
	    	throw new IllegalStateException(Messages.DbgGuiPlugin_exception1);
	    }

	    s_plugin = this;
	 }
	
	
	@Override
	public void start(BundleContext context) throws Exception
	{
		// The host OS is read once at start, so isWindowsHost reports false before start runs.
		String OSver = System.getProperty("os.name");
		if (OSver.startsWith("Windows"))
			isWindows = true;
		
	    super.start(context);
	}
	
	@Override
	public void stop(BundleContext context)
	    throws Exception
	{
	    super.stop(context);
	    s_plugin = null;
	}
	
	public void setActionManager(IActionManager actionManager) {
		_actionManager = actionManager;
	}
	
	public IActionManager getActionManager() {
		return _actionManager;
	}
	
	public boolean isWindowsHost()
	{
		if (isWindows) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Checks if the preference is set to use single or double click for
	 * selecting lines in windows.
	 * 
	 * @return true if single click is to be used.
	 */
	static public boolean useMouseSingleClickPolicy() {
		// Only the value "true", in any letter case, selects single click. Any other value means
		// double click.
		return PreferenceManager.getInstance().getString("com.intel.debugger.ui.property.MousePolicy").equalsIgnoreCase("true"); //$NON-NLS-1$ //$NON-NLS-2$
	}
    
	/**
	 * Fetches the fonts stored in DbgGUI preferences.
	 * @param prefName The name of the desired font in preferences
	 * @return Font object registered for this key.
	 */
	static public Font getFontOfPref(String prefName) {
		if( prefName == null || prefName.length() == 0 ) {
			return JFaceResources.getDefaultFont();
		}
		// The preference value itself, a serialized font description, is the registry key. Two
		// preferences holding the same font share one registry entry.
		String preferenceStoreKey = PreferenceManager.getInstance().getString(prefName);
		if( preferenceStoreKey == null || preferenceStoreKey.length() == 0 ) {
			return JFaceResources.getDefaultFont();
		}
		
		FontRegistry fReg = JFaceResources.getFontRegistry();
		if( ! fReg.hasValueFor(preferenceStoreKey) ) {
			//this line does a format conversion
			FontData[] fData = PreferenceConverter.readFontData(preferenceStoreKey);
			fReg.put(preferenceStoreKey, fData);
		}
		return fReg.get(preferenceStoreKey);
	}
	
	/**
	 * Fetches the colors stored in DbgGUI preferences.
	 * 
	 * @param prefName The name of the desired color in preferences
	 * @return Color object registered for this key.
	 */
	static public Color getColorOfPref(String prefName) {
		if( prefName == null || prefName.length() == 0 ) {
			// Must be called on the UI thread, since Display.getCurrent() is null elsewhere.
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		}
		String preferenceStoreKey = PreferenceManager.getInstance().getString(prefName);
		if( preferenceStoreKey == null || preferenceStoreKey.length() == 0 ) {
			return Display.getCurrent().getSystemColor(SWT.COLOR_BLACK);
		}
		
		ColorRegistry cReg = JFaceResources.getColorRegistry();
		//register if already not
		if( ! cReg.hasValueFor(preferenceStoreKey) ) {
			//this line does a format conversion
			RGB value = StringConverter.asRGB(preferenceStoreKey);
			cReg.put(preferenceStoreKey, value);
		}
		// The registry owns the returned Color; callers must not dispose it.
		return cReg.get(preferenceStoreKey);
	}
	
}
