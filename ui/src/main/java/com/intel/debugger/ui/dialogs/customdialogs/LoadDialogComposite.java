/*
 * Lays out the load dialog's content in a two-column grid, with compContent on the left and
 * compButtons, holding btnBrowse, on the right. compContent stacks radioSymbolsAndData over
 * groupSymbolsAndData, then radioData over groupData. Each build method creates the composites
 * that later ones use as parents, so compContent must exist before the two group methods run, and
 * each group before its combos. Widgets the owning dialog needs are public fields.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class LoadDialogComposite extends Composite {
	
	public LoadDialogComposite(Composite parent, int style) {
		// The = null field initializers below run after super() returns and before initialize(),
		// so the widgets must be built from this constructor body; if a superclass constructor
		// built them, those initializers would reset them to null.
		super(parent, style);
		initialize();
	}
	
	private void initialize() {
		GridLayout gridLayout7 = new GridLayout();
		this.setSize(new Point(455, 217));
		gridLayout7.numColumns = 2;
		gridLayout7.marginHeight = 5;
		gridLayout7.makeColumnsEqualWidth = false;
		gridLayout7.marginWidth = 5;
		this.setLayout(gridLayout7);
		// Order matters here: a GridLayout fills cells in child creation order, so the content
		// composite takes the first column and the button composite the second.
		createCompContent();
		createCompButtons();
	}
	
	private void createCompContent() {
		GridData gd = new GridData();
		gd.widthHint = 12;
		GridData gridData11 = new GridData();
		gridData11.horizontalAlignment = GridData.BEGINNING;
		// Spanning both columns of compContent puts the radio button alone on its row.
		gridData11.horizontalSpan = 2;
		gridData11.verticalAlignment = GridData.BEGINNING;
		// A second GridData rather than reusing gridData11, since SWT does not allow one GridData
		// to be shared by two controls.
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.BEGINNING;
		gridData12.horizontalSpan = 2;
		gridData12.verticalAlignment = GridData.BEGINNING;
		
		GridLayout gridLayout8 = new GridLayout();
		gridLayout8.numColumns = 2;
		gridLayout8.verticalSpacing = 2;
		gridLayout8.marginHeight = 5;
		gridLayout8.horizontalSpacing = 5;
		GridData gridData10 = new GridData();
		gridData10.horizontalAlignment = GridData.FILL;
		gridData10.grabExcessHorizontalSpace = true;
		gridData10.grabExcessVerticalSpace = true;
		gridData10.verticalAlignment = GridData.FILL;
		compContent = new Composite(this, SWT.NONE);
		compContent.setLayoutData(gridData10);
		compContent.setLayout(gridLayout8);
		radioSymbolsAndData = new Button(compContent, SWT.RADIO);
		radioSymbolsAndData.setText(Messages.LoadDialogComposite_radioSymbolsAndData);
		radioSymbolsAndData.setLayoutData(gridData11);
		// This blank label fills the first cell of the row, so groupSymbolsAndData lands in the
		// second column, indented by the label's 12-pixel width hint plus the 5-pixel horizontal
		// spacing.
		new Label(compContent, SWT.NONE).setLayoutData(gd);
		createGroupSymbolsAndData();
		// radioSymbolsAndData and radioData share the parent compContent, so SWT makes them
		// mutually exclusive.
		radioData = new Button(compContent, SWT.RADIO);
		radioData.setText(Messages.LoadDialogComposite_radioData);
		radioData.setLayoutData(gridData12);
		// This blank label has no width hint; like the one above, it fills the first cell so that
		// groupData lands in the second column.
		new Label(compContent, SWT.NONE);
		createGroupData();
	}
	
	private void createGroupSymbolsAndData() {
		GridData gridData43 = new GridData();
		// END alignment within grabbed space pushes checkDownload to the right edge of its
		// third-column cell.
		gridData43.horizontalAlignment = GridData.END;
		gridData43.grabExcessHorizontalSpace = true;
		gridData43.verticalAlignment = GridData.CENTER;
		GridData gridData5 = new GridData();
		gridData5.widthHint = 50;
		gridData5.grabExcessHorizontalSpace = false;
		gridData5.horizontalAlignment = GridData.BEGINNING;
		gridData5.verticalAlignment = GridData.CENTER;
		gridData5.horizontalIndent = 0;
		GridData gridData6 = new GridData();
		gridData6.horizontalAlignment = GridData.FILL;
		gridData6.grabExcessHorizontalSpace = true;
		gridData6.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout5 = new GridLayout();
		gridLayout5.horizontalSpacing = 5;
		// Three columns: each label takes the first, and the combo after it spans the other two;
		// the last row is lblDebugID, lblDebugID1 and checkDownload, one per column.
		gridLayout5.numColumns = 3;
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.grabExcessHorizontalSpace = true;
		gridData4.grabExcessVerticalSpace = true;
		gridData4.verticalAlignment = GridData.FILL;
		groupSymbolsAndData = new Group(compContent, SWT.NONE);
		groupSymbolsAndData.setLayoutData(gridData4);
		groupSymbolsAndData.setLayout(gridLayout5);
		lblSymbolfile = new Label(groupSymbolsAndData, SWT.NONE);
		lblSymbolfile.setText(Messages.LoadDialogComposite_lblSymbolfile);
		createComboSymbolfile();
		labelOffset = new Label(groupSymbolsAndData, SWT.NONE);
		labelOffset.setText(Messages.LoadDialogComposite_Offset);
		createOffsetCombo();
		lblDebugID = new Label(groupSymbolsAndData, SWT.NONE);
		// Neither debug ID label gets text here; they fill the first two cells of the third row so
		// that checkDownload lands in the third column.
		lblDebugID1 = new Label(groupSymbolsAndData, SWT.NONE);
		
		checkDownload = new Button(groupSymbolsAndData, SWT.CHECK);
		checkDownload.setText(Messages.LoadDialogComposite_checkDownload);
		checkDownload.setLayoutData(gridData43);
		createComboInitfile();
	}
	
	private void createGroupData() {
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 2;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		groupData = new Group(compContent, SWT.NONE);
		groupData.setLayoutData(gridData3);
		groupData.setLayout(gridLayout3);
		lblFile = new Label(groupData, SWT.NONE);
		lblFile.setText(Messages.Common_File);
		createComboFile();
		lblFiletype = new Label(groupData, SWT.NONE);
		lblFiletype.setText(Messages.LoadDialogComposite_lblFiletype);
		createComboFiletype();
	}
	
	private void createComboSymbolfile() {
		GridData gridData24 = new GridData();
		gridData24.horizontalAlignment = GridData.FILL;
		gridData24.grabExcessHorizontalSpace = true;
		gridData24.horizontalSpan = 2;
		// The 250-pixel width hint sets the combo's preferred width, and with it the preferred
		// width of groupSymbolsAndData.
		gridData24.widthHint = 250;
		gridData24.verticalAlignment = GridData.CENTER;
		// Style NONE leaves the combo editable, so text can be typed as well as picked from its
		// list.
		comboSymbolfile = new Combo(groupSymbolsAndData, SWT.NONE);
		comboSymbolfile.setLayoutData(gridData24);
	}
	
	private void createComboInitfile() {
		GridData gridData93 = new GridData();
		gridData93.horizontalAlignment = GridData.FILL;
		gridData93.horizontalSpan = 2;
		gridData93.verticalAlignment = GridData.CENTER;
	}
	
	private void createComboFile() {
		GridData gridData28 = new GridData();
		gridData28.horizontalAlignment = GridData.FILL;
		gridData28.grabExcessHorizontalSpace = true;
		gridData28.verticalAlignment = GridData.CENTER;
		comboFile = new Combo(groupData, SWT.NONE);
		comboFile.setLayoutData(gridData28);
	}
	
	private void createComboFiletype() {
		GridData gridData24 = new GridData();
		gridData24.horizontalAlignment = GridData.FILL;
		gridData24.verticalAlignment = GridData.CENTER;
		// READ_ONLY limits the file type to the combo's items; typed text is not accepted.
		comboFiletype = new Combo(groupData, SWT.READ_ONLY);
		comboFiletype.setLayoutData(gridData24);
	}
	
	private void createCompButtons() {
		GridData gridData2 = new GridData();
		gridData2.heightHint = 23;
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.CENTER;
		gridData1.widthHint = 61;
		gridData1.horizontalIndent = 0;
		gridData1.grabExcessHorizontalSpace = false;
		gridData1.verticalAlignment = GridData.CENTER;
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.CENTER;
		gridData.horizontalIndent = 0;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		// This second assignment replaces the CENTER set above, so END is the horizontal alignment
		// used for compButtons.
		gridData.horizontalAlignment = GridData.END;
		GridLayout gridLayout9 = new GridLayout();
		gridLayout9.numColumns = 1;
		gridLayout9.marginWidth = 5;
		gridLayout9.makeColumnsEqualWidth = false;
		compButtons = new Composite(this, SWT.NONE);
		compButtons.setLayout(gridLayout9);
		compButtons.setLayoutData(gridData);
		// An empty label with a 23-pixel height hint pushes btnBrowse down from the top of the
		// button column.
		label = new Label(compButtons, SWT.NONE);
		label.setText(""); //$NON-NLS-1$
		label.setLayoutData(gridData2);
		btnBrowse = new Button(compButtons, SWT.NONE);
		btnBrowse.setText(Messages.LoadDialogComposite_btnBrowse);
		btnBrowse.setLayoutData(gridData1);
	}
	
	private void createOffsetCombo() {
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.verticalAlignment = GridData.CENTER;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		comboOffset = new Combo(groupSymbolsAndData,SWT.NONE );
		comboOffset.setLayoutData(gridData);
	}
	
	private Composite compContent = null;
	private Composite compButtons = null;
	
	/**
	 * Public widgets are read by the owning dialog, which registers them by name; they hold null
	 * until initialize has run.
	 */
	public Button radioSymbolsAndData = null;
	public Button radioData = null;
	private Group groupSymbolsAndData = null;
	private Group groupData = null;
	
	public Label lblDebugID1 = null;
	private Label lblSymbolfile = null;
	private Label lblDebugID = null;
	
	public Button checkInitfile = null;
	public Combo comboSymbolfile = null;
	public Combo comboInitfile = null;
	public Button checkDownload = null;
	
	private Label lblFile = null;
	private Label lblFiletype = null;
	public Combo comboFile = null;
	public Combo comboFiletype = null;
	
	public Button btnBrowse = null; 
	
	private Label label = null;
	
	private Label labelOffset = null;
	public Combo comboOffset = null;
}
