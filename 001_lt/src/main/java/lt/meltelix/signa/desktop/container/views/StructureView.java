/*
 * Shows the open container's structure as a tree, and lets the user open, add, copy, delete and
 * edit items through context menus. The tree is filled by a StructureViewContentProvider, with the
 * shared ContainerManager as input. The viewer is published as the site's selection provider, so
 * the selection getters and the workbench see the same nodes. createDefaultCommandItem chooses
 * menu items from the first selected node's type and returns the default one. Copy and delete
 * handlers are registered on the site; a drag source and a StructureDropTarget let items be
 * dragged out and files dropped in.
 */
package lt.meltelix.signa.desktop.container.views;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.signa.desktop.commands.document.AddAppendixCommand;
import lt.meltelix.signa.desktop.commands.document.AddAttachmentCommand;
import lt.meltelix.signa.desktop.commands.document.AddMetadataCommand;
import lt.meltelix.signa.desktop.commands.document.CopyContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.DeleteContainerItemsCommand;
import lt.meltelix.signa.desktop.commands.document.EditMetadataCommand;
import lt.meltelix.signa.desktop.commands.document.LaunchDocumentProgramCommand;
import lt.meltelix.signa.desktop.commands.document.SaveItemAsCommand;
import lt.meltelix.signa.desktop.commands.document.ViewCertificateCommand;
import lt.meltelix.signa.desktop.commands.document.ViewMetadataCommand;
import lt.meltelix.signa.desktop.commands.document.ViewSignatureCommand;
import lt.meltelix.signa.desktop.commands.document.VisualizeDocumentCommand;
import lt.meltelix.signa.desktop.container.editors.metadata.MetadataEditor;
import lt.meltelix.signa.desktop.container.model.ContainerManager;
import lt.meltelix.signa.desktop.container.model.FileNode;
import lt.meltelix.signa.desktop.container.model.FolderNode;
import lt.meltelix.signa.desktop.container.model.MetadataGroupNode;
import lt.meltelix.signa.desktop.container.model.MetadataNode;
import lt.meltelix.signa.desktop.container.model.TreeNode;
import lt.meltelix.signa.desktop.container.visualizers.content.DocumentVisualizer;

import org.apache.commons.collections.CollectionUtils;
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

public class StructureView extends ContainerView {
	public final static String ID = StructureView.class.getName();

	/**
	 * Assigned only in createPartControl; every other method assumes that it has already run.
	 */
	private TreeViewer treeViewer;

