package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.dialogFramework.controls.BitEdit;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.BitFieldControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.ButtonControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.CheckBoxControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.ComboBoxControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.LabelControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.ListControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.ProgressBarControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.ShellControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.TabControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.TableControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.TextControl;
import com.intel.debugger.ui.dialogs.dialogFramework.controls.TreeControl;
import com.intel.debugger.ui.windows.DOMHelper;
import com.intel.debugger.ui.windows.WindowManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This class is used to handle all of the controls within a dialog.
 */
public class ControlHandler
{
    /**
     * Maps control IDs to their wrappers. Entries are added only by createControl, and registering
     * an ID again replaces the earlier wrapper. setState removes an entry whose CONTROL element
     * carries DISPOSE.
     */
    private Map<String, IControl>   _controlMap;
    private String                  _rtID;
    /**
     * This value is overwritten by the DLU conversion the first time a push button is registered,
     * and that happens before it is read, so this initial value never reaches a GridData.
     */
    private int                     _widthHint = 61;
    /**
     * Created from the first registered push button's shell and disposed right after use. The
     * reference is kept, so the font conversion runs only once per handler.
     */
    private GC                      _gc = null;
        
    public ControlHandler(String runtimeID)
    {
        _rtID                   = runtimeID;
        _controlMap				= new HashMap<String, IControl>();
    }
    
    /**
     * Retrieve the run-time ID of the dialog.
     * @return Returns the run-time ID used to identify the dialog.
     */
    public String getRuntimeID()
    {
        return _rtID;
    }
        
    /**
     * Applies a state document to registered controls. Every CONTROL element under the document
     * element whose ID matches a registered control is handed to that control. Unknown IDs and
     * elements without attributes are skipped. state must not be null. The result is true in every
     * case, including an empty document.
     */
    public boolean setState(Document state)
    {
        /* get the state of the dialog */
        if(state.hasChildNodes())
        {
            NodeList nl = state.getDocumentElement().getElementsByTagName("CONTROL"); //$NON-NLS-1$
            
            /* walk through the list of controls */
            for(int idx = 0; idx < nl.getLength(); idx++)
            {
                Node node = nl.item(idx);
                if(node.hasAttributes()) {
                        
                    String id = DOMHelper.getStrAttr(node, "ID", false); //$NON-NLS-1$
                    if(id != null) {
                        if(_controlMap.containsKey(id)) {
                                
                            // The control gets its state before it is removed, so a control marked
                            // DISPOSE still sees its final update. After removal, getControl
                            // returns null for the ID and sendAction no longer collects from it.
                            _controlMap.get(id).setState(node);
                            
                            if(DOMHelper.hasAttr(node, "DISPOSE")) {
                                _controlMap.remove(id);
                            }
                        }
                    }
                }
            }
                
            return true;
        }
        
        return true;
    }
    
    /**
     * Returns null for an ID that was never registered or was removed by a DISPOSE.
     */
    public IControl getControl(String id)
    {
        /* try to find the control */
        return _controlMap.get(id);
    }

    /** This function is called by the dialog to send actions to the 
     * front end.
     * @param state     The state of the dialog to send; if null, the state
     *                  is collected from each control.
     */
    public void sendAction(Document state)
    {
        // With no document given, each control receives the document returned by the previous one,
        // and the first control receives null. Iteration follows HashMap order, so the control
        // order is unspecified. With an empty map, state stays null and nothing is sent.
        if(state == null) {
                
            /* walk through each control */
            Iterator<IControl> iter =  _controlMap.values().iterator();
                
            Event event = new Event();
            event.type  = SWT.FocusOut;
                
            /* get each control's data */
            while(iter.hasNext()) {
                // A control returning null hands null on to the next control in the chain.
                state   = iter.next().getState(state, event);
            }
        }
            
        /* if we have a state */
        if(state != null) {
                
            /* send it to windowManager for sending */
            WindowManager.getInstance().sendDialogAction(
                getRuntimeID(), state);
        }
    }

    /** Deleting controls is not supported; always returns false.
     * @param rtID
     * @return false
     */
    protected boolean deleteControl(String rtID)
    {
        return false;
    }

