package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.List;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An implementation for <code>IControl</code> interface for List SWT controls
 * 
 * 
 */
public class ListControl extends ControlBase
{

	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public ListControl(ControlHandler controlHandler, String controdIDPraram, org.eclipse.swt.widgets.List guiElement)
	{
		// Only double-click and selection are listened for, and getState handles only these two
		// event types.
		super(controlHandler, controdIDPraram, guiElement);

		// Add Listeners
		m_guiElement.addListener(SWT.MouseDoubleClick, listener);
		m_guiElement.addListener(SWT.Selection, listener);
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
		boolean changed = super.setState(node);

		org.eclipse.swt.widgets.List itemUI = (org.eclipse.swt.widgets.List) m_guiElement;

		// ownUpdate stays true only while this method changes the widget, and is cleared again
		// even when the widget is already disposed.
		ownUpdate = true;
		if (!m_guiElement.isDisposed())
		{
			// CLEAR empties the list first, so the node's items replace the old ones instead of
			// being inserted among them.
			if (DOMHelper.hasAttr(node, "CLEAR"))
				itemUI.removeAll();

			// Every child is read as an item, so all children must be elements with numeric names;
			// a whitespace text node is named "#text" and fails to parse.
			Node itemNode = node.getFirstChild();

			while (itemNode != null)
			{
				// The index is the name after its first character, e.g. "r3" gives 3; a name
				// without digits there throws NumberFormatException.
				String nodeName = itemNode.getNodeName();

				// Item elements are named by a one-character prefix followed by the item index
				int index = new Integer((nodeName.substring(1))).intValue();

				if (itemNode.hasAttributes())
				{
					String itemText = DOMHelper.getStrAttr(itemNode, "TEXT", false);

					if (itemText != null)
					{
						// add inserts at index and shifts later items down; an index beyond the
						// current item count is rejected by SWT, so items must arrive in ascending
						// order.
						itemUI.add(itemText, index);

						// select does not clear earlier selections, so several SELECTED items stay
						// selected in a multi-selection list.
						if (DOMHelper.getBoolAttr(itemNode, "SELECTED", false))
							itemUI.select(index);
					}

				}

				itemNode = itemNode.getNextSibling();
			}

			((org.eclipse.swt.widgets.List) m_guiElement).update();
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
		org.eclipse.swt.widgets.List itemUI = (org.eclipse.swt.widgets.List) m_guiElement;

		if (event == null)
			return document;

		switch (event.type)
		{
		case SWT.MouseDoubleClick:
			document = super.getState(document, event);
			if (document != null)
			{
				Element controlElement = document.getElementById(getControlID());
				if (controlElement != null)
				{
					String[] itemText;

					itemText = itemUI.getSelection();
					controlElement.setAttribute("ACTION", "MOUSEDOUBLECLICK");
					// With nothing selected only ACTION is written.
					if (itemText.length > 0)
					{
						String text = itemText[0];

						// VALUE is the index of the first selected item, the same item whose text
						// goes into TEXT.
						int index = itemUI.getSelectionIndex();

						controlElement.setAttribute("VALUE", index + "");
						controlElement.setAttribute("TEXT", text);
					}
				}
			}
			break;
		case SWT.Selection:
			document = super.getState(document, event);
			if (document != null)
			{
				Element controlElement = document.getElementById(getControlID());
				if (controlElement != null)
				{
					// Each selected index becomes an empty child named "r" plus the index, e.g.
					// indices 0 and 4 give r0 and r4, the naming setState parses.
					int[] itemIndex = itemUI.getSelectionIndices();

					controlElement.setAttribute("ACTION", "SELECTED");
					if (itemIndex.length > 0)
					{
						for (int loop = 0; loop < itemIndex.length; loop++)
						{
							Element myElement = document.createElement("r" + itemIndex[loop]);
							controlElement.appendChild(myElement);
						}
					}
				}
			}
			break;
		}

		return document;
	}

}
