/*
 * Binds a signature element owned by a signable metadata entry to the SignatureMetadataEntry
 * interface; all behaviour comes from SignatureEntry.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.signable.SignatureType;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;

final class SignatureMetadataImpl extends SignatureEntry implements SignatureMetadataEntry {
	SignatureMetadataImpl(SignableMetadataEntry owner, SignatureType element) {
		super(owner, element);
	}
}
