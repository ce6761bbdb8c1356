package lt.meltelix.signa.desktop.container.model;

import java.util.List;
import java.util.Objects;

import lt.meltelix.adoc.document.Wrapper;

/**
 * Tree node standing for one document entry; two nodes of the same class are equal when they hold
 * the same entry, so a rebuilt tree can be matched against an old one.
 */
public abstract class EntryBasedNode<E extends Wrapper<?>> extends TreeNode
{
	private final E entry;

	protected EntryBasedNode(final Type type, final boolean groupParent, final E entry, final List<TreeNode> children, final TransferDataHandler transferHandler)
	{
		super(type, groupParent, children, transferHandler);

		this.entry = entry;
	}

	public E getEntry()
	{
		return entry;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		// getClass, not instanceof: nodes of different subclasses never match, even when they hold
		// equal entries.
		if (o == null || getClass() != o.getClass()) return false;
		// Two nodes of one class that both have a null entry are equal.
		return Objects.equals(entry, ((EntryBasedNode<?>) o).entry);
	}

	@Override
	public int hashCode()
	{
		// Matches equals: a null entry hashes to 0, and equal entries hash alike.
		return entry != null ? entry.hashCode() : 0;
	}
}
