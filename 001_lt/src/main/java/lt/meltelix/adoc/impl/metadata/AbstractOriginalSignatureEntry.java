/*
 * Wraps one signature element and keeps a cached wrapper for its signer, while subclasses
 * translate between the schema's purpose enum and SignaturePurpose through toPurpose and toEnum.
 * Writing null removes the optional child element instead of storing an empty value. The set
 * method copies a whole source signature into this one, and copies the signature ID only when the
 * subclass reports support for it.
 */
package lt.meltelix.adoc.impl.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Signature2;
import lt.meltelix.adoc.impl.packaging.SignableMetadataEntry;
import lt.meltelix.adoc.metadata.MetadataEntry;
import lt.meltelix.adoc.metadata.OfficerMetadataEntry;
import lt.meltelix.adoc.metadata.OriginalSignatureMetadataEntry;
import lt.meltelix.adoc.metadata.SignaturePurpose;
import lt.meltelix.adoc.metadata.SignerNoteMetadataEntry;
import lt.meltelix.adoc.packaging.SignablePackage;

import org.apache.xmlbeans.StringEnumAbstractBase;

abstract class AbstractOriginalSignatureEntry<T extends Signature2<E>, E extends StringEnumAbstractBase> extends
        SignableEntry<SignableMetadataEntry, T> implements OriginalSignatureMetadataEntry {

    /**
     * Built in the constructor when the element already has a signer, otherwise on the first
     * getSigner(true), and reset to null by clearSigner.
     */
    private OfficerMetadataEntry<SignablePackage> signer;
    /**
     * Stays null unless a subclass assigns it, as SignatureEntry2014 does in its constructor.
     */
    protected AbstractEntryCollection<SignerNoteMetadataEntry> signerNotes;

    AbstractOriginalSignatureEntry(SignableMetadataEntry container, T element) {
        super(container, element);
        if(element.getSigner() != null) {
            signer = new OfficerEntry<SignablePackage>(container, element.getSigner());
        }
    }

    protected abstract SignaturePurpose toPurpose(E sign);

    protected abstract E toEnum(SignaturePurpose signaturePurpose);

    @Override
    public String getSignatureId() {
        return null;
    }
    
    public void setSignatureId(String signatureId) {
        throw new UnsupportedOperationException();
    }

    /**
     * Guards set, which would otherwise reach the throwing setSignatureId above when copying.
     */
    public boolean supportsSignatureId() {
        return false;
    }
    
	@Override
	public final Calendar getSigningTime() {
		return readCalendar(element.xgetSigningTime());
	}

	@Override
	public final void setSigningTime(Calendar calendar) {
		if (calendar != null) {
			element.setSigningTime(normalizeCalendar(calendar));
		} else {
			removeChildElement(element.xgetSigningTime());
		}
	}

	@Override
	public final SignaturePurpose getSignaturePurpose() {
        try {
            return toPurpose(element.getSigningPurpose());
        } catch(IllegalArgumentException e) {
            // an unmapped purpose value is reported as absent
            return null;
        }
	}

	@Override
	public final void setSignaturePurpose(SignaturePurpose signature) {
		if (signature != null) {
            element.setSigningPurpose(toEnum(signature));
		} else {
			removeChildElement(element.xgetSigningPurpose());
		}
	}

	@Override
	public final OfficerMetadataEntry<SignablePackage> getSigner(
            boolean create) {
		// With create false a missing signer stays null, so callers can test whether one exists
		// without adding a signer element to the document.
		if (null == signer && create) {
			signer = new OfficerEntry<SignablePackage>(owner, element.addNewSigner());
		}
		return signer;
	}

	public final void clearSigner() {
		removeChildElement(element.getSigner());
		// Dropping the cached wrapper makes a later getSigner(true) add a fresh signer element
		// instead of returning a wrapper bound to the removed one.
		signer = null;
	}

	@Override
	public final void set(MetadataEntry entry) {
		// The source must be an OriginalSignatureMetadataEntry; any other entry type fails this
		// cast before anything is copied.
		OriginalSignatureMetadataEntry source = (OriginalSignatureMetadataEntry) entry;

		super.set(entry);

        if(supportsSignatureId()) {
            setSignatureId(source.getSignatureId());
        }
        
		setSigningTime(source.getSigningTime());
		setSignaturePurpose(source.getSignaturePurpose());

		// A source without a signer clears this one, so after set both entries agree on whether a
		// signer exists.
		OfficerMetadataEntry<SignablePackage> sourceSigner = source
				.getSigner(false);
		if (sourceSigner != null) {
			getSigner(true).set(sourceSigner);
		} else {
			clearSigner();
		}
	}

}
