/*
 * Builds the SWT form for a data breakpoint. It has combo boxes for location, containing function,
 * condition, actions and thread filter, text fields for skip count and length, a continue
 * checkbox, two browse buttons and a group of four access-kind radio buttons. The constructor
 * calls initialize, which places every child into a five-column GridLayout in creation order. Each
 * span-3 combo and the access group are built by a small create method. The constructor then fixes
 * the keyboard tab order. The class has no listeners or logic, and the value-holding widgets are
 * public fields for other code to fill, read and attach behaviour to.
 */
package com.intel.debugger.ui.dialogs.customdialogs.idb;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class DataBreakpointPageComposite extends Composite
{

    private Label    lblLocation       = null ;
    /**
     * Every widget field stays null until initialize creates it, so nothing may read these before
     * the constructor has returned.
     */
    public Combo     comboLocation     = null ;
    public Button    btnBrowse         = null ;

    private Label    lblCondition      = null ;
    public Combo     comboCondition    = null ;
    public Button    checkContinue     = null ;

    private Label    lblActions        = null ;
    public Combo     comboActions      = null ;
    private Label    lblThreadFilter   = null ;
    public Combo     comboThreadFilter = null ;
    private Label    lblSkip           = null ;
    public Text      txtSkip           = null ;
    private Label    lblLength         = null ;
    public Label     lblWithinFunction = null ;
    public Text      txtLength         = null ;
    /**
     * Kept as a field because the constructor's tab list names the whole group as one stop.
     */
    private Group    groupAccess       = null ;
    /**
     * These four are created with groupAccess as parent, not this composite, so SWT treats them as
     * one radio set where selecting one clears the others.
     */
    public Button    radioChanged      = null ;
    public Button    radioWrite        = null ;
    public Button    radioRead         = null ;
    public Button    radioAny          = null ;
    public Combo     comboWithinFunction = null ;
    public Button btnWithinFunctionBrowse = null;

    public DataBreakpointPageComposite( Composite parent, int style )
    {
        super( parent, style );
        // initialize must run before the tab list is built: until then every widget field is null,
        // and SWT rejects a tab list that holds null.
        initialize();
        // Tab list order.
        Control [] tablist = new Control [] { comboLocation, comboWithinFunction, comboCondition,
                comboActions, comboThreadFilter, txtSkip, txtLength, groupAccess, btnBrowse, btnWithinFunctionBrowse, checkContinue };
        // Labels are left out so tabbing only visits input controls, and the order differs from
        // screen order. Focus passes through all entry fields and the access group before reaching
        // the two browse buttons and the continue checkbox.
        this.setTabList( tablist );
    }

    private void initialize()
    {
        // The same 421 by 287 figure is used below as the shell minimum, so the dialog cannot
        // shrink below the space this form is laid out for.
        this.setSize( new Point( 421, 287 ) );
        GridLayout gridLayout = new GridLayout();
        // Five columns give each row a label, a three-column input and one trailing cell (a
        // button, the checkbox or a spacer), that is 1 + 3 + 1 = 5. Every create method below
        // depends on this count through its horizontalSpan of 3.
        gridLayout.numColumns = 5;
        gridLayout.verticalSpacing = 5;
        this.setLayout( gridLayout );
        // This applies to the whole enclosing shell, not only to this composite.
        this.getShell().setMinimumSize( 421, 287 );
        // gridData0, gridData2 and gridData3 are used only by the hidden filler labels at the end.
        // Their heightHint of 1 keeps those rows nearly flat.
        GridData gridData0 = new GridData();
        gridData0.horizontalSpan = 2;
        gridData0.heightHint = 1;
        gridData0.verticalAlignment = GridData.BEGINNING;
        GridData gridData3 = new GridData();
        gridData3.horizontalSpan = 3;
        GridData withinFunctionLabelData = new GridData();
        withinFunctionLabelData.horizontalAlignment = GridData.FILL;
        withinFunctionLabelData.verticalAlignment = GridData.CENTER;
        GridData withinFunctionBrowseData = new GridData();
        withinFunctionBrowseData.horizontalAlignment = GridData.FILL;
        withinFunctionBrowseData.verticalAlignment = GridData.BEGINNING;
        // This is the same 61-pixel hint as gridData5 on the Location browse button, so both
        // browse buttons have equal width in column five.
        withinFunctionBrowseData.widthHint = 61;
        GridData gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.widthHint = 80;
        gridData2.heightHint = 1;
        gridData2.grabExcessVerticalSpace = false;
        gridData2.verticalAlignment = GridData.END;
        // gridData4 and gridData1 serve txtSkip and txtLength, single-column fields that grab
        // spare width on top of a 100-pixel hint.
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.grabExcessHorizontalSpace = true;
        gridData4.widthHint = 100;
        gridData4.verticalAlignment = GridData.CENTER;
        GridData gridData1 = new GridData();
        gridData1.horizontalAlignment = GridData.FILL;
        gridData1.grabExcessHorizontalSpace = true;
        gridData1.widthHint = 100;
        gridData1.verticalAlignment = GridData.CENTER;
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.FILL;
        gridData5.widthHint = 61;
        gridData5.verticalAlignment = GridData.CENTER;
        // Creation order is the layout, because GridLayout fills cells left to right. This label,
        // the span-3 location combo and btnBrowse make row one. Moving any creation call shifts
        // every later widget.
        lblLocation = new Label( this, SWT.NONE );
        lblLocation.setText( Messages.Common_location );
        this.createComboLocation();
        btnBrowse = new Button( this, SWT.NONE );
        btnBrowse.setText( Messages.Common_browseW );
        btnBrowse.setLayoutData( gridData5 );
        // Row two follows the same 1 + 3 + 1 pattern, with the function combo and its own browse
        // button.
        lblWithinFunction = new Label( this, SWT.NONE );
        lblWithinFunction.setText( Messages.BreakpointDialogCompositeIDB_lblWithinFunction );
        lblWithinFunction.setLayoutData( withinFunctionLabelData );
        this.createWithinFunctionCombo();
        btnWithinFunctionBrowse = new Button( this, SWT.NONE );
        btnWithinFunctionBrowse.setText( Messages.Common_browseS );
        btnWithinFunctionBrowse.setLayoutData( withinFunctionBrowseData );
        lblCondition = new Label( this, SWT.NONE );
        lblCondition.setText( Messages.Common_ConditionO );
        this.createComboCondition();
        // The checkbox takes column five of the Condition row.
        checkContinue = new Button( this, SWT.CHECK );
        checkContinue.setText( Messages.Common_continue );
        lblActions = new Label( this, SWT.NONE );
        lblActions.setText( Messages.Common_ActionsA );
        this.createComboActions();
        // Empty spacer label
        new Label( this, SWT.NONE ).setText( "" ); //$NON-NLS-1$
        lblThreadFilter = new Label( this, SWT.NONE );
        lblThreadFilter.setText( Messages.Common_threadFilter );
        this.createComboThreadFilter();
        // Empty spacer label
        new Label( this, SWT.NONE ).setText( "" ); //$NON-NLS-1$
        lblSkip = new Label( this, SWT.NONE );
        lblSkip.setText( Messages.Common_skipCount );
        txtSkip = new Text( this, SWT.BORDER );
        txtSkip.setLayoutData( gridData4 );
        // The group spans three columns and three rows. With lblSkip and txtSkip it completes row
        // six, and it keeps columns three to five taken in the two rows below, so lblLength and
        // txtLength fit in columns one and two of row seven.
        this.createGroupAccess();
        lblLength = new Label( this, SWT.NONE );
        lblLength.setText( Messages.BreakpointDialogCompositeIDB_lblLength );
        txtLength = new Text( this, SWT.BORDER );
        txtLength.setLayoutData( gridData1 );
        // This hidden, disabled filler spans columns one and two of row eight, beside the last row
        // the access group covers.
        Label label0 = new Label( this, SWT.HORIZONTAL );
        label0.setEnabled( false );
        label0.setVisible( false );
        label0.setLayoutData( gridData0 );
        // Columns three to five of row eight are still held by the group, so this span-3 filler
        // wraps to the next row at column one.
        new Label( this, SWT.NONE ).setLayoutData( gridData3 );
        // This filler takes column four of that last row. It grabs spare width on an 80-pixel hint
        // but stays invisible and one pixel high.
        Label label1 = new Label( this, SWT.NONE );
        label1.setText( "" ); //$NON-NLS-1$
        label1.setEnabled( false );
        label1.setLayoutData( gridData2 );
        label1.setVisible( false );
    }

    /**
     * SWT.NONE without READ_ONLY leaves the combo editable, so the user can type a location as
     * well as pick one. The list shows at most five items before scrolling.
     */
    private void createComboLocation()
    {
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.FILL;
        gridData7.grabExcessHorizontalSpace = true;
        gridData7.horizontalSpan = 3;
        gridData7.widthHint = 250;
        comboLocation = new Combo( this, SWT.NONE );
        comboLocation.setLayoutData( gridData7 );
        comboLocation.setVisibleItemCount( 5 );
    }

    /**
     * Uses the same span-3, 250-pixel pattern as the location combo, centred vertically to line up
     * with its label and the checkbox.
     */
    private void createComboCondition()
    {
        GridData gridData4 = new GridData();
        gridData4.horizontalAlignment = GridData.FILL;
        gridData4.grabExcessHorizontalSpace = true;
        gridData4.horizontalSpan = 3;
        gridData4.verticalAlignment = GridData.CENTER;
        gridData4.widthHint = 250;
        comboCondition = new Combo( this, SWT.NONE );
        comboCondition.setLayoutData( gridData4 );
        comboCondition.setVisibleItemCount( 5 );
    }

    /**
     * Built the same way; a spacer label, not a button, completes its row.
     */
    private void createComboActions()
    {
        GridData gridData5 = new GridData();
        gridData5.horizontalAlignment = GridData.FILL;
        gridData5.grabExcessHorizontalSpace = true;
        gridData5.horizontalSpan = 3;
        gridData5.verticalAlignment = GridData.CENTER;
        gridData5.widthHint = 250;
        comboActions = new Combo( this, SWT.NONE );
        comboActions.setLayoutData( gridData5 );
        comboActions.setVisibleItemCount( 5 );
    }

    /**
     * Built the same way as the actions combo and completed by the second spacer label.
     */
    private void createComboThreadFilter()
    {
        GridData gridData6 = new GridData();
        gridData6.horizontalAlignment = GridData.FILL;
        gridData6.grabExcessHorizontalSpace = true;
        gridData6.widthHint = 250;
        gridData6.horizontalSpan = 3;
        gridData6.verticalAlignment = GridData.CENTER;
        gridData6.widthHint = 250;
        comboThreadFilter = new Combo( this, SWT.NONE );
        comboThreadFilter.setLayoutData( gridData6 );
        comboThreadFilter.setVisibleItemCount( 5 );
    }

    /**
     * A two-column grid with equal column widths, filled in creation order, puts Read and Changed
     * on the first row and Write and Any on the second.
     */
    private void createGroupAccess()
    {
        GridData gridData9 = new GridData();
        gridData9.horizontalAlignment = GridData.BEGINNING;
        gridData9.verticalAlignment = GridData.CENTER;
        GridData gridData8 = new GridData();
        gridData8.horizontalAlignment = GridData.BEGINNING;
        gridData8.verticalAlignment = GridData.CENTER;
        GridData gridData7 = new GridData();
        gridData7.horizontalAlignment = GridData.BEGINNING;
        gridData7.verticalAlignment = GridData.CENTER;
        GridData gridData6 = new GridData();
        gridData6.grabExcessHorizontalSpace = true;
        gridData6.verticalAlignment = GridData.CENTER;
        gridData6.horizontalAlignment = GridData.BEGINNING;
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        gridLayout.verticalSpacing = 5;
        gridLayout.marginHeight = 5;
        gridLayout.makeColumnsEqualWidth = true;
        // verticalSpan 3 with vertical FILL and grabExcessVerticalSpace lets the group stretch
        // over the Skip, Length and filler rows and take spare height. The 158-pixel width hint
        // with no horizontal grab keeps its width fixed.
        GridData gridData5 = new GridData();
        gridData5.verticalAlignment = GridData.FILL;
        gridData5.horizontalAlignment = GridData.FILL;
        gridData5.widthHint = 158;
        gridData5.horizontalSpan = 3;
        gridData5.verticalSpan = 3;
        gridData5.grabExcessVerticalSpace = true;
        gridData5.heightHint = -1;
        gridData5.grabExcessHorizontalSpace = false;
        groupAccess = new Group( this, SWT.NONE );
        groupAccess.setText( Messages.BreakpointDialogCompositeIDB_groupAccess );
        groupAccess.setLayout( gridLayout );
        groupAccess.setLayoutData( gridData5 );
        radioRead = new Button( groupAccess, SWT.RADIO );
        radioRead.setText( Messages.BreakpointDialogCompositeIDB_radioRead );
        radioRead.setLayoutData( gridData7 );
        radioChanged = new Button( groupAccess, SWT.RADIO );
        radioChanged.setText( Messages.BreakpointDialogCompositeIDB_radioChanged );
        radioChanged.setLayoutData( gridData6 );
        radioWrite = new Button( groupAccess, SWT.RADIO );
        radioWrite.setText( Messages.BreakpointDialogCompositeIDB_radioWrite );
        radioWrite.setLayoutData( gridData8 );
        radioAny = new Button( groupAccess, SWT.RADIO );
        radioAny.setText( Messages.BreakpointDialogCompositeIDB_radioAny );
        radioAny.setLayoutData( gridData9 );
    }

    /**
     * This combo sets no visible item count and aligns to the top of its cell. It keeps the span
     * of 3 so btnWithinFunctionBrowse falls in column five.
     */
    private void createWithinFunctionCombo()
    {
        GridData withinFunctionComboData = new GridData();
        withinFunctionComboData.verticalAlignment = GridData.BEGINNING;
        withinFunctionComboData.grabExcessHorizontalSpace = true;
        withinFunctionComboData.horizontalSpan = 3;
        withinFunctionComboData.widthHint = 250;
        withinFunctionComboData.horizontalAlignment = GridData.FILL;
        comboWithinFunction = new Combo( this, SWT.NONE );
        comboWithinFunction.setLayoutData( withinFunctionComboData );
    }

} //  @jve:decl-index=0:visual-constraint="10,10"
