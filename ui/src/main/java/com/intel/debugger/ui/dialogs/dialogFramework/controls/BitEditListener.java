/*
 * Callback interface with two notifications, which BitFieldControl turns into SWT Modify and
 * Selection events on its widget.
 */
package com.intel.debugger.ui.dialogs.dialogFramework.controls;

import java.util.EventListener;

public interface BitEditListener extends EventListener {

	 void ValueChanged( BitEditEvent event );
	 void GroupSetFocus( BitEditEvent event );
}
