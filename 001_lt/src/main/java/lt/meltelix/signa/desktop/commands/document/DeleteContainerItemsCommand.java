/*
 * Deletes the one selected node of the container view according to its type. File and signature
 * nodes pass their entry to the container manager, and metadata nodes are routed to the metadata
 * editor. Enablement is re-checked on every manager event and requires modification to be allowed.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.editors.metadata.MetadataEditor;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.EntryBasedNode;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command used to delete item in container. depending on selected item type different content is
 * deleted:
 * <ul>
 *   <li>File -> remove entry from container</li>
 *   <li>Signature -> remove entry from container</li>
 *   <li>Metadata -> delete metadata, if it can be edited</li>
 * </ul>
 */
public class DeleteContainerItemsCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	public static final String ID = DeleteContainerItemsCommand.class.getName();

	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
		TreeNode selectedNode = ContainerView.getSelectedItem(selection);
		switch (selectedNode.getType())
		{
			case FILE:
			case SIGNATURE:
				// File and signature nodes share one path: the node is treated as entry-based, and
				// its entry is handed to the manager for deletion.
				EntryBasedNode entryNode = (EntryBasedNode) selectedNode;
				ContainerManager.getInstance().deleteEntry(entryNode.getEntry());
				break;
			case METADATA:
				// A METADATA-typed node that is not a MetadataNode falls through with nothing
				// deleted.
				if (selectedNode instanceof MetadataNode)
				{
					MetadataNode metadataNode = (MetadataNode) selectedNode;
					// Metadata whose class the editor cannot edit is left in place without any
					// message.
					if (MetadataEditor.getInstance().canEdit(metadataNode.getMetadataClass()))
					{
						MetadataEditor.getInstance().delete((MetadataEntry) metadataNode.getEntry(),
								metadataNode.getMetadataClass());
					}
				}
				break;
			// Any other node type is ignored, so the command does nothing for it.
			default:
				break;
		}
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
		setBaseEnabled(ContainerManager.getInstance().isModificationAllowed());
	}

}
