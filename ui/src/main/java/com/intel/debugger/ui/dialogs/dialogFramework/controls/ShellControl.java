package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.dialogs.dialogFramework.IControl;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation for <code>IControl</code> interface for Shell SWT controls
 * 
 * 
 */
public class ShellControl extends ControlBase
{

	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public ShellControl(ControlHandler controlHandler, String controdIDPraram, Shell guiElement)
	{
		// Only Close is listened for.
		super(controlHandler, controdIDPraram, guiElement);

		// Add the listeners to the shell.
		m_guiElement.addListener(SWT.Close, listener);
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
		Shell shellUI = (Shell) m_guiElement;
		// The base setState is not called, so changed reflects only the TEXT attribute.
		boolean changed = false;

		ownUpdate = true;
		if (!m_guiElement.isDisposed())
		{
			if (DOMHelper.hasAttr(node, "TEXT"))
			{
				String text = DOMHelper.getStrAttr(node, "TEXT", false);

				if (!shellUI.getText().equals(text))
				{
					shellUI.setText(text);

					changed = true;
				}
			}

			if (node.hasChildNodes())
			{
				NodeList helpTextList = node.getChildNodes();
				// Each help text goes to its position among the HELPTEXT elements only, so
				// text nodes between HELPTEXT elements do not shift the positions.
				int helpIndex = 0;
				for (int index = 0; index < helpTextList.getLength(); index++)
				{
					Node helpTextNode = helpTextList.item(index);
					if (helpTextNode.getNodeName().equals("HELPTEXT"))
					{
						// Check for
						// required
						// attributes
						if (DOMHelper.hasAttr(helpTextNode, "TEXT"))
						{
							String contextSensitiveHelpText = DOMHelper.getStrAttr(helpTextNode, "TEXT", false);
							if (contextSensitiveHelpText != null)
								m_contextSensitiveHelp.add(helpIndex++, contextSensitiveHelpText);
						}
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
		Event syntheticEvent;
		IControl parentShellControl;

		if (event == null)
			return document;

		switch (event.type)
		{
		// A Close on a live shell with a Cancel or OK button is vetoed and replayed as a Selection
		// on that button. The break leaves the switch without writing CLOSED. The check on
		// event.widget keeps a close raised from that button itself from being routed back to it.
		case SWT.Close:
			document = super.getState(document, event);
			if (document != null)
			{
				Element controlElement = document.getElementById(getControlID());

				if (!((Shell) m_guiElement).isDisposed())
				{
					// Route the close through the Cancel button, or the OK button if there is none
					parentShellControl = m_controlHandler.getControl("CancelButton");
					if (parentShellControl == null)
						parentShellControl = m_controlHandler.getControl("OkButton");

					if (parentShellControl != null)
					{
						Button parentShellButton = (Button) parentShellControl.getGUIElement();
						if (event.widget != parentShellButton && !parentShellButton.isDisposed())
						{
							event.doit = false;

							// Create artificial event to activate the PushButton
							syntheticEvent = new Event();
							syntheticEvent.type = SWT.Selection;
							syntheticEvent.widget = parentShellButton;
							syntheticEvent.display = parentShellButton.getDisplay();
							parentShellButton.notifyListeners(SWT.Selection, syntheticEvent);
							break;
						}
					}
				}

				// CLOSED is written only when the close was not rerouted: no button, a disposed
				// button, or an already disposed shell.
				if (event.doit == true)
					controlElement.setAttribute("ACTION", "CLOSED");
			}
			break;
		}

		return document;
	}

}
