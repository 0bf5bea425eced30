/*
 * Preference dialog that swaps the usual tree of pages for a flat list holding only the page ids
 * in st_vcDisplayedPageIds, in array order. open selects the first id when no page was chosen.
 * createDialogArea then replaces the tree viewer's content provider once the superclass has built
 * the viewer. The provider looks up each wanted id in the manager's pre-order node list, and only
 * the manager root reports children, so every page appears as a top-level leaf.
 */
package com.intel.debugger.ui.preferences;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceNode;
import org.eclipse.jface.preference.PreferenceContentProvider;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Graphic Debugger's Preference Dialog.<br>
 * Only the pages listed in st_vcDisplayedPageIds are shown, in that order, 
 * as one flat list. 
 *
 */
public class FlatPreferenceDialog extends PreferenceDialog {

	/**
	 * Array order is display order, and the first entry is the default selection.
	 */
	private static final String[] st_vcDisplayedPageIds = {
		"com.intel.debugger.ui.preferences.MainPpg",
		"org.eclipse.ui.preferencePages.Keys",
		"com.intel.debugger.ui.preferences.CommandWindow"
	};
	    
    public FlatPreferenceDialog(Shell parent, PreferenceManager manager) {
		super(parent, manager);
	}
			
	@Override
	public int open() 
	{		
		// Only applies when the caller has not already picked a page, so an explicit selection is
		// kept.
		if (getSelectedNodePreference() == null)
			setSelectedNodePreference(st_vcDisplayedPageIds[0]);
		
		return super.open();
	}
	
	@Override
	protected Control createDialogArea(Composite parent) 
	{
		Control control = super.createDialogArea(parent);
		// Must follow super.createDialogArea, because the tree viewer exists only after that call.
		// The new provider decides both which nodes appear and how they nest.
		getTreeViewer().setContentProvider(new FlatContentProvider());
		
		return control;
	}
	
	private class FlatContentProvider extends PreferenceContentProvider
	{
		public FlatContentProvider()
		{
			// The shell already exists here, because the provider is only created inside
			// createDialogArea.
			super();
			// Set a more meaningful title rather then "Preferences"
			getShell().setText(Messages.FlatPreferenceDialog_GUI_Preferences);
		}
		
		// Apply the page ordering scheme described on top
		@SuppressWarnings("unchecked")
	    public Object[] getElements(Object input) {
	    	// Any input other than the manager has no elements and yields null.
	    	if(!(input instanceof PreferenceManager))
	    		return null;
	    	
            List<IPreferenceNode> elements = ((PreferenceManager) input)
                    .getElements(PreferenceManager.PRE_ORDER);
            LinkedList<IPreferenceNode> newElements = new LinkedList<IPreferenceNode>();	    
	    
            // The outer loop runs over the wanted ids, so the result follows array order, not
            // manager order. If the manager lists CommandWindow before MainPpg, the result is
            // still MainPpg, Keys, CommandWindow. PRE_ORDER includes nested nodes, so a page
            // registered under another page is found too. An id with no matching node is simply
            // left out.
            for (int i = 0; i < st_vcDisplayedPageIds.length; i++) 
	        {	    	
                for (IPreferenceNode node : elements) {
	    		    if ( node.getId().equals(st_vcDisplayedPageIds[i]) ) {
	    		    	newElements.add(node);
	    		    	// Keeps only the first node with a given id.
	    		    	break;
	    		    }
	    	    }
	        }    
	    	
	        return newElements.toArray();
	    }

	    public Object[] getChildren(Object element) {
	    	// Only the manager produces elements; for a page node this returns null, and
	    	// hasChildren already reports no children for it.
	    	return getElements(element);
	    }
	    
	    public boolean hasChildren(Object element) {
	    	// Page nodes report no children, so their own subpages never appear and the list stays
	    	// flat.
	    	if ( element instanceof PreferenceManager ) 
	    		return true;
	    	else 
	    		return false;
	    }			
	} // private class FlatContentProvider extends PreferenceContentProvider	//
}
