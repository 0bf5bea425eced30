/*
 * Creates dialogs that plug-ins contribute, by reflection. The lazily built singleton collects a
 * map from each plug-in dialog's type ID to its class name, then registers itself with the dialog
 * factory for every key. createDialog finds the extension whose pluginID is a prefix of the class
 * name. It then resolves exactly one bundle by that ID, loads the class there and calls its
 * (String, String, Shell) constructor. Property pages are never created here.
 */
package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.plugins.OSGPlugIn;
import com.intel.debugger.ui.plugins.OSGPlugInDlg;
import com.intel.debugger.ui.plugins.OSGPlugInLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.osgi.framework.Bundle;

/**
 * <p>
 * Description: Dialog creator for dialogs contributed by plug-ins. The class implements the
 * singleton pattern.
 * </p>
 * 
 */
public class PlugInDialogCreator implements IDialogCreator {
	private static PlugInDialogCreator Creator = null;
	/**
	 * Filled only once, in the constructor; if two plug-ins declare the same type ID, the one read
	 * later replaces the earlier class name.
	 */
	private Map<String, String> m_dlgKeyMap = new HashMap<String, String>(); // Map<DialogKey,
																				// ClassName>

	private PlugInDialogCreator() {
		OSGPlugIn plugins[] = OSGPlugInLoader.getAllPlugIns();
		for (int i = 0; i < plugins.length; i++) {
			OSGPlugInDlg dialogs[] = plugins[i].getDialogs();
			for (int j = 0; j < dialogs.length; j++) {
				m_dlgKeyMap.put(dialogs[j].getTypeID(), dialogs[j].getDlgClass());
			}
		}

		// Registration runs after the map is complete, so each key the factory routes here already
		// has a class name.
		@SuppressWarnings("rawtypes")
		Iterator it = m_dlgKeyMap.keySet().iterator();
		String id;
		while (it.hasNext()) {
			id = (String) it.next();
			DialogFactory.getDialogFactory().registerDialogCreator(id, this, true);
		}
	}

	/**
	 * @return plug-in dialog creator singleton
	 */

	static public PlugInDialogCreator getDialogCreator() {
		// Built on first call; every later call returns the same object, so factory registration
		// happens once.
		if (Creator == null)
			Creator = new PlugInDialogCreator();
		return Creator;
	}

	/**
	 * 
	 * @param keyString
	 *            input keyString
	 * @param titleString
	 * @param parent
	 * @return the new dialog
	 */
	public IDialog createDialog(String keyString, String titleString, Shell parent) {
		IDialog ret = null;// dialog to be returned;

		// Keys not contributed by any plug-in fall through and return null.
		if (m_dlgKeyMap.containsKey(keyString)) {
			@SuppressWarnings("rawtypes")
			Class dlgClass = null;// Class to be loaded

			String className = m_dlgKeyMap.get(keyString);// Class name of the
															// dialog to be
															// created

			// find the bundle
			IConfigurationElement bundles[] = Platform.getExtensionRegistry()
					.getConfigurationElementsFor("com.intel.debugger.ui.plugins");
			String bundleName = "";
			boolean isFind = false;
			// The first extension whose pluginID starts the class name wins; bundleName keeps that
			// value for the bundle lookup below.
			for (int i = 0; i < bundles.length; i++) {
				bundleName = bundles[i].getAttribute("pluginID");
				if (className.startsWith(bundleName)) {
					isFind = true;
					break;
				}
			}

			// No matching extension is reported as an Error rather than a null result.
			if (isFind == false)
				throw new Error(Messages.PlugInDialogCreator_pluginError1);

			// load the bundle
			Bundle bundle[] = Platform.getBundles(bundleName, null);

			// Zero or several bundles with that name both fail, and the count is put in the
			// message.
			if (bundle == null || bundle.length == 0 || bundle.length > 1) {
				throw new Error(String.format(Messages.PlugInDialogCreator_pluginError2, bundleName,
						bundle == null ? 0 : bundle.length));
			}

			// load the class;
			try {
				dlgClass = bundle[0].loadClass(className);
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
			}
			// A class the bundle cannot load yields null after the stack trace is printed.
			if (dlgClass == null) {
				return null;
			}

			// get the constructor
			@SuppressWarnings("rawtypes")
			Class[] parameterTypes = new Class[] { String.class, String.class, Shell.class };
			@SuppressWarnings("unchecked")
			Constructor<IDialog> dialogConstructor = null;// My dialog
															// constructor
			try {
				dialogConstructor = dlgClass.getConstructor(parameterTypes);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			}
			if (dialogConstructor == null) {
				return null;
			}

			// Create the dialog
			Object[] argsArray = new Object[] { titleString, keyString, parent };
			// Arguments go in as (title, key, parent), so the first String parameter of the dialog
			// constructor receives the title.
			try {
				// Any reflective failure only prints a trace and leaves ret null.
				ret = dialogConstructor.newInstance(argsArray);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialogCreator#createPropertyPage(java.lang.String,
	 *      java.lang.String, org.eclipse.swt.widgets.TabFolder, int)
	 */
	public IDialog createPropertyPage(String keyString, String titleString, TabFolder parent, int style) {
		// Always null; plug-in property pages are not created.
		return null;
	}
}
