package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Scrollable;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation for <code>IControl</code> interface for Table SWT controls
 * 
 * 
 */
public class TableControl extends ControlBase
{

	/**
	 * Keeps track of how many columns we have
	 * in the table control.
	 */
	private int columnCount;

	/*
	 * Keeps track of which columns have already 
	 * been packed.  this is so multiple windows 
	 * resizes don't continue to trim off columns
	 * of the table.
	 */
	private Map<TableColumn, TableColumn> packedColumns = new HashMap<TableColumn, TableColumn>();

	/**
	 * Constructor
	 * @param controlHandler
	 * @param controdIDPraram
	 * @param guiElement
	 */
	public TableControl(ControlHandler controlHandler, String controdIDPraram, Table guiElement)
	{
		super(controlHandler, controdIDPraram, guiElement);

		// Stays 0 until the first setState.
		columnCount = 0;

		// Add listeners
		m_guiElement.addListener(SWT.Selection, listener);
		m_guiElement.addListener(SWT.MouseDoubleClick, listener);

		final Table tableControl = (Table) m_guiElement;

		// Add a resize listener to the Table.
		tableControl.addControlListener(new ControlAdapter()
		{
                        /**
                         * {@inheritDoc}
                         */
			@Override
            public void controlResized(final ControlEvent e)
			{
				// When the table fits inside its parent, the last column absorbs the unused client
				// width. E.g. client width 500 with columns 120 and 180 widens the last column by
				// 200, to 380.
				int totalWidth = 0;

				// Get the width of all combined columns.
				for (int i = 0; i < tableControl.getColumnCount(); i++)
				{
					totalWidth = totalWidth + tableControl.getColumn(i).getWidth();
				}

				// Get the width of the Panel which typically corresponds with
				// the width of the shell.
				Scrollable scrollableControl = tableControl.getParent();
				int widthOfParent = scrollableControl.getClientArea().width;
				int tableWidth = tableControl.getSize().x;

				// If the Shell width is larger than the table width,
				// stretch the table width's last column to take up the remainder.
				if (tableWidth <= widthOfParent)
				{
					// Check to see if table width is less than shell width.
					int remainderWidth = (tableControl.getClientArea().width) - totalWidth;
					if (remainderWidth > 0 && tableControl.getColumnCount() > 0)
					{
						// Get last column, get it's width, and add the remainderWidth to it.
						TableColumn lastColumn = tableControl.getColumn(tableControl.getColumnCount() - 1);
						lastColumn.setWidth(lastColumn.getWidth() + remainderWidth);
						// We want to expand this one now, so take it out of the already-packed list (if existing).
						if (packedColumns.containsKey(lastColumn))
						{
							// A stretched column leaves the packed set, so the next setState does
							// not shrink it back by packing.
							packedColumns.remove(lastColumn);
						}
					}
				}
			}
		});
	}

	/**
	 * Implements interface's
	 * {@link IControl#setState(org.w3c.dom.Node)}
	 * method
	 * 
	 * @param node
	 *            An <code>Node</code> representing a <SetControl> element.
	 */
	@Override
	public boolean setState(final Node node)
	{
		final Table tableControl = (Table) m_guiElement;
		boolean changed = super.setState(node);

		// Sanity checking.
		ownUpdate = true;
		boolean forceMinColWidths = false;
		if (!m_guiElement.isDisposed())
		{
			// Check for a 'clear' attribute
			if (DOMHelper.hasAttr(node, "CLEAR"))
			{
				// CLEAR keeps the columns; COUNT below also removes all items and then resizes the
				// columns.
				tableControl.removeAll();
			}

			// Check for a 'COUNT' attribute
			if (DOMHelper.hasAttr(node, "COUNT"))
			{
				tableControl.removeAll();

				final String countText = DOMHelper.getStrAttr(node, "COUNT", false);

				if (countText != null)
				{
					// A non-numeric COUNT throws NumberFormatException.
					columnCount = new Integer((countText)).intValue();

					changed = true;
				}
				else
					columnCount = tableControl.getColumnCount();
			}
			else
				columnCount = tableControl.getColumnCount();

			// Columns are added or disposed until the table has exactly columnCount columns. New
			// columns start narrow, so all widths are recomputed below.
			if (columnCount > tableControl.getColumnCount())
			{
				for (int i = tableControl.getColumnCount(); i < columnCount; i++)
					new TableColumn(tableControl, SWT.NONE);

				// Columns were added, so force the minimum column widths
				forceMinColWidths = true;
			}
			else
				if (columnCount < tableControl.getColumnCount())
				{
					// Dispose the columns beyond the requested count, last one first
					for (int i = tableControl.getColumnCount(); i > columnCount; i--)
						tableControl.getColumn(i - 1).dispose();
				}

			final NodeList childList = node.getChildNodes();

			if (childList != null)
			{
				{
					for (int index = 0; index < childList.getLength(); index++)
					{
						final Node childNode = childList.item(index);

						if (childNode.getNodeName().equals("HEADER"))
						{
							if (childNode.hasAttributes())
							{
								final String columnNumberText = DOMHelper.getStrAttr(childNode, "ID", false);

								if (columnNumberText != null)
								{
									final int id = new Integer((columnNumberText)).intValue();

									// A HEADER whose ID is not below the column count is ignored.
									if (id < tableControl.getColumnCount())
									{
										// Common column attribute found
										final String tableHeaderText = DOMHelper.getStrAttr(childNode, "TEXT", false);

										if (tableHeaderText != null)
										{
											tableControl.getColumn(id).setText(tableHeaderText);
											// The first header text also turns on header and grid
											// lines, and they stay on.
											tableControl.setHeaderVisible(true);
											tableControl.setLinesVisible(true);

										}
									}
								}
							}
						}
						else
							if (childNode.getNodeName().equals("ROW"))
							{
								// Check for attributes.
								if (childNode.hasAttributes())
								{
									TableItem item = null;

									final String rowNumberText = DOMHelper.getStrAttr(childNode, "ID", false);

									if (rowNumberText != null)
									{
										final int id = new Integer((rowNumberText)).intValue();

										// Check for an existing item
										if (id < tableControl.getItemCount())
											item = tableControl.getItem(id);

										if (item == null)
											item = new TableItem(tableControl, SWT.NULL, id);

										addColumns(childNode, item);

										// Check for an optional 'selected' attribute.
										if (childNode.hasAttributes())
											if (DOMHelper.getBoolAttr(childNode, "SELECTED", false))
												tableControl.select(id);
									}
								}
							}
					}
				}
			}
			// Pack the columns and cap their width.
			for (int colIndex = 0; colIndex < tableControl.getColumnCount(); colIndex++)
			{
				final TableColumn col = tableControl.getColumn(colIndex);
				// If we are forcing minimum column widths, then pack the column
				// Otherwise, we only want to pack the columns in one of these two situations:
				// 1: The column is practically invisible (width of at most 1).
				// 2: The column was packed before and has not been stretched since.
				if (forceMinColWidths || col.getWidth() <= 1 || packedColumns.containsKey(col))
				{
					col.pack();
					packedColumns.put(col, col);
					// Packing is capped at 1500 pixels so one long cell cannot produce an
					// unbounded column.
					if (col.getWidth() > 1500)
					{
						col.setWidth(1500);
					}
				}
				col.setResizable(true);

			}
			tableControl.redraw();

		}
		ownUpdate = false;

		return changed;
	}

