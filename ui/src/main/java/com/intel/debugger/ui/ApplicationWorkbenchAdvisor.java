/*
 * Supplies the workbench with the advisor for each new window and with the perspective that the
 * first window opens in. It also turns on saving and restoring of workbench state during
 * initialization.
 */
package com.intel.debugger.ui;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * This workbench advisor creates the window advisor, and specifies
 * the perspective id for the initial window.
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

    private static final String PERSPECTIVE_ID = "com.intel.debugger.ui.perspective";  //$NON-NLS-1$

    public ApplicationWorkbenchAdvisor() {
	super();
    }

    @Override
    public void initialize(IWorkbenchConfigurer configurer) {
	super.initialize(configurer);
	// With save-and-restore on, the workbench keeps the window layout between sessions and
	// restores it on the next start.
	configurer.setSaveAndRestore(true);
    }

    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
	    IWorkbenchWindowConfigurer configurer) {

	// A new window advisor is made for each window the workbench creates.
	return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    @Override
    public void eventLoopIdle(Display display) {
	// Only delegates, so idle-time handling stays the platform's default.
	super.eventLoopIdle(display);
    }

    @Override
    public String getInitialWindowPerspectiveId() {
	return PERSPECTIVE_ID;
    }

}
