/*
 * Supplies the structure tree from a ContainerTree cached in the tree field. The tree is built
 * lazily on the first getElements call and rebuilt on every container event. The constructor flags
 * are forwarded to ContainerTree.build to choose which kinds of nodes appear. Events may arrive
 * off the UI thread and are moved onto it. After each refresh the viewer expands after a document
 * load and selects the nodes of the updated items.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lt.meltelix.adoc.document.Wrapper;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.ContainerManagerListener;
import lt.meltelix.signa.desktop.container.model.ContainerTree;
import lt.meltelix.signa.desktop.container.model.TreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class StructureViewContentProvider implements ContainerManagerListener, ITreeContentProvider {
	private TreeViewer treeViewer;
	private ContainerManager manager;
	/**
	 * Null means the tree is not built yet or there is no open document.
	 */
	private ContainerTree tree;
	private final boolean showFiles;
	private final boolean showMetadata;
	private final boolean showSignatures;

	public StructureViewContentProvider(boolean showFiles, boolean showMetadata, boolean showSignatures) {
		super();
		this.showFiles = showFiles;
		this.showMetadata = showMetadata;
		this.showSignatures = showSignatures;
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		treeViewer = (TreeViewer) viewer;
		if (manager != null)
			manager.removeContainerManagerListener(this);
		manager = (ContainerManager) newInput;
		if (manager != null)
			manager.addContainerManagerListener(this);
		// Dropping the cache makes the next getElements call build the tree for the new manager.
		tree = null;
	}

	@Override
	public void dispose() {
	}

	@Override
	public Object getParent(Object node) {
		return ((TreeNode) node).getParent();
	}

	@Override
	public Object[] getElements(Object parent) {
		if (tree == null)
			rebuildTree();
		// If rebuilding found no document, an empty array is returned instead of null.
		if (tree != null)
			return tree.getRootNodes().toArray();
		else
			return Collections.emptyList().toArray();
	}

	@Override
	public boolean hasChildren(Object node) {
		return ((TreeNode) node).hasChildren();
	}

	@Override
	public Object[] getChildren(Object node) {
		List<TreeNode> children = ((TreeNode) node).getChildren();
		return children != null ? children.toArray() : null;
	}

	@Override
	public void handleContainerEvent(final ContainerManagerEvent event) {
		// SWT widgets may only be touched on the UI thread, so calls from other threads are posted
		// there with asyncExec.
		if (Display.getCurrent() != null) {
			refreshView(event);
		} else {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					refreshView(event);
				}
			});
		}
	}

	private void refreshView(ContainerManagerEvent event) {
		// The tree must be rebuilt before refresh, because refresh reads the cached roots through
		// getElements.
		rebuildTree();
		treeViewer.refresh();
		if (tree != null) {
			if (event.getType() == ContainerManagerEvent.Type.DOCUMENT_LOAD)
				treeViewer.expandToLevel(2);
			Collection<Wrapper<?>> updatedItems = event.getUpdatedItems();
			if (updatedItems != null)
				for (Wrapper<?> updatedItem : updatedItems) {
					// getNode maps an updated wrapper to its new node; items with no node are
					// skipped. Each setSelection replaces the previous one, so when two updated
					// items are both found, only the second stays selected and is revealed.
					TreeNode node = tree.getNode(updatedItem);
					if (node != null)
						treeViewer.setSelection(new StructuredSelection(node), true);
				}
		}
	}

	private void rebuildTree() {
		if (manager != null && manager.getDocument() != null) {
			// No signature is passed, so the whole document is built rather than a single
			// signature's subtree.
			tree = ContainerTree.build(manager, null, false, showFiles, showMetadata, showSignatures);
		} else
			tree = null;
	}
}
