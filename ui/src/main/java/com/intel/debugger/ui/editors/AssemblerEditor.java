/*
 * Read-only assembler editor that shows a TreeViewer wrapped in a TreeViewerControl, with a
 * watermark laid over it. It is opened through openEditor with a DummyEditorInput. Save methods do
 * nothing and isDirty is always false, so the workbench has nothing to save. Persisting the viewer
 * state is delegated to the TreeViewerControl, which exists only after createPartControl has run.
 */
package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.windows.IWindowPersistance;
import com.intel.debugger.ui.windows.TreeViewerControl;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * This class implements the Assembler Editor.
 */
public class AssemblerEditor extends AbstractEditorPartWithWaterMark implements IWindowPersistance {

    public static final String ID = "com.intel.debugger.ui.editors.AssemblerEditor"; //$NON-NLS-1$

    private TreeViewer _viewer = null;
    
    private TreeViewerControl _viewerControl = null;

	private Composite _parent;
    
    public AssemblerEditor() {
        super();
    }
    
	/**
	 * Opens the editor on the active page of the active workbench window; if opening throws
	 * PartInitException, the trace is printed and null is returned.
	 */
	public static IEditorPart openEditor() {
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		try {
			return IDE.openEditor(page, new DummyEditorInput(), AssemblerEditor.ID);
		} catch (PartInitException ex) {
			ex.printStackTrace();
		}
		return null;
	}
    
	/**
	 * Overridden only to widen access from protected to public, so other classes can set the tab
	 * title.
	 */
	@Override
	public void setPartName(String partName) {
		super.setPartName(partName);
	}
    
	/**
	 * Overridden for the same reason, so other classes can set the tab image.
	 */
	@Override
	public void setTitleImage(Image titleImage) {
		super.setTitleImage(titleImage);
	}
    
    @Override
    public void doSave(IProgressMonitor monitor) {
    }
    
    @Override
    public void doSaveAs() {
    }
    
    @Override
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        // EditorPart requires init to store the site and input; the empty part name leaves the tab
        // blank until setPartName is called.
        setSite(site);
        setInput(input);
        setPartName("");
    }
    
    @Override
    public boolean isDirty() {
        return false;
    }
    
    @Override
    public boolean isSaveAsAllowed() {
        return false;
    }
    
    public TreeViewer getTreeViewer() {
        return _viewer;
    }
    
    public Composite getParent() {
    	return _parent;
    }
    
    @Override
    public void createPartControl(Composite parent) {
        _parent = parent;
        // MULTI allows several rows to be selected, and FULL_SELECTION highlights whole rows.
        _viewer = new TreeViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
        _viewerControl = new TreeViewerControl(_viewer, getEditorSite());
        _viewer.getTree().setLayout(new FillLayout());
        // Must follow creation of the viewer control, since the watermark is laid out around that
        // control.
        this.createWaterMarkLayout(parent, _viewerControl.getControl());
    }
    
    public TreeViewerControl getTreeViewerHelper() {
    	return _viewerControl;
    }
    
    @Override
    public void setFocus() {
		// The viewer is null until createPartControl runs, so calling this earlier throws
		// NullPointerException.
		TreeViewer viewer = getTreeViewer();
		viewer.getControl().setFocus();
    }

    /**
     * Restores the viewer state from the given settings.
     * @param memento
     */
    public void loadStateFromMemento(IDialogSettings memento) {
    	// Requires createPartControl to have run first, because the helper that holds the state
    	// logic is created there.
    	getTreeViewerHelper().loadStateFromMemento(memento);
    }

    /**
     * Stores the viewer state into the given settings.
     * @param memento
     */
    public void saveStateToMemento(IDialogSettings memento) {
    	getTreeViewerHelper().saveStateToMemento(memento);
    }
}
