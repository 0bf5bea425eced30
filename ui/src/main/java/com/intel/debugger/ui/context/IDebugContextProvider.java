package com.intel.debugger.ui.context;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IWorkbenchWindow;

/**
 * Interface for debug context providers. 
 */
public interface IDebugContextProvider 
{
	/**
	 * Initializes the provider with the context manager that loaded it.
	 * @param contextMgr
	 * @return
	 */
	boolean init(ContextManager contextMgr);
	
	
	/**
	 * Releases the provider.
	 * @return
	 */
	boolean uninit();

	/**
	 * Returns the current debug context of the given window.
	 * @return
	 */
	DebugContext getCurrent(IWorkbenchWindow window);
	
	/**
	 * Type and validity are fixed when the context is built. Attributes start empty and are added
	 * afterwards.
	 */
	class DebugContext
	{
		private final String _type;
		private final boolean _valid;
		private Map<String, String> _attributes;

		public DebugContext(String type, boolean valid) {
			_type = type;
			_valid = valid;
			_attributes = new HashMap<String, String>();
		}
		
		public String getType() {
			return _type;
		}
		
		public boolean isValid() {
			return _valid;
		}
			
		/**
		 * Returns the live map, so changes made through it alter this context.
		 */
		public Map<String, String> getAttributes() {
			return _attributes;
		}
		
		public void addAttribute(String name, String value) {
			_attributes.put(name, value);
		}
		
		public String getAttribute(String name) {
			// Returns null both for an absent name and for a name mapped to null.
			return _attributes.containsKey(name) ? _attributes.get(name) : null;
		}
	}
}
