/*
 * Builds a read-only list of root nodes for the AdocDocument that a ContainerManager holds: the
 * main file, an appendix folder, an attachment folder, a signable-metadata folder and, on request,
 * a document signature folder, in that order. Each builder method returns a new node list, and the
 * caller attaches it with setChildren, which also sets parent links. A non-null filter signature
 * keeps only entries whose signature collection contains that signature, and it flattens nested
 * appendixes. The two drop handlers on the file folders call back into the shared manager, and
 * getNode searches the finished tree for an entry.
 */
package lt.meltelix.signa.desktop.container.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.adoc.document.AdocDocument;
import lt.meltelix.adoc.document.Container;
import lt.meltelix.adoc.document.DocumentContainer;
import lt.meltelix.adoc.document.Envelope;
import lt.meltelix.adoc.document.SignatureCollection;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.document.Wrapper;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;
import lt.meltelix.adoc.metadata.CreationMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.RegistrationMetadataEntry;
import lt.meltelix.adoc.metadata.SignableMetadata;
import lt.meltelix.adoc.metadata.SignableMetadataEntry;
import lt.meltelix.adoc.packaging.EntryCollection;

import org.apache.commons.collections.CollectionUtils;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.Transfer;

public class ContainerTree
{

	/**
	 * Handles file drops on the appendix folder, but only while the manager has a main entry; SWT
	 * FileTransfer data arrives as a String[] of file paths.
	 */
	class AppendixTransferHandler implements TreeNode.TransferDataHandler
	{
		@Override
		public Transfer[] getSupportedTransfers()
		{
			if (manager.getMainEntry() != null) 
			{
				return new Transfer[] { FileTransfer.getInstance() };
			}

			// With no main entry, no transfer types are offered, and
			// TreeNode.getSupportedTransfers passes this null on unchanged.
			return null;
		}

		@Override
		public boolean transfer(final Transfer element, final Object data)
		{
			if (manager.getMainEntry() != null && data instanceof String[])
			{
				manager.addAppendixes((String[]) data);

				// Returning true reports the drop as consumed; data of any type other than
				// String[] is refused with false.
				return true;
			}

			return false;
		}
	}

	/**
	 * Works like the appendix handler, except that accepted paths go to the manager's
	 * addAttachments.
	 */
	class AttachmentTransferHandler implements TreeNode.TransferDataHandler
	{
		@Override
		public Transfer[] getSupportedTransfers()
		{
			if (manager.getMainEntry() != null) 
			{
				return new Transfer[] { FileTransfer.getInstance() };
			}

			return null;
		}

		@Override
		public boolean transfer(final Transfer element, final Object data)
		{
			if (manager.getMainEntry() != null && data instanceof String[])
			{
				manager.addAttachments((String[]) data);

				return true;
			}

			return false;
		}
	}

	/**
	 * Only the transfer handlers read this, so they act on the same manager the tree was built
	 * from.
	 */
	private final ContainerManager manager;
	/**
	 * Built as an ArrayList in the constructor and then replaced by an unmodifiable view, so
	 * callers cannot add or remove roots.
	 */
	private List<TreeNode> rootNodes;

