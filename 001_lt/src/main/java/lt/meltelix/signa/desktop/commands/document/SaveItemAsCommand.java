/*
 * Saves the selected file node's entry through the container manager's saveEntry and ignores
 * selections of any other node type. It has no enablement rule and does not extend the
 * container-command base, so it does not react to manager events.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class SaveItemAsCommand extends AbstractHandler
{
	@SuppressWarnings("nls")
	public static final String ID = SaveItemAsCommand.class.getName();

	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{		
		ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
		TreeNode selectedNode = ContainerView.getSelectedItem(selection);		
		if (selectedNode.getType() == TreeNode.Type.FILE) {
			FileNode fileNode = (FileNode) selectedNode;
			// Only the entry is passed; where and how it is written is decided by the manager.
			ContainerManager.getInstance().saveEntry(fileNode.getEntry());			
		}
		return null;
	}
}
