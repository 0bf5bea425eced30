package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.preferences.PreferenceManager;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.resource.FontRegistry;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * 
 * <!-- begin-user-doc --> A view part representing a table <!-- end-user-doc -->
 * 
 */
public class TableView extends ViewPart

{

    private boolean _fullColWidth = false; /**
     * Auto resize setting
     */
    private boolean _smallColWidth = true;

    /**
     * Also makes getColumnText show Messages.TableView_6 in every column except the first.
     */
    private boolean _minColWidth = false;

    /**
     * The even split in updateColumnWidth applies only when both _smallColWidth and this flag are
     * true.
     */
    private boolean _autoResize = false;

    /**
     * Table as a foundation object
     */
    private Table _table = null;

    /**
     * Number of checked toggles for columns 1 onward. updateColumns recomputes it.
     */
    private int _visibleColumnCount = 0;

    /**
     * Menu items
     */
    private IMenuManager _menuBar;

    /**
     * One toggle per table column index, including index 0, which is never added to the menu.
     */
    private Vector<Action> _colEnabledActions = new Vector<Action>();

    /**
     * Filled from the memento in init, with its size taken from the saved count.
     */
    private Vector<Integer> _columnWidthVector = new Vector<Integer>();

    /**
     * Memento layout: a child node "Columns" with attribute "Count" and one width per column,
     * "CW0", "CW1", and so on. Three columns are stored as Count=3, CW0, CW1, CW2.
     */
    private static final String MNTNODE_Columns = "Columns"; //$NON-NLS-1$

    private static final String MNTATTR_ColumnCount = "Count"; //$NON-NLS-1$

    private static final String MNTATTR_ColumnNumberPrefix = "CW"; //$NON-NLS-1$

    /**
     * True until init restores saved widths or the first non-empty data has been packed.
     */
    private boolean _packColumnsOnFirstTimeData = true;

    /**
     * Each width-mode setter marks the table so the next refresh forces a width update.
     */
    public void setFullColWidth(boolean fullColWidth) {
        this._fullColWidth = fullColWidth;
        _hasBeenResized = true;
    }

    public void setSmallColWidth(boolean smallColWidth) {
        this._smallColWidth = smallColWidth;
        _hasBeenResized = true;
    }

    public void setMinColWidth(boolean minColWidth) {
        this._minColWidth = minColWidth;
        _hasBeenResized = true;
    }

    public boolean isMinColWidthEnabled() {
        return _minColWidth;
    }

    /**
     * Unlike the other setters, this does not mark a resize. It takes effect at the next width
     * update.
     */
    public void setAutoResize(boolean autoResize) {
        this._autoResize = autoResize;
    }

    /**
     * The memento is null when the view opens without saved state. When saved widths are read, the
     * first-data pack is switched off so it does not override them.
     */
    @Override
    public void init(IViewSite site, IMemento memento) throws PartInitException {
        super.init(site, memento);
        if (memento == null) {
            return;
        }
        IMemento mntColumns = memento.getChild(MNTNODE_Columns);
        if (mntColumns != null) {
            Integer iSize = mntColumns.getInteger(MNTATTR_ColumnCount);
            // The vector is sized before the loop so set(i) stays within range.
            _columnWidthVector.setSize(iSize);
            for (int i = 0; i < iSize; ++i) {
                String colWidthAttr = MNTATTR_ColumnNumberPrefix + i;
                Integer iWidth = mntColumns.getInteger(colWidthAttr);
                _columnWidthVector.set(i, iWidth);
            }
            _packColumnsOnFirstTimeData = false;

        }
    }

    /**
     * Needs _table, so this must run after createPartControl. Hidden columns have width 0, and
     * that is what gets saved.
     */
    @Override
    public void saveState(IMemento memento) {

        super.saveState(memento);
        TableColumn[] columnArray = _table.getColumns();
        IMemento mntColumns = memento.createChild(MNTNODE_Columns);
        mntColumns.putInteger(MNTATTR_ColumnCount, columnArray.length);
        for (int i = 0; i < columnArray.length; ++i) {
            String colWidthAttr = MNTATTR_ColumnNumberPrefix + i;
            mntColumns.putInteger(colWidthAttr, columnArray[i].getWidth());
        }
    }

