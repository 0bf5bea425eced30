package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.DbgGuiPlugin;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TrayDialog;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.w3c.dom.Document;

/* Container class that implements the IDialog interface. 
   All Shell dialogs will inherit from this class. 
*/
public abstract class DialogBase extends TrayDialog implements IDialog
{
    /**
     * Created in the constructor through createShell rather than in open(). The client composite
     * and the button bar are built on it.
     */
    private Shell			        _shell;
    /**
     * owner must not be null; its shell is disabled while a blocking show runs.
     */
    private Shell                   _parent;
    private ControlHandler          _controlHandler;
    
    /* Default width and height of the dialog when created. */
    private int		                _defaultSizeX = 0;
    /**
     * Set from the composite's size before its children are packed. show() uses the height as a
     * lower bound and the width as the base for font scaling.
     */
    private int		                _defaultSizeY = 0;
    /* Indicates if the dialog has been opened yet */
    private boolean			        _isOpen = false;
    /* The buttons in the button bar */
    private Button                  _btnOk = null;
    private Button                  _btnCancel = null;
    private Button                  _btnHelp = null;
    private Button                  _btnApply = null;
    /* The button bar that holds the buttons in the dialog */
    private Control                 _buttonBar = null;
    /* Used to determine the size of the dialog */
    private FontMetrics             _fontMetrics = null;
    /* The main client area of the dialog that holds the controls
     * that a user sees. */
    private Composite               _composite = null;
    /**
     * Set by createIUDGButtonBar. If it is still false when the dialog is shown, the button bar is
     * disposed and its height is subtracted.
     */
    private boolean                 _buttonsCreated = false;
        
	/**
	 * Builds the whole dialog at construction time. createComposite is called from here, so
	 * subclass fields assigned in the subclass constructor are still unset while it runs.
	 */
	public DialogBase(String rtID, String title, Shell owner, int style)
	{
        super(owner);

        // Must come before createShell so that the style flags apply to the new shell.
        setShellStyle(SWT.RESIZE | SWT.CLOSE 
        		| SWT.MIN | SWT.MAX
                | style);
        
        _parent = owner.getShell();
        _shell = createShell();
        
        // The window icon is set only on Windows hosts.
        if (DbgGuiPlugin.getDefault().isWindowsHost()) {

            /* set the image for the new window */
            ImageDescriptor desc = AbstractUIPlugin.imageDescriptorFromPlugin(
                    "com.intel.debugger.ui", "icons/xdb_icon.gif"); //$NON-NLS-1$ //$NON-NLS-2$

            /* if we were successful in getting the image */
            if (null != desc) {
                final Image img = desc.createImage();
                if (img != null) {

                    /* set the image on the shell */
                    _shell.setImage(img);
                    _shell.addDisposeListener(new DisposeListener() {
                        public void widgetDisposed(DisposeEvent e)
                        {
                            img.dispose();
                        }
                    });
                }
            }
        }

        /* create a layout for the dialog shell */
        _shell.setLayout(getLayout());
        
        // Must exist before createControl below, which delegates to it.
        _controlHandler = new ControlHandler(rtID);
        
        /* create a control for the new dialog */
        createControl("SHELL", getShell());
        
        _shell.addHelpListener(new HelpListener() {

            public void helpRequested(HelpEvent e)
            {
                showContextSensitiveHelp();                
            }
        });

        // Create the controls for the dialog.
        /* create the Composite area in the shell */
        _composite = createComposite();
        if(_composite != null) {
        	GridData gridData = new GridData();
        	gridData.grabExcessHorizontalSpace = true;
        	gridData.grabExcessVerticalSpace = true;
        	gridData.verticalAlignment = SWT.FILL;
        	gridData.horizontalAlignment = SWT.FILL;
        	_composite.setLayoutData(gridData);

            // If the subclass never sized the composite this records 0, and show() then skips
            // width scaling.
            setDefaultSize(_composite.getSize().x, _composite.getSize().y);
            
            Control[] children = _shell.getChildren();
            for(int idx=0; idx<children.length; idx++) {
                children[idx].pack();
            }
            
            /* add the button bar to the dialog after the fixed left, 
             * right window bounds are made */
            _buttonBar = super.createButtonBar(_composite);
            
            int sColumns = 1;
            if(_composite.getLayout() instanceof GridLayout) {
                GridLayout  glay = (GridLayout)_composite.getLayout();
                sColumns = glay.numColumns;
            }
            
            // Depends on the JFace bar being a Composite with a GridLayout.
            GridLayout buttonBarLayout = (GridLayout) ((Composite)_buttonBar).getLayout();
            buttonBarLayout.numColumns = 3;
            buttonBarLayout.makeColumnsEqualWidth = false;
            
            GridData	buttonBarLayoutData = new GridData();
            buttonBarLayoutData.horizontalAlignment = SWT.FILL;
            buttonBarLayoutData.horizontalIndent = 0;
            // Spans every column of the composite's grid so the bar sits on its own row.
            buttonBarLayoutData.horizontalSpan = sColumns;
            buttonBarLayoutData.grabExcessHorizontalSpace = true;

            Composite comp = (Composite)_buttonBar;
            comp.setLayout(buttonBarLayout);
            comp.setLayoutData(buttonBarLayoutData);

            Control controls[] = comp.getChildren();
            Control control = null;
            // The inner first Composite child, or a new empty one, becomes the bar that
            // createIUDGButtonBar fills. It shares the same layout and layout-data objects with
            // its parent.
            _buttonBar = null;
            
            for(int idx=0; idx<controls.length; idx++) {
                
                control = controls[idx];
                if(control instanceof Composite) {
                    _buttonBar = controls[idx];
                    break;
                }
            }
            
            if(_buttonBar == null) {
                _buttonBar = new Composite(comp, SWT.NULL);
            }
                
            // This layout data is also set on the outer bar, so the change applies to both.
            buttonBarLayoutData.grabExcessVerticalSpace = false;
            buttonBarLayoutData.verticalAlignment = SWT.BOTTOM;
            ((Composite)_buttonBar).setLayout(buttonBarLayout);
            _buttonBar.setLayoutData(buttonBarLayoutData);
            
            _composite.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
        }


	    _shell.pack();
    }

