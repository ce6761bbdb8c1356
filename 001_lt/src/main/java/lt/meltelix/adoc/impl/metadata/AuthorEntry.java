/*
 * Represents an author as a party element owned by a signable entry, taking all of its fields and
 * its copying logic from the addressee entry base.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Party;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.AuthorMetadataEntry;

/**
 * Implementation of {@link AuthorMetadataEntry}.
 * 
 */
final class AuthorEntry extends AddresseeEntry<SignableMetadataEntry> implements
		AuthorMetadataEntry {

	AuthorEntry(final SignableMetadataEntry owner, final Party author) {
		super(owner, author);
	}
}
