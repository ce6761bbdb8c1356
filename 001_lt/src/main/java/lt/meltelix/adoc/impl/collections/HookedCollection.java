/*
 * Holds elements in an insertion-ordered list and runs a subclass hook on each element just before
 * it leaves. The hook runs whichever removal path is taken: remove, removeAll, retainAll, clear or
 * the iterator's remove. Subclasses decide what add does, while addExisting stores an element
 * directly without calling add.
 */
package lt.meltelix.adoc.impl.collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Collection that calls {@link #onRemove(Object)} before an element is removed.
 *
 * @param <E>
 *            the element type
 */
public abstract class HookedCollection<E> implements Collection<E> {

    /**
     * This list is private, so the only way shown to store an element is addExisting, and add
     * implementations must go through it.
     */
    private final ArrayList<E> items;

    public HookedCollection() {
        this.items = new ArrayList<E>();
    }

    /**
     * Add existing (reconstructed) item to the collection without going
     * through {@link #add(Object)}.
     */
    public final void addExisting(E element) {
        items.add(element);
    }

    protected abstract void onRemove(E element);

    public abstract boolean add(E element);

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean contains(final Object o) {
        return items.contains(o);
    }

    @Override
    public Iterator<E> iterator() {
        final Iterator<E> delegate = items.iterator();
        return new Iterator<E>() {
            // Holds the element last returned by next. It is reset to null after a removal, so a
            // second remove without a call to next throws IllegalStateException.
            private E current;

            public boolean hasNext() {
                return delegate.hasNext();
            }

            public E next() {
                current = delegate.next();
                return current;
            }

            public void remove() {
                if (current != null) {
                    // The hook sees the element while it is still in the list, and removal happens
                    // only after the hook returns. If onRemove throws, the element stays in place.
                    onRemove(current);
                    delegate.remove();
                    current = null;
                } else
                    throw new IllegalStateException();
            }
        };
    }

    @Override
    public Object[] toArray() {
        return items.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return items.toArray(a);
    }

    @Override
    public boolean remove(final Object o) {
        @SuppressWarnings("unchecked")
        E item = (E) o;
        // The hook receives the caller's argument rather than the stored element. Because indexOf
        // matches by equals, only the first equal element is removed.
        int idx = items.indexOf(o);
        if (idx >= 0) {
            onRemove(item);
            items.remove(idx);
            return true;
        } else
            return false;
    }

    @Override
    public boolean containsAll(final Collection<?> c) {
        for (Object element : c)
            if (!contains(element))
                return false;
        return true;
    }

    @Override
    public boolean addAll(final Collection<? extends E> c) {
        boolean modified = false;
        for (E element : c)
            modified |= add(element);
        return modified;
    }

    @Override
    public boolean removeAll(final Collection<?> c) {
        boolean modified = false;
        // Removes one occurrence for each element of c, so an element listed twice in c removes
        // two equal items.
        for (Object element : c)
            modified |= remove(element);
        return modified;
    }

    @Override
    public boolean retainAll(final Collection<?> c) {
        boolean modified = false;
        // Goes through the iterator so that each dropped element still passes through onRemove.
        for (Iterator<E> itr = iterator(); itr.hasNext();) {
            if (!c.contains(itr.next())) {
                itr.remove();
                modified = true;
            }
        }
        return modified;
    }

    @Override
    public void clear() {
        // Walks from the last index down, so removing index i never shifts the indices still to be
        // visited. Each element is hooked before it is removed.
        for (int i = items.size() - 1; i >= 0; i--) {
            onRemove(items.get(i));
            items.remove(i);
        }
    }

    public E get(int index) {
        return items.get(index);
    }
}
