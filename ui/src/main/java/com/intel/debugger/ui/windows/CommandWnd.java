package com.intel.debugger.ui.windows;

import com.intel.debugger.ui.DbgGuiPlugin;
import com.intel.debugger.ui.preferences.PreferenceManager;

import java.io.InputStreamReader;
import java.util.ArrayList;

import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.IOConsole;
import org.eclipse.ui.console.IOConsoleInputStream;
import org.eclipse.ui.console.IOConsoleOutputStream;
import org.eclipse.ui.console.TextConsolePage;
import org.eclipse.ui.console.TextConsoleViewer;
import org.eclipse.ui.part.PageBookView;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Console I/O window. It is used to display the messages from the session and
 * get command from user input.
 * 
 * <p>We use Eclipse IOConsole in a not-so-standard way.</p>
 * <p>Basically, an IOConsole has two streams: input and output. We construct a simulated
 * console window by treating all input, prompt, and output as output. In order to
 * get the desired effects, we have to play some tricks.</p>
 *   
 * 
 */
public class CommandWnd extends WindowBase implements IPermPhysicalWindow
{
  public static final String TYPE_ID = "com.intel.debugger.ui.physwnd.Console"; //$NON-NLS-1$

  /** Whether console text is wrapped at word boundaries */
  public static boolean WRAP_CONSOLE_TEXT = false;
  /**
   * A message at or over this length is cut to half of it. With 150000, the first 74996 chars plus
   * "...\n" are kept, 75000 in all.
   */
  public static int CONSOLE_TEXT_LIMIT = 150000;

  private IOConsoleInputStream m_strmInput;
  private IOConsoleOutputStream m_strmOutput;
  private IOConsoleOutputStream m_strmPrompt;
  private IOConsoleOutputStream m_strmCmd;
  private IOConsole m_console;
  /**
   * Typed in after any pending command when the next prompt appears, then cleared.
   */
  private String cachedInput = ""; //$NON-NLS-1$
  private String _promptStr; // current prompt
  private String _cmdInput; // possible user input to be echoed after the next prompt
  /**
   * Text offsets just after each prompt written since the last submitted command. The last one
   * marks where the current command starts.
   */
  private ArrayList<Integer> _promptOffsets;
  /**
   * Set by writePrompt. The next text change re-enables editing and clears the busy cursor.
   */
  private boolean m_bEnableConsoleOnNextTextUpdate;
  /**
   * Flow: START after a command is sent; SET_PROMPT after a prompt is written, waiting for its
   * text update; READ_INPUT while the user types; RESTORE_CMD after output broke into typed input;
   * REINPUT_CMD while a faked Enter is in flight.
   */
  private static final int _stateSTART = 0;
  private static final int _stateSET_PROMPT = 1;
  private static final int _stateRESTORE_CMD = 2;
  private static final int _stateREAD_INPUT = 3;
  private static final int _stateMOVE_CARET = 4;
  private static final int _stateREINPUT_CMD = 5;
  private int _inputState = _stateSTART; 
  private boolean m_bConsoleVisible = false;

  private TextConsoleViewer m_consoleViewer = null;
  private Cursor m_waitingCursor = null; // displayed while in busy state
  private PreferenceChangeListener m_prefChangeListener = new PreferenceChangeListener();

  public void create(String type, IWorkbenchPart part, String id, WCR wcr)
  {
    super.create(type, part, id, wcr);

    // retrieve preferences
    CommandWnd.WRAP_CONSOLE_TEXT = PreferenceManager.getInstance()
        .getBoolean("com.intel.debugger.ui.property.WrapConsoleText"); //$NON-NLS-1$
    _promptOffsets = new ArrayList<Integer>();

    _cmdInput = "";  //$NON-NLS-1$
    // The prompt starts empty, so a writePrompt before any Prompt state writes nothing.
    setPrompt("");  //$NON-NLS-1$

    IOConsole console = new IOConsole(Messages.CommandWnd_IOConsoleName, null);
    m_console = console;
    IConsoleManager consoleManager = ConsolePlugin.getDefault().getConsoleManager();
    consoleManager.addConsoles(new IConsole[]
    { console });
    attachStreams(console);
    console.setTabWidth(1);
    
    // Runs last, because the viewer hookup uses the streams made above.
    attachView((IViewPart)part);
  }

