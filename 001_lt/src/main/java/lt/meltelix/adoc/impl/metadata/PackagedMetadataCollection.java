/*
 * Presents metadata entries spread over several packages as one collection. Reads walk every
 * package from packages() and combine the per-package collections from entriesOf(). Additions
 * always go to defaultPackage(). Removals go to the package holding the entry, and each package
 * whose collection changed is then handed to dropPackageIfEmpty. Subclasses supply the four
 * abstract hooks, and the iterator chains one iterator per package.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lt.meltelix.adoc.metadata.MetadataCollection;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.packaging.ModifiablePackage;

import org.apache.commons.collections.iterators.IteratorChain;

/**
 * Acts as package-aware simple collection
 */
abstract class PackagedMetadataCollection<F extends ModifiablePackage, E extends MetadataEntry<F>> implements
    MetadataCollection<E> {

  @Override
  final public int size() {
    // Sums the per-package sizes; packages holding 2, 0 and 3 entries give 5.
    int result = 0;
    for (ModifiablePackage pkg : packages()) {
      result += entriesOf((F) pkg).size();
    }
    return result;
  }

  @Override
  final public boolean isEmpty() {
    for (ModifiablePackage pkg : packages()) {
      if (!entriesOf((F) pkg).isEmpty()) {
        return false;
      }
    }
    return true;
  }

  @Override
  final public boolean contains(Object o) {
    for (ModifiablePackage pkg : packages()) {
      if (entriesOf((F) pkg).contains(o)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Wraps one package's entry iterator and remembers that package, so the chained iterator's
   * remove can tell which package lost an entry.
   */
  private class PackageIterator implements Iterator {
    F pkg;
    Iterator iterator;

    PackageIterator(F pkg) {
      this.pkg = pkg;
      iterator = entriesOf(pkg).iterator();
    }

    public boolean hasNext() {
      return iterator.hasNext();
    }

    public Object next() {
      return iterator.next();
    }

    public void remove() {
      iterator.remove();
    }
  }

  final public Iterator<E> iterator() {
    // After the chain removes through its current iterator, that iterator's package is checked and
    // dropped if it is now empty.
    IteratorChain iterator = new IteratorChain() {
      @Override
      public void remove() {
        super.remove();
        ModifiablePackage pkg = ((PackageIterator) currentIterator).pkg;
        dropPackageIfEmpty((F) pkg);
      }
    };
    for (ModifiablePackage pkg : packages()) {
      iterator.addIterator(new PackageIterator((F) pkg));
    }
    return iterator;
  }

  final public Object[] toArray() {
    // Pre-sizes the array with size(), so the list built in toArray(T[]) fits without
    // reallocation.
    return toArray(new Object[size()]);
  }

  @Override
  public <T> T[] toArray(T[] array) {
    List list = new ArrayList();
    for (ModifiablePackage pkg : packages()) {
      list.addAll(entriesOf((F) pkg));
    }
    return (T[]) list.toArray(array);
  }

  /**
   * New entries always land in the default package, whatever package the caller has in mind.
   */
  final public boolean add(E e) {
    return entriesOf(defaultPackage()).add(e);
  }

  final public E addNewEntry() {
    return entriesOf(defaultPackage()).addNewEntry();
  }

  final public boolean remove(Object o) {
    // The entry's getElement() yields the package that holds it, so removal goes straight to that
    // package instead of searching all of them.
    F pkg = ((E) o).getElement();
    boolean result = entriesOf(pkg).remove(o);
    if (result) {
      dropPackageIfEmpty(pkg);
    }
    return result;
  }

  final public boolean containsAll(Collection<?> collection) {
    for (Object o : collection) {
      if (!contains(o)) {
        return false;
      }
    }
    return true;
  }

  final public boolean addAll(Collection<? extends E> collection) {
    return entriesOf(defaultPackage()).addAll(collection);
  }

  /**
   * A package is recorded once for each entry removed from it. Emptiness is checked only after
   * every removal is done, so the same package can be checked several times.
   */
  final public boolean removeAll(Collection<?> collection) {
    boolean result = false;
    List list = new ArrayList();
    for (MetadataEntry entry : (Collection<MetadataEntry>) collection) {
      F pkg = (F) entry.getElement();
      boolean changed = entriesOf(pkg).remove(entry);
      result |= changed;
      if (changed) {
        list.add(pkg);
      }
    }
    dropPackages(list);
    return result;
  }

  final public boolean retainAll(Collection<?> collection) {
    boolean result = false;
    List list = new ArrayList();
    for (ModifiablePackage pkg : packages()) {
      // retainAll runs against each package in turn, and only the packages it changed are checked
      // for dropping.
      boolean changed = entriesOf((F) pkg).retainAll(collection);
      result |= changed;
      if (changed) {
        list.add(pkg);
      }
    }
    dropPackages(list);
    return result;
  }

  final public void clear() {
    List list = new ArrayList();
    for (ModifiablePackage pkg : packages()) {
      MetadataCollection collection = entriesOf((F) pkg);
      // Only non-empty packages are cleared and recorded, so packages that were already empty are
      // never passed to dropPackageIfEmpty from here.
      if (!collection.isEmpty()) {
        collection.clear();
        list.add(pkg);
      }
    }
    dropPackages(list);
  }

  private void dropPackages(List<F> list) {
    for (ModifiablePackage pkg : list) {
      dropPackageIfEmpty((F) pkg);
    }
  }

  /**
   * The packages to combine, in iteration order.
   */
  abstract Iterable<F> packages();

  /**
   * The package that receives all additions.
   */
  abstract F defaultPackage();

  /**
   * Called after entries leave a package. It is expected to drop the package when it has no
   * entries left.
   */
  abstract boolean dropPackageIfEmpty(F pkg);

  /**
   * The entries held by one package; every read and write above goes through it.
   */
  abstract MetadataCollection<E> entriesOf(F pkg);
}
