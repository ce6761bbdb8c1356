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
     * OCSP responses that belong to the primary certificates.
     */
    Collection<OcspResponseData> getPrimaryOcspResponses();

    /**
     * OCSP responses that belong to the secondary certificates.
     */
    Collection<OcspResponseData> getSecondaryOcspResponses();


    Collection<CrlData> getPrimaryCrls();

    Collection<CrlData> getSecondaryCrls();

    Iterator<OcspResponseData> primaryOcspResponseIterator();
    Iterator<OcspResponseData> secondaryOcspResponseIterator();

    Iterator<CrlData> primaryCrlIterator();
    Iterator<CrlData> secondaryCrlIterator();

}
