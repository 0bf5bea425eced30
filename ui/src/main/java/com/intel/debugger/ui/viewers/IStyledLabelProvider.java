package com.intel.debugger.ui.viewers;

import com.intel.debugger.ui.windows.MemoryWnd;

import org.eclipse.jface.viewers.ILabelProvider;

/** 
 * A IStyledLabelProvider provides a text and a sequence of styles
 * for a given element object. The returned label text and style is
 * supposed to be a representation suitable for showing to the user
 * in a viewer.
 * 
 *
 */
public interface IStyledLabelProvider extends ILabelProvider 
{
   /**
    * Returns for the given element a array of StyleRange objects describing
    * the foreground color, background color and the fontstyle of the 
    * text in the specified range.
    * 
    * @param element    the element for which to provide the styles
    * @return the array of styleranges or null isn't able to provide a styles
    */
    public MemoryWnd.StyleRange[] getShellStyles(Object element);
}
