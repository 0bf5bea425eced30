/*
 * Bridges a native UI library and the Java window manager. The Java methods forward window,
 * dialog, clipboard and notification requests to the WindowManager given to the constructor. The
 * native methods carry user actions and window and dialog events back the other way. Most
 * forwarding methods start from OPRES_FAIL, replace it with the manager's result, and on a thrown
 * exception print the stack trace and return that fallback instead of propagating. The OsgJni
 * library is loaded once at class initialization, and a MsgEventListener built around this proxy
 * is signalled by onNewMsg.
 */
package com.intel.debugger.ui.jni;

import com.intel.debugger.ui.MsgEventListener;
import com.intel.debugger.ui.windows.WindowManager;

public class NativeCallsProxy
{
    /**
     * Runs once, at class initialization, so the native library is in place before any native
     * method of this class is first invoked.
     */
    static
    {
        try
        {   
            // loadLibrary maps the base name to the platform file name, such as OsgJni.dll on
            // Windows or libOsgJni.so on Linux, and searches the library path.
            System.loadLibrary("OsgJni"); //$NON-NLS-1$
        }
        catch (Exception e)
        {
            // An Exception, such as a SecurityException, is only printed, and class initialization
            // carries on without the library.
            e.printStackTrace();
        }
        catch (Error err)
        {
            err.printStackTrace();
            // An Error, such as UnsatisfiedLinkError when the library is missing, is rethrown, so
            // class initialization fails and later uses of the class fail as well.
            throw err;
        }
    }
    
    /**
     * Result codes of window and dialog operations: zero is success, 1 is a distinct non-negative
     * outcome, and negative values name the kind of failure; the int-returning forwarding methods
     * fall back to OPRES_FAIL.
     */
    public static final int OPRES_OK                      =  0;
    public static final int OPRES_WINDOW_ALREADY_EXIST    =  1;
    public static final int OPRES_FAIL                    = -1;
    public static final int OPRES_INVALID_ARG             = -2;
    public static final int OPRES_INVALID_WINDOW_ID       = -3;
    public static final int OPRES_INVALID_WINDOW_TYPE     = -4;
    public static final int OPRES_INVALID_WINDOW_STATE    = -5;
    public static final int OPRES_INVALID_DIALOG_ID       = -6;
    public static final int OPRES_INVALID_DIALOG_TYPE     = -7;
    public static final int OPRES_INVALID_DIALOG_STATE    = -8;
    
    /**
     * Flag values; setWindowState passes its flag argument to the window manager unchanged.
     */
    public static final int SSFLG_SET                     =  0;
    public static final int SSFLG_UPDATE                  =  1;
    
    /**
     * Notification codes numbered from zero, with -1 reserved for an unknown kind.
     */
    public static final int NTF_UNKNOWN                   = -1;
    public static final int NTF_ENGINE_TERMINATED         =  0;
    public static final int NTF_WNDS_REGISTRATION_FINISHED=  1;
    public static final int NTF_APPLY_CONFIGURATION       =  2;
    public static final int NTF_APPLY_STATE               =  3;
    public static final int NTF_BUSY_STATE_UPDATE         =  4;

    /**
     * DISPATCH_FAIL and DISPATCH_UNKNOWN both equal -1, so a comparison against either matches the
     * same results.
     */
    public static final int DISPATCH_OK                   =  0;
    public static final int DISPATCH_FALSE                =  1;
    public static final int DISPATCH_FAIL                 = -1;
    public static final int DISPATCH_UNKNOWN              = -1;
    
    /**
     * Action result codes: 0 for success, 1 as a distinct non-negative code, and negative values
     * for specific failures.
     */
    public static final int ActionResult_OK               =  0;
    public static final int ActionResult_FALSE            =  1;
    public static final int ActionResult_FAIL             = -1;
    public static final int ActionResult_INVALID_WND_ID   = -2;
    public static final int ActionResult_INVALID_WND_TYPE = -3;
    public static final int ActionResult_INVALID_ACTION_ID= -4;
    public static final int ActionResult_INVALID_PARAMS   = -5;
    
    /**
     * Target of every window, dialog, clipboard and notification request; set once by the
     * constructor.
     */
    private WindowManager   m_wndMgr = null;
    private MsgEventListener m_listenerMsgEvent = null;
    
    public NativeCallsProxy(WindowManager wndMgr)
    {
        m_wndMgr = wndMgr;
        // The listener is built after m_wndMgr is assigned, so the proxy it receives is already
        // wired to the manager.
        m_listenerMsgEvent = new MsgEventListener(this);
    }

