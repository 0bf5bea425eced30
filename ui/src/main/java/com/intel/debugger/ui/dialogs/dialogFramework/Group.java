package com.intel.debugger.ui.dialogs.dialogFramework;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Shell;

/**
 * This class implements the container for a Group.  Controls can be added to the group and
 * operations performed on the group will be cascaded to the controls in the group.
 *
 */
public class Group extends Canvas
{
    /**
     * One hidden shell, created when the class initializes, serves as the SWT parent of every
     * Group.
     */
    final static Shell shell = new Shell();
    private Map<String, IControl> m_IControls;
    private boolean m_enabled;
    private boolean m_visible;
    private String activeControlID = null;
    
	/**
	 * Calls go to super so this Canvas itself stays hidden and disabled. The overrides below
	 * cascade to members and never reach the widget.
	 */
	public Group()
	{
		super(shell, 0);
		super.setVisible(false);
		super.setEnabled(false);
		
		m_IControls = new HashMap<String, IControl>();
	}

	public boolean addControl(String elementID, IControl guiElement)
	{
			boolean retVal = false;
			
			// Null IDs and null controls are rejected; an existing ID is replaced.
			if(elementID != null && guiElement != null)
			{
				retVal = true;
				m_IControls.put(elementID, guiElement);
			}
			
			return retVal;
		}

	/**
	 * Returns true for any non-null ID, even one that was never added.
	 */
	public boolean removeControl(String elementID)
	{
		boolean retVal = false;
		
		if(elementID != null)
		{
			m_IControls.remove(elementID);
			retVal = true;
		}
		
		return retVal;
	}

	public IControl getGUIElement(String elementID)
	{
		IControl retElement = null;
		
		if(m_IControls.containsKey(elementID)) {
			retElement = m_IControls.get(elementID);
		}
		
		return retElement;
	}

	/**
	 * This function sets the visibility of all of the controls within the group.
	 * 
	 * @param visible If true, all children controls of the group should be set to visible.
	 */
	@Override
    public void setVisible(boolean visible)
	{
		// The Canvas stays hidden, and isVisible reports only this stored flag.
		m_visible = visible;

		Iterator<IControl> controlEnum = m_IControls.values().iterator();
		
		while(controlEnum.hasNext()) {
			IControl guiElement = controlEnum.next();
			guiElement.setVisible(visible);
		}
	}

	public boolean isVisible()
	{
		return m_visible;
	}

	/**
	 * A null or empty ID activates every member and leaves activeControlID unchanged. A known ID
	 * deactivates all members, then activates and records only that one. An unknown ID does
	 * nothing.
	 */
	public void setActive(String elementID)
	{
		if(elementID == null || elementID.length() == 0) {
            Iterator<IControl> controls =  m_IControls.values().iterator();
            while(controls.hasNext()) {
                controls.next().setActive(true);
            }
		} else if(m_IControls.containsKey(elementID)) {
		    
            setInactive(null);
            
		    m_IControls.get(elementID).setActive(true);
		    
		    setActiveControl(elementID);
		}
	}

	/**
	 * Does not clear activeControlID.
	 */
	public void setInactive(String elementID)
	{
		if(elementID == null || elementID.length() == 0) {
            Iterator<IControl> controls =  m_IControls.values().iterator();
            while(controls.hasNext()) {
                controls.next().setActive(false);
            }
		} else if(m_IControls.containsKey(elementID)) {			
		    m_IControls.get(elementID).setActive(false);
	
		}
	}
	
	public String getActiveControl()
	{
	    return this.activeControlID;
	}
	
	public void setActiveControl(String id)
	{
	    this.activeControlID = id;
	}
	
	/**
	 * This function sets the enable state of all of the controls within the group.
	 * 
	 * @param enable The state of the controls within the group.  
	 */
	@Override
    public void setEnabled(boolean enable)
	{
		m_enabled = enable;

		Iterator<IControl> controlEnum = m_IControls.values().iterator();
		
		while(controlEnum.hasNext()) {
			IControl control = controlEnum.next();
			control.setEnabled(enable);
		}
	}

	public boolean isEnabled()
	{
		return m_enabled;
	}
}
