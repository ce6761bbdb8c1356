/*
 * Abstract base for views that show a container tree. Subclasses supply selection access, the
 * label provider and the context menu contents, while this class wires up the shared context menu
 * and double-click behaviour. initialize must run before createCommandItem, because it creates the
 * label provider and the menu factory. addContextMenu must run before any double click is handled,
 * because the double-click listener reads the menu command setter that addContextMenu creates. The
 * popup menu is rebuilt through createDefaultCommandItem each time it opens, and a double click
 * runs whichever item is marked as the default.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.List;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.commands.MenuContributionFactory;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.utils.DefaultMenuCommandSetter;

import org.eclipse.core.commands.common.CommandException;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener2;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.CommandContributionItem;
import org.eclipse.ui.part.ViewPart;

public abstract class ContainerView extends ViewPart {

    protected ContainerViewLabelProvider labelProvider;
    protected MenuContributionFactory menuFactory;
    protected DefaultMenuCommandSetter menuCommandSetter;

    protected void initialize() {
        labelProvider = new ContainerViewLabelProvider();
        menuFactory = new MenuContributionFactory(getSite());
    }

    public abstract TreeNode getSelectedItem();
    public abstract List<TreeNode> getSelectedItems();

    public abstract ContainerViewLabelProvider getLabelProvider();

    public Shell getShell() {
        return getSite().getShell();
    }

    /**
     * Returns the first element of a non-empty structured selection only when it is a TreeNode. An
     * empty selection, a non-structured selection or a first element of another type all yield
     * null.
     */
    public static TreeNode getSelectedItem(ISelection selection) {
        if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
            Object item = ((IStructuredSelection) selection).getFirstElement();
            if (item instanceof TreeNode) {
                return (TreeNode) item;
            }
        }
        return null;
    }

    /**
     * Fills the context menu and returns the item to run on double click.
     */
    protected abstract ContributionItem createDefaultCommandItem(IMenuManager manager);

    /**
     * The menu label is the label provider's localized lookup of the command id itself, so each
     * command id needs an entry in the provider's bundle.
     */
    protected CommandContributionItem createCommandItem(String commandId) {
        return menuFactory.getCommandContributionItem(commandId, labelProvider.getMenuLabel(commandId));
    }

    /**
     * A context menu for elements.
     */
    protected void addContextMenu(StructuredViewer viewer) {
        final MenuManager menuManager = new MenuManager("#PopupMenu");
        // With remove-all-when-shown, the manager drops old items before each showing, so
        // menuAboutToShow rebuilds the menu for the current selection.
        menuManager.setRemoveAllWhenShown(true);
        final Menu contextMenu = menuManager.createContextMenu(viewer.getControl());
        menuCommandSetter = new DefaultMenuCommandSetter(contextMenu);
        viewer.getControl().setMenu(contextMenu);
        menuManager.addMenuListener(new IMenuListener2() {
            @Override
            public void menuAboutToShow(IMenuManager manager) {
                // Makes this view the active part before the items for this showing are created.
                activateView();
                // Add element specific actions to the menu
                menuCommandSetter.setDefaultCommand(createDefaultCommandItem(manager));
            }

            @Override
            public void menuAboutToHide(IMenuManager manager) {
                // Items are also removed when the menu hides, so none carry over to the next
                // showing.
                manager.removeAll();
            }
        });
        // Registering with the site lets other contributions add items to this menu, with the
        // viewer as the selection provider.
        getSite().registerContextMenu(menuManager, viewer);
    }

    protected void addDoubleClickAction(StructuredViewer viewer) {
        viewer.addDoubleClickListener(new IDoubleClickListener() {
            @Override
            public void doubleClick(DoubleClickEvent paramDoubleClickEvent) {
                // The default item is refreshed before it is read, and only an enabled item is
                // run.
                menuCommandSetter.update();
                MenuItem item = menuCommandSetter.getDefaultItem();
                if (item != null && item.getEnabled()) {
                    Object data = item.getData();
                    // A command item is executed through the handler service with no trigger
                    // event, and a failure is logged rather than rethrown. An action item runs its
                    // action directly, and any other item data is ignored.
                    if (data instanceof CommandContributionItem) {
                        try {
                            final IHandlerService service = getSite().getService(IHandlerService.class);
                            service.executeCommand(((CommandContributionItem) data).getCommand(), null);
                        } catch (CommandException e) {
                            ApplicationStatus.logError("Error handling double click", e);
                        }
                    } else if (data instanceof ActionContributionItem) {
                        IAction action = ((ActionContributionItem) data).getAction();
                        action.run();
                    }
                }
            }
        });
    }

    protected void activateView() {
        // Activates the view only when it is not already the active part of the page.
        if (!this.equals(getSite().getPage().getActivePart())) {
            getSite().getPage().activate(this);
        }
    }

}
