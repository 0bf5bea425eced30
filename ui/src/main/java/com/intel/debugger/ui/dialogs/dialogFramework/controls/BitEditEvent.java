/*
 * Event object that carries only its source and is handed to BitEditListener callbacks.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import java.util.EventObject;

public class BitEditEvent extends EventObject {


	private static final long serialVersionUID = 1L;
	public BitEditEvent(Object source){
		
		super(source);
		
	}

}
