/*
 * Hosts a DumpViewer in a workbench view. createPartControl builds the viewer with an array
 * content provider and a label provider that reads text and style ranges from MemoryWnd.StyledLine
 * elements. Any other element gets null text and null styles. The viewer exists only from
 * createPartControl until dispose, which releases it.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.viewers.DumpViewer;
import com.intel.debugger.ui.viewers.IStyledLabelProvider;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

public class MemoryView
	extends ViewPart
{
	private DumpViewer m_viewer = null;
	
	public MemoryView()
	{
	}

	public void createPartControl( Composite parent )
	{
		m_viewer = new DumpViewer( parent, SWT.NONE );
		m_viewer.setContentProvider( new ArrayContentProvider() );
		m_viewer.setLabelProvider( new StyledLabelProvider() );
	}

	public void dispose()
	{
		// The null check covers dispose being called when createPartControl never ran.
		if( m_viewer != null )
			m_viewer.dispose();
		m_viewer = null;
		
		super.dispose();
	}
	
	@Override
	public void setTitleImage( Image image )
	{
		super.setTitleImage( image );
	}
	
	@Override
	public void setPartName( String partName )
	{
		super.setPartName( partName );
	}

	public DumpViewer getViewer( )
	{
		return m_viewer;
	}
	
	/**
	 * Requires createPartControl to have run first, since m_viewer is null before then and after
	 * dispose.
	 */
	public void setFocus()
	{
		m_viewer.getControl( ).setFocus();
	}

	/**
	 * Both methods return the StyledLine's own fields directly, so the viewer sees the same text
	 * and style array the line holds.
	 */
	protected class StyledLabelProvider
		extends LabelProvider
		implements IStyledLabelProvider
	{
		/* (non-Javadoc)
		 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
		 */
		public String getText( Object element )
		{
			if( element == null )
				return null;

			if( element instanceof MemoryWnd.StyledLine )
				return ( ( ( MemoryWnd.StyledLine )element ).text );

			return null;
		}

		/* (non-Javadoc)
		 * @see com.intel.debugger.ui.viewers.IStyledLabelProvider#getShellStyles(java.lang.Object)
		 */
		public MemoryWnd.StyleRange[] getShellStyles( Object element )
		{
			if( element == null )
				return null;

			if( element instanceof MemoryWnd.StyledLine )
				return ( ( ( MemoryWnd.StyledLine )element ).styles );

			return null;
		}
	}

}
