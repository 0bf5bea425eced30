/*
 * Keeps one shared image registry, created on first request, that also loads the common images at
 * that moment. Callers register images by name from a plugin-relative path and later look up the
 * image or its descriptor by that name.
 */
package com.intel.debugger.ui;

import com.intel.debugger.ui.windows.WindowResourceInitializer;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/*
 * GUIImageRegistry extends org.eclipse.jface.resource.ImageRegistry as a singleton.
 */
public class GUIImageRegistry extends ImageRegistry {
	
	private static GUIImageRegistry _imageReg = null;
	
	private GUIImageRegistry() {
	}
	public static GUIImageRegistry getInstance() {
		if(_imageReg == null) {
			_imageReg = new GUIImageRegistry();
			// The field is assigned before the common images are registered, so any getInstance
			// call made during registration gets this same instance.
			WindowResourceInitializer.registerCommonImages();
		}
		return _imageReg;
	}
	/**
	 * Builds a separate registry bound to the given display; it is not stored as the shared
	 * instance.
	 */
	public GUIImageRegistry(Display display) {
		super(display);
	}

    public Image getRegisteredImage(String resName) {
	return _imageReg.get(resName);
    }

    public void registerImageFile(String resName, String path, String debugPluginName) {
	// A name can be registered only once; a second registration throws an Error naming the path
	// and the resource.
	if( this.getDescriptor(resName) != null ) {
	    throw new Error(String.format(com.intel.debugger.ui.windows.Messages.Errors_19, path, resName));
	}

	// Only the descriptor is stored here; ImageRegistry creates the Image from it when the name is
	// first fetched.
	this.put(
		resName,
		AbstractUIPlugin.imageDescriptorFromPlugin(debugPluginName, path)
		);
    }
    
    public ImageDescriptor getRegisteredImageDescr(String resName ) {
    	return _imageReg.getDescriptor(resName);
    }

}