    public TableView() {
    }

    /**
     * Creation of the GUI
     * 
     * @param parent
     */
    @Override
    public void createPartControl(Composite parent) {

        _tableViewer = new TableViewer(parent, SWT.V_SCROLL | SWT.FULL_SELECTION
                | SWT.MULTI | SWT.BORDER);

        initViewer();
    }

    @SuppressWarnings("deprecation")//$NON-NLS-1$
    protected void initViewer() {
        // _tableViewer must already exist. setFont takes its display from the viewer control.
        _table = _tableViewer.getTable();
        _tableViewer.setContentProvider(new TableContentProvider());
        _tableViewer.setLabelProvider(new TableLabelProvider());
        _tableViewer.setSorter(new TreeSorter());
        _table.setHeaderVisible(true);
        _table.setLinesVisible(true);
        String fontName = PreferenceManager
                .getInstance()
                .getString("com.intel.debugger.ui.property.TreeWndFont"); //$NON-NLS-1$
        setFont(fontName);
        _colorStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor"); //$NON-NLS-1$
        _colorEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor"); //$NON-NLS-1$
        _colorDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisForeColor"); //$NON-NLS-1$
        _backgroundClrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdBackColor"); //$NON-NLS-1$
        _backgroundClrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhBackColor"); //$NON-NLS-1$
        _backgroundClrDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisBackColor"); //$NON-NLS-1$
        //
        // Get the last font selection from the preferences/font registry
        //
        fontName = PreferenceManager.getInstance()
                .getString("com.intel.debugger.ui.property.TreeWndFont"); //$NON-NLS-1$
        setFont(fontName);

        // Removed again in dispose.
        PreferenceManager.getInstance()
                .addPropertyChangeListener(_preferenceChangeListener);
        //
        // set up menu actions
        //
        this._menuBar = getViewSite().getActionBars().getMenuManager();
        MenuManager menuManager = new MenuManager(Messages.TableView_1,
                Messages.TableView_2);
        //
        // Shrink Columns
        //
        Action shrinkColsAction = new Action(Messages.TableView_3,
                64) {
            @Override
            public void run() {
                //TODO shrink columns stub!
            }
        };
        shrinkColsAction.setDescription(Messages.TableView_4);
        _menuBar.add(menuManager);
    }

    /**
     * Take control of table widget
     */
    @Override
    public void setFocus() {
        _table.setFocus();
    }

    /**
     * Cleanup actions
     */
    @Override
    public void dispose() {
        // The listener is removed so later preference changes do not refresh a disposed table.
        // Only the bold font is disposed: this view creates it, while _fontDefault belongs to the
        // registry.
        super.dispose();
        //
        // Get rid of preference change on this window
        //
        PreferenceManager.getInstance()
                .removePropertyChangeListener(_preferenceChangeListener);
        //
        // Get rid of font
        //
        if (_fontMarked != null && !_fontMarked.isDisposed()) {
            _fontMarked.dispose();
        }
    }

    /**
     * Returns table viewer instance
     * 
     */
    public TableViewer getViewer() {
        return _tableViewer;
    }

    /**
     * Set the content of the viewer
     * 
     * @param treeDataContainer
     */
    public void setInput(TreeDataContainer treeDataContainer) {
        // refresh and its helpers cast the input to TreeDataContainer and call getRootNode without
        // checking, so setInput must come before any refresh.
        _tableViewer.setInput(treeDataContainer);
    }

    @Override
    public void setPartName(String partName) {
        super.setPartName(partName);
    }

    @Override
    public void setTitleImage(Image titleImage) {
        super.setTitleImage(titleImage);
    }

    /********
     * Privates fot the view
     ********/
    protected TableViewer _tableViewer = null;

    private SelectionListener _tableColumnSelectionListener = null;

    /**
     * Taken from the JFace font registry, so this view never disposes it.
     */
    private Font _fontDefault = null;

    private Font _fontMarked = null; // bold version of _fontDefault

    private Color _colorStandard = null;