    //Registers new kind of window.
    public int registerWindowType(String wndTypeID, String eclipseWndID, String wndTypeName, String wndClass)
    {
        // Stays OPRES_FAIL if the manager call throws.
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.registerLogicalWindowType( wndTypeID, eclipseWndID, wndTypeName, wndClass );
        }
        catch (Exception e)
        {
            // Only Exception is caught here, unlike the methods below, so an Error raised by the
            // manager propagates to the caller.
            e.printStackTrace();
        }
        return res;
    }
    
    //Creates new window. Returns "result:windowId", or "result:" when no window id is given back.
    public String createWindow(String wndTypeId, String cmdID)
    {
        int res = OPRES_FAIL;
        try
        {
            // The one-element array serves as an out parameter through which the manager can hand
            // back the new window id.
            String[] wnd = new String[1];
            res = m_wndMgr.createWindow(wndTypeId, cmdID, wnd);
            // For example, result 0 with id "w7" gives "0:w7", while result -4 with no id gives
            // "-4:".
            if (wnd[0] != null) {
                return Integer.toString(res) + ":" + wnd[0]; //$NON-NLS-1$
            }
            else {
                return Integer.toString(res) + ":"; //$NON-NLS-1$
            }
        }
        catch (Throwable e)
        {
            e.printStackTrace();
            // Any Throwable, Error included, becomes "-1:", the same shape as a failed call
            // without an id, so the caller always gets a result followed by a colon.
            return Integer.toString(OPRES_FAIL) + ":"; //$NON-NLS-1$
        }
    }
    
    //Destroys one window.
    public int destroyWindow(String wndId)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.destroyWindow(wndId);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Shows or hides one window.
    public int showWindow(String wndId, boolean bShowHide)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.showWindow(wndId, bShowHide);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Sets/updates/refreshes state to target window.
    public int setWindowState(String wndId, String state, int flag)
    {
        int res = OPRES_FAIL;
        try
        {
            // The flag, such as SSFLG_SET or SSFLG_UPDATE, is passed through unchanged; its
            // meaning is left to the window manager.
            res = m_wndMgr.setWindowState(wndId, state, flag);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Sets new main menu for specified window.
    public int setMenu(String wndId, String menu)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.setMenu(wndId, menu);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Sets on to target window the data which will be transfered during drag and drop.
    public int setDragDropData(String wndId, String data)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.setDragDropData(wndId, data);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Stores information in system clipboard.
    public int setClipboardData(String data)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.setClipboardData(data);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Reads information from system clipboard. Returns an empty string on failure.
    public String getClipboardData(String format)
    {
        // Returned unchanged if the manager call throws.
        String buffer = ""; //$NON-NLS-1$
        try
        {
            buffer = m_wndMgr.getClipboardData(format);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return buffer;
    }
    
    //Creates dialog.
    public int createDialog(String dlgId, String dlgTypeID, String data, String state)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.createDialog(dlgId, dlgTypeID, data, state);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Show or hide specified dialog.
    public int showDialog(String dlgId, boolean bShow)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.showDialog(dlgId, bShow);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Adds nested property page to the dialog 'dlgId'.
    public int showPropertyPage(String dlgId, String parent_page_id,
                                String page_type_id, String page_id,
                                int index, String data)
    {
        int res = OPRES_FAIL;
        try
        {
            // The index and data are passed straight to the manager; no range check is made here.
            res = m_wndMgr.showPropertyPage(dlgId, parent_page_id, page_type_id, page_id, index, data);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Closes specified dialog.
    public int closeDialog(String dlgId)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.closeDialog(dlgId);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Removes specified property page.
    public int hidePropertyPage(String page_id)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.hidePropertyPage(page_id);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Sets/updates/refreshes dialog state.
    public int setDialogState(String dlgId, String state)
    {
        int res = OPRES_FAIL;
        try
        {
            res = m_wndMgr.setDialogState(dlgId, state);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }
    
    //Some notification sent by Debug Engine.
    //data - all needed information
    public int onNotification(int windowId, String data)
    {
        int res = OPRES_FAIL;
        try
        {
            // The window id is an int here, while the other methods take string ids; it is
            // forwarded as given.
            res = m_wndMgr.onNotification(windowId, data);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return res;
    }

    //Signals the message event listener that a new message is available.
    public boolean onNewMsg()
    {
        // There is no catch, so an exception from the listener propagates to the caller; otherwise
        // the method always returns true.
        m_listenerMsgEvent.onNewMsg();
        return true;
    }
    
    //Pulls single new message.
    public native int native_dispatchNextMessage();
    
    //Initializes instance of UI library connected to some 'Debugger Engine'.
    public native boolean native_initialize(String engine_tag);
    
    //Destroys library instance.
    public native boolean native_uninitialize();
    
    //Passes a user action on a window to the native side.
    public native int native_onUserAction(String window_id, String action_id, String action_data);
    
    //Notifies the native side that a window was created.
    public native int native_onWindowCreated(String windowId, String cmdId);
    
    //Notifies the native side that a window was destroyed.
    public native int native_onWindowDestroyed(String windowId);
    
    //Passes a dialog action to the native side.
    public native int native_onDialogAction(String dlgId, String sAction);
}
