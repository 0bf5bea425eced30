/*
 * Puts one typed SWT control (button, combo, radio, check box, read-only combo, label or text) on
 * a toolbar and links it to a debugger window through XML. Incoming DOM nodes set the control's
 * state, and user events become a CONTROL document carrying the item's id, sent to the window for
 * the item's action. The outer item caches the tooltip, enabled and visible values so they can be
 * set before fill creates the control and applied afterwards. The shared _ownUpdate flag makes the
 * listener skip events raised while the code itself changes a control, so updates from the window
 * are not echoed back. A user change is also copied into the same action's other toolbar items.
 */
package com.intel.debugger.ui;

import com.intel.debugger.ui.windows.DOMHelper;
import com.intel.debugger.ui.windows.WindowManager;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ToolBarContributionItem extends ContributionItem
	implements ActionManager.IActionContributionItem {
	
	/**
	 * Implemented by each nested control kind; the outer item delegates to whichever one
	 * createControl made.
	 */
	interface ToolBarControl {
		boolean setState( Node node );
		Document getState(Document out, Event event);
		void setVisible( boolean bFlag );
		void setEnabled( boolean bFlag );
		void setText(String sText);
		Control getControl();
		void synchronizeControl(Control control, Event event);
	}
	
	/**
	 * Chooses the control kind in createControl, from 1 to 7.
	 */
	private int _type;
	private ToolBarControl _control;
	private String _id;
	private String _text;
	/**
	 * True while this code is changing a control, so the events that change raises are ignored by
	 * the listener.
	 */
	private boolean _ownUpdate = false;
	private IAction _action;
	/**
	 * Width taken from a SIZE attribute; when positive it replaces the control's preferred width.
	 */
	private int _size;
	/**
	 * Separator tool item that hosts the control; null until fill runs.
	 */
	private ToolItem _item;
	/**
	 * Window that receives this item's action documents; setWindowId can replace it.
	 */
	private String _windowId = "com.intel.debugger.ui.logicwnd.MainFrmWnd_P";
	/**
	 * Cached so createControl can apply it to a control made after the value was set.
	 */
	private boolean _enabled = false;
	private boolean _isVisible = false;
	private String _toolTip = "";
	
	/**
	 * Guarded by _ownUpdate because setting text on a combo or text field raises Modify, which
	 * would otherwise be sent back to the window.
	 */
	public void setText(String sText) {
		_ownUpdate = true;
		_control.setText(sText);
		_text = sText;
		_ownUpdate = false;
	}
	
	public void setToolTip(String toolTip) {
		// Applied only once a control exists; setState also caches the value in _toolTip so
		// createControl can apply it later.
		if( _control != null && _control.getControl() != null ) {
			_control.getControl().setToolTipText(toolTip);
		}
	}
	
	public ToolBarContributionItem(IAction action, String id, int type, 
			String sText) {
		super(id);
		_id = id;
		_type = type;
		_text = sText;
		_action = action;
	}
	
	public Control getControl() {
		return _control.getControl();
	}
	
	public String getActionId() {
		return _action.getId();
	}
	
	public String getWindowId() {
		return _windowId;
	}
	
	public void setWindowId(String windowId) {
		_windowId = windowId;
	}
	
	public int getType() {
		return _type;
	}
		
	public boolean isVisible() {
		return _isVisible;
	}
	
	@Override
	public void setVisible(boolean bFlag) {
		super.setVisible(bFlag);
		if( _control != null && _control.getControl() != null 
			&& !_control.getControl().isDisposed() ) {
			_control.getControl().setVisible(bFlag);
		}
		// Stored even without a control, so createControl can apply it when the control is made.
		_isVisible = bFlag;
	}
		
	/**
	 * Handles attributes in a fixed order: DISPOSE first, then SIZE and TOOLTIP, which are kept
	 * even without a live control, and only then focus, kind-specific state and width, which need
	 * the control.
	 */
	public boolean setState(Node node)
	{
		_ownUpdate = true;
		Control control = null;
		if( _control != null ) {
			control = _control.getControl();
		}
		
		// A true DISPOSE attribute destroys the control and skips all other attributes in the
		// node.
		if( control != null &&
			DOMHelper.hasAttr(node, "DISPOSE")
			&& DOMHelper.getBoolAttr(node, "DISPOSE", false) ) {
			control.dispose();
			return true;
		}
		if( DOMHelper.hasAttr(node, "SIZE") ) {
			_size = DOMHelper.getIntAttr(node, "SIZE", false);
		}
		if( DOMHelper.hasAttr(node, "TOOLTIP") ) {
			String toolTip = DOMHelper.getStrAttr(node, "TOOLTIP", false);
			setToolTip(toolTip);
			_toolTip = toolTip;
		}
		if( _control != null && !control.isDisposed() ) {
			if( DOMHelper.hasAttr(node, "HASFOCUS") 
					&& DOMHelper.getBoolAttr(node, "HASFOCUS", false) ) {
				control.setFocus();
			}
			//be optimistic to think that we have some other attributes
			//to handle
			if( node.hasAttributes() ) {
				// Passes the whole node to the kind-specific setState, which picks out the
				// attributes that kind understands.
				_control.setState(node);
				control.redraw();
			}
			// The width is recomputed because new text or items can change the preferred size; a
			// positive SIZE still wins.
			if( _item != null ) {
				_item.setWidth(computeWidth(control));
			}
		}
		_ownUpdate = false;
		return true;
	}
	
	protected Control createControl(Composite parent) {
		// control kinds: 1 button, 2 combo, 3 radio, 4 check box,
		// 5 read-only combo, 6 label, 7 text
		switch(_type) {
		case 1:
			_control = new ButtonControl(parent, SWT.NONE);
			break;
		case 2:
			_control = new ComboBoxControl(parent, SWT.NONE);
			break;
		case 3:
			_control = new RadioControl(parent, SWT.RADIO);
			break;
		case 4:
			_control = new CheckBoxControl(parent, SWT.CHECK);
			break;
		case 5:
			_control = new ComboBoxControl(parent, SWT.READ_ONLY);
			break;
		case 6:
			_control = new LabelControl(parent, SWT.NONE);
			break;
		case 7:
			_control = new TextControl(parent, SWT.NONE);
			break;
		}

		// Pushes values cached before the control existed; for example, setEnabled(true) called
		// before fill takes effect here.
		setText(_text);
		setToolTip(_toolTip);
		setEnabled(_enabled);
		setVisible(isVisible());

		return _control.getControl();
	}
		
	/**
	 * Shared by every control kind; its handler copies a user change into the action's other
	 * toolbar items and then sends the change to the window.
	 */
	protected Listener listener = new Listener() {
		public void handleEvent(org.eclipse.swt.widgets.Event event) {
			if( _ownUpdate )
				return;
			// Every contribution registered for this item's action, which can include menu entries
			// as well as toolbar items.
			ActionManager.IActionContributionItem items[] = 
				ActionManager.getInstance().getContributions(_action.getId()).toArray(new ActionManager.IActionContributionItem[0]);
			for( int _i = 0; _i < items.length; ++_i ) {
				if( items[_i] instanceof ToolBarContributionItem ) {
					if( items[_i].getWindowId() != getWindowId() ) {
						ToolBarContributionItem contrItem = 
							(ToolBarContributionItem)items[_i];
						// The target's synchronizeControl sets that item's own _ownUpdate, so its
						// listener does not send the copied change again.
						contrItem._control.synchronizeControl(getControl(), event);
					}
				}
			}
			// Null when the control kind or event yields nothing to send, such as a label, a radio
			// button or a combo reselecting its current index.
			org.w3c.dom.Document doc = _control.getState(null, event);
			if( doc != null ) {
				WindowManager.getInstance().sendAction(_windowId,
						_action.getId(), doc);
			}
		}
	};
	
	/**
	 * Adds the contribution's control to the specified toolbar at
	 * the given index.
	 * 
	 * @param parent the toolbar to add contributions
	 * @param index the index on the toolbar
	 */
	public void fill(ToolBar parent, int index) {
		// SWT separator items can carry a control, but they don't size themselves to it, so the
		// width is set explicitly.
		Control item = createControl(parent);
		_item = new ToolItem(parent, SWT.SEPARATOR, index);
		_item.setControl(item);
		_item.setWidth(computeWidth(item));
	}
	
	/**
	 * With SIZE=120 the width is 120; with SIZE absent or 0 the control's preferred width is used.
	 */
	protected int computeWidth(Control control) {
		if( _size > 0 )
			return _size;
		Point p = control.computeSize(SWT.DEFAULT, SWT.DEFAULT, true);
		return p.x;
	}
	
	public void setEnabled(boolean bFlag) {
		_enabled = bFlag;
		if( _control != null && _control.getControl() != null 
			&& !_control.getControl().isDisposed() ) {
			_control.getControl().setEnabled(bFlag);
		}
	}

	protected String getControlID() {
		return _id;
	}
	
	public class ButtonControl implements ToolBarControl {
		protected Button _button;
		
		public ButtonControl(Composite parent, int style) {
			_button = new Button(parent, style);
			_button.addListener(SWT.Selection, listener);
		}
		
		/**
		 * Only Selection builds a document; any other event returns out as passed in.
		 */
		public Document getState(Document out, Event event)
		{
			if( event != null ) {
				switch( event.type ) {
				case SWT.Selection:
					out = createDomDocument();
					if( out != null ) {
						// Finds the root CONTROL element, which createDomDocument marked as an id
						// attribute for this lookup.
						Element list = out.getElementById(getControlID());
						if( list != null ) {
							list.setAttribute("ACTION", "PRESSED");
						}
					}
					break;
				}
			}
			return out;
		}
		
		public boolean setState(Node node)
		{
			_ownUpdate = true;
			if( _button.isDisposed() != true ) {
				if( DOMHelper.hasAttr(node, "SELECTED") ) {
					boolean _val = DOMHelper.getBoolAttr(node, "SELECTED", false);
					// Set only when it differs, so an unchanged value raises no event.
					if( _button.getSelection() != _val ) {
						_button.setSelection(_val);
					}
				}
			}
			_ownUpdate = false;
			return true;
		}

		public void setText(String sText)
		{
			_button.setText(sText);
		}
		
		public Control getControl() {
			return _button;
		}
		
		public void setEnabled(boolean bFlag) {
			_button.setEnabled(bFlag);
		}

		public void setVisible(boolean bFlag)
		{
			_button.setVisible(bFlag);
		}
		
		public void synchronizeControl(Control control, Event event)
		{
			
		}
	}
	
	public class CheckBoxControl extends ButtonControl 
		implements ToolBarControl {
		
		public CheckBoxControl(Composite parent, int style) {
			super(parent, style);
		}
		
		public Document getState(Document out, Event event) {
			if( event != null ) {
				switch( event.type ) {
				case SWT.Selection:
					out = createDomDocument();
					if( out != null ) {
						Element list = out.getElementById(getControlID());
						if( list != null ) {
							list.setAttribute("ACTION", "SELECTED");
							// Sends the new state as the text "true" or "false".
							list.setAttribute("CHECKED", 
								"" + _button.getSelection());
						}
					}
					break;
				}
			}
			return out;			
		}
		
		public boolean setState(Node node)
		{
			_ownUpdate = true;
			if( _button.isDisposed() != true ) {
				if( DOMHelper.hasAttr(node, "CHECKED") ) {
					boolean _val = DOMHelper.getBoolAttr(node, "CHECKED", false);
					if( _button.getSelection() != _val ) {
						_button.setSelection(_val);
					}
				}
			}
			_ownUpdate = false;
			return true;
		}
		
		/**
		 * Copies the source button's selection while _ownUpdate is set, so this item's listener
		 * ignores the change.
		 */
		public void synchronizeControl(Control control, Event event)
		{
			if( control instanceof Button ) {
				Button button = (Button)control;
				_ownUpdate = true;
				_button.setSelection(button.getSelection());
				_ownUpdate = false;
			}
		}
	}
	
	public class ComboBoxControl implements ToolBarControl {
		private Combo _combo;
		/**
		 * -2 means no selection recorded yet; it differs from the -1 that Combo returns when
		 * nothing is selected.
		 */
		private int _lastSelection = -2; // none
			
		public ComboBoxControl(Composite parent, int style) {
			_combo = new Combo(parent, style);
			_combo.addListener(SWT.Selection, listener);
			_combo.addListener(SWT.Modify, listener);
		}
		
		public Document getState(Document out, Event event) {
			if( event != null ) {
				switch( event.type ) {
				case SWT.Selection:
					// A selection is sent only when the index changes; reselecting index 2 when
					// _lastSelection is 2 yields null and nothing is sent.
					if( _combo.getSelectionIndex() != _lastSelection ) {
						out = createDomDocument();
						if( out != null ) {
							Element list = out.getElementById(getControlID());
							if( list != null ) {
								list.setAttribute("ACTION", "SELECTED");
								_lastSelection = _combo.getSelectionIndex();
								list.setAttribute("SELECTED", 
									"" + _combo.getSelectionIndex());
							}
						}
					}
					break;
				case SWT.Modify:
					out = createDomDocument();
					if( out != null ) {
						Element list = out.getElementById(getControlID());
						if( list != null ) {
							list.setAttribute("ACTION", "CHANGED");
							list.setAttribute("TEXT", 
									_combo.getText());
						}
					}							
					else {
						// When no document could be built and the combo has lost its selection,
						// the last recorded index is restored; Combo.select ignores out-of-range
						// values such as -2.
						if( _combo.getSelectionIndex() == -1 )
							_combo.select(_lastSelection);
					}
					break;
				}
			}
			return out;
		}
		
		public boolean setState(Node node)
		{
			_ownUpdate = true;
			if( _combo.isDisposed() != true ) {				
				// COUNT marks a node that carries a new item list; the list is rebuilt from the
				// TEXT of each ITEM child, and the COUNT value itself is not read.
				if( DOMHelper.hasAttr(node, "COUNT") ) {
					NodeList nodes = node.getChildNodes();
					if( nodes != null ) {
						Node item = null;
						_combo.removeAll();
						for( int _i = 0; _i < nodes.getLength(); ++_i ) {
							item = nodes.item(_i);
							if( item.getNodeName().equals("ITEM") ) {
								String _val = DOMHelper.getStrAttr(item, "TEXT", false);
								_combo.add(_val);
							}
						}
					}
				}				
				if( DOMHelper.hasAttr(node, "SELECTED") ) {
					int _val = DOMHelper.getIntAttr(node, "SELECTED", false);
					// A negative index leaves the current selection and _lastSelection unchanged.
					if( _val >= 0 ) {
						_lastSelection = _val;
						_combo.select(_val);
					}
				}
				if( DOMHelper.hasAttr(node, "TEXT") ) {
					String _val = DOMHelper.getStrAttr(node, "TEXT", false);
					if( !_combo.getText().equals(_val) ) {
						_combo.setText(_val);
					}
				}
			}
			
			_ownUpdate = false;
			return true;
		}
		
		public void setText(String text) {
			_combo.setText(text);
		}
		
		public Control getControl() {
			return _combo;
		}
		
		public void setEnabled(boolean bFlag) {
			_combo.setEnabled(bFlag);
		}

		public void setVisible(boolean bFlag) {
			_combo.setVisible(bFlag);
		}

		public void synchronizeControl(Control control, Event event)
		{
			if( control instanceof Combo ) {
				Combo combo = (Combo)control;
				_ownUpdate = true;
				if( event != null ) {
					switch( event.type ) {
					case SWT.Selection:
						// The index is copied only when this combo has items to select from.
						if( _combo.getItemCount() > 0 ) {
							_combo.select( combo.getSelectionIndex() );
							_lastSelection = _combo.getSelectionIndex();
						}
						break;
					case SWT.Modify:
						_combo.setText(combo.getText());
						break;
					}
				}
				_ownUpdate = false;
			}			
		}
	}

	public class LabelControl implements ToolBarControl {
		private Label _label;
		
		public LabelControl(Composite parent, int style) {
			_label = new Label(parent, style);
			_label.addListener(SWT.Modify, listener);
		}
		
		public Control getControl()
		{
			return _label;
		}
		
		/**
		 * A label never sends state to the window.
		 */
		public Document getState(Document out, Event event) {
			return null;
		}
		
		public boolean setState(Node node)
		{
			_ownUpdate = true;
			if( _label.isDisposed() != true ) {
				if( DOMHelper.hasAttr(node, "TEXT") ) {
					String _val = DOMHelper.getStrAttr(node, "TEXT", false);
					if( !_label.getText().equals(_val) ) {
						_label.setText(_val);
					}
				}
				// Raised while _ownUpdate is still true, so the shared listener returns at once,
				// and only other Modify listeners on the label react.
				Event e = new Event();
				e.type = SWT.Modify;
				_label.notifyListeners(SWT.Modify, e);
			}
			_ownUpdate = false;
			return true;
		}
		
		public void setText(String sText) {
			_label.setText(sText);
		}
		
		public void setEnabled(boolean bFlag) {
			_label.setEnabled(bFlag);
		}
		
		public void setVisible(boolean bFlag) {
			_label.setVisible(bFlag);
		}
		
		public void synchronizeControl(Control control, Event event)
		{
			
		}
	}

	public class RadioControl extends CheckBoxControl 
		implements ToolBarControl
	{
		public RadioControl(Composite parent, int style)  {
			// The radio style is added, so the button is a radio button even if the caller omits
			// the flag.
			super(parent, style | SWT.RADIO);
		}
		
		public Document getState(Document out, Event event)
		{
			// The check-box document is built and discarded, so a radio button never sends its
			// state.
			super.getState(out, event);
			return null;
		}
		
		public boolean setState(Node node)
		{		
			super.setState(node);
			// Applies the CHECKED attribute like a check box, then reports false to its caller.
			return false;
		}
	}
	
	public class TextControl implements ToolBarControl {
		private Text _text;
		
		public TextControl(Composite parent, int style) {
			_text = new Text(parent, style);
			_text.addListener(SWT.Modify, listener);			
		}
		
		public Document getState(Document out, Event event)
		{
			if( event != null ) {
				switch( event.type ) {
				// Each text change sends the full current text as a CHANGED action.
				case SWT.Modify:
					out = createDomDocument();
					if( out != null )
					{
						Element list = out.getElementById(getControlID());
						if( list != null ) {
							list.setAttribute("ACTION", "CHANGED");
							list.setAttribute("TEXT", 
									_text.getText());
						}
					}
					break;
				}
			}
			return out;
		
		}
		
		public boolean setState(Node node)
		{
			_ownUpdate = true;
			if( _text.isDisposed() != true ) {
				if( DOMHelper.hasAttr(node, "TEXT") ) {
					String _val = DOMHelper.getStrAttr(node, "TEXT", false);
					if( !_text.getText().equals(_val) ) {
						_text.setText(_val);
					}
				}
			}
			_ownUpdate = false;
			return true;
		}

		public Control getControl()
		{
			return _text;
		}

		public void setEnabled(boolean bFlag)
		{
			_text.setEnabled(bFlag);
		}

		public void setText(String sText)
		{
			_text.setText(sText);
		}

		public void setVisible(boolean bFlag)
		{
			_text.setVisible(bFlag);
		}

		public void synchronizeControl(Control control, Event event)
		{
			if( control instanceof Text ) {
				Text text = (Text)control;
				_ownUpdate = true;
				// Copies the whole text while _ownUpdate is set, so the copy raises no further
				// action.
				_text.setText(text.getText());
				_ownUpdate = false;
			}
		}
	}

	/**
	 * Builds a new document whose root is a CONTROL element carrying this item's id. It returns
	 * null if no XML parser can be configured, and every caller checks for that null.
	 */
	public Document createDomDocument()
	{
		Document doc = null;
		Element ctrllist = null;
		try {
			doc = DocumentBuilderFactory.newInstance().
				newDocumentBuilder().newDocument();
		}
		catch( ParserConfigurationException ex )
		{
			doc = null;
			return doc;
		}
		catch( FactoryConfigurationError ex )
		{
			doc = null;
			return doc;
		}

		if( doc != null ) {
			ctrllist = doc.createElement("CONTROL");
			doc.appendChild(ctrllist);
			Attr id = doc.createAttribute("ID");
			id.setValue(getControlID());
			ctrllist.setAttributeNode(id);
			// Registering ID as an id attribute is what lets getElementById find the root element
			// in the getState methods.
			ctrllist.setIdAttributeNode(id, true);
		}
		return doc;
	}

}
