package com.intel.debugger.ui;

import com.intel.debugger.ui.windows.WindowManager;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Singleton that shows at most one busy phase at a time over the active workbench window. While a
 * BusyTask exists, enterBusyState refuses a new one.
 */
public class BusyMonitor {
    private IWorkbenchWindow _window;
    private BusyTask         _busyTask;
    private static BusyMonitor _self = null;
    
    //==========================================================================
    // begin inner class BusyTask
    private class BusyTask implements IRunnableWithProgress 
    {
	private boolean _isWorkAmountKnown;
	private boolean _continueBusy;
	private String _taskName;
	private int _progressDone;
	
	public BusyTask(String taskName, boolean workAmoutnKnown) {
	    _taskName           = taskName;
	    _isWorkAmountKnown  = workAmoutnKnown;
	    _progressDone       = 0;
	    _continueBusy       = true;
        }
	
	public void setTaskName(String newValue ) {
	    _taskName = newValue;
	}
	public void setProgress(final int progress) {
	    _progressDone       = progress;
	}
	public void finish() {
	    _continueBusy       = false;
	}
	
	/**
	 * Polls the shared fields about every 100 ms and forwards changes to the monitor. The loop
	 * ends when finish() clears _continueBusy or when the user cancels.
	 */
	public void run(IProgressMonitor monitor)
        throws InvocationTargetException, InterruptedException {
    	    try {
    		int nProgress = 0;
    		String oldName = new String(_taskName);
    		Display w = PlatformUI.getWorkbench().getDisplay();
    		// A known amount is 100 units, matching the 0..100 range of setProgress. Progress set
    		// to 30 and then to 75 reports worked(30) and then worked(45).
    		final int totalWork = _isWorkAmountKnown ? 100 : IProgressMonitor.UNKNOWN; 
    		monitor.beginTask(oldName, totalWork);
    		while( _continueBusy ) {
    		    //check if canceled
    		    if( monitor.isCanceled() ) {
    			 _continueBusy = false;
    			 // Cancelling runs the Stop action. The loop ends after this pass.
    			 ActionManager.getInstance().lookupAction("com.intel.debugger.ui.actions.Dbg.Stop").run(); //$NON-NLS-1$
    		    }
    	    
    		    //check if the task name changed
    		    if( ! oldName.equals(_taskName) ) {
    			    oldName = _taskName;
    			    monitor.setTaskName(oldName);
    		    }
    	    
    		    //check if the progress changed; the monitor expects the increment
    		    if( nProgress != _progressDone ) {
    			    int newProgress = _progressDone;
    			    monitor.worked(newProgress - nProgress);
    			    nProgress = newProgress;
    		    }

    		    try {
    		    	Thread.sleep(100);
    		    } catch(InterruptedException e ) {}
    		    
    		    //let the GUI finish dispatching events
    		    while (_continueBusy && w.readAndDispatch());
    		}	
    	     } finally {
    	    	 // done() is called even if the Stop action or event dispatch throws.
    	    	 monitor.done();
    	     }
	}
    }
    // end inner class BusyTask
    //==========================================================================
    
    
    public static BusyMonitor getInstance() {
    	if( _self == null ) {
    		_self = new BusyMonitor();
    	}
    	return _self;
    }
    
    private BusyMonitor() {
    	// Captures the window that is active at the first getInstance call; later phases always
    	// use that window.
    	_window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    }
    
    /**
     * Marks the beginning of a busy phase.
     * 
     * @param taskName The displayed name of the long-running task.
     * @param canBeCanceled When the task can be cancelled the monitor displays a cancel button.
     * @param isWorkAmountKnown When this value is true then the monitor displays a progress bar.
     * @return False if there is already a busy phase active, true otherwise.
     */
    public boolean enterBusyState(String taskName, boolean canBeCanceled, boolean isWorkAmountKnown) {
	// Only one phase at a time.
	if( _busyTask != null ) return false;

	_busyTask = new BusyTask(taskName, isWorkAmountKnown);
	
	try {
	  WindowManager wm = WindowManager.getInstance();
	  if(wm.getActiveDialog() != null) {
	      // While a dialog is active, the workbench progress service runs the task instead of the
	      // window.
	      _window.getWorkbench().getProgressService().run(false, canBeCanceled, _busyTask);
	  } else {
	      // With fork false this returns only when the task loop ends, that is, after
	      // leaveBusyPhase or a cancel.
	      _window.run(false, canBeCanceled, _busyTask);
	  }
	} catch (InvocationTargetException e) {
	    leaveBusyPhase();
	} catch (InterruptedException e) {
	    leaveBusyPhase();
	}
	return true;
    }

    /**
     * Marks the end of a busy phase.
     * 
     * @return If more than one call to this method is issued, which is an error, the second and all further calls will return false. 
     */
    public boolean leaveBusyPhase() {
	if( _busyTask != null ) {
	    // finish() stops the polling loop at its next check. Clearing _busyTask allows a new phase
	    // to start.
	    _busyTask.finish();
	    _busyTask = null;
	    return true;
	}
	return false;
    }
    
    /**
     * Changes the name of the current busy task. This name is displayed on the busy monitor.
     * 
     * @param newTaskname The new name of the ongoing long-running task.
     * @return False when there is no active long-running task.
     */
    public boolean setTaskName(String newTaskname ) {
	if( _busyTask != null ) {
	    _busyTask.setTaskName(newTaskname);
	    return true;
	}
	return false;
    }
    
    /**
     * Updates the the progress bar of the busy monitor.
     * @param progress The current progress [0..100]
     * @return False when there is no active long-running task.
     */
    public boolean setProgress(final int progress ) {
	if( _busyTask != null ) {
	    _busyTask.setProgress(progress);
	    return true;
	}
	return false;
    }
}
