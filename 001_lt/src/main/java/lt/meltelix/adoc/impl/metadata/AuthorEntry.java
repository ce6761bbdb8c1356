package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry2;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;

/**
 * Implementation of {@link AuthorMetadataEntry}.
 * 
 */
final class AuthorEntry extends AddresseeEntry<SignableMetadataEntry2> implements
		AuthorMetadataEntry {

	/**
	 * Adds no behaviour; all fields come from AddresseeEntry.
	 */
	AuthorEntry(final SignableMetadataEntry2 owner, final Party author) {
		super(owner, author);
	}
}
