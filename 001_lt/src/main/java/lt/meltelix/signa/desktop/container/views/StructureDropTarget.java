/*
 * Accepts files dragged onto the structure tree under two rules. When the drop lands on a node,
 * that node chooses the transfer it supports and receives the data itself. When it lands on empty
 * space, a file list becomes the main document, but only while the container has no main entry.
 * dragOver runs the same checks as drop, so the cursor feedback matches what the drop will do.
 */
package lt.meltelix.signa.desktop.container.views;

import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.utils.DragDropUtils;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

public class StructureDropTarget extends DropTargetAdapter {
	private StructureView view;
	/**
	 * Transfers accepted on empty space; only file lists qualify.
	 */
	private Transfer[] transfers;

	public StructureDropTarget(StructureView view, TreeViewer treeViewer) {
		this.view = view;
		transfers = new Transfer[] {FileTransfer.getInstance()};
		// Both copy and move are offered, but detail is only ever set to copy or none.
		DropTarget target = new DropTarget(treeViewer.getControl(), DND.DROP_COPY | DND.DROP_MOVE);
		target.setTransfer(new Transfer[] { FileTransfer.getInstance() });
		target.addDropListener(this);
	}

	@Override
	public void dragOver(DropTargetEvent e) {
		if (e.item != null) // drop on existing element
		{
			// If the item's data is not a TreeNode, detail is left as the platform offered it.
			if (e.item.getData() instanceof TreeNode) {
				TreeNode node = (TreeNode) e.item.getData();
				Transfer transfer = DragDropUtils.selectTransfer(node.getSupportedTransfers(), e.currentDataType);
				// DROP_NONE rejects the drop, which shows the not-allowed cursor.
				e.detail = transfer != null ? DND.DROP_COPY : DND.DROP_NONE;
			}
		} else // drop into empty space
		{
			if (ContainerManager.getInstance().getMainEntry() == null) // only an empty container accepts a main document
			{
				Transfer transfer = DragDropUtils.selectTransfer(transfers, e.currentDataType);
				e.detail = transfer != null ? DND.DROP_COPY : DND.DROP_NONE;
			} else
				e.detail = DND.DROP_NONE;
		}
	}

	@Override
	public void drop(DropTargetEvent e) {
		if (e.item != null) // drop on existing element
		{
			if (e.item.getData() instanceof TreeNode) {
				TreeNode node = (TreeNode) e.item.getData();
				Transfer transfer = DragDropUtils.selectTransfer(node.getSupportedTransfers(), e.currentDataType);
				// transferData is called only when a transfer was chosen; if the node reports
				// failure the drop becomes DROP_NONE.
				e.detail = transfer != null && node.transferData(transfer, e.data) ? DND.DROP_COPY : DND.DROP_NONE;
			}
		} else // drop into empty space
		{
			if (ContainerManager.getInstance().getMainEntry() == null) // only an empty container accepts a main document
			{
				Transfer transfer = DragDropUtils.selectTransfer(transfers, e.currentDataType);
				// A failed transfer also turns the drop into DROP_NONE.
				e.detail = transfer != null && transferData(e.data) ? DND.DROP_COPY : DND.DROP_NONE;
			} else
				e.detail = DND.DROP_NONE;
		}
	}

	public boolean transferData(Object data) {
		// FileTransfer delivers a String array of paths, and only the first is used: dropping
		// three files adds only names[0] as the main document. An empty array or any other data
		// type returns false.
		if (data instanceof String[]) {
			String[] names = (String[]) data;
			if (names.length > 0) {
				ContainerManager.getInstance().addMainDocument(names[0]);
				return true;
			}
		}
		return false;
	}
}
