/*
 * Adds getRoot to an entry collection, returning the collection's designated root entry.
 */
package lt.meltelix.adoc.packaging;

// contains root
public interface RootedEntryCollection<E extends PackageItem> extends EntryCollection<E>
{
    E getRoot();
}
