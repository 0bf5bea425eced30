/*
 * Stacks two titled groups in a one-column page grid. The upper one is a class output filter
 * holding an elements group and an attributes group side by side; the lower one is a prototype
 * group with On and Off radios. initialize creates the filter group first, which places it above
 * the prototype group. createGroupClassOutputFilter creates elements before attributes, which puts
 * elements on the left. All nine buttons are public so OptionsCppPage can register them, while the
 * Group containers stay private.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class OptionsCppPageComposite extends Composite {

	/**
	 * Parent of groupElements and groupAttributes; its two equal columns hold them side by side.
	 */
	private Group groupClassOutputFilter = null;
	private Group groupPrototype = null;
	public Button radioPTOn = null;
	public Button radioPTOff = null;
	private Group groupElements = null;
	private Group groupAttributes = null;
	public Button checkDataMembers = null;
	public Button checkMethods = null;
	public Button checkBaseClasses = null;
	public Button checkPublic = null;
	public Button checkProtected = null;
	public Button checkPrivate = null;

	/**
	 * This is the default constructor
	 */
	public OptionsCppPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 10;
		gridLayout.horizontalSpacing = 15;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginWidth = 10;
		this.setLayout(gridLayout);
		createGroupClassOutputFilter();
		createGroupPrototype();
	}

	/**
	 * This method initializes groupClassOutputFilter
	 * 
	 */
	private void createGroupClassOutputFilter() {
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.horizontalSpacing = 15;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.marginHeight = 10;
		gridLayout1.marginWidth = 10;
		// Equal-width columns give the elements and attributes groups the same width.
		gridLayout1.makeColumnsEqualWidth = true;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.grabExcessHorizontalSpace = true;
		// The filter group does not grab vertical space, so it keeps its preferred height and only
		// its width stretches.
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridData.horizontalAlignment = GridData.FILL;
		groupClassOutputFilter = new Group(this, SWT.NONE);
		groupClassOutputFilter.setLayoutData(gridData);
		groupClassOutputFilter.setLayout(gridLayout1);
		// Grid cells fill in creation order, so elements lands in the left column and attributes
		// in the right. Setting the caption between the two calls does not affect placement.
		createGroupElements();
		groupClassOutputFilter.setText(Messages.OptionsCppPageComposite_groupClassOutputFilter);
		createGroupAttributes();
	}

	/**
	 * This method initializes groupPrototype
	 * 
	 */
	private void createGroupPrototype() {
		GridData gridData2 = new org.eclipse.swt.layout.GridData();
		// gridData2 only grabs horizontal space. The On radio's cell widens, but the radio keeps
		// its preferred size at the left of that cell.
		gridData2.grabExcessHorizontalSpace = true;
		GridData gridData1 = new org.eclipse.swt.layout.GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 2;
		gridLayout2.marginWidth = 10;
		gridLayout2.horizontalSpacing = 15;
		// Two equal columns put On and Off on one row with the same cell width.
		gridLayout2.makeColumnsEqualWidth = true;
		groupPrototype= new Group(this, SWT.NONE);
		groupPrototype.setText(Messages.OptionsCppPageComposite_groupPrototype);
		groupPrototype.setLayoutData(gridData1);
		groupPrototype.setLayout(gridLayout2);
		// Both radios share groupPrototype as parent, so selecting one clears the other.
		radioPTOn = new Button(groupPrototype, SWT.RADIO);
		radioPTOn.setText(Messages.Common_On);
		radioPTOn.setLayoutData(gridData2);
		radioPTOff = new Button(groupPrototype, SWT.RADIO);
		// No layout data is set here, so Off uses the GridLayout defaults.
		radioPTOff.setText(Messages.Common_Off);
	}

	/**
	 * This method initializes groupElements
	 * 
	 */
	private void createGroupElements() {
		GridLayout gridLayout2 = new GridLayout();
		gridLayout2.numColumns = 1;
		GridData gridData = new org.eclipse.swt.layout.GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridData.horizontalAlignment = GridData.FILL;
		// The parent is groupClassOutputFilter rather than this page, so the group takes a cell in
		// the filter group's two-column grid.
		groupElements= new Group(groupClassOutputFilter, SWT.NONE);
		groupElements.setLayoutData(gridData);
		groupElements.setLayout(gridLayout2);
		groupElements.setText(Messages.OptionsCppPageComposite_groupElements);
		// Checkboxes toggle independently, so any combination of elements can be chosen, including
		// none.
		checkDataMembers = new Button(groupElements, SWT.CHECK);
		checkDataMembers.setText(Messages.OptionsCppPageComposite_checkDataMembers);
		checkMethods = new Button(groupElements, SWT.CHECK);
		checkMethods.setText(Messages.OptionsCppPageComposite_checkMethods);
		checkBaseClasses = new Button(groupElements, SWT.CHECK);
		checkBaseClasses.setText(Messages.OptionsCppPageComposite_checkBaseClasses);
	}

	/**
	 * This method initializes groupAttributes
	 * 
	 */
	private void createGroupAttributes() {
		GridLayout gridLayout3 = new GridLayout();
		gridLayout3.numColumns = 1;
		GridData gridData3 = new org.eclipse.swt.layout.GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// Created after groupElements in the same parent, so this group takes the right-hand
		// column.
		groupAttributes = new Group(groupClassOutputFilter, SWT.NONE);
		groupAttributes.setLayoutData(gridData3);
		groupAttributes.setLayout(gridLayout3);
		groupAttributes.setText(Messages.OptionsCppPageComposite_groupAttributes);
		// As with the element boxes, any mix of access attributes can be checked, including none.
		checkPublic = new Button(groupAttributes, SWT.CHECK);
		checkPublic.setText(Messages.OptionsCppPageComposite_checkPublic);
		checkProtected = new Button(groupAttributes, SWT.CHECK);
		checkProtected.setText(Messages.OptionsCppPageComposite_checkProtected);
		checkPrivate = new Button(groupAttributes, SWT.CHECK);
		checkPrivate.setText(Messages.OptionsCppPageComposite_checkPrivate);
	}

}
