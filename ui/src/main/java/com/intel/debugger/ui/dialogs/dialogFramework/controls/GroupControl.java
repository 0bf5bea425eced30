/*
 * Wraps a Group widget that holds child controls and tracks which one is active. addControl links
 * a child in both directions. setState applies ACTIVE or INACTIVE and, when the state node has
 * children, sends a fresh document to the shared control handler. getState reports the active
 * control's ID as a CHANGED action.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.dialogs.dialogFramework.Group;
import com.intel.debugger.ui.dialogs.dialogFramework.IControl;
import com.intel.debugger.ui.windows.DOMHelper;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.swt.widgets.Event;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GroupControl extends ControlBase{
	
	public GroupControl( ControlHandler controlHandler, String controlID, Group element){

		super(controlHandler,controlID,element);
	}

	/***********************************************************************
	 * 
	 * addControl
	 * add a control to the group content
	 ***********************************************************************/

	public boolean addControl(IControl controlCtrl){
		// The child is registered in the Group under its own control ID and gets a back-reference
		// to this group, so it can later call setActiveControl. A null child is rejected and false
		// is returned.
		if(controlCtrl != null){
		    ((Group)this.m_guiElement).addControl( controlCtrl.getControlID(), controlCtrl );
			controlCtrl.setGroup(this);
			return true;
		}
		return false;
	}
		
	/***********************************************************************
	 * 
	 * setState
	 * apply the active/inactive control and pass child states on
	 ***********************************************************************/

	public boolean setState( Node state ){
		
		boolean updates = super.setState( state );
		
		ownUpdate = true;
		
		if (!m_guiElement.isDisposed())
		{
			// ACTIVE wins: INACTIVE is read only when no ACTIVE attribute is present.
			if(DOMHelper.hasAttr(state,"ACTIVE" )){
				String activeId = DOMHelper.getStrAttr(state,"ACTIVE",false );
				if(activeId != null)
					((Group)m_guiElement).setActive( activeId );
			}
			else if(DOMHelper.hasAttr(state,"INACTIVE" )){
				String inactiveId = DOMHelper.getStrAttr(state,"INACTIVE",false );
				if(inactiveId != null)
					((Group)m_guiElement).setInactive( inactiveId );
			}

			if(state.hasChildNodes()){
				Document doc = null;
				try{
					// The new document gets a DIALOG root element. A parser configuration failure
					// is caught here, leaving doc null, and m_controlHandler.setState is then
					// called with null.
					doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
					if(doc != null)
						doc.appendChild(doc.createElement("DIALOG"));
				}catch(ParserConfigurationException e){
				}catch(FactoryConfigurationError e){}
				if(doc != null){
					doc.importNode(state, true);
				}			
				m_controlHandler.setState(doc);
				
			}
		}
		
		ownUpdate = false;
		return updates;
	}

	public Document getState( Document doc, Event event ){

		Element selGroup;
		
		// A null doc is returned as null. Otherwise ACTION is set to CHANGED for any event type,
		// including a null event.
		if(doc != null){
			
			doc = super.getState(doc,event);
			
			// process event
			selGroup	= doc.getElementById( getControlID());
			
			if(selGroup != null){
				selGroup.setAttribute("ACTION", "CHANGED");
				selGroup.setAttribute("ACTIVE", ((Group)this.m_guiElement).getActiveControl());
			}
		}
		
		return doc;
	}
	
	/**
	 * Passes the ID to the Group widget and returns true in every case.
	 */
	public boolean setActiveControl(String controlID){
		((Group)m_guiElement).setActiveControl(controlID);
		return true;
	}
}
