/*
 * Connects an SWT Label to the dialog framework's XML state exchange. setState copies TEXT into
 * the label and then fires a Modify event on it. getState only defers to the base class.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class LabelControl extends ControlBase {
	
	public LabelControl( ControlHandler  controlHandler, 
						 String          controlId, 
						 Label			 element ){
		super(controlHandler,controlId,element);
		// Labels are registered for Selection only. The Modify fired in setState is not routed to
		// this control's listener.
		m_guiElement.addListener(SWT.Selection, listener);
		
	}

	public boolean setState( Node state ){
		
		boolean updates = super.setState( state );
		Label label   = (Label)m_guiElement;
        
        ownUpdate = true;
        
        if (!m_guiElement.isDisposed())
        {
			if( DOMHelper.hasAttr( state, "TEXT" )){
				String text = DOMHelper.getStrAttr( state, "TEXT", false );
				
				// The text is replaced only when it differs, and only then does setState report an
				// update.
				if( !label.getText().equals( text ) ){
					label.setText( text );
					updates = true;
				}
			}
	
			// evtl. zu ändern (zb. resize),
			// damit dass Label-Text paßt
			Event evt = new Event();
			evt.type = SWT.Modify;
			m_guiElement.notifyListeners(SWT.Modify, evt);
        }

        ownUpdate = false;
		return updates;
	}
	
	/**
	 * No label-specific attributes are added to the outgoing document.
	 */
	public Document getState( Document doc, Event event ){
		return super.getState( doc, event );
	}
	
}
