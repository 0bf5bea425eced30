/*
 * Gives each debugger window its shared behaviour, turning the window's user events into named
 * actions sent through WindowManager.sendAction and applying XML state that comes back. create
 * must run first, because it builds the contribution list and the context menu that setState, the
 * menu listener and destroy use. setState and setMenu read WindowData nodes into the title, the
 * help id, the toolbar contributions and the context menu. The key, menu, double-click and
 * drag-and-drop handlers each build a small DOM payload and send it under a fixed action id. Drag
 * handlers then read the reply that setDragDropData stored in m_dndDataFromGM.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.GUIImageRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.SubContributionItem;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.DropTargetListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * WindowBase - base class for the physical windows representation 
 * 
 * This class must be subclassed by every implementation 
 * of IPhysicalWindow to provide baseline usability
 */
public abstract class WindowBase implements IPhysicalWindow {
    /**
     * Pixel offsets used by calculateToolTipLocation: the tip moves up by TOOLTIP_UP when it does
     * not fit below, and down by TOOLTIP_DOWN otherwise.
     */
    public static final int TOOLTIP_UP = 15;
    public static final int TOOLTIP_DOWN = 25;

//IPhysicalWindow implementation

    //bare minimum!
    //
    public static Document createBlankDoc() {
        // Every action payload in this class starts from this document, whether it carries key
        // data, a menu item id or a DndEvent.
        Document ret = WindowManager.getInstance().getDOMHelper().newDocument();
        ret.setXmlVersion("1.0"); //$NON-NLS-1$
        return ret;
    }
    
	//called immediately after the part's creation
	public void create(String wndId, IWorkbenchPart part, String logicWndTypeId, WCR wcr)
	{
	    // Stores the ids and the part that the later calls read; getWindowId() returns null until
	    // this runs.
	    m_sWndId = wndId;
	    m_wkbPart = part;
	    m_sLogicWndTypeId = logicWndTypeId;
	    m_wcr = wcr;
        // Both objects are created here and not in the constructor, so destroy,
        // updateWindowActions and ContextMenuListener fail with a null reference if create was
        // never called.
        _actionIds = new Vector<ActionManager.IActionContributionItem>();
        m_menuContext = new WndMenu.Menu();
	}
	
	/**
	 * set Help context ID for any window
	 * subclasses can override and using contextId for components on the window
	 */
	protected void setHelpContextId(String contextId) {
		// A null or empty id is ignored, so the window keeps its last id or the default in
		// _contextHelp.
		if (contextId != null && !contextId.equals("")) { //$NON-NLS-1$
			_contextHelp = contextId;
		}
	}
	/**
	 * get current Help context ID for any window
	 */
	protected String getHelpContextId() {
		return _contextHelp;
	}
	
	/**
	 * Frees the drag sources and drop targets, then removes from ActionManager each toolbar
	 * contribution that updateWindowActions created for this window.
	 */
	public void destroy() 
	{  //a kind of dtor
	    // disposeDragDropSupport clears its lists, so a second call to destroy finds no drag
	    // sources or drop targets to dispose.
	    disposeDragDropSupport();

        Iterator<ActionManager.IActionContributionItem> iter = _actionIds.iterator();
        while (iter.hasNext())
            ActionManager.getInstance().removeContribution(iter.next());		
	}

    /**
     * Returns the part given to create, or the one set later by setPart.
     */
    public IWorkbenchPart getPart()
	{
	    return m_wkbPart;
	}
	
	protected void setPart(IWorkbenchPart part) 
	{
	    m_wkbPart = part;
	}
	
    /**
     * Subclasses put the title and image on their own widget; setState calls these only when the
     * matching attribute is present.
     */
    protected abstract void setTitle(String title);
    protected abstract void setTitleImage(Image image);
  
	//XML 2 widgets binding
	public boolean setState(Node node) 
	{
		//no need to check for null!! 

        //the root node is NODE_WindowData
		if (!node.getNodeName().equals(NODE_WindowData))
			return false;
		
		//first apply the most common part
		String windowId = DOMHelper.getStrAttr(node, ATTR_WndId, true);
		// A node meant for another window is refused with false before anything is applied, so a
		// misrouted update cannot change this window.
		if (!getWindowId().equals(windowId)) //just in case
		    return false;

		// Title, icon and help id are optional. A missing attribute leaves the current value as it
		// is, so an update only needs to carry what changed.
		if (DOMHelper.hasAttr(node, ATTR_Title)) {
		    setTitle(DOMHelper.getStrAttr(node, ATTR_Title, false));
		}

		if (DOMHelper.hasAttr(node, ATTR_TitleIcon)) {
		    String iconId = DOMHelper.getStrAttr(node, ATTR_TitleIcon, false);
		    // The icon attribute holds a registry key, not a path, and the image is looked up in
		    // GUIImageRegistry.
		    Image image = GUIImageRegistry.getInstance().getRegisteredImage(iconId);
		    setTitleImage(image);
		}
		
        if (DOMHelper.hasAttr(node, ATTR_ContextHelp)) {
            setHelpContextId(DOMHelper.getStrAttr(node, ATTR_ContextHelp, false));
        }
		
		// process the WindowContributions section
        Element wc = (Element)DOMHelper.getChildNode(node, NODE_WindowContributions, true);
        // The toolbar section is optional; without it setState still returns true once the common
        // attributes are applied.
        if (wc!= null) {
            updateWindowActions(wc);
        }
		
		return true;
	}
	
