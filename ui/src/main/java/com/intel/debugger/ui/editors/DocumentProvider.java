/*
 * Provides documents for the file text editor the same way FileDocumentProvider does;
 * createDocument returns the inherited result unchanged.
 */
package com.intel.debugger.ui.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/** 
 * This class is for FileTextEditor Document Provider implementation.
 *
 */
public class DocumentProvider extends FileDocumentProvider
{
	@Override
	protected IDocument createDocument(Object element)
			throws CoreException
	{
		IDocument document = super.createDocument(element);
		return document;
	}
}
