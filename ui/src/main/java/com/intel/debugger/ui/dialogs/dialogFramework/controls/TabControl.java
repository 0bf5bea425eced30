package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation for <code>IControl</code> interface for TabControl SWT controls
 * 
 * 
 */
public class TabControl extends ControlBase
{

	/**
	 * Set once the tab folder has been activated; selections are only reported after that
	 */
	private boolean isVisible = false;

	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public TabControl(ControlHandler controlHandler, String controdIDPraram, TabFolder guiElement)
	{

		super(controlHandler, controdIDPraram, guiElement);

		// Add Listeners
		m_guiElement.addListener(SWT.Selection, listener);
		m_guiElement.addListener(SWT.Activate, listener);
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
		TabFolder tabUI = (TabFolder) m_guiElement;
		// The base state is applied before ACTIVE and HIDE.
		boolean changed = super.setState(node);

		// Sanity checking.
		ownUpdate = true;
		if (!m_guiElement.isDisposed())
		{
			// Check for an 'ACTIVE' attribute
			if (DOMHelper.hasAttr(node, "ACTIVE"))
			{
				int itemValue = DOMHelper.getIntAttr(node, "ACTIVE", false);

				// An out-of-range ACTIVE value is ignored and does not mark the state changed.
				if (itemValue < tabUI.getItemCount() && itemValue >= 0)
				{
					tabUI.setSelection(itemValue);
					changed = true;
				}
			}

			NodeList childList = node.getChildNodes();
			// Dispose the tab items named by 'HIDE' child elements
			if (childList != null)
			{
				// The items are captured once, so HIDE values refer to the original positions even
				// after earlier disposals. E.g. with tabs A, B, C and D, HIDE 1 and HIDE 2 dispose
				// B and C.
				TabItem[] itemList = tabUI.getItems();

				for (int index = 0; index < childList.getLength(); index++)
				{
					Node childNode = childList.item(index);

					if (childNode.getNodeName().equals("HIDE") && childNode.hasAttributes())
					{
						int tabItemToHide = DOMHelper.getIntAttr(childNode, "VALUE", false);

						if (tabItemToHide >= 0 && tabItemToHide < itemList.length)
							itemList[tabItemToHide].dispose();
					}
				}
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
	 * This routine will use the passed <code>Document</code> and create a xml
	 * snipet, returning the updated stated.
	 * 
	 * @param document
	 *            the <code>Document</code> used to create the requested xml
	 *            snipet.
	 * @param event
	 *            a custom <code>SWT event</code> triggered by the <code>Shell</code>
	 *            , so we'll know what kind of xml snipet to create.
	 */
	@Override
	public Document getState(Document document, Event event)
	{
		TabFolder tabUI = (TabFolder) m_guiElement;

		if (event == null)
			return document;

		// The first 'Activate' event is reported as a selection
		switch (event.type)
		{
		// The first Activate is rewritten into a Selection and deliberately falls through to the
		// next case; later Activate events leave the document unchanged. The rewritten type is
		// also visible to super.getState and to the caller.
		case SWT.Activate:
			if (!isVisible)
			{
				isVisible = true;
				event.type = SWT.Selection;
			}
			else
				return document;
		case SWT.Selection:
			// Selections before the first Activate are not reported.
			if (isVisible)
			{
				document = super.getState(document, event);
				if (document != null)
				{
					Element controlElement = document.getElementById(getControlID());
					if (controlElement != null)
					{
						controlElement.setAttribute("ACTION", "SELECTED");
						controlElement.setAttribute("ACTIVE", tabUI.getSelectionIndex() + "");
					}
				}
			}
			break;
		}

		return document;
	}

	/**
	 * Implements interface's
	 * {@link IControl#hasFocus()}
	 * method
	 * 
	 * @return returns "true" if a tab of this Tab control is selected.
	 *         Otherwise returns "false".
	 */
	@Override
	public boolean hasFocus()
	{
		// True whenever any tab is selected, whatever holds keyboard focus.
		if (((TabFolder) m_guiElement).getSelectionIndex() != -1)
			return true;

		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see IControl#getContextSensitiveHelp()
	 */
	@Override
	public String getContextSensitiveHelp()
	{
		if (m_contextSensitiveHelp.size() > 0)
		{
			// Help is chosen by the selected tab's position; no selection, or a position past the
			// help list, gives null.
			int itemIndex = ((TabFolder) m_guiElement).getSelectionIndex();

			if (itemIndex == -1 || itemIndex >= m_contextSensitiveHelp.size())
				return null;
			else
				return m_contextSensitiveHelp.get(itemIndex);
		}
		else
			return null;
	}

}