	@Override
    protected Layout getLayout()
	{
	    return super.getLayout();
	}

	/**
	 * This is starting point into the dialog framework for creating a dialog. The client must fill-in this 
	 * Composite with controls. Once all controls have been created, the control framework will be called 
	 * to wire up the controls to the controller. 
	 * 
	 * @return The client must fill-in the Composite with controls. To do this, an instance of an SWT Widget 
	 * must be created. You can place many controls in any layout on the Composite object and the controls 
	 * will be wired up to the controller once the Composite is returned. Alternatively, one SWT widget can 
	 * be placed directly into the Composite.
	 */
	protected abstract Composite createComposite();
	
	/**
	 * Convenience routine to return cached value.
	 * @return the parent of the buttons.
	 */
	protected Composite getComposite()
	{
	    return _composite;
	}
	
    /**
     * Sizing and centering run only on the first call; later calls return at once. A true block
     * argument enters a modal loop that lasts until the shell is disposed; a false one opens the
     * shell and returns. Always returns true.
     */
    public boolean show(boolean block)
    {
        if (_isOpen) {
            return true;
        }
        
        if(!_isOpen) {
            int defSizeX = 0;
            if(_shell.getStyle() != 0) {
                
                Point p = null;
                // The state may have changed texts since the constructor packed the controls.
                _shell.layout(true, true);
                p = _shell.computeSize(SWT.DEFAULT, SWT.DEFAULT, false);

                _defaultSizeY = Math.max(_defaultSizeY, p.y);
                
                // remove the button bar if not in use.
                if(!_buttonsCreated) {
                    if(_buttonBar != null) {
                        // The height is subtracted before dispose, while the size can still be
                        // read.
                        _defaultSizeY -= _buttonBar.getSize().y;
                        _buttonBar.dispose(); 
                    }
                }
                
                // Width is _defaultSizeX times (average char width / 6), and the factor is never
                // below 1. Example: an average of 9 px gives a factor of 1.5, so 400 becomes 600.
                // An average of 5 px is clamped to a factor of 1, so 400 stays 400.
                if(_defaultSizeX != 0) {
                    p.x = Math.max(p.x, _defaultSizeX);

                    float scaleFactor = 6.0f;
                    GC gc = new GC(_shell);
                    gc.setFont(JFaceResources.getDialogFont());
                    _fontMetrics = gc.getFontMetrics();
                    gc.dispose();
                    
                    float expWidth = (float)_fontMetrics.getAverageCharWidth()/scaleFactor;
                    if(expWidth < 1.0F) {
                        expWidth = 1.0f;
                    }
                    float origWidth = (float)_defaultSizeX;
                    float tofu = (origWidth * expWidth) - origWidth;
                    defSizeX = (int)(origWidth + tofu);                    
                }

                // The result is never narrower than the shell's computed preferred width.
                defSizeX = Math.max(defSizeX, p.x);
                
                _shell.setSize(defSizeX, _defaultSizeY);
            }
            
            Point p = _shell.getSize();
            // The opened size becomes the minimum, so the user can enlarge the dialog but not
            // shrink it.
            _shell.setMinimumSize(p);

            centerDialog();
            _isOpen = true;
        }
        
        if(block) {
            waitForClose();
        }
        else {
            _shell.open();
        }
        
        return true;
    }

