package com.intel.debugger.ui.preferences;

import com.intel.debugger.ui.windows.DOMHelper;
import com.intel.debugger.ui.windows.WindowManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.DefaultScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.ui.preferences.ScopedPreferenceStore;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Preference store over the configuration scope with the "default" qualifier that also reads and
 * writes arbitrary qualifier/node paths under the platform root. Changes to keys in
 * gmAlignedPreferenceIds are mirrored to GM as a PROPERTIES document sent through WindowManager.
 */
public class PreferenceManager extends ScopedPreferenceStore
{
	/*
	 * All preferences that have to be aligned with the GM interface belong
	 * to this list.
	 */
	private final List<String> gmAlignedPreferenceIds = Arrays.asList(
			"com.intel.debugger.ui.property.AsmWndBehavior",
			"com.intel.debugger.ui.property.RaiseDebuggerOnStopEvents",
			"com.intel.debugger.ui.property.DisasmStyle");
	
	//the most generic qualifier, please don't change this
	private static final String DefaultQualifier       = "default";
	private final String        ConfigScope            = "configuration";
	private final String        PropertiesId           = "PROPERTIES";
	private final String        PropertiesNode         = "PROP";
	private final String        PropertiesKey          = "Key";
	private final String        PropertiesValue        = "Value";
	

	/**
	 * True only while setProperties applies values that came from GM, so that setValue, setValues
	 * and firePropertyChangeEvent do not send those values back.
	 */
	private boolean _ownUpdate = false;
	private static PreferenceManager _instance;

	private IEclipsePreferences rootNode = null;
	
	private PreferenceManager()
	{
		// the parent constructor takes the qualifier
		super(new ConfigurationScope(), DefaultQualifier);
		
		rootNode = Platform.getPreferencesService().getRootNode();
	}
	

	/**
	 * Builds one document holding every GM-aligned key that has a configuration value, or else a
	 * default-scope value. Keys with neither are left out.
	 */
	public void sendInitialPreferences() 
	{
		boolean commitToGM = false;
		
		Document doc = getDomDocument();
		
		for(int i = 0; i < gmAlignedPreferenceIds.size(); i++)
		{
			String prefId = gmAlignedPreferenceIds.get(i);
			
			// look at first on local settings
			String prefValue = getString(prefId, null);
			
			// fall back on default value
			if(prefValue != null)
			{ 
				addPreferenceToDocument(doc, prefId, prefValue);
				commitToGM = true;	
			} else {
				
				DefaultScope defScope = new DefaultScope();
				// Reads the default scope, not the configuration scope, under the same "default"
				// qualifier.
				prefValue = defScope.getNode(DefaultQualifier).get(prefId, null);
				
				if(prefValue != null)
				{
					addPreferenceToDocument(doc, prefId, prefValue);	
					commitToGM = true;
				}
			}
		}
		
		// no false configuration is sent to GM
		if(commitToGM)
			onPropertiesChanged(doc);
	}
	
	
	/**
	 * return the singleton instance of the preferences manager
	 * @return
	 */
	public static PreferenceManager getInstance()
	{
		if(_instance == null)
		{
			_instance = new PreferenceManager();
		}

		return _instance;
	}
	
	/**
	 * store a string value in the specified setting 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the string value to write
	 */
	public void setValue(String node, String key, String value)
	{
		setValue(ConfigScope, node, key, value);
	}

	/**
	 * store a string value in the specified setting 
	 * @param qualifier the level of configuration 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the string value to write
	 */
	public void setValue(String qualifier, String node, String key, String value)
	{
		// Path is root/qualifier/node/key. The overloads without a qualifier pass "configuration".
		// GM forwarding matches on the key alone, whatever the node.
		rootNode.node(qualifier).node(node).put(key, value);
		
		if(!_ownUpdate && gmAlignedPreferenceIds.contains(key))
		{
			Document doc = getDomDocument();
			addPreferenceToDocument(doc, key, value);
			onPropertiesChanged(doc);				
		}
	}
	
	/**
	 * store a boolean value in the specified setting 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the boolean value to write
	 */
	public void setValue(String node, String key, boolean value)
	{
		setValue(ConfigScope, node, key, value);
	}

	/**
	 * store a boolean value in the specified setting 
	 * @param qualifier the level of configuration 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the boolean value to write
	 */
	public void setValue(String qualifier, String node, String key, boolean value)
	{
		rootNode.node(qualifier).node(node).putBoolean(key, value);
		
		if(!_ownUpdate && gmAlignedPreferenceIds.contains(key))
		{
			Document doc = getDomDocument();
			// Booleans reach GM as "true" or "false".
			addPreferenceToDocument(doc, key, new Boolean(value).toString());
			onPropertiesChanged(doc);				
		}
	}
	
	/**
	 * store a int value in the specified setting 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the integer value to write
	 */
	public void setValue(String node, String key, int value)
	{
		setValue(ConfigScope, node, key, value);
	}