    private Color _colorEnhanced = null;

    private Color _colorDisabled = null;

    private Color _backgroundClrStandard = null;

    private Color _backgroundClrEnhanced = null;

    private Color _backgroundClrDisabled = null;

    /**
     * Set by the width setters, header text changes, column adds and removals, and toggles.
     * Cleared by updateColumnWidth.
     */
    boolean _hasBeenResized = false;

    /**
     * Updates the tree view
     */
    public void refresh() {
        updateColumns();
        _tableViewer.refresh(true);
        updateSelection();
        updateExpansion();
        if (_hasBeenResized == true) {
            updateColumnWidth(true);
            _hasBeenResized = false;
        }
        updateColumnWidth(false);
        //
        // pack does a resize by itself so need to wait for
        // the first time we get some data to resize on
        //
        TreeDataContainer containerData = (TreeDataContainer) _tableViewer
                .getInput();
        // Packing resizes the columns itself, so it is held back until the root first has
        // children. It runs at most once, and never when init restored saved widths.
        if (_packColumnsOnFirstTimeData && containerData.getRootNode().getChildCount() > 0) {
            updateColumnWidth(true);
            _packColumnsOnFirstTimeData = false;
        }
    }

    public void setColumnListener(SelectionListener csl) {
        _tableColumnSelectionListener = csl;
    }

    /**
     * Internals
     */
    public void adjustLastColumnWidth() {
        int totalColSizeInPix = 0;
        if (_table.getColumnCount() > 0) {
            _table.getColumn(_table.getColumnCount() - 1).pack();
            for (int i = 0; i < _table.getColumnCount(); ++i) {
                totalColSizeInPix += _table.getColumn(i).getWidth();
            }
            int bdWidth = 0;
            // The size compared against is the table bounds on Windows and the border width
            // elsewhere.
            if (DbgGuiPlugin.getDefault().isWindowsHost()) {
                bdWidth = _table.getBounds().width;
            } else {
                bdWidth = _table.getBorderWidth();
            }

            if (_table.getSize().x <= bdWidth) { // check to see if not
                                                 // horizontal scroll-ing
                int colOffSet = _table.getClientArea().width - totalColSizeInPix;
                if (colOffSet > 0) {
                    TableColumn aColumn = _table.getColumn(_table.getColumnCount() - 1);
                    aColumn.setWidth(colOffSet + aColumn.getWidth());
                }
            }
        }
    }

