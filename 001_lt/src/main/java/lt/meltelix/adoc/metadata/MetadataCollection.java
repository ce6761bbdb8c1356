package lt.meltelix.adoc.metadata;

import java.util.Collection;
import java.util.Iterator;

/**
 * Collection of metadata entries that restates the Collection methods it supports and adds
 * addNewEntry, which returns an entry of the element type. Members it does not restate, such as
 * toArray, come from Collection unchanged.
 */
public interface MetadataCollection<E extends MetadataEntry<?>> extends Collection<E> {
    @Override
    int size();

    @Override
    boolean isEmpty();

    @Override
    boolean contains(Object o);

    @Override
    Iterator<E> iterator();

    @Override
    boolean add(E entry);

    E addNewEntry();

    @Override
    boolean remove(Object o);

    @Override
    boolean addAll(Collection<? extends E> entries);

    @Override
    boolean retainAll(Collection<?> entries);

    @Override
    void clear();
}
