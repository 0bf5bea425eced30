/*
 * Holds one plug-in dialog's type ID, its dialog class name, and whether it is modalless.
 */
package com.intel.debugger.ui.plugins;

public class OSGPlugInDlg
{
    private String  m_typeID;
    private String  m_class;
    /**
     * Reads false until setModalLess(true) is called.
     */
    private boolean m_modalless = false;
    
    public void setTypeID(String id)
    {
        m_typeID = id;
    }
    
    public String getTypeID()
    {
        return m_typeID;
    }
    
    public void setDlgClass(String dlgClass)
    {
        m_class = dlgClass;
    }
    
    public String getDlgClass()
    {
        return m_class;
    }
    
    public void setModalLess(boolean modalless)
    {
        m_modalless = modalless;
    }
    
    public boolean isModalless()
    {
        return m_modalless;
    }
}