    /**
     * Updates the table columns after the data has been loaded to the table model
     * There is a case when even if the column set do not change - here we repaint the
     * data for the columns
     */
    protected void updateColumns() {

        TreeDataContainer containerData = (TreeDataContainer) _tableViewer.getInput();
        TreeDataNode rootNode = containerData.getRootNode();

        if (DbgGuiPlugin.getDefault().isWindowsHost()) {
            _table.setRedraw(false);
        }
        boolean newColumn = false;
        for (int i = 0; i < rootNode.getColumnCount(); ++i) {

            final TreeDataColumn treeCol = rootNode.getColumn(i);

            // Root column i must carry index i. Any mismatch aborts with an Error rather than an
            // exception.
            if (treeCol.getIndex() != i) {
                String sErr = String.format(Messages.Errors_68, i, treeCol.getIndex());
                throw new Error(sErr);
            }

            // Columns are only ever appended. A SWT column rejects a null listener, so
            // setColumnListener has to be called before the first refresh that creates columns.
            if (_table.getColumnCount() <= treeCol.getIndex()) {

                final TableColumn tc = new TableColumn(_table, SWT.LEFT, treeCol.getIndex());

                tc.addSelectionListener(_tableColumnSelectionListener);
                newColumn = true;
            }
            TableColumn tableCol = _table.getColumn(treeCol.getIndex());
            final TableColumn tableColThis = tableCol;
            // A change in header text length marks the table for a forced width update, so the new
            // header fits.
            int len = tableCol.getText().length();
            tableCol.setText(treeCol.getText() != null ? treeCol.getText() : ""); //$NON-NLS-1$
            if (len != tableCol.getText().length()) {
                _hasBeenResized = true;
            }
            // add tool tip to column
            String hText = treeCol.getHelpText();
            if (hText != null && hText.length() != 0) {
                tableCol.setToolTipText(hText);
            } else {
                tableCol.setToolTipText(null);
            }

            Action colVisibleToggle = null;
            // An existing toggle is reused for index i and only its text is refreshed. A new one
            // is inserted at index i.
            if (_colEnabledActions.size() > 0 && i < _colEnabledActions.size()) {
                colVisibleToggle = _colEnabledActions.get(i);
            }
            if (colVisibleToggle == null) {
                //
                // Create the toggle columns with this
                // but state is default is on
                //
                colVisibleToggle = new Action(tableCol.getText(), 16) {
                    @Override
                    public void run() {
                        if (!isChecked()) {
                            tableColThis.setWidth(0);

                            setChecked(false);
                            tableColThis.setResizable(false);
                        } else {
                            setChecked(true);
                            tableColThis.setResizable(true);
                            tableColThis.pack();
                        }
                        _hasBeenResized = true;
                        refresh();
                    }
                };
                // A newly created column starts out visible.
                colVisibleToggle.setChecked(true);
                _colEnabledActions.insertElementAt(colVisibleToggle, i);

            } else {

                colVisibleToggle.setText(tableCol.getText());
            }

        }
        // Each dispose shifts the later columns down, so the column at lastIndex is always the
        // next extra one, and the loop ends when the table has as many columns as the root node.
        // For example, with 3 root columns and 5 table columns, index 3 is disposed twice.
        if (rootNode.getColumnCount() < _table.getColumnCount()) {
            int lastIndex = rootNode.getColumnCount();
            for (; rootNode.getColumnCount() < _table.getColumnCount();) {
                TableColumn tc = _table.getColumn(lastIndex);
                try {
                    tc.dispose();
                } catch (Throwable t) {
                    t.getMessage();
                }
            }
            // Toggles beyond the current column count are dropped, keeping one action per table
            // column.
            while (rootNode.getColumnCount() < _colEnabledActions.size()) {
                _colEnabledActions.removeElementAt(_colEnabledActions.size() - 1);
            }
            newColumn = true;
            _table.update();
        }
        if (DbgGuiPlugin.getDefault().isWindowsHost()) {
            _table.setRedraw(true);
        }
        // if a new column was inserted or removed, we need to update column sizes
        if (newColumn) {
            _hasBeenResized = true;
        }
        // updateColumns calls removeAll on the result without a null check, so this path has to
        // resolve to the submenu that initViewer adds to the view menu.
        IMenuManager mnrMenu = _menuBar.findMenuUsingPath(Messages.TableView_5);
        mnrMenu.removeAll();
        _visibleColumnCount = 0;
        // Starting at 1 means column 0 never gets a menu entry and cannot be hidden.
        // _visibleColumnCount therefore counts only checked columns from index 1 on.
        for (int popidx = 1; popidx < _colEnabledActions.size(); ++popidx) {
            mnrMenu.add(_colEnabledActions.get(popidx));
            if (_colEnabledActions.get(popidx).isChecked()) {

                ++_visibleColumnCount;
            }
        }
        _menuBar.update(true);
    }

