/*
 * Wraps a signer note element owned by a signable metadata entry as a SignerNoteMetadataEntry,
 * with all behaviour inherited from SignableEntry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNoteType;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.SignerNoteMetadataEntry;

final class SignerNoteMetadataImpl extends SignableEntry<SignableMetadataEntry, SignerNoteType> implements SignerNoteMetadataEntry {
	SignerNoteMetadataImpl(SignableMetadataEntry owner, SignerNoteType element) {
		super(owner, element);
	}
}
