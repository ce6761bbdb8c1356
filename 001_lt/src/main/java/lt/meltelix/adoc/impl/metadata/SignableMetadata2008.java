/*
 * Binds the 2008 signable-metadata schema to the shared metadata model. After the base constructor
 * has loaded the common entries, it wires collections for signatures, original signatures and a
 * single custom block, then wraps whatever of these the parsed document already holds. Each
 * collection's createEntry builds the DOM nodes it needs through getOrCreateMetadata, stamps an ID
 * from nextId, and returns a wrapper bound to packageFile. Removal detaches the wrapped node from
 * the DOM. Because the base constructor runs first, these collections are still null while the
 * base loads its own entries.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.signable.AnyType;
import lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataDoc;
import lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType;
import lt.lorledor.adoc.x2008.metadata.signable.SignatureType;
import lt.lorledor.adoc.x2008.metadata.signable.SignaturesType;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OriginalSignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignableCustomMetadataEntry;
import lt.meltelix.adoc.metadata.SignatureMetadataEntry;

public final class SignableMetadata2008 extends SignableMetadataBase<SignableMetadataType> {
	
	public SignableMetadata2008(SignableMetadataEntry packageFile, SignableMetadataDoc doc) {
		super(packageFile, doc);
		
		signatureMetadata = new AbstractEntryCollection<SignatureMetadataEntry>() {
			SignatureMetadataEntry createSignature() {
				SignableMetadataType metaType = getOrCreateMetadata();
				SignaturesType signatures = metaType.getSignatures();
				// The signatures container is added once and then reused. Unlike each signature
				// element, it gets no ID here.
				if (signatures == null) {
					signatures = metaType.addNewSignatures();
				}
				SignatureType signatureType = signatures.addNewSignature();
				signatureType.setID(nextId(SignableMetadataBase.ElementName.signature));
				return new SignatureMetadataImpl(SignableMetadata2008.this.packageFile, signatureType);
			}
			@Override
			protected void onRemove(SignatureMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createSignature();
			}
		};
		
		originalSignatureMetadata = new AbstractEntryCollection<OriginalSignatureMetadataEntry>() {
			OriginalSignatureMetadataEntry createOriginalSignature() {
				SignableMetadataType metaType = getOrCreateMetadata();
				SignaturesType signatures = metaType.getOriginalSignatures();
				if (signatures == null) {
					signatures = metaType.addNewOriginalSignatures();
				}
				SignatureType signatureType = signatures.addNewSignature();
				// This uses the same ElementName.signature as ordinary signatures. The node goes
				// under the original-signatures container, though, and is wrapped as
				// SignatureEntry rather than SignatureMetadataImpl.
				signatureType.setID(nextId(SignableMetadataBase.ElementName.signature));
				return new SignatureEntry(SignableMetadata2008.this.packageFile, signatureType);
			}
			@Override
			protected void onRemove(OriginalSignatureMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createOriginalSignature();
			}
		};
		
		customMetadata = new AbstractEntryCollection<SignableCustomMetadataEntry>() {
			SignableCustomMetadataEntry createCustom() {
				SignableMetadataType metaType = getOrCreateMetadata();
				// Only one custom element fits in the header. If one is already present, whether
				// loaded from the file or created earlier, createEntry throws instead of adding a
				// sibling.
				if (metaType.getCustom() == null) {
					AnyType customMetaType = metaType.addNewCustom();
					customMetaType.setID(nextId(SignableMetadataBase.ElementName.custom));
					return new SignableCustomEntry(SignableMetadata2008.this.packageFile, customMetaType);
				} else {
					throw new RuntimeException("One metadata file can hold at most one custom metadata entry; use document-level metadata API to add more");
				}
			}
			@Override
			protected void onRemove(SignableCustomMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createCustom();
			}
		};
		
		// Reads the existing header without creating one, so a document with no metadata yields
		// empty collections and gains no nodes just by being opened.
		SignableMetadataType metaType = doc.getMetadata();
		if (metaType != null) {
			SignaturesType signatures = metaType.getSignatures();
			if (signatures != null) {
				for (SignatureType type : signatures.getSignatureList()) {
					signatureMetadata.addExisting(new SignatureMetadataImpl(packageFile, type));
				}
			}
			signatures = metaType.getOriginalSignatures();
			if (signatures != null) {
				for (SignatureType type : signatures.getSignatureList()) {
					originalSignatureMetadata.addExisting(new SignatureEntry(packageFile, type));
				}
			}
			AnyType customType = metaType.getCustom();
			if (customType != null) {
				customMetadata.addExisting(new SignableCustomEntry(packageFile, customType));
			}
		}
	}
	
}