	@Override
	public void createPartControl(Composite parent) {
		initialize();
		treeViewer = new TreeViewer(parent, SWT.NONE);
		// The flags map to showFiles true, showMetadata false and showSignatures true in the
		// provider, which forwards them to ContainerTree.build.
		treeViewer.setContentProvider(new StructureViewContentProvider(true, false, true));
		treeViewer.setLabelProvider(labelProvider);
		ColumnViewerToolTipSupport.enableFor(treeViewer);
		// The input is set after the content provider, so that its inputChanged receives the
		// manager and subscribes to events.
		treeViewer.setInput(ContainerManager.getInstance());

		getSite().setSelectionProvider(treeViewer);

		addContextMenu(treeViewer);
		addDoubleClickAction(treeViewer);
		// Binds the generic copy and delete command IDs that the menus below offer.
		registerHandlers();
		initDragAndDrop();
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
		// Never null: an empty or non-structured selection gives an empty list, and non-TreeNode
		// elements are skipped.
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
	protected ContributionItem createDefaultCommandItem(IMenuManager menuMgr) {
		// Stays null when nothing suits the selection, for example folders or metadata whose class
		// the editor cannot handle.
		CommandContributionItem defaultItem = null;

		ISelection sel = treeViewer.getSelection();
		// The additions separator is still added for an empty selection, so contributed items keep
		// their place.
		if (sel.isEmpty() || !(sel instanceof IStructuredSelection)) {
			menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			return defaultItem;
		}

		IStructuredSelection selection = (IStructuredSelection) sel;
		// Only the first selected element decides the menu, even when several nodes are selected.
		Object selected = selection.getFirstElement();
		if (!(selected instanceof TreeNode)) {
			menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
			return defaultItem;
		}

		TreeNode node = (TreeNode) selected;
		switch (node.getType()) {
		case FILE:
			// FILE nodes are cast to FileNode here, so that type must hold for them.
			FileNode fileNode = (FileNode) node;
			// Launching is the default unless the media type can be visualized; then the visualize
			// item is added first and becomes the default.
			CommandContributionItem launchItem = createCommandItem(LaunchDocumentProgramCommand.ID);
			defaultItem = launchItem;
			if (DocumentVisualizer.canVisualize(fileNode.getMediaType()))
				menuMgr.add(defaultItem = createCommandItem(VisualizeDocumentCommand.ID));
			menuMgr.add(launchItem);
			menuMgr.add(createCommandItem(SaveItemAsCommand.ID));

			menuMgr.add(createCommandItem("org.eclipse.ui.edit.copy"));
			menuMgr.add(createCommandItem("org.eclipse.ui.edit.delete"));

			// Appendices can only be added to a file whose entry is itself a Container.
			if (fileNode.getEntry() instanceof Container)
				menuMgr.add(createCommandItem(AddAppendixCommand.ID));

			break;

		case FOLDER:
			FolderNode folderNode = (FolderNode) node;
			// Appendix and attachment folders offer the matching add command plus paste but no
			// default; other folder kinds get only the separator.
			switch (folderNode.getFolderType()) {
			case APPENDIX_FOLDER:
				menuMgr.add(createCommandItem(AddAppendixCommand.ID));
				menuMgr.add(createCommandItem("org.eclipse.ui.edit.paste"));
				break;
			case ATTACHMENT_FOLDER:
				menuMgr.add(createCommandItem(AddAttachmentCommand.ID));
				menuMgr.add(createCommandItem("org.eclipse.ui.edit.paste"));
				break;
			default:
				break;
			}
			break;

		case SIGNATURE:
			// For a signature, viewing it is the default action, followed by certificate viewing
			// and delete.
			menuMgr.add(defaultItem = createCommandItem(ViewSignatureCommand.ID));
			menuMgr.add(createCommandItem(ViewCertificateCommand.ID));
			menuMgr.add(createCommandItem("org.eclipse.ui.edit.delete"));
			break;

		case METADATA:
			// A metadata group offers an add command, which becomes the default only if the
			// metadata editor can handle the group's class.
			if (node.isGroupParent()) {
				MetadataGroupNode groupNode = (MetadataGroupNode) node;
				Class<? extends MetadataEntry> metadataClass = groupNode.getMetadataClass();
				if (MetadataEditor.getInstance().canEdit(metadataClass)) {
					menuMgr.add(defaultItem = createCommandItem(AddMetadataCommand.ID));
				}
			} else {
				MetadataNode metadataNode = (MetadataNode) node;
				Class<? extends MetadataEntry> metadataClass = metadataNode.getMetadataClass();
				// Nothing is offered for a metadata item whose class the editor cannot handle.
				if (MetadataEditor.getInstance().canEdit(metadataClass)) {
					CommandContributionItem editItem = createCommandItem(EditMetadataCommand.ID);
					defaultItem = editItem;
					MetadataEntry entry = (MetadataEntry) ((MetadataNode) node).getEntry();
					// Edit is the default unless the entry is a SignatureCollection with at least
					// one signature; then the view item is added first and becomes the default. A
					// collection with zero signatures keeps edit as the default.
					if (entry instanceof SignatureCollection
							&& CollectionUtils.isNotEmpty(((SignatureCollection) entry).getSignatures()))
						menuMgr.add(defaultItem = createCommandItem(ViewMetadataCommand.ID));
					menuMgr.add(editItem);

					TreeNode parentNode = (metadataNode).getParent();
					// Delete appears only for an item whose parent is a metadata group node, so it
					// can be removed from that group.
					if (parentNode.getType() == TreeNode.Type.METADATA && parentNode.isGroupParent()) {
						menuMgr.add(createCommandItem("org.eclipse.ui.edit.delete"));
					}
				}
			}
			break;

		default:
			break;
		}

		menuMgr.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		return defaultItem;
	}

	private void registerHandlers() {
		IHandlerService hs = getSite().getService(IHandlerService.class);
		hs.activateHandler("org.eclipse.ui.edit.copy", new CopyContainerItemsCommand(this));
		hs.activateHandler("org.eclipse.ui.edit.delete", new DeleteContainerItemsCommand());
	}

	private void initDragAndDrop() {
		new ContainerDragSource(this, treeViewer);
		// Unlike a plain drag source, this tree also accepts drops, handled by
		// StructureDropTarget.
		new StructureDropTarget(this, treeViewer);
	}
}