	/**
	 * Brings one toolbar in line with a WindowContributions element, adding, updating or removing
	 * ActionManager contributions for each Contribution and RemovedContribution child.
	 */
	protected void updateWindowActions(Element containerNode) 
	{
        // A TOOLBARID attribute selects a workbench coolbar entry; without one the view's own
        // toolbar is used.
        String tbId = DOMHelper.getStrAttr(containerNode, ATTR_ToolBarID, false);

        // wm stays null when no toolbar can be found, and the whole section is then skipped.
        IToolBarManager wm = null; 
        if (tbId != null) {
            IActionBarConfigurer abc = WindowManager.getInstance().getActionBarConfigurer(); 
            if (abc != null) {
                IToolBarManager tm = null;
                // Coolbar entries come wrapped in a SubContributionItem. The toolbar manager is
                // reached only when the inner item is a ToolBarContributionItem.
                IContributionItem ci = abc.getCoolBarManager().find(tbId);
                if (ci != null && ci instanceof SubContributionItem) {
                    ci = ((SubContributionItem)ci).getInnerItem();
                    if (ci != null && ci instanceof ToolBarContributionItem) {
                        tm = ((ToolBarContributionItem)ci).getToolBarManager();
                        wm = (ToolBarManager)tm;
                    } 
                }
            }
        } else {
            // A part that is not a view has no local toolbar, so a section without an id is
            // ignored for such parts.
            if (getPart() instanceof IViewPart) { //no toolbar id: use the view's own toolbar
                wm = ((IViewPart)getPart()).getViewSite().getActionBars().getToolBarManager();
            }
        }
        // With no toolbar, none of the child entries is processed, including removals.
        if (wm == null) {
            System.err.println("ToolBar " + tbId + " not found!"); //$NON-NLS-1$ //$NON-NLS-2$
            return;
        }
        ActionManager am = ActionManager.getInstance();
        //walk through the nodes collection and add/update/remove actions appropriately
        NodeList nodes = containerNode.getChildNodes();
        // Child nodes of any other name, such as whitespace text nodes, match neither branch and
        // are skipped.
        for (int i = 0; i<nodes.getLength(); i++) {
            Node entryNode = nodes.item(i);
            if (entryNode.getNodeName().equals(NODE_WndContr)) {
                String contributionId = DOMHelper.getStrAttr(entryNode, ATTR_ContrID, true);
                String actionId = DOMHelper.getStrAttr(entryNode, ATTR_ActionID, true);
                //find corresponding actions for the same actionId
                ArrayList<ActionManager.IActionContributionItem> actions = am.getContributions(actionId);
                if (actions == null) {
                    continue;
                }
                //find our contribution to the action
                ActionManager.IActionContributionItem contr = null;
                // A contribution belongs to this window only when both its own id and its window
                // id match; the same contribution id may exist for other windows.
                for (ActionManager.IActionContributionItem ai : actions) {
                  if (ai.getId().equals(contributionId) && ai.getWindowId().equals(getWindowId())) {
                      contr = ai;
                      break;
                  }
                }
                // New contributions are kept in _actionIds so that destroy can remove them.
                // Setting the window id right after creation is needed before anything forwards or
                // removes by window.
                if (contr == null) {
                    contr = am.createContribution(actionId, contributionId, DOMHelper.getIntAttr(entryNode, ATTR_ContrType, false));
                    contr.setWindowId(getWindowId()); //needed to forward actions correctly and remove contribution by request from window  
                    _actionIds.add(contr);
                }

                // If this contribution is not already in the toolbar
                // ( that is, neither by contribution ID nor by action ID )
                // then add it to toolbar
                if (wm.find(contributionId) == null &&
                    wm.find(actionId) == null) {
                    // Checking both ids keeps an item from being added twice when it is already
                    // present under either the contribution id or the action id.
                    wm.add(contr); //does not repaint toolbar immediately
                    //need to trigger an update
                    wm.markDirty();
                    // markDirty plus update(true) makes the toolbar rebuild at once, because add
                    // alone does not repaint it.
                    wm.update(true);
                }
                //now all at once correctly update internals - to apply changes to the UI
                int actionType = contr.getType();
                for (ActionManager.IActionContributionItem ai : actions) {
                    if (ai.getType() == actionType) {
                        ai.setState(entryNode);
                    }
                }
            }
            else if (entryNode.getNodeName().equals(NODE_RemWndContr)) {
                // Removal takes the contribution out of ActionManager for this window and then
                // takes the item with that id off the toolbar.
                String contrId = DOMHelper.getStrAttr(entryNode, ATTR_ContrID, true);
                String actionId = DOMHelper.getStrAttr(entryNode, ATTR_ActionID, true);
                am.removeContribution(actionId, contrId, getWindowId());
                wm.remove(contrId); //does not repaint toolbar immediately
            }
        }
        // A final forced update shows the removals, which do not repaint the toolbar by
        // themselves.
        wm.update(true);
	}

	/**
	 * The id given to create; it is the address of every action this window sends and the key for
	 * matching incoming state.
	 */
	public String getWindowId()
	{
	    return m_sWndId;
	}

    public String getLogicWndTypeId() {
        return m_sLogicWndTypeId;
    }

    public WCR getWindowClassRef() {
        return m_wcr;
    }
    	
