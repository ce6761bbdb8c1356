/*
 * Binds the generic signature entry to the 2014 schema. Its static purpose map pairs twelve
 * SignaturePurpose constants with SigningPurposeType: the nine that the 2008 mapping also has,
 * plus RESOLUTION, END_OF_EXECUTION and AUTHENTICITY. It keeps the base class's lack of signature
 * ID support, and adds a signer note collection whose creation and removal edit the element
 * directly.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType;
import lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.metadata.SignerNoteMetadataEntry;


class SignatureEntry2014 extends
	AbstractOriginalSignatureEntry<SignatureType, SigningPurposeType.Enum> {

	private static BiMap<SignaturePurpose, SigningPurposeType.Enum> purposeMap;
	static {
		purposeMap = new BiMap<SignaturePurpose, SigningPurposeType.Enum>();
		purposeMap.put(SignaturePurpose.SIGNATURE, SigningPurposeType.SIGNATURE);
		purposeMap.put(SignaturePurpose.CONFIRMATION, SigningPurposeType.CONFIRMATION);
		purposeMap.put(SignaturePurpose.VISA, SigningPurposeType.VISA);
		purposeMap.put(SignaturePurpose.CONCILIATION, SigningPurposeType.CONCILIATION);
		purposeMap.put(SignaturePurpose.ACKNOWLEDGEMENT, SigningPurposeType.ACKNOWLEDGEMENT);
		purposeMap.put(SignaturePurpose.REGISTRATION, SigningPurposeType.REGISTRATION);
		purposeMap.put(SignaturePurpose.REGISTRATION_OF_INCOMMING_DOCUMENTS, SigningPurposeType.REGISTRATION_OF_INCOMMING_DOCUMENTS);
		purposeMap.put(SignaturePurpose.NOTARISATION, SigningPurposeType.NOTARISATION);
		purposeMap.put(SignaturePurpose.COPY_CERTIFICATION, SigningPurposeType.COPY_CERTIFICATION);

		purposeMap.put(SignaturePurpose.RESOLUTION, SigningPurposeType.RESOLUTION);
		purposeMap.put(SignaturePurpose.END_OF_EXECUTION, SigningPurposeType.END_OF_EXECUTION);
		purposeMap.put(SignaturePurpose.AUTHENTICITY, SigningPurposeType.AUTHENTICITY);
	}

	SignatureEntry2014(SignableMetadataEntry container, SignatureType signatureType) {
		super(container, signatureType);
		// Each new note goes through createEntry below, so adding to this collection always adds a
		// note element to the document.
		signerNotes = new AbstractEntryCollection() {
			SignerNoteMetadataEntry createSignerNote() {
				// The SignerNotes wrapper is created only for the first note; later notes are
				// appended to the same wrapper.
				SignatureType.SignerNotes notes = element.getSignerNotes();
				if (notes == null) {
					notes = element.addNewSignerNotes();
				}
				// The note wraps the newly added element and uses the same owner as this signature
				// entry.
				return new SignerNoteMetadataImpl(owner, notes.addNewSignerNote());
			}

			protected void removeSignerNote(SignerNoteMetadataEntry entry) {
				element.getSignerNotes().getSignerNoteList().remove(((SignerNoteMetadataImpl) entry).element);
			}

			@Override
			MetadataEntry createEntry() {
				return createSignerNote();
			}
			
			@Override
			protected void onRemove(Object object) {
				removeSignerNote((SignerNoteMetadataEntry) object);
			}
		};

	}

	protected SignaturePurpose fromSigningPurposeType(SigningPurposeType.Enum eSigningPurpose) {
		return purposeMap.getByValue(eSigningPurpose);
	}

	protected SigningPurposeType.Enum toSigningPurposeType(SignaturePurpose signaturePurpose) {
		return purposeMap.getByKey(signaturePurpose);
	}

	@Override
	protected SigningPurposeType.Enum toEnum(SignaturePurpose signaturePurpose) {
		return toSigningPurposeType(signaturePurpose);
	}

	@Override
	protected SignaturePurpose toPurpose(SigningPurposeType.Enum sign) {
		return fromSigningPurposeType(sign);
	}
}
