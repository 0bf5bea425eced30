/*
 * Holds one plug-in icon: its key, its image path and the owning plug-in's ID.
 */
package com.intel.debugger.ui.plugins;

public class OSGPlugInIcon
{
    private String m_imagePath;
    private String m_imageID;
    private String m_pluginID;
    
    /**
     * setKey and getKey read and write m_imageID; there is no separate key field.
     */
    public void setKey(String key)
    {
        m_imageID = key;
    }
    
    public String getKey()
    {
        return m_imageID;
    }
    
    public void setPath(String path)
    {
        m_imagePath = path;
    }
    
    public String getPath()
    {
        return m_imagePath;
    }
    
    public void setPlugInID( String id )
    {
        m_pluginID = id;
    }
    
    public String getPlugInID()
    {
        return m_pluginID;
    }
}