    /**
     * Updates column width
     * 
     */
    protected void updateColumnWidth(boolean forceUpdate) {
        int colWidthSetting = 0;
        // The + 1 accounts for column 0, which is always shown and has no toggle.
        int itemCount = _visibleColumnCount + 1;
        _hasBeenResized = false;

        if (_table.getColumnCount() < 1) {
            return;
        }

        if (DbgGuiPlugin.getDefault().isWindowsHost()) {
            _table.setRedraw(false);
        }
        // In full or minimum width mode, each column is reset to 0 and packed
        // again only if its toggle is checked.
        if (_fullColWidth || _minColWidth) {
            for (int i = 0; i < _table.getColumnCount(); ++i) {
                TableColumn tc = _table.getColumn(i);
                tc.setWidth(0);
                if (_colEnabledActions.get(i) != null && _colEnabledActions.get(i).isChecked()) {
                    tc.pack();
                }
            }
        } else if (_smallColWidth && _autoResize) {
            // Off Windows, column 0 is zeroed first so that pack measures from scratch.
            if (!DbgGuiPlugin.getDefault().isWindowsHost()) {
                TableColumn tc = _table.getColumn(0);
                tc.setWidth(0);
            }
            _table.getColumn(0).pack();

            if (_table.getColumnCount() > 1) {
                colWidthSetting = _table.getColumn(0).getWidth();

                // The GC holds a native resource and is disposed once the loop finishes.
                GC gc = new GC(_table.getParent());
                // Automatically resize beyond first column:
                //
                // Auto size is calculated as total available size
                // less width of first column, than evenly divided
                // over the visible columns
                //
                colWidthSetting = (_table.getClientArea().width - colWidthSetting)
                        / Math.max(itemCount - 1, 1);
                //
                // Column count includes hidden columns for user configuration
                //
                // The last column in the table is the one rightmost. This is
                // normally the lightest processing column and the widget
                // can and probably should be pack(ed) out to its lowest desired
                // width
                //
                String leastWidthNeeded = _table.getColumn(_table.getColumnCount() - 1)
                        .getText();
                int borderwidth = _table.getBorderWidth();
                // No column is made narrower than the header text of the last column plus 8 border
                // widths on Windows, or 6 elsewhere. For example, text 40 px wide with a border of
                // 2 gives 56 on Windows and 52 elsewhere.
                int leastColumnWidth = DbgGuiPlugin.getDefault().isWindowsHost()
                        ? gc.stringExtent(leastWidthNeeded).x + 8 * borderwidth
                        : gc.stringExtent(leastWidthNeeded).x + 6 * borderwidth;
                for (int i = 1; i < _table.getColumnCount(); ++i) {

                    TableColumn tc = _table.getColumn(i);
                    Action colAction = _colEnabledActions.get(i);
                    if (colAction != null) {
                        if (colAction.isChecked()) {
                            // Off Windows, the width is reset to 0 before being set again.
                            if (!DbgGuiPlugin.getDefault().isWindowsHost()) {
                                tc.setWidth(0);
                            }
                            if (colWidthSetting < leastColumnWidth) {
                                tc.setWidth(leastColumnWidth);
                            } else {
                                tc.setWidth(colWidthSetting);
                            }
                        } else {
                            // An unchecked column is kept at width 0.
                            tc.setWidth(0);
                        }
                    }
                }
                gc.dispose();
            }
        } else if (forceUpdate) {
            // Otherwise a forced update gives each visible column its width saved in init, or
            // packs it. A saved 0 is a column that was hidden, so it is packed too.
            for (int i = 0; i < _table.getColumnCount(); ++i) {
                if (_colEnabledActions.get(i).isChecked()) {
                    Integer iWidth = i < _columnWidthVector.size() ? _columnWidthVector.get(i) : null;
                    if (iWidth != null && iWidth > 0) {
                        _table.getColumn(i).setWidth(iWidth);
                    } else {
                        _table.getColumn(i).pack();
                    }
                }
            }
        }
        if (DbgGuiPlugin.getDefault().isWindowsHost()) {
            _table.setRedraw(true);
        }
    }

    /**
     * Updates the selection of the table model
     */
    protected void updateSelection() {
        // Walks the whole tree depth first and collects nodes whose selected flag is set. Passing
        // false to setSelection leaves the scroll position alone.
        List<TreeDataNode> list = new LinkedList<TreeDataNode>();
        TreeDataContainer root = (TreeDataContainer) _tableViewer.getInput();
        fillSelection(root.getRootNode(), list);
        StructuredSelection sel = new StructuredSelection(list);
        _tableViewer.setSelection(sel, false);
    }

    /**
     * Fills the selection of the table model
     */
    protected void fillSelection(TreeDataNode parent, List<TreeDataNode> list) {
        if (parent.getSelected()) {
            list.add(parent);
        }
        ListIterator<TreeDataNode> i = parent.getChildIterator();
        while (i.hasNext()) {
            TreeDataNode treeDataNode = i.next();
            fillSelection(treeDataNode, list);
        }
    }