	private ContainerTree(final ContainerManager manager, Signature2 filterSignature, final boolean withEntryPar, final boolean withChildrenPar, final boolean signatureNodesPar, final boolean emptyFoldersPar)
	{
		this.manager = manager;
		rootNodes = new ArrayList<>();

		List<TreeNode> children;
		Collection<Signature2> temp;

		final AdocDocument document = manager.getDocument();
		final DocumentContainer main = document.getDocument();

		// Without a main container there is no file node and no file folder; the metadata and
		// signature roots are still considered.
		if (main != null)
		{
			// A main file that fails the filter is left out, but its appendixes and attachments
			// are still built, because each of them can match on its own.
			if (matchesFilter(main, filterSignature))
			{
				final FileNode mainNode = new FileNode(main);
				rootNodes.add(mainNode);

				if (withChildrenPar)
				{
					final Collection<Signature2> signatures = main.getSignatures();
					if (signatures != null) mainNode.setChildren(buildSignatureNodes(signatures, filterSignature, true));
				}
			}

			children = buildAppendixNodes(main.getContainerPackage(), filterSignature, withChildrenPar);
			if (emptyFoldersPar || !children.isEmpty())
			{
				// When withEntryPar is set, the folder gets no handler, so canTransferData is
				// false and the folder accepts no drops.
				TreeNode appendixFolder = new FolderNode(FolderNode.FolderType.APPENDIX_FOLDER, withEntryPar ? null : new AppendixTransferHandler());
				rootNodes.add(appendixFolder);
				appendixFolder.setChildren(children);
			}

			children = buildAttachmentNodes(main.getEnvelopePackage(), filterSignature, withChildrenPar);
			if (emptyFoldersPar || !children.isEmpty())
			{
				TreeNode attachmentFolder = new FolderNode(FolderNode.FolderType.ATTACHMENT_FOLDER, withEntryPar ? null : new AttachmentTransferHandler());
				rootNodes.add(attachmentFolder);
				attachmentFolder.setChildren(children);
			}
		}

		// The metadata folder is never given a transfer handler, so it cannot take drops.
		children = buildMetadataNodes(document.getSignableMetadata(), filterSignature, withChildrenPar, emptyFoldersPar);
		if (emptyFoldersPar || !children.isEmpty())
		{
			final TreeNode metadataRootNode = new FolderNode(FolderNode.FolderType.SIGNABLE_METADATA_FOLDER);
			rootNodes.add(metadataRootNode);
			metadataRootNode.setChildren(children);
		}

		if (signatureNodesPar)
		{
			temp = document.getSignatures();

			// A null or empty document signature list adds no signature folder, even when
			// emptyFoldersPar is set.
			if (CollectionUtils.isNotEmpty(temp))
			{
				// Passing false lists only the top-level signatures, with no sub-signature
				// children.
				children = buildSignatureNodes(temp, filterSignature, false);
				if (emptyFoldersPar || !children.isEmpty())
				{
					final TreeNode signatureNode = new FolderNode(FolderNode.FolderType.SIGNATURE_FOLDER);
					rootNodes.add(signatureNode);
					signatureNode.setChildren(children);
				}
			}
		}

		// Only the list is frozen; the nodes in it can still have their children replaced.
		rootNodes = Collections.unmodifiableList(rootNodes);
	}

	/**
	 * The only way to create a tree, since the constructor is private; all the work happens at
	 * build time.
	 */
	public static ContainerTree build(final ContainerManager manager, Signature2 filterSignature, final boolean withEntryPar, final boolean withChildrenPar, final boolean signatureNodesPar, final boolean emptyFoldersPar)
	{
		return new ContainerTree(manager, filterSignature, withEntryPar, withChildrenPar, signatureNodesPar, emptyFoldersPar);
	}

	public List<TreeNode> getRootNodes()
	{
		return rootNodes;
	}

	/**
	 * Does a depth-first, pre-order search and returns the first node whose entry equals the
	 * argument, or null. The entry must not be null, because equals is called on it once an
	 * EntryBasedNode is reached.
	 */
	public TreeNode getNode(final Wrapper<?> entry)
	{
		return findNode(rootNodes, entry);
	}

	private TreeNode findNode(final List<TreeNode> nodes, final Wrapper<?> entry)
	{
		for (final TreeNode node : nodes)
		{
			if (node instanceof EntryBasedNode  && entry.equals(((EntryBasedNode<?>) node).getEntry())) return node;

			// getChildren returns null for an empty list as well as for a missing one, so this
			// check covers both cases.
			if (node.getChildren() != null)
			{
				final TreeNode result = findNode(node.getChildren(), entry);
				if (result != null)
				{
					return result;
				}
			}
		}

		return null;
	}

	/**
	 * A null filter matches everything. Otherwise the collection's own signatures must contain the
	 * filter; for example, an entry signed only by A fails a filter of B, and null signatures
	 * always fail.
	 */
	private static boolean matchesFilter(final SignatureCollection collection, final Signature2 filterSignature)
	{
		if (filterSignature == null) return true;

		final Collection<Signature2> signatures = collection.getSignatures();

		return signatures != null && signatures.contains(filterSignature);
	}

