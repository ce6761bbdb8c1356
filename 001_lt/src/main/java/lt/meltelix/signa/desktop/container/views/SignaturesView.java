/*
 * Shows the open container as a tree grouped by signature. The tree takes its nodes from a
 * SignaturesViewContentProvider, with the shared ContainerManager as input. The viewer is
 * published as the site's selection provider, so getSelectedItem, getSelectedItems and the rest of
 * the workbench read the same selection. createDefaultCommandItem builds the context menu from the
 * first selected node's type and returns the item to treat as default. The copy and delete
 * handlers registered here back the generic edit commands that the menu offers.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.signa.desktop.commands.document.CopyContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.DeleteContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.LaunchDocumentProgramCommand;
import lt.meltelix.signa.desktop.commands.document.SaveItemAsCommand;
import lt.meltelix.signa.desktop.commands.document.ViewCertificateCommand;
import lt.meltelix.signa.desktop.commands.document.ViewSignatureCommand;
import lt.meltelix.signa.desktop.commands.document.VisualizeDocumentCommand;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;

import org.eclipse.jface.action.ContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.menus.CommandContributionItem;

public class SignaturesView extends ContainerView {
	public final static String ID = SignaturesView.class.getName();

	/**
	 * Assigned only in createPartControl; every other method dereferences it, so they all rely on
	 * that method having run first.
	 */
	private TreeViewer treeViewer;

	@Override
	public void createPartControl(Composite parent) {
		// Runs before the viewer is built, ahead of the first use of labelProvider below.
		initialize();
		treeViewer = new TreeViewer(parent, SWT.NONE);
		treeViewer.setContentProvider(new SignaturesViewContentProvider());
		treeViewer.setLabelProvider(labelProvider);
		ColumnViewerToolTipSupport.enableFor(treeViewer);
		// The input has to be set after the content provider, because JFace passes the input to
		// its inputChanged, which subscribes the provider to container events.
		treeViewer.setInput(ContainerManager.getInstance());

		getSite().setSelectionProvider(treeViewer);

		// The context menu calls back into createDefaultCommandItem each time it is built from the
		// current selection.
		addContextMenu(treeViewer);
		addDoubleClickAction(treeViewer);
		registerHandlers();
		initDragSource();
	}

	@Override
	public void setFocus() {
		treeViewer.getControl().setFocus();
	}

	@Override
	public TreeNode getSelectedItem() {
		return getSelectedItem(treeViewer.getSelection());
	}

	@Override
	public List<TreeNode> getSelectedItems() {
		// Never returns null: an empty or non-structured selection gives an empty list, and any
		// selected element that is not a TreeNode is skipped, so two signature nodes plus one
		// foreign object give a list of two.
		List<TreeNode> items = new ArrayList<TreeNode>();
		ISelection sel = treeViewer.getSelection();

		if (sel.isEmpty() || !(sel instanceof IStructuredSelection))
			return items;

		IStructuredSelection selection = (IStructuredSelection) sel;
		for (Object item : selection.toArray())
			if (item instanceof TreeNode)
				items.add((TreeNode) item);
		return items;
	}

	@Override
	public ContainerViewLabelProvider getLabelProvider() {
		return labelProvider;
	}

	@Override
	protected ContributionItem createDefaultCommandItem(IMenuManager menuMgr)
	{
		// Stays null when the selection offers no default, for example an unselected tree or a
		// node type the switch does not handle.
		CommandContributionItem defaultItem = null;

		ISelection sel = treeViewer.getSelection();
		if (sel.isEmpty() || !(sel instanceof IStructuredSelection)) {
			// The additions separator is added even for an empty menu, so other contributions
			// still have their slot.
			menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			return defaultItem;
		}

		IStructuredSelection selection = (IStructuredSelection) sel;
		// With a multi-selection only the first element decides which commands appear.
		Object selected = selection.getFirstElement();
		if (!(selected instanceof TreeNode)) {
			menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			return defaultItem;
		}

		TreeNode node = (TreeNode) selected;
		switch (node.getType()) {
		case FILE:
			FileNode fileNode = (FileNode) node;
			// Launching is the default unless the media type can be visualized; in that case the
			// visualize item is added first and replaces it as default.
			CommandContributionItem launchItem = createCommandItem(LaunchDocumentProgramCommand.ID);
			defaultItem = launchItem;
			if (DocumentVisualizer.canVisualize(fileNode.getMediaType()))
				menuMgr.add(defaultItem = createCommandItem(VisualizeDocumentCommand.ID));
			menuMgr.add(launchItem);
			menuMgr.add(createCommandItem(SaveItemAsCommand.ID));
			// Copy and delete go through the generic edit command IDs, which registerHandlers
			// binds to this view's handlers.
			menuMgr.add(createCommandItem("org.eclipse.ui.edit.copy"));
			break;

		case SIGNATURE:
			// For a signature, viewing the signature is the default action; only signatures get
			// delete in this view.
			menuMgr.add(defaultItem = createCommandItem(ViewSignatureCommand.ID));
			menuMgr.add(createCommandItem(ViewCertificateCommand.ID));
			menuMgr.add(createCommandItem("org.eclipse.ui.edit.delete"));
			break;

		// Other node types get only the additions separator and no default item.
		default:
			break;
		}

		menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		return defaultItem;
	}

	private void registerHandlers() {
		IHandlerService hs = getSite().getService(IHandlerService.class);
		// The copy handler receives this view, while the delete handler is built without a view
		// reference.
		hs.activateHandler("org.eclipse.ui.edit.copy", new CopyContainerItemsCommand(this));
		hs.activateHandler("org.eclipse.ui.edit.delete", new DeleteContainerItemsCommand());
	}

	private void initDragSource() {
		// Only a drag source is attached here, so items can be dragged out of this tree but
		// nothing can be dropped into it.
		new ContainerDragSource(this, treeViewer);
	}

}
