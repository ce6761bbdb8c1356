package lt.meltelix.pki.signatures.certificate;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.CertPath;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPublicKey;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.ECParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;

import javax.security.auth.x500.X500Principal;

import lt.meltelix.pki.signatures.api.certificate.CertificateDetails;
import lt.meltelix.pki.signatures.api.certificate.extension.CertificatePolicies;
import lt.meltelix.pki.signatures.api.io.PemUtils;
import lt.meltelix.pki.signatures.api.io.StreamWritable;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.localization.DataFormats;
import lt.meltelix.pki.signatures.localization.Localizable;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERUniversalString;
import org.bouncycastle.asn1.x500.AttributeTypeAndValue;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameStyle;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.X509Name;
import org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers;

/**
 * X.509 certificate utility functions.
 */
public final class X509CertificateUtils implements Localizable {

    private X509CertificateUtils() {
    }

    private static final Log log = Log.of();

    public static final String CERT_TYPE_X509 = "X.509";

    /**
     * Return a {@code CertificateDetails} instance containing information extracted from the subject DN.
     *
     * @param cert An {@code X509Certificate}.
     * @return A {@code CertificateDetails} instance
     */
    public static CertificateDetails getSubject(X509Certificate cert) {
        return new DistinguishedName(cert.getSubjectX500Principal());
    }

    /**
     * Get the subject name as list of strings in format "key=value".
     *
     * @param cert An {@code X509Certificate}.
     * @return List of subject name components as strings
     */
    public static List getSubjectDN(X509Certificate cert) {
        return listRdns(getSubjectX500Name(cert));
    }

    /**
     * Get the most characteristic part of the subject name.
     *
     * @param cert An {@code X509Certificate}.
     * @return The most characteristic part of the subject name (e.g. common name or organization)
     */
    public static String getSubjectName(X509Certificate cert) {
        return findValue(getSubjectX500Name(cert), BCStyle.CN, BCStyle.OU, BCStyle.O);
    }

    /**
     * Returns <i>full</i> description of the subject name.
     *
     * @param cert Certificate whose subject name is to be described.
     * @return A subject name description.
     */
    public static String getSubjectInfo(X509Certificate cert) {
        return describeName(getSubjectX500Name(cert));
    }

    /**
     * Parse the subject DN as {@code X500Name}.
     *
     * @param cert An {@code X509Certificate}.
     * @return An {@code X500Name} instance
     */
    public static X500Name getSubjectX500Name(X509Certificate cert) {
        return X500Name.getInstance(cert.getSubjectX500Principal().getEncoded());
    }

    /**
     * Return a {@code CertificateDetails} instance containing information extracted from the issuer DN.
     *
     * @param cert An {@code X509Certificate}.
     * @return A {@code CertificateDetails} instance
     */
    public static CertificateDetails getIssuer(X509Certificate cert) {
        return new DistinguishedName(cert.getIssuerX500Principal());
    }

    public static CertificateDetails getIssuer(X509CRL crl) {
        return new DistinguishedName(crl.getIssuerX500Principal());
    }

    /**
     * Get the issuer name as list of strings in format "key=value".
     *
     * @param cert An {@code X509Certificate}.
     * @return List of issuer name components as strings
     */
    public static List getIssuerDN(X509Certificate cert) {
        return listRdns(getIssuerX500Name(cert));
    }

    /**
     * Get the most characteristic part of the issuer name.
     *
     * @param cert An {@code X509Certificate}.
     * @return The most characteristic part of the issuer name (e.g. common name or organization)
     */
    public static String getIssuerName(X509Certificate cert) {
        return findValue(getIssuerX500Name(cert), BCStyle.CN, BCStyle.OU, BCStyle.O);
    }

    /**
     * Returns <i>full</i> description of issuer's name.
     *
     * @param cert Certificate whose issuer's name is to be described.
     * @return An issuer's name description.
     */
    public static String getIssuerInfo(X509Certificate cert) {
        return describeName(getIssuerX500Name(cert));
    }

    /**
     * Parse the issuer DN as {@code X500Name}.
     *
     * @param cert An {@code X509Certificate}.
     * @return An {@code X500Name} instance
     */
    public static X500Name getIssuerX500Name(X509Certificate cert) {
        return X500Name.getInstance(cert.getIssuerX500Principal().getEncoded());
    }

    /**
     * Parse the issuer DN as {@code X500Name}.
     *
     * @param crl An {@code X509CRL}.
     * @return An {@code X500Name} instance
     */
    public static X500Name getIssuerX500Name(X509CRL crl) {
        return X500Name.getInstance(crl.getIssuerX500Principal().getEncoded());
    }

