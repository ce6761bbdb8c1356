/*
 * Wraps a free-form AnyType element of a signable entry and uses its ID value as the entry id.
 * Signature checks and lookups both go to the signature list with the owner, that ID and the
 * element's DOM node.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Collection;

import lt.lorledor.adoc.x2008.metadata.signable.AnyType;
import lt.meltelix.adoc.document.Signature2;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.impl.signatures.SignatureList;
import lt.meltelix.adoc.metadata.SignableCustomMetadataEntry;

/**
 * Implementation of {@link SignableCustomMetadataEntry}.
 * 
 * 
 */
final class SignableCustomEntry extends
		BaseEntry<SignableMetadataEntry, AnyType> implements
		SignableCustomMetadataEntry {

	SignableCustomEntry(final SignableMetadataEntry owner,
			final AnyType anyElement) {
		super(owner, anyElement);
	}

	@Override
	public String getId() {
		return element.getID();
	}

	@Override
	public boolean contains(Signature2 signature) {
		return SignatureList.isSignatureRelationship(owner, element.getID(),
				element.getDomNode(), signature);
	}

	@Override
	public Collection<Signature2> getSignatures() {
		return owner.getContainer().getSignatures()
				.getSignaturesForRelationship(owner, element.getID(),
						element.getDomNode());
	}
}
