/*
 * Provides a read-only editor for debugger source files that shows breakpoint, code-line,
 * program-counter and bookmark markers stored as workspace resource markers, keyed by a 1-based
 * LINE_NUMBER. openFile links any file path into a project named "External Files" under a flat
 * name in which each '/' becomes '%'. init, reload and getTitleToolTip reverse that encoding to
 * build the tab name and tooltip. The set*Marker methods first clear one family of marker types
 * from a line and then add a single type that they check first. Four static bookmark actions act
 * on whichever SourceEditor is active. ToggleBookmark also listens to part and resource events, so
 * updateBookmarkActionsStatus keeps all four enabled or disabled to match.
 */
package com.intel.debugger.ui.editors;

import com.intel.debugger.ui.ActionManager;
import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.preferences.PreferenceManager;
import com.intel.debugger.ui.windows.DbgAction;
import com.intel.debugger.ui.windows.SourceWnd;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IContributionManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.text.AbstractInformationControlManager;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewerExtension;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.IVerticalRulerExtension;
import org.eclipse.jface.text.source.OverviewRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.editors.text.TextEditor;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * Raw List and ArrayList collections are used in getMarkersOfLine and removeActionsInGroups.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class SourceEditor extends TextEditor {

    // Editor id passed to IDE.openEditor in openFile; it has to match the id under which this
    // editor is registered with the workbench, or openFile cannot open files in it.
    public static final String ID = "com.intel.debugger.ui.editors.SourceEditor";

    // The five breakpoint and syncpoint ids form the family that setBreakpointMarker clears and
    // accepts. The two code-line ids form the family for setCodelineMarker. MARKER_PC is handled
    // alone by setPCMarker, and the bookmark actions work with MARKER_BOOKMARK.
    public static final String MARKER_BP_Enabled = "com.intel.debugger.ui.markers.enabledBreakpoint"; //$NON-NLS-1$
    public static final String MARKER_BP_Disabled = "com.intel.debugger.ui.markers.disabledBreakpoint"; //$NON-NLS-1$
    public static final String MARKER_SBP_Enabled = "com.intel.debugger.ui.markers.enabledSyncpoint"; //$NON-NLS-1$
    public static final String MARKER_SBP_Disabled = "com.intel.debugger.ui.markers.disabledSyncpoint"; //$NON-NLS-1$
    public static final String MARKER_BP_Unknown = "com.intel.debugger.ui.markers.unknownBreakpoint"; //$NON-NLS-1$
    public static final String MARKER_CL_Normal = "com.intel.debugger.ui.markers.normalCode"; //$NON-NLS-1$
    public static final String MARKER_CL_Multi = "com.intel.debugger.ui.markers.multiCode"; //$NON-NLS-1$
    public static final String MARKER_PC = "com.intel.debugger.ui.markers.pcMarker"; //$NON-NLS-1$
    public static final String MARKER_BOOKMARK = "org.eclipse.core.resources.bookmark"; //$NON-NLS-1$
    public static final String MARKER_BOOKMARK1 = "com.intel.debugger.ui.markers.bookmark"; //$NON-NLS-1$

    // The configuration is built on the ColorManager and kept in a field, so that init can later
    // set it up for the file's extension; dispose releases the ColorManager.
    public SourceEditor() {
        super();
        m_colorManager = new ColorManager();
        m_viewerConfiguration = new Configuration(m_colorManager);
        setSourceViewerConfiguration(m_viewerConfiguration);
        setDocumentProvider(new DocumentProvider());
    }

    @Override
    public void init(IEditorSite site, IEditorInput input) {
        // Any failure here, including a failed cast of the input, is printed and rethrown as an
        // unchecked Error.
        try {
            super.init(site, input);
            IFileEditorInput fi = (IFileEditorInput) input;
            if (fi != null) {
                IFile file = fi.getFile();
                if (file == null) {
                    return;
                }
                // Tells the viewer configuration the file extension; init runs before
                // createPartControl, which builds the source viewer from this configuration.
                m_viewerConfiguration.init(file.getFileExtension());
                // The shared TOOGLE_BOOKMARK action becomes a part listener on the active page and
                // a POST_CHANGE resource listener, so bookmark enablement is refreshed when parts
                // activate or deactivate and when workspace resources change.
                IWorkbenchPage window = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                if (window != null) {
                    window.addPartListener(TOOGLE_BOOKMARK);
                }
                file.getWorkspace().addResourceChangeListener(TOOGLE_BOOKMARK, IResourceChangeEvent.POST_CHANGE);
            }
            // The input name encodes the full external path with '%' for '/', as openFile built
            // it. Restoring the slashes lets Path take the file name as the tab title; for
            // example, "%home%u%a.c" gives "/home/u/a.c" and the title "a.c".
            String longname = fi.getName();
            longname = longname.replace(RES_NAME_SEPARATOR, '/');
            setPartName(new Path(longname).lastSegment());
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new Error(e);
        }
    }

    // Overridden to do nothing, so that a change to the file on disk does not start the base
    // editor's handling; the content is refreshed only when reload is called.
    @Override
    protected void handleEditorInputChanged() {
    }

    // Also empty, so that the base editor's handling of a replaced element does not run here.
    @Override
    protected void handleElementContentReplaced() {
    }

    // Re-reads the current input by setting it again, then recomputes the tab name the same way
    // init does. Returns without acting when there is no document provider or the input's element
    // is reported as deleted.
    public void reload() {
        IDocumentProvider documentProvider = getDocumentProvider();
        if (documentProvider == null) {
            return;
        }
        IEditorInput editorInput = getEditorInput();
        if (documentProvider.isDeleted(editorInput) || editorInput == null) {
            return;
        }
        setInput(editorInput);
        String longname = editorInput.getName();
        longname = longname.replace(RES_NAME_SEPARATOR, '/');
        setPartName(new Path(longname).lastSegment());
    }

    @Override
    protected ISourceViewer createSourceViewer(Composite pParent, IVerticalRuler aRuler, int pStyles) {
        // The annotation access and overview ruler are created before the viewer because the
        // InternalSourceViewer constructor takes the overview ruler and its visibility.
        // getSourceViewerDecorationSupport then installs the annotation decorations for this
        // viewer.
        fAnnotationAccess = createAnnotationAccess();
        fOverviewRuler = createOverviewRuler(getSharedColors());
        InternalSourceViewer viewer = new InternalSourceViewer(pParent, aRuler, getOverviewRuler(),
                isOverviewRulerVisible(), pStyles);
        getSourceViewerDecorationSupport(viewer);
        // The text drag-and-drop preference is set to false before initializeDragAndDrop runs;
        // that call checks this preference, so no text dragging is set up in this read-only view.
        getPreferenceStore().putValue("textDragAndDropEnabled", "false");
        initializeDragAndDrop(viewer);
        return viewer;
    }

    @Override
    public void createPartControl(Composite parent) {
        super.createPartControl(parent);
    
        // The font is applied after super.createPartControl because setFont needs the viewer and
        // ruler that the call creates. The listener added next keeps the font in step with the
        // preference, and dispose removes that listener again.
        setFont(DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.EdtWndFont"));
        PreferenceManager.getInstance().addPropertyChangeListener(m_prefChangeListener);
        
    }
    
    // Shows the decoded path without its first segment; for example, the name "%home%u%a.c"
    // becomes "/home/u/a.c" and then the relative "u/a.c".
    public String getTitleToolTip() {
        String longname = getEditorInput().getName();
        longname = longname.replace(RES_NAME_SEPARATOR, '/');
        return new Path(longname).removeFirstSegments(1).toString();
    }
    
    @Override
    public void dispose() {
        // Releases the colors and detaches the preference listener before the base editor disposes
        // its widgets.
        m_colorManager.dispose();
        PreferenceManager.getInstance().removePropertyChangeListener(m_prefChangeListener);
        super.dispose();
    }

    // These overrides keep the editor read-only: no editing, no overwrite mode, never dirty and no
    // save on close, while line numbers are always shown.
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean isEditorInputReadOnly() {
        return true;
    }

    @Override
    public boolean isEditorInputModifiable() {
        return false;
    }

    @Override
    public boolean isLineNumberRulerVisible() {
        return true;
    }

    @Override
    protected boolean isOverwriteModeEnabled() {
        return false;
    }

    @Override
    public boolean isSaveOnCloseNeeded() {
        return false;
    }

    @Override
    public boolean isDirty() {
        return false;
    }

    @Override
    protected void editorContextMenuAboutToShow(IMenuManager menu) {
        // The owning window's MenuBinder adds its items first, with index 1 for the text menu (the
        // ruler menu uses 2), and then the base editor adds its standard items.
        m_menuBinder.bindContextMenu((MenuManager) menu, 1);
        super.editorContextMenuAboutToShow(menu);

        // The items in these standard groups are removed, but their group markers stay; see
        // removeActionsInGroups.
        String strGroups[] = new String[] { "group.undo", "group.save", "group.print", "group.edit", "group.find",
                "group.add", "group.rest", "group.open", "additions", "settings" };
        removeActionsInGroups(menu, strGroups);

        // createActions runs before getAction so that the GotoLine action exists when it is
        // appended as the last menu entry.
        createActions();
        menu.add(getAction("GotoLine"));
    }

    @Override
    protected void initializeEditor() {
        super.initializeEditor();
        // Gives the ruler context menu its own id; rulerContextMenuAboutToShow fills it each time
        // it opens.
        setRulerContextMenuId("#RulerContextMenu");
    }

    @Override
    protected void rulerContextMenuAboutToShow(IMenuManager menu) {
        // Follows the same pattern as the text menu, with binder index 2. After the listed groups
        // are emptied, the shared toggle-bookmark action is appended.
        m_menuBinder.bindContextMenu((MenuManager) menu, 2);
        super.rulerContextMenuAboutToShow(menu);

        String strGroups[] = new String[] { "debug", "additions", "restore", "add", "rulers", "settings", "group.rest" };
        removeActionsInGroups(menu, strGroups);

        menu.add(TOOGLE_BOOKMARK);
    }
    
    public void setBreakpointMarker(int lineNumber, String type) {
        String typesToRemove[] = new String[] { MARKER_BP_Enabled, MARKER_BP_Disabled, MARKER_SBP_Enabled, MARKER_SBP_Disabled, MARKER_BP_Unknown};
        removeMarkersFromLine(lineNumber, typesToRemove);
        if (type != null) {
            for (int i = 0; i < typesToRemove.length; i++) {
                if (type.equals(typesToRemove[i])) {
                    addMarkerToLine(lineNumber, type);
                    return;
                }
            }
            throw new Error(String.format(Messages.SourceEditor_Error1, type));
        }
    }
    
    // Works like setBreakpointMarker for the two code-line types: it clears both from the line,
    // then adds the one given; null only clears, and any other type throws an Error.
    public void setCodelineMarker(int lineNumber, String type) {
        String typesToRemove[] = new String[] { MARKER_CL_Normal, MARKER_CL_Multi };
        removeMarkersFromLine(lineNumber, typesToRemove);
        if (type != null) {
            for (int i = 0; i < typesToRemove.length; i++) {
                if (type.equals(typesToRemove[i])) {
                    addMarkerToLine(lineNumber, type);
                    return;
                }
            }
            throw new Error(String.format(Messages.SourceEditor_Error2, type));
        }
    }
    
    // Removes only the first MARKER_PC found on the line. A null type just clears it, and any type
    // other than MARKER_PC throws an Error after that removal.
    public void setPCMarker(int lineNumber, String type) {
        removeMarkerFromLine(lineNumber, MARKER_PC);
        if (type != null) {
            if (!type.equals(MARKER_PC)) {
                throw new Error(String.format(Messages.SourceEditor_Error3, type));
            } else {
                addMarkerToLine(lineNumber, type);
            }
        }
    }

    /**
     * @param nLine
     *            is 1-based
     * @param sType
     *            marker type
     * @return always null; the marker is created asynchronously in a workspace operation
     */
    public IMarker addMarkerToLine(int nLine, String sType) {
        // Returns null when there is no input. An input that is not file-based leaves the method
        // doing nothing.
        IEditorInput input = getEditorInput();
        if (input == null) {
            return null;
        }
        IMarker m = null;
        if (input instanceof IFileEditorInput) {
            final IFile file = ((IFileEditorInput) input).getFile();

            try {
                final int line = nLine;
                final int nStartChar = getSrcViewer().getDocument().getLineOffset(nLine - 1);
                final int nEndChar = nStartChar + getSrcViewer().getDocument().getLineLength(nLine - 1);

                IWorkspaceRunnable wsr = new IWorkspaceRunnable() {
                    @Override
                    public void run(IProgressMonitor monitor) throws CoreException {
                        IMarker m = file.createMarker(sType);
                        if (m.exists()) {
                            m.setAttribute(IMarker.LINE_NUMBER, line);
                            m.setAttribute(IMarker.CHAR_START, nStartChar);
                            m.setAttribute(IMarker.CHAR_END, nEndChar);
                        }
                    }
                };
                // Creating the marker and setting its three attributes run inside one workspace
                // runnable, which groups them into one operation; AVOID_UPDATE lets the workspace
                // delay the change notification.
                file.getWorkspace().run(wsr, null, IWorkspace.AVOID_UPDATE, null);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
        return m;
    }

    /**
     * @param nLine
     *            is 1-based
     * @param sType
     *            marker type
     * @return the first marker of the type on the line, or null
     */
    public IMarker getMarkerOfLine(int nLine, String sType) {
        IEditorInput input = getEditorInput();
        if (input == null) {
            return null;
        }
        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();
            try {
                // Matches exactly sType, not its subtypes, on this file only. A marker without
                // LINE_NUMBER reads as 0, so it never matches a 1-based line.
                IMarker[] markers = file.findMarkers(sType, false, IResource.DEPTH_ZERO);
                // Test for specific line
                for (int i = 0; i < markers.length; i++) {
                    if (markers[i].getAttribute(IMarker.LINE_NUMBER, 0) == nLine) {
                        return markers[i];
                    }
                }
                return null;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
        return null;
    }

    /**
     * @param nLine
     *            is 1-based
     * @return all markers on the line
     */
    public IMarker[] getMarkersOfLine(int nLine) {
        IEditorInput input = getEditorInput();
        if (input == null) {
            return null;
        }
        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();
            try {
                // A null type matches markers of every type. The result is an empty array when
                // nothing is on the line; null is returned only for a missing or non-file input.
                IMarker[] markers = file.findMarkers(null, false, IResource.DEPTH_ZERO);
                // Test for specific line
                List l = new LinkedList();
                for (int i = 0; i < markers.length; i++) {
                    if (markers[i].getAttribute(IMarker.LINE_NUMBER, 0) == nLine) {
                        l.add(markers[i]);
                    }
                }
                return (IMarker[]) l.toArray(new IMarker[0]);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
        return null;
    }

    // Returns every marker of exactly sType on the file, or null for a missing or non-file input;
    // updateBookmarkActionsStatus reads the length of this result.
    public IMarker[] getMarkers(String sType) {
        IEditorInput input = getEditorInput();
        if (input == null) {
            return null;
        }
        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();
            try {
                return file.findMarkers(sType, false, IResource.DEPTH_ZERO);
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
        return null;
    }

    /**
     * @param nLine
     *            is 1-based
     */
    public void removeMarkerFromLine(int nLine, String sType) {
        // Only the first matching marker is deleted, so further markers of the same type on that
        // line remain.
        IMarker m = getMarkerOfLine(nLine, sType);
        if (m != null) {
            removeMarker(m);
        }
    }

    // Deletes each marker on the line whose type is one of sTypes. The break moves on to the next
    // marker once one is deleted, so a marker is never deleted twice. A missing or non-file input
    // gives null, and then nothing happens.
    protected void removeMarkersFromLine(int nLine, String sTypes[]) {
        IMarker m[] = getMarkersOfLine(nLine);
        if (m == null) {
            return;
        }
        try {
            for (int i = 0; i < m.length; i++) {
                for (int q = 0; q < sTypes.length; q++) {
                    if (m[i].getType().equals(sTypes[q])) {
                        removeMarker(m[i]);
                        break;
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new Error(e);
        }
    }
    
    // A failure to delete is rethrown as an Error, so removeMarkers stops at the first marker that
    // cannot be deleted.
    protected static void removeMarker(IMarker aMarker) {
        try {
            aMarker.delete();
        }
        catch (Exception e) {
            e.printStackTrace();
            throw new Error(e);
        }
    }

    protected static void removeMarkers(IMarker[] markers) {
        for (int i = 0; i < markers.length; i++) {
            removeMarker(markers[i]);
        }
    }

    // Returns the visible lines as a region of 0-based line indexes: the offset is the top index
    // and the length is the count. When the client area is shorter than one line, the end becomes
    // top - 1, so the length is 0. For example, top 10 and bottom 39 give Region(10, 30), while a
    // collapsed widget at top 10 gives Region(10, 0).
    public IRegion getVisibility() {
        int startIndex = getSourceViewer().getTopIndex();
        StyledText textWidget = getSourceViewer().getTextWidget();
        int endIndex = (textWidget.getClientArea().height < textWidget.getLineHeight()) ? startIndex - 1 : getSourceViewer()
                .getBottomIndex();
        return new Region(startIndex, endIndex - startIndex + 1);
    }

    // Creates and opens the "External Files" project if needed, then maps the path to one flat
    // resource name. If that resource is not accessible yet, it creates a link to the real
    // location, and then it opens the file in this editor. Returns null for a null path, a
    // rejected link location or any exception; exceptions are printed here, not rethrown.
    public static IEditorPart openFile(String fullPath) {
        if (fullPath == null) {
            return null;
        }

        try {
            IWorkbenchWindow wnd = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
            IProject projectExt = ResourcesPlugin.getWorkspace().getRoot().getProject("External Files");
            if (!projectExt.exists()) {
                projectExt.create(null);
            }
            if (!projectExt.isOpen()) {
                projectExt.open(null);
            }
            IPath pathFull = new Path(fullPath);
            // makeAbsolute gives every path a leading separator, so "/home/u/a.c" becomes the file
            // "%home%u%a.c" directly under the project, and init can rebuild the path from that
            // name.
            IFile file = projectExt.getFile(pathFull.makeAbsolute().toString().replace('/', RES_NAME_SEPARATOR));
            if (!file.isAccessible()) {
                // The link location is checked first; an ERROR severity or status code 333 stops
                // the open with null.
                IStatus status = ResourcesPlugin.getWorkspace().validateLinkLocation(file, pathFull);
                if (status.getSeverity() == IStatus.ERROR || status.getCode() == 333) {
                    return null;
                } else {
                    file.createLink(pathFull, IResource.NONE, null);
                }
            }

            // The false argument opens the editor without activating it.
            IEditorPart retVal = IDE.openEditor(wnd.getActivePage(), file, SourceEditor.ID, false);
            return retVal;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public void setMenuBinder(SourceWnd.MenuBinder binder) {
        m_menuBinder = binder;
    }

    public void setTooltipProvider(final SourceWnd.ToolTipProvider provider) {
        // The hover taken from the configuration is cast to this package's TextHover, which
        // receives the provider. This needs the source viewer, so it must be called after
        // createPartControl.
        TextHover hover = (TextHover) getSourceViewerConfiguration().getTextHover(getSourceViewer(), null);
        hover.setToolTipProvider(provider);
    }

    // These accessors expose the base editor's protected viewer and rulers. The SourceViewer cast
    // holds because createSourceViewer builds an InternalSourceViewer.
    public SourceViewer getSrcViewer() {
        return (SourceViewer) super.getSourceViewer();
    }

    public IVerticalRuler getSrcVerticalRuler() {
        return super.getVerticalRuler();
    }

    public OverviewRuler getSrcOverviewRuler() {
        return (OverviewRuler) super.getOverviewRuler();
    }

    /**
     * @param nLine
     *            is 1-based
     * @param bForward
     *            search after the line if true, before it otherwise
     * @return the nearest bookmark in the given direction, or null
     */
    public IMarker findBookmark(int nLine, boolean bForward) {
        IEditorInput input = getEditorInput();
        if (input == null) {
            return null;
        }
        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();
            try {
                IMarker[] markers = file.findMarkers(MARKER_BOOKMARK, true, IResource.DEPTH_ZERO);
                // Test for specific line
                int nDist = Integer.MAX_VALUE;
                int nFindedIndex = -1;
                for (int q = 0; q < markers.length; q++) {
                    int nMarkerLine = markers[q].getAttribute(IMarker.LINE_NUMBER, 0);
                    if (bForward) {
                        if (nMarkerLine > nLine) {
                            if (nMarkerLine - nLine < nDist) {
                                nFindedIndex = q;
                                nDist = nMarkerLine - nLine;
                            }
                        }
                    } else {
                        if (nLine > nMarkerLine) {
                            if (nLine - nMarkerLine < nDist) {
                                nFindedIndex = q;
                                nDist = nLine - nMarkerLine;
                            }
                        }
                    }
                }
                return (nFindedIndex >= 0) ? markers[nFindedIndex] : null;
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
        return null;
    }

    /**
     * @param type
     *            marker type to remove from the file
     */
    public void removeAllMarkers(String type) {
        IEditorInput input = getEditorInput();
        if (input == null) {
            return;
        }
        if (input instanceof IFileEditorInput) {
            IFile file = ((IFileEditorInput) input).getFile();
            try {
                // Deletes every marker of exactly this type, not its subtypes; any failure is
                // rethrown as an Error, and markers already deleted stay deleted.
                IMarker[] markers = file.findMarkers(type, false, IResource.DEPTH_ZERO);
                for (int i = 0; i < markers.length; i++) {
                    markers[i].delete();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
                throw new Error(e);
            }
        }
    }

    public static class BookmarkActionBase extends DbgAction {
        /**
         * Walks from the workbench to the active editor and returns null at the first missing
         * step, or when the active editor is not a SourceEditor; the bookmark actions then do
         * nothing.
         */
        public static SourceEditor getSourceEditor() {
            IWorkbench wnd = PlatformUI.getWorkbench();
            if (wnd == null) {
                return null;
            }
            IWorkbenchWindow aw = wnd.getActiveWorkbenchWindow();
            if (aw == null) {
                return null;
            }
            IWorkbenchPage ap = aw.getActivePage();
            if (ap == null) {
                return null;
            }
            IEditorPart ae = ap.getActiveEditor();
            if (!(ae instanceof SourceEditor)) {
                return null;
            }
            return (SourceEditor) ae;
        }
    }

    public static class ToggleBookmark extends BookmarkActionBase implements IPartListener2, IResourceChangeListener {
        /**
         * The constructor runs when SourceEditor's static fields are initialized, so registration
         * with ActionManager happens once, when the class is first loaded. This single instance
         * serves as the menu action and as the listener that updates the enablement of all four
         * bookmark actions.
         */
        public ToggleBookmark() {
            setId("com.intel.debugger.ui.actions.DbgToggleBookmark");
            setText(Messages.SourceEditor_toggleBookmark);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/toggle_bookmark.gif"));
            setToolTipText(Messages.SourceEditor_toggleBookmarkTTip);
            ActionManager.getInstance().registerAction("com.intel.debugger.ui.actions.DbgToggleBookmark", this, true);
        }

        @Override
        public void run() {
            super.run();
            SourceEditor c = getSourceEditor();
            if (c == null) {
                return;
            }
            StyledText st = c.getSrcViewer().getTextWidget();
            // The widget's 0-based caret line plus one gives the 1-based marker line. Then one
            // bookmark is added if the line has none, and otherwise one is removed.
            int nLine = st.getLineAtOffset(st.getCaretOffset()) + 1;

            if (c.getMarkerOfLine(nLine, MARKER_BOOKMARK) == null) {
                c.addMarkerToLine(nLine, MARKER_BOOKMARK);
            } else {
                c.removeMarkerFromLine(nLine, MARKER_BOOKMARK);
            }
        }

        @Override
        public void partActivated(IWorkbenchPartReference partRef) {
            updateBookmarkActionsStatus();
        }

        @Override
        public void partBroughtToTop(IWorkbenchPartReference partRef) {
        }

        @Override
        public void partClosed(IWorkbenchPartReference partRef) {
        }

        @Override
        public void partDeactivated(IWorkbenchPartReference partRef) {
            updateBookmarkActionsStatus();
        }

        @Override
        public void partHidden(IWorkbenchPartReference partRef) {
        }

        @Override
        public void partInputChanged(IWorkbenchPartReference partRef) {
        }

        @Override
        public void partOpened(IWorkbenchPartReference partRef) {
        }

        @Override
        public void partVisible(IWorkbenchPartReference partRef) {
        }

        @Override
        public void resourceChanged(IResourceChangeEvent event) {
            // Only POST_CHANGE events refresh enablement. It runs on the UI thread, because the
            // change may come from any thread and only the UI thread sees the active window. Any
            // failure to post it is rethrown as an Error.
            if (event.getType() == IResourceChangeEvent.POST_CHANGE) {
                try {
                    Display.getDefault().asyncExec(new Runnable() {
                        public void run() {
                            updateBookmarkActionsStatus();
                        }
                    });
                }
                catch (Exception e) {
                    e.printStackTrace();
                    throw new Error(e);
                }
            }
        }
    }

    public static class NextBookmark extends BookmarkActionBase {
        /**
         * Starts disabled; updateBookmarkActionsStatus enables it once the active editor has a
         * bookmark, and run delegates to goNextBookmark forward.
         */
        public NextBookmark() {
            setText(Messages.SourceEditor_nextBoolmark);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/next_bookmark.gif"));
            setId("com.intel.debugger.ui.actions.DbgNextBookmark");
            setEnabled(false);
            setToolTipText(Messages.SourceEditor_nextBoolmarkTTip);
        }

        @Override
        public void run() {
            super.run();
            SourceEditor c = getSourceEditor();
            if (c == null) {
                return;
            }
            c.goNextBookmark(true);
        }
    }

    public static class PrevBookmark extends BookmarkActionBase {
        /**
         * Starts disabled and is enabled under the same condition as NextBookmark; run searches
         * backward through goNextBookmark(false).
         */
        public PrevBookmark() {
            setText(Messages.SourceEditor_prevBookmark);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/previous_bookmark.gif"));
            setId("com.intel.debugger.ui.actions.DbgPrevBookmark");
            setEnabled(false);
            setToolTipText(Messages.SourceEditor_prevBookmarkTTip);
        }

        @Override
        public void run() {
            super.run();
            SourceEditor c = getSourceEditor();
            if (c == null) {
                return;
            }
            c.goNextBookmark(false);
        }
    }

    public static class ClearBookmarks extends BookmarkActionBase {
        /**
         * Starts disabled and is enabled only while the active editor has bookmarks. The resource
         * change caused by the deletion reaches TOOGLE_BOOKMARK, which then recomputes enablement.
         */
        public ClearBookmarks() {
            setText(Messages.SourceEditor_clearBookmarks);
            setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/clear_bookmarks.gif"));
            setId("com.intel.debugger.ui.actions.DbgClearBookmarks");
            setEnabled(false);
            setToolTipText(Messages.SourceEditor_clearBookmarksTTip);
        }

        @Override
        public void run() {
            super.run();
            SourceEditor c = getSourceEditor();
            if (c == null) {
                return;
            }
            c.removeAllMarkers(MARKER_BOOKMARK);
        }
    }

    // Applies the editor font again whenever its preference changes and ignores every other
    // property.
    private class PreferenceChangeListener implements IPropertyChangeListener {

        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getProperty().equals("com.intel.debugger.ui.property.EdtWndFont")) {
                setFont(DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.EdtWndFont"));
            }
        }

    }

    // This replacement character has to match in openFile's encoding and in the decoding done by
    // init, reload and getTitleToolTip.
    private static final char RES_NAME_SEPARATOR = '%';
    // These action instances are static, so every SourceEditor shares them, and they are created
    // when the class loads.
    public static final ToggleBookmark TOOGLE_BOOKMARK = new ToggleBookmark();
    public static final NextBookmark NEXT_BOOKMARK = new NextBookmark();
    public static final PrevBookmark PREV_BOOKMARK = new PrevBookmark();
    public static final ClearBookmarks CLEAR_BOOKMARKS = new ClearBookmarks();
    private ColorManager m_colorManager;
    private Configuration m_viewerConfiguration;
    // Created together with the editor, so the same instance is added in createPartControl and
    // removed in dispose.
    private PreferenceChangeListener m_prefChangeListener = new PreferenceChangeListener();
    private SourceWnd.MenuBinder m_menuBinder;

    public void goNextBookmark(boolean bForward) {
        StyledText st = getSrcViewer().getTextWidget();
        int nCaretLine = st.getLineAtOffset(st.getCaretOffset()) + 1;
        IMarker m = findBookmark(nCaretLine, bForward);
        if (m == null) {
            m = findBookmark(bForward ? 0 : st.getLineCount(), bForward);
        }
        if (m != null) {
            int nLine = m.getAttribute(IMarker.LINE_NUMBER, 0) - 1;
            int nOffset = st.getOffsetAtLine(nLine);
            st.setSelection(nOffset);
            redraw();
        }
    }

    // Repaints the text widget and the vertical ruler so that marker changes become visible; a
    // missing text widget is skipped.
    public void redraw() {
        StyledText st = getSrcViewer().getTextWidget();
        if (st != null) {
            st.redraw();
        }
        getVerticalRuler().update();
    }

    // Gives access to protected methods of SourceViewer
    protected class InternalSourceViewer extends SourceViewer {

        public InternalSourceViewer(Composite parent, IVerticalRuler verticalRuler, int styles) {
            super(parent, verticalRuler, styles);
        }

        /**
         * createSourceViewer uses this constructor, so the overview ruler is attached with the
         * visibility the editor reports.
         */
        public InternalSourceViewer(Composite parent, IVerticalRuler verticalRuler, IOverviewRuler overviewRuler,
                boolean isOverviewRulerVisible, int styles) {
            super(parent, verticalRuler, overviewRuler, isOverviewRulerVisible, styles);
        }

        public AbstractInformationControlManager getTextHoverManager() {
            return super.getTextHoveringController();
        }
    }

    // Removes the items that follow a named group marker, up to the next group marker, and leaves
    // the markers in place. Items are first collected, then removed. For example, with
    // [group.edit, Copy, SelectAll, group.find, Find] and the name "group.edit", only Copy and
    // SelectAll are removed. A marker with a null id, or one that is the last item, is never
    // matched.
    protected void removeActionsInGroups(IContributionManager manager, String strGroups[]) {
        if ((manager == null) || (strGroups == null)) {
            return;
        }
        IContributionItem items[] = manager.getItems();
        ArrayList v = null;
        try {
            v = new ArrayList();
            if (v == null) {
                return;
            }
            for (int i = 0; i < items.length; i++) {
                IContributionItem item = items[i];
                int nCnt = i + 1;
                String strItemId = item.getId();
                if ((items[i].isGroupMarker()) && (nCnt < items.length) && (strItemId != null)) {
                    for (int j = 0; j < strGroups.length; j++) {
                        if (strItemId.compareTo(strGroups[j]) == 0) {
                            for (int k = i + 1; k < items.length; k++) {
                                IContributionItem item2 = items[k];
                                if (item2.isGroupMarker()) {
                                    break;
                                }
                                v.add(item2);
                            }
                        }
                    }
                }
            }
            for (int i = 0; i < v.size(); i++) {
                IContributionItem item = (IContributionItem) v.get(i);
                if (item != null) {
                    manager.remove(item);
                }
            }
        }
        finally {
            v = null;
        }
    }

    // The toggle action is enabled whenever the active editor is a SourceEditor. Next, previous
    // and clear are enabled only when that editor has at least one marker of exactly the bookmark
    // type.
    public static void updateBookmarkActionsStatus() {
        boolean bAvail = false;
        SourceEditor c = BookmarkActionBase.getSourceEditor();
        if (c != null) {
            bAvail = c.getMarkers(SourceEditor.MARKER_BOOKMARK).length > 0;
        }
        TOOGLE_BOOKMARK.setEnabled(c != null);
        NEXT_BOOKMARK.setEnabled(bAvail);
        PREV_BOOKMARK.setEnabled(bAvail);
        CLEAR_BOOKMARKS.setEnabled(bAvail);
    }

    // Applies the font to the text widget and, if it supports that, the vertical ruler. When a
    // document is loaded, the selection and top line are saved first and restored afterwards, so
    // the view stays in place even though the line height changes.
    protected void setFont(Font font) {
        ISourceViewer sourceViewer = getSourceViewer();
        IVerticalRuler verticalRuler = getVerticalRuler();

        if (sourceViewer.getDocument() != null) {
            Point selectedRange = sourceViewer.getSelectedRange();
            int topIndex = sourceViewer.getTopIndex();
            StyledText textWidget = sourceViewer.getTextWidget();
            Control parent = textWidget;
            if (sourceViewer instanceof ITextViewerExtension) {
                ITextViewerExtension extension = (ITextViewerExtension) sourceViewer;
                parent = extension.getControl();
            }

            // Redraw is switched off around the font change, the restore and the layout, so the
            // intermediate states are not painted.
            parent.setRedraw(false);
            textWidget.setFont(font);
            if (verticalRuler instanceof IVerticalRulerExtension) {
                IVerticalRulerExtension ext = (IVerticalRulerExtension) verticalRuler;
                ext.setFont(font);
            }
            sourceViewer.setSelectedRange(selectedRange.x, selectedRange.y);
            sourceViewer.setTopIndex(topIndex);
            if (parent instanceof Composite) {
                Composite composite = (Composite) parent;
                composite.layout(true);
            }
            parent.setRedraw(true);
        } else {
            sourceViewer.getTextWidget().setFont(font);
            if (verticalRuler instanceof IVerticalRulerExtension) {
                IVerticalRulerExtension ext = (IVerticalRulerExtension) verticalRuler;
                ext.setFont(font);
            }
        }
    }
}
