/*
 * Lets the user drag file entries out of a container tree view as a copy that carries files. The
 * constructor attaches an SWT drag source with file transfer to the tree control and registers
 * this object as its listener. dragStart allows the drag only when the view's selected item is a
 * FileNode. dragSetData asks the copy command to turn the whole selection into temporary files,
 * and dragFinished asks the same command to clear them after the drop.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.List;

import lt.meltelix.signa.desktop.commands.document.CopyContainerItemsCommand;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

public class ContainerDragSource implements DragSourceListener {

    private ContainerView view;
    private CopyContainerItemsCommand copyCommand;

    public ContainerDragSource(ContainerView view, TreeViewer treeViewer) {
        this.view = view;
        copyCommand = new CopyContainerItemsCommand(view);

        DragSource dragSource = new DragSource(treeViewer.getControl(), DND.DROP_COPY);
        dragSource.setTransfer(new Transfer[] { FileTransfer.getInstance() });
        dragSource.addDragListener(this);
    }

    @Override
    public void dragStart(DragSourceEvent event) {
        TreeNode cn = view.getSelectedItem();
        event.doit = cn != null && cn instanceof FileNode;
    }

    @Override
    public void dragSetData(DragSourceEvent event) {
        if (FileTransfer.getInstance().isSupportedType(event.dataType)) {
            List<TreeNode> nodes = view.getSelectedItems();
            // The command instance that creates the temporary files also tracks them, so
            // dragFinished can remove them.
            event.data = copyCommand.asTemporaryFiles(nodes);
        }
    }

    @Override
    public void dragFinished(DragSourceEvent event) {
        copyCommand.clearTemporaryFiles();
    }

}
