/*
 * Connects a BitEdit widget to the dialog framework's XML state exchange. setState reads a state
 * node and pushes range, style, value, bit groups and focus into the widget. Two BitEdit callbacks
 * are re-fired as SWT events on the same widget, so the inherited listener receives them and
 * getState writes an ACTION plus either the focused group or the current value into the outgoing
 * document. ownUpdate is raised while setState changes the widget and cleared before it returns.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import com.intel.debugger.ui.dialogs.dialogFramework.ControlBase;
import com.intel.debugger.ui.dialogs.dialogFramework.ControlHandler;
import com.intel.debugger.ui.windows.DOMHelper;

import java.math.BigInteger;
import java.util.Vector;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Event;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class BitFieldControl extends ControlBase {

	/**
	 * Translates the widget's own callbacks into SWT events on the widget itself: a value change
	 * becomes Modify and a group focus becomes Selection. Both then reach the inherited listener
	 * registered in the constructor.
	 */
	protected BitEditListener bitEditListener = new BitEditListener() {
		public void ValueChanged(BitEditEvent event) {
			Event newEvent = new Event();
			newEvent.type = SWT.Modify;
			m_guiElement.notifyListeners(SWT.Modify, newEvent);
		}
		
		public void GroupSetFocus(BitEditEvent event){
			Event newEvent = new Event();
			newEvent.type = SWT.Selection;
			m_guiElement.notifyListeners(SWT.Selection, newEvent);
		}
	};

	public BitFieldControl(ControlHandler controlHandler,
			String controlId, BitEdit element) {
		super(controlHandler, controlId, element);
		// The inherited listener must hear both event types, because getState handles only
		// Selection and Modify.
		m_guiElement.addListener(SWT.Selection, listener);
		m_guiElement.addListener(SWT.Modify, listener);
		BitEdit bitField = (BitEdit) m_guiElement;
		bitField.addListener(bitEditListener);
	}

	/**
	 * 
	 * setState applies range, style, value, groups and focus from the
	 * given state node to the Gui-Element
	 */
	public boolean setState(Node state) {
		boolean updates = super.setState(state);
		BitEdit bitField = (BitEdit) m_guiElement;

		// The flag stays raised for the whole update, including the Modify events the widget may
		// fire, and is cleared only after every step below.
		ownUpdate = true;
		if (!m_guiElement.isDisposed()) {

			// A NumberFormatException in any of these three steps skips the rest of this block,
			// but TEXT, groups and ACTIVE are still applied.
			try {
				if (DOMHelper.hasAttr(state, "BITFIELDRANGE")) {
					int brange = DOMHelper.getIntAttr(state, "BITFIELDRANGE",
							false);
					bitField.setBitRange(brange);
					updates = true;
				}
				if (DOMHelper.hasAttr(state, "BITFIELDSTYLE")) {
					int bstyle = DOMHelper.getIntAttr(state, "BITFIELDSTYLE",
							false);
					bitField.setStyle(bstyle);
					updates = true;
				}
				// ausdrücklich Bitrange verlangt ?
				if (DOMHelper.hasAttr(state, "FIRSTBIT")
						&& DOMHelper.hasAttr(state, "LASTBIT")) {
					int f_bit = DOMHelper.getIntAttr(state, "FIRSTBIT", false);
					int l_bit = DOMHelper.getIntAttr(state, "LASTBIT", false);
					// Explicit FIRSTBIT and LASTBIT are applied after BITFIELDRANGE, so they take
					// the last word when both are sent.
					bitField.setBitRangeManually(f_bit, l_bit);
					updates = true;
				}
			} catch (NumberFormatException e) {
			}
			// TEXT is parsed as a decimal BigInteger, and unparsable text resets the field to
			// zero; for example "12" gives 12, while "0x0C" or "abc" gives 0.
			BigInteger value = null;
			if (DOMHelper.hasAttr(state, "TEXT")) {
				String strText = DOMHelper.getStrAttr(state, "TEXT", false);

				try {
					value = new BigInteger(strText);
				} catch (NumberFormatException e) {
					value = new BigInteger("0");
				}
				bitField.setValue(value);
				updates = true;
			}
			// Updates the GROUP/s information
			if (DOMHelper.hasAttr(state, "RESETGROUPS"))
				bitField.delGroups();
			// Each child node describes one bit group keyed by a non-negative ID. A child without
			// an ID keeps groupID at -1 and is neither looked up nor added.
			if (state.hasChildNodes()) {
				NodeList groups = state.getChildNodes();

				for (int c = 0; c < groups.getLength(); c++) {
					Node curr_node = groups.item(c);
					Object curr_grp = null;
					Object added_grp = null;
					int groupID = -1;

					if (DOMHelper.hasAttr(curr_node, "ID")) {
						groupID = DOMHelper.getIntAttr(curr_node, "ID", false);
					}
					if (groupID >= 0)
						curr_grp = bitField.getGroup(groupID);
					// get label
					String label = "";
					if (DOMHelper.hasAttr(curr_node, "TEXT")) {
						label = DOMHelper.getStrAttr(curr_node, "TEXT", false);
						// Label, type and enable are applied to an existing group right away. SBIT
						// and EBIT are not, so an existing group keeps its bit range.
						if (curr_grp != null)
							((BitGroup) curr_grp).setLabel(label);
					}

					// get end-bit
					int eBit = 0;
					// Missing EBIT or SBIT default to 0, so a new group given neither spans just
					// bit 0.
					if (DOMHelper.hasAttr(curr_node, "EBIT")) {
						eBit = DOMHelper.getIntAttr(curr_node, "EBIT", false);
					}

					// Handle start bit
					int sBit = 0;
					if (DOMHelper.hasAttr(curr_node, "SBIT")) {
						sBit = DOMHelper.getIntAttr(curr_node, "SBIT", false);
					}

					// Handle the TYPE
					int grpType = 0;
					if (DOMHelper.hasAttr(curr_node, "GROUPTYPE")) {
						grpType = DOMHelper.getIntAttr(curr_node, "GROUPTYPE",
								false);
						if (curr_grp != null)
							((BitGroup) curr_grp).setType(grpType);
					}

					// Handle the Enable
					boolean enable = true;
					if (DOMHelper.hasAttr(curr_node, "ENABLED")) {
						enable = DOMHelper.getBoolAttr(curr_node, "ENABLED",
								false);
						if (curr_grp != null)
							((BitGroup) curr_grp).setEnable(enable);
					}

					// add new group if it doesn't exist yet
					if (groupID >= 0 && curr_grp == null)
						added_grp = bitField.addGroup(groupID + "", sBit, eBit,
								label, enable, grpType);

					// Handles the Value Arrays
					Vector<String> valTemp = new Vector();
					// VALUE attributes of the group's children are collected in order. Children
					// without one are skipped.
					if (curr_node.hasChildNodes()) {
						NodeList valArray = curr_node.getChildNodes();
						for (int c1 = 0; c1 < valArray.getLength(); c1++) {
							Node currentValue = valArray.item(c1);
							String val = "";

							if (DOMHelper.hasAttr(currentValue, "VALUE")) {
								val = DOMHelper.getStrAttr(currentValue,
										"VALUE", false);
								valTemp.add(val);
							}
						}
						// Each collected value is parsed as a decimal long.
						long[] vals = new long[valTemp.size()];
						for (int c1 = 0; c1 < valTemp.size()
								&& valTemp.size() > 0; c1++)
							vals[c1] = new Long(valTemp.elementAt(c1))
							.longValue();
						// The value list is attached only to a group created in this call. An
						// existing group keeps its list.
						if(added_grp!= null)
							((BitGroup) added_grp).setValArray(vals);
					}
				}
			}
			// The widget gets keyboard focus first, and then group gid is made the focused group.
			if (DOMHelper.hasAttr(state, "ACTIVE")) {
				int gid = DOMHelper.getIntAttr(state, "ACTIVE", false);
				bitField.setFocus();
				bitField.setFocusGrp(gid,true);
				updates = true;
			}
		}
		ownUpdate = false;
		return updates;
	}

	/**
	 * Only Selection and Modify events add to the document. A null event or any other type returns
	 * doc unchanged.
	 */
	public Document getState(Document doc, Event event) {

		BitEdit bitField = (BitEdit) m_guiElement;

		Element selField;

		// process event

		if (event != null) {
			switch (event.type) {
			case SWT.Selection:
				doc = super.getState(doc, event);
				if (doc != null) {
					selField = doc.getElementById(getControlID());
					if (selField != null) {
						// Selection reports the ID of the currently focused group as ACTIVE.
						selField.setAttribute("ACTION", "SELECTED");
						selField.setAttribute("ACTIVE", bitField.getFocusID()
								+ "");
					}
				}
				break;

			case SWT.Modify:
				doc = super.getState(doc, event);
				if (doc != null) {
					selField = doc.getElementById(getControlID());
					if (selField != null) {
						// Modify reports the whole field value in decimal as TEXT.
						selField.setAttribute("ACTION", "CHANGED");
						selField.setAttribute("TEXT", bitField.getValue()
								.toString());
					}
				}
				break;
			}
		}
		return doc;
	}
}
