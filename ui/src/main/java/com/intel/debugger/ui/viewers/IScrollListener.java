package com.intel.debugger.ui.viewers;

/**
 * interface that must be implemented by classes that need
 * scrolling notification
 *
 */
public interface IScrollListener 
{
    /**
     * Notify interested parties that a scrolling took place.
     * 
     * @param ev    The scrollevent containing information on how the view should
     *              be scrolled.
     */
    void onScroll(ScrollEvent ev);
}
