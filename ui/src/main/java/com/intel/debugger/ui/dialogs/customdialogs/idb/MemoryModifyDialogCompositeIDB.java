/*
 * Builds the content of the memory modify dialog: a text field for the start address, one for an
 * expression list, and a browse button to their right. initialize gives the composite a two-column
 * GridLayout and creates the content panel first and the button panel second, which puts them in
 * the left and right columns. MemoryModifyDialogIDB casts its composite to this class and
 * registers the browse button and both text fields under string keys. Those three fields must
 * therefore stay public and keep their names.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Composite for the memory modify dialog
 * (start address and expression list) for IDB2.
 * 
 */

public class MemoryModifyDialogCompositeIDB extends Composite
{

    /**
     * The two panel composites and the labels are private. Only the widgets the dialog binds are
     * public.
     */
    private Composite _compButtons    = null;
    public Button    _btnBrowse       = null;
    private Composite _compContent     = null;
    private Label    _lblStartAddress = null;
    private Label    _lblExpList      = null;
    public Text      _txtStartAddress = null;
    public Text      _txtExprList     = null;

    /**
     * Create the composite.
     */
    public MemoryModifyDialogCompositeIDB( Composite parent, int style )
    {
        super( parent, style );
        initialize();
    }

    /**
     * This method initializes this
     */
    private void initialize()
    {
        GridLayout gridLayout = new GridLayout();
        // 535 by 72 is the starting size: one row for the panels, which hold two text rows on the
        // left.
        this.setSize( new Point( 535, 72 ) );
        gridLayout.numColumns = 2;
        this.setLayout( gridLayout );
        // Order matters, because the first child created fills column one. Swapping these calls
        // would put the browse button on the left.
        createCompContent();
        createCompButtons();
    }

    /**
     * This method initializes _compButtons and the controls that compose it.
     */
    private void createCompButtons()
    {
        // The button panel is left-aligned in its cell and fills the row height, so the column is
        // only as wide as the button needs.
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.BEGINNING;
        gridData.verticalAlignment = GridData.FILL;
        GridLayout gridLayout1 = new GridLayout();
        GridData gridData10 = new GridData();
        gridData10.horizontalAlignment = GridData.FILL;
        gridData10.verticalAlignment = GridData.CENTER;
        // A single column holds just the browse button, which FILL stretches to the panel's width.
        gridLayout1.numColumns = 1;
        _compButtons = new Composite( this, SWT.NONE );
        _compButtons.setLayout( gridLayout1 );
        _compButtons.setLayoutData( gridData );
        _btnBrowse = new Button( _compButtons, SWT.NONE );
        _btnBrowse.setText( com.intel.debugger.ui.dialogs.customdialogs.Messages.Common_Browse );
        _btnBrowse.setLayoutData( gridData10 );
    }

    /**
     * This method initializes _compContent and the controls that compose it.
     */
    private void createCompContent()
    {
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        // Spanning three columns after its one-column label fills the four-column row: 1 + 3 = 4.
        gridData3.horizontalSpan = 3;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.verticalAlignment = GridData.CENTER;
        GridData gridData2 = new GridData();
        gridData2.widthHint = -1;
        gridData2.verticalAlignment = GridData.CENTER;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.horizontalSpan = 3;
        gridData2.horizontalAlignment = GridData.FILL;
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        // Grabbing and filling in both directions makes the content panel take any extra space
        // when the dialog is resized, while the button column stays narrow.
        gridData1.grabExcessVerticalSpace = true;
        gridData1.verticalAlignment = GridData.FILL;
        GridLayout gridLayout = new GridLayout();
        // Four columns with each label in one and its text spanning three give exactly two rows,
        // start address above expression list.
        gridLayout.numColumns = 4;
        _compContent = new Composite( this, SWT.NONE );
        _compContent.setLayout( gridLayout );
        _compContent.setLayoutData( gridData1 );
        _lblStartAddress = new Label( _compContent, SWT.NONE );
        _lblStartAddress.setText( com.intel.debugger.ui.dialogs.customdialogs.Messages.Common_StartAddress );
        _txtStartAddress = new Text( _compContent, SWT.BORDER );
        _txtStartAddress.setLayoutData( gridData2 );
        _lblExpList = new Label( _compContent, SWT.NONE );
        _lblExpList.setText( com.intel.debugger.ui.dialogs.customdialogs.Messages.MemoryModifyDialogComposite_lblExpList );
        _txtExprList = new Text( _compContent, SWT.BORDER );
        _txtExprList.setLayoutData( gridData3 );
    }

} // @jve:decl-index=0:visual-constraint="10,10"
