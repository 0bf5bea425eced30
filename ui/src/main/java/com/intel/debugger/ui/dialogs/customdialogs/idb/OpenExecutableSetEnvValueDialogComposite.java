package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This class defines the composite for the add new/ edit variable dialog.
 */
public class OpenExecutableSetEnvValueDialogComposite extends Composite
{
	// FIELDS
	// Composite containing the variable fields.
	private Composite composite = null;
	// Environment variable name label.
	private Label variableLabel = null;
	// Environment variable value label.
	private Label valueLabel = null;
	// Environment variable name text.
	public Text _variableText = null;
	// Environment variable value text.
	public Text _valueText = null;

	/**
	 * This is the default constructor.
	 */
	public OpenExecutableSetEnvValueDialogComposite(Composite parent, int style)
	{
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
        createComposite();
        // The size is the initial 396 by 80 pixels, which fits two rows of label and text field.
        this.setSize (new Point (396, 80));
        GridLayout gridLayout = new GridLayout ();
        gridLayout.marginHeight = 5;
        gridLayout.makeColumnsEqualWidth = false;
        gridLayout.marginWidth = 5;
        this.setLayout(gridLayout);
	}
	
	/**
	 * Create the composite.
	 */
	private void createComposite()
	{
        // The name and value fields each get their own GridData, because layout data cannot be
        // shared between controls.
        GridData gridData4 = new GridData ();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.grabExcessHorizontalSpace = true;
        gridData4.verticalAlignment = GridData.CENTER;

        GridData gridData3 = new GridData ();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;

        GridLayout gridLayout = new GridLayout ();
        // Two columns, so creation order gives the rows Variable then Value, each a label followed
        // by its field.
        gridLayout.numColumns = 2;
        // With zero side margins, the fields line up with the outer 5-pixel margin only.
        gridLayout.marginWidth = 0;

        GridData gridData = new GridData ();
        // The panel fills the dialog and grabs extra space, so the text fields widen when the
        // dialog is resized.
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        composite = new Composite( this, SWT.NONE );
        composite.setLayoutData( gridData );
        composite.setLayout( gridLayout );

        // Variable name label.
        variableLabel = new Label( composite, SWT.NONE );
        variableLabel.setText(Messages.Common_Variable);
        
        // Variable name text.
        _variableText = new Text( composite, SWT.BORDER );
        _variableText.setLayoutData( gridData4 );
        
        // Variable value label.
        valueLabel = new Label( composite, SWT.NONE );
        valueLabel.setText(Messages.Common_Value);
        
        // Variable value text.
        _valueText = new Text( composite, SWT.BORDER );
        _valueText.setLayoutData( gridData3 );
	}
}
