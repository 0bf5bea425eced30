/*
 * Lays out two multi-select tables side by side with a strip of buttons between them: four
 * transfer buttons above two reorder buttons. It only builds widgets and attaches no behaviour;
 * tables and buttons are public fields so the owning dialog can register them as controls.
 */
package com.intel.debugger.ui.dialogs.standarddialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;

public class ListPickerDialogComposite extends Composite 
{

  private Composite mainComposite = null;
  private Composite sourceComposite = null;
  private Composite buttonComposite = null;
  private Composite destComposite = null;
  private Composite moveButtonComposite = null;
  public Button _moveAllRight = null;
  public Button _moveOneRight = null;
  public Button _moveOneLeft = null;
  public Button _moveAllLeft = null;
  private Composite orderButtonComposite = null;
  public Button _moveUp = null;
  public Button _moveDown = null;
  public Table _sourceTable = null;
  public Table _destTable = null;

  public ListPickerDialogComposite(Composite parent, int style) 
  {
    super(parent, style);
    initialize();
  }

  private void initialize()
  {
    GridLayout gridLayout1 = new GridLayout();
    // One column with no margins, so the main composite fills the whole area.
    gridLayout1.numColumns = 1;
    gridLayout1.marginWidth = 0;
    gridLayout1.marginHeight = 0;

    setLayout(gridLayout1);
    createComposite();
    // Initial size in pixels; later layout may change it.
    setSize(new Point(559, 392));
  }

  private void createComposite() 
  {
    GridLayout gridLayout = new GridLayout();
    GridData gridData4 = new GridData();

    // Three columns hold the source table, the button strip and the destination table from left to
    // right.
    gridLayout.numColumns = 3;
    gridData4.horizontalAlignment = GridData.FILL;
    gridData4.grabExcessHorizontalSpace = true;
    gridData4.grabExcessVerticalSpace = true;
    gridData4.verticalSpan = 3;
    gridData4.verticalAlignment = GridData.FILL;

    mainComposite = new Composite(this, SWT.NONE);

    // GridLayout places children in creation order, so source table, button strip and destination
    // table must be created in this sequence to end up left, middle and right. The layout is
    // assigned between these calls; it only takes effect when the composite is laid out.
    createComposite1();
    mainComposite.setLayout(gridLayout);
    createComposite2();
    mainComposite.setLayoutData(gridData4);
    
    createComposite3();
  }
  
