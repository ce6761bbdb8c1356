/*
 * Holds the metadata nodes of one entry class under a single METADATA node that is marked as a
 * group parent and starts with no children and no drop handler.
 */
package lt.meltelix.signa.desktop.container.model;

import java.util.Objects;

import lt.meltelix.adoc.metadata.MetadataEntry;

public class MetadataGroupNode<E extends MetadataEntry<?>> extends TreeNode
{
	
	protected final Class<E> metadataClass;

	public MetadataGroupNode(final Class<E> metadataClass)
	{
		super(Type.METADATA, true, null, null);
		
		this.metadataClass = metadataClass;
	}
	
	public Class<E> getMetadataClass()
	{
		return metadataClass;
	}
	
	/**
	 * Equality uses only the class and concrete node type, so two groups for the same class
	 * compare equal whatever children they hold.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		final MetadataGroupNode<?> that = (MetadataGroupNode<?>) o;
		return Objects.equals(metadataClass, that.metadataClass);
	}
	
	@Override
	public int hashCode()
	{
		return metadataClass != null ? metadataClass.hashCode() : 0;
	}

}
