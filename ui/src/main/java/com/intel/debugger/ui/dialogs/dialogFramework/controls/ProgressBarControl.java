package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ProgressBar;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * An implementation for <code>IControl</code> interface for ProgressBar SWT controls
 * 
 * 
 */
public class ProgressBarControl extends ControlBase
{
	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public ProgressBarControl(ControlHandler controlHandler, String controdIDPraram, ProgressBar guiElement)
	{
		super(controlHandler, controdIDPraram, guiElement);
	}

	/**
	 * Implements interface's
	 * {@link IControl#setState(org.w3c.dom.Node)}
	 * method
	 * 
	 * @param node
	 *            An <code>Node</code> representing a <SetControl> element.
	 */
	@Override
	public boolean setState(Node node)
	{
		// changed is set whenever an attribute is present, even if it equals the current value.
		boolean changed = super.setState(node);

		ProgressBar progressBar = (ProgressBar) m_guiElement;

		ownUpdate = true;
		if (!m_guiElement.isDisposed())
		{
			// Order matters because SWT ignores a minimum that is not below the current maximum
			// and a maximum that is not above the current minimum. E.g. range 0..100 with MINIMUM
			// 200 and MAXIMUM 300: the minimum is ignored at first, the maximum becomes 300, and the
			// minimum is then applied again, so the range ends up 200..300.
			if (DOMHelper.hasAttr(node, "MINIMUM"))
			{
				progressBar.setMinimum(DOMHelper.getIntAttr(node, "MINIMUM", false));
				changed = true;
			}

			if (DOMHelper.hasAttr(node, "MAXIMUM"))
			{
				progressBar.setMaximum(DOMHelper.getIntAttr(node, "MAXIMUM", false));
				if (DOMHelper.hasAttr(node, "MINIMUM"))
				{
					progressBar.setMinimum(DOMHelper.getIntAttr(node, "MINIMUM", false));
				}
				changed = true;
			}

			if (DOMHelper.hasAttr(node, "CURRENT"))
			{
				// SWT clamps CURRENT into the range already set.
				progressBar.setSelection(DOMHelper.getIntAttr(node, "CURRENT", false));
				changed = true;
			}
		}
		ownUpdate = false;

		return changed;
	}

	/**
	 * Implements the interface's
	 * {@link IControl#getState(Document, org.eclipse.swt.widgets.Event)}
	 * method.
	 * 
	 * @param document
	 *            the <code>Document</code> used to create the requested xml
	 *            snipet.
	 * @param event
	 *            a custom <code>SWT event</code> triggered by the <code>Shell</code>, so we'll know what kind of xml snipet to create.
	 */
	@Override
	public Document getState(Document document, Event event)
	{
		//
		// No 'get state' for the Progress Bar
		//
		return document;
	}

}