  private void createComposite1()
  {
    GridData gridData3 = new GridData();
    gridData3.horizontalAlignment = GridData.FILL;
    gridData3.grabExcessHorizontalSpace = true;
    gridData3.grabExcessVerticalSpace = true;
    gridData3.verticalAlignment = GridData.FILL;
    GridData gridData2 = new GridData();
    gridData2.horizontalAlignment = GridData.FILL;
    gridData2.grabExcessHorizontalSpace = true;
    gridData2.grabExcessVerticalSpace = true;
    gridData2.verticalAlignment = GridData.FILL;

    sourceComposite = new Composite(mainComposite, SWT.NONE);
    sourceComposite.setLayout(new GridLayout());
    sourceComposite.setLayoutData(gridData2);
    
    // MULTI lets several rows be selected at once; the scroll styles add scroll bars.
    _sourceTable = new Table(sourceComposite, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
    _sourceTable.setHeaderVisible(true);
    _sourceTable.setLayoutData(gridData3);
    _sourceTable.setLinesVisible(true);
  }
  
  private void createComposite2() 
  {
    GridData gridData9 = new GridData();
    // BEGINNING without horizontal grab keeps the strip at its preferred width while the two
    // tables share the spare horizontal space.
    gridData9.horizontalAlignment = GridData.BEGINNING;
    gridData9.grabExcessVerticalSpace = true;
    gridData9.verticalAlignment = GridData.FILL;

    buttonComposite = new Composite(mainComposite, SWT.NONE);
    GridLayout gridLayout5 = new GridLayout();
    // A 30-pixel margin above and below keeps the buttons off the top and bottom edges; no side
    // margin keeps the strip narrow.
    gridLayout5.marginHeight = 30;
    gridLayout5.marginWidth = 0;

    buttonComposite.setLayout(gridLayout5);
    // The transfer group is created before the reorder group, so it sits above it in the strip's
    // single column.
    createComposite4();
    buttonComposite.setLayoutData(gridData9);
    createComposite5();
  }
  
  private void createComposite3()
  {
    GridData gridData4 = new GridData();
    gridData4.horizontalAlignment = GridData.FILL;
    gridData4.grabExcessHorizontalSpace = true;
    gridData4.grabExcessVerticalSpace = true;
    gridData4.verticalAlignment = GridData.FILL;
    GridData gridData1 = new GridData();
    gridData1.horizontalAlignment = GridData.FILL;
    gridData1.grabExcessHorizontalSpace = true;
    gridData1.grabExcessVerticalSpace = true;
    gridData1.verticalAlignment = GridData.FILL;

    destComposite = new Composite(mainComposite, SWT.NONE);
    destComposite.setLayout(new GridLayout());
    destComposite.setLayoutData(gridData1);

    // Set up the same way as the source table.
    _destTable = new Table(destComposite, SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
    _destTable.setHeaderVisible(true);
    _destTable.setLayoutData(gridData4);
    _destTable.setLinesVisible(true);
  }
  
  private void createComposite4() 
  {
    GridData gridData7 = new GridData();
    gridData7.horizontalAlignment = GridData.CENTER;
    gridData7.verticalAlignment = GridData.CENTER;
    
    GridData gridData6 = new GridData();
    gridData6.horizontalAlignment = GridData.CENTER;
    gridData6.verticalAlignment = GridData.CENTER;
    
    GridData gridData5 = new GridData();
    gridData5.horizontalAlignment = GridData.CENTER;
    gridData5.verticalAlignment = GridData.CENTER;
    
    GridLayout gridLayout6 = new GridLayout();
    gridLayout6.numColumns = 1;
    // One button per row with 12 pixels between them.
    gridLayout6.verticalSpacing = 12;
    gridLayout6.marginWidth = 0;

    moveButtonComposite = new Composite(buttonComposite, SWT.NONE);
    moveButtonComposite.setLayout(gridLayout6);
    moveButtonComposite.setLayoutData(gridData5);
    
    // The two move-all buttons have no layout data and take GridLayout's default placement, while
    // the single-move buttons are centred in their cells.
    _moveAllRight = new Button(moveButtonComposite, SWT.NONE);
    _moveAllRight.setText(Messages.Common_MoveAllRight); 
    _moveOneRight = new Button(moveButtonComposite, SWT.NONE);
    _moveOneRight.setText(Messages.Common_MoveOneRight);
    _moveOneRight.setLayoutData(gridData6);
    _moveOneLeft = new Button(moveButtonComposite, SWT.NONE);
    _moveOneLeft.setText(Messages.Common_MoveOneLeft);
    _moveOneLeft.setLayoutData(gridData7);
    _moveAllLeft = new Button(moveButtonComposite, SWT.NONE);
    _moveAllLeft.setText(Messages.Common_MoveAllLeft);
  }
  
  private void createComposite5() 
  {
    GridData gridData9 = new GridData();
    // FILL on both reorder buttons makes them equally wide, matching the widest one in their
    // single column.
    gridData9.horizontalAlignment = GridData.FILL;
    gridData9.verticalAlignment = GridData.CENTER;
    
    GridData gridData8 = new GridData();
    gridData8.horizontalAlignment = GridData.FILL;
    gridData8.verticalAlignment = GridData.CENTER;
    
    GridData gridData7 = new GridData();
    gridData7.horizontalAlignment = GridData.CENTER;
    gridData7.verticalAlignment = GridData.CENTER;
    
    orderButtonComposite = new Composite(buttonComposite, SWT.NONE);

    GridLayout gridLayout5 = new GridLayout();
    gridLayout5.marginHeight = 15;
    gridLayout5.verticalSpacing = 12;
    gridLayout5.marginWidth = 0;

    orderButtonComposite.setLayout(gridLayout5);
    orderButtonComposite.setLayoutData(gridData7);

    _moveUp = new Button(orderButtonComposite, SWT.NONE);
    _moveUp.setText(Messages.Common_MoveUp); 
    _moveUp.setLayoutData(gridData9);
    _moveDown = new Button(orderButtonComposite, SWT.NONE);
    _moveDown.setText(Messages.Common_MoveDown);
    _moveDown.setLayoutData(gridData8);
  }
}