	/**
	 * store a int value in the specified setting 
	 * @param qualifier the level of configuration 
	 * @param node the node specifying the settings area
	 * @param key the key specifying the value within the node
	 * @param value the integer value to write
	 */
	public void setValue(String qualifier, String node, String key, int value)
	{
		rootNode.node(qualifier).node(node).putInt(key, value);
		
		if(!_ownUpdate && gmAlignedPreferenceIds.contains(key))
		{
			Document doc = getDomDocument();
			addPreferenceToDocument(doc, key, new Integer(value).toString());
			onPropertiesChanged(doc);				
		}
		save();
	}
	

	/**
	 * set the preferences values in the default scope
	 * @param node the node name, which is handled as a preference node with the node given by the qualifier
	 * @param prefs a Preferences object to store
	 */
	public void setValues(String node, Preferences prefs)
	{
		// Resolves to configuration/default/node, the same path getValues(node) reads.
		setValues(DefaultQualifier, node, prefs);
	}

	/**
	 * set the preferences values in the specified scope
	 * @param qualifier the node name, indicating the configuration scope
	 * @param node the node name, which is handled as a preference node with the node given by the qualifier
	 * @param prefs a Preferences object to store
	 */
	public void setValues(String qualifier, String node, Preferences prefs)
	{
		// make sure the node exists
		rootNode.node(ConfigScope).node(qualifier).node(node);
		
		String[] keys = null;
		
		//only send initial values to GM, if we do not receive it from them
		if(!_ownUpdate)
		{
			try {
				// keys() can throw BackingStoreException. Then nothing is sent, but save() below
				// still runs.
				keys = prefs.keys();
				
				if(keys.length > 0)
				{
					// all keys under the specified node need to be put into the 
					//same DOM document
					Document doc = getDomDocument();
					
					boolean commitToGM = false;
					
					for(int i =0; i < keys.length; i++)
					{
						String prefId = keys[i];
						
						// Keys outside the GM list are not forwarded. An empty prefs node sends
						// nothing.
						if(gmAlignedPreferenceIds.contains(prefId))
						{
							String value = prefs.get(prefId, null);

							if(value != null)
							{
								addPreferenceToDocument(doc, prefId, value);
								commitToGM = true;		
							}
						}
					}
					
					//no false configuration is sent to GM
					if(commitToGM)
						onPropertiesChanged(doc);
				}
			} catch (BackingStoreException e) {
			}			
		}
		
		save();
	}
	

	/**
	 * return the preferences stored in the specified node
	 * @param node an internal preference node
	 * @return the Preferences object pointing to the node 
	 */
	public Preferences getValues(String node)
	{
		return getValues(DefaultQualifier, node);
	}

	/**
	 * return the preferences stored in the specified node
	 * @param node an internal preference node
	 * @return the Preferences object pointing to the node 
	 */
	public Preferences getValues(String qualifier, String node)
	{
		// Path is root/configuration/qualifier/node. The scalar getters put the qualifier directly
		// under root instead.
		return rootNode.node(ConfigScope).node(qualifier).node(node);
	}
	

	/**
	 * return the String value in the specified setting, or the given default value
	 * @param key the key indicating the setting
	 * @param def the default value to return if no setting is specified
	 */
	public String getString(String key, String def)
	{
		// Example: getString("K", d) reads root/configuration/default, key "K". This is the node
		// this store writes through its inherited setters.
		return getString(DefaultQualifier, key, def);
	}
	
	/**
	 * return the String value in the specified node and setting, or the given default value
	 * @param node the node indicating the settings area to look for
	 * @param key the key indicating the setting
	 * @param def the default value to return if no setting is specified
	 */
	public String getString(String node, String key, String def)
	{
		return getString(ConfigScope, node, key, def);
	}

	/**
	 * return the String value in the specified node and setting, or the given default value
	 * @param qualifier the level of configuration
	 * @param node the node indicating the settings area to look for
	 * @param key the key indicating the setting
	 * @param def the default value to return if no setting is specified
	 */
	public String getString(String qualifier, String node, String key, String def)
	{
		return rootNode.node(qualifier).node(node).get(key, def);
	}
	


	

	/**
	 * Same delegation chain as getString: the key alone maps to configuration/default, and node
	 * plus key maps to configuration/node.
	 */
	public boolean getBoolean(String key, boolean def)
	{
		return getBoolean(DefaultQualifier, key, def);
	}

	public boolean getBoolean(String node, String key, boolean def)
	{
		return getBoolean(ConfigScope, node, key, def);
	}

	public boolean getBoolean(String qualifier, String node, String key, boolean def)
	{
		return rootNode.node(qualifier).node(node).getBoolean(key, def);
	}
	

	public int getInt(String key, int def)
	{
		return getInt(DefaultQualifier, key, def);
	}
	
	public int getInt(String node, String key, int def)
	{
		return getInt(ConfigScope, node, key, def);
	}
	
