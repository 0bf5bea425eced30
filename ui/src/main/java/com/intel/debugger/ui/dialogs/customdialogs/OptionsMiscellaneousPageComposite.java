/*
 * Builds the miscellaneous options layout as a two-column grid of four titled groups, each holding
 * the radio buttons for one setting. The constructor runs initialize, which sets the grid and then
 * calls the four group builders in order. DNWFTS and DIWP share the first row, and AU and UC share
 * the second. The public Button fields are filled in during construction and read afterwards by
 * OptionsMiscellaneousPage, which wraps each one in a named control and gathers each group's
 * buttons into a GroupControl.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Group;

/**
 * Composite implementation for the OptionsMiscellaneousPage class
 */
public class OptionsMiscellaneousPageComposite extends org.eclipse.swt.widgets.Composite {
    /**
     * The group containers are private, so outside code reaches only the buttons inside them.
     */
    private Group groupDNWFTS = null;
    private Group groupDIWP = null;
    private Group groupAU = null;
    private Group groupUC = null;

    /**
     * Each set of radio buttons shares one Group parent, and SWT makes radio buttons with a common
     * parent mutually exclusive, so each group allows one selection. These fields stay null until
     * initialize runs inside the constructor.
     */
    public Button radioDNWFTSOn = null;
    public Button radioDNWFTSOff = null;
    public Button radioDIWPOn = null;
    public Button radioDIWPOff = null;
    public Button radioUCOn = null;
    public Button radioUCOff = null;
    public Button radioAUNone = null;
    public Button radioAUPredot = null;
    public Button radioAUPre = null;
    public Button radioAUPost = null;

    /**
     * Constructor
     * 
     * @param aParent
     *            Composite that this widget is to be added to
     * @param aStyle
     *            The widget style
     */
    public OptionsMiscellaneousPageComposite(org.eclipse.swt.widgets.Composite aParent, int aStyle) {
        super(aParent, aStyle);
        this.initialize();
    }

    /**
     * Initializes the page area
     */
    private void initialize() {
        GridLayout gridLayout = new GridLayout();

        // With two equal-width columns, the four groups fill the grid in creation order, left to
        // right and then top to bottom, giving a 2 x 2 arrangement.
        gridLayout.numColumns = 2;
        gridLayout.horizontalSpacing = 15;
        gridLayout.verticalSpacing = 15;
        gridLayout.marginWidth = 10;
        gridLayout.marginHeight = 10;
        gridLayout.makeColumnsEqualWidth = true;

        // The layout is set before any child exists. The builder calls below fix each group's
        // cell, so reordering them moves the groups: DNWFTS top left, DIWP top right, AU bottom
        // left, UC bottom right.
        this.setLayout(gridLayout);

        // Create the radio groups
        this.createGroupDNWFTS();
        this.createGroupDIWP();
        this.createGroupAU();
        this.createGroupUC();
    }

    /**
     * Creates the DNWFTS group
     */
    private void createGroupDNWFTS() {
        GridLayout groupLayout = new GridLayout();
        groupLayout.numColumns = 1;

        // The group fills its cell horizontally and is centred vertically, so a shorter group sits
        // in the middle of a taller row.
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.CENTER;
        data.horizontalAlignment = GridData.FILL;

        this.groupDNWFTS = new Group(this, SWT.NONE);
        this.groupDNWFTS.setLayoutData(data);
        this.groupDNWFTS.setLayout(groupLayout);
        this.groupDNWFTS.setText(Messages.OptionsMiscellaneousPageComposite_groupDNWFTS);

        // Create the radio buttons
        this.radioDNWFTSOn = new Button(this.groupDNWFTS, SWT.RADIO);
        // Both buttons use the shared On and Off strings, so only the group title tells this
        // setting apart from the others.
        this.radioDNWFTSOn.setText(Messages.Common_On);

        this.radioDNWFTSOff = new Button(this.groupDNWFTS, SWT.RADIO);
        this.radioDNWFTSOff.setText(Messages.Common_Off);
    }