	/**
	 * Fills a JFace menu from a WndMenu tree, descending into submenus. addToSystem is passed on
	 * to MenuAction as its isDynamic flag.
	 */
	protected void bindMenu(MenuManager man, WndMenu.Menu menu, boolean addToSystem) {
	    if (menu == null)
	        return;
        // With addToSystem set, any item that already has an entry's id is removed before the
        // entry is handled, so binding again replaces items instead of adding copies.
        for (int i = 0; i < menu.getChildCount(); i++) {
            WndMenu.Base entry = menu.getChild(i);
            if (addToSystem) {
                IContributionItem ci = man.find(entry.getId());
                if (ci != null) {
                    man.remove(ci);
                }
            }
            // Entries marked for removal are skipped after the removal above, so with addToSystem
            // they leave the menu. Without it they are simply not added.
            if (entry.isMarkedForRemoval()) {
                continue;
            }
            // Each submenu gets its own MenuManager with the submenu's id, and the recursion fills
            // it with the same addToSystem flag.
            if (entry instanceof WndMenu.Menu) {
                WndMenu.Menu submenu = (WndMenu.Menu) entry;
                MenuManager subMan = new MenuManager(submenu.getText(), submenu.getId());
                man.add(subMan);
                bindMenu(subMan, submenu, addToSystem);
            } else if (entry instanceof WndMenu.Item) {
                WndMenu.Item menuItem = (WndMenu.Item)entry;
                man.add(new MenuAction(menuItem, addToSystem));
            } else if (entry instanceof WndMenu.Separator) {
                man.add(new Separator());
            } else {
                // Any other WndMenu.Base subtype is treated as a programming error and thrown as
                // an Error rather than being skipped.
                throw new Error(String.format(Messages.Errors_44, entry.getClass().getCanonicalName()));
            }
        }
	}

	//======================= Context Menu Support =====================================
	
	protected static final String ACTION_OpenContextMenu = "OpenCtxMenu"; //$NON-NLS-1$
    /**
     * Element and attribute names used for context menu data and for the payload of dynamic menu
     * items.
     */
    protected static final String NODE_ContextMenu = "CtxMenu";  //$NON-NLS-1$
    protected static final String NODE_MenuAction = "Action";  //$NON-NLS-1$
    protected static final String ATTR_Id = "ID";  //$NON-NLS-1$
    protected static final String NODE_DynamicMenuAction = "com.intel.debugger.ui.actions.Dbg.DynamicMenuAction";
    
    /**
     * Hooked to a context menu manager. It rebuilds the menu from m_menuContext each time it is
     * about to show.
     */
    public class ContextMenuListener implements IMenuListener {
        //called just before the menu is moved for showing
        public void menuAboutToShow(IMenuManager manager) {
            // The open-menu action is sent before binding, so the menu built next uses whatever
            // m_menuContext holds when sendAction returns.
            onOpenContextMenu();
            MenuManager w = (MenuManager)manager;
            bindMenu(w, m_menuContext, false);
            // The MB_ADDITIONS group marker gives other workbench contributions a place to land
            // after the window's own items.
            w.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
        }
    }

    /**
     * Subclasses can override this to send arguments, for example the item under the cursor,
     * through sendContextMenuAction.
     */
    protected void onOpenContextMenu() {
        sendContextMenuAction(null);
    }

