package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.preferences.PreferenceManager;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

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
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Shows a TreeDataContainer as a multi-column tree. Column widths are kept in the perspective
 * memento, and fonts and colors follow the preferences while the view is open.
 */
public class TreeView extends ViewPart
{
	private Vector<Integer> m_arColumnWidths = new Vector<Integer>();	// holds column width of columns [perspective memento]

	private static final String	MNTNODE_Columns				= "Columns"; //$NON-NLS-1$
	private static final String MNTATTR_ColumnCount			= "Count"; //$NON-NLS-1$
	private static final String MNTATTR_ColumnNumberPrefix	= "CW"; //$NON-NLS-1$
	/**
	 * Stays true until widths are restored from a memento or the first refresh with data packs the
	 * columns. After that, columns are never re-packed automatically.
	 */
	private boolean m_bRepackColumnsOnFirstTimeData = true;
	private PreferenceChangeListener m_prefChangeListener = new PreferenceChangeListener();

	protected TreeViewer m_treeViewer = null;
	private SelectionListener m_treeColumnSelectionListener = null;

	private Font m_fntDefault = null;
	private Font m_fntMarked = null;
	
	private Color m_clrStandard = null;	// standard foreground color
	private Color m_clrEnhanced = null;	// enhanced foreground color
	private Color m_clrDisabled = null;	// greyed-out foreground color for disabled entries

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#init(org.eclipse.ui.IViewSite, org.eclipse.ui.IMemento)
	 */
	@Override
    public void init(IViewSite site, IMemento memento) throws PartInitException
    {
	    super.init(site, memento);

	    // With no memento the width list stays empty, so the first refresh with data packs every
	    // column.
	    if(memento == null) 
	    {
	        return;
	    }

	    IMemento colNode = memento.getChild(MNTNODE_Columns);
	    if(colNode != null)
	    {
	    	Integer nNumColumns = colNode.getInteger(MNTATTR_ColumnCount);
	    	// setSize fills the list with nulls first; each slot is then read from "CW" plus its
	    	// index. For example, Count 3 reads CW0, CW1 and CW2.
	    	m_arColumnWidths.setSize(nNumColumns.intValue());
	    	for(int i=0; i < nNumColumns.intValue(); i++)
	    	{
	    		String sAttrName = MNTATTR_ColumnNumberPrefix + i;
	    		m_arColumnWidths.set(i, colNode.getInteger(sAttrName));
	    	}
	    	// Restored widths take precedence over the automatic packing on first data.
	    	m_bRepackColumnsOnFirstTimeData = false;
	    }
    }
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.ViewPart#saveState(org.eclipse.ui.IMemento)
	 */
	@Override
    public void saveState(IMemento memento)
    {
		super.saveState(memento);
		// Needs createPartControl to have run, because the viewer is dereferenced here.
		TreeColumn[] columns = m_treeViewer.getTree().getColumns();

		// Writes the same layout that init reads: a Columns child with Count and CW0 to CW(n-1).
		IMemento colNode = memento.createChild(MNTNODE_Columns);
		colNode.putInteger(MNTATTR_ColumnCount, columns.length);
		for(int i=0; i<columns.length; i++)
		{
			colNode.putInteger(MNTATTR_ColumnNumberPrefix + i, columns[i].getWidth());
		}
	}

	public void createPartControl(Composite parent)
    {
        m_treeViewer = new TreeViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		initViewer();
    }
    
	/**
	 * Providers and sorter are installed before any input is set. The listener added here is
	 * removed in dispose.
	 */
	protected void initViewer()
	{
		m_treeViewer.setContentProvider(new TreeContentProvider());
		m_treeViewer.setLabelProvider(new TreeLabelProvider());
		m_treeViewer.setSorter(new TreeSorter());
		m_treeViewer.getTree().setHeaderVisible(true);

		/* set the fonts and colors */
		setFont(PreferenceManager.getInstance().getString("com.intel.debugger.ui.property.TreeWndFont")); //$NON-NLS-1$
		
		m_clrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor"); //$NON-NLS-1$
		m_clrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor"); //$NON-NLS-1$
		m_clrDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisForeColor"); //$NON-NLS-1$

		setFont(PreferenceManager.getInstance().getString("com.intel.debugger.ui.property.TreeWndFont")); //$NON-NLS-1$
		
		
		/* register as listener for font changes */
		PreferenceManager.getInstance().addPropertyChangeListener(m_prefChangeListener);

		m_treeViewer.getTree().setLinesVisible(true);
		
		/* register for the tree resize event */
		m_treeViewer.getTree().addControlListener(new ControlAdapter()
        {
			@Override
            public void controlResized(ControlEvent event)
            {
				adjustLastColumnWidth();
            }});
	}
	
