/*
 * Connects an SWT Combo to the dialog framework's XML state exchange. setState rebuilds the item
 * list, then selection, editability and text, in that order. getState reports Selection, Modify
 * and Traverse events as SELECTED, CHANGED and TRAVERSAL actions. lastSelection is shared between
 * the two methods, so a selection is reported only when its index changes, and a non-editable
 * combo is put back to that index when it loses its selection.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Event;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ComboBoxControl extends ControlBase 
{
    /**
     * When false, typed edits are not reported and only drive the restore of the last selection.
     */
    private boolean editable = true;
    /**
     * -2 never equals an SWT selection index (-1 means none), so the first selection is always
     * reported.
     */
    private int lastSelection = -2;
    
	public ComboBoxControl( ControlHandler controlHandler, 
			          				    String         controlId, 
			          				    Combo          element ){
		
		super(controlHandler,controlId,element);
		m_guiElement.addListener(SWT.Selection, listener);
		m_guiElement.addListener(SWT.Modify, listener);
		m_guiElement.addListener(SWT.Traverse, listener);
	}

	public boolean setState( Node state ){
		
		boolean updates = super.setState( state );
		Combo   combo   = (Combo)m_guiElement;
        
        ownUpdate = true;
        
        if (!m_guiElement.isDisposed())
        {
			// Only the presence of COUNT matters. Its value is not read, and the items come from
			// the ITEM children's TEXT attributes.
			if( DOMHelper.hasAttr( state, "COUNT" )){
				NodeList itemList = state.getChildNodes();
				
				if( itemList != null ){
					// Existing items are removed first, so an empty child list leaves the combo
					// empty.
					combo.removeAll();
					for( int c=0; c<itemList.getLength(); c++ ){
						Node item = itemList.item(c);
						if( item.getNodeName().equals( "ITEM" ))
							combo.add(DOMHelper.getStrAttr( item, "TEXT", false ));
					}
				}
				
				updates = true;
			}
	 
			if( DOMHelper.hasAttr( state, "SELECTED" )){
				int index = DOMHelper.getIntAttr( state, "SELECTED", false );
	
				// A negative index is ignored and leaves lastSelection and the widget unchanged.
				if( index >= 0 ) {
                    lastSelection = index;
					combo.select( index );
					updates = true;
				}
			}

            if( DOMHelper.hasAttr( state, "EDITABLE" )){
                editable = DOMHelper.getBoolAttr( state, "EDITABLE", false );
                updates = true;
            }
			
			if( DOMHelper.hasAttr( state, "TEXT" )){
				String strText = DOMHelper.getStrAttr( state, "TEXT", false );
				
				// The text is set only when it differs, which avoids a needless widget update.
				if( !combo.getText().equals( strText ) )
				{
					combo.setText( strText );
					updates = true;
				}
			}
        }

        ownUpdate = false;
        return updates;
	}
		
	public Document getState( Document doc, Event event ){
		
		Combo       combo  = (Combo)m_guiElement;
		Element     selCombo;
		
		// process event
		
		if( event != null )
			switch( event.type ){
				case SWT.Selection:
					// lastSelection is updated only when the document element is found, so a
					// failed lookup lets the same index be reported again.
					if( combo.getSelectionIndex() != lastSelection )
					{
		                doc = super.getState( doc, event );
		                if( doc != null )
		                {
		                    selCombo	= doc.getElementById(getControlID());
		                    if( selCombo != null )
		                    {
		                        selCombo.setAttribute( "ACTION", "SELECTED" );
		                        lastSelection = combo.getSelectionIndex(); 
		                        selCombo.setAttribute( "SELECTED", combo.getSelectionIndex()+"" );
		                    }
		                }
					}
	                break;
	                
				case SWT.Modify:
				    if( editable )
				    {
				        doc = super.getState( doc, event );

				        if( doc != null )
				        {
				          	selCombo  = doc.getElementById(getControlID());

				            if( selCombo != null )
				            {
				                String text = combo.getText();
				                // removeNonValidXMLChars removes characters that the XML document
				                // cannot carry.
				                String validText = removeNonValidXMLChars( text );
				                
				                // If the text contains invalid characters,
				                // set the combo-box with the "valid" text
				                if( validText.length() != text.length() )
		                        {
				                    combo.setText(validText);
		                        }
				                selCombo.setAttribute( "ACTION", "CHANGED" );
				                selCombo.setAttribute( "TEXT", validText );
				            }
				        }
	                    break;
				    }
				    else
				    {
				        // set last selection if combo.selection == undefined;
				        if( combo.getSelectionIndex() == -1 ){
				            // A non-editable combo with no selection index is put back to the last
				            // known index, and nothing is added to the document.
				            combo.select( lastSelection );
				        }
				    }
				    break;
				 
				case SWT.Traverse:
					doc = super.getState( doc, event );
					if( doc != null ){				
						selCombo  = doc.getElementById( getControlID());

						if( selCombo != null ){
							selCombo.setAttribute( "ACTION", "TRAVERSAL" );
							// event.detail carries the SWT traversal code, written as a decimal
							// string.
							selCombo.setAttribute( "VALUE", event.detail+"" );
							
						}
					}
			}
		return doc;
	}
	
}
