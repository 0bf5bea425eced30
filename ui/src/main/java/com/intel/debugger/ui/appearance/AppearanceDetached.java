package com.intel.debugger.ui.appearance;

/**
 * Appearance for an unknown tool: all actions stay hidden.
 * 
 */
public class AppearanceDetached extends AppearanceBase {

}
