package com.intel.debugger.ui.editors;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

/**
 * Detects the white space between the tokens of the source scanner.
 */
public class WhitespaceDetector implements IWhitespaceDetector
{
	public boolean isWhitespace(char c)
	{
		return (c == ' ' || c == '\t' || c == '\n' || c == '\r');
	}
}
