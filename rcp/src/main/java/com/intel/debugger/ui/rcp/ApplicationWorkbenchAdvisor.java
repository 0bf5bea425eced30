/*
 * Configures the workbench for the debugger application. It turns on saving and restoring of
 * workbench state, opens new windows in the perspective named by PERSPECTIVE_ID, and gives each
 * window its own ApplicationWorkbenchWindowAdvisor.
 */
package com.intel.debugger.ui.rcp;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.application.IWorkbenchConfigurer;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

	private static final String PERSPECTIVE_ID = "com.intel.debugger.ui.rcp.perspective";
	
	public void initialize(IWorkbenchConfigurer configurer) {
		super.initialize(configurer);
		// Window layout and open views are saved on exit and restored on the next start.
		configurer.setSaveAndRestore(true);
	}
	
	public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
			IWorkbenchWindowConfigurer configurer) {
		return new ApplicationWorkbenchWindowAdvisor(configurer);
	}


	public void eventLoopIdle(Display display) {
		super.eventLoopIdle(display);
	}


	public String getInitialWindowPerspectiveId() {
		 return PERSPECTIVE_ID;
	}
}
