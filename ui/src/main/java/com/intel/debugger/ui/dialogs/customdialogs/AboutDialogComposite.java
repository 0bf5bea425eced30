package com.intel.debugger.ui.dialogs.customdialogs;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class AboutDialogComposite extends Composite {

	/**
	 * Created inside group by initialize, so it is set once the constructor returns.
	 */
	public ScrolledComposite scrolledComposite = null;
	public Group group = null;
	/**
	 * Stays null when the icon file cannot be found or realized; no placeholder label is made in
	 * that case.
	 */
	private Label appIcon = null;

	public Label copyrightLabel;
	public Label thirdpartyLabel;
	public Button okButton;
	
	public AboutDialogComposite(Composite parent, int style) {
		super(parent, style);
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {
		
		//  Acquire the application icon and set it into the composite. 
		//  If not this dialog will show a default icon which is meaningless
		GridData gridDataIcon = new GridData();
		gridDataIcon.horizontalAlignment = GridData.BEGINNING;
		gridDataIcon.grabExcessVerticalSpace = false;
		gridDataIcon.verticalAlignment = SWT.BEGINNING;

		ImageDescriptor imageDescriptor = AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/xdb_icon.gif");
		if (imageDescriptor != null)
		{
			//  If the file is located the image should be realized
			final Image image = imageDescriptor.createImage();
			if (image != null)
			{
				appIcon = new Label(this, SWT.BORDER);
				appIcon.setImage(image);
				// The Image is an operating-system resource that the Label does not own. Disposing
				// it when the label is disposed keeps it alive while the dialog shows it and frees
				// it when the dialog goes away.
				appIcon.addDisposeListener(new DisposeListener() {
					public void widgetDisposed(DisposeEvent e) {
						image.dispose();
					}
				});
				appIcon.setLayoutData(gridDataIcon);
			}
		}
		
		// This is only a starting size; the grid layout set below decides where the children
		// actually go.
		this.setSize(new Point(570, 350));
		GridData gridLabelData = new GridData();
		gridLabelData.horizontalAlignment = GridData.CENTER;
		gridLabelData.verticalAlignment = GridData.END;
		gridLabelData.horizontalSpan = 10;
		gridLabelData.widthHint = 61;
		gridLabelData.verticalSpan = 0;
		gridLabelData.heightHint = -1;
		gridLabelData.horizontalIndent = 0;
		gridLabelData.grabExcessHorizontalSpace = false;
		gridLabelData.grabExcessVerticalSpace = true;
		gridLabelData.verticalIndent = 8;
		
		// Gives the scroll area a preferred height of 100 pixels, but lets it grow in both
		// directions with the group.
		GridData gridScrolledCompositeData = new GridData();
		gridScrolledCompositeData.verticalAlignment = GridData.FILL;
		gridScrolledCompositeData.horizontalAlignment = GridData.FILL;
		gridScrolledCompositeData.verticalIndent = 10;
		gridScrolledCompositeData.horizontalIndent = 0;
		gridScrolledCompositeData.grabExcessVerticalSpace = true;
		gridScrolledCompositeData.grabExcessHorizontalSpace = true;
		gridScrolledCompositeData.heightHint = 100;
		
		// Fills the rest of the first row and is indented 8 pixels from the icon.
		GridData gridCopyDataLabel = new GridData();
		gridCopyDataLabel.horizontalAlignment = GridData.FILL;
		gridCopyDataLabel.verticalAlignment = GridData.BEGINNING;
		gridCopyDataLabel.grabExcessHorizontalSpace = true;
		gridCopyDataLabel.grabExcessVerticalSpace = false;
		gridCopyDataLabel.horizontalIndent = 8;

		GridLayout gridLayoutDialog = new GridLayout();
		gridLayoutDialog.numColumns = 2;
		gridLayoutDialog.marginWidth = 30;
		gridLayoutDialog.marginHeight = 20;
		gridLayoutDialog.horizontalSpacing = 5;
		gridLayoutDialog.verticalSpacing = 15;
		gridLayoutDialog.marginWidth = 15;
		gridLayoutDialog.makeColumnsEqualWidth = false;
		copyrightLabel = new Label(this, SWT.HORIZONTAL);
		copyrightLabel.setLayoutData(gridCopyDataLabel);
		copyrightLabel.setText(Messages.AboutDialogComposite_copyrightLabel);
		// The group must exist before the scrolled composite, because it is the scrolled
		// composite's parent.
		createGroup();
		this.setLayout(gridLayoutDialog);
		scrolledComposite = new ScrolledComposite(group, SWT.H_SCROLL | SWT.V_SCROLL);
		// Scroll bars appear only while the content is larger than the visible area.
		scrolledComposite.setAlwaysShowScrollBars(false);
		GridLayout gridLayoutScroll = new GridLayout();
		scrolledComposite.setLayout(gridLayoutScroll);
		scrolledComposite.setLayoutData(gridScrolledCompositeData);
		GridData gridThirdData = new GridData();
		gridThirdData.verticalAlignment = GridData.FILL;
		gridThirdData.horizontalAlignment = GridData.FILL;
		gridThirdData.verticalIndent = 0;
		gridThirdData.horizontalIndent = 0;
		gridThirdData.grabExcessVerticalSpace = true;
		gridThirdData.grabExcessHorizontalSpace = true;
		thirdpartyLabel = new Label(scrolledComposite, SWT.LEFT);
		thirdpartyLabel.setText(Messages.AboutDialogComposite_thirdpartyLabel);
		// The content of a ScrolledComposite keeps the size it is given. At 460x640, the bars show
		// whenever the visible area is smaller, for instance at the 100-pixel height hint.
		thirdpartyLabel.setSize(460, 640);
		thirdpartyLabel.setLayoutData(gridThirdData);
		// Makes the label the single scrolled child; without this call nothing would scroll.
		scrolledComposite.setContent(thirdpartyLabel);
	}

	/**
	 * This method initializes group	
	 *
	 */
	private void createGroup() {
		GridLayout gridLayout = new GridLayout();
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.verticalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.horizontalSpan = 2;
		group = new Group(this, SWT.BORDER);
		group.setLayoutData(gridDataGroup);
		group.setLayout(gridLayout);
	}

}
