package lt.meltelix.signa.desktop.container.model;

import java.util.Objects;

import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Node of one metadata entry. The entry may be null: the node then stands for metadata of its class
 * that is not specified yet.
 */
public class MetadataNode<E extends MetadataEntry<?>> extends EntryBasedNode<E>
{
	private final Class<E> metadataClass;

	public MetadataNode(final E entry, final Class<E> metadataClass)
	{
		super(Type.METADATA, false, entry, null, null);

		this.metadataClass = metadataClass;
	}

	public Class<E> getMetadataClass()
	{
		return metadataClass;
	}

	@Override
	public boolean equals(Object o)
	{
		// super.equals returns false unless o has this exact class, so the cast cannot fail.
		return super.equals(o) && Objects.equals(metadataClass, ((MetadataNode<?>) o).metadataClass);
	}

	@Override
	public int hashCode()
	{
		// Combines both parts like equals. Two nodes with null entries but different classes
		// differ.
		return 31 * super.hashCode() + (metadataClass != null ? metadataClass.hashCode() : 0);
	}
}
