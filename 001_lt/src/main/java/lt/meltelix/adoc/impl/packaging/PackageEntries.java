package lt.meltelix.adoc.impl.packaging;

import java.io.IOException;
import java.io.InputStream;

import lt.meltelix.adoc.impl.fileformat.FileFormatFactory;
import lt.meltelix.adoc.packaging.AdocPackagingException;
import lt.meltelix.adoc.packaging.ModifiablePackage;
import lt.meltelix.adoc.packaging.PackageItem;
import lt.meltelix.adoc.packaging.RootedEntryCollection;
import lt.meltelix.adoc.packaging.SignablePackage;
import lt.meltelix.adoc.packaging.UnsignablePackage;
import lt.meltelix.adoc.specification.SpecificationViolationException;

/**
 * The signable and unsignable metadata entries of a container.
 */
public final class PackageEntries
{
	private AdocContainer container;
	private SignableEntries signables;
	private UnsignableEntries unsignables;

	/**
	 * A subset of package's entries which may be treated as signable documents.
	 *
	 * Adding existing entries directly is not supported.
	 */
	class SignableEntries extends EntryList implements RootedEntryCollection
	{
		/**
		 * Removing from the list also deletes the file from the container by its entry name.
		 */
		protected void removeFromContainer(SignablePackage signable)
		{
			PackageEntries.this.container.removeEntry(signable.getName());
		}

		/**
		 * Adding new entries is not possible.
		 *
		 * @param signable The entry to be added
		 * @see #newSignable()
		 */
		public boolean addSignable(SignablePackage signable)
		{
			// Existing packages cannot be added; new ones come only from newSignable() or from
			// loading a stream.
			throw new UnsupportedOperationException();
		}

		protected SignablePackage createSignable(String name, String extension, InputStream 	in, String mediaType) throws SpecificationViolationException, IOException
		{
			if (mediaType != null)
			{
				// A null media type is accepted; any other value must be exactly the XML media
				// type.
				if (mediaType.equals(FileFormatFactory.KnownFormat.XML.getMediaType()) == false)
				{
					throw new IllegalArgumentException("Invalid media type specified");
				}
			}

			// The passed name and extension are ignored; the entry gets a generated unique path
			// instead.
			SignableMetadataEntry sme = SignableMetadataEntry.read(PackageEntries.this.container, in);

			addExisting(sme);

			return sme;
		}

		/**
		 * Creates a new signable metadata entry and adds it to this list.
		 *
		 * @return the new entry
		 */
		public SignableMetadataEntry newSignable()
		{
			SignableMetadataEntry sme = SignableMetadataEntry.create(PackageEntries.this.container);

			addExisting(sme);

			return sme;
		}

		@Override protected PackageItem createEntry(String name, String				extension, InputStream in, String mediaType)
				throws SpecificationViolationException, IOException
		{
			return this.createSignable(name, extension, in, mediaType);
		}

		@Override public boolean addEntry(PackageItem entry)
		{
			return this.addSignable((SignablePackage) entry);
		}

		@Override public boolean add(Object signable)
		{
			return this.addSignable((SignablePackage) signable);
		}

		@Override protected void removeEntry(Object signable)
		{
			this.removeFromContainer((SignablePackage) signable);
		}

		/**
		 * Each call creates and adds a new signable entry rather than returning an existing one.
		 */
		@Override public PackageItem getRoot()
		{
			return this.newSignable();
		}
	}

	/**
	 * A subset of package's entries which may be treated as non-signable documents.
	 */
	class UnsignableEntries extends EntryList implements RootedEntryCollection
	{
		protected void removeFromContainer(UnsignablePackage unsignable)
		{
			PackageEntries.this.container.removeEntry(unsignable.getName());
		}

		public boolean addUnsignable(UnsignablePackage signable)
		{
			throw new UnsupportedOperationException();
		}

		/**
		 * Creates an unsignable metadata entry from an input stream.
		 *
		 * @param name the name for the new item
		 * @param in the stream to create the item from
		 * @param mediaType the MIME representation of the item, or {@code null} if not defined
		 * @throws SpecificationViolationException the stream's content could not be parsed
		 * @throws IOException
		 */
		protected UnsignablePackage createUnsignable(String name, String				extension, InputStream in, String mediaType)
				throws SpecificationViolationException, IOException
		{
			if (mediaType != null)
			{
				// Same media type rule as for signables: null or exactly XML.
				if (mediaType.equals(FileFormatFactory.KnownFormat.XML.getMediaType()) == false)
				{
					throw new IllegalArgumentException("Invalid media type specified");
				}
			}

			// The entry is stored under a newly generated path, not under the given name.
			UnsignableMetadataEntry sme = UnsignableMetadataEntry.read(PackageEntries.this.container, in);
			addExisting(sme);
			return sme;
		}

