package lt.meltelix.pki.signatures.validation.core;

/**
 * Validation source, which contains sources for certificates
 * and for revocations.
 */
public interface ValidationSource extends ValidationContext {


    /**
     * Get certificate source.
     *
     * @return Certificate source
     */
    DualCertificateSource getDualCertificateSource();

    /**
     * Get Revocation source.
     *
     * @return Revocation source
     */
    DualRevocationSource getDualRevocationSource();


    /**
     * Combines two sources into a new one, keeping primary and secondary data apart.
     */
    ValidationSource mergeWith(ValidationSource source);


    ValidationSource mergeCertificates(DualCertificateSource certSource);

}