	public void setFocus()
    {
		m_treeViewer.getControl().setFocus();
	}

    @Override
    public void dispose()
    {
        super.dispose();
        
        /* release the listener */
        PreferenceManager.getInstance().removePropertyChangeListener(m_prefChangeListener);
        
        /* we have to delete the m_fntMarked Font resource, the Registry does not delete those */
        if((m_fntMarked != null) && !m_fntMarked.isDisposed())
        {
        	m_fntMarked.dispose();
        }
    }

    public TreeViewer getViewer()
    {
		return m_treeViewer;
	}

    public void setInput(TreeDataContainer containerview)
	{
		m_treeViewer.setInput(containerview); 
    }

    @Override
    public void setPartName(String partName)
    {
	    super.setPartName(partName);
    }

	@Override
    public void setTitleImage(Image titleImage)
    {
	    super.setTitleImage(titleImage);
    }

    /**
     * Requires setInput first, because the input is cast and used. Columns are synced before the
     * viewer refresh so label lookups find matching tree columns.
     */
    public void refresh()
    {
		updateColumns();
		m_treeViewer.refresh(true);
		adjustLastColumnWidth();
		TreeDataContainer tdc = (TreeDataContainer)m_treeViewer.getInput();
		// Packs once, on the first refresh whose root has children, unless widths came from a
		// memento.
		if(m_bRepackColumnsOnFirstTimeData && (tdc.getRootNode().getChildCount() > 0))
		{    	
			updateColumnWidth(true);	// re-pack columns
			m_bRepackColumnsOnFirstTimeData = false;
		}
	}

    public void setColumnListener(SelectionListener listener)
	{
		m_treeColumnSelectionListener = listener;
	}
	
	/**
	 * Acts only on Windows hosts. It packs the last column, then widens it by whatever client
	 * width the columns leave free.
	 */
	public void adjustLastColumnWidth()
	{
		if(!DbgGuiPlugin.getDefault().isWindowsHost())	// on non-Windows trees stay always packed
			return;
		
		Tree tree = m_treeViewer.getTree();
		if (tree.getColumnCount() <= 0)
		{
			return;
		}
		tree.getColumn(tree.getColumnCount() - 1).pack();
		
		int nTreeColumWidth = 0;	// total with of all columns in the tree
		for(int i=0; i<tree.getColumnCount(); i++)	// loop over all columns to get column width
		{
			nTreeColumWidth += tree.getColumn(i).getWidth();
		}
		
		int nScrollbarAdjust = 0;	// resize column automatically to make room for scroll bar
		int nScrollbarWidth = 0;	// total width occupied by all scrollbars of this tree
		if(DbgGuiPlugin.getDefault().isWindowsHost())
		{
			Rectangle rcBounds = tree.getBounds();
			nScrollbarWidth = rcBounds.width;
		}
		else
		{
			nScrollbarWidth = tree.getBorderWidth();			
		}
		if(tree.getSize().x <= nScrollbarWidth)			// a scrollbar is visible or about to become visible
		{
			nScrollbarAdjust = tree.getClientArea().width - nTreeColumWidth;	// scrollbar occupies a part of the client area
		}
		
		// Example: client area 500 with columns 120+200+80=400 gives 100, so the last column grows
		// from 80 to 180. Zero or a negative value leaves it packed.
		if(nScrollbarAdjust  > 0)						// column has to be resized to give space for the scrollbar
		{
			TreeColumn tc = tree.getColumn(tree.getColumnCount() - 1);
			tc.setWidth(nScrollbarAdjust + tc.getWidth());
		}
	}
	
