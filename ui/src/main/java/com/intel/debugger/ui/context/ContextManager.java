package com.intel.debugger.ui.context;

import com.intel.debugger.ui.windows.DOMHelper;
import com.intel.debugger.ui.windows.WindowManager;

import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Context manager loads the debug context provider from its extension point
 * and forwards context changes to the window manager as a DOM document.
 */
public class ContextManager{
	
	/** ContextExtPointID */
	private static final String CONTEXT_EXTENSION_POINT_ID = "com.intel.debugger.ui.contextProvider";

	/** instance of the ContextManager */
	private static ContextManager _instance = null;

	/** configured context provider */
	private IDebugContextProvider _contextProvider = null;

	/** DOM tags of the context document */
	private static final String DOMTAG_CONTEXT = "Context";

	private static final String DOMTAG_TYPE = "Type";

	private static final String DOMTAG_VALID = "Valid";

	private static final String DOMTAG_ATTRIBTUES = "Attributes";

	/**
	 * Creates the manager on the first call, and again after uninit has cleared it. Every other
	 * call returns the same instance.
	 */
	public static ContextManager getInstance()
	{
		if (_instance == null) {
			_instance = new ContextManager();
		}
		return _instance;
	}

	/**
	 * Constructor
	 */
	public ContextManager()
	{
		// load context plugin
		_contextProvider = loadContextExtension();
		// Without a registered or loadable provider the manager still works, but no provider is
		// initialised.
		if (_contextProvider != null) {
			_contextProvider.init(this);
		}
	}

	/**
	 * unload the manager
	 */
	public void uninit()
	{
		// un-load context plugin
		if (_contextProvider != null) {
			_contextProvider.uninit();
			_contextProvider = null;
		}
		// Clearing the shared instance makes the next getInstance build a new manager and load the
		// provider again.
		_instance = null;
	}
	
	/** 
	 * set the context
	 * 
	 * @param context : the new context, If it is null, an invalid context is sent.
	 */
	public void setContext(IDebugContextProvider.DebugContext context)
	{
		try {
			WindowManager winManager = WindowManager.getInstance();
			Document doc = winManager.getDOMHelper().newDocument();
			Element contextElt = doc.createElement(DOMTAG_CONTEXT);
			Element attributesElt = doc.createElement(DOMTAG_ATTRIBTUES);
			// The Context element and an empty Attributes child are always present, even for a
			// null context, so receivers can rely on that shape.
			doc.appendChild(contextElt);
			contextElt.appendChild(attributesElt);
			if (context != null) {
				DOMHelper.putStrAttr(contextElt, DOMTAG_TYPE, context.getType());
				DOMHelper.putBoolAttr(contextElt, DOMTAG_VALID, context.isValid());
				// attributes
				for (Map.Entry<String, String> entry : context.getAttributes().entrySet()) {
					DOMHelper.putStrAttr(attributesElt, entry.getKey(), entry.getValue());
				}
			} else {
				// A null context is sent as type INVALID with Valid false.
				DOMHelper.putStrAttr(contextElt, DOMTAG_TYPE, "INVALID");
				DOMHelper.putBoolAttr(contextElt, DOMTAG_VALID, false);
			}
			winManager.sendAction("com.intel.debugger.ui.WindowManager", "SetContextAction", doc);
		} catch (Exception ex) {
			// On failure nothing is sent and the caller is not told; the error is only printed.
			ex.printStackTrace();
		}
	}

	/**
	 * Load the configured context provider plug-in.
	 * Only the first configured provider is used.
	 * 
	 * @return the loaded IDebugContextProvider
	 */
	private IDebugContextProvider loadContextExtension()
	{
		IDebugContextProvider contextMgr = null;
		try{
			IExtensionRegistry registry = Platform.getExtensionRegistry();
			IConfigurationElement[] ext_elems = 
				registry.getConfigurationElementsFor(CONTEXT_EXTENSION_POINT_ID);
			// Only the first contribution to the extension point is used. Any others are ignored.
			if (ext_elems.length>0) {
				IConfigurationElement elem = ext_elems[0];
				Object plugin = null;
				plugin = elem.createExecutableExtension("class");//$NON-NLS-1$
				// A class that does not implement IDebugContextProvider gives null, the same as
				// having no extension.
				if (plugin != null && plugin instanceof IDebugContextProvider) {
					contextMgr = (IDebugContextProvider)plugin;
				}
			}
		}catch (Exception ex){
			// Creation errors are printed, and the manager then runs without a provider.
			ex.printStackTrace();
		}
		return contextMgr;
	}
}
