/*
 * Connects a native debugger engine to the Eclipse workbench. A single instance, created by
 * initInstance, starts the engine through NativeCallsProxy and then turns engine requests into
 * workbench views, editors, menu actions, dialogs and property pages. A WindowRegistrar holds the
 * WCR class references that describe window types and maps window ids, workbench parts and dialog
 * ids to their objects. Requests arrive as XML strings that DOMHelper parses into DOM elements,
 * and most calls answer with int status codes. Window lifecycle events, user actions and dialog
 * actions go back to the engine as native_on... calls, with action documents serialized back to
 * XML.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.BusyMonitor;
import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.appearance.AppearanceMgr;
import com.intel.debugger.ui.dialogs.dialogFramework.DialogFactory;
import com.intel.debugger.ui.dialogs.dialogFramework.IControl;
import com.intel.debugger.ui.dialogs.dialogFramework.IDialog;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.TabControl;
import com.intel.debugger.ui.editors.SourceEditor;
import com.intel.debugger.ui.jni.NativeCallsProxy;

import java.util.Stack;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IActionBarConfigurer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class WindowManager {

  /**
   * Used as the window id when an engine-wide action goes through sendAction, as
   * onPropertiesChanged does.
   */
  public static String WINDOW_MANAGER_ID = "com.intel.debugger.ui.WindowManager"; //$NON-NLS-1$

  /**
   * Added to the active page at the end of a successful init and removed again by destroyAll.
   */
  private WindowPartListener m_wndPartListener = null;
  /**
   * Created by the first registerPhysicalWindowType call and set back to null by destroyAll. Every
   * lookup of windows, class references and dialogs goes through it, so a type must be registered
   * before those lookups run.
   */
  private WindowRegistrar    m_wndReg = null;
  private WindowSR		  		m_wndSR = null;
  private ClipboardManager   m_clipMgr = null;

  /**
   * Set by init. registerLogicalWindowType takes the main menu from it.
   */
  private IActionBarConfigurer  m_actionBarConfig = null;
  /**
   * Becomes true only after the engine initialized and the part listener was added. destroyAll
   * clears it only after a successful uninitialize.
   */
  private boolean     m_bInitialized = false;
  /**
   * Holds the dialogs whose showDialog call is still running, with the innermost on top. It is
   * created only at the end of a successful init.
   */
  private Stack<IDialog> _activeDialog;

  /**
   * Created by the field initializer, so it already exists when init calls native_initialize.
   */
  private NativeCallsProxy  m_nativeProxy = new NativeCallsProxy(this);
  private DOMHelper m_domHelper = null;

  /**
   * s_wndMgr stays null until initInstance runs, so getInstance returns null before that.
   */
  private static class SingletonHolder {
    private static WindowManager s_wndMgr = null;
    private static WindowManager getInstance() {
      return s_wndMgr;
    }    
    /**
     * Only the first call creates and initializes the instance. Later calls ignore their config,
     * even when the first init failed.
     */
    private static void initInstance(IActionBarConfigurer config) {
      if (s_wndMgr == null) {
        s_wndMgr = new WindowManager();
        s_wndMgr.init(config);
      }
    }
  }

  public static WindowManager getInstance() {
    return SingletonHolder.getInstance();
  }
  
  public static void initInstance(IActionBarConfigurer config) {
    SingletonHolder.initInstance(config);
  }

  /**
   * Creates the DOM helper eagerly, so XML parsing is ready before init runs.
   */
  private WindowManager() {
    getDOMHelper();
  }

  /**
   * Registers window and dialog classes, then starts the engine with the workspace root path. It
   * adds the part listener and marks the manager initialized only when the engine reports success.
   */
  private void init(IActionBarConfigurer actionConfig) {
    m_actionBarConfig = actionConfig;

    // register window and dialog classes
    WindowResourceInitializer.registerWindowClasses();
    WindowResourceInitializer.registerDialogClasses();
    
    // bSuccess stays false when the native call throws, so a throwing engine is handled the same
    // way as one that returns false.
    boolean bSuccess = false;
    try {
        String ePath =  ResourcesPlugin.getWorkspace()
          .getRoot().getLocation().toString();
        bSuccess = m_nativeProxy.native_initialize(ePath);
     
    }
    catch (Throwable e) {  
    	System.err.println(Messages.Errors_12);
    }

    // On failure destroyAll returns at once, because m_bInitialized is still false. The workbench
    // is then closed and the manager stays uninitialized, with no listener and no dialog stack.
    if (!bSuccess) {
      // debugger engine initialization failed: close the workbench
      IWorkbench workbench = PlatformUI.getWorkbench();  
      if (workbench != null) {  
        destroyAll();
        workbench.close();
      }
      return;
    }

    m_wndPartListener = new WindowPartListener();
    // Throws Error instead of returning null when there is no active window or page.
    IWorkbenchPage page = getWorkbenchPage();
    page.addPartListener(m_wndPartListener);

    m_bInitialized = true;
    
    _activeDialog = new Stack<IDialog>();  
  }  
  
  public boolean isInitialized() {
    return m_bInitialized;
  }  

  /**
   * Tears down what init built, in this order: destroy every registered window and notify the
   * engine, drop the registrar, remove the part listener, then uninitialize the engine. It does
   * nothing when the manager is not initialized.
   */
  public void destroyAll() {

    if (!m_bInitialized) {
      return;
    }

    // Each id is read before destroy. A failed engine notification for one window is only printed,
    // and the loop goes on with the next window.
    IPhysicalWindow wnds[] = m_wndReg.getWindows();
    for (int i=0; i<wnds.length; i++) {
      IPhysicalWindow wnd = wnds[i];
      String wndId = wnd.getWindowId();
      wnd.destroy();

      try {
        m_nativeProxy.native_onWindowDestroyed(wndId);
      }
      catch (Throwable e) {
    	System.err.println(Messages.Errors_14);
        e.printStackTrace();
      }
    }
    
    // From here on m_wndReg is null, so calls that look up windows need registerPhysicalWindowType
    // to run again first.
    m_wndReg = null;
    
    // remove window part listener
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window != null) {
      IWorkbenchPage page = window.getActivePage();
      if (page != null) {
        page.removePartListener(m_wndPartListener);
        m_wndPartListener = null;
      }
    }

    // uninitialize debugger engine
    boolean bSuccess = false;
    try {
      bSuccess = m_nativeProxy.native_uninitialize();
    }
    catch (Throwable e) {
      System.err.println(Messages.Errors_15);
      e.printStackTrace();
    }
    
    // A false result or an exception from native_uninitialize ends in an Error. m_bInitialized
    // then stays true, so a later destroyAll runs the whole teardown again.
    if (bSuccess == false) {
      throw new Error(Messages.Errors_16);
    }

    m_bInitialized = false;

  }

  /**
   * Creates the saver/restorer on first use and returns the same one afterwards.
   */
  public WindowSR getSaverRestorer() {
  	if (m_wndSR == null)
  		m_wndSR = new WindowSR();
  	return m_wndSR;
	}

  /**
   * Used by most window operations. It turns a missing active window or page into an Error instead
   * of returning null.
   */
  public static IWorkbenchPage getWorkbenchPage() {
    IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (window == null) {
      throw new Error(Messages.Errors_17);
    }

    IWorkbenchPage page = window.getActivePage();
    if (page == null) {
      throw new Error(Messages.Errors_18);
    }

    return page;
  }

  /**
   * Wraps the logical type id, the Eclipse view or editor id, the implementing class and the flags
   * into a WCR and stores it in the registrar, creating the registrar on the first call.
   */
  public void registerPhysicalWindowType(String sLogicWndTypeId, String sEclipseViewId,
                                         Class<?> wndClass, int flags) {

    if (m_wndReg == null) {
      m_wndReg = new WindowRegistrar();
    }
    WCR wndClassRef = new WCR(sLogicWndTypeId, sEclipseViewId, wndClass, flags);
    m_wndReg.registerWindowClassRef(wndClassRef);
  }  
  
  public void registerPhysicalDialogType(String dialogType,
		                                 Class<?> dialogClass, int flags) {
  }
  
  /**
   * Records the logical type in the registrar at once and always returns 0. When sTitle is not
   * null, it also posts menu work to the display thread. Errors thrown there surface later on that
   * thread, not to the caller.
   */
  public int registerLogicalWindowType(String sLogicWndTypeId, final String sTitle, String sImageId, String sReserved) {

    if (sTitle != null) {
      final String sViewId = sLogicWndTypeId;
      final String sText = sTitle;
      final String sImage = sImageId;
    	
      Display.getDefault().asyncExec(new Runnable() {

        public void run() {

          // This work runs later on the display thread, so m_actionBarConfig must be set by then.
          ActionManager am = ActionManager.getInstance();
          IMenuManager mainMenu = m_actionBarConfig.getMenuManager();

          IMenuManager menuManager = mainMenu.findMenuUsingPath("com.intel.debugger.ui.menu.Display"); //$NON-NLS-1$
          // Both indexes are taken on the raw title, before any leading '!' is stripped.
          int iSlash = sText.indexOf('/');
          int iMark = sText.indexOf('!');
          // Example: "Memory/Memory 1" gives iSlash 6 and iMark -1, so sPlainText is the whole
          // title. "!Registers" gives iMark 0 and sPlainText "Registers".
          String sPlainText = "";  //$NON-NLS-1$
          // a leading '!' keeps the action out of the menu
          if (iMark != 0)
            sPlainText = sText;
          else
            sPlainText = sText.substring(1, sText.length());

          // A nested entry needs a slash that is neither the first nor the last character, and no
          // '!' anywhere. For "Memory/Memory 1", 6 > 0, -1 < 0 and 6 < 14, so the submenu is
          // "Memory" and the action text is "Memory 1".
          if ((iSlash > 0) && (iMark < 0) && (iSlash < (sPlainText.length() - 1))) {

            // use slash to register submenu [nested submenu]
            String sSubmenuPath = sPlainText.substring(0, iSlash);
            // The submenu is reused when one already exists at that path. Otherwise it is created
            // with the path as both label and id and appended to "Views_group".
            Object mm = menuManager.findMenuUsingPath(sSubmenuPath);
            if (mm == null) {
              String sSubmenuName = sSubmenuPath;
              mm = new MenuManager(sSubmenuName, sSubmenuName);
              menuManager.appendToGroup("Views_group", (IContributionItem) mm); //$NON-NLS-1$
            }

            // Repeated registration of the same view id reuses the action and only refreshes its
            // text and image.
            IAction a = am.lookupAction(sViewId);
            if (a == null) {
              ShowViewActions.OpenWindowAction axn = null;
              axn = new ShowViewActions.OpenWindowAction(sPlainText.substring(iSlash+1),
                                     GUIImageRegistry.getInstance().getRegisteredImageDescr(sImage),
                                     sViewId, " "); //$NON-NLS-1$
              
              am.registerAction(sViewId, axn, true);
              am.setVisible(sViewId, true);
            }
            else {
              a.setText(sPlainText.substring(iSlash+1));
              a.setImageDescriptor(GUIImageRegistry.getInstance().getRegisteredImageDescr(sImage));
            }

            ((IMenuManager)mm).add(am.createContribution(sViewId));

          }
          else if (iSlash >= 0) {
            // Any other title that contains a slash ends here. Examples: "/A" (slash first), "A/"
            // (slash last), or "!A/B" (a '!' present) all raise this Error on the display thread.
            throw new Error(String.format(Messages.Errors_21, sPlainText));
          }
          else {
            // Plain titles without a slash get a flat action under the view id.
            IAction a = am.lookupAction(sViewId);
            if (a == null) {
              ShowViewActions.OpenWindowAction axn = null;
              axn = new ShowViewActions.OpenWindowAction(sPlainText,
                                                         GUIImageRegistry.getInstance().getRegisteredImageDescr(sImage),
                                                         sViewId, null);
              am.registerAction(sViewId, axn, true);
              am.setVisible(sViewId, true);
            }
            else {
              a.setText(sPlainText);
              a.setImageDescriptor(GUIImageRegistry.getInstance().getRegisteredImageDescr(sImage));
            }
            // With a leading '!' the action is registered but not added to the Display menu.
            if (iMark != 0) {
              menuManager.appendToGroup("Views_group", am.createContribution(sViewId)); //$NON-NLS-1$
            }
          }
          // Forces the main menu to rebuild, so the new or renamed entries appear.
          m_actionBarConfig.getMenuManager().updateAll(true);
        }
      });
        
    }

    // Runs synchronously, before the posted menu work, and uses the registrar directly.
    m_wndReg.registerLogicalWindowType(sLogicWndTypeId, sReserved);
    return 0;
  }


  /**
   * Opens or reuses a window of a logical type. The window id is written to sWndId[0]. The call
   * returns -4 for an unknown type, 1 when an existing window is reused or the physical window was
   * created and then discarded, and 0 otherwise.
   */
  public int createWindow(String sLogicWndTypeId,
                          String sInitWndParams,
                          String[] sWndId) {
    if (!m_bInitialized) {
      throw new Error(Messages.Errors_22);
    }

    // Clears the out slot first, so the unknown-type path leaves null in it.
    sWndId[0] = null;

    IWorkbenchPart newPart = null;
    String sWindowId = null;
    Element initWndParams = null;
    
    // A null or empty parameter string leaves initWndParams null. The editor branch needs it.
    if (sInitWndParams != null && (sInitWndParams.length() > 0)) {
        Document domInitWndParams = getDOMHelper().parseXmlString(sInitWndParams);
        initWndParams = domInitWndParams.getDocumentElement();
    }


    // The logical type must already be mapped to a class reference.
    WCR wndClassRef = m_wndReg.getWCRefByLogicalWndTypeId(sLogicWndTypeId);
    if (wndClassRef == null)
      return -4;


    // view-based window
    if (wndClassRef.getFlags(4096) != 0) {

      // The id comes from the type alone, so each view type maps to one window id.
      sWindowId = m_wndReg.generateWindowId(sLogicWndTypeId, null);
    	
      // When getFlags(3) returns zero and a window with this id is already registered, that window
      // is reported and nothing is opened.
      if ((wndClassRef.getFlags(3) == 0) &&
          m_wndReg.getWindow(sWindowId) != null) {
        sWndId[0] = sWindowId;
        return 1;
      }

      // With flag 1 the window id becomes the view's secondary id, so the page can hold several
      // instances of the view. Without it the primary view is shown.
      if (wndClassRef.getFlags(1) != 0) {
        newPart = openView(wndClassRef.getSiteId(), sWindowId);
      }
      else {
        newPart = openView(wndClassRef.getSiteId(), null);
      }

      // permanent window: reattach the existing window to the new view
      if (wndClassRef.getFlags(2) != 0) {
        // For permanent windows an existing window object survives without a view. It is
        // reattached to the new view and registered by part instead of creating a new window, and
        // it is an Error if it still has a view.
        IPhysicalWindow classWnd = m_wndReg.getWindow(sWindowId);
        if (classWnd != null) {
          IPermPhysicalWindow pClassWnd = (IPermPhysicalWindow)classWnd;  
          if (pClassWnd.isViewAttached())
            throw new Error(String.format(Messages.Errors_23, pClassWnd.getWindowId()));

          pClassWnd.attachView((IViewPart)newPart);
          m_wndReg.registerWindowPart(pClassWnd);

          sWndId[0] = sWindowId;
          return 1;
        }
      }
    }
    // editor-based window
    else if (wndClassRef.getFlags(8192) != 0) {

      // Editor windows need an "Editor" root element with an "Input" attribute. Anything else is
      // an Error.
      if (!initWndParams.getNodeName().equals("Editor")) //$NON-NLS-1$
        throw new Error(String.format(Messages.Errors_24, initWndParams.getNodeName()));

      if (!initWndParams.hasAttribute("Input")) { //$NON-NLS-1$
        throw new Error(Messages.Errors_26);
      }

      String sInput = initWndParams.getAttribute("Input"); //$NON-NLS-1$

      // The input becomes part of the id, so opening the same input twice returns the window that
      // already exists.
      sWindowId = m_wndReg.generateWindowId(sLogicWndTypeId, sInput);

      if (m_wndReg.getWindow(sWindowId) != null) {
        sWndId[0] = sWindowId;
        return 1;
      }
      
      newPart = openEditor(wndClassRef.getSiteId(), sInput);
    }

    // createPhysicalWindow returns 1 when the engine rejected the new window and it was already
    // rolled back. The view or editor just opened is then closed again.
    if ( (newPart != null) &&
         (createPhysicalWindow(wndClassRef, sLogicWndTypeId, sWindowId, newPart) == 1) ) {
      if (newPart instanceof IViewPart)
        closeView((IViewPart)newPart);
      else
        getWorkbenchPage().closeEditor((IEditorPart)newPart, false);

      sWndId[0] = sWindowId;
      return 1;
    }

    // This path is also taken when openView returned null. The generated id is still reported,
    // together with 0.
    sWndId[0] = sWindowId;
    return 0;
  }


  /**
   * Returns -3 for an unknown id and otherwise 0. Permanent view windows are destroyed,
   * unregistered and reported to the engine here. Other windows are only hidden or closed through
   * the page.
   */
  public int destroyWindow(String sWndId) {
    if (!m_bInitialized) {
      throw new Error(Messages.Errors_27);
    }

    IPhysicalWindow classWnd = m_wndReg.getWindow(sWndId);
    if (classWnd == null)
      return -3;

    IWorkbenchPage page = getWorkbenchPage();
    IWorkbenchPart part = classWnd.getPart();

    if (part instanceof IViewPart) {
      IViewPart viewPart = (IViewPart)part;
      // The view is detached before destroy, so the window object does not act on a view that is
      // about to be hidden.
      if (classWnd.getWindowClassRef().getFlags(2) != 0) {
        ((IPermPhysicalWindow)classWnd).detachView();
        classWnd.destroy();

        m_wndReg.unregisterWindowId(classWnd);
        m_wndReg.unregisterWindowPart(classWnd);

        try {
          m_nativeProxy.native_onWindowDestroyed(sWndId);
        }
        catch (Throwable e) {
          System.err.println(Messages.Errors_28);
          e.printStackTrace();
        }
      }
      // The view is hidden in both cases, permanent or not.
      page.hideView(viewPart);
    }
    
    else
    if (part instanceof IEditorPart) {
      // An editor that refuses to close ends in an Error instead of a status code.
      if (!page.closeEditor((IEditorPart)part, false)) {
        throw new Error(String.format(Messages.Errors_29, sWndId));
      }
    }
    return 0;
  }

  /**
   * Returns -3 for an unknown id. A window that still has a part is brought to the top. Otherwise
   * the view is opened again the same way createWindow opens it, and a permanent window is
   * reattached.
   */
  public int showWindow(String sWndId, boolean bShow) {

    if (!m_bInitialized) {
      throw new Error(Messages.Errors_30);
    }

    IPhysicalWindow classWnd = m_wndReg.getWindow(sWndId);
    if (classWnd == null)
      return -3;

    IWorkbenchPage page = getWorkbenchPage();
    IWorkbenchPart part = classWnd.getPart();
    if (part != null) {
      page.bringToTop(part);
      return 0;
    }

    String sLogicalWndTypeId = classWnd.getLogicWndTypeId();
    WCR wndClassRef = m_wndReg.getWCRefByLogicalWndTypeId(sLogicalWndTypeId);
    IViewPart newPart = null;
    // Uses the same secondary-id rule as createWindow, so a view opened with the window id is
    // reopened under the same id.
    if (wndClassRef.getFlags(1) != 0) {
      newPart = openView(wndClassRef.getSiteId(), sWndId);
    }
    else {
      newPart = openView(wndClassRef.getSiteId(), null);
    }

    if (wndClassRef.getFlags(2) != 0) {
      IPhysicalWindow pClassWnd = m_wndReg.getWindow(sWndId);
      if (pClassWnd != null) {
        IPermPhysicalWindow pPermClassWnd = (IPermPhysicalWindow)pClassWnd;  
        if (pPermClassWnd.isViewAttached())
          throw new Error(String.format(Messages.Errors_31, pPermClassWnd.getWindowId()));

        pPermClassWnd.attachView(newPart);
        m_wndReg.registerWindowPart(pPermClassWnd);
      }
    }

    return 0;
  }


  /**
   * Parses the state XML and passes its root element to the window. It returns -3 for an unknown
   * id and -5 when the window rejects the state. This call has no initialization check.
   */
  public int setWindowState(String sWndId, String sWndStateStream, int sWndStateStreamSize) {

    IPhysicalWindow classWnd = m_wndReg.getWindow(sWndId);
    if (classWnd == null)
      return -3;

    Document domInitWndParams = getDOMHelper().parseXmlString(sWndStateStream);
    Element initWndParams = domInitWndParams.getDocumentElement();
    return classWnd.setState(initWndParams) ? 0 : -5;
    
  }

  
  /**
   * Returns -3 for an unknown id and -5 when the window rejects the parsed menu XML.
   */
  public int setMenu(final String sWndId, final String sSerializedMenu) {

    if (!m_bInitialized) {
      throw new Error(Messages.Errors_32);
    }

    IPhysicalWindow classWnd = m_wndReg.getWindow(sWndId);
    if (classWnd == null)
      return -3;

    Document domXmlMenu = getDOMHelper().parseXmlString(sSerializedMenu);
    Element xmlMenu = domXmlMenu.getDocumentElement();
    return classWnd.setMenu(xmlMenu) ? 0 : -5;

  }


  /**
   * Same flow as setMenu, with drag-and-drop data as the XML payload.
   */
  public int setDragDropData(String sWndId, String sSerializedDragDropData) {

    if (!m_bInitialized) {
      throw new Error(Messages.Errors_33);
    }

    IPhysicalWindow classWnd = m_wndReg.getWindow(sWndId);
    if (classWnd == null)
      return -3;

    Document domXmlDragDrop = getDOMHelper().parseXmlString(sSerializedDragDropData);
    Element xmlDragDrop = domXmlDragDrop.getDocumentElement();
    return classWnd.setDragDropData(xmlDragDrop) ? 0 : -5;

  }


  /**
   * Creates the clipboard manager on first use and hands it the parsed document. It always returns
   * 0.
   */
  public int setClipboardData(String sSerializedClipboardData) {
    if (m_clipMgr == null)
      m_clipMgr = new ClipboardManager();

    Document domXml = getDOMHelper().parseXmlString(sSerializedClipboardData);
    m_clipMgr.setClipboardData(domXml);

    return 0;
  }


  /**
   * The document for the requested format is serialized back to an XML string for the engine.
   */
  public String getClipboardData(String sDataFormatId) {
    if (m_clipMgr == null)
      m_clipMgr = new ClipboardManager();

    Document domXml = m_clipMgr.getClipboardData(sDataFormatId);
    String sStreamedClipboardData = getDOMHelper().serializeToXmlString(domXml);

    return sStreamedClipboardData;
  } 
  

  /**
   * Dispatches an engine notification by type code and always returns 0. Codes other than 0 to 4
   * are ignored.
   */
  public int onNotification(int eType, String sSource) {

    switch (eType) {
      // The shutdown action is posted to the display thread, so this call returns before it runs.
      case 0:
        // application shutdown
        Display.getDefault().asyncExec(new Runnable() {

          public void run() {
            ActionManager am = ActionManager.getInstance(); 
            am.run("com.intel.debugger.ui.actions.Dbg.ShutDownRCP"); //$NON-NLS-1$
          }
        });
      break;
    
      case 1:
        // layout change requested
        getSaverRestorer().restoreAllWindows(true);
      break;
    
      case 2:
        // appearance changed, xml source is:
        //   <Notification Type="" Mode=""/>
        Document domXml = getDOMHelper().parseXmlString(sSource);
        Element xmlAppearance = domXml.getDocumentElement();
        AppearanceMgr.getInstance().applyAppearance(DOMHelper.getStrAttr(xmlAppearance, "Type", true), //$NON-NLS-1$
                                                    DOMHelper.getStrAttr(xmlAppearance, "Mode", true)); //$NON-NLS-1$
      break;
    
      case 3:
        // appearance state changed, xml source carries a State attribute
        Document domXml1 = getDOMHelper().parseXmlString(sSource);
        Element xmlState = domXml1.getDocumentElement();
        AppearanceMgr.getInstance().applyState(DOMHelper.getStrAttr(xmlState, "State", true)); //$NON-NLS-1$
      break;
    
      // Only the four Id values below are handled, and any other Id does nothing. In "Enter", the
      // flags come from the "Interruptiple" and "WorkAmountKnown" attributes.
      case 4:
        // busy state changed, Id = "Enter" | "Leave" | "SetName" | "SetProgress"
        Document domXml2 = getDOMHelper().parseXmlString(sSource);
        Element xmlBusy = domXml2.getDocumentElement();
        BusyMonitor bm = BusyMonitor.getInstance();
        String sId = DOMHelper.getStrAttr(xmlBusy, "Id", true); //$NON-NLS-1$
        if (sId.equals("Enter")) { //$NON-NLS-1$
          int IdPhase = 0;
          int percents = 0;
          boolean bWithTemination = DOMHelper.getBoolAttr(xmlBusy, "Interruptiple", false); //$NON-NLS-1$
          boolean bWorkAmountKnown = DOMHelper.getBoolAttr(xmlBusy, "WorkAmountKnown", false); //$NON-NLS-1$
          bm.enterBusyState(DOMHelper.getStrAttr(xmlBusy, "Name", true), bWithTemination, bWorkAmountKnown); //$NON-NLS-1$
        }
        else
        if (sId.equals("Leave")) { //$NON-NLS-1$
          bm.leaveBusyPhase();
        }
        else
        if(sId.equals("SetName")) //$NON-NLS-1$
          bm.setTaskName(DOMHelper.getStrAttr(xmlBusy, "Name", true)); //$NON-NLS-1$
  
        else
        if (sId.equals("SetProgress")) { //$NON-NLS-1$
          // The progress value is read from the "Percent" attribute as an int.
          int percents = DOMHelper.getIntAttr(xmlBusy, "Percent", true); //$NON-NLS-1$
          bm.setProgress(percents);
        }
      break;
    }
    
    
    return 0;
  }  
 
  
  /**
   * Finds the parent shell, creates the dialog through DialogFactory, registers it under sDialogId
   * and then applies the parsed state. It returns -6 when no shell is found and -7 when the
   * factory returns null.
   */
  public int createDialog(final String sDialogType,
		                  final String sDialogId,
		                  final String sParentWindowId,
		                  final String sState) {

	// create document of dialog state
    Document domXml = getDOMHelper().parseXmlString(sState);
    
	Shell shell = null;
	// A registered dialog with the parent id is tried first. Only after that is a registered
	// window used.
	if ((sParentWindowId != null) && (sParentWindowId.length() != 0) && !sParentWindowId.equalsIgnoreCase("")) { //$NON-NLS-1$
		// search for a local parent
		IDialog parentDlg = m_wndReg.getDialog(sParentWindowId);
		if (parentDlg == null) {
    		// A parent window is cast to Viewer to reach its shell, so a parent given by window id
    		// must be a Viewer.
    		Viewer parentView = (Viewer)m_wndReg.getWindow(sParentWindowId);
    		if (parentView != null) shell = parentView.getControl().getShell();
		}
		else
			shell = parentDlg.getShell();
	}
	else {
		// Without a parent id the active workbench window's shell is used. If there is no active
		// window, getWorkbenchPage throws an Error.
		IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		if (window != null)
			shell = window.getShell();
		else
			shell = getWorkbenchPage().getWorkbenchWindow().getShell();
	}

	if (shell == null)
		return -6;

	DialogFactory factory = DialogFactory.getDialogFactory();
	IDialog dialog = factory.createDialog(sDialogType, sDialogId, shell);
	if (dialog != null) {
    	// The dialog is registered before setState, so lookups by id already find it while its
    	// state is applied.
    	m_wndReg.registerDialog(sDialogId, dialog);
        dialog.setState(domXml);
        return 0;
    }
	return -7;
  }

  
  /**
   * Returns -6 for an unknown id. While dialog.show runs, including any nested showDialog call,
   * getActiveDialog returns this dialog.
   */
  public int showDialog(String sDialogId, boolean bShow) {

	IDialog dialog = m_wndReg.getDialog(sDialogId);
    if (dialog == null) return -6;
    
    _activeDialog.push(dialog);
    dialog.show(bShow);
    _activeDialog.pop();
    return 0;
  }

  
  /**
   * Adds a property page as a tab of a registered dialog's TabControl. It returns -6 when the
   * parent dialog or a TabControl with the given id is missing, and -7 when the factory returns
   * null.
   */
  public int showPropertyPage(String sDialogType,
		                       String sDialogId,
		                       String sParentDialogId,
		                       String sParentTabControlId,
		                       int iTabFlags,
		                       String sState) {

	
	// create document of dialog state
	Document domXml = getDOMHelper().parseXmlString(sState);
	
	IDialog parentDlg = null;
	if ((sParentDialogId != null) && (sParentDialogId.length() != 0) && !sParentDialogId.equalsIgnoreCase("")) { //$NON-NLS-1$
		parentDlg = m_wndReg.getDialog(sParentDialogId);
	}
	if (parentDlg == null)
		return -6;

	TabFolder tc = null;
	if (sParentTabControlId != null && sParentTabControlId.length() != 0 && !sParentTabControlId.equalsIgnoreCase("")) { //$NON-NLS-1$
		IControl control = parentDlg.getControl(sParentTabControlId);
		// Only a TabControl is accepted, and its GUI element is cast to an SWT TabFolder.
		if ((control != null) && (control instanceof TabControl)) {
			tc = (TabFolder)control.getGUIElement();
		}
	}
	if (tc == null)
		return -6;

	DialogFactory factory = DialogFactory.getDialogFactory();
	IDialog dialog = factory.createPropertyPage(sDialogType, sDialogId, tc, iTabFlags);
	if (dialog != null) {
		m_wndReg.registerDialog(sDialogId, dialog);
		dialog.setState(domXml);
		// The new page is shown with false right after its state is applied.
		dialog.show(false);
		return 0;
    }
	return -7;
  }

  
  /**
   * Closes the dialog, has the factory destroy it and drops it from the registrar. It returns 0
   * whether or not the id was known.
   */
  public int closeDialog(String sDialogId) {
	  
	IDialog dialog = m_wndReg.getDialog(sDialogId);
	if (dialog != null) {
	  dialog.close();
	  DialogFactory factory = DialogFactory.getDialogFactory();
	  factory.destroyDialog(sDialogId);
	  m_wndReg.unregisterDialog(sDialogId);
	}
	return 0;
  }
  
  /**
   * Returns null when no showDialog call is in progress.
   */
  public IDialog getActiveDialog() {  
    if (!_activeDialog.empty())
      return _activeDialog.peek();
    return null;
  }

  
  /**
   * Same as closeDialog, except the dialog leaves the registrar before the factory destroys it.
   */
  public int hidePropertyPage(String sDialogId) {
	  
	IDialog dialog = m_wndReg.getDialog(sDialogId);
	if (dialog != null) {
	  dialog.close();
      m_wndReg.unregisterDialog(sDialogId);
      DialogFactory factory = DialogFactory.getDialogFactory();
      factory.destroyDialog(sDialogId);   
	}
	return 0;
  }

  
  /**
   * An unknown id is ignored and 0 is still returned.
   */
  public int setDialogState(String sDialogId, String sState) {
	  
	IDialog dialog = m_wndReg.getDialog(sDialogId);
    if(dialog != null){
      dialog.setState(getDOMHelper().parseXmlString(sState));
    }
    return 0;
  }

  
  /**
   * A null action is sent as an empty string. The engine's result is returned, or -1 if the native
   * call throws.
   */
  public int sendDialogAction(String sDialogId,
			                   Document action) {
	  
	String streamedAction = "";
	if (action != null)
		streamedAction = getDOMHelper().serializeToXmlString(action);
	int retValue = -1;

 	try {
		retValue = m_nativeProxy.native_onDialogAction(sDialogId, streamedAction);	
	} catch (Throwable e) {
		System.err.println(Messages.Errors_34);
		e.printStackTrace();
	};
	
	return retValue;
  }
  
  /**
   * Instantiates the window class, creates it on the part, registers it and asks the engine to
   * accept it. It returns 0 when the window is kept and 1 when the engine rejected it and the
   * window was unregistered and destroyed.
   */
  protected int createPhysicalWindow(WCR wndClassRef,
                                     String sLogicWndTypeId,
                                     String sWindowId,
                                     IWorkbenchPart newPart) {

    IPhysicalWindow classWnd = null;

    try {
      // The class needs an accessible no-argument constructor. A failed instantiation is printed
      // and turned into an Error naming the window id.
      classWnd = (IPhysicalWindow)wndClassRef.getWndClass().newInstance();
    }
    catch(Exception e) {
      System.err.println(e.toString());
      throw new Error(String.format(Messages.Errors_35, sWindowId));
    }

    classWnd.create(sWindowId, newPart, sLogicWndTypeId, wndClassRef);

    // The window is registered by id and by part before the engine is told, so it is already
    // registered while the engine handles the notification.
    m_wndReg.registerWindowId(classWnd);
    m_wndReg.registerWindowPart(classWnd);

    try {
      int bViewCreated = m_nativeProxy.native_onWindowCreated(sLogicWndTypeId, sWindowId);
      // Any engine result other than 1 keeps the window. For example, 0 returns 0 and the window
      // stays registered, while 1 triggers the rollback below. An exception also keeps the window.
      if (bViewCreated != 1) {
        return 0;
      }

      m_wndReg.unregisterWindowId(classWnd);
      m_wndReg.unregisterWindowPart(classWnd);

      classWnd.destroy();
    }
    catch (Throwable e) {
      System.err.println(Messages.Errors_36);
      e.printStackTrace();
      return 0;
    }

    return 1;
  }

  /**
   * Shows and activates the view. A null windowId shows the primary instance, and a non-null one
   * is used as the secondary id.
   */
  protected IViewPart openView(String viewId, String windowId) {

    IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (workbenchWindow == null) {
      throw new Error(Messages.Errors_37);
    }

    IWorkbenchPage page = workbenchWindow.getActivePage();
    if (page == null) {
      throw new Error(Messages.Errors_38);
    }
    
    IViewPart showedView = null;
    try {
      showedView = page.showView(viewId, windowId, IWorkbenchPage.VIEW_ACTIVATE);
    }
    catch (PartInitException e) {
      e.printStackTrace();
    }
    
    return showedView;
  }

  protected void closeView(IViewPart view) {

    IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    if (workbenchWindow == null) {
      throw new Error(Messages.Errors_39);
    }

    IWorkbenchPage page = workbenchWindow.getActivePage();
    if (page == null) {
      throw new Error(Messages.Errors_40);
    }

    page.hideView(view);
  }

  /**
   * Only the SourceEditor id is supported, and it opens the input as a file. Any other editor id
   * is an Error.
   */
  private IEditorPart openEditor(String sEditorId, String sInput) {

    if (sEditorId.equals("com.intel.debugger.ui.editors.SourceEditor")) { //$NON-NLS-1$
      IEditorPart se = SourceEditor.openFile(sInput);

      return se;
    }
    else {
      throw new Error(String.format(Messages.Errors_41, sEditorId));
    }
  }
  
  /**
   * Closes, without saving, each editor whose reference id matches a registered window id.
   */
  public void closeAllEditors() {
    IWorkbenchPage page = getWorkbenchPage();
    
    IEditorReference[] editorRefs = page.getEditorReferences();
    
    for (int i=0; i<editorRefs.length ; i++) {
      if (m_wndReg.getWindow(editorRefs[i].getId()) != null)
        page.closeEditor(editorRefs[i].getEditor(true), false);
    }
  }

  public void closeAllMemoryWnd() {
  	IWorkbenchPage page = getWorkbenchPage();
  	IViewReference[] viewRefs = page.getViewReferences();
  	
  	for (int i=0; i<viewRefs.length ; i++) {
  		// getView(false) does not restore views, so a view that is not yet created gives null and
  		// is not closed.
  		IViewPart part = viewRefs[i].getView(false);
  		// A view is closed only when it belongs to a registered window and its id equals the site
  		// id registered for the "com.intel.debugger.ui.physwnd.Memory" physical type.
  		if ( (m_wndReg.getWindow(part) != null)
  				&&viewRefs[i].getId().compareTo(m_wndReg.getWCRefByPhysicalWndTypeId("com.intel.debugger.ui.physwnd.Memory").getSiteId()) == 0	)
  			if (part != null) {
  				closeView(part);
  			}
  	}
  }

  // common action for all physical windows
  public int sendAction(String sWndId, String sAction, Document action) {
      
	  // A null action is sent as an empty string.
	  String streamedAction = "";
	  if (action != null)
		  streamedAction = getDOMHelper().serializeToXmlString(action);
	  
	  int retValue = -1;
	  boolean bNeedRethrow = false;
	
	  try {
		  // The engine's return value is passed back. If the native call throws, the error is
		  // printed and -1 is returned.
		  retValue = m_nativeProxy.native_onUserAction(sWndId, sAction, streamedAction);
  	} catch (Throwable e) {
  		System.err.println(Messages.Errors_42);
  	  e.printStackTrace();
  		bNeedRethrow = true;
  	};
	
	  return retValue;
  }

  // passes changed engine-side properties (<PROPERTIES><PROP Key Value/></PROPERTIES>) to the engine
  public int onPropertiesChanged(Document properties) {
    // Returns -1 before init succeeds. After that the properties go to the engine as a
    // "PropertiesChangedAction" addressed to WINDOW_MANAGER_ID.
    if (!m_bInitialized) {
      return -1;
    }
    return sendAction(WINDOW_MANAGER_ID, "PropertiesChangedAction", properties); //$NON-NLS-1$
  }

  // sends the action on behalf of the physical window bound to the view
  public int sendViewAction(IViewPart view, String sAction, Document action) {

	// The view must belong to a registered window, because the window id is read directly from the
	// lookup result.
	return sendAction( m_wndReg.getWindow(view).getWindowId(), sAction, action );
  }

  public IActionBarConfigurer getActionBarConfigurer() {
    return m_actionBarConfig;
  }  

  public WindowRegistrar getWindowRegistrar() {
    return m_wndReg;
  }  

  public NativeCallsProxy getNativeCallsProxy() {
    return m_nativeProxy;
  }
  
  /**
   * Returns the helper made by the constructor, creating a new one only if it is null.
   */
  public DOMHelper getDOMHelper() {
	    if (m_domHelper == null)
	      m_domHelper = new DOMHelper();
	    return m_domHelper;
	  }
  
}