    /**
     * Wraps an SWT control by its runtime type and registers it under id. Returns null, with
     * nothing registered, when control is null, already disposed, or of an unsupported type. Any
     * non-null control must be an SWT Control or the cast fails. Push buttons, Text and Combo may
     * first have their GridData adjusted.
     */
    protected IControl createControl(String id, Object control)
    {
            Control cntrl = null;
            ControlBase pControl = null;
        if(control != null) {
                    
            cntrl = (Control)control;
                    
            if(cntrl.isDisposed()) {
                return pControl;
            }
                    
            /** get the layout data */
            Object layoutData = cntrl.getLayoutData();
            if(layoutData != null && layoutData instanceof GridData) {
                    
                GridData gline = (GridData)layoutData;
                // Only push-style buttons get a width hint. Radio and check buttons keep their
                // natural size.
                if(cntrl instanceof Button && (cntrl.getStyle() & SWT.RADIO)==0 && (cntrl.getStyle() & SWT.CHECK)==0) {
                                            
                    /* make that we have a valid layout */
                    if(gline != null) {
                        if(_gc == null) {
                            _gc = new GC(cntrl.getShell());
                            _gc.setFont(JFaceResources.getDialogFont());
                            // 61 horizontal dialog units in the dialog font, converted to pixels.
                            _widthHint = Dialog.convertHorizontalDLUsToPixels(_gc.getFontMetrics(), 61);
                            _gc.dispose();
                        }
                        // The button is at least the converted width but grows for a longer label.
                        // For example, with a converted width of 75 and a label needing 90, the
                        // hint becomes 90.
                        gline.widthHint = Math.max(_widthHint, ((Button)cntrl).computeSize(SWT.DEFAULT, SWT.DEFAULT, true).x);
                        // The parent is laid out again so that the new hint takes effect. The
                        // shell size computed on the next line is not used.
                        cntrl.getParent().layout();
                        cntrl.getShell().computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
                            
                        
                    }
                }
                
                else if(cntrl instanceof Text && cntrl.getSize().x < 100) {
                    if(gline != null) {
                        gline.minimumWidth = 100;
                    }
                }
                
                else if(cntrl instanceof Combo && cntrl.getSize().x < 100) {
                    if(gline != null) {
                        gline.minimumWidth = 100;
                    }
                }
            }
            /* if it's a Text object */
            if(control instanceof Text) {
                    
                /* create a new element and add it to the map */
                pControl = new TextControl(this, id, (Text)control);
                _controlMap.put(id, pControl);
                    
            }
                
                    /* if it's a Button object */
            else if(control instanceof Button) {
                /* create a new element and add it to the map */
                if((((Button)cntrl).getStyle() & SWT.CHECK) != 0) {
                    pControl = new CheckBoxControl(this, id, (Button)control);
                } else {
                    pControl = new ButtonControl(this, id, (Button)control);
                }
                _controlMap.put(id, pControl);
            }
                
            /* if it's a Label object */
            else if(control instanceof Label) {

                /* create a new element and add it to the map */
                pControl = new LabelControl(this, id, (Label)control);
                _controlMap.put(id, pControl);
                    
            }
    
            /* if it's a Combo object */
            else if(control instanceof Combo) {
                    
                /* create a new element and add it to the map */
                pControl = new ComboBoxControl(this, id, (Combo)control);
                _controlMap.put(id, pControl);
            }

            /* if it's a TabFolder object */
            else if(control instanceof TabFolder) {
                    
                /* create a new element and add it to the map */
                pControl = new TabControl(this, id, (TabFolder)control);
                _controlMap.put(id, pControl);
            }

            /* if it's a Group object */
            else if(control instanceof Group) {
                    
                /* create a new element and add it to the map */
                pControl = new GroupControl(this, id, (Group)control);
                _controlMap.put(id, pControl);
            }
            /* If this is a shell control we need to add it to the
             * map so that the data in the shell control can be 
               retrieved if needed */
            /* if it's a Shell object */
            else if(control instanceof Shell) {
                        
                /* create a new element and add it to the map */
                pControl = new ShellControl(this, id, (Shell)control);
                _controlMap.put(id, pControl);
            }

            /* if it's a tree object */
            else if(control instanceof Tree) {
                    
                /* create a new element and add it to the map */
                pControl = new TreeControl(this, id, (Tree)control);
                _controlMap.put(id, pControl);
            }
           
            /* if it's a Table object */
            else if(control instanceof Table) {
                    
                /* create a new element and add it to the map */
                pControl = new TableControl(this, id, (Table)control);
                _controlMap.put(id, pControl);
            }
            

            /* if it's a list object */
            else if(control instanceof List) {
                    
                /* create a new element and add it to the map */
                pControl = new ListControl(this, id, (List)control);
                _controlMap.put(id, pControl);
            }

            else if(control instanceof BitEdit) {
                    
                /* create a new element and add it to the map */
                pControl = new BitFieldControl(this, id, (BitEdit)control);
                _controlMap.put(id, pControl);
            }

            else if(control instanceof ProgressBar) {
                    
                /* create a new element and add it to the map */
                pControl = new ProgressBarControl(this, id, (ProgressBar)control);
                _controlMap.put(id, pControl);
            }
        }
        
        return pControl;
    }

    /**
     * Scans the wrappers in HashMap order, so when more than one reports focus, which one wins is
     * unspecified. The first focused control with a help ID is shown, provided a help system
     * exists. Returns false when nothing is displayed.
     */
    public boolean showContextSensitiveHelp()
    {
            IControl[] ctlArray = _controlMap.values().toArray(new IControl[0]);
        for(int i=ctlArray.length-1; i>=0; i--) {
            IControl control = ctlArray[i];
            if(control.hasFocus()) {
                String ctxHelpId = control.getContextSensitiveHelp();
                if(ctxHelpId != null) {
                    if(PlatformUI.getWorkbench().getHelpSystem() != null) {
                        PlatformUI.getWorkbench().getHelpSystem().displayHelp(ctxHelpId);
                        return true;
                    }
                }
            }
        }
            
        // Fallback to the shell wrapper that DialogBase registers under "SHELL".
        if(_controlMap.containsKey("SHELL")) {
            IControl control = _controlMap.get("SHELL");
            if(control != null) {
                String ctxHelpId = control.getContextSensitiveHelp();
                if(ctxHelpId != null) {
                    if(PlatformUI.getWorkbench().getHelpSystem() != null) {
                        PlatformUI.getWorkbench().getHelpSystem().displayHelp(ctxHelpId);
                        return true;
                    }
                }
            }
        }
        
        return false;
    }
}
