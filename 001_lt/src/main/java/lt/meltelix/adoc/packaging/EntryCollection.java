package lt.meltelix.adoc.packaging;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.adoc.specification.SpecificationViolationException;

/**
 * A collection of package entries. Its iterator and its lookup by ordinal both return the typed
 * entry.
 */
public interface EntryCollection<E extends PackageItem> extends Collection<E>
{
    @Override
    int size();

    @Override
    Iterator<E> iterator();

    /**
     * Adds the file at the source path as an entry, using destDir. Fails if the entry would break
     * the specification.
     */
    E addEntry(String sourceFilePath, File destDir)
            throws SpecificationViolationException, IOException;

    /**
     * Adds an existing entry; the generic add call is routed here by the implementations.
     */
    boolean addEntry(E entry);

    boolean remove(Object entry);

    void clear();

    E getEntry(int ordinal);
}