	/**
	 * Makes the tree columns match the root node's column list. Root column i must report index i;
	 * otherwise an Error is thrown.
	 */
	protected void updateColumns()
	{
	    boolean bColAddedOrRemoved = false;
		TreeDataNode root = ((TreeDataContainer)m_treeViewer.getInput()).getRootNode();
		Tree tree = m_treeViewer.getTree();

		/* add or remove columns */
		for (int i = 0; i < root.getColumnCount(); i++)
		{
			TreeDataColumn col = root.getColumn(i);
			if (col.getIndex() != i)
			{
				throw new Error(String.format(Messages.Errors_68, i, col.getIndex()));
			}
			if (tree.getColumnCount() <= col.getIndex()) // add column
			{
				TreeColumn tc = new TreeColumn(tree, SWT.LEFT, col.getIndex());
				bColAddedOrRemoved = true;
				// The listener is attached only to newly created columns, so setColumnListener
				// must be called before the first column is added.
				tc.addSelectionListener(m_treeColumnSelectionListener);
			}

			/* set column title */
			TreeColumn tc = tree.getColumn(col.getIndex());
			// A null title becomes empty text, and a null or empty help text clears the tooltip.
			tc.setText(col.getText() != null ? col.getText() : ""); //$NON-NLS-1$

			String sHelpText = col.getHelpText();
			if ((sHelpText == null) || (sHelpText.length() == 0))
			{
				tc.setToolTipText(null);
			}
			else
			{
				tc.setToolTipText(sHelpText);
			}
			
			adjustLastColumnWidth();
		}

		/* remove columns if needed */
		if (root.getColumnCount() < tree.getColumnCount())
		{
			// Disposes from the highest index down so the remaining indices stay valid.
			for (int i = tree.getColumnCount() - 1; i >= root.getColumnCount(); i--)
			{
				TreeColumn tc = tree.getColumn(i);
				tc.dispose();
			}
			bColAddedOrRemoved = true;
		}
		
		// Widths are reapplied only when the column count changed; renames keep the current
		// widths.
		if(bColAddedOrRemoved)
			updateColumnWidth(false);	// sets the width of the columns to the previous values
	}

	/**
	 * With true, every column is packed. Otherwise saved widths are reused, but the last saved
	 * column and any column beyond the list are packed. For example, with 3 saved widths and 4
	 * columns, columns 0 and 1 get saved widths and columns 2 and 3 are packed.
	 */
	protected void updateColumnWidth(boolean bPackAllColumns)
	{
		Tree tree = m_treeViewer.getTree();
		for (int i = 0; i < tree.getColumnCount(); i++)
		{
			TreeColumn tc = tree.getColumn(i);
			if((i >= m_arColumnWidths.size()) || bPackAllColumns || (i == (m_arColumnWidths.size() - 1)))
			{
				tc.pack();
			}
			else
			{
            	Integer nWidth = m_arColumnWidths.get(i);
				tc.setWidth(nWidth.intValue());
			}
		}
		adjustLastColumnWidth();
	}

	/**
	 * Replaces the viewer selection with every node flagged as selected, collected depth-first
	 * from the root. Passing false keeps the tree from scrolling to reveal the selection.
	 */
	protected void updateSelection()
	{
		LinkedList<TreeDataNode> selectionlist = new LinkedList<TreeDataNode>();
		fillSelection(((TreeDataContainer)m_treeViewer.getInput()).getRootNode(), selectionlist);
		StructuredSelection selection = new StructuredSelection(selectionlist);
		m_treeViewer.setSelection(selection, false);
	}
	
	protected void fillSelection(TreeDataNode tdn, List<TreeDataNode> selection)
	{
		if(tdn.getSelected())
		{
			selection.add(tdn);
		}
		for(ListIterator<TreeDataNode> it = tdn.getChildIterator(); it.hasNext();)
		{
			fillSelection(it.next(), selection);
		}
	}

	/**
	 * Replaces the expansion state with the nodes flagged as expanded. The root is visited too,
	 * even though it is not shown as an item.
	 */
	protected void updateExpansion()
	{
		List<TreeDataNode> expandlist = new LinkedList<TreeDataNode>();
		fillExpandList(((TreeDataContainer)m_treeViewer.getInput()).getRootNode(), expandlist);
		m_treeViewer.setExpandedElements(expandlist.toArray());
	}
	
	protected void fillExpandList(TreeDataNode tdn, List<TreeDataNode> liList)
	{
		if(tdn.getExpanded())
		{
			liList.add(tdn);
		}
		for(ListIterator<TreeDataNode> it = tdn.getChildIterator(); it.hasNext();)
		{
			fillExpandList(it.next(), liList);
		}
	}

	//--------------------------------------------------------------------------
	//================================ Helpers =================================
	//--------------------------------------------------------------------------