	private static List<TreeNode> buildAppendixNodes(final EntryCollection<Container> collection, Signature2 filterSignature, final boolean withChildrenPar)
	{
		final List<TreeNode> list = new ArrayList<>(collection.size());
		Collection<Signature2> signatures;
		List<TreeNode> children;

		for (final Iterator<Container> iterator = collection.iterator(); iterator.hasNext();)
		{
			final Container ce = iterator.next();

			if (filterSignature != null)
			{
				// with a filter, nested appendixes are listed flat next to their parents
				if (matchesFilter(ce, filterSignature))
				{
					final FileNode appendixNode = new FileNode(ce);
					list.add(appendixNode);

					if (withChildrenPar)
					{
						children = new ArrayList<>();

						signatures = ce.getSignatures();
						if (signatures != null)
						{
							children.addAll(buildSignatureNodes(signatures, filterSignature, true));
						}

						// The list is empty when the appendix has no signatures; TreeNode then
						// reports no children.
						appendixNode.setChildren(children);
					}
				}

				// Sub-appendixes are searched even when the current appendix did not match, so a
				// matching child B of a non-matching parent A still shows up, as list [B].
				final EntryCollection<Container> subCollection = ce.getContainerPackage();
				if (subCollection != null)
				{
					list.addAll(buildAppendixNodes(subCollection, filterSignature, withChildrenPar));
				}

			}
			else
			{
				// Here the filter is null, so this test always passes and the nesting is kept.
				if (matchesFilter(ce, filterSignature))
				{
					final FileNode appendixNode = new FileNode(ce);
					list.add(appendixNode);

					children = new ArrayList<>();

					if (withChildrenPar)
					{
						signatures = ce.getSignatures();
						if (signatures != null)
						{
							children.addAll(buildSignatureNodes(signatures, filterSignature, true));
						}
					}

					final EntryCollection<Container> subCollection = ce.getContainerPackage();
					if (subCollection != null)
					{
						// Signature nodes come first in children, followed by the nested appendix
						// nodes, which are built recursively with the same flags.
						children.addAll(buildAppendixNodes(subCollection, filterSignature, withChildrenPar));
					}

					appendixNode.setChildren(children);
				}
			}
		}

		return list;
	}

	/**
	 * Attachments form a flat list: envelopes are not searched for nested packages, and the only
	 * children they can have are signature nodes.
	 */
	private static List<TreeNode> buildAttachmentNodes(final EntryCollection<Envelope> collection, Signature2 filterSignature, final boolean withChildrenPar)
	{
		final List<TreeNode> list = new ArrayList<>(collection.size());
		Collection<Signature2> signatures;
		List<TreeNode> children;

		for (final Iterator<Envelope> iterator = collection.iterator(); iterator.hasNext();)
		{
			final Envelope envelope = iterator.next();

			if (matchesFilter(envelope, filterSignature))
			{
				final FileNode attachmentNode = new FileNode(envelope);
				list.add(attachmentNode);

				if (withChildrenPar)
				{
					signatures = envelope.getSignatures();
					// When signatures is null, the node gets no child list at all.
					if (signatures != null)
					{
						children = buildSignatureNodes(signatures, filterSignature, true);
						attachmentNode.setChildren(children);
					}
				}
			}
		}

		return list;
	}
	
	private static List<TreeNode> buildMetadataNodes(final SignableMetadata metadata, Signature2 filterSignature, final boolean withChildrenPar, final boolean emptyFoldersPar)
	{
		final ArrayList<TreeNode> list = new ArrayList<>();
		
		// Entries that occur once go through addMetadataNode, and repeatable ones are grouped; the
		// calls fix the display order as document, authors, creation, registrations.
		addMetadataNode(metadata.getDocumentMetadata(false), DocumentMetadataEntry.class, list, filterSignature, withChildrenPar, emptyFoldersPar);
		addMetadataGroupNode(metadata.getAuthorMetadata(), AuthorMetadataEntry.class, list, filterSignature, withChildrenPar, emptyFoldersPar);
		addMetadataNode(metadata.getCreationMetadata(false), CreationMetadataEntry.class, list, filterSignature, withChildrenPar, emptyFoldersPar);
		addMetadataGroupNode(metadata.getRegistrationMetadata(), RegistrationMetadataEntry.class, list, filterSignature, withChildrenPar, emptyFoldersPar);
		
		return list;
	}
	
