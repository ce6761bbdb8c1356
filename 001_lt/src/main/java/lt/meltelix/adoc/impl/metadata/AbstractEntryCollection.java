/*
 * Base for metadata collections in which each new member is a fresh entry built by createEntry or
 * create and then registered through addExisting. Adding a given entry copies its values into a
 * new entry, so the argument itself is never stored.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.collections.HookedCollection;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;

abstract class AbstractEntryCollection<E extends MetadataEntry<?>> extends HookedCollection<E> implements MetadataCollection<E> {

	@Override
	@SuppressWarnings("unchecked")
	public final E addNewEntry() {
		E entry = (E) createEntry();
		this.addExisting(entry);
		return entry;
	}

	/**
	 * Creates the element and its entry. Collections override either this or {@link #create()}.
	 */
	MetadataEntry createEntry() {
		return create();
	}

	/**
	 * This default is reached through createEntry, so a subclass that overrides neither method
	 * cannot add entries.
	 */
	E create() {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public final boolean add(E entry) {
		this.addNewEntry().set(entry);
		return true;
	}
}
