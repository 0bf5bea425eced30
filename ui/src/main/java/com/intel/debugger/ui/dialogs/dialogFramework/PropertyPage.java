package com.intel.debugger.ui.dialogs.dialogFramework;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.w3c.dom.Document;

/**
 * <p>
 * Description: Property page framework. Based on tab items.
 * </p>
 * 
 */
public abstract class PropertyPage extends TabItem implements IDialog {
	private Text _title = null;
	private Composite _composite = null;
	private TabFolder _parent = null;
	private ControlHandler _controlHandler = null;

	/**
	 * This method should create the property page composite. In the file extending this class it
	 * should look like this:<br>
	 * 
	 * <pre>
	 * protected Composite createComposite ()
	 * {
	 * 	Composite ret = new Composite (this.getParent (), SWT.V_SCROLL);
	 * 	GridLayout gridLayout = new GridLayout ();
	 * 	ret.setLayout (gridLayout);
	 * 	ret.pack ();
	 * 	return ret;
	 * }
	 * </pre>
	 * 
	 * 
	 * @return the new composite.
	 */
	abstract protected Composite createComposite();

	/**
	 * Returns the composite you created with <code>createComposite()</code>.
	 * 
	 * @return the new composite.
	 */
	protected Composite getComposite() {
		// Null until createComposite returns, so not usable from inside createComposite itself.
		return _composite;
	}

	/**
	 * Constructor.
	 * 
	 * @param keyString
	 *            the property page ID.
	 * @param parent
	 *            the parent composite.
	 * @param style
	 *            the style.
	 * @param index
	 *            the index within the parent tab item.
	 */
	public PropertyPage(String keyString, TabFolder parent, int style, int index) {
		super(parent, style, index);
		_controlHandler = new ControlHandler(keyString);
		_parent = parent;
		// Called from this constructor, so an override runs before the subclass's own field
		// initializers and constructor body.
		_composite = createComposite();

		// Title control registered as "SHELL"; its text is mirrored to the tab item.
		_title = new Text(parent, SWT.NONE);
		createControl("SHELL", _title);
		_title.addModifyListener(new ModifyListener() {
			/**
			 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
			 */
			public void modifyText(ModifyEvent ev) {
				// Each change to the title text is copied to the tab label.
				setText(_title.getText());
			}
		});

	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#show(boolean)
	 */
	public boolean show(boolean modal) {
		/*
		 * Correctly size the thing before opening it. This makes sure the window stays as large
		 * as it was supposed to be and the scroll bar is not forced to be used.
		 */
		Composite parent = _parent;
		// Packs each ancestor up to and including the first Shell, so outer containers resize to
		// fit the page; the modal flag is ignored.
		while (parent != null) {
			parent.pack();
			if (parent instanceof Shell)
				break;

			parent = parent.getParent();
		}

		// Always reports success; nothing is opened here.
		return true;
	}

	/**
	 * Get the runtime ID of the property page.
	 * @return the runtime ID.
	 */
	public String getRuntimeID() {
		return _controlHandler.getRuntimeID();
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#setState(org.w3c.dom.Document)
	 */
	public boolean setState(Document state) {
		return _controlHandler.setState(state);
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#getControl(java.lang.String)
	 */
	public IControl getControl(String controlID) {
		return _controlHandler.getControl(controlID);
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#sendAction(org.w3c.dom.Document)
	 */
	public void sendAction(Document action) {
		_controlHandler.sendAction(action);
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#close()
	 */
	public boolean close() {
		// Disposes this tab item; always reports success.
		this.dispose();
		return true;
	}

	/**
	 * Delete control from dialog.
	 * @param keyString the control ID.
	 * @return true if the control was deleted successfully.
	 */
	protected boolean deleteControl(String keyString) {
		return _controlHandler.deleteControl(keyString);
	}

	/**
	 * Add control to dialog.
	 * @param id the control ID.
	 * @param element the control element.
	 * @return the control interface.
	 */
	protected IControl createControl(String id, Object element) {
		return _controlHandler.createControl(id, element);
	}

	/**
	 * Allows this SWT widget to be subclassed.
	 */
	protected void checkSubclass() {
	}

	/**
	 * @see com.intel.debugger.ui.dialogs.dialogFramework.IDialog#setContextSensitiveHelpButton(org.eclipse.swt.widgets.Button)
	 */
	public boolean setContextSensitiveHelpButton(Button button) {
		// A null button links nothing and returns false. Each call adds another listener, so
		// linking the same button twice shows help twice per press.
		boolean ret = false;

		if (button != null) {
			/*
			 * Add listener to button
			 */
			button.addSelectionListener(new SelectionListener() {
				/**
				 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
				 */
				public void widgetDefaultSelected(SelectionEvent ev) {
					// not needed
				}

				/**
				 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
				 */
				public void widgetSelected(SelectionEvent event) {
					showContextSensitiveHelp();
				}
			});
			ret = true;
		}
		return ret;
	}

	/**
	 * Show context sensitive help for the property page.
	 * @return true if the method succeeded.
	 */
	public boolean showContextSensitiveHelp() {
		boolean ret = _controlHandler.showContextSensitiveHelp();
		return ret;
	}

	/**
	 * Get the parent shell.
	 * @return the parent shell.
	 */
	public Shell getShell() {
		// The shell comes from the parent folder, not from this tab item.
		return _parent.getShell();
	}
}
