/*
 * Drives an SWT Tree from XML state and reports user actions back as XML. setState reads COUNT and
 * HEADER to size and title the columns, then hands a ROOT child to addItemsAndColumns, which
 * recursively reuses, creates or clears items by index and fills their cells. Expand-state changes
 * and selections found during the recursion are queued in two lists and applied only after it
 * ends. getState turns a selection, expand, collapse or double-click event into an ACTION
 * attribute plus nested ITEM index paths built by getIndicies. Column widths are shared between
 * setState, which packs columns, and a resize listener, which widens the last column and stops it
 * being packed again.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.StringTokenizer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class TreeControl extends ControlBase
{
	private Tree _treeControl;
	/**
	 * Number of columns the state asks for; addItemsAndColumns sizes each row's text array with
	 * it, so setState must set it before items are filled.
	 */
	private int _columnCount = 0;
	/**
	 * Items marked SELECTED during one ROOT pass; applied as one selection and emptied after the
	 * pass.
	 */
	private ArrayList<TreeItem> _selectedItems;
	/**
	 * Columns that setState sized by packing, used as a set (key and value are the same column) so
	 * later updates pack them again, until the resize listener widens one by hand.
	 */
	private Map<TreeColumn, TreeColumn> _packedColumns = new HashMap<TreeColumn, TreeColumn>();
	/**
	 * Items whose expanded state differs from their EXPANDED attribute; toggled after the whole
	 * ROOT pass, then emptied.
	 */
	private ArrayList<TreeItem> _expandedItems;
	
	public TreeControl(ControlHandler controlHandler, String id, Tree baseComposite) 
	{
		super(controlHandler, id, baseComposite);
		_selectedItems = new ArrayList<TreeItem>();
		_expandedItems = new ArrayList<TreeItem>();
		//register the listeners
		m_guiElement.addListener(SWT.Selection,   listener);
		// The inherited listener receives these four event types, which are the ones getState
		// handles.
		m_guiElement.addListener(SWT.Expand,      listener);
		m_guiElement.addListener(SWT.Collapse,    listener);
		m_guiElement.addListener(SWT.MouseDoubleClick, listener);
		_treeControl = (Tree)m_guiElement;
		// On resize, when the tree fits inside its parent, any width the columns leave over goes
		// to the last column. Example: a client area 500 wide with columns of 100 and 150 leaves
		// 250 spare, so the last column grows to 400.
		_treeControl.addControlListener(new ControlAdapter() 
		{
		     @Override
		     public void controlResized(ControlEvent e) 
		     {
		    	 int spareWidth = 0;
		    	 int totalColumnWidth = 0;
		    	 for(int cnt = 0; cnt < _treeControl.getColumnCount(); cnt++)
		    	 {
		    		 totalColumnWidth += _treeControl.getColumn(cnt).getWidth();
		    	 }
		    	 int clientAreaWidth = _treeControl.getParent().getClientArea().width;
		    	 // Nothing happens when there are no columns or when the tree is wider than its
		    	 // parent's client area.
		    	 if(_treeControl.getColumnCount() > 0 && _treeControl.getSize().x <= clientAreaWidth)
		    	 {
		    		 if((spareWidth = (_treeControl.getClientArea().width - totalColumnWidth)) > 0)
		    		 {
		    			 //redistribute the spare width if the tree width is < composite width
		    			 //only handle the last column for now
		    			 TreeColumn column = _treeControl.getColumn(_treeControl.getColumnCount()-1);
		    			 column.setWidth(spareWidth + column.getWidth());
		    			 //remove the packed for this column
		    			 if(_packedColumns.containsKey(column))
		    			 {
		    				 // A column widened here leaves the packed set so the next setState
		    				 // keeps this width instead of packing it back to its content.
		    				 _packedColumns.remove(column);
		    			 }
		    		 }
		    	 }
		     }
		});
	}

	@Override
	public boolean setState(Node n)
	{
		boolean setValues = super.setState(n);
		boolean newColumnsAdded = false;
		// ownUpdate is raised for the whole update and lowered before returning, even when the
		// widget is already disposed.
		ownUpdate = true;
		if(!m_guiElement.isDisposed())
		{
			// The column count comes from COUNT when present, otherwise the tree's current count
			// is kept; a non-numeric COUNT throws NumberFormatException from the Integer
			// constructor.
			if(DOMHelper.hasAttr(n, "COUNT"))
			{
				String currentState = DOMHelper.getStrAttr(n, "COUNT", false); 
				if (currentState!=null)
				{
					_columnCount = new Integer(currentState).intValue();
					setValues = true;
				}
				else
				{
					_columnCount = _treeControl.getColumnCount();
				}
			}
			else
			{
				_columnCount = _treeControl.getColumnCount();
			}
			//check if new columns have been added
			if(_columnCount > _treeControl.getColumnCount())
			{
				// Columns are appended until the tree has _columnCount of them; the flag makes
				// every column get packed below.
				for(int cnt = _treeControl.getColumnCount(); cnt < _columnCount; cnt++)
				{
					new TreeColumn(_treeControl, SWT.LEFT);
				}
				newColumnsAdded = true;
			}
			else if(_columnCount < _treeControl.getColumnCount())
			{
				// Surplus columns are disposed from the last one backwards so lower indices stay
				// valid. Example: 5 columns and a count of 3 dispose columns 4 and then 3.
				for(int cnt = _treeControl.getColumnCount()-1; cnt >= _columnCount && cnt >= 0; cnt--)
				{
					_treeControl.getColumn(cnt).dispose();
				}
			}
			for (Node child = n.getFirstChild(); child!=null; child=child.getNextSibling()) 
			{
			      //process the needed dialog items
			    if(child.getNodeName().equals("HEADER"))
				{
					Integer itemValue;
				    if(child.hasAttributes())
				    {
				    	String headerString = DOMHelper.getStrAttr(child, "VALUE", false);
				    	if(headerString != null)
				    	{
				    		itemValue = new Integer(headerString);
				    		// A header for an index with no column is ignored; any header with
				    		// text turns the header row on.
				    		if(itemValue < _treeControl.getColumnCount())
				    		{
				    			headerString = DOMHelper.getStrAttr(child, "TEXT", false);
				    			if (headerString != null)
					    		{
				    				_treeControl.getColumn(itemValue).setText(headerString);
				    				_treeControl.setHeaderVisible(true);
					    		}
				    		}
				    	}
				    }				
				}
			    else if(child.getNodeName().equals("ROOT"))
			    {
			    	// Items are filled first; only after the full recursion are the queued expand
			    	// toggles and the selection applied.
			    	addItemsAndColumns(child, null);
			    	if(!_expandedItems.isEmpty())
			    	{
			    		// Items are queued after their children, so walking backwards toggles a
			    		// parent before its descendants. Example: parent A with child B queues [B,
			    		// A]; A is toggled first, then B.
			    		for(int cnt = (_expandedItems.size()-1); cnt >= 0; cnt--)
			    		{
			    			TreeItem item = _expandedItems.get(cnt);
			    			boolean expanded = item.getExpanded();
			    			item.setExpanded(!expanded);
			    		}
			    	}
			    	// Both lists are emptied after each ROOT so the next update starts fresh.
			    	_expandedItems.clear();
			    	if(!_selectedItems.isEmpty())
			    	{
			    		// The new selection replaces the current one; when nothing was marked
			    		// SELECTED the previous selection is left as it was.
			    		TreeItem list[] = _selectedItems.toArray(new TreeItem[0]);
			    		_treeControl.setSelection(list);
			    	}
			    	_selectedItems.clear();
			    }
			}
			//pack new, collapsed and previously packed columns to their content width
			for(int cnt = 0; cnt < _treeControl.getColumnCount(); cnt++)
			{
				TreeColumn column = _treeControl.getColumn(cnt);
				// A column is packed to its content when columns were just added, when it is 1
				// pixel wide or less, or when it was packed before; packed widths are capped at
				// 1500.
				if(newColumnsAdded || (column.getWidth() <= 1) || _packedColumns.containsKey(column))
				{
					column.pack();
					_packedColumns.put(column, column);
					if(column.getWidth() > (1500))
					{
						column.setWidth(1500);
					}
				}
				column.setResizable(true);
			}
			_treeControl.redraw();
		}
		ownUpdate = false;
		return(setValues);
	}
	
	/***************************************************************************
	*
	* traverse the document structure by recursion and add all necessary items,
	* build all item related column text
	***************************************************************************/
	public void addItemsAndColumns(Node parent, TreeItem parentItem)
	{
		Integer clearLevel;
		// COUNT on the node means a full rebuild: every child of parentItem, or every top-level
		// item when parentItem is null, is removed first. CLEAR is read only when COUNT is absent.
		if(DOMHelper.hasAttr(parent, "COUNT"))
		{
			if(parentItem != null)
			{
				parentItem.removeAll();
			}
			else
			{
				_treeControl.removeAll();
			}
		}
		else if(DOMHelper.hasAttr(parent, "CLEAR"))
		{
			String clearID = DOMHelper.getStrAttr(parent, "CLEAR", false);
			if((clearID != null) && (!clearID.equals("")))
			{
				// CLEAR holds comma-separated child indices to remove along with their subtrees,
				// e.g. "0,2" removes the first and third children; a non-numeric token throws
				// NumberFormatException.
				StringTokenizer strTokenizer = new StringTokenizer(clearID, ",");
				// All items are looked up before any is disposed, because each disposal shifts the
				// indices of the items after it.
				ArrayList<TreeItem> clearItems = new ArrayList<TreeItem>();
				while(strTokenizer.hasMoreTokens())
				{
					clearLevel = new Integer(strTokenizer.nextToken());
					TreeItem item = null;
					if(parentItem != null)
					{
						item = parentItem.getItem(clearLevel.intValue());
					}
					else
					{
						item = _treeControl.getItem(clearLevel.intValue());
					}
					if(item != null)
					{
						clearItems.add(item);
					}
				}
				for(TreeItem item : clearItems)
				{
					item.removeAll();
					item.dispose();
				}
			}	
		}
		TreeItem currentTreeItem = null;
		for (Node child = parent.getFirstChild(); child!=null; child=child.getNextSibling()) 
		{
		      //process the needed dialog items
		    if(child.getNodeName().equals("ITEM"))
			{
				Integer itemValue;
			    if(child.hasAttributes())
			    {
			    	String headerString = DOMHelper.getStrAttr(child, "VALUE", false);
			    	if(headerString != null)
			    	{
			    		itemValue = new Integer(headerString);
			    		// VALUE is an index under the parent: an existing item there is reused,
			    		// otherwise one is created at that index. SWT rejects an index greater
			    		// than the current item count, so new items must arrive in ascending
			    		// order.
			    		if(parentItem == null)
			    		{
			    			if(itemValue < _treeControl.getItemCount())
				    		{
				    			currentTreeItem = _treeControl.getItem(itemValue);
				    		}
				    		else
				    		{
					    		currentTreeItem = new TreeItem (_treeControl, SWT.NONE, itemValue);
				    		}
			    		}
			    		else
			    		{
			    			if(itemValue < parentItem.getItemCount())
				    		{
				    			currentTreeItem = parentItem.getItem(itemValue);
				    		}
				    		else
				    		{
				    			currentTreeItem = new TreeItem(parentItem, SWT.NONE, itemValue);
				    		}
			    		}
			    		// Children are filled before this item's EXPANDED state is checked, so its
			    		// descendants land in _expandedItems ahead of it.
			    		addItemsAndColumns(child, currentTreeItem);
			    		if(child.hasAttributes())
			    		{
			    			// Only a mismatch is queued; setState later flips the item, which
			    			// brings it to the requested state.
			    			boolean attrValue = DOMHelper.getBoolAttr(child, "EXPANDED", false);
			    			if(currentTreeItem.getExpanded() != attrValue)
			    			{
			    				_expandedItems.add(currentTreeItem);
			    			}
			    		}
			    		if(child.hasAttributes() && DOMHelper.getBoolAttr(child, "SELECTED", false))
			    		{
			    			_selectedItems.add(currentTreeItem);
			    		}
			    		if(child.hasAttributes())
			    		{
			    			String icon = DOMHelper.getStrAttr(child, "ICON", false);
			    			if(icon != null)
			    			{
			    				// An icon name with no image in the registry leaves the item's
			    				// image unchanged.
			    				Image iconImage = GUIImageRegistry.getInstance().get(icon);
			    				if(iconImage != null)
			    				{
			    					currentTreeItem.setImage(iconImage);
			    				}
			    			}
			    		}
		    		}
		    	}
		    }				
		    else if(child.getNodeName().equals("COLUMN"))
		    {
		    	// COLUMN sets one cell of the parent item and is ignored at top level. All cells
		    	// are read first because setText(String[]) overwrites every column. Example: 3
		    	// columns holding a, b, c with VALUE 1 and TEXT x become a, x, c; a VALUE at or
		    	// beyond _columnCount is ignored.
		    	if(parentItem != null)
		    	{
		    		Integer itemValue;
			    	String headerString = DOMHelper.getStrAttr(child, "VALUE", false);
			    	if(headerString != null)
			    	{
			    		itemValue = new Integer(headerString);
			    		if(child.hasAttributes())
			    		{
			    			String[] columnText = new String[_columnCount];
			    			headerString = DOMHelper.getStrAttr(child, "TEXT", false);
			    			if ((headerString != null) && (itemValue < _columnCount))
			    			{
			    				String currentStringCol;
			    				for(int cnt = 0; cnt <  _columnCount; cnt++)
			    				{
			    					currentStringCol = parentItem.getText(cnt); 
			    					if(currentStringCol != null)
			    					{
			    						columnText[cnt] = currentStringCol;
			    					}
			    					else
			    					{
			    						columnText[cnt] = "";
			    					}
			    				}
			    				columnText[itemValue.intValue()] = headerString;
			    				parentItem.setText(columnText);
			    			}
			    		}
			    	}
		    	}
		    }
		}
		return;
	}
	
	@Override
	public Document getState(Document doc, Event e) 
	{
		Element      itemElement = null;
	    Tree       treeControl = (Tree)m_guiElement;
	    Document     modifiedDoc = doc;
	    TreeItem     treeItem;
	    TreeItem[]   actSelection; 
	    Element      actItem;
	
	    
	    // Without an event the document is returned untouched; event types other than the four
	    // below also return doc unchanged.
	    if (e == null) return (doc);
	
	    switch (e.type)
	    {
			case SWT.MouseDoubleClick	:	modifiedDoc = super.getState(doc, e);
		    								if (modifiedDoc!=null) 
		    								{
		    									// The ACTION attribute goes on the element whose ID
		    									// matches this control; if super.getState returns
		    									// null or no such element exists, nothing is added.
		    									itemElement = modifiedDoc.getElementById(getControlID());
		    									if (itemElement!=null) 
		    									{
		    										itemElement.setAttribute("ACTION", "MOUSEDOUBLECLICK");
		    									}
		    								}
		    								break;
			//if the select event occurs, put the action attribute and the index path of every selected item
			//-it does not matter if element or branch was selected			
			case SWT.Selection			: modifiedDoc = super.getState(doc, e);
		    								if (modifiedDoc!=null) 
		    								{
		    									itemElement = modifiedDoc.getElementById(getControlID());
		    									if (itemElement!=null) 
		    									{
		    										// Each selected item gets its own chain of nested
		    										// ITEM elements directly under the control element,
		    										// one level per index. Example: path [2, 0] yields
		    										// ITEM VALUE=2 containing ITEM VALUE=0.
		    										actSelection = treeControl.getSelection();
		    										itemElement.setAttribute("ACTION", "SELECTED");
		    										if (actSelection.length>0)
		    										{
		    											for(int cnt = 0; cnt < actSelection.length; cnt++)
		    											{
		    		        								Integer[]    hierachy = getIndicies(actSelection[cnt]);
		    		        								Element ItemLoop = null;
		    		        								actItem = itemElement;
		    		        								
		    		        								for (int i=0;i<hierachy.length;i++)
		    		        								{
		    		        									ItemLoop = modifiedDoc.createElement("ITEM");
		    		        									ItemLoop.setAttribute("VALUE", ""+hierachy[i]);
		    		        									actItem.appendChild(ItemLoop);
		    		        									actItem = ItemLoop;
		    		        								}
		    											}
		        								    }    										
		    									}
		    								}
		    								break;
		    //if the expand or collapse occurs append the index of that branch
			case SWT.Expand				:
			case SWT.Collapse			:
										   	// Only events that carry a TreeItem produce output;
										   	// otherwise doc is returned as passed in.
										   	if (e.item instanceof TreeItem)
									        {
											   	treeItem = (TreeItem)e.item;
			    								modifiedDoc = super.getState(doc, e);
			    								if (modifiedDoc!=null) 
			    								{
			    									itemElement = modifiedDoc.getElementById(getControlID());
			    									if (itemElement!=null) 
			    									{
			    										if (SWT.Expand==e.type)
			    										{
			    												
			    											itemElement.setAttribute("ACTION", "EXPANDED");
			    										}
			    										else
			    										{	
			    											itemElement.setAttribute("ACTION", "COLLAPSED");
			    										}
			    										//Action was done on an item, get the tree hierachy		    											
			    										Integer[]    hierachy = getIndicies(treeItem);
			    										Element ItemLoop = null;
			    										actItem = itemElement;
			    										
			        								    for (int i=0;i<hierachy.length;i++)
			        								    {
			        								    	ItemLoop = modifiedDoc.createElement("ITEM");
			        								    	ItemLoop.setAttribute("VALUE", ""+hierachy[i]);
			        								    	actItem.appendChild(ItemLoop);
			        								    	actItem = ItemLoop;
			        								    }			    										
			    									}       										
			    								}
									        }
			    					   break;
	    } //end switch    
	    return (modifiedDoc);
	}

	
	/**
	 * Builds the index path from top level down to the given item: each parent's indexOf gives one
	 * step and a linear search over the top-level items gives the first. Example: the second child
	 * of the fourth top-level item yields [3, 1]. If the top item is not found, the first index
	 * equals the top-level item count.
	 */
	public Integer[] getIndicies(TreeItem selection)
	{
	   TreeItem actItem  = selection;
	   TreeItem lastItem;	
	   LinkedList<Integer> indicies = new LinkedList<Integer>();

	   //go up the hierachy if there is an item above
	   while ((lastItem = actItem.getParentItem())!=null)
	   {
		  indicies.addFirst (new Integer(lastItem.indexOf(actItem)));   
		  actItem = lastItem;          		   
	   }
	   //now add the index of the top level item
	   int itemCount = _treeControl.getItemCount();
	   int searchIndex = 0;
	   
	   while((searchIndex < itemCount) && (_treeControl.getItem(searchIndex) != actItem))
	   {
		   searchIndex++;
	   }
	   indicies.addFirst(new Integer(searchIndex));
	   return(indicies.toArray(new Integer[0]));
	}
}
