/*
 * Binds a check-box button to the dialog's state documents: setState applies an incoming CHECKED
 * attribute, and each Selection event makes getState report ACTION=SELECTED with the current check
 * state.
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

public class CheckBoxControl extends ControlBase 
{
	public CheckBoxControl( ControlHandler controlHandler, 
			                String         controlId, 
			                Button         element ){
		
		super(controlHandler,controlId,element);
		// Only Selection events reach the shared listener, so getState never sees any other event
		// type from this widget.
		m_guiElement.addListener(SWT.Selection, listener);
	}
    
    public boolean setState( Node state ){
        
        boolean updates = super.setState( state );
        Button  checkBox  = (Button)m_guiElement;
        
        // ownUpdate marks the selection change below as coming from the state node, not the user,
        // and is cleared before returning.
        ownUpdate = true;
        
        // On a disposed widget nothing is applied, and the result reflects only the base class
        // update.
        if (!m_guiElement.isDisposed())
        {
            
            if( DOMHelper.hasAttr( state, "CHECKED" ))
            {
                boolean selection = DOMHelper.getBoolAttr( state, "CHECKED", false );
                
                // Only an actual change counts as an update.
                if( checkBox.getSelection() != selection )
                {
                    checkBox.setSelection( selection );                
                    updates = true;
                }
            }
        }

        ownUpdate = false;
        return updates;
    }

    /**
     * For a null event or any type other than Selection, doc is returned unchanged.
     */
    public Document getState( Document doc, Event event ){
        
        Button	    checkBox = (Button)m_guiElement;
        Element     selBox;
        
        // process event
        if( event != null )
            switch( event.type )
            {
                case SWT.Selection:
                    doc = super.getState( doc, event );
                    if( doc != null )
                    {
                        // If no element carries this control's id, the document is returned
                        // without ACTION or CHECKED.
                        selBox	= doc.getElementById(getControlID());
                        
                        if( selBox != null )
                        {
                            selBox.setAttribute( "ACTION", "SELECTED" );
                            // Written as "true" or "false".
                            selBox.setAttribute( "CHECKED", ""+checkBox.getSelection() );
                        }
                    }
                    break;
            }
        return doc;
    }
}
