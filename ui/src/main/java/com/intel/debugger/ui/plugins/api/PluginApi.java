package com.intel.debugger.ui.plugins.api;

import com.intel.debugger.ui.GUIImageRegistry;

import org.eclipse.swt.graphics.Image;

/**
 * An interface between a plugin developer and the Graphic Debugger
 * functionality.
 */
public class PluginApi {

	// static variables
	private static PluginApi _singletonInstance = null;
	
	/**
	 * Static/Global method which allows to get an object of PluginApi.
	 * @return object of type PluginApi.
	 */
	public static final PluginApi getInstance()
	{
		// Created on first call; every later call returns the same instance.
		if (_singletonInstance == null)
			_singletonInstance = new PluginApi();
		
		return _singletonInstance;			
	}
	
	/**
	 * Used by a plug-in developer to extract an image registered by <br>
	 * another plug-in in Graphic Debugger environment. 
	 * @param imageName A unique identifier of the image.
	 * @return Object of type Image
	 */
	public final Image getRegisteredImage(String imageName)
	{
		// Only forwards to the GUIImageRegistry singleton, so plugins see the same images the
		// debugger registers.
		return GUIImageRegistry.getInstance().getRegisteredImage(imageName);
	}
}