    /** Disables the parent shell, opens the dialog and runs an event loop
     * until the dialog is disposed, then re-enables and activates the parent.
     * 
     * @return false if the dialog has not been opened, true otherwise
     */
    private boolean waitForClose()
    {
        if(!_isOpen)
          return false;
        
        // Disabling the parent stands in for modality. The parent is re-enabled and activated only
        // after the loop ends.
        _parent.setEnabled(false);

        Display display = getParentShell().getDisplay();
        
                /* show the dialog */
        _shell.open();

        /* spin a sub-event loop */
        while(!_shell.isDisposed()) {

            // A standard SWT event loop. It ends when close() disposes the shell.
            if(!display.readAndDispatch()) {
                display.sleep();
            }
        }

        _parent.setEnabled(true);
        
        /* Bring the parent window to the front */
        _parent.setActive();

        /* return success */
        return true;
    }
    
    /**
     * Center the dialog.
     */
    public void centerDialog()
    {
        // Centers the client area over the parent, then clamps the whole shell into the display.
        // Example: a parent at x 100 with width 800 and a client width of 400 gives x = 100 + 400
        // - 200 = 300. Display.getCurrent() requires the UI thread.
        Point parentPoint = _shell.getParent().getLocation();
        Point parentSize = _shell.getParent().getSize();
        Point thisPoint = new Point(0, 0);
        thisPoint.x = parentPoint.x 
            + parentSize.x / 2
            - _shell.getClientArea().width / 2;
        thisPoint.y = parentPoint.y
            + parentSize.y / 2
            - _shell.getClientArea().height / 2;
        
        Rectangle displayBounds = Display.getCurrent().getBounds();
        if (thisPoint.x < displayBounds.x) {
            thisPoint.x = displayBounds.x;
        } else if ((thisPoint.x + _shell.getSize().x) > (displayBounds.x
                + displayBounds.width)) {
            thisPoint.x = (displayBounds.x + displayBounds.width - _shell.getSize().x);
        }
        
        if (thisPoint.y < displayBounds.y) {
            thisPoint.y = displayBounds.y;
        } else if ((thisPoint.y + _shell.getSize().y) > (displayBounds.y
                + displayBounds.height)) {
            thisPoint.y = (displayBounds.y + displayBounds.height - _shell.getSize().y);
        }
        
        _shell.setLocation(thisPoint.x, thisPoint.y);
    }

    public Shell getShell()
    {
        return _shell;
    }
        
    public String getRuntimeID()
    {
        return _controlHandler.getRuntimeID();
    }
        
    public boolean setState(Document state)
    {
	    return _controlHandler.setState(state);
    }
    
    public IControl getControl(String id)
    {
        return _controlHandler.getControl(id);
    }
    
    public void sendAction(Document state)
    {
        _controlHandler.sendAction(state);
    }
    
    /**
     * Disposes the shell directly, which ends the waitForClose loop.
     */
    public boolean close()
    {
        getShell().dispose();
        return true;
    }
    
    /** Delegates control deletion to the control handler.
     * @param rtID
     * @return the result of the control handler
     */
    protected boolean deleteControl(String rtID)
    {
        return _controlHandler.deleteControl(rtID);
    }

    protected IControl createControl(String id, Object control)
    {
        return _controlHandler.createControl(id, control);
    }
    
    
    /** Add the context sensitive help.
     * 
     * @param helpButton  The help button that will start the context sensitive
     *                    help.
     * @return  If the help was added return true, false otherwise.
     */
    public boolean setContextSensitiveHelpButton(Button helpButton)
    {
        if(helpButton != null) {
            helpButton.addSelectionListener(new SelectionListener() {

                /** 
                 * Called when the help button is selected so that we can display
                 * the help for that control.  The help for the control is
                 * determined based on the control that has focus.
                 */
                public void widgetSelected(SelectionEvent e)
                {
                    showContextSensitiveHelp();
                }

                public void widgetDefaultSelected(SelectionEvent e)
                {
                }
            });

            return true;
        }
        
        return false;
    }
    
