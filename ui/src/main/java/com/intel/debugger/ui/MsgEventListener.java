/*
 * Turns each native message notification into a workbench job, so the message is dispatched on the
 * UI thread. Dispatch waits until the window manager is initialized: until then the job
 * reschedules itself, and each run after that dispatches one message through the native proxy.
 */
package com.intel.debugger.ui;

import com.intel.debugger.ui.jni.NativeCallsProxy;
import com.intel.debugger.ui.windows.WindowManager;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.progress.WorkbenchJob;

public class MsgEventListener{

	private NativeCallsProxy m_nativeProxy = null;
   
    public MsgEventListener(NativeCallsProxy nativeProxy ) {
    	m_nativeProxy = nativeProxy;
    }
    
    /**
     * Schedules a UI job that dispatches the next native message.
     */
    public void  onNewMsg() {
    	// Each notification gets its own job, so one scheduled job accounts for one message
    	// dispatch.
    	ProcessMessageJob  notify = new ProcessMessageJob(m_nativeProxy);
    	notify.schedule();
    }

    public class ProcessMessageJob
	extends WorkbenchJob
    {
    	protected NativeCallsProxy m_nativeProxy;
    	
    	public ProcessMessageJob(NativeCallsProxy nativeProxy) {
    		super("ProcessNextMsg"); //$NON-NLS-1$
		m_nativeProxy = nativeProxy;
	    }
    	
    	 @Override
	    public IStatus runInUIThread(IProgressMonitor monitor) {
    		 
    		WindowManager wm = WindowManager.getInstance();
		// Messages are not dispatched before WindowManager is initialized; the job is scheduled
		// again so the notification is not lost.
		if (!wm.isInitialized()) {
		    // Rescheduled with no delay, so the job keeps retrying until initialization completes
		    // and the notification is handled then.
		    schedule();
		    return Status.OK_STATUS;
		}

		 try {
			// A negative result is only reported on standard error; the job still reports success.
			if (m_nativeProxy.native_dispatchNextMessage() < 0) {
			    System.err.println(Messages.MsgEventListener_error1);
			}
	    	 } catch(Throwable e) {
	    		 System.err.println(Messages.MsgEventListener_error2);
			 	e.printStackTrace();
	    	 }
	    	 
	    	 return Status.OK_STATUS;
    	 }
    }
    
    
}
