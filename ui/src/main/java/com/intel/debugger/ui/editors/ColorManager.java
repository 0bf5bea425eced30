package com.intel.debugger.ui.editors;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/** 
 * Color manager for the configuration of the editor
 */
public class ColorManager
{
	/**
	 * RGB compares by value, so each distinct colour is created once and then shared. The manager
	 * owns every Color in the map.
	 */
	protected Map<RGB, Color> m_mapColorTable = new HashMap<RGB, Color>(10);

	/** dispose to free all the color resources
	 */
	public void dispose()
	{
		// Call only when no colour from this manager is in use any longer. The map is not cleared,
		// so it still holds the disposed colours.
		Iterator<Color> iter = m_mapColorTable.values().iterator();
		while (iter.hasNext())
		{
			Color color = iter.next();
			color.dispose();
		}
	}

	/** get a color by RGB from the editor configuration
	 *  If the RGB is not available in the list then create one for it
	 *  and return the value.
	 *  
	 * @param rgb 
	 */
	public Color getColor(RGB rgb)
	{
		Color color = m_mapColorTable.get(rgb);
		if (color == null)
		{
			// Must run on the UI thread, where Display.getCurrent() is non-null.
			color = new Color(Display.getCurrent(), rgb);
			m_mapColorTable.put(rgb, color);
		}
		return color;
	}
}