    /* (non-Javadoc)
     * 
     * the purpose of this class is to get informed about changes of the tree fonts
     */
	private class PreferenceChangeListener implements IPropertyChangeListener
	{
		/**
		 * Each key is checked on its own. A font change registers the new font and rebuilds its
		 * bold variant before the refresh so the label provider hands out the new fonts.
		 */
		public void propertyChange(PropertyChangeEvent event)
        {
			/* font changed */
			if(event.getProperty().equals("com.intel.debugger.ui.property.TreeWndFont")) //$NON-NLS-1$
        	{
				String sFontPref = PreferenceManager.getInstance().getString("com.intel.debugger.ui.property.TreeWndFont"); //$NON-NLS-1$
				setFont(sFontPref);
        		refresh();	// refresh tree, so that the fonts will be set
        	}
			/* colors changed */
			if(event.getProperty().equals("com.intel.debugger.ui.property.StdForeColor")) //$NON-NLS-1$
        	{
				m_clrStandard = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.StdForeColor"); //$NON-NLS-1$
				refresh();	// refresh tree, so that the colors will be updated
        	}
			if(event.getProperty().equals("com.intel.debugger.ui.property.EnhForeColor")) //$NON-NLS-1$
        	{
				m_clrEnhanced = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.EnhForeColor"); //$NON-NLS-1$
				refresh();	// refresh tree, so that the colors will be updated
        	}
			if(event.getProperty().equals("com.intel.debugger.ui.property.DisForeColor")) //$NON-NLS-1$
        	{
				m_clrDisabled = DbgGuiPlugin.getColorOfPref("com.intel.debugger.ui.property.DisForeColor"); //$NON-NLS-1$
				refresh();	// refresh tree, so that the colors will be updated
        	}
        }
	}

	/**
	 * A container stands for its root node, so the root itself is never displayed and its children
	 * are the top-level items. Any other element type has no children.
	 */
	protected class TreeContentProvider implements ITreeContentProvider
	{
		public void dispose()
		{
        }

		public Object[] getChildren(Object element)
		{
			TreeDataNode node = null;

			if(element instanceof TreeDataContainer)
			{
				node = ((TreeDataContainer)element).getRootNode();
			}
			else if(element instanceof TreeDataNode)
			{
				node = (TreeDataNode)element;
			}

			/*
			 * The contract of this method requires an array to be returned.
			 */
			if(node != null)
			{
				// The array is sized by getChildCount, so the iterator must yield exactly that
				// many children, in list order.
				TreeDataNode[] ret = new TreeDataNode[node.getChildCount()];
				int i = 0;
				for(ListIterator<TreeDataNode> it = node.getChildIterator(); it.hasNext();)
				{
					ret[i] = it.next();
					i++;
				}
				return ret;
			}
			else
			{
				return null;
			}
		}

		public Object getParent(Object element)
		{
			if(element instanceof TreeDataNode)
			{
				return ((TreeDataNode)element).getParent();
			}
			else
			{
				return null;
			}
		}

