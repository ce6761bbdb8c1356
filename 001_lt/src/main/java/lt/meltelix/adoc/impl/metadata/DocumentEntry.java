/*
 * Edits the title and sort of a Document2 element owned by a signable entry; a null value passed
 * to either setter removes that child element.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Document2;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.DocumentMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;

/**
 * Implementation of {@link DocumentMetadataEntry}.
 * 
 */
final class DocumentEntry extends
		SignableEntry<SignableMetadataEntry, Document2> implements
		DocumentMetadataEntry {

	DocumentEntry(final SignableMetadataEntry owner, final Document2 document) {
		super(owner, document);
	}

	@Override
	public String getTitle() {
		return element.getTitle();
	}

	@Override
	public void setTitle(String title) {
		if (title != null) {
			element.setTitle(title);
		} else {
			removeChildElement(element.xgetTitle());
		}
	}

	@Override
	public String getSort() {
		return element.getSort();
	}

	@Override
	public void setSort(String sort) {
		if (sort != null) {
			element.setSort(sort);
		} else {
			removeChildElement(element.xgetSort());
		}
	}

	@Override
	public void set(final MetadataEntry e) {
		// Copies the source's title and sort after the base copy; the source must be a
		// DocumentMetadataEntry or the cast throws.
		DocumentMetadataEntry se = (DocumentMetadataEntry) e;
		super.set(e);
		setTitle(se.getTitle());
		setSort(se.getSort());
	}
}
