/*
 * Tracks per-line debugger annotations for a source editor: whether a line holds code, its
 * breakpoint or syncpoint state, and whether it holds the program counter. deserialize reads a
 * LineDescriptors XML element into a sparse vector of LineMark objects, and each mark records
 * which of its three flags changed. updateEditor then sends only the changed flags to the editor,
 * for lines near the visible range, and clears those dirty bits. State carries across calls: the
 * vector size and the remembered PC line let a later deserialize move the PC marker, and
 * resetLineMarkers returns existing marks to none so the next update erases them.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.editors.SourceEditor;

import java.util.Vector;

import org.eclipse.jface.text.IRegion;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SourceLineAnnotContainer {
	// ------------------------------------------------------------------------------------------
	private static final String NODE_LineAnnotations = "LineDescriptors";
	private static final String ATTR_LineAnnotations_LineCount = "LineCount";

	private static final String NODE_CodeLines = "CodeLines";
	private static final String ATTR_CodeLines_Flags = "Flags";

	private static final String NODE_Breakpoints = "Breakpoints";
	private static final String NODE_BP = "BP";
	private static final String ATTR_BP_Line = "Line";
	private static final String ATTR_BP_Flag = "Flag";
	private static final String VAL_BP_Flag_None = "break_none";
	private static final String VAL_BP_Flag_Enabled = "break_enabled";
	private static final String VAL_BP_Flag_Disabled = "break_disabled";
	private static final String VAL_SBP_Flag_Enabled = "sync_enabled";
	private static final String VAL_SBP_Flag_Disabled = "sync_disabled";
	private static final String VAL_BP_Flag_Unknown = "break_unknown";

	private static final String NODE_PC = "PC";
	private static final String ATTR_PC_Line = "Line";

	// ------------------------------------------------------------------------------------------
	// sparse array of line descriptors
	private Vector<LineMark> m_arLineMarks;
	/**
	 * Starts at 0, and deserialize stores only values above 0, so 0 means no PC line has been seen
	 * yet.
	 */
	private int m_nPCLine;

	public SourceLineAnnotContainer() {
		m_arLineMarks = new Vector<LineMark>();
	}

	// ------------------------------------------------------------------------------------------
	public void deserialize(Element node) {
		// The root must be named LineDescriptors, or an Error is thrown before any state changes.
		if (!node.getNodeName().equals(NODE_LineAnnotations))
			throw new Error(String.format(Messages.Errors_75, node.getNodeName(), NODE_LineAnnotations));

		// check for 'lines count' attribute
		if (DOMHelper.hasAttr(node, ATTR_LineAnnotations_LineCount)) {
			int nLineCount = DOMHelper.getIntAttr(node, ATTR_LineAnnotations_LineCount, true);
			// setSize truncates or pads with null slots, so marks past the new count are dropped;
			// without the attribute the size from the previous call is kept.
			if (m_arLineMarks.size() != nLineCount)
				m_arLineMarks.setSize(nLineCount);
		}

		// codeline info
		Node nodeCodeLines = DOMHelper.getChildNode(node, NODE_CodeLines, true);
		if (nodeCodeLines != null) {
			String strCodeLines = DOMHelper.getStrAttr(nodeCodeLines, ATTR_CodeLines_Flags, true);
			for (int i = 0; i < m_arLineMarks.size(); i++) {
				// Each character is one line's flag as an offset from 'A', so 'A', 'B', 'C' give
				// CODELINE_NONE, NORMAL and MULTI; the string must be at least as long as the line
				// count or charAt throws, and any other letter only fails later in
				// LineMark.updateEditor.
				int nCodeFlag = strCodeLines.charAt(i) - 'A';
				// This creates a mark for every line, so after the loop no slot is null.
				LineMark mark = safeGetLineMark(i);
				mark.setCodelineFlag(nCodeFlag);
			}
		}

		// breakpoint list
		Node nodeBreakpoints = DOMHelper.getChildNode(node, NODE_Breakpoints, true);
		if (nodeBreakpoints != null) {
			NodeList nodes = nodeBreakpoints.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node nodeBP = nodes.item(i);
				// Other child nodes, such as whitespace text, are skipped.
				if (nodeBP.getNodeName().equals(NODE_BP)) {
					int nLine = DOMHelper.getIntAttr(nodeBP, ATTR_BP_Line, true);
					String strFlag = DOMHelper.getStrAttr(nodeBP, ATTR_BP_Flag, true);
					int nFlag = -1;
					if (strFlag.equals(VAL_BP_Flag_None))
						nFlag = LineMark.BREAKPOINT_NONE;
					else if (strFlag.equals(VAL_BP_Flag_Enabled))
						nFlag = LineMark.BREAKPOINT_ENABLED;
					else if (strFlag.equals(VAL_BP_Flag_Disabled))
						nFlag = LineMark.BREAKPOINT_DISABLED;
					else if (strFlag.equals(VAL_SBP_Flag_Enabled))
						nFlag = LineMark.SYNCPOINT_ENABLED;
					else if (strFlag.equals(VAL_SBP_Flag_Disabled))
						nFlag = LineMark.SYNCPOINT_DISABLED;
					else if (strFlag.equals(VAL_BP_Flag_Unknown))
						nFlag = LineMark.BREAKPOINT_UNKNOWN;
					else
						throw new Error(String.format(Messages.Errors_76, strFlag));
					// The line must be below the vector size; lines not listed keep whatever
					// breakpoint flag they had before.
					safeGetLineMark(nLine).setBreakpointFlag(nFlag);
				}
			}
		}

		// PC position
		Node nodePC = DOMHelper.getChildNode(node, NODE_PC, true);
		if (nodePC != null) {
			int nNewPcLine = DOMHelper.getIntAttr(nodePC, ATTR_PC_Line, true);
			// A PC line of 0 or below leaves the previous PC marker where it was.
			if (nNewPcLine > 0) {
				// The old mark is cleared only if it still lies inside the vector after a resize.
				if (m_nPCLine > 0 && m_nPCLine < m_arLineMarks.size()) {
					LineMark markOldPC = safeGetLineMark(m_nPCLine);
					markOldPC.setPCFlag(false);
				}
				m_nPCLine = nNewPcLine;
				// The new PC line must be inside the vector, since safeGetLineMark does not grow
				// it.
				LineMark markNewPC = safeGetLineMark(m_nPCLine);
				markNewPC.setPCFlag(true);
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	public void updateEditor(SourceEditor editor) {
		// process only visible range of editor markers
		IRegion regVisibleLines = editor.getVisibility();
		int EXTRALINES = 2;
		int nFirst = regVisibleLines.getLength() + EXTRALINES;
		int nStartLine = (regVisibleLines.getOffset() > nFirst) ? regVisibleLines.getOffset() - nFirst : 0;
		int nLastLine = regVisibleLines.getOffset() + regVisibleLines.getLength();
		if (nLastLine < m_arLineMarks.size() - nFirst) {
			nLastLine += nFirst;
		} else {
			nLastLine = m_arLineMarks.size() - 1;
		}

		// scan lines and update
		for (int i = nStartLine; i <= nLastLine; i++) {
			// Null slots have no state to send, so they are skipped.
			LineMark mark = m_arLineMarks.get(i);
			if (mark != null)
				mark.updateEditor(i, editor);
		}
	}

	// ------------------------------------------------------------------------------------------
	public void resetLineMarkers() {
		// Only existing marks are reset; their setters mark changed flags dirty, so the next
		// updateEditor removes those markers within its window.
		for (int i = 0; i < m_arLineMarks.size(); i++) {
			LineMark mark = m_arLineMarks.get(i);
			if (mark != null) {
				mark.setCodelineFlag(LineMark.CODELINE_NONE);
				mark.setBreakpointFlag(LineMark.BREAKPOINT_NONE);
				mark.setPCFlag(false);
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// Implementation details
	private LineMark safeGetLineMark(int nLineNo) {
		// Fills an empty slot lazily; the index must already be below the vector size.
		if (m_arLineMarks.get(nLineNo) == null) {
			m_arLineMarks.set(nLineNo, new LineMark());
		}
		return m_arLineMarks.get(nLineNo);
	}

	// ======================================================================================
	private class LineMark {
		/**
		 * These values match the letter offsets decoded in deserialize.
		 */
		public static final int CODELINE_NONE = 0;
		public static final int CODELINE_NORMAL = 1;
		public static final int CODELINE_MULTI = 2;

		private int m_nCodelineFlag;
		/**
		 * Each dirty bit is set when its value changes and cleared once updateEditor has sent it
		 * to the editor.
		 */
		private boolean m_bCodelineFlagDirty;

		public static final int BREAKPOINT_NONE = 0;
		public static final int BREAKPOINT_ENABLED = 1;
		public static final int BREAKPOINT_DISABLED = 2;
		public static final int SYNCPOINT_ENABLED = 3;
		public static final int SYNCPOINT_DISABLED = 4;
		public static final int BREAKPOINT_UNKNOWN = 5;

		private int m_nBreakpointFlag;
		private boolean m_bBreakpointFlagDirty;

		private boolean m_bPCFlag;
		private boolean m_bPCFlagDirty;

		// -------------------------------------------------------
		public LineMark() {
			// leave defaults
		}

		// -------------------------------------------------------
		public int getCodelineFlag() {
			return m_nCodelineFlag;
		}

		public int getBreakpointFlag() {
			return m_nBreakpointFlag;
		}

		public boolean getPCFlag() {
			return m_bPCFlag;
		}

		// -------------------------------------------------------
		public void setCodelineFlag(int nNewFlag) {
			// Setting the same value leaves the flag clean, so repeating unchanged data causes no
			// editor calls.
			if (m_nCodelineFlag != nNewFlag) {
				m_nCodelineFlag = nNewFlag;
				m_bCodelineFlagDirty = true;
			}
		}

		public void setBreakpointFlag(int nNewFlag) {
			if (m_nBreakpointFlag != nNewFlag) {
				m_nBreakpointFlag = nNewFlag;
				m_bBreakpointFlagDirty = true;
			}
		}

		public void setPCFlag(boolean bNewFlag) {
			if (m_bPCFlag != bNewFlag) {
				m_bPCFlag = bNewFlag;
				m_bPCFlagDirty = true;
			}
		}

		// -------------------------------------------------------
		public void updateEditor(int nLine, SourceEditor editor) {
			// An out-of-range flag throws before the dirty bit is cleared, so the same line fails
			// again on the next update.
			if (m_bCodelineFlagDirty) {
				switch (getCodelineFlag()) {
					case CODELINE_NONE:
						editor.setCodelineMarker(nLine, null);
						break;
					case CODELINE_NORMAL:
						editor.setCodelineMarker(nLine, "com.intel.debugger.ui.markers.normalCode");
						break;
					case CODELINE_MULTI:
						editor.setCodelineMarker(nLine, "com.intel.debugger.ui.markers.multiCode");
						break;
					default:
						throw new Error(String.format(Messages.Errors_77, nLine));
				}
				m_bCodelineFlagDirty = false;
			}
			if (m_bBreakpointFlagDirty) {
				switch (getBreakpointFlag()) {
					case BREAKPOINT_NONE:
						editor.setBreakpointMarker(nLine, null);
						break;
					case BREAKPOINT_ENABLED:
						editor.setBreakpointMarker(nLine, "com.intel.debugger.ui.markers.enabledBreakpoint");
						break;
					case BREAKPOINT_DISABLED:
						editor.setBreakpointMarker(nLine, "com.intel.debugger.ui.markers.disabledBreakpoint");
						break;
					case SYNCPOINT_ENABLED:
						editor.setBreakpointMarker(nLine, "com.intel.debugger.ui.markers.enabledSyncpoint");
						break;
					case SYNCPOINT_DISABLED:
						editor.setBreakpointMarker(nLine, "com.intel.debugger.ui.markers.disabledSyncpoint");
						break;
					case BREAKPOINT_UNKNOWN:
						editor.setBreakpointMarker(nLine, "com.intel.debugger.ui.markers.unknownBreakpoint");
						break;
					default:
						throw new Error(String.format(Messages.Errors_78, nLine));
				}
				m_bBreakpointFlagDirty = false;
			}
			if (m_bPCFlagDirty) {
				// Passing null removes the PC marker from the line.
				editor.setPCMarker(nLine, (m_bPCFlag ? "com.intel.debugger.ui.markers.pcMarker" : null));
				m_bPCFlagDirty = false;
			}
		}
	}
}
