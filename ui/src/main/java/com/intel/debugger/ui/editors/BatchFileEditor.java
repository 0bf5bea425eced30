package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.windows.BatchFileEditWnd;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * This class implements the Batch File Editor (with editor context menu)
 * for initialization files.
 */
public class BatchFileEditor extends SourceEditor {

	public final static String MARKER_CL_Normal = "com.intel.debugger.ui.markers.normalCode"; //$NON-NLS-1$

	public static final String ID = "com.intel.debugger.ui.editors.BatchFileEditor"; //$NON-NLS-1$

	private boolean         isEditable = true;

	private static final char   RES_NAME_SEPARATOR = '%';

	private BatchFileEditWnd.MenuBinder   m_menuBinder;

	/**
	 * The checked PartInitException is rethrown as an Error because this override declares no
	 * exceptions.
	 */
	public void init(IEditorSite site, IEditorInput input) {
		try {
			super.init(site, input);
		} catch (Exception ex) {
			ex.printStackTrace();
			throw new Error(ex);
		}
	}

	public void setEnable(boolean flag) {
		isEditable = flag;
	}

	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * Read-only, modifiable and overwrite mode all follow the single flag set by setEnable.
	 */
	public boolean isEditorInputReadOnly() {
		return !isEditable;
	}

	public boolean isEditorInputModifiable() {
		return isEditable;
	}

	public boolean isLineNumberRulerVisible() {
		return true;
	}

	// overwrite mode is only available while the file is editable
	protected boolean isOverwriteModeEnabled() {
		return isEditable;
	}

	/**
	 * Save on close and Save As are offered only while the file is editable.
	 */
	public boolean isSaveOnCloseNeeded() {
		return isEditable;
	};

	public boolean isSaveAsAllowed() {
		return isEditable;
	};

	/**
	 * Returns null when the link location is rejected or any step throws.
	 */
	public static IEditorPart openFile(String filename) {
		try {
			final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			final IWorkspace workspace = ResourcesPlugin.getWorkspace();
			final IWorkspaceRoot wsRoot = workspace.getRoot();
			// External files are linked into one project, which is created and opened on first
			// use.
			IProject project = wsRoot.getProject("External Files"); //$NON-NLS-1$
			if( !project.exists()) {
				project.create(null /* no progress monitor given*/);
			}
			if( !project.isOpen()) {
				project.open(null /* no progress monitor given*/);
			}
			IPath path = new Path(filename);
			// Example: /tmp/a.ini becomes %tmp%a.ini.
			String lpName = path.makeAbsolute().toString().replace('/', RES_NAME_SEPARATOR);
			IFile ifile = project.getFile(lpName);
			// A file already linked under this name is reused without validating the location
			// again.
			if( !ifile.isAccessible()) {
				// link external file into eclipse resource tree. The name is the absolute path with '/' replaced by '%'.
				IStatus status = ResourcesPlugin.getWorkspace().validateLinkLocation(ifile, path);
				// Also gives up on status code 333, as well as on any error severity.
				if(status.getSeverity()== IStatus.ERROR || status.getCode() == 333)
					return null;
				// Only a link is created, so the file stays at its original location.
				ifile.createLink(path, IResource.NONE, null);
			}
			return IDE.openEditor(page, ifile, BatchFileEditor.ID, false); // don't activate
		}
		catch (Exception ex) {
    		ex.printStackTrace();
		}
		return null;
	}

	public void saveFile() {
		this.doSave(null); // we don't use a progress monitor
	}

	public void createPartControl(Composite parent) {
		super.createPartControl(parent);
	}

	public void setMenuBinder(BatchFileEditWnd.MenuBinder binder) {
		m_menuBinder = binder;
	}

	/**
	 * setMenuBinder must be called before the menu first opens. The binder gets 1 here and 2 for
	 * the ruler menu. createActions runs on every opening, before GotoLine is looked up.
	 */
	@Override
	protected void editorContextMenuAboutToShow(IMenuManager menu) {
		// bind our commands
		m_menuBinder.bindContextMenu((MenuManager)menu, 1);
		// remove file editor actions except those we wish to keep
		removeActionsInGroups(menu,
				new String[] { "group.undo", "group.save", "group.print", "group.edit", "group.find", "group.add", "group.rest", "group.open", "additions", "settings" });
		createActions(); // create 'goto line'
		menu.add(getAction("GotoLine")); //$NON-NLS-1$
	}

	@Override
	protected void rulerContextMenuAboutToShow(IMenuManager menu) {
		// bind our commands
		m_menuBinder.bindContextMenu((MenuManager)menu, 2);
		// remove file editor actions except those we wish to keep
		removeActionsInGroups(menu, new String[] { "debug", "additions", "restore", "add", "rulers", "settings", "group.rest"});
	}
}
