/*
 * Exposes the dotted-string object identifiers of several RSA and DSA signature algorithms and of
 * the time-stamp digest algorithms, all read from BouncyCastle constants when the class loads. It
 * also exposes the default digest name taken from DigestFactory.
 */
package lt.meltelix.pki.signatures.xades;

import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.tsp.TSPAlgorithms;

/**
 * Object identifiers of signature and digest algorithms.
 */
public class XadesNamespace {
    /**
     * getId returns each identifier as a dotted decimal string, ready for string comparison.
     */
    public final static String sha1WithRsaOid = PKCSObjectIdentifiers.sha1WithRSAEncryption.getId();
    public final static String dsaSha1Oid = X9ObjectIdentifiers.id_dsa_with_sha1.getId();
    public final static String sha256WithRsaOid = PKCSObjectIdentifiers.sha256WithRSAEncryption.getId();
    public final static String sha512WithRsaOid = PKCSObjectIdentifiers.sha512WithRSAEncryption.getId();
    public final static String md5WithRsaOid = PKCSObjectIdentifiers.md5WithRSAEncryption.getId();
    public final static String md2WithRsaOid = PKCSObjectIdentifiers.md2WithRSAEncryption.getId();
    /**
     * These come from TSPAlgorithms, the digest identifiers BouncyCastle uses in time-stamp
     * requests and responses.
     */
    public final static String sha1TspOid = TSPAlgorithms.SHA1.getId();
    public final static String sha224TspOid = TSPAlgorithms.SHA224.getId();
    public final static String sha256TspOid = TSPAlgorithms.SHA256.getId();
    public final static String sha384TspOid = TSPAlgorithms.SHA384.getId();
    public final static String sha512TspOid = TSPAlgorithms.SHA512.getId();
    public final static String ripemd160TspOid = TSPAlgorithms.RIPEMD160.getId();
    /**
     * Name of the default time-stamp digest algorithm; the default signature namespace setting
     * holds the same value.
     */
    public final static String DEFAULT_DIGEST_ALGORITHM = DigestFactory.getDefaultDigestName();
    /**
     * Loading this class runs DigestFactory's static initializer. A change to DigestFactory's
     * default digest changes both constants.
     */
    public final static String DEFAULT_NAMESPACE = DEFAULT_DIGEST_ALGORITHM;
}
