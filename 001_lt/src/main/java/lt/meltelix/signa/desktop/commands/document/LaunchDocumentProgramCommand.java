/*
 * Opens the selected file node's content in the operating system's associated program. The content
 * is written to a read-only temporary file, and that file's path is passed to SWT's
 * Program.launch. Only file nodes that report themselves launchable are handled; any other
 * selection does nothing.
 */
package lt.meltelix.signa.desktop.commands.document;

import java.io.File;

import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.utils.TemporaryFileManager;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.program.Program;
import org.eclipse.ui.handlers.HandlerUtil;

public class LaunchDocumentProgramCommand extends AbstractHandler
{
	@SuppressWarnings("nls")
	public static final String ID = LaunchDocumentProgramCommand.class.getName();

	@SuppressWarnings("nls")
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		ISelection selection = (ISelection) HandlerUtil.getVariable(event, "selection");
		if (selection != null)
		{
			TreeNode selectedNode = ContainerView.getSelectedItem(selection);
			if (selectedNode != null && selectedNode.getType() == TreeNode.Type.FILE)
			{
				FileNode selectedFileNode = (FileNode) selectedNode;
				if (selectedFileNode.isLaunchable()) {
					File file;
					try
					{
						// A new temporary file is created on each run; unlike the copy handler,
						// nothing is cached or reused.
						file = TemporaryFileManager.getInstance().createReadOnlyFile(selectedFileNode.getName(),
							selectedFileNode.getInputStream());
						Program.launch(file.getPath());
					}
					catch (Exception e)
					{
						// Any failure while writing or launching is only logged, and the user sees
						// no dialog, unlike the copy handler.
						ApplicationStatus.logError(e);
					}
				}
			}
		}
		return null;
	}

}
