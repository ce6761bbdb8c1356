package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.crl.CertificateData;
import lt.meltelix.pki.signatures.validation.core.ocsp.CrlEntry;

/**
 * Source of information about certificate Certificate Revocation Lists (CRL)
 * and Online Certificate Status Protocol responses (OCSP)
 */
public interface RevocationSource {

    /**
     * Are there any CRLs or OCSPs available?
     *
     * @return True if no CRLS and OCSPs available
     */
    boolean isEmpty();


    /**
     * Collection of all CRL and OCSP records.
     *
     * @return All available records
     */
    Collection<CrlEntry> getAllEntries();


    /**
     * Collection of all CRL and OCSP references.
     *
     * @return All references
     */
    Collection<CertificateData> getAllReferences();


    /**
     * Iterator for all CRLs and OCSPs.
     *
     * @return CRL & OCSP iterator
     */
    Iterator<CrlEntry> allEntryIterator();


    /**
     * Iterator for all CRL and OCSP references.
     *
     * @return CRL & OCSP reference iterator
     */
    Iterator<CertificateData> allReferenceIterator();
}
