/*
 * Copies the container view's selected nodes to the application clipboard in two forms. Each file
 * node is written to a read-only temporary file, and the paths go in as file transfer data; every
 * selected node's label goes in as text. Temporary files are cached per file node and reused while
 * they still exist, and handleContainerEvent deletes them all and empties the cache. The handler
 * is bound to the one view passed to its constructor.
 */
package lt.meltelix.signa.desktop.commands.document;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.signa.desktop.ApplicationResources;
import lt.meltelix.signa.desktop.ApplicationStatus;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.ContainerManagerListener;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.views.ContainerView;
import lt.meltelix.signa.desktop.container.views.ContainerViewLabelProvider;
import lt.meltelix.signa.desktop.utils.TemporaryFileManager;
import lt.meltelix.signa.desktop.utils.UIUtils;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;

public class CopyContainerItemsCommand extends AbstractHandler implements ContainerManagerListener
{
	private ContainerView containerView;
	/**
	 * Maps each copied file node to its temporary file. Lookups rely on FileNode's equals and
	 * hashCode.
	 */
	private Map<FileNode, File> temporaryFiles;

	public CopyContainerItemsCommand(ContainerView aContainerView)
	{
		super();
		containerView = aContainerView;
		temporaryFiles = new HashMap<FileNode, File>();
	}

	@Override
	public Object execute(ExecutionEvent aEvent) throws ExecutionException
	{
		List<TreeNode> selectedItems = containerView.getSelectedItems();
		if (selectedItems != null)
		{
			try {
				String[] fileNames = asTemporaryFiles(selectedItems);
				List<Object> data = new ArrayList<Object>();
				List<Transfer> types = new ArrayList<Transfer>();
				
				// File data is offered only when at least one temporary file was produced. A
				// selection with no file nodes therefore puts text alone on the clipboard.
				if (fileNames != null && fileNames.length > 0)
				{
					data.add(fileNames);
					types.add(FileTransfer.getInstance());
				}
				// Text is always added last, so the clipboard always receives at least one format,
				// and data and types stay at matching indexes.
				data.add(asText(selectedItems));
				types.add(TextTransfer.getInstance());
				
				// setContents pairs its two arrays by index: element i of data must be in the
				// format of element i of types.
				ApplicationResources.getInstance().getClipboard().setContents(data.toArray(), types.toArray(new Transfer[types.size()]));
			}
			catch (SWTError e)
			{
			}
		}
		return null;
	}

	@Override
	public void handleContainerEvent(ContainerManagerEvent aEvent)
	{
		// clear temporary files
		clearTemporaryFiles();		
	}

	public String[] asTemporaryFiles(List<TreeNode> aItems)
	{
		List<String> result = new ArrayList<String>();
		TemporaryFileManager temporaryFileManager = TemporaryFileManager.getInstance();
		for (TreeNode treeNode : aItems)
		{
			if (treeNode instanceof FileNode)
			{
				try
				{
					FileNode fileNode = (FileNode) treeNode;
					File temporaryFile = temporaryFiles.get(fileNode);
					// If a cached file was deleted outside this class, it is recreated instead of
					// returning a path that no longer exists.
					if (temporaryFile == null || !temporaryFile.exists())
					{
						temporaryFile = temporaryFileManager.createReadOnlyFile(fileNode.getName(), fileNode.getInputStream());
						temporaryFiles.put(fileNode, temporaryFile);
					}
					result.add(temporaryFile.getPath());					
				}
				catch (IOException e)
				{
					ApplicationStatus.logError(e);
					UIUtils.showExceptionDialog(e);
				}
			}
		}

		return result.toArray(new String[result.size()]);
	}
	
	public void clearTemporaryFiles() {
		for (Map.Entry<FileNode, File> entry: temporaryFiles.entrySet()) {
			// The boolean result of delete is ignored, and the cache is cleared even for files
			// that could not be deleted.
			entry.getValue().delete();
		}
		temporaryFiles.clear();
	}

	public String asText(List<TreeNode> aItems)
	{
		ContainerViewLabelProvider labelProvider = containerView.getLabelProvider();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < aItems.size(); i++)
		{
			// Separators go only between labels, so three items give two separators and no
			// trailing one.
			if (i > 0)
			{
				text.append(System.getProperty("line.separator")); //$NON-NLS-1$
			}
			text.append(labelProvider.getText(aItems.get(i)));
		}
		return text.toString();
	}

}