	public void addColumns(final Node node, final TableItem item)
	{
		// COLUMN elements with an ID at or above the columnCount set by the last setState are
		// ignored.
		final NodeList childList = node.getChildNodes();

		if (childList != null)
		{
			{
				for (int index = 0; index < childList.getLength(); index++)
				{
					final Node childNode = childList.item(index);

					if (childNode.getNodeName().equals("COLUMN"))
					{
						final String columnNumberText = DOMHelper.getStrAttr(childNode, "ID", false);

						if (columnNumberText != null)
						{
							final int id = new Integer((columnNumberText)).intValue();

							if (childNode.hasAttributes())
							{
								// Common column attribute found
								final String tableText = DOMHelper.getStrAttr(childNode, "TEXT", false);

								if (tableText != null)
									if (id < columnCount)
									{
										item.setText(id, tableText);
									}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Implements the interface's
	 * {@link IControl#getState(Document, org.eclipse.swt.widgets.Event)}
	 * method.
	 * 
	 * This routine will use the passed <code>Document</code> and create a xml
	 * snipet, returning the updated stated.
	 * 
	 * @param document
	 *            the <code>Document</code> used to create the requested xml
	 *            snipet.
	 * @param event
	 *            a custom <code>SWT event</code> triggered by the <code>Shell</code>
	 *            , so we'll know what kind of xml snipet to create.
	 */
	@Override
	public Document getState(final Document document, final Event event)
	{
		Document dialogDocument = document;
		org.eclipse.swt.widgets.Table tableUI = (org.eclipse.swt.widgets.Table) m_guiElement;

		if (event == null)
			return dialogDocument;

		switch (event.type)
		{
		case SWT.MouseDoubleClick:
			dialogDocument = super.getState(document, event);
			if (dialogDocument != null)
			{
				Element controlElement = dialogDocument.getElementById(getControlID());
				if (controlElement != null)
				{
					TableItem[] itemText;

					itemText = tableUI.getSelection();
					controlElement.setAttribute("ACTION", "MOUSEDOUBLECLICK");
					if (itemText.length > 0)
					{
						TableItem textItem = itemText[0];

						int index = tableUI.getSelectionIndex();

						controlElement.setAttribute("VALUE", index + "");
						// TEXT is the first column's text of the first selected row.
						controlElement.setAttribute("TEXT", textItem.getText(0));
					}
				}
			}
			break;
		case SWT.Selection:
			dialogDocument = super.getState(document, event);
			if (dialogDocument != null)
			{
				Element controlElement = dialogDocument.getElementById(getControlID());
				if (controlElement != null)
				{
					// With nothing selected the element gets neither ACTION nor ROW children.
					int[] itemIndex = tableUI.getSelectionIndices();

					// Add a ROW element for each selected item
					if (itemIndex.length > 0)
					{
						controlElement.setAttribute("ACTION", "SELECTED");
						for (int loop = 0; loop < itemIndex.length; loop++)
						{
							// Each selected row gives a ROW with its index and first-column text,
							// e.g. rows 2 and 5 give ID 2 and ID 5.
							Element rElement = dialogDocument.createElement("ROW");
							controlElement.appendChild(rElement);
							rElement.setAttribute("ID", itemIndex[loop] + "");
							rElement.setAttribute("TEXT", tableUI.getItem(itemIndex[loop]).getText(0));
						}
					}
				}
			}
			break;
		}

		return dialogDocument;
	}

}
