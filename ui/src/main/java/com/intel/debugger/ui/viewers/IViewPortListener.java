package com.intel.debugger.ui.viewers;

/**
 * interface that must be implemented by classes that need
 * viewport notification - usually views or dialogs
 *
 */
public interface IViewPortListener 
{
    /**
     * Notify interested parties that the viewport of the viewer has changed.
     * 
     * @param nWidth    new width of the viewport
     * @param nHeight   new height of the viewport
     */
    void onViewportChanged(int nWidth, int nHeight);
}
