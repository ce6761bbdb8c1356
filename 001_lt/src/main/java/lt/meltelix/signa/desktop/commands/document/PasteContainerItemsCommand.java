/*
 * Pastes clipboard content onto the selected container node. The node declares the transfer types
 * it accepts, a transfer matching both that list and the clipboard's available types is chosen,
 * and the node receives that data to handle itself. Enablement is re-checked on every container
 * manager event and requires modification to be allowed.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.utils.DragDropUtils;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.handlers.HandlerUtil;

public class PasteContainerItemsCommand extends AbstractContainerCommand {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
		// A missing selection or an unresolved node ends silently, with no paste attempted.
		if (selection != null) {
			TreeNode selectedNode = ContainerView.getSelectedItem(selection);
			if (selectedNode != null) {
				Clipboard clipboard = ApplicationResources.getInstance().getClipboard();
				// find 1st supported transfer data in clipboard
				Transfer transfer = DragDropUtils.selectTransfer(selectedNode.getSupportedTransfers(),
					clipboard.getAvailableTypes());
				// If the clipboard holds none of the node's supported types, nothing is pasted and
				// no message is shown.
				if (transfer != null) {
					selectedNode.transferData(transfer, clipboard.getContents(transfer));
				}
			}
		}
		return null;
	}

	@Override
	public void handleContainerEvent(ContainerManagerEvent aEvent) {
		updateEnablement();

	}

	@Override
	protected void updateEnablement() {
		setBaseEnabled(ContainerManager.getInstance().isModificationAllowed());
	}
}
