/*
 * Holds one plug-in action: its kind, target, label, icon, menu bar and toolbar paths, tooltip and
 * placement. The setters convert kind and placement from strings into the two enums and store the
 * other values as given.
 */
package com.intel.debugger.ui.plugins;

public class OSGPlugInAction
{
    /**
     * Each constant carries a text key that getKey returns, while valueOf matches the constant
     * name instead.
     */
    public enum ActionType
    {
        OpenWindow      ("OpenWindow"), //$NON-NLS-1$
        OpenDialog      ("OpenDialog"), //$NON-NLS-1$
        ExecuteCmd      ("ExecuteCmd"); //$NON-NLS-1$
        
        /**
         * The empty initializer is always replaced by the constructor argument.
         */
        private String m_key = ""; //$NON-NLS-1$
        
        public String getKey()
        {
            return m_key;
        }
        
        private ActionType(String key)
        {
            m_key = key;
        }
    }
    
    public enum Placement
    {
        OnlyMenu        ("OnlyMenu"), //$NON-NLS-1$
        /**
         * The key is "OnlyToolbar" while the constant is OnlyToolBar, so this is the one constant
         * whose key and name differ.
         */
        OnlyToolBar     ("OnlyToolbar"),  //$NON-NLS-1$
        ToolBar_Menu    ("ToolBar_Menu"); //$NON-NLS-1$
        
        private String m_key = ""; //$NON-NLS-1$
        
        public String getKey()
        {
            return m_key;
        }
        
        private Placement(String key)
        {
            m_key = key;
        }
    }
    
    private ActionType  m_ActionType;
    private String      m_Target;
    private String      m_Label;
    private String      m_Icon;
    private String      m_MenubarPath;
    private String      m_ToolbarPath;
    private String      m_Tooltip;
    private Placement   m_Placement;
    
    public void setActionType(String type)
    {
        // valueOf matches constant names exactly, case included; an unknown name throws
        // IllegalArgumentException and null throws NullPointerException, and in both cases the
        // field keeps its old value.
        m_ActionType = ActionType.valueOf(type);
    }
    
    public ActionType getActionType()
    {
        return m_ActionType;
    }
    
    public void setPlacement(String placement)
    {
        // Converts by constant name, not by key: "OnlyToolBar" is accepted, while the key text
        // "OnlyToolbar" throws IllegalArgumentException.
        m_Placement = Placement.valueOf(placement);
    }
    
    public Placement getPlacement()
    {
        return m_Placement;
    }
    
    public void setIcon(String icon)
    {
        m_Icon = icon;
    }
    
    public String getIcon()
    {
        return m_Icon;
    }
    
    public void setTarget(String target)
    {
        m_Target = target;
    }
    
    public String getTarget()
    {
        return m_Target;
    }
    
    public void setLabel(String label)
    {
        m_Label = label;
    }
    
    public String getLabel()
    {
        return m_Label;
    }
    
    public void setMenubarPath(String menubarpath)
    {
        m_MenubarPath = menubarpath;
    }
    
    public String getMenubarPath()
    {
        return m_MenubarPath;
    }
    
    public void setToolbarPath(String toolbarpath)
    {
        m_ToolbarPath = toolbarpath;
    }
    
    public String getToolbarPath()
    {
        return m_ToolbarPath;
    }
    
    public void setTooltip(String tooltip)
    {
        m_Tooltip = tooltip;
    }
    
    public String getTooltip()
    {
        return m_Tooltip;
    }
}
