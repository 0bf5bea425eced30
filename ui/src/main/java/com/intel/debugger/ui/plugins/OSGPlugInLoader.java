/*
 * Turns contributions to one extension point into plug-in descriptors and workbench UI.
 * getAllPlugIns reads the registry once into the s_plugins cache. As readPlugIn parses each
 * contribution, it also appends that contribution's action descriptors to the shared s_actions
 * list. registerPlugInImages puts the declared icons into the image registry. createPlugInActions
 * builds menu and toolbar entries from s_actions and looks each icon up by key in that same
 * registry, so images should be registered before actions are created.
 */
package com.intel.debugger.ui.plugins;

import com.intel.debugger.ui.GUIImageRegistry;
import com.intel.debugger.ui.windows.ShowViewActions;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.ToolBarContributionItem;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Reads the debugger plug-ins, the contributions to the extension point
 * com.intel.debugger.ui.plugins, once, and builds their images and actions.
 */
public class OSGPlugInLoader
{
    /**
     * Registry lookups use exactly this ID, so an extension declared under any other point ID is
     * never read.
     */
    public static final String EXTENSION_POINT_ID = "com.intel.debugger.ui.plugins"; //$NON-NLS-1$
    /**
     * Serves twice: as the menu path searched for the default menu, and as the ID of the default
     * toolbar for actions that give no toolbar path.
     */
    public static final String PLUGINS_MENU_ID = "com.intel.debugger.ui.menu.PlugIns"; //$NON-NLS-1$

    /**
     * Null until the first getAllPlugIns call. Afterwards it holds the result, even an empty
     * array, so the registry is read at most once.
     */
    private static OSGPlugIn             s_plugins[] = null;
    /**
     * Grows only inside readPlugIn, in registry order across all plug-ins, and is never cleared;
     * createPlugInActions reads it after loading.
     */
    private static List<OSGPlugInAction> s_actions   = new LinkedList<OSGPlugInAction>();

    /**
     * @return every plug-in that loaded; an empty array when there is none, never null.
     */
    public static OSGPlugIn[] getAllPlugIns()
    {
        if (s_plugins == null)
        {
            List<OSGPlugIn> plugins = new LinkedList<OSGPlugIn>();
            IConfigurationElement elements[] = Platform.getExtensionRegistry().getConfigurationElementsFor(EXTENSION_POINT_ID);
            for (int i = 0; i < elements.length; i++)
            {
                try
                {
                    // A RuntimeException anywhere in readPlugIn also drops that plug-in's actions,
                    // because they are appended to s_actions only as its last step.
                    plugins.add(readPlugIn(elements[i]));
                }
                catch (RuntimeException e)
                {
                    // A broken descriptor leaves out that plug-in only.
                    System.err.println(String.format(Messages.OSGPlugInLoader_error1, elements[i].getContributor().getName(), e));
                }
            }
            s_plugins = plugins.toArray(new OSGPlugIn[plugins.size()]);
        }
        return s_plugins;
    }

    private static OSGPlugIn readPlugIn(IConfigurationElement element)
    {
        OSGPlugIn plugin = new OSGPlugIn();
        // getAttribute returns null for an attribute the descriptor omits, and the value is stored
        // as is, so any of these descriptor fields may be null.
        plugin.setID(element.getAttribute("pluginID")); //$NON-NLS-1$
        plugin.setName(element.getAttribute("name")); //$NON-NLS-1$
        plugin.setVersion(element.getAttribute("version")); //$NON-NLS-1$
        plugin.setCmdPrefix(element.getAttribute("commandPrefix")); //$NON-NLS-1$

        List<OSGPlugInAction> actions = new LinkedList<OSGPlugInAction>();
        IConfigurationElement children[] = element.getChildren();
        for (int i = 0; i < children.length; i++)
        {
            IConfigurationElement child = children[i];
            String name = child.getName();
            // Child names are matched exactly; a child with any other name is skipped without
            // notice.
            if (name.equals("window")) //$NON-NLS-1$
            {
                OSGPlugInWnd wnd = new OSGPlugInWnd();
                wnd.setTypeID(child.getAttribute("typeID")); //$NON-NLS-1$
                wnd.setTypeName(child.getAttribute("typeName")); //$NON-NLS-1$
                wnd.setWndClass(child.getAttribute("wndClass")); //$NON-NLS-1$
                wnd.setViewClass(child.getAttribute("viewClass")); //$NON-NLS-1$
                plugin.addWindow(wnd);
            }
            else if (name.equals("dialog")) //$NON-NLS-1$
            {
                OSGPlugInDlg dlg = new OSGPlugInDlg();
                dlg.setTypeID(child.getAttribute("typeID")); //$NON-NLS-1$
                dlg.setDlgClass(child.getAttribute("dlgClass")); //$NON-NLS-1$
                // parseBoolean gives true only for the text true, in any case. An absent attribute
                // (null) or a value like yes gives false.
                dlg.setModalLess(Boolean.parseBoolean(child.getAttribute("modalless"))); //$NON-NLS-1$
                plugin.addDialog(dlg);
            }
            else if (name.equals("icon")) //$NON-NLS-1$
            {
                OSGPlugInIcon ico = new OSGPlugInIcon();
                ico.setKey(child.getAttribute("key")); //$NON-NLS-1$
                ico.setPath(child.getAttribute("path")); //$NON-NLS-1$
                ico.setPlugInID(plugin.getID());
                plugin.addIcon(ico);
            }
            else if (name.equals("action")) //$NON-NLS-1$
            {
                OSGPlugInAction action = new OSGPlugInAction();
                action.setActionType(child.getAttribute("type")); //$NON-NLS-1$
                action.setTarget(child.getAttribute("target")); //$NON-NLS-1$
                action.setLabel(child.getAttribute("label")); //$NON-NLS-1$
                action.setIcon(child.getAttribute("icon")); //$NON-NLS-1$
                action.setMenubarPath(child.getAttribute("menubarPath")); //$NON-NLS-1$
                action.setToolbarPath(child.getAttribute("toolbarPath")); //$NON-NLS-1$
                action.setTooltip(child.getAttribute("tooltip")); //$NON-NLS-1$
                action.setPlacement(child.getAttribute("placement")); //$NON-NLS-1$
                actions.add(action);
            }
        }
        s_actions.addAll(actions);
        return plugin;
    }

