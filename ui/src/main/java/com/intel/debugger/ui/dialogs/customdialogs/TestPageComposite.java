/*
 * Builds a settings panel of three groups stacked in one column: a bordered list for CPUs, three
 * radio buttons for the default memory access size, and On and Off radio buttons for hardware
 * breakpoints. The constructor runs initialize, which sets the outer grid and then creates the
 * groups in this order. A grid places children in creation order, so that order is also their
 * top-to-bottom order. The panel adds no listeners, list items or initial selection, so the code
 * holding it fills the list and reads or sets the radios through the public fields.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class TestPageComposite extends Composite {

	private Group	groupCPU			= null;

	private Group	groupDefMemAccSize	= null;

	private Group	groupUseOnlyHWBP	= null;

	public List		listCPU				= null;

	public Button	radioByte			= null;

	public Button	radioWord			= null;

	public Button	radioLong			= null;

	public Button	radioOn				= null;

	public Button	radioOff			= null;

	private Label	filler				= null;

	/**
	 * All child widgets exist once this returns, so every public widget field is set on a
	 * constructed instance.
	 */
	public TestPageComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this.
	 * 
	 */
	private void initialize() {
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 15;
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.horizontalSpacing = 15;

		setLayout(gridLayout);

		createGroupCPU();
		createGroupDefMemAccSize();
		createGroupUseOnlyHWBP();

	}

	/**
	 * This method initializes a group, which contains a list of the all
	 * available CPU's
	 */
	private void createGroupCPU() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		// Fixes the group's preferred height at 150 pixels; the list inside fills it through the
		// FillLayout, less the 5-pixel margin on each side.
		groupData.heightHint = 150;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.CENTER;

		groupCPU = new Group(this, SWT.NONE);
		groupCPU.setLayoutData(groupData);
		groupCPU.setLayout(fillLayout);
		groupCPU.setText(Messages.Common_CPU);

		listCPU = new List(groupCPU, SWT.BORDER);
	}

	private void createGroupDefMemAccSize() {
		// Only the first radio button gets this layout data; the group's equal-width columns still
		// give the Word and Long cells the same width.
		GridData radioData = new GridData();
		radioData.grabExcessHorizontalSpace = true;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.makeColumnsEqualWidth = true;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.verticalAlignment = GridData.CENTER;

		groupDefMemAccSize = new Group(this, SWT.NONE);
		groupDefMemAccSize.setLayoutData(groupData);
		groupDefMemAccSize.setLayout(gridLayout);
		groupDefMemAccSize.setText(Messages.Common_DefaultMemoryAccessSize);

		// Each group is a separate parent, and SWT keeps radio buttons exclusive only among
		// siblings, so Byte, Word and Long form one choice and On and Off another.
		radioByte = new Button(groupDefMemAccSize, SWT.RADIO);
		radioByte.setText(Messages.Common_Byte);
		radioByte.setLayoutData(radioData);

		radioWord = new Button(groupDefMemAccSize, SWT.RADIO);
		radioWord.setText(Messages.Common_Word);

		radioLong = new Button(groupDefMemAccSize, SWT.RADIO);
		radioLong.setText(Messages.Common_Long);

	}

	private void createGroupUseOnlyHWBP() {
		GridData radioData = new GridData();
		radioData.grabExcessHorizontalSpace = true;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.makeColumnsEqualWidth = true;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.verticalAlignment = GridData.CENTER;

		groupUseOnlyHWBP = new Group(this, SWT.NONE);
		groupUseOnlyHWBP.setLayoutData(groupData);
		groupUseOnlyHWBP.setLayout(gridLayout);
		groupUseOnlyHWBP.setText(Messages.Common_UseHardwareBreakpoints);

		radioOn = new Button(groupUseOnlyHWBP, SWT.RADIO);
		radioOn.setText(Messages.Common_On);
		radioOn.setLayoutData(radioData);

		radioOff = new Button(groupUseOnlyHWBP, SWT.RADIO);
		radioOff.setText(Messages.Common_Off);

		// An empty label takes the third cell of the three-column grid, so the On and Off buttons
		// sit in the same cell positions as Byte and Word above.
		filler = new Label(groupUseOnlyHWBP, SWT.NONE);
	}

}
