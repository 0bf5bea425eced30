package com.intel.debugger.ui.editors;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * The input of an editor that shows no file: it does not exist and is never persisted.
 */
public class DummyEditorInput implements IEditorInput
{
	public boolean exists()
	{
		return false;
	}

	public ImageDescriptor getImageDescriptor()
	{
		return null;
	}

	public String getName()
	{
		return ""; //$NON-NLS-1$
	}

	public IPersistableElement getPersistable()
	{
		return null;
	}

	public String getToolTipText()
	{
		return ""; //$NON-NLS-1$
	}

	public <T> T getAdapter(Class<T> adapter)
	{
		return null;
	}
}
