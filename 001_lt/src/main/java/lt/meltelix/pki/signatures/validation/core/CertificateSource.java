package lt.meltelix.pki.signatures.validation.core;

import java.security.cert.X509Certificate;
import java.util.Iterator;

/**
 * Source of information about certificates.
 */
public interface CertificateSource {


    /**
     * Are there any certificates available?
     * @return True if no certificates available.
     */
    boolean isEmpty();


    /**
     * Get collection of all certificates.
     * @return Certificates collection
     */
    CertificateCollection getCertificates();


    /**
     * Iterator for all certificates.
     * @return Certificate iterator
     */
    Iterator<X509Certificate> certificateIterator();
}