    /**
     * Can handle the shell close event.
     */
    protected boolean canHandleShellCloseEvent()
    {
        // Sends a Selection event to the shell's listeners, with doit false and widget set to the
        // OK button (null if none was created). Always returns false.
        Event event = new Event();
        event.doit = false;
        event.widget = getOKButton();
        getShell().notifyListeners(SWT.Selection, event);
        
        return false;
    }

    public boolean showContextSensitiveHelp()
    {
        return _controlHandler.showContextSensitiveHelp();
    }
    
    private void setDefaultSize(int width, int height)
    {
        _defaultSizeX = width;
        _defaultSizeY = height;
    }

    /* flags: 0x10 = help, 0x02 = OK, 0x08 = apply, 0x04 = cancel */
    protected Composite createIUDGButtonBar(Composite parent, int flags)
    {
        // Must be called after construction, because it adds into the inner bar created there.
        _buttonsCreated = true;
        if((flags & 0x10) > 0) {
			
        	GridData	gridData = null;
            gridData = new GridData();
            gridData.horizontalAlignment = SWT.LEFT;
            gridData.widthHint = 61;
            gridData.verticalAlignment = SWT.CENTER;
            gridData.horizontalIndent = 0;
            gridData.grabExcessHorizontalSpace = true;

            _btnHelp = createButton((Composite)_buttonBar, IDialogConstants.HELP_ID,
                    IDialogConstants.HELP_LABEL, false);
            _btnHelp.setLayoutData(gridData);
        } else {
            GridData	gridData = null;
            gridData = new GridData();
            gridData.horizontalAlignment = SWT.LEFT;
            gridData.widthHint = 61;
            gridData.verticalAlignment = SWT.CENTER;
            gridData.horizontalIndent = 0;
            gridData.grabExcessHorizontalSpace = true;
            new Label((Composite) _buttonBar, SWT.NULL).setLayoutData(gridData);
        }
        
        if((flags & 2) > 0) {
			
        	GridData	gridData = null;
            gridData = new GridData();
            gridData.horizontalAlignment = SWT.RIGHT;
            gridData.verticalAlignment = SWT.CENTER;
            gridData.horizontalIndent = 10;
            gridData.widthHint = 61;
            
            _btnOk = createButton((Composite)_buttonBar, 
                    IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
            
            _btnOk.setLayoutData(gridData);
        }
        
        if((flags & 8) > 0) {
        	GridData	gridData = null;
            gridData = new GridData();
            gridData.horizontalAlignment = SWT.RIGHT;
            gridData.verticalAlignment = SWT.CENTER;
            gridData.horizontalIndent = 4;
            gridData.widthHint = 61;
            
            _btnApply = createButton((Composite)_buttonBar, 
                    40, Messages.Constants_lblApply, false);
            _btnApply.setLayoutData(gridData);
        }

        if((flags & 4) > 0) {
        	GridData	gridData = null;
            gridData = new GridData();
            gridData.horizontalAlignment = SWT.RIGHT;
            gridData.verticalAlignment = SWT.CENTER;
            gridData.horizontalIndent = 4;
            gridData.widthHint = 61;

            _btnCancel = createButton((Composite)_buttonBar, 
                    IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
            
            // With Cancel but neither OK nor Help (for example flags 0x04 or 0x0C), the button is
            // labelled Close.
            if(((flags & 2) == 0) && ((flags & 0x10) == 0)) {
                _btnCancel.setText(IDialogConstants.CLOSE_LABEL);
            }
            
            _btnCancel.setLayoutData(gridData);
        }
        
        return (Composite)_buttonBar;
    }

    protected Composite getIUDGButtonBar()
    {
        return (Composite)_buttonBar;
    }
    
    protected Button getApplyButton()
    {
        return _btnApply;
    }
    
    protected Button getHelpButton()
    {
        return _btnHelp;
    }

    protected Button getOKButton()
    {
        return _btnOk;
    }
    
    protected Button getCancelButton()
    {
        return _btnCancel;
    }
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    protected void okPressed()
    {
        return;
    }

    protected void cancelPressed()
    {
        return;
    }
    
    /**
     * Left empty so the JFace bar gets no standard buttons. Buttons come only from
     * createIUDGButtonBar.
     */
    protected void createButtonsForButtonBar(Composite parent)
    {
        return;
    }
}
