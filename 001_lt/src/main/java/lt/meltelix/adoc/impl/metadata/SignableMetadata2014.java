/*
 * Binds the 2014 signable-metadata schema to the shared metadata model, adding collections for
 * signer notes and original signatures after the base constructor has loaded the common entries.
 * Creating an entry makes the metadata header and the relevant container on first use. Both the
 * container and each new child get an ID from nextId, and removal detaches the node from the DOM.
 * Existing notes and signatures are wrapped once the collections are built, and the root element
 * gets its namespace declarations through declareNamespaces.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataDoc;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OriginalSignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignerNoteMetadataEntry;

import org.w3c.dom.Element;

public final class SignableMetadata2014 extends SignableMetadataBase<SignableMetadataType> {
	
	public SignableMetadata2014(SignableMetadataEntry packageFile, SignableMetadataDoc doc) {
		super(packageFile, doc);
		
		signerNoteMetadata = new AbstractEntryCollection<SignerNoteMetadataEntry>() {
			SignerNoteMetadataEntry createSignerNote() {
				SignableMetadataType metaType = getOrCreateMetadata();
				SignerNotesType signerNotes = metaType.getSignerNotes();
				if (signerNotes == null) {
					signerNotes = metaType.addNewSignerNotes();
					// The container gets its ID only when it is first created. Later notes are
					// appended to it and receive only their own IDs.
					signerNotes.setID(nextId(SignableMetadataBase.ElementName.signerNotes));
				}
				SignerNotesType.SignerNote noteType = signerNotes.addNewSignerNote();
				noteType.setID(nextId(SignableMetadataBase.ElementName.signerNote));
				return new SignerNoteMetadataImpl(SignableMetadata2014.this.packageFile, noteType);
			}
			@Override
			protected void onRemove(SignerNoteMetadataEntry entry) {
				((BaseEntry) entry).removeFromDom();
			}
			@Override
			MetadataEntry createEntry() {
				return createSignerNote();
			}
		};
		
		originalSignatureMetadata = new AbstractEntryCollection<OriginalSignatureMetadataEntry>() {
			OriginalSignatureMetadataEntry createOriginalSignature() {
				SignableMetadataType metaType = getOrCreateMetadata();
				SignaturesType signatures = metaType.getOriginalSignatures();
				if (signatures == null) {
					signatures = metaType.addNewOriginalSignatures();
					// As with signer notes, the original-signatures container is numbered once, on
					// creation, and each signature beneath it is numbered separately.
					signatures.setID(nextId(SignableMetadataBase.ElementName.signatures));
				}
				SignatureType signatureType = signatures.addNewSignature();
				signatureType.setID(nextId(SignableMetadataBase.ElementName.signature));
				return new SignatureEntry2014(SignableMetadata2014.this.packageFile, signatureType);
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
		
		// Reads without creating, so opening a document that has no metadata header leaves the DOM
		// unchanged and both collections empty.
		SignableMetadataType metaType = doc.getMetadata();
		if (metaType != null) {
			SignerNotesType signerNotes = metaType.getSignerNotes();
			if (signerNotes != null) {
				for (SignerNotesType.SignerNote type : signerNotes.getSignerNoteList()) {
					signerNoteMetadata.addExisting(new SignerNoteMetadataImpl(packageFile, type));
				}
			}
			SignaturesType signatures = metaType.getOriginalSignatures();
			if (signatures != null) {
				for (SignatureType type : signatures.getSignatureList()) {
					originalSignatureMetadata.addExisting(new SignatureEntry2014(packageFile, type));
				}
			}
		}
	}
	
	/**
	 * Writes the declarations as plain attributes on the given root: the unprefixed default
	 * namespace for this schema and the amc prefix for the common one.
	 */
	@Override
	protected void declareNamespaces(Element root) {
		root.setAttribute("xmlns", "http://www.lorledor.lt/adoc/2014/metadata/unmodifiable");
		root.setAttribute("xmlns:amc", "http://www.lorledor.lt/adoc/2014/metadata/common");
	}
	
}
