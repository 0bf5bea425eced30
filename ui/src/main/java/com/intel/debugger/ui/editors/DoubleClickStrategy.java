/*
 * Selects the identifier around the caret when the user double-clicks in a text viewer.
 */
package com.intel.debugger.ui.editors;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextViewer;

/**
 * This class is for the double click strategy of the standard text editor. 
 */
public class DoubleClickStrategy implements ITextDoubleClickStrategy
{
	public void doubleClicked(ITextViewer textViewer)
	{
		int position = textViewer.getSelectedRange().x;

		// A negative offset means there is no valid caret, so nothing is selected.
		if (position < 0)
			return;

		selectWord(textViewer, position);

	}

	protected static void selectWord(ITextViewer textViewer, int caretPos)
	{

		IDocument doc = textViewer.getDocument();

		int startPos, endPos;
		try {

			// Clamping to the last index lets a caret at the end of the document still scan
			// backward; on an empty document pos is -1 and the loop is skipped.
			int pos = Math.min(caretPos, doc.getLength() - 1);
			char c = ' ';

			while (pos >= 0)
			{
				c = doc.getChar(pos);
				if (!Character.isJavaIdentifierPart(c))
					break;
				--pos;
			}

			// startPos is the index of the non-identifier character before the word, or -1 if
			// there is none; endPos is one past the word's end.
			startPos = pos;

			pos = caretPos;
			int length = doc.getLength();
			c = ' ';

			while (pos < length)
			{
				c = doc.getChar(pos);
				if (!Character.isJavaIdentifierPart(c))
					break;
				++pos;
			}

			endPos = pos;
			selectRange(textViewer, startPos, endPos);

		} catch (BadLocationException x) {
			x.printStackTrace();
			throw new Error(x);
		}
	}

	protected static void selectRange(ITextViewer textViewer, int startPos, int stopPos)
	{
		// For example, in "a foo+b" with the caret at 3, startPos 1 and endPos 5 give offset 2 and
		// length 3, which selects "foo".
		int offset = startPos + 1;
		int length = stopPos - offset;
		textViewer.setSelectedRange(offset, length);
	}
}