    // Entries in the list are nodes in
    // the container
    protected void updateExpansion() {
        List<TreeDataNode> list = new LinkedList<TreeDataNode>();
        TreeDataContainer root = (TreeDataContainer) _tableViewer.getInput();
        fillExpandList(root.getRootNode(), list);
    }

    protected void fillExpandList(TreeDataNode parent, List<TreeDataNode> list) {
        if (parent.getExpanded()) {
            list.add(parent);
        }
        ListIterator<TreeDataNode> i = parent.getChildIterator();
        while (i.hasNext()) {
            TreeDataNode treeDataNode = i.next();
            fillExpandList(treeDataNode, list);
        }
    }

    /**
     * The font is registered from the preference value if the registry lacks it. The previous bold
     * font is disposed before a new one is built from the registry's font data with SWT.BOLD set.
     */
    private void setFont(String fontName) {
        FontRegistry fontRegistry = JFaceResources.getFontRegistry();
        if (!fontRegistry.hasValueFor(fontName)) {
            fontRegistry.put(fontName, PreferenceConverter.readFontData(fontName));
        }
        /*
         * Remove reference to old font that is in use and get a new
         * reference for a new font on the registry
         */
        _fontDefault = fontRegistry.get(fontName);
        if (_fontMarked != null && !_fontMarked.isDisposed()) {
            _fontMarked.dispose();
        }
        _fontMarked = null;
        /*
         * Use original font name to get font data to make a bold version of it
         */
        FontData[] fontDataDefault = fontRegistry.getFontData(fontName);

        for (int i = 0; i < fontDataDefault.length; i++) {
            fontDataDefault[i].setStyle(SWT.BOLD);
        }

        // Requires the viewer control, so this cannot run before createPartControl.
        Display display = _tableViewer.getControl().getDisplay();
        /*
         * This is the new instace of the font that we get from the font data
         */
        _fontMarked = new Font(display, fontDataDefault);
    }

