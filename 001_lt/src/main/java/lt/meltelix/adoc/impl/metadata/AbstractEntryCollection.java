package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.collections.HookedCollection;
import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;

abstract class AbstractEntryCollection<E extends MetadataEntry<?>> extends HookedCollection<E> implements MetadataCollection<E> {

	@Override
	public final E addNewEntry() {
		E entry = createEntry();
		this.addExisting(entry);
		return entry;
	}

	abstract E createEntry();
	
	@Override
	public final boolean add(E entry) {
		this.addNewEntry().set(entry);
		return true;
	}
}
