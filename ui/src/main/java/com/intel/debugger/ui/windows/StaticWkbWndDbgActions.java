/*
 * Defines the debugger's main-window actions as nested action classes whose constructors set the
 * ID, command definition ID, text, tooltip and sometimes an icon from the com.intel.debugger.ui
 * plug-in. When run, an action forwards an action ID or an XML request to windows through
 * WindowManager.sendAction, opens workbench UI directly (a flat preferences dialog, a file dialog,
 * the quit sequence), or delegates to a wrapped workbench action. One preferences action is built
 * when the class is initialized and exposed with its ID.
 */
package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.editors.SourceEditor;
import com.intel.debugger.ui.preferences.FlatPreferenceDialog;

import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class StaticWkbWndDbgActions {

  public static class WkbWndActionBase extends DbgAction {
    private String m_sActionID; // wkb wnd action name
    public static final String WNDID_MainFrameWnd = "com.intel.debugger.ui.logicwnd.MainFrmWnd_P";
    protected WkbWndActionBase() {
    }
    /**
     * One string serves as the action ID, the command definition ID and the name sent on run; the
     * icon is loaded only when sImagePath is non-null.
     */
    protected WkbWndActionBase(String sActionID, String sActionText, String sToolTip, String sImagePath, int nImgSize) {
      m_sActionID = sActionID;
      setText(sActionText);
      if (sImagePath != null)
        setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", sImagePath));
      setId(m_sActionID);
      setActionDefinitionId(m_sActionID);
      setToolTipText(sToolTip);
    }
    public void run() {
      // Sends the stored ID to the main frame window with no payload document; subclasses built
      // with the no-arg constructor override run instead.
      WindowManager.getInstance().sendAction(WNDID_MainFrameWnd, m_sActionID, null);
    }
  }

  public static class OpenGUIPreferencesAction extends WkbWndActionBase {
    public final static String ID = "com.intel.debugger.ui.actions.OpenPrefs";
    /**
     * Uses the no-arg base constructor, so it sets its own ID and text and replaces run rather
     * than dispatching.
     */
    OpenGUIPreferencesAction() {
      setId(ID);
      setActionDefinitionId(ID);
      setText(Messages.StaticWkbWndDbgActions_OpenGUIPreferencesActionText);
      setToolTipText(Messages.StaticWkbWndDbgActions_OpenGUIPreferencesActionToolTip);
    }
    @Override
    public void run() {
      // The dialog is parented to the current page's window shell and lists the workbench's
      // preference nodes.
      Shell shell = WindowManager.getWorkbenchPage().getWorkbenchWindow().getShell();
      PreferenceManager mgr = PlatformUI.getWorkbench().getPreferenceManager();
      FlatPreferenceDialog flattendPrefDialog
        = new FlatPreferenceDialog(shell, mgr);
      flattendPrefDialog.open();
    }
  }

  public static final String ID_OPEN_GUI_PREFS = OpenGUIPreferencesAction.ID;

  public static class WorkbenchActionWrapper extends DbgAction {
    private ActionFactory.IWorkbenchAction m_action;
    public WorkbenchActionWrapper(String sAction, ActionFactory.IWorkbenchAction action, ImageDescriptor desc) {
      m_action = action;
      setActionDefinitionId(sAction);
      setId(sAction);
      // Text and tooltip are copied once here, so later changes to the wrapped action do not show;
      // the icon comes from desc.
      setText(m_action.getText());
      setToolTipText(m_action.getToolTipText());
      setImageDescriptor(desc);
    }
    public void run() {
      m_action.run();
    }
  }

  public static class OpenLogicWndToolbarAction extends DbgAction {
    private String m_sLogicWndTypeId = null;
    public OpenLogicWndToolbarAction(String sToolTip, String sImagePath, String sLogicWndTypeID) {
      m_sLogicWndTypeId = sLogicWndTypeID;
      setText(m_sLogicWndTypeId);
      setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", sImagePath));
      setId(m_sLogicWndTypeId);
      setActionDefinitionId(m_sLogicWndTypeId);
      setToolTipText(sToolTip);
    }
    public void run() {
      // Builds a request whose LogicWindow root element carries the window type in WndTypeID, and
      // sends it as OpenWindowAction to the window manager itself.
      Document doc = WindowBase.createBlankDoc();
      Element elemAction = doc.createElement("LogicWindow");
      doc.appendChild(elemAction);
      elemAction.setAttribute("WndTypeID", m_sLogicWndTypeId);
      WindowManager.getInstance().sendAction(WindowManager.WINDOW_MANAGER_ID, "OpenWindowAction", doc);
    }
  }

  public static final OpenGUIPreferencesAction OPEN_GUI_PREFS = new OpenGUIPreferencesAction();
  public static class Exit extends WkbWndActionBase {
    protected Exit() {
      setText(Messages.StaticWkbWndDbgActions_Exit);
      setId("com.intel.debugger.ui.actions.Exit");
      setActionDefinitionId("com.intel.debugger.ui.actions.Exit");
    }
    public void run() {
      // Editors and memory windows are closed and the window state saved first, while the
      // workbench is still active, before the quit action shuts it down.
      WindowManager.getInstance().closeAllEditors();
      WindowManager.getInstance().closeAllMemoryWnd();
      WindowManager.getInstance().getSaverRestorer().saveWindows();
      ActionFactory.IWorkbenchAction action = ActionFactory.QUIT
          .create(PlatformUI.getWorkbench().getActiveWorkbenchWindow());
      action.run();
    }
  }

  public static class OpenSrcFile extends WkbWndActionBase {
    protected OpenSrcFile() {
      setText(Messages.StaticWkbWndDbgActions_OpenSrcFileText);
      setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin("com.intel.debugger.ui", "icons/open_file.gif"));
      setId("com.intel.debugger.ui.actions.Dbg.OpenFile");
      setActionDefinitionId("com.intel.debugger.ui.actions.Dbg.OpenFile");
      setToolTipText(Messages.StaticWkbWndDbgActions_OpenSrcFileToolTip);
    }
    public void run() {
      Shell sh = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
      FileDialog dlg = new FileDialog(sh, SWT.OPEN);
      if (dlg != null) {
        dlg.setText(Messages.StaticWkbWndDbgActions_FileDialogOpen);
        // open blocks until the dialog closes and returns the chosen path, which goes straight to
        // SourceEditor.openFile.
        String sFileName = dlg.open();
        SourceEditor.openFile(sFileName);
      }
    }
  }
}