    /**
     * Each handled key reloads its value and triggers a full refresh.
     */
    private class PreferenceChangeListener implements IPropertyChangeListener {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            if (event.getProperty().equals("com.intel.debugger.ui.property.TreeWndFont")) { //$NON-NLS-1$
                // get a new font, set this as the font for our drawings, and update the contents
                // of LB with the new font used on all items
                String fontName = PreferenceManager
                        .getInstance()
                        .getString("com.intel.debugger.ui.property.TreeWndFont"); //$NON-NLS-1$
                setFont(fontName);

                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.StdForeColor")) { //$NON-NLS-1$
                _colorStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor"); //$NON-NLS-1$
                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.EnhForeColor")) { //$NON-NLS-1$
                _colorEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor"); //$NON-NLS-1$
                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.StdBackColor")) { //$NON-NLS-1$
                _backgroundClrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdBackColor"); //$NON-NLS-1$
                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.EnhBackColor")) { //$NON-NLS-1$
                _backgroundClrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhBackColor"); //$NON-NLS-1$
                refresh();
            }
        }
    }

    private PreferenceChangeListener _preferenceChangeListener = new PreferenceChangeListener();

    /********
     * Inner class for providing content to the viewer
     ********/
    protected class TableContentProvider implements ITreeContentProvider {
        /**
         * Get children for a given parent.
         * 
         * @param parentElement the parent.
         * @return an Object[] of children.
         */
        @Override
        public Object[] getChildren(Object parentElement) {
            // A container stands for its root node. The array is sized by getChildCount and filled
            // from the child iterator. Other element types yield null.
            TreeDataNode treeParentElement = null;
            if (parentElement instanceof TreeDataContainer) {
                treeParentElement = ((TreeDataContainer) parentElement).getRootNode();
            } else if (parentElement instanceof TreeDataNode) {
                treeParentElement = (TreeDataNode) parentElement;
            }
            if (treeParentElement != null) {

                TreeDataNode[] childElements = new TreeDataNode[treeParentElement.getChildCount()];
                ListIterator<TreeDataNode> i = treeParentElement.getChildIterator();
                int j = 0;
                while (i.hasNext()) {
                    childElements[j] = i.next();
                    ++j;
                }
                return childElements;
            }
            return null;
        }

        /**
         * Get parent for the given element.
         * 
         * @param element the parent.
         * @return parent of the object.
         */
        @Override
        public Object getParent(Object element) {
            if (element instanceof TreeDataNode) {
                return ((TreeDataNode) element).getParent();
            } else {
                return null;
            }
        }

        /**
         * Check if the given object (parent) has children.
         * 
         * @param element the parent.
         * @return true if the object has children false otherwise.
         */
        @Override
        public boolean hasChildren(Object element) {
            if (element instanceof TreeDataContainer) {
                boolean hcf = ((TreeDataContainer) element).getRootNode().getChildCount() > 0;
                return hcf;
            } else if (element instanceof TreeDataNode) {
                boolean hcf = ((TreeDataNode) element).getChildCount() > 0;
                return hcf;
            }
            boolean hcf = false;
            return hcf;
        }

        /**
         * Get elements for the given parent object.
         * 
         * @param inputElement the parent object.
         * @return Object[] with all the elements of the given parent object.
         */
        @Override
        public Object[] getElements(Object inputElement) {
            // Rows are the root's children. The root node itself is never a row.
            return getChildren(inputElement);
        }

        /**
         * Dispose the content provider.
         */
        @Override
        public void dispose() {
            // not implemented
        }

        /**
         * Input changed notification.
         * 
         * @param viewer the viewer.
         * @param oldInput old input.
         * @param newInput new input.
         */
        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            // not implemented
        }
    }

    /**
     * Inner class for providing content to the viewer
     * 
     */
    protected class TableLabelProvider implements ITableLabelProvider,
            ITableFontProvider,
            ITableColorProvider

    {
        TableLabelProvider() {
        }

        /**
         * Dispose the label provider.
         */
        @Override
        public void dispose() {
            // not implemented
        }

        /**
         * Is the label property.
         * 
         * @param element the element
         * @param property the element property
         * @return is it a property of the object
         */
        @Override
        public boolean isLabelProperty(Object element, String property) {
            return false;
        }

        /**
         * Adds a listener
         */
        @Override
        public void addListener(ILabelProviderListener listener) {
        }

        /**
         * Removes a listener
         */
        @Override
        public void removeListener(ILabelProviderListener listener) {
        }

        /**
         * Returns column text
         */
        @Override
        public String getColumnText(Object element, int columnIndex) {
            String txt = null;
            if (element instanceof TreeDataNode) {
                TreeDataNode treeDataNode = (TreeDataNode) element;
                TreeDataColumn column = treeDataNode.getColumn(columnIndex);
                if (column != null) {
                    // In minimum width mode, only column 0 shows the node's text.
                    if (_minColWidth && columnIndex != 0) {
                        txt = new String(Messages.TableView_6);
                    } else {
                        txt = column.getText();
                    }
                }
            }
            return txt;
        }

        /**
         * Returns a font
         */
        @Override
        public Font getFont(Object element, int columnIndex) {
            // The style is looked up on the cell column first, then the node, then the root's
            // column of the same index. Styles 0 and 1 give the default font and 2 the bold one.
            // Any other value returns null.
            Font font = null;
            if (element instanceof TreeDataNode) {
                TreeDataNode treeDataNode = (TreeDataNode) element;

                int style = 0;
                TreeDataColumn column = treeDataNode.getColumn(columnIndex);
                if (column != null) {
                    style = column.getFontStyle();
                }
                if (style == 0) {
                    style = treeDataNode.getFontStyle();
                }
                if (style == 0) {
                    TreeDataContainer tree = treeDataNode.getContainer();
                    TreeDataNode root = tree.getRootNode();
                    column = root.getColumn(columnIndex);
                    if (column != null) {
                        style = column.getFontStyle();
                    }
                }
                switch (style) {
                    case 0:
                    case 1:
                        font = _fontDefault;
                        break;
                    case 2:
                        font = _fontMarked;
                        break;
                }

            }
            return font;
        }

        /**
         * Returns a foreground color
         */
        @Override
        public Color getForeground(Object element, int columnIndex) {
            // The lookup order matches getFont. 0 and 1 are standard, 2 enhanced and 4 disabled.
            // Other values return null.
            Color color = null;
            if (element instanceof TreeDataNode) {
                TreeDataNode treeDataNode = (TreeDataNode) element;
                //
                // TODO - this is insane but works - optomize and use registry of colors maybe
                //
                int style = 0;
                TreeDataColumn column = treeDataNode.getColumn(columnIndex);
                if (column != null) {
                    style = column.getColorStyle();
                }
                if (style == 0) {
                    style = treeDataNode.getColorStyle();
                }
                if (style == 0) {
                    TreeDataContainer tree = treeDataNode.getContainer();
                    TreeDataNode root = tree.getRootNode();
                    column = root.getColumn(columnIndex);
                    if (column != null) {
                        style = column.getColorStyle();
                    }
                }

                switch (style) {
                    case 0:
                    case 1:
                        color = _colorStandard;
                        break;

                    case 2:
                        color = _colorEnhanced;
                        break;

                    case 4:
                        color = _colorDisabled;
                        break;
                }
            }
            return color;
        }

        /**
         * Returns a background color
         */
        @Override
        public Color getBackground(Object element, int columnIndex) {
            // The lookup order matches getFont, using the background styles.
            Color color = null;
            if (element instanceof TreeDataNode) {
                TreeDataNode treeDataNode = (TreeDataNode) element;
                //
                // TODO - this is insane but works - optomize and use registry of colors maybe
                //
                int style = 0;
                TreeDataColumn column = treeDataNode.getColumn(columnIndex);
                if (column != null) {
                    style = column.getBackgroundStyle();
                }
                if (style == 0) {
                    style = treeDataNode.getBackgroundStyle();
                }
                if (style == 0) {
                    TreeDataContainer tree = treeDataNode.getContainer();
                    TreeDataNode root = tree.getRootNode();
                    column = root.getColumn(columnIndex);
                    if (column != null) {
                        style = column.getBackgroundStyle();
                    }
                }

                switch (style) {
                    case 0:
                    case 1:
                        color = _backgroundClrStandard;
                        break;

                    case 2:
                        color = _backgroundClrEnhanced;
                        break;

                    case 4:
                        color = _backgroundClrDisabled;
                        break;
                }
            }
            return color;
        }

        /**
         * Returns a column image
         */
        @Override
        public Image getColumnImage(Object element, int columnIndex) {
            Image img = null;
            if (element instanceof TreeDataNode) {
                TreeDataNode treeDataNode = (TreeDataNode) element;
                TreeDataColumn column = treeDataNode.getColumn(columnIndex);
                if (column == null) {
                    return null;
                }
                // The icon comes from the shared image registry, keyed by the column's icon id.
                img = GUIImageRegistry.getInstance().getRegisteredImage(column.getIconId());
            }
            return img;
        }
    }

    /**
     * This class provides the sorting capability
     */
    protected class TreeSorter extends ViewerSorter {
        /**
         * Compare two elements and return the result of this calculation.
         * 
         * @param viewer the viewer
         * @param e1 the first element
         * @param e2 the second element
         * @return the result int - 0 if equal, -1 if e1 is preceding e2, 1 if e1 is succeeding
         *         e2
         */
        @Override
        public int compare(Viewer viewer, Object e1, Object e2) {
            // Nodes are ordered only when the viewer is a TreeViewer. Otherwise every pair
            // compares as equal.
            if (!(viewer instanceof TreeViewer)) {
                return 0;
            }

            if (!(e1 instanceof TreeDataNode)) {
                return 0;
            }
            if (!(e2 instanceof TreeDataNode)) {
                return 0;
            }

            TreeDataNode treeItem1 = (TreeDataNode) e1;
            TreeDataNode treeItem2 = (TreeDataNode) e2;
            // Ascending by position. For example, positions 3 and 7 give -4, so the first node
            // comes first.
            return treeItem1.getPosition() - treeItem2.getPosition();
        }
    }

}