    /**
     * Return a {@code CertificateDetails} instance for the X500 name.
     *
     * @param principal {@code X500Name} principal
     * @return {@code A CertificateDetails} instance
     */
    public static CertificateDetails getPrincipalInfo(X500Name principal) {
        return new DistinguishedName(principal);
    }

    /**
     * Returns list of certificate purposes.
     * <p>
     * Purposes are derived from {@code KeyUsage} and {@code ExtendedKeyUsage} extensions.
     *
     * @param cert Certificate for which to read purposes.
     * @return List of purposes.
     * @throws CertificateParsingException If an unexpected exception occurs during certificate parsing.
     * @see KeyUsage
     * @see ExtendedKeyUsage
     */
    public static List<String> getPurposes(X509Certificate cert) throws CertificateParsingException {
        // Key usage names come first, then extended key usage names; an absent extension adds
        // nothing, so the result may be empty but is never null.
        List<String> purposes = new ArrayList<>();

        // getKeyUsage returns null when the extension is absent, and getNames may also return
        // null, so each list is added only when present.
        List<String> ku = X509CertificateExtensions.KeyUsageExtensionImpl.getNames(
                cert.getKeyUsage());
        if (ku != null) {
            purposes.addAll(ku);
        }

        List<String> eku = X509CertificateExtensions.ExtendedKeyUsageExtensionImpl.getNames(
                cert.getExtendedKeyUsage());
        if (eku != null) {
            purposes.addAll(eku);
        }

        return purposes;
    }

    /**
     * Get a cryptographic key length for the public key.
     *
     * @param key A {@code PublicKey} instance
     * @return A key length (in bits), 0 if length is undefined for key type and -1 if key type is not supported.
     */
    public static int getKeyLength(PublicKey key) {
        if (key instanceof RSAPublicKey) {
            // The RSA key length is the modulus bit length, e.g. a 2048-bit modulus gives 2048.
            return ((RSAPublicKey) key).getModulus().bitLength();
        }
        if (key instanceof DSAPublicKey) {
            DSAParams p = ((DSAPublicKey) key).getParams();
            // For DSA the length is the bit length of prime P; keys without parameters report 0
            // rather than failing.
            return p != null ? p.getP().bitLength() : 0;
        }
        if (key instanceof ECPublicKey) {
            ECParameterSpec p = ((ECPublicKey) key).getParams();
            // For EC the length is the bit length of the curve order, e.g. a P-256 key gives 256.
            return p != null ? p.getOrder().bitLength() : 0;
        }

        // -1 separates unsupported key types from the 0 returned for keys without parameters.
        return -1;
    }

    /**
     * Get a raw (no ASN.1 wrapping) public key content from the certificate.
     *
     * @param cert A {@code X509Certificate}
     * @return Raw bytes of the certificate's public key
     * @throws IOException if the data could not be decoded properly
     */
    public static byte[] getRawPublicKey(X509Certificate cert) throws IOException {
        // The encoded key is a SubjectPublicKeyInfo structure; only its BIT STRING content is
        // returned, without the algorithm identifier.
        ASN1InputStream in = new ASN1InputStream(cert.getPublicKey().getEncoded());
        SubjectPublicKeyInfo pi = new SubjectPublicKeyInfo((ASN1Sequence) in.readObject());
        return pi.getPublicKeyData().getBytes();
    }

    /**
     * Get signature algorithm name.
     *
     * @param oid A signature algorithm OID
     * @return A signature algorithm name or null if the OID is unknown
     * @deprecated A more general {@link SignatureAlgorithm2#forAnyIdentifier(String)}
     * should be used instead.
     */
    @Deprecated
    public static String getSignatureAlgorithmName(String oid) {
        SignatureAlgorithm2 alg = SignatureAlgorithm2.forAnyIdentifier(oid);
        return alg != null ? alg.getDescription() : null;
    }