		/**
		 * Creates a new unsignable metadata entry and adds it to this list.
		 *
		 * @return the new entry
		 */
		public UnsignableMetadataEntry newUnsignable()
		{
			UnsignableMetadataEntry sme = UnsignableMetadataEntry.create(PackageEntries.this.container);
			addExisting(sme);
			return sme;
		}

		@Override protected PackageItem createEntry(String name, String				extension, InputStream in, String mediaType)
				throws SpecificationViolationException, IOException
		{
			return this.createUnsignable(name, extension, in, mediaType);
		}

		@Override public boolean addEntry(PackageItem entry)
		{
			return this.addUnsignable((UnsignablePackage) entry);
		}

		@Override public boolean add(Object signable)
		{
			return this.addUnsignable((UnsignablePackage) signable);
		}

		@Override protected void removeEntry(Object signable)
		{
			this.removeFromContainer((UnsignablePackage) signable);
		}

		/**
		 * Each call creates and adds a new unsignable entry.
		 */
		@Override public PackageItem getRoot()
		{
			return this.newUnsignable();
		}
	}

	/**
	 * Constructs a collection of entries from an ASiC container.
	 * @param container The container to read the entries from.
	 * @throws AdocPackagingException
	 * @throws IOException
	 */
	public PackageEntries(AdocContainer container) throws AdocPackagingException, IOException
	{
		this.container = container;
        this.signables = this.new SignableEntries();
        this.unsignables = this.new UnsignableEntries();

		// Relationships whose target file is absent from the container are skipped, so no entry is
		// built for them.
		for (RelationshipsContainer.MetadataEntry2	relationshipsEntry: container.getMetadataEntries().getMetadata()) {
			if (container.hasEntry(relationshipsEntry.getName()) == false)
				continue;

			// The signable flag on the relationship decides which list receives the entry.
			if (relationshipsEntry.isSignable())
			{
				SignableMetadataEntry sme = new SignableMetadataEntry(container, relationshipsEntry);
				this.signables.addExisting(sme);
			}
			else
			{
				UnsignableMetadataEntry sme = new UnsignableMetadataEntry(container, relationshipsEntry);
				this.unsignables.addExisting(sme);
			}
		}
	}

	/**
	 * All signables are saved before any unsignables.
	 */
	public void saveAll() throws IOException
	{
		for (Object sig: this.signables)
		{
			((SignableMetadataEntry)sig).save();
		}

		for (Object	item: this.unsignables)
		{
			((UnsignableMetadataEntry)item).save();
		}

	}

    public AdocContainer getContainer()
    {
        return container;
    }

    public RootedEntryCollection<SignablePackage> getSignables()
    {
        return signables;
    }

    public RootedEntryCollection<UnsignablePackage> getUnsignables()
    {
        return unsignables;
    }

	public boolean isPending(ModifiablePackage item)
	{
		// An entry is pending while it is not modified, that is, while it has no references.
		if (item.isModified() == false)
		{
			return true;
		}

		return false;
	}

	/**
	 * Returns the first pending signable, creating a new one only if none is found.
	 */
	public SignablePackage getSignable()
	{
		for (Object entry: this.signables)
		{
			SignablePackage item = (SignablePackage) entry;
			if (this.isPending((ModifiablePackage) item) == true)
			{
				return item;
			}
		}

		return this.signables.newSignable();
	}

	public UnsignablePackage getUnsignable()
	{
		for (Object entry: this.unsignables)
		{
			UnsignablePackage item = (UnsignablePackage) entry;
			if (this.isPending((ModifiablePackage) item) == true)
			{
				return item;
			}
		}

		return this.unsignables.newUnsignable();
	}

	public boolean removeSignable(SignablePackage signable)
	{
		// Only locked, pending signables can be removed; anything else returns false and is left
		// alone.
		if (signable.isLocked() == false || this.isPending((ModifiablePackage) signable) == false)
			return false;

		return this.signables.remove(signable);
	}

	public boolean removeUnsignable(UnsignablePackage item)
	{
		// Unlike signables, the only condition here is being locked.
		if (item.isLocked() == false)
			return false;

		return this.unsignables.remove(item);
	}
}
