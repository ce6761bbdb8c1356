/*
 * Catalogues signature algorithms, each pairing a digest algorithm with a key algorithm and
 * carrying its OID, XML signature URI, key OID and a derived JCA name. Static finders resolve a
 * constant from a JCA name, from digest and key names, from OID-based identifiers or from an XML
 * URI. Each finder fills its HashMap from all constants on first use and returns null on a miss.
 * Creating signature engines and converting XML signature values are handed to a factory obtained
 * through a shared ProvidedService.
 */
package lt.meltelix.pki.signatures.api.params;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import lt.meltelix.pki.signatures.api.localization.LocalizedNames;
import lt.meltelix.pki.signatures.spi.ProvidedService;
import lt.meltelix.pki.signatures.spi.SignatureAlgorithmFactorySpi;

public enum SignatureAlgorithm2 {

    RSA_SHA_1("1.2.840.113549.1.1.5",
            "http://www.w3.org/2000/09/xmldsig#rsa-sha1",
            DigestAlgorithm.SHA_1, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),
    RSA_SHA_224("1.2.840.113549.1.1.14",
            "http://www.w3.org/2001/04/xmldsig-more#rsa-sha224",
            DigestAlgorithm.SHA_224, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),
    RSA_SHA_256("1.2.840.113549.1.1.11",
            "http://www.w3.org/2001/04/xmldsig-more#rsa-sha256",
            DigestAlgorithm.SHA_256, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),
    RSA_SHA_384("1.2.840.113549.1.1.12",
            "http://www.w3.org/2001/04/xmldsig-more#rsa-sha384",
            DigestAlgorithm.SHA_384, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),
    RSA_SHA_512("1.2.840.113549.1.1.13",
            "http://www.w3.org/2001/04/xmldsig-more#rsa-sha512",
            DigestAlgorithm.SHA_512, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),
    RSA_RIPEMD160("1.3.36.3.3.1.2",
            "http://www.w3.org/2001/04/xmldsig-more#rsa-ripemd160",
            DigestAlgorithm.RIPEMD160, KeyAlgorithm.RSA, "1.2.840.113549.1.1.1"),

    DSA_SHA_1("1.2.840.10040.4.3",
            "http://www.w3.org/2000/09/xmldsig#dsa-sha1",
            DigestAlgorithm.SHA_1, KeyAlgorithm.DSA, "1.2.840.10040.4.1"),
    DSA_SHA_256("2.16.840.1.101.3.4.3.2",
            "http://www.w3.org/2009/xmldsig11#dsa-sha256",
            DigestAlgorithm.SHA_256, KeyAlgorithm.DSA, "1.2.840.10040.4.1"),

    /**
     * ECDSA entries pass the key name as a string because it is not a KeyAlgorithm constant; the
     * constructor maps it to KeyAlgorithm.EC but keeps "ECDSA" for the JCA name.
     */
    ECDSA_SHA_1("1.2.840.10045.4.1",
            "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha1",
            DigestAlgorithm.SHA_1, "ECDSA", "1.2.840.10045.2.1"),
    ECDSA_SHA_224("1.2.840.10045.4.3.1",
            "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha224",
            DigestAlgorithm.SHA_224, "ECDSA", "1.2.840.10045.2.1"),
    ECDSA_SHA_256("1.2.840.10045.4.3.2",
            "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha256",
            DigestAlgorithm.SHA_256, "ECDSA", "1.2.840.10045.2.1"),
    ECDSA_SHA_384("1.2.840.10045.4.3.3",
            "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha384",
            DigestAlgorithm.SHA_384, "ECDSA", "1.2.840.10045.2.1"),
    ECDSA_SHA_512("1.2.840.10045.4.3.4",
            "http://www.w3.org/2001/04/xmldsig-more#ecdsa-sha512",
            DigestAlgorithm.SHA_512, "ECDSA", "1.2.840.10045.2.1"),
    ;

    private final static ProvidedService<SignatureAlgorithmFactorySpi> providerService =
            new ProvidedService<>(SignatureAlgorithmFactorySpi.class);

    /**
     * These caches stay null until the matching finder first runs, which then fills them with
     * every constant.
     */
    private static Map<String, SignatureAlgorithm2> byJcaName = null;
    private static Map<String, SignatureAlgorithm2> byAnyIdentifier = null;
    private static Map<String, SignatureAlgorithm2> byXmlUri = null;

    private final String jcaName;
    private final String oid;
    private final String xmlUri;
    private final DigestAlgorithm digest;
    private final String keyAlgorithmName;
    private final String keyOid;
    private final KeyAlgorithm keyAlgorithm;

    SignatureAlgorithm2(String oid, String xmlUri, DigestAlgorithm digest,
                        KeyAlgorithm keyAlgorithm, String keyOid) {
        this(oid, xmlUri, digest, keyAlgorithm.getName(), keyOid);
    }

    SignatureAlgorithm2(String oid, String xmlUri, DigestAlgorithm digest,
                        String keyAlgorithmName, String keyOid) {
        // Hyphens are removed from the digest's JCA name before joining, so a digest named
        // "SHA-256" with key "RSA" gives "SHA256withRSA".
        jcaName = buildJcaName(digest.getJcaName(), keyAlgorithmName);
        this.oid = oid;
        this.xmlUri = xmlUri;
        this.digest = digest;
        this.keyAlgorithmName = keyAlgorithmName;
        this.keyOid = keyOid != null ? keyOid : oid;
        // Only "ECDSA" is translated; any other key name must equal a KeyAlgorithm constant name,
        // or construction fails with a NullPointerException.
        keyAlgorithm = keyAlgorithmName.equals("ECDSA") ? KeyAlgorithm.EC :
                Objects.requireNonNull(KeyAlgorithm.forName(keyAlgorithmName));
    }