    /**
     * Get a certificate digest value
     *
     * @param cert A {@code X509Certificate}
     * @param alg  Digest algorithm
     * @return A digest value or null if digest algorithm is unsupported
     */
    public static byte[] getDigest(X509Certificate cert, String alg) {
        // An unknown algorithm name, like any other failure, gives null instead of an exception.
        try {
            MessageDigest md = MessageDigest.getInstance(alg);
            return getDigest(cert, md);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Get a certificate digest value
     *
     * @param cert A {@code X509Certificate}
     * @param md   A {@code MessageDigest} instance
     * @return A digest value or null if digest algorithm is unsupported
     */
    public static byte[] getDigest(X509Certificate cert, MessageDigest md) {
        try {
            // The digest covers the full DER certificate, so the result is the usual certificate
            // fingerprint. The MessageDigest is reset by digest() and can be reused.
            md.update(cert.getEncoded());
            return md.digest();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Determines whether a certificate is qualified or not.
     *
     * @param cert Certificate to be checked.
     * @return {@code true} if certificate is qualified, {@code false} otherwise.
     */
    public static boolean isQualified(X509Certificate cert) {
        try {
            // getExtensionValue returns the extension wrapped in an OCTET STRING, so it is
            // unwrapped before the statements sequence is read.
            byte[] qcStmt = cert.getExtensionValue(X509CertificateExtensions.ID_PE_QC_STATEMENTS);
            if (qcStmt != null) {
                ASN1Sequence seq = (ASN1Sequence) readAndDecodeOctetString(qcStmt);
                for (Enumeration en1 = seq.getObjects(); en1.hasMoreElements();) {
                    Object o = en1.nextElement();
                    if (o instanceof ASN1Sequence) {
                        // Each statement is a SEQUENCE that starts with its OID; any element equal
                        // to QcCompliance makes the certificate qualified.
                        for (Enumeration en2 = ((ASN1Sequence) o).getObjects(); en2.hasMoreElements();) {
                            Object enO = en2.nextElement();
                            if (isQcCompliance(enO)) {
                                return true;
                            }
                        }
                    } else {
                        // A bare element that is not a sequence decides the result on its own, and
                        // the remaining elements are not checked.
                        return isQcCompliance(o);
                    }
                }
            }
            return false;
        } catch (IOException e) {
            log.warn(e);
            return false;
        }
    }

    /**
     * True only for a qualified certificate that also has the non-repudiation key usage bit or a
     * policy under the OID arc checked below.
     */
    public static boolean isForQualifiedSignature(X509Certificate cert) {
        if (!X509CertificateUtils.isQualified(cert)) {
            return false;
        }

        boolean[] ku = cert.getKeyUsage();
        if (ku != null && ku[X509CertificateExtensions.KeyUsage.NON_REPUDIATION.getBit()]) {
            return true;
        }

        // a policy under this OID arc also marks the certificate for qualified signatures
        CertificatePolicies cp = CertificatePolicies.of(cert);
        for (CertificatePolicies.Policy pi : cp.getPolicies()) {
            if (pi.getOid().startsWith("1.3.6.1.4.1.22501")) {
                return true;
            }
        }

        return false;
    }

    /**
     * Reads single value from the ASN.1 data and decodes its octets as another ASN.1 object.
     *
     * @param bytes ASN.1 data containing an octet string.
     * @return Decoded ASN1Primitive.
     * @throws IOException if the data could not be decoded
     */
    public static ASN1Primitive readAndDecodeOctetString(byte[] bytes) throws IOException {
        // The outer value must be an OCTET STRING; a different type fails with ClassCastException,
        // not IOException.
        DEROctetString oct = (DEROctetString) new ASN1InputStream(bytes).readObject();
        ASN1InputStream in = new ASN1InputStream(oct.getOctets());
        return in.readObject();
    }

    /**
     * Verify this certificate was signed by the public key associated with the given signature validation PublicKey.
     *
     * @param cert    A {@code X509Certificate} to validate
     * @param signKey A {@code PublicKey} used to verify the certificate
     * @throws CertificateException     If certificate encoding error occurs
     * @throws NoSuchAlgorithmException If unsupported signature algorithm encountered
     * @throws InvalidKeyException      if the key is invalid
     * @throws SignatureException       if certificate signature does not match {@code signKey}
     */
    public static void verify(X509Certificate cert, PublicKey signKey)
            throws CertificateException, NoSuchAlgorithmException,
            InvalidKeyException, SignatureException {
        // The configured provider is used when it is available so that verification uses the same
        // algorithm set as the rest of the library; otherwise the JCA default is used.
        Signature sig = ProviderLoader.isAvailable() ?
                Signature.getInstance(cert.getSigAlgName(), ProviderLoader.getProvider()) :
                Signature.getInstance(cert.getSigAlgName());

        sig.initVerify(signKey);
        // Only the TBS part is signed, so it is verified against the detached signature bytes.
        sig.update(cert.getTBSCertificate());
        if (!sig.verify(cert.getSignature())) {
            throw new SignatureException("certificate does not verify with supplied key");
        }
    }

    /**
     * Verify the signature of this CRL using the public key associated with the {@code signKey}.
     *
     * @param crl     A {@code X509CRL} to validate.
     * @param signKey A {@code PublicKey} to verify the CRL signature.
     * @throws CRLException             If CRL encoding error occurs
     * @throws NoSuchAlgorithmException If unsupported signature algorithm encountered
     * @throws InvalidKeyException      if the key is invalid
     * @throws SignatureException       If the given {@code signKey} does not match the key used to sign the CRL.
     */
    public static void verify(X509CRL crl, PublicKey signKey) throws CRLException, NoSuchAlgorithmException,
            InvalidKeyException, SignatureException {
        Signature sig = ProviderLoader.isAvailable() ?
                Signature.getInstance(crl.getSigAlgName(), ProviderLoader.getProvider()) :
                Signature.getInstance(crl.getSigAlgName());

        sig.initVerify(signKey);
        // As with certificates, the signature covers only the TBSCertList bytes.
        sig.update(crl.getTBSCertList());
        if (!sig.verify(crl.getSignature())) {
            throw new SignatureException("CRL does not verify with supplied key");
        }
    }

    /**
     * Generate an {@code X509Certificate} from DER-encoded certificate data using the default provider.
     *
     * @param inputStream input stream with the certificate data
     * @return generated certificate instance
     * @throws CertificateException on parsing errors.
     */
    public static X509Certificate generateCertificate(InputStream inputStream)
            throws CertificateException {

        CertificateFactory certFactory = CertificateFactory
                .getInstance(CERT_TYPE_X509);
        return (X509Certificate) certFactory.generateCertificate(inputStream);
    }

    /**
     * Generate an {@code X509Certificate} from DER-encoded certificate data.
     *
     * @param inputStream input stream with the certificate data
     * @param provider    certificate factory provider
     * @return generated certificate instance
     * @throws CertificateException on parsing errors.
     */
    public static X509Certificate generateCertificate(InputStream inputStream,
                                                      Provider provider) throws CertificateException {

        CertificateFactory certFactory = CertificateFactory
                .getInstance(CERT_TYPE_X509, provider);
        return (X509Certificate) certFactory.generateCertificate(inputStream);
    }

    /**
     * Generate a {@code CertPath} object.
     *
     * @param certs    A collection of {@code X509Certificate} objects.
     * @param provider security provider
     * @return generated {@code CertPath} instance
     * @throws CertificateException on parsing errors.
     */
    public static CertPath generateCertPath(List<X509Certificate> certs, Provider provider)
            throws CertificateException {

        CertificateFactory certFactory = CertificateFactory
                .getInstance(CERT_TYPE_X509, provider);
        return certFactory.generateCertPath(certs);
    }

    public static void derToPem(StreamWritable content, String blockType,
                                OutputStream out) throws IOException {
        // Both the header and the footer use CRLF line endings, which match the encoder's line
        // separator.
        PemUtils.writeUtf8(out, "-----BEGIN " + blockType + "-----\r\n");

        // don't close the underlying stream
        // MIME encoder wraps lines at 64 characters with CRLF
        try (OutputStream encoded = Base64.getMimeEncoder(64, new byte[]{'\r', '\n'}).wrap(PemUtils.nonClosing(out))) {
            // Closing the encoder writes its final Base64 padding. The PemUtils wrapper keeps this
            // close from reaching the caller's stream, so the footer can still be written after
            // it.
            content.writeTo(encoded);
        }

        PemUtils.writeUtf8(out, "\r\n-----END " + blockType + "-----\r\n");
    }

    /**
     * The OIDs are tried in priority order, and the first matching attribute of the first OID
     * found wins. Returns null when none is present.
     */
    private static String findValue(X500Name subject, ASN1ObjectIdentifier... oids) {
        for (ASN1ObjectIdentifier oid : oids) {
            for (RDN rdn : subject.getRDNs()) {
                for (AttributeTypeAndValue atav : rdn.getTypesAndValues()) {
                    if (atav.getType().equals(oid)) {
                        return encodeValue(atav.getValue());
                    }
                }
            }
        }

        return null;
    }

    static String encodeValue(ASN1Encodable value) {
        // Strings are returned as text. Other values, and UniversalString, are rendered as '#'
        // followed by hex DER in RFC 2253 style.
        if (value instanceof ASN1String && !(value instanceof DERUniversalString)) {
            String string = ((ASN1String) value).getString();
            // A text value that starts with '#' is escaped with a backslash, so it cannot be read
            // as a hex-encoded value.
            if (string.length() > 0 && string.charAt(0) == '#') {
                return '\\' + string;
            }
            
            return string;
        } else {
            try {
                return '#' + DataUtils.toHex2(value.toASN1Primitive().getEncoded(ASN1Encoding.DER));
            } catch (IOException ex) {
                throw new IllegalArgumentException("cannot encode value");
            }
        }
    }

    private static List<String> listRdns(X500Name name) {
        X500NameStyle x500Style = BCStyle.INSTANCE;
        List<String> list = new ArrayList<>();

        for (RDN rdn : name.getRDNs()) {
            for (AttributeTypeAndValue atav : rdn.getTypesAndValues()) {
                ASN1ObjectIdentifier oid = atav.getType();
                String oidStr = x500Style.oidToDisplayName(oid);
                if (oidStr == null) {
                    oidStr = oid.toString();
                }

                list.add(oidStr + "=" + encodeValue(atav.getValue()));
            }
        }

        return list;
    }

    private static boolean isQcCompliance(Object o) {
        if (o instanceof ASN1ObjectIdentifier) {
            if (o.equals(ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance)) {
                return true;
            }
        }

        return false;
    }

    private static <E> boolean addIfPresent(List<E> list, E val) {
        // Null values are skipped; the return value tells whether anything was added.
        return val != null && list.add(val);
    }

    private static String describeName(X500Name name) {
        List<String> parts = new ArrayList<>();

        // either common name or organizational unit
        addIfPresent(parts, findValue(name, BCStyle.CN, BCStyle.OU));
        addIfPresent(parts, findValue(name, BCStyle.O));
        addIfPresent(parts, findValue(name, BCStyle.C));

        return DataUtils.join(parts, ", ");
    }

    public static String getIssuerDNStringRFC2253(X509Certificate certificate) {
        return certificate.getIssuerX500Principal().getName(X500Principal.RFC2253);
    }

    public static String getSubjectDNStringRFC2253(X509Certificate certificate) {
        return certificate.getSubjectX500Principal().getName(X500Principal.RFC2253);
    }

    public static boolean isDnEqual(String dn1, String dn2) {
        try {
            return isDnEqual(new X500Name(dn1), new X500Name(dn2));
        } catch (IllegalArgumentException | NullPointerException ex) {
            return false;
        }
    }

    public static boolean isDnEqual(org.bouncycastle.asn1.x509.X509Name dn1, String dn2) {
        try {
            // treat escaped spaces (\20) as plain spaces
            dn2 = dn2.replaceAll("\\\\20", " ");
            return X509CertificateUtils.isDnEqual(dn1, new org.bouncycastle.asn1.x509.X509Name(dn2));
        } catch (IllegalArgumentException | NullPointerException ex) {
            return false;
        }
    }

    public static boolean isDnEqual(org.bouncycastle.asn1.x509.X509Name dn1,
            org.bouncycastle.asn1.x509.X509Name dn2) {
        return dn1.equals(dn2);
    }

    public static boolean isDnEqual(X500Name dn1, String dn2) {
        try {
            return isDnEqual(dn1, new X500Name(dn2));
        } catch (IllegalArgumentException | NullPointerException ex) {
            return false;
        }
    }

    public static boolean isDnEqual(X500Name dn1, X500Name dn2) {
        return dn1.equals(dn2);
    }

    public static boolean isCertEqual(X509Certificate c1, X509Certificate c2) {
        // The serial number and notBefore are cheap to compare first; equality is finally decided
        // on the full encoding.
        if (c1 == c2) {
            return true;
        }

        BigInteger s1 = c1.getSerialNumber();
        BigInteger s2 = c2.getSerialNumber();
        try {
            return s1.equals(s2) &&
                    c1.getNotBefore().equals(c2.getNotBefore()) &&
                    Arrays.equals(c1.getEncoded(), c2.getEncoded());
        } catch (CertificateEncodingException ex) {
            // An encoding failure here is rethrown unchecked because this method declares no
            // checked exceptions.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns brief certificate details for error reporting.
     *
     * @param certificate Certificate whose details are to be described.
     * @return Brief certificate details.
     */
    public static String getShortCertificateDescription(X509Certificate certificate) {
        String dateFormat = DataFormats.getInstance().getDateFormat();
        // A new SimpleDateFormat is built on each call because the class is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        StringBuilder strbuilder = new StringBuilder();
        strbuilder.append("[subject: '").
                append(certificate.getSubjectDN()).
                append("', validity period: ").
                append(sdf.format(certificate.getNotBefore())).
                append(" - ").
                append(sdf.format(certificate.getNotAfter())).
                append(", serial: ").
                append(certificate.getSerialNumber()).
                append(", issuer: '").
                append(certificate.getIssuerDN()).
                append("']");

        return strbuilder.toString();
    }
}
