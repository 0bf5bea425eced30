/*
 * Lays out the reentrancy detection dialog body as a one-column outer grid holding a nested
 * two-column composite. The nested composite shows a wrapping description across both columns,
 * then a check box and an address field side by side. The constructor runs initialize.
 * ReentrantDialog then passes this composite to createIUDGButtonBar and wraps the public check box
 * and text field in named controls.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * ReentrantDialogComposite implementation
 */
public class ReentrantDialogComposite extends Composite { 
    private Label description = null;
    public Button enableDetectionCheckBox = null;
    public Text addressText = null;
    /**
     * This nested container holds the description, check box and address field, separate from the
     * outer single-column grid.
     */
    private Composite composite = null;

    /**
     * Constructor for the ReentrantDialogComposite composite
     * @param aParent the parent Composite
     * @param aStyle the style for this composite
     */
    public ReentrantDialogComposite(Composite aParent, int aStyle) {
        super(aParent, aStyle);
        this.initialize();
    }

    /**
     * Initializes the ReentrantDialogComposite layout and controls.
     */
    private void initialize() {
        GridData gridData2 = null;
        GridData gridData3 = null;
        GridData gridData4 = null;

        // Sets an initial size of 468 by 91 pixels, matching the width hint given to the
        // description.
        this.setSize(new Point(468, 91));

        GridLayout compositeLayout = new GridLayout();
        compositeLayout.horizontalSpacing = 5;
        compositeLayout.verticalSpacing = 10;

        // With one column, the nested composite has a row to itself, and any later child of this
        // composite goes on a row beneath it.
        compositeLayout.numColumns = 1;
        compositeLayout.makeColumnsEqualWidth = false;

        this.setLayout(compositeLayout);

        //Now add nested composite with remaining controls.  
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        layout.makeColumnsEqualWidth = false;
        layout.verticalSpacing = 11;
        layout.horizontalSpacing = 5;

        GridData compositeData = new GridData();
        compositeData.horizontalAlignment = GridData.FILL;
        compositeData.grabExcessHorizontalSpace = true;
        // The nested composite grabs spare space in both directions, so it absorbs growth when the
        // dialog is resized.
        compositeData.grabExcessVerticalSpace = true;
        compositeData.verticalAlignment = GridData.FILL;

        composite = new Composite(this, SWT.NONE);
        composite.setLayout(layout);
        composite.setLayoutData(compositeData);

        gridData4 = new GridData();
        // -1 is SWT.DEFAULT, so the check box keeps its natural height.
        gridData4.heightHint = -1;
        gridData4.verticalAlignment = GridData.BEGINNING;
        gridData4.horizontalIndent = 0;
        gridData4.horizontalAlignment = GridData.BEGINNING;

        gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.grabExcessHorizontalSpace = true;
        gridData3.widthHint = 220;
        // The address field starts 30 pixels in from its column edge and asks for 220 pixels, but
        // it also grabs and fills spare width.
        gridData3.horizontalIndent = 30;
        gridData3.verticalAlignment = GridData.BEGINNING;

        gridData2 = new GridData();
        gridData2.horizontalAlignment = GridData.FILL;
        gridData2.grabExcessHorizontalSpace = true;
        gridData2.grabExcessVerticalSpace = false;
        // Spanning both columns gives the description the full row, and widthHint 468 sets the
        // width at which SWT.WRAP breaks the text.
        gridData2.horizontalSpan = 2;
        gridData2.widthHint = 468;
        gridData2.verticalAlignment = GridData.FILL;
        description = new Label(this.composite, SWT.WRAP);
        description.setText(Messages.ReentrantDialogComposite_Description);
        description.setLayoutData(gridData2);

        // Creation order places the check box in the left column and the address field in the
        // right, on the row after the description.
        this.enableDetectionCheckBox = new Button(this.composite, SWT.CHECK);
        this.enableDetectionCheckBox.setText(Messages.ReentrantDialogComposite_EnableDetection);
        this.enableDetectionCheckBox.setLayoutData(gridData4);

        this.addressText = new Text(this.composite, SWT.BORDER);
        this.addressText.setLayoutData(gridData3);


    } 
}