    /**
     * Registers each plug-in icon under its key, loaded from the plug-in's bundle.
     */
    public static void registerPlugInImages()
    {
        OSGPlugIn plugins[] = getAllPlugIns();
        for (int i = 0; i < plugins.length; i++)
        {
            OSGPlugInIcon icons[] = plugins[i].getIcons();
            for (int j = 0; j < icons.length; j++)
            {
                GUIImageRegistry.getInstance().registerImageFile(icons[j].getKey(), icons[j].getPath(), icons[j].getPlugInID());
            }
        }
    }

    /**
     * Puts each plug-in action into the Plug-Ins menu (or the menu its menubar path names) and/or
     * into the toolbar its toolbar path names, as its placement says.
     */
    public static void createPlugInActions(IActionBarConfigurer configurer)
    {
        // Called for its side effect: loading fills s_actions, which the loop below reads. The
        // returned array is unused here.
        getAllPlugIns();
        // May be null when no menu has this path; then actions without a usable menubar path get
        // no menu entry.
        IMenuManager pluginsMenu = configurer.getMenuManager().findMenuUsingPath(PLUGINS_MENU_ID);
        Map<String, ToolBarManager> toolBars = new HashMap<String, ToolBarManager>();

        for (OSGPlugInAction desc : s_actions)
        {
            IAction action = createAction(desc);
            OSGPlugInAction.Placement placement = desc.getPlacement();

            // Any placement other than OnlyToolBar reaches the menu, and any other than OnlyMenu
            // reaches a toolbar. A third value, or null, therefore puts the action in both.
            if (placement != OSGPlugInAction.Placement.OnlyToolBar)
            {
                IMenuManager menu = null;
                if (desc.getMenubarPath() != null)
                    menu = configurer.getMenuManager().findMenuUsingPath(desc.getMenubarPath());
                // A menubar path that is absent or not found falls back to the Plug-Ins menu.
                if (menu == null)
                    menu = pluginsMenu;
                if (menu != null)
                    menu.add(action);
            }
            if (placement != OSGPlugInAction.Placement.OnlyMenu)
            {
                String toolBarId = desc.getToolbarPath() != null ? desc.getToolbarPath() : PLUGINS_MENU_ID;
                ToolBarManager toolBar = toolBars.get(toolBarId);
                // One toolbar per distinct ID, created and added to the cool bar on first use. For
                // example, two actions without a toolbar path both land in one toolbar keyed by
                // PLUGINS_MENU_ID.
                if (toolBar == null)
                {
                    toolBar = new ToolBarManager(configurer.getCoolBarManager().getStyle());
                    toolBars.put(toolBarId, toolBar);
                    configurer.getCoolBarManager().add(new ToolBarContributionItem(toolBar, toolBarId));
                }
                toolBar.add(action);
            }
        }
        if (pluginsMenu != null)
            pluginsMenu.update(true);
    }

    private static IAction createAction(OSGPlugInAction desc)
    {
        ImageDescriptor image = null;
        // The icon attribute is a registry key, not a path, so it must match the key of an icon
        // registered by registerPlugInImages.
        if (desc.getIcon() != null)
            image = GUIImageRegistry.getInstance().getRegisteredImageDescr(desc.getIcon());

        // OpenWindow and OpenDialog get their own action classes, and every other type becomes a
        // command action. In all three cases the target is passed unchanged.
        switch (desc.getActionType())
        {
            case OpenWindow:
                return new ShowViewActions.OpenWindowAction(desc.getLabel(), image, desc.getTarget(), desc.getTooltip());
            case OpenDialog:
                return new ShowViewActions.OpenDialogAction(desc.getLabel(), image, desc.getTarget(), desc.getTooltip());
            default:
                return new ShowViewActions.ExecuteCmdAction(desc.getLabel(), image, desc.getTarget(), desc.getTooltip());
        }
    }
}
