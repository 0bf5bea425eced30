/*
 * Connects an SWT Button to the dialog framework's XML state exchange. setState sets the button's
 * selection from the ACTIVE attribute and tells the enclosing group which control is active.
 * getState reports each Selection event as a PRESSED action.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ButtonControl extends ControlBase 
{
    public ButtonControl(ControlHandler 	controlHandler, 
               						  String          	controlId, 
               						  Button      		element){
		
		super(controlHandler,controlId,element);
		// Only Selection is listened to, so getState sees no other event type from this button.
		m_guiElement.addListener(SWT.Selection, listener);		
	}

    
    public boolean setState( Node state ){

        boolean     updates = super.setState( state );
        Button      button  = (Button)m_guiElement;
        
        ownUpdate = true;
        
        if (!m_guiElement.isDisposed())
        {

		    if( DOMHelper.hasAttr( state, "ACTIVE" ))
		    {
		        boolean active = DOMHelper.getBoolAttr( state, "ACTIVE", false );
		        
		        // XOR is true only when the widget's selection differs from the requested one, so
		        // the group is told only on a real change.
		        if( button.getSelection() ^ active )
		        {
		            setActive( active );
		            // setActive clears ownUpdate on return, so this group call runs with the flag
		            // already false.
		            getGroup().setActiveControl(this.getControlID());
		            updates = true;
		        }
		    }
        }

        ownUpdate = false;
        return updates;
    }

    public Document getState( Document doc, Event event ){

        Element     selBtn;

        // process event
        if( event != null )
            switch( event.type )
            {
                case SWT.Selection:
                    doc = super.getState( doc, event );
                    if( doc != null )
                    {
                        selBtn	= doc.getElementById(getControlID());

                        if( selBtn != null )
                        {
                             // Every Selection is reported as PRESSED, whatever the button's
                             // selection state.
                             selBtn.setAttribute( "ACTION", "PRESSED" );
                        }
                    }
                    break;
            }
        return doc;
    }	
    
    /**
     * Sets the selection with ownUpdate raised, so the widget change is bracketed like one made
     * from setState.
     */
    public void setActive( boolean active ){
        
        ownUpdate = true;
        
        ((Button)m_guiElement).setSelection( active );
        
        ownUpdate = false;
    }
}
