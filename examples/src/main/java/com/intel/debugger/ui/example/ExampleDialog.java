package com.intel.debugger.ui.example;

import com.intel.debugger.ui.dialogs.dialogFramework.DialogBase;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * The example plug-in's dialog: a label and a text field above OK and Cancel. The engine sets the
 * title (SHELL), the label (MessageLabel) and the text (InputText) through the dialog state; the
 * text typed and the buttons pressed go back to it.
 */
public class ExampleDialog extends DialogBase
{
	// Set by createComposite, which the super constructor calls: no initializer may reset them.
	private Label m_label;
	private Text m_text;

	public ExampleDialog(String title, String key, Shell parent)
	{
		super(title, key, parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		createIUDGButtonBar(getComposite(), 6);
		getShell().setDefaultButton(getOKButton());

		createControl("OkButton", getOKButton()); //$NON-NLS-1$
		createControl("CancelButton", getCancelButton()); //$NON-NLS-1$
		createControl("MessageLabel", m_label); //$NON-NLS-1$
		createControl("InputText", m_text); //$NON-NLS-1$
	}

	@Override
	protected Composite createComposite()
	{
		Composite comp = new Composite(getShell(), SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		m_label = new Label(comp, SWT.NONE);
		m_label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		m_text = new Text(comp, SWT.BORDER);
		GridData data = new GridData(SWT.FILL, SWT.CENTER, true, false);
		data.widthHint = 240;
		m_text.setLayoutData(data);
		return comp;
	}
}
