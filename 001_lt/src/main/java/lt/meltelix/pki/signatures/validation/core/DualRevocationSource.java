package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;

/**
 * Revocation source, which contains information to support
 * double validation. Contains both primary and secondary
 * certificate revocation information.
 */
public interface DualRevocationSource extends RevocationSource {

    @Override
    boolean isEmpty();


    /**
     * Revocation entries that belong to the primary certificates.
     */
    Collection<OcspResponseData> getPrimaryEntries();

    /**
     * Revocation entries that belong to the secondary certificates.
     */
    Collection<OcspResponseData> getSecondaryEntries();


    Collection<CrlData> getPrimaryReferences();

    Collection<CrlData> getSecondaryReferences();

    Iterator<OcspResponseData> primaryEntryIterator();
    Iterator<OcspResponseData> secondaryEntryIterator();

    Iterator<CrlData> primaryReferenceIterator();
    Iterator<CrlData> secondaryReferenceIterator();

}
