package lt.meltelix.pki.signatures.api.params;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import lt.meltelix.pki.signatures.spi.DigestAlgorithmFactorySpi;
import lt.meltelix.pki.signatures.spi.ProvidedService;

/**
 * Maps one digest algorithm across JCA names, OIDs and XML-DSig URIs, like SignatureAlgorithm2
 * does for signature algorithms.
 */
public enum DigestAlgorithm {

    /**
     * The last argument is the digest size in bytes: 20 for SHA-1 (160 bits), 32 for SHA-256 (256
     * bits).
     */
    SHA_1("SHA-1", "1.3.14.3.2.26", "http://www.w3.org/2000/09/xmldsig#sha1", 20),
    SHA_224("SHA-224", "2.16.840.1.101.3.4.2.4", "http://www.w3.org/2001/04/xmldsig-more#sha224", 28),
    SHA_256("SHA-256", "2.16.840.1.101.3.4.2.1", "http://www.w3.org/2001/04/xmlenc#sha256", 32),
    SHA_384("SHA-384", "2.16.840.1.101.3.4.2.2", "http://www.w3.org/2001/04/xmldsig-more#sha384", 48),
    SHA_512("SHA-512", "2.16.840.1.101.3.4.2.3", "http://www.w3.org/2001/04/xmlenc#sha512", 64),
    RIPEMD160("RIPEMD160", "1.3.36.3.2.1", "http://www.w3.org/2001/04/xmlenc#ripemd160", 20),
    ;

    /**
     * Enum statics are set after the constants are built, so the constructor must not use this
     * field; only createMessageDigest does.
     */
    private final static ProvidedService<DigestAlgorithmFactorySpi> providerService =
            new ProvidedService<>(DigestAlgorithmFactorySpi.class);

    private final String jcaName;
    private final String oid;
    private final String uri;
    private final int length;

    DigestAlgorithm(String jcaName, String oid, String uri, int length) {
        this.jcaName = jcaName;
        this.oid = oid;
        this.uri = uri;
        this.length = length;
    }

    public String getJcaName() {
        return jcaName;
    }

    public String getOid() {
        return oid;
    }

    /**
     * XML-DSig DigestMethod URI.
     */
    public String getUri() {
        return uri;
    }

    /**
     * Digest length in bytes.
     */
    public int getLength() {
        return length;
    }

    /**
     * Returns null when no constant has the OID.
     */
    public static DigestAlgorithm forOid(String oid) {
        // A null oid matches no constant and returns null.
        for (DigestAlgorithm a : values()) {
            if (a.oid.equals(oid)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Returns null when no constant has the XML-DSig URI.
     */
    public static DigestAlgorithm fromUri(String uri) {
        // A null uri also returns null.
        for (DigestAlgorithm a : values()) {
            if (a.uri.equals(uri)) {
                return a;
            }
        }
        return null;
    }

    /**
     * Accepts the JCA name ("SHA-256") or the constant name ("SHA_256").
     */
    public static DigestAlgorithm fromName(String name) throws NoSuchAlgorithmException {
        for (DigestAlgorithm a : values()) {
            // Matching ignores case, so "sha-256" and "sha_256" both give SHA_256; a null name
            // throws NoSuchAlgorithmException.
            if (a.jcaName.equalsIgnoreCase(name) || a.name().equalsIgnoreCase(name)) {
                return a;
            }
        }
        throw new NoSuchAlgorithmException(name);
    }

    public MessageDigest createMessageDigest() throws NoSuchAlgorithmException {
        MessageDigest md = providerService.getProvider(true).getInstance(jcaName);
        // A null engine from the provider becomes the same checked exception as an unknown
        // algorithm.
        if (md == null) {
            throw new NoSuchAlgorithmException(jcaName);
        }
        return md;
    }

    /**
     * An engine missing from every provider is an unchecked failure here, as callers pass only
     * the constants the platform supports.
     */
    public DigestValue digest(byte[] data) {
        try {
            MessageDigest md = createMessageDigest();
            md.update(data);
            return new DigestValue(this, md);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
