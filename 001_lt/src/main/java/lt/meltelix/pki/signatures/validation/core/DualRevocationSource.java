package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.crl.CertificateData;
import lt.meltelix.pki.signatures.validation.core.ocsp.CrlEntry;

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
    Collection<CrlEntry> getPrimaryEntries();

    /**
     * Revocation entries that belong to the secondary certificates.
     */
    Collection<CrlEntry> getSecondaryEntries();


    Collection<CertificateData> getPrimaryReferences();

    Collection<CertificateData> getSecondaryReferences();

    Iterator<CrlEntry> primaryEntryIterator();
    Iterator<CrlEntry> secondaryEntryIterator();

    Iterator<CertificateData> primaryReferenceIterator();
    Iterator<CertificateData> secondaryReferenceIterator();

}