  public void destroy()
  {
    detachView();
    if (m_console != null)
    {
      try
      {
        m_strmOutput.close();
        m_strmPrompt.close();
        m_strmCmd.close();
        m_strmInput.close();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      ConsolePlugin.getDefault().getConsoleManager().removeConsoles(new IConsole[]
      { m_console });
      m_console = null;
    }
    if (m_waitingCursor != null)
    {
      m_waitingCursor.dispose();
      m_waitingCursor = null;
    }
    super.destroy();
  }

  /** {@inheritDoc} */
  public boolean setState(Node node)
  {
    // Output is written first, then the prompt, then the command, so the command lands after the
    // new prompt.
    if (!super.setState(node))
    {
      return false;
    }
    Element stateElement = (Element)node;

    // Option 1: write directly to console viewer
    String strAttr = (stateElement.hasAttribute("Output")) ? stateElement.getAttribute("Output") : ""; //$NON-NLS-1$ //$NON-NLS-2$
    // An empty attribute is treated the same as an absent one.
    if (strAttr.length() > 0)
    {
      writeOutput(strAttr);
    }

    // Option 2: put current prompt to cache and activate the prompt
    strAttr = (stateElement.hasAttribute("Prompt")) ? stateElement.getAttribute("Prompt") : ""; //$NON-NLS-1$ //$NON-NLS-2$
    if (strAttr.length() > 0)
    {
      setPrompt(strAttr);
      writePrompt();
    }

    // Command (optional)
    if (stateElement.hasAttribute("Command")) //$NON-NLS-1$
    {
      // Insert="true" adds the text without clearing the line. A missing Insert attribute replaces
      // the current command.
      if (DOMHelper.hasAttr(stateElement, "Insert")) //$NON-NLS-1$
      {
        writeCommand(stateElement.getAttribute("Command"), //$NON-NLS-1$
                     !DOMHelper.getBoolAttr(stateElement, "Insert", true)); //$NON-NLS-1$
      }
      else
      {
        writeCommand(stateElement.getAttribute("Command"), true); //$NON-NLS-1$
      }
    }

    // Any Beep value, even empty, beeps.
    if (stateElement.hasAttribute("Beep")) //$NON-NLS-1$
    {
      Display.getDefault().beep();
    }
    return true;
  }

  /** {@inheritDoc} */
  protected void setTitle(String title)
  {
    // No displayable title
  }

  /** {@inheritDoc} */
  protected void setTitleImage(Image image)
  {
    // No displayable title image
  }

  /**
   * Attach window to a real view
   * 
   * @param view
   *          view to attach to this logic window
   */
  public void attachView(IViewPart view)
  {
    setPart(view);
    m_bConsoleVisible = true;

    IToolBarManager toolbarManager = view.getViewSite().getActionBars().getToolBarManager();
    IContributionItem[] items = toolbarManager.getItems();    
    // Hides every toolbar item of the hosting view.
    for (int i = 0; i<items.length; i++) {
    	items[i].setVisible(false );
    }
    toolbarManager.update(true);
    
    // The viewer is looked up later on the UI thread. If it is still null then, no listeners are
    // bound at all.
    Display.getDefault().asyncExec(new Runnable()
    {
      public void run()
      {
        TextConsoleViewer viewer = getConsoleViewer();
        if (viewer != null)
        {
          // Wrap text at word boundaries
          CommandWnd.setWrapConsoleText(CommandWnd.WRAP_CONSOLE_TEXT);

          // Bind keyboard input to the handler
          viewer.getControl().addKeyListener(new KeyboardListener());

          // Bind listener for future text update
          viewer.addTextListener(new ConsoleTextListener());

          // Bind drag and drop support
          addDropTargetSupport(viewer.getControl());

          // Set font pref
          viewer.setFont(DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.EdtWndFont")); //$NON-NLS-1$

          // Bind font pref listener
          PreferenceManager.getInstance().addPropertyChangeListener(m_prefChangeListener);
        }
      }
    });
  }

  /**
   * Updates the global flag and the registered console window with this ID, if that window is a
   * CommandWnd.
   */
  public static void setWrapConsoleText(boolean newValue)
  {
    CommandWnd.WRAP_CONSOLE_TEXT = newValue;
    IPhysicalWindow console = WindowManager.getInstance().getWindowRegistrar()
        .getWindow("com.intel.debugger.ui.logicwnd.ConsoleIOWnd_P"); //$NON-NLS-1$
    if (console instanceof CommandWnd)
    {
      CommandWnd cmdWnd = (CommandWnd)console;
      cmdWnd.setWrapText(CommandWnd.WRAP_CONSOLE_TEXT);
    }
  }
  
  public void setWrapText(boolean wrap)
  {
    if (m_consoleViewer != null) {
      m_consoleViewer.getTextWidget().setWordWrap(wrap); // is this safe to be called by another thread?
    }
  }

  /**
   * Detach from real view
   * 
   */
  public void detachView()
  {
    // The cached viewer is dropped so the next getConsoleViewer resolves it from the newly
    // attached view.
    disposeDragDropSupport();
    m_consoleViewer = null;
    m_bConsoleVisible = false;
    PreferenceManager.getInstance().
       removePropertyChangeListener(m_prefChangeListener);
    setPart(null);
  }

  /**
   * Checks if window is attached to a real view
   * 
   * @return true if this logical window is attached to a real view
   */
  public boolean isViewAttached()
  {
    if (getPart() == null)
    {
      return false;
    }
    return true;
  }

  /**
   * Get the view to which this logical window is attached.
   * 
   * @return a view to which this logical window is attached, null if not
   *         attached
   */
  public IViewPart getAttachedView()
  {
    return (IViewPart)getPart();
  }

  protected void attachStreams(IOConsole console)
  {
    m_strmInput = console.getInputStream();
    m_strmOutput = console.newOutputStream();
    m_strmPrompt = console.newOutputStream();
    m_strmCmd = console.newOutputStream();
    // Command echo uses the input color, so simulated typing looks like user input.
    m_strmInput.setColor(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED));
    m_strmCmd.setColor(Display.getDefault().getSystemColor(SWT.COLOR_DARK_RED));
    m_strmOutput.setColor(Display.getDefault().getSystemColor(SWT.COLOR_DARK_GREEN));
    m_strmPrompt.setColor(Display.getDefault().getSystemColor(SWT.COLOR_DARK_BLUE));
  }

  /**
   * Called back by the text viewer when a command line has been returned by the
   * user.
   * 
   * @param input
   *          User input text
   */
  public void onInput(String input)
  {
    Document doc = createBlankDoc();
    Element inputNode = doc.createElement("UserInput"); //$NON-NLS-1$
    doc.appendChild(inputNode);
    inputNode.setAttribute("Input", input); //$NON-NLS-1$

    // Since we don't support editable multi-line prompt, disabling
    // console window is enough.
    if (m_bConsoleVisible)
    {
      // Editing stays off while the command runs. The next text update after writePrompt turns it
      // back on.
      getConsoleViewer().setEditable(false);
      getConsoleViewer().getControl().setCursor(getWaitingCursor());
    }

    // Clears pending state and prompt offsets, so the next prompt starts fresh.
    _cmdInput = ""; //$NON-NLS-1$
    _inputState = _stateSTART;
    _promptOffsets.clear();
    WindowManager.getInstance().sendAction(getWindowId(), "UserInput", doc); //$NON-NLS-1$
  }

  /**
   * Called back by the text viewer when TAB key is hit.
   */
  public void onTabKey(String input)
  {
    Document doc = createBlankDoc();
    Element inputNode = doc.createElement("UserInput"); //$NON-NLS-1$
    doc.appendChild(inputNode);
    inputNode.setAttribute("Input", input); //$NON-NLS-1$
    WindowManager.getInstance().sendAction(getWindowId(), "TabExpand", doc); //$NON-NLS-1$
  }

  /**
   * Called back by the text viewer when up arrow key is hit.
   */
  public void onPrevCmd()
  {
    WindowManager.getInstance().sendAction(getWindowId(), "PrevCmd", null); //$NON-NLS-1$
  }

  /**
   * Called back by the text viewer when down arrow key is hit.
   */
  public void onNextCmd()
  {
    WindowManager.getInstance().sendAction(getWindowId(), "NextCmd", null); //$NON-NLS-1$
  }

  /**
   * Reads and echoes user input. The input is not actually passed to the
   * service, which will be the responsibility of the listener upon calling
   * back.
   * 
   * @return User input string
   */
  protected String readInput()
  {
    try
    {
      // get available input
      int nAvailable;
      String rc = ""; //$NON-NLS-1$
      try
      {
        nAvailable = m_strmInput.available();
      }
      catch (Exception e)
      {
        // A failing available() counts as no input.
        nAvailable = 0;
      }
      if (nAvailable == 0 || nAvailable == -1)
      {
        return ""; //$NON-NLS-1$
      }

      // Read the available characters
      char chrs[] = new char[nAvailable + 1];
      InputStreamReader reader = new InputStreamReader(m_strmInput);
      // At most nAvailable chars are read, so the extra slot in chrs stays unused.
      int nRead = reader.read(chrs, 0, nAvailable);
      if (nRead != -1 && nRead > 0)
      {
        rc = String.copyValueOf(chrs, 0, nRead);
      }

      return rc;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // On a read failure, the message text is returned in place of input.
      return Messages.CommandWnd_exceptionInReadInput;
    }
  }

  /**
   * Sets the prompt. This method does NOT actually output the prompt.
   * 
   * @param prompt
   *          String prompt to be displayed
   * 
   * @see #writePrompt
   */
  protected void setPrompt(String prompt)
  {
    _promptStr = prompt;
  }

  /**
   * Writes the messages to console. It does not allow user input until next
   * prompt is written to the console.
   * 
   * @param message
   *          String user message to be displayed
   * 
   * @see #writePrompt
   */
  protected boolean writeOutput(String message)
  {
    try
    {
      if (!m_strmOutput.isClosed())
      {
        // limit the size of console text forcefully
        if (message.length() >= CommandWnd.CONSOLE_TEXT_LIMIT)
        {
          String ellipsis = "...\n"; //$NON-NLS-1$
          // Keeps CONSOLE_TEXT_LIMIT/2 chars in all, ellipsis included.
          String prefix = message.substring(0, CommandWnd.CONSOLE_TEXT_LIMIT
              / 2 - ellipsis.length());
          message = prefix + ellipsis;
        }
        // Start a new line if we already have some inputs typed previously
        if (_inputState == _stateREAD_INPUT)
        {
          if ((message.length() > 0) && (message.charAt(0) != '\n'))
          {
            m_strmOutput.write( "\n" ); //$NON-NLS-1$
          }
          _inputState = _stateRESTORE_CMD;          
        }
        m_strmOutput.write(message);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  /**
   * Writes the prompt to console. The existing prompt is cached.
   * 
   * @return true, if the operation was successful, false otherwise.
   * 
   * @see #setPrompt
   */
  protected boolean writePrompt()
  {
    try
    {
      if (!m_strmPrompt.isClosed())
      {
        m_bEnableConsoleOnNextTextUpdate = true; // enabled on the next text update
        // The state is set before the write, so the text change it causes records the new prompt
        // offset.
        _inputState = _stateSET_PROMPT;
        m_strmPrompt.write( _promptStr );
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }
    return true;
  }

  protected boolean writeCommand(final String sCommand,
                                 final boolean bReplaceCurrent)
  {
    // Shown first so the console viewer exists when the queued runnable runs.
    WindowManager.getInstance().showWindow(getWindowId(), true);

    Display.getDefault().asyncExec(new Runnable()
    {
      public void run()
      {
        try
        {
          // since console use \r as ENTER, replace all its occurrence here
          String tmpCommand = sCommand.replace('\n', '\r');

          StyledText text = getConsoleViewer().getTextWidget();

          if (bReplaceCurrent)
          {
            moveCaret(-1);
            // Everything after the prompt offset is erased by one simulated backspace per char.
            int nCharsToDel = text.getCharCount() - getPromptOffset();
            final String sBkSpace;
            {
              String t = new String();
              t += (char)8; // Backspace
              sBkSpace = t;
            }

            while (nCharsToDel-- > 0)
            {
              simulateKeyInput(getConsoleViewer().getTextWidget(), sBkSpace);
            }
            simulateKeyInput(getConsoleViewer().getTextWidget(), tmpCommand);
            moveCaret(-1);
          }
          else
          {
            simulateKeyInput(getConsoleViewer().getTextWidget(), tmpCommand);
            moveCaret(-1);
          }
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    });

    return true;
  }

  /**
   * Peeks current user input.
   * 
   * @return String current user input
   */
  protected String peekInput()
  {
    StyledText text = getConsoleViewer().getTextWidget();
    String curInput = ""; //$NON-NLS-1$
    // StyledText.getText end is inclusive, so this spans from the prompt up to the caret.
    if (getPromptOffset() < text.getCaretOffset() - 1)
    {
      curInput = text.getText(getPromptOffset(), text.getCaretOffset() - 1);
    }
    return curInput;
  }

  /**
   * Returns the position of prompt. If called when user feeds in a command, it
   * will be the beginning of command.
   * 
   * @return an offset
   */
  protected int getPromptOffset()
  {
    // With no prompt recorded, falls back to one before the caret.
    int rc = (!_promptOffsets.isEmpty())
                        ? _promptOffsets.get(_promptOffsets.size() - 1).intValue()
                        : getConsoleViewer().getTextWidget().getCaretOffset() - 1;
    return rc;
  }

  /**
   * Returns console viewer for operations
   * 
   * @return a TextConsoleViewer object
   */
  protected TextConsoleViewer getConsoleViewer()
  {
    if (m_consoleViewer == null)
    {
      IViewPart view = getAttachedView();
      if (view != null)
      {
        PageBookView pagebookview = (PageBookView)view;
        TextConsolePage page = null;
        if (pagebookview.getCurrentPage() instanceof TextConsolePage)
        {
          page = (TextConsolePage)pagebookview.getCurrentPage();
        }
        if (page != null)
        {
          m_consoleViewer = page.getViewer();
        }
      }
    }
    return m_consoleViewer;
  }

  /**
   * Provides a cursor indicating busy (e.g. a session is running command)
   * 
   * @return a Cursor of waiting state
   */
  protected Cursor getWaitingCursor()
  {
    if (m_waitingCursor == null)
    {
      m_waitingCursor = new Cursor(Display.getDefault(), SWT.CURSOR_APPSTARTING);
    }
    return m_waitingCursor;
  }

  /**
   * Moves the caret
   * 
   * @param pos position to move the console caret, a -1 means the current end
   */
  protected void moveCaret(int pos)
  {
    StyledText text = getConsoleViewer().getTextWidget();
    if (pos >= 0)
    {
      text.setCaretOffset(pos);
    }
    else
    {
      // Any negative pos moves to the end. StyledText clamps the offset past the end to the text
      // length.
      text.setCaretOffset(text.getCharCount() + 1);
    }
  }

  /**
   * Simulates a series of key input directed to a widget
   * 
   * @param widget destination widget
   * @param keys string of input  
   */
  private static void simulateKeyInput(Widget widget, String keys)
  {
    // Each char is sent as KeyDown then KeyUp with keyCode equal to the char, so '\r' reaches the
    // SWT.CR branch of onKeyPress.
    int len = keys.length();
    for (int idx = 0; idx < len; idx++)
    {
      Event ev = new Event();
      ev.doit = true;
      ev.type = SWT.KeyDown;
      ev.item = widget;
      ev.keyCode = (int)keys.charAt(idx);
      ev.character = keys.charAt(idx);

      ev.display = widget.getDisplay();
      ev.widget = widget;

      widget.notifyListeners(SWT.KeyDown, ev);
      ev.type = SWT.KeyUp;
      widget.notifyListeners(SWT.KeyUp, ev);
    }
  }

  /**
   * Acts upon each keyboard event.
   */
  protected void onKeyPress(char chr,
                            int keyCode,
                            String keyText,
                            boolean bShiftPressed,
                            boolean bControlPressed,
                            boolean bAltPressed)
  {
    String input;
    switch (keyCode)
    {
      case SWT.CR:
      case SWT.KEYPAD_CR:
        input = readInput();
        // An Enter faked from RESTORE_CMD consumes the input but sends nothing.
        if (_inputState == _stateREINPUT_CMD) 
        {
          _inputState = _stateSET_PROMPT;
          return; // since we are faking this key
        }
        // An empty line sends no UserInput action.
        if (input.length() > 0)
        {
          onInput(input);
        }
        break;
      case SWT.TAB:
        _cmdInput = peekInput();
        // Drops the last char of the peeked text. Text of one char or less becomes empty.
        if (_cmdInput.length() > 1)
        {
          _cmdInput = _cmdInput.substring(0, _cmdInput.length() - 1);
        }
        else
        {
          _cmdInput = ""; //$NON-NLS-1$
        }
        writeCommand(_cmdInput, true);
        onTabKey(_cmdInput);
        break;
      case SWT.ESC:
        writeCommand("", true); //$NON-NLS-1$
        break;
      case SWT.ARROW_UP:
        // History is asked for only while editable (not busy). The caret always goes to the end.
        if (getConsoleViewer().isEditable())
        {
          onPrevCmd();
        }
        moveCaret(-1);
        break;
      case SWT.ARROW_DOWN:
        if (getConsoleViewer().isEditable())
        {
          onNextCmd();
        }
        moveCaret(-1);
        break;
      case SWT.ARROW_LEFT:
      case SWT.ARROW_RIGHT:
      case SWT.HOME:
        StyledText text = getConsoleViewer().getTextWidget();
        // A caret inside the prompt text snaps to just after the prompt.
        if ((text.getCaretOffset() >= getPromptOffset() - _promptStr.length())
            && (text.getCaretOffset() < getPromptOffset()))
        {
          text.setCaretOffset( getPromptOffset() );
        }
        break;
    }
    return;
  }

  /**
   * Listens for any change in the console output and takes control of it.
   */
  protected class ConsoleTextListener implements ITextListener
  {
    public void textChanged(TextEvent event)
    {
      switch (_inputState)
      {
        case _stateSET_PROMPT:
          _inputState = _stateREAD_INPUT;
          StyledText text = getConsoleViewer().getTextWidget();
          // The offset is the text length right after the prompt is written, so it marks where
          // input starts.
          _promptOffsets.add(new Integer(text.getCharCount()));
          moveCaret(-1);
          if ((_cmdInput.length() != 0) || (cachedInput.length() != 0))
          {
            // Retyping is queued so it runs after this text update finishes.
            Display.getDefault().asyncExec(new Runnable()
            {
              public void run()
              {
                try
                {
                  simulateKeyInput(getConsoleViewer().getTextWidget(),
                                   _cmdInput + cachedInput);
                  cachedInput = ""; //$NON-NLS-1$
                }
                catch (Exception e)
                {
                }
              }
            });
          }
          break;
  
        case _stateRESTORE_CMD:
          if (_cmdInput.length() != 0)
          {
            // The faked Enter is queued, while the prompt below is written at once.
            Display.getDefault().asyncExec(new Runnable()
            {
              public void run()
              {
                try
                {
                  _inputState = _stateREINPUT_CMD; // temporarily stop the
                                                      // flow of event next
                                                      // text flow through
                                                      // "if" in
                                                      // ConsoleTextListener
                  simulateKeyInput(getConsoleViewer().getTextWidget(), "\r"); //$NON-NLS-1$
                }
                catch (Exception e)
                {
                }
              }
            });
          }
          _inputState = _stateSET_PROMPT;
          try
          {
            m_strmPrompt.write( _promptStr );
          }
          catch (Exception e)
          {
          }
          break;
  
        case _stateMOVE_CARET:
          moveCaret(-1);
          _inputState = _stateREAD_INPUT;
          break;
      }

      DocumentEvent docevent = event.getDocumentEvent();
      if (docevent != null)
      {
        // If the document was emptied, the prompt is written again.
        if (docevent.getDocument().getLength() == 0)
        {
          writePrompt();
        }
      }

      if (m_bEnableConsoleOnNextTextUpdate)
      {
        if (m_bConsoleVisible)
        {
          getConsoleViewer().setEditable(true);
          getConsoleViewer().getControl().setCursor(null);
        }
        m_bEnableConsoleOnNextTextUpdate = false;
      }
    }
  }

  /**
   * Listener to preferences change
   */
  private class PreferenceChangeListener
      implements
        IPropertyChangeListener
  {
    /**
     * Listener to preferences change event
     */
    public void propertyChange(PropertyChangeEvent event)
    {
      if (event.getProperty().equals("com.intel.debugger.ui.property.EdtWndFont")) //$NON-NLS-1$
      {
        getConsoleViewer().setFont(
            DbgGuiPlugin.getFontOfPref("com.intel.debugger.ui.property.EdtWndFont")); //$NON-NLS-1$
      }
    }
  }
}
