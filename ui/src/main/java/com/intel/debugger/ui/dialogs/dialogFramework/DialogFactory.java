package com.intel.debugger.ui.dialogs.dialogFramework;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;

/**
 * DialogFactory - this is a singleton class for able to create a dialog.  The 
 * DialogFactory stores dialog descriptions which have an ID associated with the
 * description.  The way to then create a dialog is to pass the dialog creator
 * ID and then the IDialogCreator will construct a Dialog for the dialog factory. 
 * 
 */
public class DialogFactory
{
	/**
	 * Created lazily by getDialogFactory, without synchronization.
	 */
	private static DialogFactory Factory = null;

	private Map<String, IDialogCreator> m_creatorMap;
	private Map<String, IDialog> m_dialogMap;
	
	/**
	 * The constructor is private so this is a singleton class.
	 */
	private DialogFactory()
	{
		m_creatorMap = new HashMap<String, IDialogCreator>();
		m_dialogMap = new HashMap<String, IDialog>();
	}

	/**
	 * This function instantiates the factory and returns the DialogFactory singleton
	 * to the caller.  
	 * 
	 * @return The DialogFactory singleton class.  
	 */
	public static DialogFactory getDialogFactory()
	{
		if(Factory == null) {
			// Assigned before the creator singletons are touched, so any call back into
			// getDialogFactory during that step returns this instance instead of building another.
			Factory = new DialogFactory();
			// Instantiate the dialog creators.
			StandardDialogCreator.getDialogCreator();
			CustomDialogCreator.getDialogCreator();
			PlugInDialogCreator.getDialogCreator();
			StartupDialogCreator.getDialogCreator();
		}
		
		return Factory;
	}
	
	/**
	 * This function creates an IDialog to the caller.  The creator ID is used to get the 
	 * dialog creator.
	 * 
	 * @param dialogCreatorID is the ID used to get the IDialogCreator to construct the
	 *                        dialog specified.
	 * @param dialogID The ID for the dialog created that will be used to get the dialog
	 *                  from the dialog factory.
	 * @param parent The current dialog that is to be used to get the shell from for this
	 *               dialog in construction.
	 * @return The dialog created by the IDialogCreator for the factory.
	 */
	public IDialog createDialog(String dialogCreatorID, String dialogID, Shell parent)
	{
		IDialog retDialog = null;
		
		// An unknown creator ID returns null and stores nothing. A null returned by a creator is
		// still stored, and reusing a dialogID replaces the earlier entry.
		if(m_creatorMap.containsKey(dialogCreatorID)) {
			// Get the dialog creator and create the dialog.
			IDialogCreator dialogCreator = m_creatorMap.get(dialogCreatorID);
			retDialog = dialogCreator.createDialog(dialogCreatorID, dialogID, parent);
			
			// Put the dialog in the dialog factory map.
			m_dialogMap.put(dialogID, retDialog);
		}
		
		return retDialog;
	}

	/**
	 * This function creates an IDialog (property page) to the caller.  The creator ID is used to get the 
	 * dialog creator.
	 * 
	 * @param dialogCreatorID is the ID used to get the IDialogCreator to construct the
	 *                        dialog specified.
	 * @param dialogID The ID for the dialog created that will be used to get the dialog
	 *                  from the dialog factory.
	 * @param parent The tab folder that holds the property page.
	 * @return The dialog created by the IDialogCreator for the factory.
	 */
	public IDialog createPropertyPage(String dialogCreatorID, String dialogID, TabFolder parent, int tabIndex)
	{
		IDialog retDialog = null;
		
		if(m_creatorMap.containsKey(dialogCreatorID)) {
			// Get the dialog creator and create the dialog.
			IDialogCreator dialogCreator = m_creatorMap.get(dialogCreatorID);
			retDialog = dialogCreator.createPropertyPage(dialogCreatorID, dialogID, parent, tabIndex);
			
			// Put the dialog in the dialog factory map.
			m_dialogMap.put(dialogID, retDialog);
		}
		
		return retDialog;
	}

	/**
	 * Only drops the factory's reference; the dialog itself is not closed. An unknown ID does
	 * nothing.
	 */
	public void destroyDialog(String dialogID)
	{
		if(m_dialogMap.containsKey(dialogID)) {
			m_dialogMap.remove(dialogID);
		}
	}

	/**
	 * This function gets a dialog by the dialog ID.
	 * 
	 * @param dialogID The ID for the dialog that will be used to get the dialog
	 *                  from the dialog factory.
	 * @return The created dialog associated with the ID or null if none has been created
	 *         with the ID.
	 */
	public IDialog getDialogByID(String dialogID)
	{
		IDialog retDialog = null;
		
		if(m_dialogMap.containsKey(dialogID)) {
			retDialog = m_dialogMap.get(dialogID);
		}
		
		return retDialog;
	}
	
	/**
	 * This function is used to register a dialog creator with the DialogFactory.
	 * 
	 * @param creatorID The ID to be associated with the IDialogCreator that 
	 *                  can be used for creation of a dialog.
	 * @param dialogCreator The dialog creator class that implements the IDialogCreator 
	 *                      interface.
	 * @param overwriteExisting Overwrite existing entry if boolean true.
	 * @return The success of the register.  True has been registered, false otherwise.
	 */
	public boolean registerDialogCreator(String creatorID, IDialogCreator dialogCreator, boolean overwriteExisting)
	{
		// Returns false and leaves the map unchanged when the ID exists and overwriteExisting is
		// false.
		boolean retVal = false;
		
		if(m_creatorMap.containsKey(creatorID)) {
			if(overwriteExisting) {
				m_creatorMap.put(creatorID, dialogCreator);
				retVal = true;
			}
		} else {
			m_creatorMap.put(creatorID, dialogCreator);
			retVal = true;
		}
		
		return retVal;
	}
	
	/**
	 * This function is used to unregister a dialog creator with the DialogFactory.
	 * 
	 * @param creatorID The ID associated with the IDialogCreator that has been
	 *                  registered in this factory.
	 * @return The success of the removal.  True if creator was removed, false otherwise.
	 */
	boolean unregisterDialogCreator(String creatorID)
	{
		boolean retVal = false;
		
		if(m_creatorMap.containsKey(creatorID)) {
				m_creatorMap.remove(creatorID);
				retVal = true;
		}
		
		return retVal;
	}
}
