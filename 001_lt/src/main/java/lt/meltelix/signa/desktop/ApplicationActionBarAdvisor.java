package lt.meltelix.signa.desktop;

import org.eclipse.jface.action.GroupMarker;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.application.ActionBarAdvisor;
import org.eclipse.ui.application.IActionBarConfigurer;

/**
 * Builds the main menu: File, Document, Window and Help, each with an additions group that the
 * plugin.xml menu contributions fill with the program's commands.
 */
public class ApplicationActionBarAdvisor extends ActionBarAdvisor
{
    /**
     * Id of the Document menu, for menu contributions ("menu:document?after=additions").
     */
    public static final String M_DOCUMENT = "document"; //$NON-NLS-1$

    /**
     * Set in makeActions, which the advisor calls before fillMenuBar adds these actions.
     */
    private IAction quitAction;
    private IAction preferencesAction;
    private IAction aboutAction;

    public ApplicationActionBarAdvisor(IActionBarConfigurer configurer)
    {
        super(configurer);
    }

    @Override
    protected void makeActions(IWorkbenchWindow window)
    {
        // Registered actions are disposed with the window and get their key bindings.
        quitAction = ActionFactory.QUIT.create(window);
        register(quitAction);
        preferencesAction = ActionFactory.PREFERENCES.create(window);
        register(preferencesAction);
        aboutAction = ActionFactory.ABOUT.create(window);
        register(aboutAction);
    }

    @Override
    protected void fillMenuBar(IMenuManager menuBar)
    {
        // The ampersand marks the mnemonic letter, so Alt+F opens File. The id is what menu
        // contributions address.
        MenuManager fileMenu = new MenuManager("&File", IWorkbenchActionConstants.M_FILE); //$NON-NLS-1$
        MenuManager documentMenu = new MenuManager("&Document", M_DOCUMENT); //$NON-NLS-1$
        MenuManager windowMenu = new MenuManager("&Window", IWorkbenchActionConstants.M_WINDOW); //$NON-NLS-1$
        MenuManager helpMenu = new MenuManager("&Help", IWorkbenchActionConstants.M_HELP); //$NON-NLS-1$

        // The order of the add calls is the left-to-right order of the menu bar: File, Document,
        // contributed menus, Window, Help.
        menuBar.add(fileMenu);
        menuBar.add(documentMenu);
        // Further top-level menus contributed with "menu:org.eclipse.ui.main.menu?after=additions".
        menuBar.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        menuBar.add(windowMenu);
        menuBar.add(helpMenu);

        // Contributed commands go above the separator, so Quit stays the last item.
        fileMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        fileMenu.add(new Separator());
        fileMenu.add(quitAction);

        // Document has no actions of its own; all of its items come from contributions.
        documentMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));

        windowMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        windowMenu.add(new Separator());
        windowMenu.add(preferencesAction);

        helpMenu.add(new GroupMarker(IWorkbenchActionConstants.MB_ADDITIONS));
        helpMenu.add(new Separator());
        helpMenu.add(aboutAction);
    }
}
