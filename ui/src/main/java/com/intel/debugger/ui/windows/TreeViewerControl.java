/*
 * Shows a TreeDataContainer as a multi-column JFace tree, supplying content, labels, fonts, colors
 * and sibling order through the inner provider and sorter classes. On each refresh the tree's
 * columns are rebuilt to match the root node's columns, then default widths, saved widths and
 * saved order are applied. Column widths and order are saved to and loaded from IDialogSettings,
 * and an optional view menu lets the user hide, show, auto-fit or reset columns. The _columnState
 * bit flags decide whether the first column build uses saved widths or packs once the first rows
 * arrive. A preference listener swaps fonts and colors when they change until dispose removes it.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.preferences.PreferenceManager;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.IDialogSettings;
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
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPartSite;

/**
 * Serves as the window's persistence handler through loadStateFromMemento and saveStateToMemento,
 * with the viewer and part site given at construction.
 */
public class TreeViewerControl
        implements IWindowPersistance
{
    /**
     * Kept as one instance so dispose can remove the same object that initViewer registered.
     */
    private PreferenceChangeListener _prefChangeListener = new PreferenceChangeListener();
    protected TreeViewer _treeViewer = null;
    protected IWorkbenchPartSite _partSite = null;
    /**
     * Attached only when updateColumns creates a column, so it must be set through
     * setColumnListener before the first refresh builds columns.
     */
    private SelectionListener _treeColumnSelectionListener = null;

    /**
     * Taken from the JFace font registry, which owns it, so this class never disposes it.
     */
    private Font _fntDefault = null;
    /**
     * Bold copy of the default font, created in setFont and disposed by this class in setFont and
     * dispose.
     */
    private Font _fntMarked = null;
    private Color _clrStandard = null;
    private Color _clrEnhanced = null;
    private Color _clrDisabled = null;

    private IMenuManager _menuBar = null;
    private MenuManager _menuShowColumns = null;
    private Action _actionResetColumns = null;
    private Action _actionPackColumns = null;
    /**
     * Per-column data key holding an Integer 1 or 0; a column with no value counts as visible.
     */
    private final String _columnVisibleKey = "com.intel.debugger.ui.tree.column.visible";
    /**
     * Widths per column index, from the memento or setColumnWidths, applied by restoreColumns; a
     * width of 0 means the column was hidden.
     */
    private Vector<Integer> _restoreColWidth = new Vector<Integer>();
    /**
     * Default widths per column index, filled by setDefaultColumnAppearance; -1 means the column
     * is packed to its contents instead of given a fixed width.
     */
    private Vector<Integer> _defaultColWidth = new Vector<Integer>();
    /**
     * Pending display order, applied by updateColumns once the tree has exactly this many columns,
     * then cleared so it is applied once.
     */
    private int[] _columnOrder;

    /**
     * Memento keys; per-column keys append the index, so column 2 is stored as "CW2" and
     * "Position2".
     */
    private static final String MNTNODE_Columns = "Columns";
    private static final String MNTATTR_ColumnCount = "Count";
    private static final String MNTATTR_ColumnNumberPrefix = "CW";
    private static final String MNTATTR_Ordering = "Position";

    /**
     * Bit flags combined in _columnState: saved state was loaded, defaults were computed, and the
     * first-population pack was done.
     */
    final static int COL_SRDATA_EXIST = 1;
    final static int COL_DEFAULTS_SET = 2;
    final static int COL_DATAPACK_DONE = 4;

    /**
     * Starts at 0 and grows by OR, except loadStateFromMemento, which sets it to COL_SRDATA_EXIST
     * outright.
     */
    private int _columnState = 0;

    /**
     * partSite must be an IEditorSite or IViewSite, because initViewer takes the menu manager from
     * its action bars.
     */
    public TreeViewerControl(TreeViewer treeViewer, IWorkbenchPartSite partSite)
    {
        _treeViewer = treeViewer;
        _partSite = partSite;

        initViewer();
    }
    private void markColumnVisible(TreeColumn col, boolean visible)
    {
        // Stored as an Integer so isColumnMarkedVisible can test intValue against 0.
        col.setData(_columnVisibleKey, new Integer(visible ? 1 : 0));
    }

    private boolean isColumnMarkedVisible(TreeColumn col)
    {
        // Columns that were never marked, such as ones created after defaults were set, count as
        // visible.
        Object data = col.getData(_columnVisibleKey);
        if (data == null)
        {
            return true;
        }

        if (((Integer) data).intValue() != 0)
        {
            return true;
        }
        return false;
    }

    /**
     * Installs the providers and sorter, resolves colors and font from preferences, starts
     * listening for preference changes, and keeps the part's menu manager for enableViewMenu.
     */
    public void initViewer()
    {
        _treeViewer.setContentProvider(new TreeContentProvider());
        _treeViewer.setLabelProvider(new TreeLabelProvider());
        _treeViewer.setSorter(new TreeSorter());

        // Initialize Colors
        _clrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor");
        _clrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor");
        _clrDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisForeColor");

        PreferenceManager mgr = PreferenceManager.getInstance();

        //Initialize Fonts
        String fontKey = mgr.getString("com.intel.debugger.ui.property.TreeWndFont");
        // setFont needs the tree control's display, so the viewer's control must exist before
        // construction.
        setFont(fontKey);

        // Registered here and removed in dispose.
        mgr.addPropertyChangeListener(_prefChangeListener);

        Tree tree = _treeViewer.getTree();
        tree.setLinesVisible(true);

        IActionBars barSite = null;
        if (_partSite instanceof IEditorSite)
        {
            barSite = ((IEditorSite) _partSite).getActionBars();
        }
        else if (_partSite instanceof IViewSite)
        {
            barSite = ((IViewSite) _partSite).getActionBars();
        }
        _menuBar = barSite.getMenuManager();
    }

    /**
     * Reads the count, then the width and position of each column; if no "Columns" section exists,
     * the state is left untouched and the first non-empty refresh packs columns instead.
     */
    public void loadStateFromMemento(IDialogSettings memento)
    {
        IDialogSettings columns = memento.getSection(MNTNODE_Columns);
        if (columns != null)
        {
            // IDialogSettings.getInt throws NumberFormatException when a key is absent or not a
            // number.
            Integer columnCount = columns.getInt(MNTATTR_ColumnCount);
            _restoreColWidth.setSize(columnCount);
            _columnOrder = new int[columnCount];
            // One unreadable position discards all of them: with count 3 and "Position1" missing,
            // the order becomes {0, 1, 2}.
            boolean bDefaultOrdering = false;

            for (int i = 0; i < columnCount; i++)
            {
                String columnTag = MNTATTR_ColumnNumberPrefix + (i);
                _restoreColWidth.set(i, columns.getInt(columnTag));

                try
                {
                    _columnOrder[i] = columns.getInt(MNTATTR_Ordering + i);
                }
                catch (Exception e)
                {
                    bDefaultOrdering = true;
                }
            }

            if (bDefaultOrdering)
            {
                for (int i = 0; i < columnCount; i++)
                {
                    _columnOrder[i] = i;
                }
            }

            // Makes updateColumns call restoreColumns when it first builds columns, and stops
            // refresh from doing its first-population pack.
            _columnState = COL_SRDATA_EXIST;

            if (DbgGuiPlugin.DEBUG)
            {
                System.out.println("TREE-COLUMN: S&R data available");
            }
        }
        else
        {
            if (DbgGuiPlugin.DEBUG)
            {
                System.out.println("TREE-COLUMN: S&R data not available");
            }
            return;
        }
    }

    public void saveStateToMemento(IDialogSettings memento)
    {
        // Saves the live widths, including 0 for hidden columns, so restoreColumns marks those
        // columns hidden again on load.
        Tree tree = getTree();
        TreeColumn[] columns = tree.getColumns();
        // getColumnOrder lists the creation index shown at each display position; saving it per
        // position lets setColumnOrder rebuild the same layout.
        int[] positions = tree.getColumnOrder();

        IDialogSettings columnsMemento = memento.getSection(MNTNODE_Columns);
        if (columnsMemento == null)
        {
            columnsMemento = memento.addNewSection(MNTNODE_Columns);
        }

        columnsMemento.put(MNTATTR_ColumnCount, columns.length);
        for (int i = 0; i < columns.length; i++)
        {
            columnsMemento.put(MNTATTR_ColumnNumberPrefix + i, columns[i].getWidth());
            columnsMemento.put(MNTATTR_Ordering + i, positions[i]);
        }
    }

    public void setFocus()
    {
        _treeViewer.getControl().setFocus();
    }

    public Control getControl()
    {
        return _treeViewer.getControl();
    }

    public Tree getTree()
    {
        return _treeViewer.getTree();
    }

    /**
     * Only the bold font is disposed, because the default font belongs to the JFace font registry.
     */
    public void dispose()
    {
        PreferenceManager mgr = PreferenceManager.getInstance();
        mgr.removePropertyChangeListener(_prefChangeListener);

        if (_fntMarked != null && !_fntMarked.isDisposed())
        {
            _fntMarked.dispose();
        }        
    }

    public TreeViewer getViewer()
    {
        return _treeViewer;
    }

    /**
     * The input must be a TreeDataContainer, because refresh, updateColumns and the selection and
     * expansion helpers cast it.
     */
    public void setInput(TreeDataContainer container)
    {
        _treeViewer.setInput(container);
    }

    public Object getInput()
    {
        return _treeViewer.getInput();
    }

    /**
     * Columns are synced before the viewer refresh so the label provider is asked only for columns
     * that exist.
     */
    public void refresh()
    {
        updateColumns();
        _treeViewer.refresh(true);

        // Handle Pack on First Data Population
        if ((_columnState & (COL_SRDATA_EXIST | COL_DATAPACK_DONE)) == 0)
        {
            if (((TreeDataContainer) _treeViewer.getInput()).getRootNode().getChildCount() > 0)
            {
                this.updateDynamicColumns();
                _columnState |= COL_DATAPACK_DONE;
            }
        }
    }

    /**
     * Only columns created after this call get the listener.
     */
    public void setColumnListener(SelectionListener columnListener)
    {
        _treeColumnSelectionListener = columnListener;
    }

    /**
     * Makes the tree's columns match the root node's columns by index, creating, retitling or
     * disposing columns as needed; each root column's own index must equal its position or an
     * Error is thrown.
     */
    protected void updateColumns()
    {
        TreeDataContainer container = (TreeDataContainer) _treeViewer.getInput();
        TreeDataNode rootNode = container.getRootNode();
        Tree tree = _treeViewer.getTree();
        boolean bChanged = false;

        // Add/Update New Columns
        for (int i = 0; i < rootNode.getColumnCount(); i++)
        {
            TreeDataColumn nodeColumn = rootNode.getColumn(i);
            if (nodeColumn.getIndex() != i)
            {
                throw new Error(String.format(Messages.Errors_68, i, nodeColumn.getIndex()));
            }

            // Add a new column if one is not already in the tree
            if (tree.getColumnCount() <= nodeColumn.getIndex())
            {
                TreeColumn newColumn = new TreeColumn(tree, SWT.LEFT, nodeColumn.getIndex());
                newColumn.setMoveable(true);
                newColumn.addSelectionListener(_treeColumnSelectionListener);
                bChanged = true;
            }

            TreeColumn column = tree.getColumn(nodeColumn.getIndex());

            // Set Title Text
            String columnText = nodeColumn.getText();
            column.setText(columnText != null ? columnText : ""); //$NON-NLS-1$

            // Set help text as tooltip
            String tooltip = nodeColumn.getHelpText();
            if (tooltip != null && tooltip.length() != 0)
            {
                column.setToolTipText(tooltip);
            }
            else
            {
                // Passing null clears any earlier tooltip.
                column.setToolTipText(null); // Sets Default Tooltip if NULL is passed
            }           
        }

        // Check if columns are removed
        if (rootNode.getColumnCount() < tree.getColumnCount())
        {
            // delete the columns at the end, last one first
            for (int i = tree.getColumnCount() - 1; i >= rootNode.getColumnCount(); i--)
            {
                TreeColumn colToDelete = tree.getColumn(i);
                colToDelete.dispose();
            }

            bChanged = true;
        }

        // Only when the set of columns changed: the pending order is applied first, then defaults
        // are computed once and saved widths put on top of them, then the menu is rebuilt.
        if (bChanged)
        {
            if (_columnOrder != null)
            {
                // A saved order for 4 columns stays pending while the tree has 3, and is applied
                // once the count reaches 4.
                if (_columnOrder.length == tree.getColumnCount())
                {
                    tree.setColumnOrder(_columnOrder);
                    _columnOrder = null;
                }
            }

            if ((_columnState & COL_DEFAULTS_SET) == 0)
            {
                setDefaultColumnAppearance();

                if ((_columnState & COL_SRDATA_EXIST) != 0)
                {
                    restoreColumns();
                }
                _columnState |= COL_DEFAULTS_SET;
            }
            updateViewMenu();
        }
    }

    /**
     * Rebuilds the hide/show submenu from the current columns; does nothing until enableViewMenu
     * has created the menu.
     */
    protected void updateViewMenu()
    {
        if (_menuShowColumns == null)
        {
            return;
        }

        _menuShowColumns.removeAll();
        final Tree tree = _treeViewer.getTree();

        for (int i = 0; i < tree.getColumnCount(); i++)
        {
            final TreeColumn col = tree.getColumn(i);
            // Captured per menu item so showing the column again restores its default width, or
            // packs it when the default is -1 or none was computed.
            final int width = (i < _defaultColWidth.size() ? _defaultColWidth.get(i).intValue() : -1);

            // Columns with an empty header get no menu entry.
            if (col.getText().length() != 0)
            {
                // Add a menu item that shows or hides the column
                Action action = new Action(col.getText(), 16)
                {
                    // Acts on the checked state: unchecked hides the column by width 0 and locks
                    // resizing, checked marks it visible, unlocks resizing and gives back its
                    // width.
                    public void run()
                    {
                        if (!isChecked())
                        {
                            markColumnVisible(col, false);
                            col.setWidth(0);
                            setChecked(false);
                            col.setResizable(false);
                        }
                        else
                        {
                            markColumnVisible(col, true);
                            setChecked(true);
                            col.setResizable(true);

                            if (width != -1)
                            {
                                col.setWidth(width);
                            }
                            else
                            {
                                col.pack();
                            }
                        }

                        // Re-syncs columns and redraws the viewer after the width change.
                        refresh();
                    }
                };

                // The first column's entry is disabled, so it cannot be hidden from the menu.
                action.setEnabled(i != 0);
                action.setChecked(isColumnMarkedVisible(col));

                _menuShowColumns.add(action);
            }
        }

        // Reset and auto-fit are offered only when there is more than one column.
        _actionResetColumns.setEnabled(tree.getColumnCount() > 1);
        _actionPackColumns.setEnabled(tree.getColumnCount() > 1);
    }

    /**
     * Adds the hide/show submenu and the auto-fit and reset actions to the part's menu bar;
     * updateViewMenu fills the submenu and enables the actions later.
     */
    public void enableViewMenu()
    {
        _menuShowColumns = new MenuManager(Messages.TreeView_HideOrShowColumns, Messages.TreeView_ViewMenu);
        _menuBar.add(_menuShowColumns);

        // Add pack() action for columns
        _actionPackColumns = new Action(Messages.TreeView_AutoFitColumnsWidth, 64)
        {
            public void run()
            {
                packColumns();
            }
        };
        // Stays disabled until updateViewMenu finds more than one column.
        _actionPackColumns.setEnabled(false);
        _menuBar.add(_actionPackColumns);

        // Add "Resets the columns profile" action for columns
        _actionResetColumns = new Action(Messages.TreeView_ResetColumns, 64)
        {
            public void run()
            {
                // The menu is rebuilt after the reset so its check marks follow the restored
                // visibility.
                resetColumns();
                updateViewMenu();
            }
        };
        _actionResetColumns.setEnabled(false);
        _menuBar.add(_actionResetColumns);
    }

    /**
     * Returns the live vector that restoreColumns reads, not a copy.
     */
    public Vector<Integer> getColumnWidths()
    {
        return _restoreColWidth;
    }

    public void setColumnWidths(Vector<Integer> columnWidths)
    {
        _restoreColWidth = columnWidths;
    }

    public int[] getColumnOrder()
    {
        return _columnOrder;
    }

    public void setColumnOrder(int[] columnOrder)
    {
        _columnOrder = columnOrder;
    }

    /**
     * Packs only visible columns whose default width is -1; columns with a fixed default width, or
     * none computed, keep their width.
     */
    protected void updateDynamicColumns()
    {
        if (DbgGuiPlugin.DEBUG)
        {
            System.out.println("TREE-COLUMN: updateDynamicColumns()");
        }

        Tree tree = _treeViewer.getTree();
        int defSize = _defaultColWidth.size();
        for (int i = 0; i < tree.getColumnCount(); i++)
        {
            TreeColumn col = tree.getColumn(i);
            if ((i < defSize) && (_defaultColWidth.get(i).intValue() == -1))
            {
                if (isColumnMarkedVisible(col))
                {
                    col.pack();
                }

                if (DbgGuiPlugin.DEBUG)
                {
                    System.out.println("  column " + i + " resized.");
                }
            }
        }
    }

    /**
     * Packs every visible column whatever its default; hidden columns stay at width 0.
     */
    protected void packColumns()
    {
        if (DbgGuiPlugin.DEBUG)
        {
            System.out.println("TREE-COLUMN:  packColumns()");
        }

        Tree tree = _treeViewer.getTree();
        for (int i = 0; i < tree.getColumnCount(); i++)
        {
            TreeColumn col = tree.getColumn(i);
            if (isColumnMarkedVisible(col))
            {
                col.pack();
            }
        }
    }

    /**
     * Applies saved widths by index, marking a column hidden when its width is 0; columns beyond
     * the saved count are packed, so saved {120, 0} with 3 columns gives 120 visible, 0 hidden,
     * and a packed third column.
     */
    protected void restoreColumns()
    {
        if (DbgGuiPlugin.DEBUG)
        {
            System.out.println("TREE-COLUMN:  restoreColumns()");
        }

        Tree tree = _treeViewer.getTree();
        int restoreSize = _restoreColWidth.size();

        for (int i = 0; i < tree.getColumnCount(); i++)
        {
            TreeColumn col = tree.getColumn(i);

            // Needed only when new columns got added
            if (i < restoreSize)
            {
                int restoreWidth = _restoreColWidth.get(i).intValue();
                col.setWidth(restoreWidth);
                markColumnVisible(col, restoreWidth != 0);
            }
            else
            {
                col.pack();
            }
        }
    }

    /**
     * Returns every column to its default visibility and width and puts the columns back in
     * creation order.
     */
    protected void resetColumns()
    {
        if (DbgGuiPlugin.DEBUG)
        {
            System.out.println("TREE-COLUMN:  resetting Columns");
        }

        // Repack columns
        TreeDataContainer container = (TreeDataContainer) _treeViewer.getInput();
        Tree tree = _treeViewer.getTree();
        int colCount = tree.getColumnCount();
        int[] columnDefaultOrderCount = new int[colCount];

        // Reset the column order
        for (int i = 0; i < colCount; i++)
        {
            columnDefaultOrderCount[i] = i;

            TreeColumn col = tree.getColumn(i);
            col.setMoveable(true);
            col.setResizable(true);

            if (i < _defaultColWidth.size() )
            {
                int defWidth = _defaultColWidth.get(i).intValue();

                // The container's default visibility wins over the stored width: a hidden column
                // gets width 0 even when it has a fixed default.
                if (!container.isColumnDefaultVisible(i))
                {
                    col.setWidth(0);
                    markColumnVisible(col, false);

                    if (DbgGuiPlugin.DEBUG)
                    {
                        System.out.println(" column " + i + " reset to invisible ");
                    }
                }
                else if (defWidth == -1)
                {
                    col.pack();
                    markColumnVisible(col, true);

                    if (DbgGuiPlugin.DEBUG)
                    {
                        System.out.println(" column " + i + " packed to contents ");
                    }
                }
                else
                {
                    col.setWidth(defWidth);
                    markColumnVisible(col, true);

                    if (DbgGuiPlugin.DEBUG)
                    {
                        System.out.println(" column " + i + " reset to size " + col.getWidth() );
                    }
                }
            }
            else
            {
                markColumnVisible(col, true);
                col.pack();
            }
        }

        // Creation order, for example {0, 1, 2} for three columns.
        tree.setColumnOrder(columnDefaultOrderCount);
    }

    /**
     * For each column, computes a default width from the container's width in characters, or
     * records -1 to pack instead, then hides columns that the container marks hidden by default.
     */
    private void setDefaultColumnAppearance()
    {
        TreeDataContainer container = (TreeDataContainer) _treeViewer.getInput();
        int columns = _treeViewer.getTree().getColumnCount();
        _defaultColWidth.setSize(columns);

        for (int i = 0; i < columns; i++)
        {
            TreeColumn col = _treeViewer.getTree().getColumn(i);
            boolean visible = container.isColumnDefaultVisible(i);
            int charCount = container.getColumnDefaultWidthInChars(i);

            if (charCount > 0)
            {
                String hdrStr = col.getText();
                // A width of 8 chars sets the header to "xxxxxxxx", packs the column to it,
                // records that width and puts the real header back.
                char[] pszHeader = new char[charCount];
                for (int j = 0; j < charCount;j++  )
                {
                    pszHeader[j] = 'x'; // Fill-in the width holder needed
                }

                col.setText(String.valueOf(pszHeader));
                col.pack();
                col.setText(hdrStr);

                // Recorded before any hiding, so showing the column from the menu or resetting it
                // gives back this width, not 0.
                _defaultColWidth.set(i, col.getWidth());

                if (!visible)
                {
                    markColumnVisible(col, false);
                    col.setWidth(0);

                    if (DbgGuiPlugin.DEBUG)
                    {
                        System.out.println("TREE-COLUMN:Default for col " + i + " is invisible");
                    }
                }
                else if (DbgGuiPlugin.DEBUG)
                {
                    System.out.println("TREE-COLUMN:Default for col " + i + " is " + charCount + " chars");
                }
            }
            else
            {
                col.pack();
                // -1 tells updateDynamicColumns, the menu's show action and resetColumns to pack
                // this column instead of setting a fixed width.
                _defaultColWidth.set(i, -1);

                if (!visible)
                {
                    markColumnVisible(col, false);
                    col.setWidth(0);
                }

                if (DbgGuiPlugin.DEBUG)
                {
                    System.out.println("TREE-COLUMN:Default for col " + i + " is pack");
                }
            }
        }
    }

    /**
     * Copies the nodes' selected flags into the viewer's selection, without revealing the selected
     * items.
     */
    public void updateSelection()
    {
        LinkedList<TreeDataNode> list = new LinkedList<TreeDataNode>();
        fillSelection(((TreeDataContainer) _treeViewer.getInput()).getRootNode(), list);

        StructuredSelection sel = new StructuredSelection(list);
        _treeViewer.setSelection(sel, false);
    }

    protected void fillSelection(TreeDataNode node, List<TreeDataNode> list)
    {
        // Walks the tree depth-first, parent before children, starting at the root node itself.
        if (node.getSelected())
        {
            list.add(node);
        }

        Iterator iter = node.getChildIterator();
        while (iter.hasNext())
        {
            fillSelection((TreeDataNode) iter.next(), list);
        }
    }

    /**
     * setExpandedElements collapses every node not in the list, so the viewer's expansion follows
     * the nodes' flags exactly.
     */
    public void updateExpansion()
    {
        List<TreeDataNode> list = new LinkedList<TreeDataNode>();
        fillExpandList(((TreeDataContainer) _treeViewer.getInput()).getRootNode(), list);
        _treeViewer.setExpandedElements(list.toArray());
    }

    protected void fillExpandList(TreeDataNode node, List<TreeDataNode> list)
    {
        if (node.getExpanded())
        {
            list.add(node);
        }

        Iterator iter = node.getChildIterator();
        while (iter.hasNext())
        {
            fillExpandList((TreeDataNode) iter.next(), list);
        }
    }

    /**
     * The preference value is both the registry key and the text readFontData parses, so each
     * distinct font setting gets its own registry entry and an unchanged one is reused.
     */
    private void setFont(String fontKey)
    {
        FontRegistry registry = JFaceResources.getFontRegistry();
        if (!registry.hasValueFor(fontKey))
        {
            registry.put(fontKey, PreferenceConverter.readFontData(fontKey));
        }

        _fntDefault = registry.get(fontKey);
        // The previous bold font is disposed before it is replaced, so a font change leaves only
        // one bold font alive.
        if (_fntMarked != null && !_fntMarked.isDisposed())
        {
            _fntMarked.dispose();
        }
        _fntMarked = null;

        FontData[] fontData = registry.getFontData(fontKey);
        for (int i = 0; i < fontData.length; i++)
        {
            // Sets the bold style on each FontData entry from the registry before the bold font is
            // built from them.
            fontData[i].setStyle(SWT.BOLD);
        }

        Display display = _treeViewer.getControl().getDisplay();
        _fntMarked = new Font(display, fontData);
    }

    /**
     * For each of the font and three color preferences, reads the new value and refreshes the
     * whole control so the label provider picks it up.
     */
    private class PreferenceChangeListener
            implements IPropertyChangeListener
    {
        public void propertyChange(PropertyChangeEvent event)
        {
            if (event.getProperty().equals("com.intel.debugger.ui.property.TreeWndFont"))
            {
                PreferenceManager mgr = PreferenceManager.getInstance();
                String fontKey = mgr.getString("com.intel.debugger.ui.property.TreeWndFont");
                setFont(fontKey);

                refresh();
            }

            if (event.getProperty().equals("com.intel.debugger.ui.property.StdForeColor"))
            {
                _clrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor");
                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.EnhForeColor"))
            {
                _clrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor");
                refresh();
            }
            if (event.getProperty().equals("com.intel.debugger.ui.property.DisForeColor"))
            {
                _clrDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisForeColor");
                refresh();
            }
        }
    }

    /**
     * Turns the container into its root node's children, so the root node itself is never shown as
     * a row.
     */
    protected class TreeContentProvider
            implements ITreeContentProvider
    {
        public Object[] getChildren(Object parentElement)
        {
            TreeDataNode dataNode = null;

            if (parentElement instanceof TreeDataContainer)
            {
                dataNode = ((TreeDataContainer) parentElement).getRootNode();
            }
            else if (parentElement instanceof TreeDataNode)
            {
                dataNode = (TreeDataNode) parentElement;
            }

            if (dataNode != null)
            {
                // The array is sized by getChildCount and filled from the iterator, so the two
                // must report the same children.
                TreeDataNode[] returnArray = new TreeDataNode[dataNode.getChildCount()];
                Iterator iter = dataNode.getChildIterator();
                int i = 0;
                while (iter.hasNext())
                {
                    returnArray[i] = (TreeDataNode) iter.next();
                    i++;
                }
                return returnArray;
            }
            else
            {
                // Elements that are neither a container nor a node have no children.
                return null;
            }
        }

        public Object getParent(Object element)
        {
            if (element instanceof TreeDataNode)
            {
                return ((TreeDataNode) element).getParent();
            }
            else
            {
                return null;
            }
        }

        /**
         * Answers from the child count, consistent with what getChildren would return.
         */
        public boolean hasChildren(Object element)
        {
            if (element instanceof TreeDataContainer)
            {
                if (((TreeDataContainer) element).getRootNode().getChildCount() > 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }

            if (element instanceof TreeDataNode)
            {
                if (((TreeDataNode) element).getChildCount() > 0)
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            return false;
        }

        /**
         * The viewer's top-level elements are the root node's children.
         */
        public Object[] getElements(Object inputElement)
        {
            return getChildren(inputElement);
        }

        public void dispose()
        {

        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
        {

        }
    }

    /**
     * Gives each cell the text, icon, font and color of the node's column at that index.
     */
    public class TreeLabelProvider
            implements ITableLabelProvider, ITableFontProvider, ITableColorProvider
    {
        TreeLabelProvider()
        {
        }

        public void dispose()
        {
        }

        /**
         * Always false, so label changes are picked up through refresh, not through property-based
         * updates.
         */
        public boolean isLabelProperty(Object element, String property)
        {
            return false;
        }

        public void addListener(ILabelProviderListener listener)
        {

        }

        public void removeListener(ILabelProviderListener listener)
        {
        }

        public String getColumnText(Object element, int columnIndex)
        {
            if (!(element instanceof TreeDataNode))
            {
                return null;
            }

            TreeDataColumn dataColumn = ((TreeDataNode) element).getColumn(columnIndex);
            if (dataColumn == null)
            {
                return null;
            }
            return dataColumn.getText();
        }

        /**
         * Takes the first non-zero font style from the cell's column, then the node, then the root
         * node's column at the same index; 0 and 1 give the default font, 2 gives bold, and any
         * other value returns null.
         */
        public Font getFont(Object element, int columnIndex)
        {
            if (!(element instanceof TreeDataNode))
            {
                return null;
            }

            TreeDataNode dataNode = (TreeDataNode) element;
            int style = 0;

            // Get style of the column
            TreeDataColumn dataColumn = dataNode.getColumn(columnIndex);
            if (dataColumn != null)
            {
                style = dataColumn.getFontStyle();
            }

            // Get style of the node
            if (style == 0)
            {
                style = dataNode.getFontStyle();
            }

            // Get style of the root node column
            if (style == 0)
            {
                TreeDataNode rootNode = dataNode.getContainer().getRootNode();
                dataColumn = rootNode.getColumn(columnIndex);

                if (dataColumn != null)
                {
                    style = dataColumn.getFontStyle();
                }
            }

            Font fnt = null;
            switch (style)
            {
                case 0:
                case 1: // normal
                    fnt = _fntDefault;
                    break;

                case 2: // bold
                    fnt = _fntMarked;
                    break;
            }
            return fnt;
        }

        /**
         * Resolves the color style with the same cell, node, root-column order: 0 and 1 give the
         * standard color, 2 the enhanced color, 4 the disabled color, and any other value returns
         * null.
         */
        public Color getForeground(Object element, int columnIndex)
        {
            if (!(element instanceof TreeDataNode))
            {
                return null;
            }

            TreeDataNode dataNode = (TreeDataNode) element;
            int style = 0;

            // Get style of the column
            TreeDataColumn dataColumn = dataNode.getColumn(columnIndex);
            if (dataColumn != null)
            {
                style = dataColumn.getColorStyle();
            }

            // Get style of the node
            if (style == 0)
            {
                style = dataNode.getColorStyle();
            }

            // Get style of the root node column
            if (style == 0)
            {
                TreeDataNode rootNode = dataNode.getContainer().getRootNode();
                dataColumn = rootNode.getColumn(columnIndex);

                if (dataColumn != null)
                {
                    style = dataColumn.getColorStyle();
                }
            }

            Color clr = null;
            switch (style)
            {
                case 0:
                case 1: // normal
                    clr = _clrStandard;
                    break;

                case 2: // enhanced
                    clr = _clrEnhanced;
                    break;

                case 4: // disabled
                    clr = _clrDisabled;
                    break;
            }
            return clr;
        }

        /**
         * Returning null keeps the tree's own background.
         */
        public Color getBackground(Object element, int columnIndex)
        {
            return null;
        }

        public Image getColumnImage(Object element, int columnIndex)
        {
            if (!(element instanceof TreeDataNode))
            {
                return null;
            }

            TreeDataColumn dataColumn = ((TreeDataNode) element).getColumn(columnIndex);
            if (dataColumn == null)
            {
                return null;
            }
            // The column's icon id is looked up in the shared image registry.
            return GUIImageRegistry.getInstance().getRegisteredImage(dataColumn.getIconId());
        }
    }

    /**
     * Orders siblings by each node's position number, lowest first.
     */
    protected class TreeSorter extends ViewerSorter
    {
        public int compare(Viewer viewer, Object e1, Object e2)
        {
            // Any other viewer or element type compares equal, so it is not reordered against its
            // neighbors.
            if (!(viewer instanceof TreeViewer))
            {
                return 0;
            }

            if (!(e1 instanceof TreeDataNode))
            {
                return 0;
            }

            if (!(e2 instanceof TreeDataNode))
            {
                return 0;
            }

            TreeDataNode d1 = (TreeDataNode) e1;
            TreeDataNode d2 = (TreeDataNode) e2;
            int pos1 = d1.getPosition();
            int pos2 = d2.getPosition();

            // Positions 3 and 5 give -2, so the node at position 3 sorts first.
            return (pos1 - pos2);
        }
    }

}
