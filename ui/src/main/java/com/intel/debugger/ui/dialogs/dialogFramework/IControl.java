package com.intel.debugger.ui.dialogs.dialogFramework;

import com.intel.debugger.ui.dialogs.dialogFramework.controls.GroupControl;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * <p>
 * Description: Control interface. All controls implement this interface.
 * </p>
 *
 */
public interface IControl 
{
	/**
	 * Get the control's ID specified in the constructor.
	 * @return the control's ID.
	 */
	String getControlID ();
	
	/**
	 * Set the control's state. The format of the input parameter is a &lt;Data&gt; node, as shown below.<br>
	 * <Data id=&quot;Xxxx&quot;></Data>
	 *   
	 * @param data the state.
	 * @return true if the method is validated, false otherwise.
	 */
	boolean setState (Node data);
	
	/**
	 * Get control state and dependent control's state, and append it to the specified Document.
	 * @param state the <code>Document</code> to append the state to.
	 * @param to if null return state of all controls. If Event return the states of all controls listen to the specified Event.
	 * @return the <code>Document</code> same as the state parameter.
	 */
	Document getState (Document state, Event to);
    
	/**
	 * Set visible.
	 * @param visible true to show, false to hide.
	 */
	void setVisible (boolean visible);
	
	/**
	 * Set enabled.
	 * @param enabled	true to enable, false to disable.
	 */
	void setEnabled (boolean enabled);
	
	/**
	 * Set active of the control to true or false. Only the active control returns state in the 
     * <code>getState</code> method.
     * @param active true to set it active, false to set it inactive.
     */
    void setActive (boolean active);
    
	/**
	 * Set group for the control. The value can only be set before the control is setState is called.
	 * @param group the group control this control is in, null if there is no group.
	 * @return true if the method is validated, false otherwise.
	 */
	boolean setGroup (GroupControl group);
	
	/**
	 * Get group for the control.
	 * @return the group control this control is in, null if there is no group.
	 */
	GroupControl getGroup ();

	/**
	 * Returns true if the control has the keyboard focus else false.
	 * @return true if the control has the keyboard focus else false.
	 */
	boolean hasFocus ();
	
	/**
	 * Get context sensitive help string.
	 * @return help string.
	 */
	String getContextSensitiveHelp ();
	
	/**
	 * Get the GUI element.
	 * @return the GUI element.
	 */
	Control getGUIElement ();
	
	/**
	 * Remove characters that are not valid in XML from the given string.
	 * @param in the input string.
	 * @return the cleaned string.
	 */
    String removeNonValidXMLChars (String in);
}
