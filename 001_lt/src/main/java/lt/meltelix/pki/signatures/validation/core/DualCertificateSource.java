package lt.meltelix.pki.signatures.validation.core;

import java.security.cert.X509Certificate;
import java.util.Iterator;

/**
 * Certificate source, which contains information to support
 * double validation. Contains both primary and secondary certificates.
 */
public interface DualCertificateSource extends CertificateSource {


    /**
     * True only when both the primary and the secondary certificates are empty.
     */
    @Override
    boolean isEmpty();


    /**
     * Return collection of primary certificates.
     * @return Certificate collection
     */
    CertificateCollection getPrimary();


    /**
     * Return collection of secondary certificates.
     * @return Certificate collection
     */
    CertificateCollection getSecondary();


    /**
     * Iterator for primary certificates.
     * @return Certificate iterator
     */
    Iterator<X509Certificate> primaryIterator();


    /**
     * Iterator for secondary certificates.
     * @return Certificate iterator
     */
    Iterator<X509Certificate> secondaryIterator();


    /**
     * Merges this source with the given one, keeping primary and
     * secondary certificates apart.
     * @param certSource CertificateSource
     * @return Updated certificate source
     */
    DualCertificateSource merge(DualCertificateSource certSource);
}
