/*
 * Describes one UI plug-in: its ID, name, version and command prefix, plus the windows, dialogs
 * and icons it contributes. The three lists are filled one item at a time through the add methods
 * and read back as freshly built arrays, so an item added after a read does not show up in an
 * array already returned. toString renders everything as a multi-line text table of localized
 * labels followed by values.
 */
package com.intel.debugger.ui.plugins;

import java.util.LinkedList;
import java.util.List;

public class OSGPlugIn
{
    private String              m_pluginID;
    private String              m_pluginName;
    private String              m_version;
    private String              m_commandPrefix;
    /**
     * The lists keep insertion order, which is the order the getters return and toString prints;
     * duplicates are kept.
     */
    private List<OSGPlugInWnd>  m_windows = new LinkedList<OSGPlugInWnd>();
    private List<OSGPlugInDlg>  m_dialogs = new LinkedList<OSGPlugInDlg>();
    private List<OSGPlugInIcon> m_icons   = new LinkedList<OSGPlugInIcon>();

    public String getID()
    {
        return m_pluginID;
    }
    
    public void setID(String id)
    {
        m_pluginID = id;
    }
    
    public String getName()
    {
        return m_pluginName;
    }
    
    public void setName(String name)
    {
        m_pluginName = name;
    }
    
    public String getVersion()
    {
        return m_version;
    }
    
    public void setVersion(String version)
    {
        m_version = version;
    }
    
    public String getCmdPrefix()
    {
        return m_commandPrefix;
    }
    
    public void setCmdPrefix(String cmd)
    {
        m_commandPrefix = cmd;
    }    
    
    public void addWindow(OSGPlugInWnd wnd)
    {
        m_windows.add(wnd);
    }
    
    public void addDialog(OSGPlugInDlg dlg)
    {
        m_dialogs.add(dlg);
    }
    
    public void addIcon(OSGPlugInIcon ico)
    {
        m_icons.add(ico);
    }
    
    public OSGPlugInWnd[] getWindows()
    {
        // A new array sized to the current count is built on each call, so an empty list yields a
        // zero-length array rather than null.
        return m_windows.toArray(new OSGPlugInWnd[m_windows.size()]);
    }
    
    public OSGPlugInDlg[] getDialogs()
    {
        return m_dialogs.toArray(new OSGPlugInDlg[m_dialogs.size()]);
    }
    
    public OSGPlugInIcon[] getIcons()
    {
        return m_icons.toArray(new OSGPlugInIcon[m_icons.size()]);
    }
    
    public void openWindow( String command_id )
    {
        
    }
    
    public void openDialog( String command_id )
    {
        
    }
    
    @Override
    public String toString()
    {
        String result = ""; //$NON-NLS-1$
        String ln     = "\n"; //$NON-NLS-1$
        // The title, the ID label and the value share one line; a field never set prints as "null"
        // through string concatenation.
        result  = Messages.OSGPlugIn_toStringTableTitle + Messages.OSGPlugIn_toStringTableColID + m_pluginID + ln;
        result += Messages.OSGPlugIn_toStringTableColName + m_pluginName + ln;
        result += Messages.OSGPlugIn_toStringTableColVersion + m_version + ln;
        // The second line break leaves a blank line between the header block and the item entries.
        result += Messages.OSGPlugIn_toStringTableColCommandPrefix + m_commandPrefix + ln + ln;
        
        // Each window adds its label, then four lines indented by ten spaces: type ID, type name,
        // window class and view class.
        for(int i = 0; i < m_windows.size(); ++i)
        {
            OSGPlugInWnd wnd = m_windows.get(i);
            
            result += Messages.OSGPlugIn_toStringTableColWindow;
            result += "          " + wnd.getTypeID() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            result += "          " + wnd.getTypeName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            result += "          " + wnd.getWndClass() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            result += "          " + wnd.getViewClass() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // Each dialog adds two indented lines, type ID and class; the modalless flag is not
        // printed.
        for(int i = 0; i < m_dialogs.size(); ++i)
        {
            OSGPlugInDlg dlg = m_dialogs.get(i);
            
            result += Messages.OSGPlugIn_toStringTableColDialog;
            result += "          " + dlg.getTypeID() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            result += "          " + dlg.getDlgClass() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // Each icon adds its key and path, so key "run" with path "icons/run.png" adds those two
        // lines under the icon label.
        for(int i = 0; i < m_icons.size(); ++i)
        {
            OSGPlugInIcon ico = m_icons.get(i);
            
            result += Messages.OSGPlugIn_toStringTableColIcon;
            result += "          " + ico.getKey() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
            result += "          " + ico.getPath() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
        }
        return result;
    }
}
