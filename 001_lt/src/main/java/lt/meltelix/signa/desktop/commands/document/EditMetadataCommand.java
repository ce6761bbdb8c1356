/*
 * Opens the metadata editor for the selected metadata node. A group parent opens the editor with
 * no entry for its metadata class, and a single metadata node opens it with that node's entry.
 * Enablement is re-checked on every container manager event and requires modification to be
 * allowed.
 */
package lt.meltelix.signa.desktop.commands.document;

import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.signa.desktop.commands.AbstractContainerCommand;
import lt.meltelix.signa.desktop.container.editors.metadata.MetadataEditor;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.MetadataGroupNode;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command is used to open selected metadata for editing in the built-in metadata editor.
 * For a metadata group node the editor is opened without an existing entry.
 */
public class EditMetadataCommand extends AbstractContainerCommand
{
	@SuppressWarnings("nls")
	public static final String ID = EditMetadataCommand.class.getName();

	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
		TreeNode selectedNode = ContainerView.getSelectedItem(selection);
		// When no node is selected, or the node is not of type METADATA, the command does nothing.
		if (selectedNode != null && selectedNode.getType() == TreeNode.Type.METADATA)
		{
			// A group parent is cast to MetadataGroupNode and any other metadata node to
			// MetadataNode, so the casts depend on isGroupParent matching the node's class.
			if (selectedNode.isGroupParent())
			{
				MetadataGroupNode groupNode = (MetadataGroupNode) selectedNode;
				// The third argument is true in both branches; only the entry and the metadata
				// class differ between them.
				MetadataEditor.getInstance().open(null, groupNode.getMetadataClass(), true);
			}
			else
			{
				MetadataNode metadataNode = (MetadataNode) selectedNode;			
				MetadataEditor.getInstance().open((MetadataEntry) metadataNode.getEntry(),
					metadataNode.getMetadataClass(), true);
			}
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
