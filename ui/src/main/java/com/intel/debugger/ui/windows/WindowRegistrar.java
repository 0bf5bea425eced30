package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.dialogs.dialogFramework.IDialog;

import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;

import org.eclipse.ui.IWorkbenchPart;

/**
 * The class manages the window implementation classes (defined by WCR instances)
 * and their instances (defined by IPhysicalWindow instances), as well as dialogs.
 */

public class WindowRegistrar {
	/**
	 * A map which for each type of a physical window stores the implementation
	 * class ref WCR.
	 */
	private HashMap<String, WCR> m_mapWndClsByPhysicTypeId = new HashMap<String, WCR>();
	
	/**
	 * A map which for each type of a logical window stores the implementation
	 * class ref WCR of the physical window type it was registered with.
	 */
	private HashMap<String, WCR> m_mapWndClsByLogicTypeId = new HashMap<String, WCR>();
	
	/**
	 * Separator between the ID of a multi-instance logical window type and the counter 
	 * of the window of such type.
	 */
	private static final String SUFFIX_MULTI_INSTANCE = "_M#";
		
	/**
	 * Suffix appended to the ID of a single-instance logical window type.
	 */
	private static final String SUFFIX_SINGLE_INSTANCE = "_S";

	/**
	 * Suffix appended to the ID of a permanent logical window type.
	 */
	private static final String SUFFIX_PERMANENT = "_P";
	
	/**
	 * Separator between the ID of an editor logical window type and the secondary ID
	 * of the editor.
	 */
	private static final String SUFFIX_EDITOR = "_E::";

	/**
	 * Map which for each type of logical multi-instance window contains the vector
	 * of flags marking the counters currently in use by windows of such type.
	 */
	private HashMap<String, Vector<Boolean> > m_mapWindowCountersByLogicWindowType = new HashMap<String, Vector<Boolean> >();
	
	/**
	 * A map to register IPhysicalWindow instances by their IDs.
	 */
	private HashMap<String, IPhysicalWindow> m_mapWindowsByWindowId = new HashMap<String, IPhysicalWindow>();
	
	/**
	 * A map to register IPhysicalWindow instances by their IWorkbenchPart instances. 
	 */
	private HashMap<IWorkbenchPart, IPhysicalWindow> m_mapWindowsByWkbPart = new HashMap<IWorkbenchPart, IPhysicalWindow>();
	
	/**
	 * A map to register dialogs by their IDs.
	 */
	private HashMap<String, IDialog> m_mapDialogsByDialogId = new HashMap<String, IDialog>();

	/**
	 * Registers WCR instance containing information about a physical window class. 
	 *  
	 * @param wcr informational object about the registered window class.
	 */
	public void registerWindowClassRef(WCR wcr) {
		// Each physical type ID may be registered only once; a second registration throws and
		// leaves the first WCR in place.
		if (m_mapWndClsByPhysicTypeId.containsKey(wcr.getWndTypeId())) {
			throw new Error(String.format(Messages.Errors_0, wcr.getWndTypeId()));
		}
		m_mapWndClsByPhysicTypeId.put(wcr.getWndTypeId(), wcr);
	}

	/**
	 * Returns the window class ref which has been registered for the specified type 
	 * of a physical window.
	 *
	 * @param physicalWndTypeId Type of a physical window.
	 * @return
	 *     Informational object about the registered class of the
	 *        specified type of a physical window.
	 */
	public WCR getWCRefByPhysicalWndTypeId(String physicalWndTypeId) {
		// Returns null for an unregistered physical type.
		return m_mapWndClsByPhysicTypeId.get(physicalWndTypeId);
	}

