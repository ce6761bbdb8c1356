/*
 * Binds the generic signature entry to the 2008 signable schema. A static two-way map pairs each
 * of nine SignaturePurpose constants with the schema's SigningPurposes enum. Unlike the base
 * class, this entry stores and copies a signature ID.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.lorledor.adoc.x2008.metadata.signable.SignatureType;
import lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes;
import lt.meltelix.adoc.impl.collections.BiMap;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;


class SignatureEntry extends
		AbstractOriginalSignatureEntry<SignatureType, SigningPurposes.Enum> {


    /**
     * Filled once in the static block and shared by every instance: a lookup by key translates a
     * purpose into the schema value, and a lookup by value translates it back.
     */
    private static BiMap<SignaturePurpose, SigningPurposes.Enum> purposeMap;

    static {
        // RESOLUTION, END_OF_EXECUTION and AUTHENTICITY, which SignatureEntry2014 maps, get no
        // pair in this table.
        purposeMap = new BiMap<SignaturePurpose, SigningPurposes.Enum>();
        purposeMap.put(SignaturePurpose.SIGNATURE, SigningPurposes.SIGNATURE);
        purposeMap.put(SignaturePurpose.CONFIRMATION, SigningPurposes.CONFIRMATION);
        purposeMap.put(SignaturePurpose.VISA, SigningPurposes.VISA);
        purposeMap.put(SignaturePurpose.CONCILIATION, SigningPurposes.CONCILIATION);
        purposeMap.put(SignaturePurpose.ACKNOWLEDGEMENT, SigningPurposes.ACKNOWLEDGEMENT);
        purposeMap.put(SignaturePurpose.REGISTRATION, SigningPurposes.REGISTRATION);
        purposeMap.put(SignaturePurpose.REGISTRATION_OF_INCOMMING_DOCUMENTS, SigningPurposes.REGISTRATION_OF_INCOMMING_DOCUMENTS);
        purposeMap.put(SignaturePurpose.NOTARISATION, SigningPurposes.NOTARISATION);
        purposeMap.put(SignaturePurpose.COPY_CERTIFICATION, SigningPurposes.COPY_CERTIFICATION);
    }
    
	SignatureEntry(SignableMetadataEntry container, SignatureType element) {
		super(container, element);
	}

	protected SignaturePurpose fromSigningPurpose(SigningPurposes.Enum eSigningPurpose) {
		return purposeMap.getByValue(eSigningPurpose);
	}

	protected SigningPurposes.Enum toSigningPurposeEnum(SignaturePurpose signaturePurpose) {
		return purposeMap.getByKey(signaturePurpose);
	}

	@Override
	public String getSignatureId() {
        return element.getSignatureID();
    }
    
    @Override
    public void setSignatureId(String signatureId) {
        // A null ID removes the ID child element, in the same way the base class treats a null
        // time or purpose.
        if(signatureId != null) {
            element.setSignatureID(signatureId);
        } else {
            removeChildElement(element.xgetSignatureID());
        }
    }

    @Override
    public boolean supportsSignatureId() {
        // Returning true makes the inherited set copy the source's signature ID.
        return true;
    }

    @Override
    protected SigningPurposes.Enum toEnum(SignaturePurpose signaturePurpose) {
        // For example, VISA becomes SigningPurposes.VISA here, and toPurpose turns that value back
        // into VISA when it is read.
        return toSigningPurposeEnum(signaturePurpose);
    }

    @Override
    protected SignaturePurpose toPurpose(SigningPurposes.Enum sign) {
        return fromSigningPurpose(sign);
    }
}
