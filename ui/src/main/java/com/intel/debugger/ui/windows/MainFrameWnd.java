package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.GUIImageRegistry;

import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Physical window for the main frame. Besides the generic window state, its state document carries
 * action states, user toolbar changes and status bar items, all applied to the application-wide
 * bars.
 */
public class MainFrameWnd
	extends WindowBase
{
	public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.MainFrm";
	
	protected static final String NODE_DynamicMenu = "DynamicMenu";
	protected static final String NODE_DynamicMenuLocation = "Location";

	private static final String NODE_ActionSet = "ActionSet";
	private static final String NODE_ActionState = "ActionState";
	private static final String ATTR_ActId = "ID";
	private static final String ATTR_Enabled = "Enabled";
	private static final String ATTR_Checked = "Checked";
	private static final String ATTR_Visible = "Visible";
	private static final String NODE_UserToolbar = "UserToolbar";
	private static final String NODE_StatusBar = "StatusBar";
	private static final String ATTR_Status_PrimMsg = "PrimMsg";
	private static final String ATTR_Status_PrimImage = "PrimImage";
	
	public MainFrameWnd()
	{
	}
	
	@Override
	public boolean setState( Node wndstate )
	{
		// The generic state must be accepted first; a rejection returns before any bar is changed.
		if( !super.setState( wndstate ) )
			return false;
		
		Node node = null;
		
		// Now we handle additional things that this type of window happens to interpret
		// in addition to what each window knows how to handle for its generic self.
		
		// First, we process the internal action state of the menu. On startup it will be an empty
		// ActionSet... but after a shutdown it might contain some specific state of things.
		// They will be applied to make things consistent here. 
		node = DOMHelper.getChildNode( wndstate, NODE_ActionSet, true );
		// Each of these three sections is optional but may appear only once; a second copy throws
		// an Error from getChildNode.
		if( node != null )
			updateActionSet( node );
		
		// Now the toolbar customizations....
		node = DOMHelper.getChildNode( wndstate, NODE_UserToolbar, true );
		if( node != null )
			updateUserToolbar( node );
		
		// Finally, the status bar.
		node = DOMHelper.getChildNode( wndstate, NODE_StatusBar, true );
		if( node != null )
			updateStatusBar( node );
		
		return true;
	}
	
	/**
	 * Applies the ActionState entries in document order. Each entry needs an ID. Only the Visible,
	 * Enabled and Checked attributes that are present are applied, so an omitted one keeps the
	 * current state. A present one with an unknown value throws.
	 */
	private void updateActionSet( Node node )
	{
		ActionManager am = ActionManager.getInstance();
		NodeList nlist = node.getChildNodes();
		
		// ...iterate through all of the action elements
		for( int i = 0; i < nlist.getLength(); i++ )
		{
			Node nentry = nlist.item( i );
			// Whitespace text and any other elements between the entries are skipped by name.
			if( !nentry.getNodeName().equals( NODE_ActionState ) )
				continue;
			
			String actId = DOMHelper.getStrAttr( nentry, ATTR_ActId, true );
			
			// First, the visibility state of it...
			if( DOMHelper.hasAttr( nentry, ATTR_Visible ) )
				am.setVisible( actId, DOMHelper.getBoolAttr( nentry, ATTR_Visible, true ) );

			// Next, the enabled state of it...
			if( DOMHelper.hasAttr( nentry, ATTR_Enabled ) )
				am.setEnabled( actId, DOMHelper.getBoolAttr( nentry, ATTR_Enabled, true ) );
			
			// Finally, its checked/pushed state of it...
			if( DOMHelper.hasAttr( nentry, ATTR_Checked ) )
				am.setChecked( actId, DOMHelper.getBoolAttr( nentry, ATTR_Checked, true ) );
		}
		
		// The bars are refreshed once, after all entries, not once per entry.
		am.updateBars();
	}
	
	/**
	 * Merges user toolbar changes. An Action with a known ID is updated in place, an unknown ID is
	 * appended to the user actions group, and a RemovedAction drops the item. Entries with other
	 * names are ignored.
	 */
	private void updateUserToolbar( Node node )
	{
		// A toolbar holding the user actions group must already exist in the cool bar, because
		// getUserToolbar returns null otherwise.
		IToolBarManager usertoolbar = getUserToolbar();
		
		String lname = null;
		String itmid = null;
		
		NodeList nlist = node.getChildNodes();
		
		// ...iterate through all of the action elements
		for( int i = 0; i < nlist.getLength(); i++ )
		{
			Node nentry = nlist.item( i );
			lname = nentry.getNodeName();
			
			if( lname.equals( UserAction.NODE_UserAction ) )
			{
				// First, try to find if we have it already..
				itmid = DOMHelper.getStrAttr( nentry, UserAction.ATTR_ActionId, true );
				// The cast expects any item under this ID to be an ActionContributionItem that
				// wraps a UserAction.
				ActionContributionItem aci = 
					( ActionContributionItem ) usertoolbar.find( itmid );
				
				if( aci != null )
				{
					// We already have it; we just reconstitute it as it may have changed.
					( ( UserAction ) aci.getAction() ).deserialize( ( Element ) nentry );
				}
				else
				{
					// We have a NEW one; we add it.
					usertoolbar.appendToGroup( 
						"com.intel.debugger.ui.ToolbarGroup.UserActions", 
						new UserAction( ( Element ) nentry ) );
				}
			}
			else if( lname.equals( UserAction.NODE_RemovedUserAction ) )
			{
				// Just remove it; said to be removed 
				itmid = DOMHelper.getStrAttr( nentry, UserAction.ATTR_ActionId, true );   
				usertoolbar.remove( itmid );
			}
		}
		
		// Finally, we make the toolbar and the cool bar build themselves again...
		usertoolbar.update( true );
		WindowManager.getInstance().getActionBarConfigurer().getCoolBarManager().update( true );
	}
	
	/**
	 * Finds the toolbar by the group marker it contains. Only toolbars at the top level of the cool
	 * bar are searched. The first match wins, and null means none was found.
	 */
	private IToolBarManager getUserToolbar()
	{
		// Look for the "subtoolbar" item that encloses a toolbar.
		IContributionItem[] itmGroup = 
			WindowManager.getInstance().getActionBarConfigurer().getCoolBarManager().getItems();
		for( int i = 0; i < itmGroup.length; i++ )
		{
			// The cool bar holds the toolbar item itself, or a SubContributionItem around it.
			IContributionItem itm = itmGroup[ i ];
			if( itm instanceof SubContributionItem )
				itm = ( ( SubContributionItem ) itm ).getInnerItem();
			{
				if( itm instanceof ToolBarContributionItem )
				{
					ToolBarContributionItem tci = ( ToolBarContributionItem ) itm;
					IToolBarManager tbm = tci.getToolBarManager();
					
					// OK, this is SOME toolbar, but is it the "UserToolbar" group?
					if( tbm.find( "com.intel.debugger.ui.ToolbarGroup.UserActions" ) != null )
						return tbm;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Rebuilds the dynamic dropdown. Returns false, leaving the menus untouched, when Location is
	 * missing or empty, when no menu exists at that path, or when there is no DynamicMenu child.
	 */
	@Override
	public boolean setMenu( Node menu )
	{
		Node node = null;
		
		// The master template will be the "DynamicMenu" dynamic info which tells us where
		// to bind the window dropdown.......and the "Menu" real configuration that should be applied.
		node = DOMHelper.getChildNode( menu, NODE_DynamicMenu, true );

		// Next, we get the location where the "dynamic" dropdown is to be installed 
		// (should actually be "created").....
		String menuPath = DOMHelper.getStrAttr( node, NODE_DynamicMenuLocation, false );
		if( menuPath == null || menuPath.length() <= 0 )
			return false;
		
		// We find the submenu through the application-wide menu manager.
		IActionBarConfigurer appactbarconfig = ActionManager.getInstance().getApplicationActionBarAdvisor().getActionBarConfigurer();
		IMenuManager appmenumgr = appactbarconfig.getMenuManager();

		// The item at menuPath must be a MenuManager; the cast throws for any other manager type.
		MenuManager dynamic = ( MenuManager ) appmenumgr.findMenuUsingPath( menuPath );
		if( dynamic == null )
			return false;
		
		// Okay, we found it... and it is non-null...that means it's there.
		// Next, we reference the DYNAMIC part that we will replace it with.
		if( node == null ) 
			return false;
		
		node = DOMHelper.getChildNode( node, "Menu", true );

		// We have that, now we do the final binding to make the template complete..... 
		WndMenu.Menu menuobj = new WndMenu.Menu();
		menuobj.reconstruct( ( Element ) node );
		
		// If we made it here, things are successful.... bind the menu and combine
		// appropriately.
		bindMenu( dynamic, menuobj, true );
		
		return true;
	}
	
	/**
	 * Depth-first search for a contribution by ID. A direct hit on this manager wins. Otherwise
	 * toolbars inside SubContributionItem wrappers and submenus are searched in order. Returns
	 * null if nothing matches.
	 */
	@SuppressWarnings("restriction")
	IContributionItem findContribution( IContributionManager root, String id )
	{
		IContributionItem ii = null;
		
		// First, try a direct lookup.
		ii = root.find( id );
		if( ii != null )
			return ii;
		
		// Otherwise descend into the sub-toolbars and submenus.
		IContributionItem[] itmgroup = root.getItems();
		
		// The loop stops as soon as a nested search has found the item.
		for( int i = 0; i < itmgroup.length && ( ii == null ); i++ )
		{
			if( itmgroup[ i ] instanceof SubContributionItem )
			{
				SubContributionItem sci = ( SubContributionItem ) itmgroup[ i ];
				if( sci.getInnerItem() instanceof ToolBarContributionItem )
				{
					ToolBarContributionItem tci = ( ToolBarContributionItem ) sci.getInnerItem();
					ii = findContribution( tci.getToolBarManager(), id );
				}
				else if( sci.getInnerItem() instanceof IMenuManager )
				{
					ii = findContribution( ( IMenuManager ) sci.getInnerItem(), id );
				}
			}
			else if( itmgroup[ i ] instanceof IMenuManager )
			{
				ii = findContribution( ( IMenuManager ) itmgroup[ i ], id );
			}
		}
		
		// Did we find it to return?
		return ii;
	}
	
	@Override
	protected void setTitle( String title )
	{
		// This window does not have a title.
		// nop
	}

	@Override
	protected void setTitleImage( Image graphic )
	{
		// This window does not have a title.
		// nop
	}
	
	/**
	 * Sets the primary message and image only if at least one of them is present; a missing one is
	 * passed as null. Item entries are then updated or added, and RemovedItem entries removed, in
	 * the same way as for the user toolbar.
	 */
	private void updateStatusBar( Node node )
	{
		// Get a reference to the user-level status bar....
		IStatusLineManager statbar = 
			WindowManager.getInstance().getActionBarConfigurer().getStatusLineManager();
		
		if( DOMHelper.hasAttr( node, ATTR_Status_PrimMsg ) || DOMHelper.hasAttr( node, ATTR_Status_PrimImage ) )
			statbar.setMessage( 
				GUIImageRegistry.getInstance().getRegisteredImage( 
					DOMHelper.getStrAttr( node, ATTR_Status_PrimImage, false ) ), 
				DOMHelper.getStrAttr( node, ATTR_Status_PrimMsg, false ) );
		
		// Now, the complex part...the items on the status bar.
		String lname = null;
		String itmid = null;
		
		NodeList nlist = node.getChildNodes();
		
		// ...iterate through all of the item elements
		for( int i = 0; i < nlist.getLength(); i++ )
		{
			Node nentry = nlist.item( i );
			lname = nentry.getNodeName();
			
			if( lname.equals( "Item" ) )
			{
				// First, try to find if we have it already..
				itmid = DOMHelper.getStrAttr( nentry, "ID", true );
				IContributionItem ii = statbar.find( itmid );
				
				if( ii != null && ( ii instanceof StatusLineItem ) )
				{
					// We already have it; we just update the configuration... we do not remake it, as it may
					// have followers or dependents.
					StatusLineItem sli = ( StatusLineItem ) ii;
					sli.deserialize( nentry );
				}
				else
				{
					// We have a NEW one; we add it.
					StatusLineItem sli = new StatusLineItem( itmid );
					statbar.appendToGroup( "BEGIN_GROUP", sli );
					sli.deserialize( nentry );
				}
			}
			else if( lname.equals( "RemovedItem" ) )
			{
				// Just remove it; said to be removed 
				itmid = DOMHelper.getStrAttr( nentry, "ID", true );   
				statbar.remove( itmid );
			}
		}
		
		// Finally, we make the status line update itself again...
		statbar.update( true );
	}
	
	/**
	 * Defines a contribution item that represents a user-defined or user-customized toolbar command.
	 * As with other client-specific actions, the client should implement the {@code com.intel.debugger.ui.actions.Dbg.UserToolbarAction}
	 * in order to handle all of the user actions.
	 */
	private class UserAction
		extends DbgAction
	{
		/**
		 * Element and attribute names shared with updateUserToolbar, which reads the same entries.
		 */
		protected static final String NODE_UserAction = "Action";
		protected static final String NODE_RemovedUserAction = "RemovedAction";
		
		protected static final String ATTR_ActionId = "ID";
		private static final String ATTR_ActionName = "Text";
		private static final String ATTR_ActionTooltip = "Tooltip";

		// The registered global "handler" (for passing as a window action).....
		private static final String ACTION_UserToolbar = "com.intel.debugger.ui.actions.Dbg.UserToolbarAction";

		public UserAction()
		{
		}
		
		/**
		 * A null element leaves the action without an ID until deserialize is called.
		 */
		public UserAction( Element aNode )
		{
			if( aNode != null )
				deserialize( aNode );
		}
		
		/**
		 * Applies ID, Text and Tooltip, all of them required. The first call fixes the ID, and a
		 * later entry with a different ID throws an Error, so an action can be updated but never
		 * re-identified.
		 */
		public void deserialize( Element aNode )
		{
			String id = DOMHelper.getStrAttr( aNode, ATTR_ActionId, true );
			if( getId() == null )
				setId( id );
			else if ( !id.equals( getId() ) )
				throw new Error( String.format( Messages.Errors_79, id, getId() ) );

			setText( DOMHelper.getStrAttr( aNode, ATTR_ActionName, true ) );
			setToolTipText( DOMHelper.getStrAttr( aNode, ATTR_ActionTooltip, true ) );
		}

		/**
		 * Sends the user toolbar handler a new document whose single Action element carries this
		 * action's ID, addressed to this window's id.
		 */
		@Override
		public void run( )
		{
			// We create a special XML DOM document in which we actually put the action id of the toolbar item
			// and send it to the action bound to this item.
			Document doc = createBlankDoc( );
			Element action = doc.createElement( NODE_UserAction );
			doc.appendChild( action );

			DOMHelper.putStrAttr( action, ATTR_ActionId, getId() );
			
			WindowManager.getInstance().sendAction( getWindowId(), ACTION_UserToolbar, doc );
		}
	}
}