	/**
	 * Registers for the specified logical window type the window class ref which 
	 * has been registered for the specified type of a physical window.
	 * 
	 * @param logicalWndTypeId Type of a logical window.
	 * @param physicalWndTypeId Type of a physical window.
	 */
	public void registerLogicalWindowType(String logicalWndTypeId, String physicalWndTypeId) {
		// The logical type must be new and its physical type must already be registered, so
		// registerWindowClassRef for a type has to run before any registerLogicalWindowType that
		// names it.
		if (m_mapWndClsByLogicTypeId.containsKey(logicalWndTypeId)) {
			throw new Error(String.format(Messages.Errors_1, logicalWndTypeId));
		}
		
		if (!m_mapWndClsByPhysicTypeId.containsKey(physicalWndTypeId)) {
			throw new Error(String.format(Messages.Errors_2, physicalWndTypeId));
		}

		// Stores the same WCR object as the physical type, so several logical types can share one
		// class ref and its flags.
		m_mapWndClsByLogicTypeId.put(logicalWndTypeId, getWCRefByPhysicalWndTypeId(physicalWndTypeId));
	}

	/**
	 * Returns the window class ref which has been registered for the specified type 
	 * of a logical window.
	 * 
	 * @param logicalWndTypeId Type of a logical window.
	 * @return
	 *     Informational object about the registered class of the specified 
	 *        type of a logical window.
	 */
	public WCR getWCRefByLogicalWndTypeId(String logicalWndTypeId) {
		return m_mapWndClsByLogicTypeId.get(logicalWndTypeId);
	}

	/**
	 * Registers window instance with its ID.
	 * 
	 * @param wndInstance Window instance.
	 */
	public void registerWindowId(IPhysicalWindow wndInstance) {
		// Window IDs are unique across all types; a duplicate throws before any map or counter
		// changes.
		if (m_mapWindowsByWindowId.containsKey(wndInstance.getWindowId())) {
			throw new Error(String.format(Messages.Errors_3, wndInstance.getWindowId()));
		}
		
		m_mapWindowsByWindowId.put(wndInstance.getWindowId(), wndInstance);
		// Called for every window, but only IDs containing SUFFIX_MULTI_INSTANCE mark a slot. This
		// also reserves the counter of an ID not produced by allocWindowCounter, so later
		// allocations skip it.
		occupyWindowCounter(wndInstance.getWindowId());
	}

	/**
	 * Unregisters window instance with its ID.
	 * 
	 * @param wndInstance Window instance.
	 */
	public void unregisterWindowId(IPhysicalWindow wndInstance) {
		if (!m_mapWindowsByWindowId.containsKey(wndInstance.getWindowId())) {
			throw new Error(String.format(Messages.Errors_4, wndInstance.getWindowId()));
		}
		
		m_mapWindowsByWindowId.remove(wndInstance.getWindowId());
		// flag 1: multi-instance window
		if (wndInstance.getWindowClassRef().getFlags(1) != 0) {
			freeWindowCounter(wndInstance.getWindowId());
		}
	}

	/**
	 * Registers window instance with its workbench part.
	 * 
	 * @param wndInstance Window instance.
	 */
	public void registerWindowPart(IPhysicalWindow wndInstance) {
		// At most one window per workbench part; the part object itself is the key.
		if (m_mapWindowsByWkbPart.containsKey(wndInstance.getPart())) {
			throw new Error(Messages.Errors_5);
		}
		
		m_mapWindowsByWkbPart.put(wndInstance.getPart(), wndInstance);
	}

	/**
	 * Unregisters window instance from its workbench part.
	 * 
	 * @param wndInstance Window instance.
	 */
	public void unregisterWindowPart(IPhysicalWindow wndInstance) {
		if (!m_mapWindowsByWkbPart.containsKey(wndInstance.getPart())) {
			throw new Error(Messages.Errors_6);
		}
		
		m_mapWindowsByWkbPart.remove(wndInstance.getPart());
	}

	/**
	 * Returns the window by its ID
	 *
	 * @param szWindowId ID of the window.
	 * @return Window with the specified ID.
	 */
	public IPhysicalWindow getWindow(String szWindowId) {
		return m_mapWindowsByWindowId.get(szWindowId);
	}
	
	/**
	 * Returns the window by its IWorkbenchPart.
	 * 
	 * @param part Workbench part of the window.
	 * @return
	 *     Window with the specified Workbench part.
	 */
	public IPhysicalWindow getWindow(IWorkbenchPart part) {
		return m_mapWindowsByWkbPart.get(part);
	}
	
