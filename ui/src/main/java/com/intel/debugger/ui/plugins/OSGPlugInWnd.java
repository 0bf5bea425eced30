/*
 * Plain holder for the four attributes of one window element, which OSGPlugInLoader copies from a
 * plug-in descriptor; it does no checks of its own.
 */
package com.intel.debugger.ui.plugins;

/**
 * Descriptor of one window type that a plug-in declares.
 */
public class OSGPlugInWnd
{
    /**
     * Each field stays null when its attribute is absent, since the loader passes getAttribute
     * results through unchanged.
     */
    private String m_typeID;
    private String m_typeName;
    private String m_wndClass;
    private String m_viewClass;
    
    public void setTypeID(String id)
    {
        m_typeID = id;
    }
    
    public String getTypeID()
    {
        return m_typeID;
    }
    
    public void setTypeName(String name)
    {
        m_typeName = name;
    }
    
    public String getTypeName()
    {
        return m_typeName;
    }
    
    public void setWndClass(String wndClass)
    {
        m_wndClass = wndClass;
    }
    
    public String getWndClass()
    {
        return m_wndClass;
    }
    
    public void setViewClass(String viewClass)
    {
        m_viewClass = viewClass;
    }
    
    public String getViewClass()
    {
        return m_viewClass;
    }
}
