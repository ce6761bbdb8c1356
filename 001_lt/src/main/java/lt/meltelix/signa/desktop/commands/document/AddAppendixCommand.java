/*
 * Handler that asks the shared container manager to add appendixes, targeting either the container
 * entry selected in the view or null. It re-evaluates enablement on every manager event and is
 * enabled only while modification is allowed and a main entry exists.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.adoc.document.Container;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class AddAppendixCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	public static final String ID = AddAppendixCommand.class.getName();

	@SuppressWarnings("nls")
	public static final String PARAM_ADD_TO_MAIN = AddAppendixCommand.class.getPackage().getName() + ".AddAppendixToMainParameter";

	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		Container selectedContainerEntry = null;
		// Only the presence of the parameter matters, not its value: any value skips the selection
		// lookup and leaves the target null.
		if (event.getParameter(AddAppendixCommand.PARAM_ADD_TO_MAIN) == null) {
			ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
			TreeNode selectedNode = ContainerView.getSelectedItem(selection);
			// Only a file node whose entry is itself a Container becomes the target. Any other
			// selection, or no selection, leaves null to be passed to addAppendixes.
			if (selectedNode != null && selectedNode.getType() == TreeNode.Type.FILE) {
				FileNode selectedFileNode = (FileNode) selectedNode;
				if (selectedFileNode.getEntry() instanceof Container) {
					selectedContainerEntry = (Container) selectedFileNode.getEntry();
				}
			}
		}
		
		ContainerManager manager = ContainerManager.getInstance();		
		manager.addAppendixes(selectedContainerEntry);
		return null;
	}

	@Override
	public void handleContainerEvent(ContainerManagerEvent aEvent)
	{
		updateEnablement();
	}

	@Override
	protected void updateEnablement()
	{
		ContainerManager manager = ContainerManager.getInstance();
		setBaseEnabled(manager.isModificationAllowed() && manager.getMainEntry() != null);
	}

}
