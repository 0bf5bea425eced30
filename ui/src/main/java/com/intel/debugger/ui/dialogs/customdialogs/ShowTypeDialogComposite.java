/*
 * Builds a read-only panel of captions and value labels above a wrapped, scrollable text box, on a
 * three-column grid. The constructor calls initialize once, and initialize creates every child in
 * row order, because GridLayout places children by their creation order. The symbol, address and
 * reference rows each pair a caption with a blank middle-column spacer and a value label. A
 * declaration caption row comes next, and the text box sits below it. The value labels and
 * textArea start empty and are public fields, so other code can set their text.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShowTypeDialogComposite extends Composite {

	private Label		lblSymbol		= null;
	
	public Label		lblSymbolShow	= null;

	private Label		lblAddress		= null;

	public Label		lblAddressShow	= null;

	private Label		lblRef			= null;

	public Label		lblRefShow		= null;
   
	private Label		lblDecl			= null;

	private Label		ll				= null;

	public Text			textArea		= null;

	private Label		label1			= null;
	
	private Label		label2			= null;
	
	private Label		lbl 			= null;
	
	private Label		label3				= null;

	public ShowTypeDialogComposite(Composite parent, int style) {

		super(parent, style);
		initialize();
	}

	private void initialize() {

		// Each GridData object here goes to exactly one control, since SWT layout data must not be
		// shared between widgets.
		GridData gridData = new GridData();
      
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.horizontalAlignment = GridData.FILL;
      
		GridData gridData1 = new GridData();

		// -1 is the value of SWT.DEFAULT, so the label keeps its preferred width. FILL plus
		// horizontal grabbing then stretches it across the spare column space.
		gridData1.widthHint = -1;
		gridData1.verticalAlignment = GridData.CENTER;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.horizontalAlignment = GridData.FILL;
		
		GridData labelData = new GridData();
		labelData.widthHint = -1;
	
		
		GridData gridData2 = new GridData();

		gridData2.widthHint = -1;
		gridData2.verticalAlignment = GridData.CENTER;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;

		GridData gridData3 = new GridData();

		// Spanning all three columns and two rows, and grabbing both ways, makes the text box take
		// all the space left below the four label rows when the panel is resized.
		gridData3.horizontalSpan = 3;
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.verticalAlignment = GridData.FILL;
		gridData3.verticalSpan = 2;
		gridData3.heightHint = -1;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.grabExcessHorizontalSpace = true;
		
		GridData gridData4 = new GridData();
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.verticalAlignment=GridData.CENTER;
		gridData4.widthHint=-1;


      // Left-aligned and not grabbing, so this caption neither stretches nor widens its column
      // beyond its own text.
      GridData gridData5 = new GridData();
		gridData5.horizontalAlignment=GridData.BEGINNING;
		gridData5.grabExcessHorizontalSpace = false;
		gridData5.heightHint=-1;
		gridData5.verticalAlignment=GridData.CENTER;
	
			
		GridLayout gridLayout = new GridLayout();

		// The three columns are caption, spacer and value. Removing any blank label below would
		// shift every later widget one cell: lblSymbolShow would land in column 2 and lblAddress
		// in column 3.
		gridLayout.numColumns = 3;
		gridLayout.makeColumnsEqualWidth = false;
		lblSymbol = new Label(this, SWT.NONE);
		lblSymbol.setText(Messages.Common_Symbol);
		lblSymbol.setLayoutData(gridData5);
	
		// Empty middle-column spacer; label1 and label2 fill the same cell in the next two rows.
		label3 = new Label(this,SWT.NONE);
		
		lblSymbolShow = new Label(this, SWT.NONE);
		lblSymbolShow.setText("");
		lblSymbolShow.setLayoutData(gridData4);


		lblAddress = new Label(this, SWT.NONE);
		lblAddress.setText(Messages.Common_Address);
		
		label1 = new Label(this,SWT.NONE);
		
		lblAddressShow = new Label(this, SWT.NONE);
		lblAddressShow.setText("");
		lblAddressShow.setLayoutData(gridData1);

		lblRef = new Label(this, SWT.NONE);
		lblRef.setText(Messages.ShowTypeDialogComposite_lblRef);
		
		label2 = new Label(this,SWT.NONE);
		       
		
		lblRefShow = new Label(this, SWT.NONE);
		lblRefShow.setText("");
		lblRefShow.setLayoutData(gridData2);


		// The declaration row has no value label. ll and lbl are empty fillers for columns 2 and
		// 3, so textArea starts on a fresh row.
		lblDecl = new Label(this, SWT.NONE);
		lblDecl.setText(Messages.ShowTypeDialogComposite_lblDecl);

		ll = new Label(this, SWT.NONE);
		ll.setText("");
		ll.setLayoutData(labelData);
		
		lbl = new Label(this,SWT.NONE);
		lbl.setText("");
		lbl.setLayoutData(gridData);
	

		// READ_ONLY blocks editing. WRAP with V_SCROLL makes long text wrap and scroll vertically
		// instead of running sideways.
		textArea = new Text(this, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.READ_ONLY | SWT.BORDER);
		textArea.setLayoutData(gridData3);
		this.setLayout(gridLayout);
		// This is only the initial size; the grid rearranges the children whenever the parent
		// resizes this composite.
		this.setSize(new Point(441,255));

	}

}