    private static String buildJcaName(String digestIdentifier, String keyIdentifier) {
        return joinWith(digestIdentifier.replace("-", ""), keyIdentifier);
    }

    private static String joinWith(String digestIdentifier, String alg) {
        return digestIdentifier + "with" + alg;
    }

    /**
     * Turns the family name "EC" into "ECDSA" so callers can pass a key's algorithm name; other
     * names pass through unchanged.
     */
    private static String normalizeKeyName(String keyName) {
        return keyName.equals(KeyAlgorithm.EC.getName()) ?
                "ECDSA" : keyName;
    }

    /**
     * Builds the JCA name the same way the constructor does, so "SHA-256" with "EC" is looked up
     * as "SHA256withECDSA"; returns null when no constant has that name.
     */
    public static SignatureAlgorithm2 forDigestAndKey(String digestAlg, String keyAlg) {
        return forJcaName(buildJcaName(digestAlg, normalizeKeyName(keyAlg)));
    }

    public static SignatureAlgorithm2 forJcaName(String name) {
        if (byJcaName == null) {
            Map<String, SignatureAlgorithm2> map = new HashMap<>();
            for (SignatureAlgorithm2 a : values()) {
                map.put(a.getJcaName(), a);
            }
            byJcaName = map;
        }
        return byJcaName.get(name);
    }

    /**
     * Joins the two identifiers with "with" without removing hyphens, which matches the OID-based
     * keys built in forAnyIdentifier, for example a digest OID followed by "with1.2.840.10045.2.1"
     * for ECDSA.
     */
    public static SignatureAlgorithm2 forDigestAndKeyId(String digest, String key) {
        return forAnyIdentifier(joinWith(digest, key));
    }

    /**
     * Accepts a signature OID, a digest OID joined by "with" to the key OID, or a digest OID
     * joined to the signature OID; all three keys point to the same constant.
     */
    public static SignatureAlgorithm2 forAnyIdentifier(String identifier) {
        if (byAnyIdentifier == null) {
            Map<String, SignatureAlgorithm2> map = new HashMap<>();
            for (SignatureAlgorithm2 alg : SignatureAlgorithm2.values()) {
                map.put(alg.getOid(), alg);
                DigestAlgorithm digestAlg = alg.getDigest();
                // RSA entries all share one key OID, so only the digest OID keeps these keys
                // apart; if a key were repeated, the later constant would overwrite the earlier
                // one.
                map.put(joinWith(digestAlg.getOid(), alg.getKeyOid()), alg);
                map.put(joinWith(digestAlg.getOid(), alg.getOid()), alg);
            }
            byAnyIdentifier = map;
        }
        return byAnyIdentifier.get(identifier);
    }

    public static SignatureAlgorithm2 forXmlUri(String xmlUri) {
        if (byXmlUri == null) {
            Map<String, SignatureAlgorithm2> map = new HashMap<>();
            for (SignatureAlgorithm2 nextAlg : SignatureAlgorithm2.values()) {
                map.put(nextAlg.getXmlUri(), nextAlg);
            }
            byXmlUri = map;
        }
        return byXmlUri.get(xmlUri);
    }

    public String getJcaName() {
        return jcaName;
    }

    /**
     * Fills the localized "name" pattern with the digest's JCA name as argument 0 and the key
     * algorithm name as argument 1, which is "ECDSA" for the EC entries.
     */
    public String getDescription() {
        String value = LocalizedNames.get(SignatureAlgorithm2.class, "name");
        return MessageFormat.format(value, getDigest().getJcaName(), getKeyAlgorithmName());
    }

    public String getOid() {
        return oid;
    }

    public String getXmlUri() {
        return xmlUri;
    }

    public DigestAlgorithm getDigest() {
        return digest;
    }

    public String getKeyAlgorithmName() {
        return keyAlgorithmName;
    }

    public String getKeyOid() {
        return keyOid;
    }

    public KeyAlgorithm getKeyAlgorithm() {
        return keyAlgorithm;
    }

    /**
     * Returns the family name, so ECDSA entries give "EC" here while getKeyAlgorithmName gives
     * "ECDSA".
     */
    public String getKeyName() {
        return keyAlgorithm.getName();
    }

    /**
     * Hands conversion of an XML signature value to the provided factory, passing this constant
     * along with the raw bytes.
     */
    public byte[] convertXmlSignature(byte[] data) {
        return providerService.getProvider(true).xmlToJavaSignature(this, data);
    }

    /**
     * Asks the provided factory for an engine under this JCA name and the given provider; a null
     * result becomes a NoSuchAlgorithmException naming the JCA name.
     */
    public Signature getSignature(Provider provider) throws NoSuchAlgorithmException {
        Signature signature = providerService.getProvider(true).getInstance(jcaName, provider);
        if (signature != null) {
            return signature;
        } else {
            throw new NoSuchAlgorithmException(jcaName);
        }
    }

}