	public int getInt(String qualifier, String node, String key, int def)
	{
		return rootNode.node(qualifier).node(node).getInt(key, def);
	}

	public double getDouble(String key, double def)
	{
		return getDouble(DefaultQualifier, key, def);
	}
	
	public double getDouble(String node, String key, double def)
	{
		return getDouble(ConfigScope, node, key, def);
	}

	
	public double getDouble(String qualifier, String node, String key, double def)
	{
		return rootNode.node(qualifier).node(node).getDouble(key, def);
	}
	
	public long getLong(String key, long def)
	{
		return getLong(DefaultQualifier, key, def);
	}	

	
	public long getLong(String node, String key, long def)
	{
		return getLong(ConfigScope, node, key, def);
	}

	
	public long getLong(String qualifier, String node, String key, long def)
	{
		return rootNode.node(qualifier).node(node).getLong(key, def);
	}
	
	public float getFloat(String key, float def)
	{
		return getFloat(DefaultQualifier, key, def);
	}
	
	
	public float getFloat(String node, String key, float def)
	{
		return getFloat(ConfigScope, node, key, def);
	}
	
	public float getFloat(String qualifier, String node, String key, float def)
	{
		return rootNode.node(qualifier).node(node).getFloat(key, def);
	}
	

	
	public boolean setProperties(Node props) 
	{	
		// Anything other than a PROPERTIES element is rejected and nothing is stored.
		if (!props.getNodeName().equals(PropertiesId))
		{
			return false;
		}
		
		
		
		// Raised before the loop because each inherited setValue fires firePropertyChangeEvent,
		// which would otherwise echo every received value to GM.
		_ownUpdate = true;
		
		Node curr = props.getFirstChild();
		// Children not named PROP, such as whitespace text nodes, are skipped.
		while (curr != null) 
		{
			if (curr.getNodeName().equals(PropertiesNode))
			{
				// Two-argument setValue is the inherited store setter, so the value lands in
				// configuration/default, the same node the two-argument getters read.
				setValue(DOMHelper.getStrAttr(curr, PropertiesKey, true),
						 DOMHelper.getStrAttr(curr, PropertiesValue, true));
			}
			
			curr = curr.getNextSibling();
		}
		
		save();
		
		_ownUpdate = false;
		
		return true;
	}

	
	/*
	 * write back the new settings to the permanent preferences file 
	 */
	@Override
	public void save()
	{
		// An IOException is printed and swallowed, so callers cannot tell whether the write
		// reached disk.
		try {
			super.save();
			// also the configuration/<node> settings that setValue(node, key, ...) writes
			rootNode.node(ConfigScope).flush();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}

	/*
	 * send the changes back to GM
	 */
	private void onPropertiesChanged(Document doc) 
	{
		WindowManager.getInstance().onPropertiesChanged(doc);
	}

	
	/**
	 * Returns a new document whose root is an empty PROPERTIES element, or null if no parser can
	 * be configured.
	 */
	private Document getDomDocument()
	{
		Document doc;
		try {

			// create document 
			DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder;

			docBuilder = docBuilderFactory.newDocumentBuilder();
			doc = docBuilder.newDocument();

			if (doc != null) {
				Element docEl = doc.createElement(PropertiesId);
				doc.appendChild(docEl);
			}		
		} catch (ParserConfigurationException e) {
			doc = null;
		} catch (FactoryConfigurationError e) {
			doc = null;
		}
		
		return doc;
	}
	
	
	/* write the passed key/value as settings to the specified DOM document
	 *
	 *<PROPERTIES>
		<PROP Key="..." Value="..."/>
	</PROPERTIES>
	 */
	private void addPreferenceToDocument(Document doc, String key, String value)
	{			
		// Relies on the PROPERTIES root created by getDomDocument. Each call appends one more PROP
		// element.
		Element docEl = doc.getDocumentElement();

		Element propEl = doc.createElement(PropertiesNode);
		docEl.appendChild(propEl);

		Attr typeAttr = doc.createAttribute(PropertiesKey);
		typeAttr.setValue(key);
		propEl.setAttributeNode(typeAttr);

		typeAttr = doc.createAttribute(PropertiesValue);
		typeAttr.setValue(value);
		propEl.setAttributeNode(typeAttr);
	}


	/**
	 * Catches changes made through the inherited store setters, for example from preference pages,
	 * and forwards GM-aligned ones.
	 */
	@Override
	public void firePropertyChangeEvent(String name, Object oldValue,
			Object newValue)
	{
		// GM has to be informed on changes to the general settings
		if(!_ownUpdate && gmAlignedPreferenceIds.contains(name))
		{			
			Document doc = getDomDocument();

			addPreferenceToDocument(doc, name, newValue.toString());
			
			onPropertiesChanged(doc);
		}
		
		// Store listeners are notified after the document has been handed to WindowManager.
		super.firePropertyChangeEvent(name, oldValue, newValue);
	}
}
