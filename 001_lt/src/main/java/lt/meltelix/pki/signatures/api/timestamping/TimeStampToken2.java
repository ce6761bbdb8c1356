package lt.meltelix.pki.signatures.api.timestamping;

import java.math.BigInteger;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.time.Instant;
import java.util.Collection;

import lt.meltelix.pki.signatures.api.io.StreamWritable;

/**
 * <p>
 * Time-stamp token issued by a time-stamp authority.
 */
public interface TimeStampToken2 extends X509Extension, StreamWritable {



    /**
     * Get serial number
     *
     * @return Integer number, which serves to uniquely identify the time-stamp token issued by the time-stamp authority
     */
    BigInteger getSerialNumber();

    /**
     * Get time
     *
     * @return The time value from time-stamp token structure.
     */
    Instant getTime();

    /**
     * Get policy
     *
     * @return Identifies the policy under which the time-stamp token has been provided
     */
    String getPolicy();

    /**
     * Get time-stamping certificates
     *
     * @return X509Certificate's used for time-stamping
     */
    Collection<X509Certificate> getCertificates();

    /**
     * Get CRLs
     * @return CRLs
     */
    Collection<X509CRL> getCrls();

    /**
     * Get ASN.1 encoded time-stamp token
     *
     * @return ASN.1 encoded time-stamp token
     */
    byte[] getEncoded();

    /**
     * Empty marker type with no members.
     */
    interface TimeStampTokenOptions {

    }

}