	/**
	 * Returns the registered physical windows.
	 * 
	 * @return registered physical windows
	 */
	public IPhysicalWindow[] getWindows() {
		// The array is a snapshot in no defined order, and later registrations do not change it.
		Collection collection = m_mapWindowsByWindowId.values();
		return (IPhysicalWindow[])collection.toArray(new IPhysicalWindow[collection.size()]);
	}

	/**
	 * Generates the ID for a window of the specified logical type.
	 * 
	 * @param logicalWndTypeId Logical type of a window.
	 * @param szSecondaryId Secondary ID, used for editor windows.
	 *
	 * @return Generated ID.
	 */
	public String generateWindowId(String logicalWndTypeId, String szSecondaryId) {
		// The logical type must be registered, or wcRef is null and the flag test throws
		// NullPointerException.
		StringBuffer szId = new StringBuffer(logicalWndTypeId);
		WCR wcRef = getWCRefByLogicalWndTypeId(logicalWndTypeId);		
		// When several flags are set, the order is permanent (2), then multi-instance (1), then
		// editor (8192), else single-instance. Type "Foo" gives "Foo_P", "Foo_M#2", "Foo_E::" plus
		// the secondary ID, or "Foo_S".
		if (wcRef.getFlags(2) != 0) {
			szId.append(SUFFIX_PERMANENT);
		} else if (wcRef.getFlags(1) != 0) {
			// The counter is taken here, before the window is registered, and stays occupied until
			// unregisterWindowId frees it.
			szId.append(SUFFIX_MULTI_INSTANCE + allocWindowCounter(logicalWndTypeId));
		} else if (wcRef.getFlags(8192) != 0) {
			// A null secondary ID is appended as the text "null".
			szId.append(SUFFIX_EDITOR + szSecondaryId);
		} else {
			szId.append(SUFFIX_SINGLE_INSTANCE);
		}

		return new String(szId);
	}

	/**
	 * Allocates a counter for a multi-instance window type.
	 * 
	 * @param sWindowType Type of a window, for which the counter is allocated.
	 * @return
	 * The index of the allocated counter.
	 */
	private int allocWindowCounter(String sWindowType) {
		// Per-type slot vector: TRUE is in use, FALSE or null is free.
		Vector windowCounters = (Vector) m_mapWindowCountersByLogicWindowType.get(sWindowType);
		if (windowCounters == null) {
			windowCounters = new Vector();
			m_mapWindowCountersByLogicWindowType.put(sWindowType, windowCounters);
		}

		int i;
		int iResult = -1;
		// Stops at the lowest free slot, so freed counters are reused first.
		for (i = 0; i < windowCounters.size() && iResult < 0; ++i) {
			if (windowCounters.get(i) == null || !((Boolean) windowCounters.get(i)).booleanValue()) {
				iResult = i;
			}
		}

		// With no free slot, take the next index and grow by 4 null slots. If slots 0 to 3 are all
		// TRUE, the result is 4 and the size becomes 8, leaving 5 to 7 free.
		if (iResult < 0) {
			iResult = windowCounters.size();
			windowCounters.setSize(windowCounters.size() + 4);
		}

		windowCounters.set(iResult, Boolean.TRUE);
		return iResult;
	}

	/**
	 * Frees the counter by the window.
	 *
	 * @param szWindowId ID of the window whose counter has to be freed.
	 */
	private void freeWindowCounter(String szWindowId)
	{
		String szLogicalType = extractLogicWindowTypeIdFromMultiInstanceWindowId(szWindowId);
		Vector windowCounters = (Vector)m_mapWindowCountersByLogicWindowType.get(szLogicalType);
		if (windowCounters == null) {
			throw new Error(String.format(Messages.Errors_7, szLogicalType));
		}

		int iCounter = extractWindowCounterFromMultiInstanceWindowId(szWindowId);
		// A counter outside the vector throws rather than growing it.
		if (iCounter < 0 || iCounter >= windowCounters.size()) {
			throw new Error(String.format(Messages.Errors_8, iCounter));
		}

		// The slot is marked FALSE, not removed, so the vector never shrinks.
		windowCounters.set(iCounter, Boolean.FALSE);
	}