		public boolean hasChildren(Object element)
		{
			if(element instanceof TreeDataContainer)
			{
				if(((TreeDataContainer)element).getRootNode().getChildCount() > 0)
				{
					return true;
				}
				else
				{
					return false;
				}
			}
			else if(element instanceof TreeDataNode)
			{
				if(((TreeDataNode)element).getChildCount() > 0)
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
		 * Top-level items are the root node's children.
		 */
		public Object[] getElements(Object inputElement)
		{
			return getChildren(inputElement);
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
        }
	}

	protected class TreeLabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider
	{
		TreeLabelProvider()
		{
        }

		public void addListener(ILabelProviderListener listener)
		{
        }

		public void removeListener(ILabelProviderListener listener)
		{
        }

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void dispose()
		{
        }

		public String getColumnText(Object element, int columnIndex)
		{
			if(!(element instanceof TreeDataNode))
			{
				return null;
			}
			TreeDataNode tdn = (TreeDataNode)element;
			// A node with no column at this index shows an empty cell with no image.
			TreeDataColumn col = tdn.getColumn(columnIndex);
			if(col == null)
			{
				return null;
			}
			return col.getText();
		}

		public Image getColumnImage(Object element, int columnIndex)
		{
			if(!(element instanceof TreeDataNode))
			{
				return null;
			}
			TreeDataNode tdn = (TreeDataNode)element;
			TreeDataColumn col = tdn.getColumn(columnIndex);
			if(col == null)
			{
				return null;
			}
			return GUIImageRegistry.getInstance().getRegisteredImage(col.getIconId());
		}
		
		public Font getFont(Object element, int columnIndex)
		{
			/* cast the element */
			if(!(element instanceof TreeDataNode))
			{
				return null;
			}
			TreeDataNode tdn = (TreeDataNode)element;
			
			/* determine the (intended) fontstyle */
			int iFontStyle = 0;
			TreeDataColumn col = tdn.getColumn(columnIndex);	// font style of column
			if(col != null)
			{
				iFontStyle = col.getFontStyle();
			}
			if(iFontStyle == 0)
			{
				iFontStyle = tdn.getFontStyle();	// font style of node
			}
			if(iFontStyle == 0)							// check default font style for column of the root node
			{
				TreeDataNode tdnRoot = tdn.getContainer().getRootNode();
				col = tdnRoot.getColumn(columnIndex);
				if(col != null)
				{
					iFontStyle = col.getFontStyle();
				}							
			}
			
			/* select the correct font based on its style */
			switch (iFontStyle)
            {
				case 0:
				case 1:
					return m_fntDefault;
				case 2:
					return m_fntMarked;
            }
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex)
		{
			/* cast the element */
			if(!(element instanceof TreeDataNode))
			{
				return null;
			}
			TreeDataNode tdn = (TreeDataNode)element;
			
			/* determine the (intended) color */
			int iColorStyle = 0;
			TreeDataColumn col = tdn.getColumn(columnIndex);	// color style of column
			if(col != null)
			{
				iColorStyle = col.getColorStyle();
			}
			if(iColorStyle == 0)
			{
				iColorStyle = tdn.getColorStyle();				// color style of node
			}
			if(iColorStyle == 0)							// get default color style for column of the root node
			{
				TreeDataNode tdnRoot = tdn.getContainer().getRootNode();
				col = tdnRoot.getColumn(columnIndex);
				if(col != null)
				{
					iColorStyle = col.getColorStyle();
				}							
			}

			/* select the correct color based on its style */
			switch (iColorStyle)
            {
				case 0:
				case 1:
					return m_clrStandard;
				case 2:
					return m_clrEnhanced;
				case 4:
					return m_clrDisabled;
            }
			return null;
		}
		
		public Color getBackground(Object element, int columnIndex)
		{
			/* no background color change must occur */
			return null;
		}
	}

	protected class TreeSorter extends ViewerSorter
	{
		/**
		 * Orders siblings by getPosition ascending instead of by label. Anything that is not a
		 * node compares as equal. The subtraction relies on position differences fitting in an
		 * int.
		 */
		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if(!(viewer instanceof TreeViewer))
			{
				return 0;
			}

			if(!(e1 instanceof TreeDataNode))
			{
				return 0;
			}

			if(!(e2 instanceof TreeDataNode))
			{
				return 0;
			}

			TreeDataNode node1 = (TreeDataNode)e1;
			TreeDataNode node2 = (TreeDataNode)e2;
			return node1.getPosition() - node2.getPosition();
		}
	}

    /**
     * The preference string itself is the registry key and is parsed into FontData. The registry
     * owns the default font, so it is not disposed here. The bold variant is created on each call
     * and owned by this view: the previous one is disposed first, and dispose frees the last. The
     * viewer control must already exist, because it supplies the Display.
     */
    private void setFont(final String sFontPref)
    {
		final FontRegistry fnts = JFaceResources.getFontRegistry();
    	/* add the font to the registry */
        if (!fnts.hasValueFor(sFontPref))
        {
            fnts.put(sFontPref, PreferenceConverter.readFontData(sFontPref));
        }
        /* set the default font, we do not need to dispose it */
        m_fntDefault = fnts.get(sFontPref);
    	
        /* we have to delete the m_fntMarked Font resource, the Registry does not delete those */
        if((m_fntMarked != null) && !m_fntMarked.isDisposed())
        {
        	m_fntMarked.dispose();
        }
    	m_fntMarked = null;
    	
    	/* get the font data */
    	FontData afdata[] = fnts.getFontData(sFontPref); 
        for (int i = 0; i < afdata.length; i++)
        {
        	/* set to bold */
            FontData fontData = afdata[i];
            // setStyle replaces all style bits, so an italic preference font becomes bold only.
            fontData.setStyle(SWT.BOLD);
        }
        Display d = m_treeViewer.getControl().getDisplay();
        m_fntMarked = new Font(d, afdata);
    }
}
