/*
 * Marker interface with no members; DbgAction implements it to tag debugger actions.
 */
package com.intel.debugger.ui.windows;

public interface IDebuggerAction
{
}
