/*
 * Supplies the signatures tree. Each signature in the manager's document becomes a root
 * SignatureNode, and the children of that node come from a ContainerTree built for that signature.
 * The provider keeps the viewer and manager handed over by inputChanged and subscribes to the
 * manager, so any container event leads to a viewer refresh on the UI thread. Roots are not cached
 * and are rebuilt on every getElements call.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.ContainerManagerEvent;
import lt.meltelix.signa.desktop.container.model.ContainerManagerListener;
import lt.meltelix.signa.desktop.container.model.ContainerTree;
import lt.meltelix.signa.desktop.container.model.SignatureNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Display;

public class SignaturesViewContentProvider implements ContainerManagerListener, ITreeContentProvider {
	private TreeViewer viewer;
	private ContainerManager manager;

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		// The listener moves from the old manager to the new one, so an old manager cannot keep
		// refreshing this viewer.
		this.viewer = (TreeViewer) viewer;
		if (manager != null)
			manager.removeContainerManagerListener(this);
		manager = (ContainerManager) newInput;
		if (manager != null)
			manager.addContainerManagerListener(this);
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
		List<TreeNode> rootNodes = new ArrayList<TreeNode>();

		// Returns an empty array when there is no manager or no open document.
		if (manager != null && manager.getDocument() != null) {
			@SuppressWarnings("unchecked")
			Collection<Signature2> signatures = manager.getSignatures();
			if (signatures != null)
				for (Signature2 signature : signatures) {
					TreeNode node = new SignatureNode(signature);
					// Each signature gets its own freshly built subtree, so the node objects
					// change on every refresh.
					ContainerTree tree = ContainerTree.build(manager, signature, true, false, true, false);
					node.setChildren(tree.getRootNodes());
					rootNodes.add(node);
				}
		}

		return rootNodes.toArray();
	}

	@Override
	public boolean hasChildren(Object node) {
		return ((TreeNode) node).hasChildren();
	}

	@Override
	public Object[] getChildren(Object node) {
		List<TreeNode> children = ((TreeNode) node).getChildren();
		// Returns null rather than an empty array when a node has no child list.
		return children != null ? children.toArray() : null;
	}

	@Override
	public void handleContainerEvent(final ContainerManagerEvent event) {
		// Display.getCurrent is non-null only on the UI thread. Calls from other threads are
		// posted with asyncExec, because SWT widgets may only be touched from that thread.
		if (Display.getCurrent() != null)
		{
			refreshView(event);
		}
		else
		{
			Display.getDefault().asyncExec(new Runnable()
			{
				@Override
				public void run()
				{
					refreshView(event);
				}
			});
		}
	}

	private void refreshView(ContainerManagerEvent event) {
		// The event details are ignored; a full refresh makes the viewer call getElements again,
		// which rebuilds every node.
		viewer.refresh();
	}
}
