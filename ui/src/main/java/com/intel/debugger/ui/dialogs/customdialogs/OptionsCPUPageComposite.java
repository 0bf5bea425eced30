/*
 * Builds one titled group that stacks three disassembly-mode radios, an empty label and an
 * override checkbox in a single column. The group sits in a one-column page grid with 10-pixel
 * margins. The radios and checkbox are public so OptionsCPUPage can register them. The three
 * radios share the group as parent, so selecting one clears the others.
 */
package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class OptionsCPUPageComposite extends Composite {

	private Group groupDisassembly = null;
	public Button radioCurrentMode = null;
	public Button radioArm = null;
	public Button radioThumb = null;
	private Label filler = null;
	public Button checkOverrideDI = null;

	/**
	 * This is the default constructor
	 */
	public OptionsCPUPageComposite(Composite parent, int style) {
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
		gridLayout.verticalSpacing = 15;
		gridLayout.marginWidth = 10;
		gridLayout.marginHeight = 10;
		gridLayout.horizontalSpacing = 15;
		this.setLayout(gridLayout);
		createGroupDisassembly();
	}

	/**
	 * This method initializes groupDisassembly	
	 *
	 */
	private void createGroupDisassembly() {
		
		GridData gridData = new org.eclipse.swt.layout.GridData();
		// The group fills its cell and grabs extra width, so it spans the full page width.
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 1;
		groupDisassembly= new Group(this, SWT.NONE);
		groupDisassembly.setText(Messages.OptionsCPUPageComposite_groupDisassembly);
		groupDisassembly.setLayoutData(gridData);
		groupDisassembly.setLayout(gridLayout1);
		radioCurrentMode = new Button(groupDisassembly, SWT.RADIO);
		radioCurrentMode.setText(Messages.OptionsCPUPageComposite_radioCurrentMode);
		radioArm = new Button(groupDisassembly, SWT.RADIO);
		radioArm.setText(Messages.OptionsCPUPageComposite_radioArm);
		radioThumb = new Button(groupDisassembly, SWT.RADIO);
		radioThumb.setText(Messages.OptionsCPUPageComposite_radioThumb);
		
		 // The empty label takes one grid row, leaving a blank line between the radios and the
		 // checkbox.
		 filler= new Label(groupDisassembly, 0);
		 
		// A checkbox takes no part in radio grouping, so it toggles independently of the three
		// radios above.
		checkOverrideDI = new Button(groupDisassembly, SWT.CHECK);
		checkOverrideDI.setText(Messages.OptionsCPUPageComposite_checkOverrideDI);
	}

}
