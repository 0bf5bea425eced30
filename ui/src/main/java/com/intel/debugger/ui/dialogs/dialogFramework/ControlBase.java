package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;
import com.intel.debugger.ui.windows.DOMHelper;

import java.util.Enumeration;
import java.util.LinkedList;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.xerces.util.XMLChar;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ControlBase implements IControl {

	private String m_controlID = null;
	
	/**
	 * ownUpdate is used to prevent loops where transparent control
	 * updates by the listener would reset values for the controls
	 * again in the setState-method called by the ControlHandler
	 */
	protected boolean ownUpdate = false;

	
	/**
	 * All controls may generate listeners to the gui element. The idea is,
	 * that all controls are accessed internally. All controls follow
	 * the specification of a state. The state may be set from the ControlHandler
	 * by calling setState(). The state of a control can be retrieved with
	 * getState(). It returns a Document that could be send over a channel.
	 */
	protected Listener listener = new Listener(){
		public void handleEvent(Event event){

			///when the element is updated keep the other elements untouched:
			if (ownUpdate)
				return;
			
			// Set before building the state so that changes caused while building it are not
			// reported a second time.
			ownUpdate = true;

			if(event.type == SWT.Selection && m_group != null)
			{
				m_group.setActiveControl(m_controlID);
			}
			
			Document doc = getState(null, event);

			Element elem = null;
			
			switch(event.type){
			case SWT.FocusIn:
				if (doc == null)
				{
					// Fallback when no document was produced. With no handler, the temporary
					// ControlBase registers no listeners and only builds the basic state for this
					// id.
					ControlBase ctrl = new ControlBase(null, getControlID(), getGUIElement());
					doc = ctrl.getState(null, event);
					//We are done with it, so we can get rid of it right away
					try { ctrl.finalize(); } catch (Throwable e) {} 
				}
				if (doc != null)
				{
					// This lookup succeeds only because getState marks the ID attribute as an id
					// attribute.
					elem = doc.getElementById(getControlID());
					if (elem != null)
					{
						elem.setAttribute(Constants.Control.ACTION,Constants.Actions.FOCUS_IN);
					}
				}
				break;
			case SWT.FocusOut:
				if (doc == null)
				{
					ControlBase ctrl = new ControlBase(null, getControlID(), getGUIElement());
					doc = ctrl.getState(null, event);
					//We are done with it, so we can get rid of it right away
					try { ctrl.finalize(); } catch (Throwable e) {}
				}
				if(doc != null)
				{
					elem = doc.getElementById(getControlID());
					if (elem != null)
					{
						elem.setAttribute(Constants.Control.ACTION,Constants.Actions.FOCUS_OUT);
					}
				}
				break;
			}
			// Cleared before sending, so events raised while the handler reacts are forwarded
			// again.
			ownUpdate = false;

			// send message to handler
			if(doc != null && !m_guiElement.isDisposed())
				m_controlHandler.sendAction(doc);
		}
	};

	/**
	 * The Controlhandler of that dialog. This is completely optional and is
	 * not used by all controls.
	 */
	protected ControlHandler m_controlHandler;

	/**
	 * The guiElement associated with the control. This is a basic SWT element.
	 * It may be used to either derive the gui via a XML_Parser or the gui may
	 * be defined internally. The control creates all necessary listeners.
	 */
	protected Control m_guiElement;

	/**
	 * Each control may be associated with a context sensitive Help that may be
	 * descripted by an XML node. This LinkedList provides the text nodes of all
	 * elements in the given list.
	 */
	protected LinkedList<String> m_contextSensitiveHelp;
	
	/**
	 * Traversal keys processed by this control
	 */
	protected Vector<Integer> _registeredTraversalKeys;

	/**
	 * All controls may be associated with a group. In case of group controls
	 * the group is for instance the radio label.
	 */
	private GroupControl m_group;

	/**
	 * Every control must provide a valid Control as gui element otherwise a
	 * NullPointerException will be raised!
	 * 
	 * @param cntrlHandler
	 * @param controlID
	 * @param cntrl
	 */
	public ControlBase(ControlHandler cntrlHandler, String controlID,
			Control cntrl) {
		m_guiElement = cntrl;
		m_controlHandler = cntrlHandler;
		m_controlID = controlID;
		// cntrl must not be null, because setData dereferences it before the check below. The
		// control id is stored on the widget under PACKAGE_ID.
		m_guiElement.setData(Constants.PACKAGE_ID, controlID);
		m_group = null;

		m_contextSensitiveHelp = new LinkedList<String>();

		_registeredTraversalKeys = new Vector<Integer>();
		
		// Focus listeners are added only when a handler exists to receive the action.
		if (m_guiElement != null && m_controlHandler != null) {
			m_guiElement.addListener(SWT.FocusIn,listener);
			m_guiElement.addListener(SWT.FocusOut,listener);
		}
	}

	// defined by the interface IControl

	public String getControlID() {
		return m_controlID;
	}

	public boolean setState(Node state) {
		// Suppresses the listener while this method changes the widget.
		ownUpdate = true;
		boolean changed = false;
		if (m_guiElement.isDisposed())
		{
			return false;
		}
		
		if ((DOMHelper.hasAttr(state,Constants.Control.DISPOSE)) &&
				DOMHelper.getBoolAttr(state, Constants.Control.DISPOSE, false))
		{
			m_guiElement.dispose();
			return true;
		}
		
		if ((DOMHelper.hasAttr(state, Constants.Control.VISIBLE))) {
			boolean visible = DOMHelper.getBoolAttr(state,
					Constants.Control.VISIBLE, false);
			// XOR acts only when current and requested values differ, so changed reports a real
			// change. For example, a widget already visible with VISIBLE=true leaves changed
			// false.
			if ((m_guiElement.getVisible() ^ visible)) {
				m_guiElement.setVisible(visible);
				changed = true;
			}
		}

		if ((DOMHelper.hasAttr(state, Constants.Control.ENABLED))) {
			boolean enabled = DOMHelper.getBoolAttr(state,
					Constants.Control.ENABLED, false);
			if ((m_guiElement.getEnabled() ^ enabled)) {
				m_guiElement.setEnabled(enabled);
				changed = true;
			}
		}
		
		if ((DOMHelper.hasAttr(state, Constants.Control.TRAVERSAL))) {
			String strTrav = DOMHelper.getStrAttr(state, Constants.Control.TRAVERSAL,
					false);
			// For example, "2,4" replaces the previous keys with [2, 4], and an empty string
			// clears them. A token that is not an integer throws NumberFormatException.
			StringTokenizer st = new StringTokenizer(strTrav,",");
			_registeredTraversalKeys.clear();
			while(st.hasMoreElements())
			{
				int in=new Integer(st.nextElement().toString()).intValue();
				_registeredTraversalKeys.add(in);
			}
		}
		
		if ((DOMHelper.hasAttr(state, Constants.Control.HASFOCUS))) {
			if(DOMHelper.getBoolAttr(state, Constants.Control.HASFOCUS, false))
			{
				m_guiElement.setFocus();
				changed = true;
			}
			else
			{
				//remove focus from gui element
				Shell parentShell = (Shell) m_controlHandler.getControl("SHELL").getGUIElement();
				if(!parentShell.isDisposed())
				parentShell.setFocus();
			}
		}
		
		//set text / help
		if (state.hasChildNodes()) {
			NodeList children = state.getChildNodes();
			int helpIndex = 0;
			
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				// Help texts accumulate across calls, and getContextSensitiveHelp returns only the
				// first one.
				if (child.getNodeName().equals(Constants.Control.CNTXTSENSEHELP) && DOMHelper.hasAttr(child, Constants.Control.TEXT)) {
					String textHelp = DOMHelper.getStrAttr(child,Constants.Control.TEXT, false);
						
					if(textHelp !=null)
						m_contextSensitiveHelp.add(helpIndex++, textHelp);
				}
			}
		}
		
		ownUpdate = false;
		return changed;
	}

	public Document getState(Document state, Event e){

		// A Traverse event produces state only for a registered key, and doit=false then stops SWT
		// from moving focus. For any other key the given state is returned unchanged, possibly
		// null.
		if (e.type == SWT.Traverse)
		{
			boolean catched = false;
			if (!_registeredTraversalKeys.isEmpty())
			{
				int detail = e.detail;
				Enumeration enu = _registeredTraversalKeys.elements();
				while(enu.hasMoreElements())
					if (((Integer)enu.nextElement()).intValue() == detail)
					{
						e.doit = false;
						catched = true;
						break;
					}
			}
			if (!catched)
				return state;
		}
		
		// Builds a new document with a DIALOG root, or returns null when no parser can be
		// configured.
		if(state == null){
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory
						.newInstance();
				DocumentBuilder b = factory.newDocumentBuilder();
				state = b.newDocument();
				if (state != null)
				{
					state.appendChild(state.createElement(Constants.Control.DIALOG));		
				}
			} catch (ParserConfigurationException e1) {
				// TODO Maybe having a common console to show such errors would be good.
				return null;
			} catch (FactoryConfigurationError e2) {
				// TODO handle error
				return null;
			}
		}

		/*
		 * get dialog element from the document.
		 */
		Element dialogElement = null;
		
		if (state != null) {
			dialogElement = state.getDocumentElement();

			// With a group, the group's element is added first and this control's element is
			// nested under it.
			if (m_group != null) {
				state = m_group.getState(state,e);
				dialogElement = state.getElementById(m_group.getControlID());
			}
			
			Element event = state.createElement(Constants.Control.CONTROL_NAME);
			dialogElement.appendChild(event);
					
			Attr atr = null;
			atr = state.createAttribute(Constants.Control.CONTROL_ID);
			atr.setValue(m_controlID);
			event.setAttributeNode(atr);
			
			//to get the id in the opposite direction ... not sure if needed!
			event.setIdAttributeNode(atr,true);	
		}
		
		return state;

	}

	public boolean hasFocus() {
		return m_guiElement.isFocusControl();
	}

	public String getContextSensitiveHelp() {
		if (m_contextSensitiveHelp.size() > 0){
			return m_contextSensitiveHelp.getFirst();
		}else{
		return null;
		}
	}

	public boolean setGroup(GroupControl group) {
		m_group = group;
		return true;
	}

	public GroupControl getGroup() {
		return m_group;
	}

	public void setVisible(boolean visible) {
		// The guard keeps events caused by this change from being reported as user actions.
		ownUpdate = true;
		m_guiElement.setVisible(visible);
		ownUpdate = false;
	}

	public void setEnabled(boolean enable) {
		ownUpdate = true;
		m_guiElement.setEnabled(enable);
		ownUpdate = false;
	}

	public void setActive(boolean active) {
		/* ControlBase cannot set active */
	}

	public Control getGUIElement() {
		return m_guiElement;
	}

	public String removeNonValidXMLChars(String str) {
		String asciiStr = "";

		for(int i=0; i<str.length(); i++) {
			if(XMLChar.isValid(str.charAt(i))){
				asciiStr += str.charAt(i);
			}
		}
		return asciiStr;
	}
}
