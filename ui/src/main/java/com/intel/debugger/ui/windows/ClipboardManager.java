/*
 * Moves text between the system clipboard and XML documents whose ClipboardData root names the
 * format in a Type attribute and carries the content in a Text attribute. setClipboardData puts a
 * document's text on the clipboard; getClipboardData builds such a document from the clipboard's
 * current text. Only the "text" type, compared ignoring case, is handled; any other type throws an
 * Error. Each call opens its own Clipboard on the current display and disposes it in a finally
 * block, even when it throws.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Display;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Access to one of basic resources--clipboard. Main responsibilities are move
 * information among debugger windows, modules, and even beyond the
 * environment.
 * 
 */
public class ClipboardManager
{
  static public final String NODE_ClipboardData = "ClipboardData"; //$NON-NLS-1$
  static public final String ATTR_DataType = "Type"; //$NON-NLS-1$
  static public final String ATTRVAL_DataType_Text = "text"; //$NON-NLS-1$
  static public final String ATTR_TextData = "Text"; //$NON-NLS-1$

  void setClipboardData(Document data)
  {
    Element root = data.getDocumentElement();
    // A document with any other root element is rejected before the clipboard is opened.
    if (!root.getNodeName().equals(NODE_ClipboardData))
    {
      throw new Error(Messages.Errors_84);
    }
    String info = DOMHelper.getStrAttr(root, ATTR_DataType, true);
    Clipboard clipboard = new Clipboard(Display.getCurrent());
    try
    {
    if (info.equalsIgnoreCase(ATTRVAL_DataType_Text))
    {
      String text = DOMHelper.getStrAttr(root, ATTR_TextData, true);
      clipboard.setContents(new Object[]
      { text }, new Transfer[]
      { TextTransfer.getInstance() });
    }
    else
    {
      throw new Error(String.format(Messages.Errors_85, info));
    }
    }
    finally
    {
      clipboard.dispose();
    }
  }

  public Document getClipboardData(String user)
  {
    Document doc = WindowManager.getInstance().getDOMHelper().newDocument();
    Element root = doc.createElement(NODE_ClipboardData);
    doc.appendChild(root);

    // The type is stored exactly as passed, so "TEXT" is accepted below and written back as
    // "TEXT".
    root.setAttribute(ATTR_DataType, user);
    Clipboard clipboard = new Clipboard(Display.getCurrent());
    try
    {
    if (user.equalsIgnoreCase(ATTRVAL_DataType_Text))
    {
      // SWT's TextTransfer returns its contents as a String, which makes the cast below hold.
      Object text = clipboard.getContents(TextTransfer.getInstance());
      root.setAttribute(ATTR_TextData, (String)text);
    }
    else
    {
      // Not implemented or impossible type, then please contact developers
      throw new Error(String.format(Messages.Errors_86, user));
    }
    }
    finally
    {
      clipboard.dispose();
    }
    return doc;
  }
}
