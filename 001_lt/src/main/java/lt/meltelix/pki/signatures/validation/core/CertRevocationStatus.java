package lt.meltelix.pki.signatures.validation.core;

/**
 * Data status enum
 *
 */
public enum CertRevocationStatus {
	 /** Status is valid */
    GOOD,
    /** Certificate has been revoked */
    REVOKED,
    /** Status is unknown. */
    UNKNOWN;
}
