package lt.meltelix.pki.signatures.validation.core;

import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;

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
     * Collection of all OCSP responses.
     *
     * @return All OCSP responses
     */
    Collection<OcspResponseData> getAllOcspResponses();


    /**
     * Collection of all CRLs.
     *
     * @return All CRLs
     */
    Collection<CrlData> getAllCrls();


    /**
     * Iterator for all OCSP responses.
     *
     * @return OCSP response iterator
     */
    Iterator<OcspResponseData> allOcspResponseIterator();


    /**
     * Iterator for all CRLs.
     *
     * @return CRL iterator
     */
    Iterator<CrlData> allCrlIterator();
}