	/**
	 * Occupies the counter by the specified multi-instance window.
	 *
	 * @param szWindowId ID of the window whose counter has to be occupied.
	 */
	private void occupyWindowCounter(String szWindowId) {
		String szLogicalType = extractLogicWindowTypeIdFromMultiInstanceWindowId(szWindowId);
		Vector windowCounters = (Vector)m_mapWindowCountersByLogicWindowType.get(szLogicalType);
		if (windowCounters == null) {
			windowCounters = new Vector();
			m_mapWindowCountersByLogicWindowType.put(szLogicalType, windowCounters);
		}

		int iCounter = extractWindowCounterFromMultiInstanceWindowId(szWindowId);
		// Negative counters are ignored, including the -1 returned for IDs without the separator.
		if (iCounter >= 0) {
			if (windowCounters.size() <= iCounter) {
				// Grows with 4 spare slots past the counter. Counter 10 in a vector of size 4
				// gives size 14, and the new null slots count as free.
				windowCounters.setSize(iCounter + 4);
			}
			windowCounters.set(iCounter, Boolean.TRUE);
		}
	}

	/**
	 * Extracts the logical window type from the specified ID.
	 * 
	 * @param szWindowId ID of a multi-instance window.
	 * @return Extracted type of a logical window.
	 */
	private String extractLogicWindowTypeIdFromMultiInstanceWindowId(String szWindowId) {
		// Splits at the last separator, so "A_M#B_M#3" gives "A_M#B". Returns null when the
		// separator is absent.
		int iSeparator = szWindowId.lastIndexOf(SUFFIX_MULTI_INSTANCE);
		if (iSeparator < 0) {
			return null;
		}
		return szWindowId.substring(0, iSeparator);
	}

	/**
	 * Extracts the index of the allocated counter from the specified ID.
	 * 
	 * @param szWindowId ID of a multi-instance window.
	 * @return Extracted index of the allocated counter.
	 */
	private int extractWindowCounterFromMultiInstanceWindowId(String szWindowId) {
		int iSeparator = szWindowId.lastIndexOf(SUFFIX_MULTI_INSTANCE);
		if (iSeparator < 0) {
			return -1;
		}

		// Everything after the separator must parse as an int. "Foo_M#3" gives 3, while "Foo_M#x"
		// throws an Error instead of returning -1.
		String sCounter = szWindowId.substring(iSeparator + SUFFIX_MULTI_INSTANCE.length());
		int iResult = -1;
		try {
			iResult = Integer.parseInt(sCounter);
		} catch (NumberFormatException e) {
			throw new Error(String.format(Messages.Errors_9, sCounter));
		}
		return iResult;
	}

	/**
	 * Registers a dialog instance with its ID. 
	 * 
	 * @param szDialogId ID of a dialog
	 * @param dlgInstance Dialog instance.
	 */
	public void registerDialog(String szDialogId, IDialog dlgInstance) {
		// A duplicate dialog ID throws and keeps the first dialog.
		if (m_mapDialogsByDialogId.containsKey(szDialogId)) {
			throw new Error(String.format(Messages.Errors_10, szDialogId));
		}
		
		m_mapDialogsByDialogId.put(szDialogId, dlgInstance);
	}

	/**
	 * Unregisters a dialog instance with its ID. 
	 *
	 * @param szDialogId ID of a dialog
	 */
	public void unregisterDialog(String szDialogId) {
		// Unregistering an unknown dialog ID throws.
		if (!m_mapDialogsByDialogId.containsKey(szDialogId)) {
			throw new Error(String.format(Messages.Errors_11, szDialogId));
		}
		
		m_mapDialogsByDialogId.remove(szDialogId);
	}
	
	/**
	 * Returns the dialog by its ID.
	 * 
	 * @param szDialogId ID of a dialog.
	 * @return
	 *     Dialog with the specified ID.
	 */
	public IDialog getDialog(String szDialogId) {
		return m_mapDialogsByDialogId.get(szDialogId);
	}
}
