package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An implementation for <code>IControl</code> interface for Text SWT controls
 * 
 * 
 */
public class TextControl extends ControlBase
{

	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public TextControl(ControlHandler controlHandler, String controdIDPraram, org.eclipse.swt.widgets.Text guiElement)
	{
		super(controlHandler, controdIDPraram, guiElement);

		// Add listeners
		m_guiElement.addListener(SWT.FocusOut, listener);
		m_guiElement.addListener(SWT.Modify, listener);
		m_guiElement.addListener(SWT.Traverse, listener);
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
		org.eclipse.swt.widgets.Text textUI = (org.eclipse.swt.widgets.Text) m_guiElement;

		// ownUpdate is raised around setText, which itself fires a Modify event.
		ownUpdate = true;
		// Sanity checking.
		if (!m_guiElement.isDisposed())
		{
			// Check for a 'TEXT' attribute
			if (DOMHelper.hasAttr(node, "TEXT"))
			{
				String text = DOMHelper.getStrAttr(node, "TEXT", false);

				if (!textUI.getText().equals(text))
				{
					textUI.setText(text);

					changed = true;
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
		String text;
		String validText;
		org.eclipse.swt.widgets.Text textUI = (org.eclipse.swt.widgets.Text) m_guiElement;

		if (event == null)
			return document;

		switch (event.type)
		{
		case SWT.Modify:
			document = super.getState(document, event);
			if (document != null)
			{
				Element controlElement = document.getElementById(getControlID());

				if (controlElement != null)
				{
					controlElement.setAttribute("ACTION", "CHANGED");

					text = textUI.getText();

					// Characters that cannot appear in XML are dropped before the text goes into
					// the TEXT attribute.
					validText = removeNonValidXMLChars(text);

					// The widget is rewritten only when cleaning shortened the text, so the user
					// sees what was reported. This setText raises a further Modify event for this
					// control.
					if (validText.length() != text.length())
						textUI.setText(validText);

					controlElement.setAttribute("TEXT", validText);
				}
			}
			break;
		case SWT.Traverse:
			document = super.getState(document, event);
			if (document != null)
			{
				Element controlElement = document.getElementById(getControlID());
				if (controlElement != null)
				{
					controlElement.setAttribute("ACTION", "TRAVERSAL");
					// VALUE is the SWT traversal detail constant, e.g. SWT.TRAVERSE_RETURN,
					// written as its integer value.
					controlElement.setAttribute("VALUE", event.detail + "");
				}
			}
			break;
		}

		return document;
	}
}