    protected void sendContextMenuAction(Document args) {
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_OpenContextMenu, args);
    }
    
    /**
     * Rebuilds the context menu from the CtxMenu child's Menu element and returns false, leaving
     * the current menu alone, when there is no CtxMenu child.
     */
    public boolean setMenu(Node node) {
        //process the NODE_ContextMenu section
        Node mn = DOMHelper.getChildNode(node, NODE_ContextMenu, true);
        if (mn != null) {
            Element cm = (Element)DOMHelper.getChildNode(mn, "Menu", true); //$NON-NLS-1$
            m_menuContext.reconstruct(cm);
            return true;
        } else {
            return false;
        }
    }
    
    public WndMenu.Menu getContextMenuContainer() {
        return m_menuContext;
    }
    
    /**
     * Menu item that mirrors one WndMenu.Item and, when run, reports it to WindowManager under
     * this window's id.
     */
    public class MenuAction extends Action {
        private boolean _isDynamic = false;
        
        /**
         * menuItem.getType() is passed as the JFace action style, so it decides whether the item
         * is a push, check or radio item.
         */
        public MenuAction(WndMenu.Item menuItem, boolean isDynamic) {
            super(menuItem.getText(), menuItem.getType());
            setId(menuItem.getId());
            setChecked(menuItem.getChecked());
            setEnabled(menuItem.getEnabled());
            setImageDescriptor(GUIImageRegistry.getInstance().getDescriptor(menuItem.getIconEnabledId()));
            setDisabledImageDescriptor(GUIImageRegistry.getInstance().getDescriptor(menuItem.getIconDisabledId()));
            _isDynamic = isDynamic;
        }
        
        /**
         * Plain items send their own id as the action id with no payload.
         */
        public void run() { //overrides Action.run()
            if (!_isDynamic) {
                WindowManager.getInstance().sendAction(getWindowId(), getId(), null);
            }
            else {
              //dynamic items are reported through a single action carrying the item id
              Document args = WindowBase.createBlankDoc();
              // Dynamic items send the fixed action id below with a payload element like <Action
              // ID="itemId"/>, so one handler receives every dynamic item.
              Element item = args.createElement(NODE_MenuAction);
              DOMHelper.putStrAttr(item, ATTR_Id, getId());
              args.appendChild(item);
              WindowManager.getInstance().sendAction(getWindowId(), NODE_DynamicMenuAction, args);
            }
        }
    }
    
    //== keyboard support ==
    //
    
    protected static final String ACTION_KeyPress = "KeyPress"; //$NON-NLS-1$
    /**
     * Element and attribute names of the KeyPress payload that onKeyPress builds.
     */
    protected static final String NODE_KeyPress_KeyData = "KeyData";  //$NON-NLS-1$
    protected static final String ATTR_KeyData_Char = "Char";  //$NON-NLS-1$
    protected static final String ATTR_KeyData_KeyName = "KeyName";  //$NON-NLS-1$
    protected static final String ATTR_KeyData_Ctrl = "Ctrl";  //$NON-NLS-1$
    protected static final String ATTR_KeyData_Shift = "Shift";  //$NON-NLS-1$
    protected static final String ATTR_KeyData_Alt = "Alt";  //$NON-NLS-1$

    //here we have to support 2 cases:
    //- any plain char
    //- one of the keys from the key names map (in such a case char==0,
    //  keyCode is set, and keyName contains the mapped name)
    protected class KeyboardListener implements KeyListener 
    {
        /**
         * Maps lookup keys to key names. It is built on the first key press and kept for the
         * listener's lifetime.
         */
        private HashMap<Integer, String> m_mapKeyNames;
        
        public KeyboardListener() {   
            m_mapKeyNames = null;  //lazy
        }
        
        /**
         * The lookup key is stateMask ORed with keyCode. A bare key and the same key with
         * modifiers are different keys, which is how the shortcut entries differ from plain keys.
         */
        public void keyPressed(KeyEvent e) {
            if (m_mapKeyNames == null) {
                initKeyNamesMap();
            }
            //check for map entry together with modifier (this will allow to avoid unwanted noise)
            String keyName = m_mapKeyNames.get(e.stateMask | e.keyCode);
            
            //F1 opens the context help of the window
            if (e.keyCode == 16777226 && (e.getSource() instanceof Control)) {
                // Help opens for the current _contextHelp id, the default one or one set through
                // setState. The key is still reported through onKeyPress afterwards.
                PlatformUI.getWorkbench().getHelpSystem().displayHelp(_contextHelp);
            }
            
            
            // Each modifier flag is tested on its own, so any mix of Ctrl, Shift and Alt is
            // reported.
            boolean ctrl = (e.stateMask & SWT.MODIFIER_MASK & SWT.CTRL) != 0;
            boolean shift = (e.stateMask & SWT.MODIFIER_MASK & SWT.SHIFT) != 0;
            boolean alt = (e.stateMask & SWT.MODIFIER_MASK & SWT.ALT) != 0;
            // For a mapped key the character is sent as 0 so that only the name goes out. Unmapped
            // keys send the typed character and no name.
            if (keyName != null) {
                onKeyPress((char)0, e.keyCode, keyName, ctrl, shift, alt);
            } else {
                onKeyPress(e.character, e.keyCode, null, ctrl, shift, alt);
            }
        }
        public void keyReleased(KeyEvent e) {
            //do nothing
        }
        /**
         * Two codes map to "Enter", so both Enter keys reach the receiver under one name.
         */
        private void initKeyNamesMap() {
            m_mapKeyNames = new HashMap<Integer, String>();
            
            m_mapKeyNames.put(16777221, "PgUp");
            m_mapKeyNames.put(16777222, "PgDown");
            m_mapKeyNames.put(16777223, "Home");
            m_mapKeyNames.put(16777224, "End");
            m_mapKeyNames.put(127, "Delete");
            m_mapKeyNames.put(16777225, "Insert");
            m_mapKeyNames.put(16777217, "Up");
            m_mapKeyNames.put(16777218, "Down");
            m_mapKeyNames.put(16777219, "Left");
            m_mapKeyNames.put(16777220, "Right");
            m_mapKeyNames.put(13, "Enter");
            m_mapKeyNames.put(16777296, "Enter"); //keypad Enter
            
            m_mapKeyNames.put(8, "Backspace");
            m_mapKeyNames.put(27, "Escape");
            
            // special shortcuts ("Copy", "Select All", ...)
            m_mapKeyNames.put(262243, "Copy");
            // These entries include modifier bits in their key, so they match only when pressed
            // with those modifiers.
            m_mapKeyNames.put(262241, "Select All");
            m_mapKeyNames.put(17039367, "Ctrl Home");
            m_mapKeyNames.put(17039368, "Ctrl End");
          }            
    }
    
    /**
     * Builds a KeyData element that holds only the attributes that apply. A zero char, a null name
     * and false modifiers are left out, so a plain arrow key gives just KeyName="Up".
     */
    protected void onKeyPress(char ch, int code, String keyName, boolean ctrl, boolean shift, boolean alt) {
        Document args = createBlankDoc();
        Element elem = args.createElement(NODE_KeyPress_KeyData);
        args.appendChild(elem);
        // ch is 0 for every mapped key, because keyPressed passes 0 whenever it found a name.
        if (ch != 0) DOMHelper.putCharAttr(elem, ATTR_KeyData_Char, ch);
        if (keyName != null) DOMHelper.putStrAttr(elem, ATTR_KeyData_KeyName, keyName);
        if (ctrl) DOMHelper.putBoolAttr(elem, ATTR_KeyData_Ctrl, ctrl);
        if (shift) DOMHelper.putBoolAttr(elem, ATTR_KeyData_Shift, shift);
        if (alt) DOMHelper.putBoolAttr(elem, ATTR_KeyData_Alt, alt);
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_KeyPress, args);
    }
    //=========================================================
        
	/**
	 *  Default action for a double click on an item.
	 **/
    protected static final String ACTION_Default = "Default"; //$NON-NLS-1$
	/**
	 * Sends the Default action with no payload; subclasses call this from their double-click
	 * handling.
	 */
	protected void sendDefaultAction() {
        WindowManager.getInstance().sendAction(getWindowId(), ACTION_Default, null);
	}
	

    //=========================================================
	
	private String m_sWndId = null;
	//just in case
	private String m_sLogicWndTypeId = null;
	/**
	 * Window class reference given to create and returned unchanged by getWindowClassRef.
	 */
	private WCR m_wcr = null;
	private IWorkbenchPart m_wkbPart = null;
	    
	protected static final String NODE_WindowData = "WindowData";  //$NON-NLS-1$
	
	protected static final String ATTR_WndId = "WndID";  //$NON-NLS-1$
	protected static final String ATTR_Title = "Title";  //$NON-NLS-1$
	protected static final String ATTR_TitleIcon = "TitleIcon";  //$NON-NLS-1$
    protected static final String ATTR_ContextHelp = "ContextHelp";  //$NON-NLS-1$

    /**
     * Contributions this window created in updateWindowActions; destroy removes each of them from
     * ActionManager.
     */
    private Vector<ActionManager.IActionContributionItem> _actionIds;
    /**
     * Filled by setMenu and read by ContextMenuListener each time the menu opens.
     */
    private WndMenu.Menu m_menuContext; //current context menu as received from GM

    /**
     * Used for the help key until setHelpContextId sets a non-empty id.
     */
    protected String _contextHelp = "com.intel.debugger.help.CORE_STARTPAGE";
    
    private WindowPartListener _partListener = null;;
	
    /**
     * Element and attribute names of the WindowContributions section read by updateWindowActions
     * and WindowAction.update.
     */
    protected static final String NODE_WindowContributions = "WindowContributions";  //$NON-NLS-1$
  protected static final String NODE_WndContr = "Contribution";  //$NON-NLS-1$
  protected static final String NODE_RemWndContr = "RemovedContribution";  //$NON-NLS-1$
  protected static final String ATTR_ContrID = "ID";  //$NON-NLS-1$
  protected static final String ATTR_ActionID = "ACTIONID";  //$NON-NLS-1$
  protected static final String ATTR_ContrText = "TEXT";  //$NON-NLS-1$
  protected static final String ATTR_ContrIcon = "ICON";  //$NON-NLS-1$
  protected static final String ATTR_ContrTip = "TOOLTIP";  //$NON-NLS-1$
  protected static final String ATTR_ContrType = "TYPE";  //$NON-NLS-1$
  protected static final String ATTR_ContrEnabled = "ENABLED";  //$NON-NLS-1$
  protected static final String ATTR_ContrRemove = "REMOVE";  //$NON-NLS-1$
  protected static final String ATTR_ToolBarID = "TOOLBARID";  //$NON-NLS-1$

  //============================================================
  //Drag and drop support 
  //
  public boolean setDragDropData(Node data) { //returns 'true' if the node is processed successfully
      // Stores the DndEvent reply that drag handlers read after they send an action. It returns
      // true whether or not the node had a DndEvent child.
      Node n = DOMHelper.getChildNode(data, DndEvent.NODE_DndEvent, true);
      if (n != null) {
          if (m_dndDataFromGM != null) {
              m_dndDataFromGM = new DndEvent();
          }
          // deserialize resets every field first, so attributes missing from the reply end up as
          // DROP_DEFAULT, UNKNOWN and null, not as values left over from an earlier event.
          m_dndDataFromGM.deserialize((Element)n);
      }
      return true;
  }
  
  //Drag sources and targets are not linked - we cannot tell where the drop occurs
  
  public WindowBase() {
      // The lists are built on first use by the add methods; m_dndDataFromGM starts as an empty
      // event with eDoIt UNKNOWN.
      m_lstDragSources = null;
      m_lstDropTargets = null;
      m_dndDataFromGM = new DndEvent();
  }

  //main dnd actions - each pair, the start - the end, and a conditional one - get / set data
  //must have single effective action handling functions
  protected static final String ACTION_DragStart = "DragStart"; //$NON-NLS-1$
  /**
   * Action ids for each drag and drop stage; onDragAndDrop sends them with an optional serialized
   * DndEvent.
   */
  protected static final String ACTION_DragEnter = "DragEnter"; //$NON-NLS-1$
  protected static final String ACTION_DragOver = "DragOver"; //$NON-NLS-1$
  protected static final String ACTION_DragLeave = "DragLeave"; //$NON-NLS-1$
  protected static final String ACTION_DragDrop = "DragDrop"; //$NON-NLS-1$
  protected static final String ACTION_DragFinish = "DragFinish"; //$NON-NLS-1$
  protected static final String ACTION_DragSetData = "DragSetData"; //$NON-NLS-1$

  /**
   * Carries a drag and drop operation, a yes/no/unknown decision and optional text, both as the
   * payload sent out and as the reply read back.
   */
  protected static class DndEvent {
      protected static final String NODE_DndEvent = "DndEvent"; //$NON-NLS-1$
      private static final String ATTR_CurrOp = "Operation"; //$NON-NLS-1$
      private static final String ATTR_DoIt = "DoIt"; //$NON-NLS-1$
      private static final String ATTR_Data = "Data"; //$NON-NLS-1$
      private static final String VAL_CurrOp_Copy = "copy"; //$NON-NLS-1$
      private static final String VAL_CurrOp_Move = "move"; //$NON-NLS-1$
      private static final String VAL_CurrOp_Link = "link"; //$NON-NLS-1$
      private static final String VAL_CurrOp_None = "none"; //$NON-NLS-1$
      
      /**
       * Holds a DND.DROP_* constant. Only COPY, MOVE, LINK, NONE and DEFAULT can be serialized.
       */
      public int nCurrentOperation; //effective value is one of DND.DROP_* but the data is string
      enum Triune {
          YES,
          NO,
          UNKNOWN
      }
      /**
       * UNKNOWN means the attribute is absent. dragStart treats an UNKNOWN reply as an error.
       */
      public Triune eDoIt; //'true' means dragStart acceptance or dropAccept acceptance
      public String sData; //accompanying data yet to be serialized

      //various values for the above
      public DndEvent() {
          // DROP_DEFAULT and UNKNOWN are the values serialize leaves out, so a new event gives an
          // element with no attributes.
          nCurrentOperation = DND.DROP_DEFAULT; //initial value, not serialized
          sData = null;
          eDoIt = Triune.UNKNOWN;
      }
      
      /**
       * Copies all three fields; sData is a String, so sharing the reference is enough.
       */
      public DndEvent(DndEvent other) {
        nCurrentOperation = other.nCurrentOperation;
        eDoIt = other.eDoIt;
        sData = other.sData;
      }
      
      /**
       * Used by dragFinished to report whether the drag went ahead.
       */
      public DndEvent(boolean doIt) {
          nCurrentOperation = DND.DROP_DEFAULT;
          sData = null;
          eDoIt = doIt ? Triune.YES : Triune.NO;
      }

      /**
       * Used by the target listener to report the operation SWT proposed.
       */
      public DndEvent(int operation) {
          nCurrentOperation = operation;
          sData = null;
          eDoIt = Triune.UNKNOWN;
      }

      /**
       * Creates the element in doc but does not attach it; the caller appends it.
       */
      public Element serialize(Document doc) { //creates its element in the given doc
          Element dnd_data = doc.createElement(NODE_DndEvent);
          String strOperation = null;
          // Each known operation becomes a word, for example DROP_MOVE gives Operation="move". Any
          // other value, including a mix of flags, throws an Error.
          switch (nCurrentOperation) {
              case DND.DROP_COPY: {
                  strOperation = VAL_CurrOp_Copy;
                  break;
              }
              case DND.DROP_MOVE: {
                  strOperation = VAL_CurrOp_Move;
                  break;
              }
              case DND.DROP_LINK: {
                  strOperation = VAL_CurrOp_Link;
                  break;
              }
              case DND.DROP_NONE: {
                  strOperation = VAL_CurrOp_None;
                  break;
              }
              case DND.DROP_DEFAULT: {
                  //the default operation is not written
                  break;
              }
              default: {
                  throw new Error(Messages.Errors_48);
              }
          }
          // Each attribute is written only when it has a value, which is the same rule deserialize
          // uses to read them back.
          if (strOperation != null) {
              DOMHelper.putStrAttr(dnd_data, ATTR_CurrOp, strOperation);
          }
          if (eDoIt != Triune.UNKNOWN) {
              DOMHelper.putBoolAttr(dnd_data, ATTR_DoIt, (eDoIt == Triune.YES));
          }
          if (sData != null) {
              DOMHelper.putStrAttr(dnd_data, ATTR_Data, sData);
          }
          return dnd_data;
      }

      /**
       * Reads an element written by serialize. A wrong element name or an unknown operation word
       * throws an Error instead of being ignored.
       */
      public void deserialize(Element from) {
          if (!from.getNodeName().equals(NODE_DndEvent)) {
              throw new Error(String.format(Messages.Errors_49, from.getNodeName(), NODE_DndEvent));
          }
          // Resetting before each optional attribute means a missing Operation reads back as
          // DROP_DEFAULT, the value serialize leaves out.
          nCurrentOperation = DND.DROP_DEFAULT;
          if (DOMHelper.hasAttr(from, ATTR_CurrOp)) {
              String strOp = DOMHelper.getStrAttr(from, ATTR_CurrOp, true);
              if (strOp.equals(VAL_CurrOp_Copy)) {
                  nCurrentOperation = DND.DROP_COPY;
              } else if (strOp.equals(VAL_CurrOp_Move)) {
                  nCurrentOperation = DND.DROP_MOVE;
              } else if (strOp.equals(VAL_CurrOp_Link)) {
                  nCurrentOperation = DND.DROP_LINK;
              } else if (strOp.equals(VAL_CurrOp_None)) {
                  nCurrentOperation = DND.DROP_NONE;
              } else {
                  throw new Error(String.format(Messages.Errors_50, strOp));
              }
          }
          // A missing DoIt gives UNKNOWN, and an explicit false gives NO.
          eDoIt = Triune.UNKNOWN;
          if (DOMHelper.hasAttr(from, ATTR_DoIt)) {
              eDoIt = DOMHelper.getBoolAttr(from, ATTR_DoIt, true) ? Triune.YES : Triune.NO;
          }
          sData = null;
          if (DOMHelper.hasAttr(from, ATTR_Data)) {
              sData = DOMHelper.getStrAttr(from, ATTR_Data, true);
          }
      }
  }

  /**
   * Every drag source and drop target this window created, kept so that disposeDragDropSupport can
   * release them.
   */
  private List<DragSource> m_lstDragSources;
  private List<DropTarget> m_lstDropTargets;
  
  /**
   * Latest reply stored by setDragDropData; the listeners read it right after each action is sent.
   */
  private DndEvent m_dndDataFromGM;

  /**
   * Makes a control a drag source for text using copy, move or link. Its data comes from
   * dragSetData.
   */
  protected void addDragSourceSupport(Control control) {
      control.setData("DragSource", null); //detach any drag source already registered on the control
      DragSource ds = new DragSource(control, DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK);
      ds.setTransfer(new Transfer[] {TextTransfer.getInstance()});
      
      // A StyledText gets a listener that tracks its selection on mouse events, which dragStart
      // compares against the real selection.
      if (control instanceof StyledText)
          ds.addDragListener(new DndSourceListener((StyledText)control));
      else
          ds.addDragListener(new DndSourceListener());
      if (m_lstDragSources == null)
          m_lstDragSources = new LinkedList<DragSource>();
      m_lstDragSources.add(ds);
  }
  
  /**
   * Makes a control a text drop target whose events are all reported by DndTargetListener.
   */
  protected void addDropTargetSupport(Control control) {
      control.setData("DropTarget", null); //detach any drop target already registered on the control
      DropTarget dt = new DropTarget(control, DND.DROP_COPY | DND.DROP_MOVE | DND.DROP_LINK);
      dt.setTransfer(new Transfer[] {TextTransfer.getInstance()});
      dt.addDropListener(new DndTargetListener());
      if (m_lstDropTargets == null)
          m_lstDropTargets = new LinkedList<DropTarget>();
      m_lstDropTargets.add(dt);
  }
  
  /**
   * Disposes only what is not already disposed, then empties the lists, so calling it twice does
   * nothing the second time.
   */
  protected void disposeDragDropSupport() {
      if (m_lstDragSources != null) {
          Iterator<DragSource> iterSrcs = m_lstDragSources.iterator();
          while (iterSrcs.hasNext()) {
              DragSource ds = iterSrcs.next();
              if (!ds.isDisposed()) {
                  ds.dispose();
              }
          }
          m_lstDragSources.clear();
      }
      if (m_lstDropTargets != null) {
          Iterator<DropTarget> iterTrgs = m_lstDropTargets.iterator();
          while (iterTrgs.hasNext()) {
              DropTarget dt = iterTrgs.next();
              if (!dt.isDisposed()) {
                  dt.dispose();
              }
          }
          m_lstDropTargets.clear();
      }
  }
  
  // for both drag and drop for simplicity
  protected void onDragAndDrop(String actionId, DndEvent data) {
      // Without event data the action is sent with a null document instead of an empty one.
      Document doc = null;
      if (data != null) {
          doc = createBlankDoc();
          doc.appendChild(data.serialize(doc));
      }
      WindowManager.getInstance().sendAction(getWindowId(), actionId, doc);
  }

  //encapsulates source-related events handlers
  private class DndSourceListener implements DragSourceListener {
      /**
       * Selection recorded by the mouse listener. (0,0) means no selection was recorded.
       */
      private Point _localComponentSelection;
      
      public DndSourceListener() {
          _localComponentSelection = new Point(0,0);
      }

      /**
       * The mouse listener records the selection on release and double click, so dragStart can
       * check that a drag begins on the text the user selected.
       */
      public DndSourceListener(final StyledText control) {
          _localComponentSelection = new Point(0,0);
          control.addMouseListener(new MouseAdapter() {
              public void mouseUp(MouseEvent e) {
                  if (!control.getSelectionText().equalsIgnoreCase("")) {
                      _localComponentSelection = control.getSelection();
                  } else {
                      _localComponentSelection = new Point(0,0);
                  }
              }
              public void mouseDoubleClick(MouseEvent e) {
                  _localComponentSelection = control.getSelection();
              }
              public void mouseDown(MouseEvent e) {
                  // A recorded span of two or more characters is forgotten on a press when the
                  // control now shows no selected text, for example after a click elsewhere
                  // cleared it.
                  if (_localComponentSelection.x+2 <= _localComponentSelection.y
                      && control.getSelectionText().equalsIgnoreCase("")) {
                      _localComponentSelection = new Point(0,0);
                  }
              }
          });
      }
      
      /**
       * A StyledText drag is refused if the current selection is not inside the recorded one.
       * Recorded (5,12) against current (10,15) fails, because 5+1 < 10, and the drag is
       * cancelled.
       */
      public void dragStart(DragSourceEvent e) {
          if (e.widget != null && ((DragSource)e.widget).getControl() instanceof StyledText) {
              StyledText control = (StyledText)((DragSource)e.widget).getControl();
              Point loc = control.getSelection();
              
              // On dragStart: our local selection of styledText & styledText selection doesn't equal to each other
              // then disable the drag'n'drop
              if (_localComponentSelection.x+1 < loc.x || _localComponentSelection.y > loc.y) {
                  // A refused StyledText drag returns before DragStart is sent, so the receiver
                  // never hears about it.
                  e.doit = false;
                  return;
              }
              // else - set styledText selection equal to our
              else {
                  // Putting back the recorded selection makes the dragged text equal to what the
                  // user selected before pressing the mouse.
                  control.setSelection(_localComponentSelection);
              }              
          }
          // The reply is read straight after sending, which expects setDragDropData to have stored
          // a DndEvent with DoIt set by the time sendAction returns.
          onDragAndDrop(ACTION_DragStart, null);
          if (m_dndDataFromGM.eDoIt == DndEvent.Triune.UNKNOWN)
              throw new Error(Messages.Errors_47);
          e.doit = (m_dndDataFromGM.eDoIt == DndEvent.Triune.YES);
      }
      /**
       * Asks for the payload text and gives SWT the sData of the reply.
       */
      public void dragSetData(DragSourceEvent e) {
          onDragAndDrop(ACTION_DragSetData, null);
          if (m_dndDataFromGM.sData != null) {
              e.data = m_dndDataFromGM.sData;
          } else {
              // A placeholder keeps e.data non-null when the reply carried no Data attribute.
              e.data = "<no data>";
          }
      }
      /**
       * Reports whether the drag happened and which operation SWT finally used; no reply is read.
       */
      public void dragFinished(DragSourceEvent e) {
          DndEvent evtData = new DndEvent(e.doit);
          evtData.nCurrentOperation = e.detail;
          onDragAndDrop(ACTION_DragFinish, evtData);
      }
  }
  
  // encapsulates target-related events handlers
  private class DndTargetListener implements DropTargetListener {
      /**
       * Reports the operation SWT proposed, then uses the reply's operation. A reply of
       * Operation="none" turns the drop off for this target.
       */
      public void dragEnter(DropTargetEvent e) {
          onDragAndDrop(ACTION_DragEnter, new DndEvent(e.detail));
          e.detail = m_dndDataFromGM.nCurrentOperation;
      }
      public void dragLeave(DropTargetEvent e) {
          onDragAndDrop(ACTION_DragLeave, null);
      }
      /**
       * An operation change is handled like a move over the target, so the reply decides the
       * operation again.
       */
      public void dragOperationChanged(DropTargetEvent e) {
          dragOver(e);
      }
      /**
       * Sent on every move over the target, so the operation can change with the cursor position.
       */
      public void dragOver(DropTargetEvent e) {
          onDragAndDrop(ACTION_DragOver, new DndEvent(e.detail));
          e.detail = m_dndDataFromGM.nCurrentOperation;
      }
      /**
       * Drop text is attached only when the incoming type is text, since that is the only transfer
       * the targets register.
       */
      public void drop(DropTargetEvent e) {
          DndEvent evtData = new DndEvent(e.detail);
          if (TextTransfer.getInstance().isSupportedType(e.currentDataType))
              evtData.sData = (String)e.data;
          onDragAndDrop(ACTION_DragDrop, evtData);
          // Only an explicit DoIt=false refuses the drop. YES or a missing DoIt keeps SWT's
          // operation.
          if (m_dndDataFromGM.eDoIt == DndEvent.Triune.NO)
              e.detail = DND.DROP_NONE;
      }
      /**
       * Nothing is sent here; the receiver decides at drop time instead.
       */
      public void dropAccept(DropTargetEvent e) {
      }
  }
  //============================================================
  
  //generic predefined window action implementation
  //supports text and icon
  public class WindowAction extends DbgAction {
      /**
       * A null element leaves the action with no id until update is called.
       */
      public WindowAction(Element action) {
        if (action != null) {
            update(action);
        }
      }

      //is referenced as loader for an initial state setup
      //it is used to reflect changes of text, icon and enabled state
      public void update(Element action) {
          // Only Contribution elements are accepted, and the first one fixes the action id. Later
          // updates with a different ID throw an Error, so one action cannot be moved to another
          // contribution.
          if (!action.getNodeName().equals(NODE_WndContr)) {
              throw new Error(String.format(Messages.Errors_45, action.getNodeName()));
          }
          String actionId = DOMHelper.getStrAttr(action, ATTR_ContrID, true);
          if (getId() == null) {
              setId(actionId);
          } else if (!getId().equals(actionId)) {
              throw new Error(String.format(Messages.Errors_46, actionId, getId()));
          }
          // Text, icon, tooltip and enabled state change only when their attribute is present, so
          // an update can carry just one of them.
          if (DOMHelper.hasAttr(action, ATTR_ContrText)) {
              setText(DOMHelper.getStrAttr(action, ATTR_ContrText, true));
          }
          if (DOMHelper.hasAttr(action, ATTR_ContrIcon)) {
              String iconName = DOMHelper.getStrAttr(action, ATTR_ContrIcon, false);
              setImageDescriptor(GUIImageRegistry.getInstance().getRegisteredImageDescr(iconName));
          }
          if (DOMHelper.hasAttr(action, ATTR_ContrTip)) {
              setToolTipText(DOMHelper.getStrAttr(action, ATTR_ContrTip, false));
          }
          if (DOMHelper.hasAttr(action, ATTR_ContrEnabled)) {
              setEnabled(DOMHelper.getBoolAttr(action, ATTR_ContrEnabled, true));
          }
      }

      /**
       * Runs by sending the contribution id to WindowManager for this window, with no payload.
       */
      public void run() {
          WindowManager.getInstance().sendAction(getWindowId(), getId(), null);
      }
  }
  
  /**
   * Changes and returns the passed Point. On a 1920x1080 display, (1900,1070) with size (100,30)
   * becomes x=1820, and since 1070+30+25 > 1080, y=1055. A point at y=500 instead moves down to
   * 525.
   */
  public Point calculateToolTipLocation(Point location, Point size) {
      //get display bounds
      Rectangle bnd = Display.getCurrent().getBounds();
      
      //horizontal placement: keep the tip inside the display
      if (location.x < bnd.x)
          location.x = bnd.x;
      else if (location.x + size.x > bnd.x + bnd.width) 
          location.x = bnd.x + bnd.width - size.x;
      //vertical placement: below the location if it fits, otherwise above
      if (location.y + size.y + TOOLTIP_DOWN > bnd.y + bnd.height) 
          location.y -= TOOLTIP_UP;
      else
          location.y += TOOLTIP_DOWN;
      // The returned object is the caller's Point, so the caller's variable already holds the new
      // location.
      return location;
  }  
}