    /**
     * Creates the DIWP group
     */
    private void createGroupDIWP() {
        GridLayout groupLayout = new GridLayout();
        groupLayout.numColumns = 1;

        // This matches the DNWFTS group's layout data, so both top-row groups stretch across their
        // equal-width columns.
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;
        data.verticalAlignment = GridData.CENTER;
        data.horizontalAlignment = GridData.FILL;

        this.groupDIWP = new Group(this, SWT.NONE);
        this.groupDIWP.setLayoutData(data);
        this.groupDIWP.setLayout(groupLayout);
        this.groupDIWP.setText(Messages.OptionsMiscellaneousPageComposite_groupDIWP);

        // Create the radio buttons
        this.radioDIWPOn = new Button(this.groupDIWP, SWT.RADIO);
        this.radioDIWPOn.setText(Messages.Common_On);

        this.radioDIWPOff = new Button(this.groupDIWP, SWT.RADIO);
        this.radioDIWPOff.setText(Messages.Common_Off);
    }



    /**
     * Creates the AU group
     */
    private void createGroupAU() {
        // This GridData goes on the first radio button, not on the group, and marks that button's
        // column as one that grabs spare width inside the group.
        GridData data = new GridData();
        data.grabExcessHorizontalSpace = true;

        GridLayout groupLayout = new GridLayout();
        // Two equal columns hold the four buttons as two rows: None and Predot on the first, Pre
        // and Post on the second.
        groupLayout.numColumns = 2;
        groupLayout.makeColumnsEqualWidth = true;

        // Unlike the top-row groups, this layout data does not grab excess width, though FILL
        // still stretches the group across its cell.
        GridData gridData3 = new GridData();
        gridData3.horizontalAlignment = GridData.FILL;
        gridData3.verticalAlignment = GridData.CENTER;

        this.groupAU = new Group(this, SWT.NONE);
        this.groupAU.setLayoutData(gridData3);
        this.groupAU.setLayout(groupLayout);
        this.groupAU.setText(Messages.OptionsMiscellaneousPageComposite_groupAU);

        // Create the radio buttons
        this.radioAUNone = new Button(this.groupAU, SWT.RADIO);
        this.radioAUNone.setText(Messages.Common_None);
        this.radioAUNone.setLayoutData(data);

        this.radioAUPredot = new Button(this.groupAU, SWT.RADIO);
        this.radioAUPredot.setText(Messages.OptionsMiscellaneousPageComposite_radioAUPredot);

        this.radioAUPre = new Button(this.groupAU, SWT.RADIO);
        this.radioAUPre.setText(Messages.OptionsMiscellaneousPageComposite_radioAUPre);

        this.radioAUPost = new Button(this.groupAU, SWT.RADIO);
        this.radioAUPost.setText(Messages.OptionsMiscellaneousPageComposite_radioAUPost);
    }

    /**
     * Creates the UC group
     */
    private void createGroupUC() {
        GridLayout groupLayout = new GridLayout();
        groupLayout.numColumns = 1;

        // Like the AU group, this group fills its cell without grabbing spare width, and the outer
        // grid's equal columns keep the bottom row aligned with the top.
        GridData data = new GridData();
        data.horizontalAlignment = GridData.FILL;
        data.verticalAlignment = GridData.CENTER;

        this.groupUC = new Group(this, SWT.NONE);
        this.groupUC.setLayoutData(data);
        this.groupUC.setLayout(groupLayout);
        this.groupUC.setText(Messages.OptionsMiscellaneousPageComposite_groupUC);

        // Create the radio buttons
        this.radioUCOn = new Button(this.groupUC, SWT.RADIO);
        this.radioUCOn.setText(Messages.Common_On);

        this.radioUCOff = new Button(this.groupUC, SWT.RADIO);
        this.radioUCOff.setText(Messages.Common_Off);
    }
}
