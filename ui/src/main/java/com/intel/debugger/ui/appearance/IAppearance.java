package com.intel.debugger.ui.appearance;

import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Defines interface to configure Eclipse IDE with concrete appearance
 * 
 */
public interface IAppearance {

    /**
     * AppearanceMgr calls this once per applyAppearance; every implementation here returns true.
     */
    public abstract boolean setupActions(IActionBarConfigurer actionCfg);

    public abstract boolean changeState(int stateId);

    public abstract String mapDialogKey(String string);
}
