/*
 * Provides a status-line item that shows optional text and an image in a shadowed label,
 * restorable from an XML Item element. fill creates the label and deserialize loads the values;
 * both then call updateLabel to resize and refresh it. Values loaded before fill wait in fields
 * until the label exists.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.GUIImageRegistry;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.StatusLineLayoutData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.w3c.dom.Node;

public class StatusLineItem extends ContributionItem {
  /** preferred width */
  private int m_nPreferredWidth = 0;
  /** status line item */
  private CLabel m_label = null;
  /** item text */
  private String m_sText;
  /** item image */
  private Image m_image;

  /** Element Name for serialization */
  public static final String NODE_StatusBarItem = "Item";
  public static final String NODE_RemovedStatusBarItem = "RemovedItem";
  public static final String ATTR_ItemId = "ID";
  private static final String ATTR_Text = "Text";
  private static final String ATTR_Image = "Image";

  /**
   * Constructor
   * @param sId item id
   */
  public StatusLineItem(String sId) {
    super(sId);
  }


  /* (non-Javadoc)
   * @see org.eclipse.jface.action.ContributionItem#fill(org.eclipse.swt.widgets.Composite)
   */
  public void fill(Composite parent) {
    super.fill(parent);
    // A disposed label is replaced, so the item can be filled again after its previous parent was
    // torn down.
    if ((m_label == null) || (m_label.isDisposed()))
      m_label = new CLabel(parent, SWT.SHADOW_IN);

    updateLabel();
  }

  /**
   * updates label according to current settings
   */
  private void updateLabel() {
    if ((m_label == null) || (m_label.isDisposed()))
      return;

    GC gc = new GC(m_label.getParent());
    // A trailing # is measured with the text, adding one character of padding and giving a
    // non-zero width when the text is null.
    Point size = gc.stringExtent(((m_sText != null) ? (m_sText + "#") : "#")); //$NON-NLS-1$
    gc.dispose();
    if (m_image != null) {
      size.x += m_image.getImageData().width;
      size.y = ((size.y > m_image.getImageData().height) ? size.y : m_image
          .getImageData().height);
    }

    // The width never shrinks: if text plus image measure 60 pixels and the recorded width is 80,
    // the hint stays 80; a later 100-pixel measurement raises the recorded width to 100.
    if (m_nPreferredWidth > size.x)
      size.x = m_nPreferredWidth;
    else {
      if (size.x > m_nPreferredWidth)
        m_nPreferredWidth = size.x;
    }

    StatusLineLayoutData layout = new StatusLineLayoutData();
    layout.widthHint = size.x;
    layout.heightHint = size.y;
    m_label.setLayoutData(layout);
    m_label.setText(m_sText);
    m_label.setImage(m_image);
  }

  /**
   * deserializes item from XML node
   * @param nodeItem item node
   */
  public void deserialize(Node nodeItem) {
    String sTmp = nodeItem.getNodeName();
    // Throws Error when the node is not an Item element or its ID attribute differs from this
    // item's ID, rejecting nodes meant for other items.
    if (!sTmp.equals(NODE_StatusBarItem)) { throw new Error(
          String.format(Messages.Errors_80, sTmp, NODE_StatusBarItem)); }
    sTmp = DOMHelper.getStrAttr(nodeItem, ATTR_ItemId, true);
    if (!getId().equals(sTmp)) { throw new Error(String.format(
        Messages.Errors_81, sTmp, getId())); }
    // Text and Image are optional; an absent attribute leaves the earlier value unchanged.
    if (DOMHelper.hasAttr(nodeItem, ATTR_Text)) {
      m_sText = DOMHelper.getStrAttr(nodeItem, ATTR_Text, true);
    }
    if (DOMHelper.hasAttr(nodeItem, ATTR_Image)) {
      m_image = GUIImageRegistry.getInstance().getRegisteredImage(
          DOMHelper.getStrAttr(nodeItem, ATTR_Image, true));
    }
    updateLabel();
  }

}
