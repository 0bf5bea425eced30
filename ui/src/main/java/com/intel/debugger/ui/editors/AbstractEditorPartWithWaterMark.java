/*
 * Base editor part that re-declares the workbench editor methods as abstract and implements the
 * water-mark interface. Every water-mark call is forwarded to one WaterMark object owned by each
 * editor instance. Subclasses must build their control first and then call createWaterMarkLayout,
 * as AssemblerEditor does in createPartControl.
 */
package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.windows.IWaterMark;
import com.intel.debugger.ui.windows.WaterMark;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

/**
 * Provides EditorPart that implement IWaterMark as well
 */
public abstract class AbstractEditorPartWithWaterMark extends EditorPart implements IWaterMark 
{

	/** WaterMark */
	public WaterMark _waterMark = new WaterMark();

	/**
	 * Re-declared as abstract so every concrete subclass must give its own body for each of these
	 * editor methods.
	 */
	@Override
	public abstract void doSave(IProgressMonitor monitor);

	@Override
	public abstract void doSaveAs();

	@Override
	public abstract void init(IEditorSite site, IEditorInput input)
	throws PartInitException;

	@Override
	public abstract boolean isDirty();

	@Override
	public abstract boolean isSaveAsAllowed();

	@Override
	public abstract void createPartControl(Composite parent);
	
	@Override
	public abstract void setFocus();

	/**
	 * All water-mark calls go to this editor's own WaterMark. Text, menu or visibility set by
	 * one editor does not affect other editors.
	 */
	public void createWaterMarkLayout(Composite parent, Control control) {
		// AssemblerEditor calls this once, from createPartControl, after its viewer control
		// exists; the watermark is laid out around the control passed in.
		_waterMark.createWaterMarkLayout(parent, control);
	}
    
    public void showWaterMark(boolean on) {
    	_waterMark.showWaterMark(on);
    }
    
    /**
     * Returns whatever controls the WaterMark holds, which depends on createWaterMarkLayout having
     * run.
     */
    public Control[] getControls() {
    	return _waterMark.getControls();
    }
    
    public void setMenu(Menu menu) {
    	_waterMark.setMenu(menu);
    }
    
    public void setWaterMarkText(String text) {
    	_waterMark.setWaterMarkText(text);
    }
    
    public String getWaterMarkText() {
    	return _waterMark.getWaterMarkText();
    }
}
