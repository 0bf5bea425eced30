/*
 * Defines three menu or toolbar actions, each sending a one-element XML document to the window
 * manager's own id. One opens a logic window by type id, one executes a command string and one
 * opens a dialog by id. Each constructor uses that identifier as both action id and action
 * definition id, so a command with that id can be bound to the action. run builds a new document
 * on every call, so runs share no state.
 */
package com.intel.debugger.ui.windows;

import org.eclipse.jface.resource.ImageDescriptor;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ShowViewActions {

    /**
     * Sends OpenWindowAction with a LogicWindow element whose WndTypeID is the type id given at
     * construction.
     */
    public static class OpenWindowAction extends DbgAction {

        private String m_sLogicWndTypeId; 
        
        public OpenWindowAction(String label, ImageDescriptor imageDescr, 
                                String logicWndTypeId, String toolTip) {
            m_sLogicWndTypeId = logicWndTypeId;
            setText(label);
            setImageDescriptor(imageDescr);
            setToolTipText(toolTip);
            setId(logicWndTypeId);
            setActionDefinitionId(logicWndTypeId);
        }

        @Override
        public void run() {
            Document doc = WindowBase.createBlankDoc();
            Element metaEl = doc.createElement("LogicWindow"); //$NON-NLS-1$
            doc.appendChild(metaEl);
            metaEl.setAttribute("WndTypeID", m_sLogicWndTypeId); //$NON-NLS-1$
            WindowManager.getInstance().sendAction(WindowManager.WINDOW_MANAGER_ID, "OpenWindowAction", doc); //$NON-NLS-1$
        }
        
    }
    
    /**
     * The command text is also the action id, so two actions for the same command have the same
     * id.
     */
    public static class ExecuteCmdAction extends DbgAction {

        private String m_sCmd; 

        public ExecuteCmdAction(String label, ImageDescriptor imageDescr, 
                                String cmd, String toolTip) {
            m_sCmd = cmd;
            setText(label);
            setImageDescriptor(imageDescr);
            setId(cmd);
            setActionDefinitionId(cmd);
            setToolTipText(toolTip);
        }

        @Override
        public void run() {
            Document doc = WindowBase.createBlankDoc();
            Element metaEl = doc.createElement("ExecuteCmd"); //$NON-NLS-1$
            doc.appendChild(metaEl);
            // The command is passed as given in the Command attribute; the window manager handles
            // it.
            metaEl.setAttribute("Command", m_sCmd); //$NON-NLS-1$
            WindowManager.getInstance().sendAction(WindowManager.WINDOW_MANAGER_ID, "ExecuteCmdAction", doc); //$NON-NLS-1$
        }
        
    }

    /**
     * Sends OpenDialogAction with a LogicDialog element carrying the dialog id as DialogID.
     */
    public static class OpenDialogAction extends DbgAction {

        private String m_sDlgId; 
        
        public OpenDialogAction(String label, ImageDescriptor imageDescr, 
                                String dialogId, String toolTip) {
            m_sDlgId = dialogId;
            setText(label);
            setImageDescriptor(imageDescr);
            setToolTipText(toolTip);
            setId(dialogId);
            setActionDefinitionId(dialogId);
        }

        @Override
        public void run() {
            Document doc = WindowBase.createBlankDoc();
            Element metaEl = doc.createElement("LogicDialog"); //$NON-NLS-1$
            doc.appendChild(metaEl);
            metaEl.setAttribute("DialogID", m_sDlgId); //$NON-NLS-1$
            WindowManager.getInstance().sendAction(WindowManager.WINDOW_MANAGER_ID, "OpenDialogAction", doc); //$NON-NLS-1$
        }
        
    }

}