	private static <E extends SignableMetadataEntry<?>> void addMetadataNode(final E metadataEntry, final Class<E> metadataClass, List<TreeNode> outList, Signature2 filterSignature, final boolean withChildrenPar, final boolean emptyFoldersPar)
	{
		List<TreeNode> children;
		Collection<Signature2> signatures;
		
		// Because && binds tighter than ||, emptyFoldersPar alone adds a node, even when the entry
		// is null or fails the filter.
		if (emptyFoldersPar || metadataEntry != null && matchesFilter(metadataEntry, filterSignature))
		{
			final MetadataNode<E> metadataNode = new MetadataNode<>(metadataEntry, metadataClass);
			outList.add(metadataNode);
			
			// A node made for a null entry gets no children; a non-matching entry kept by
			// emptyFoldersPar still has its signatures filtered.
			if (withChildrenPar && metadataEntry != null)
			{
				signatures = metadataEntry.getSignatures();
				
				if (signatures != null)
				{
					children = buildSignatureNodes(signatures, filterSignature, true);
					metadataNode.setChildren(children);
				}
			}
		}
	}
	
	/**
	 * Authors and registrations may repeat, so they are grouped under one node that is skipped when empty unless
	 * emptyFoldersPar is set.
	 */
	private static <E extends SignableMetadataEntry<?>> void addMetadataGroupNode(final MetadataCollection<E> collection, final Class<E> metadataClass, List<TreeNode> outList, Signature2 filterSignature, final boolean withChildrenPar, final boolean emptyFoldersPar)
	{
		List<TreeNode> children = new ArrayList<>();
		Collection<Signature2> signatures;
		
		// The collection is iterated directly, so it must not be null.
		for (final E metadataEntry : collection)
		{
			// Entries that fail the filter are dropped one by one, so a group can end up empty and
			// then be skipped.
			if (matchesFilter(metadataEntry, filterSignature))
			{
				final MetadataNode<E> metadataNode = new MetadataNode<>(metadataEntry, metadataClass);
				children.add(metadataNode);
				
				if (withChildrenPar)
				{
					signatures = metadataEntry.getSignatures();
					
					if (signatures != null)
					{
						metadataNode.setChildren(buildSignatureNodes(signatures, filterSignature, true));
					}
				}
			}
		}
		
		if (emptyFoldersPar || !children.isEmpty())
		{
			final MetadataGroupNode<E> metadataGroupNode = new MetadataGroupNode<>(metadataClass);
			outList.add(metadataGroupNode);
			
			metadataGroupNode.setChildren(children);
		}
	}
	
	/**
	 * Recurses through nested signatures with no depth limit. With a filter, a signature appears
	 * only when its own getSignatures() contains the filter, and its sub-signatures are then
	 * tested the same way.
	 */
	private static List<TreeNode> buildSignatureNodes(final Collection<Signature2> signatures, Signature2 filterSignature, final boolean withChildrenPar)
	{
		// The signatures argument must be non-null, since size() is read before iterating.
		final List<TreeNode> list = new ArrayList<>(signatures.size());

		for (final Signature2 signature : signatures)
		{
			if (matchesFilter(signature, filterSignature))
			{
				final SignatureNode signatureNode = new SignatureNode(signature);
				list.add(signatureNode);

				if (withChildrenPar)
				{
					final Collection<Signature2> subSignatures = signature.getSignatures();
					// isNotEmpty is false for both null and empty, so leaf signatures keep no
					// child list.
					if (CollectionUtils.isNotEmpty(subSignatures))
					{
						signatureNode.setChildren(buildSignatureNodes(subSignatures, filterSignature, true));
					}
				}
			}
		}

		return list;
	}
}
