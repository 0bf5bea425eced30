/*
 * Integer engine-state ids; AppearanceCommon uses them as matrix indices and sizes the matrix from
 * MAX_STATE_ID.
 */
package com.intel.debugger.ui.appearance;

/**
 * Defines all possible engine states
 * 
 */
public class EngineState {
    final public static int UNKNOWN   = 0;
    final public static int DETACHED  = 1;
    final public static int ATTACHED  = 2;
    final public static int DEBUGEE   = 3;
    final public static int STOPPED   = 4;
    final public static int RUNNING   = 5;
    final public static int MAX_STATE_ID  = 5;
}
