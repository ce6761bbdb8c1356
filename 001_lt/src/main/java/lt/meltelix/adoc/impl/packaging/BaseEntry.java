package lt.meltelix.adoc.impl.packaging;

import lt.meltelix.adoc.packaging.PackageItem;

import org.apache.commons.io.FilenameUtils;

/**
 * Root class for all entries of a package.
 *
 */
abstract class BaseEntry implements PackageItem
{
	protected AdocContainer container;

	/**
	 * Creates an entry instance.
	 *
	 * @param container the container holding the entry
	 */
    public BaseEntry(AdocContainer container)
    {
        this.container = container;
    }

    public AdocContainer getContainer()
    {
        return container;
    }

    @Override public String getPath()
    {
        // Returns only the last path segment; for example "metadata/a.xml" gives "a.xml".
        return FilenameUtils.getName(this.getName());
    }

    @Override
    public long getSize()  {
        // The size comes from the container, looked up by the full entry name.
        return this.container.getEntrySize(this.getName());
    }
}
