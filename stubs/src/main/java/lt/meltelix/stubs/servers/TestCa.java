/*
 * Stand-in for the certification authorities the signing jobs meet (the national issuing CA
 * "Nacionalinis ..." and its root): a test CA on this machine that issues the signer, the revoked
 * signer, the time-stamping unit, the OCSP responder and the TLS server certificate, keeps them in
 * its own PKCS#12 and issues its CRLs.
 */
package lt.meltelix.stubs.servers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AccessDescription;
import org.bouncycastle.asn1.x509.AuthorityInformationAccess;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.CRLDistPoint;
import org.bouncycastle.asn1.x509.CRLNumber;
import org.bouncycastle.asn1.x509.CRLReason;
import org.bouncycastle.asn1.x509.CertificatePolicies;
import org.bouncycastle.asn1.x509.DistributionPoint;
import org.bouncycastle.asn1.x509.DistributionPointName;
import org.bouncycastle.asn1.x509.ExtendedKeyUsage;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.asn1.x509.PolicyInformation;
import org.bouncycastle.asn1.x509.qualified.ETSIQCObjectIdentifiers;
import org.bouncycastle.asn1.x509.qualified.QCStatement;
import org.bouncycastle.cert.X509v2CRLBuilder;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CRLConverter;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

final class TestCa {

    static final String PASSWORD = "stand-in";
    static final String ROOT = "root", CA = "ca", SIGNER = "signer", REVOKED = "revoked", TSA = "tsa",
            OCSP = "ocsp", ROOT_OCSP = "root-ocsp", TLS = "tls", MSS_KEY = "mss";
    /** Policy of the end-entity certificates and the TSA (example arc 2.999, RFC 5612 style). */
    static final ASN1ObjectIdentifier POLICY = new ASN1ObjectIdentifier("2.999.10.1");
    /** Person codes (SERIALNUMBER PNOLT-...) of the signer and of the revoked signer. */
    static final String SIGNER_CODE = "38001010001", REVOKED_CODE = "38001010002";

    private static final String[] ALIASES = {ROOT, CA, SIGNER, REVOKED, TSA, OCSP, ROOT_OCSP, TLS};
    private static final SecureRandom random = new SecureRandom();

    private final KeyStore store;
    private final String baseUrl;

    private TestCa(KeyStore store, String baseUrl) {
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /**
     * Loads the CA kept in {@code dir} when it was made for the same base URL, else makes a new
     * one and saves it there.
     */
    static TestCa loadOrCreate(Path dir, String baseUrl, boolean fresh) throws IOException, GeneralSecurityException {
        Path p12 = dir.resolve("state.p12");
        Path props = dir.resolve("state.properties");
        if (!fresh && Files.isRegularFile(p12) && Files.isRegularFile(props)) {
            Properties state = new Properties();
            try (InputStream in = Files.newInputStream(props)) {
                state.load(in);
            }
            if (baseUrl.equals(state.getProperty("base.url"))) {
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (InputStream in = Files.newInputStream(p12)) {
                    ks.load(in, PASSWORD.toCharArray());
                }
                // The saved CA is reused only when every alias in ALIASES holds a key entry and
                // the MSS secret key is present; otherwise a new CA with new keys and serials
                // replaces the saved files.
                boolean complete = ks.containsAlias(MSS_KEY);
                for (String alias : ALIASES) {
                    complete &= ks.isKeyEntry(alias);
                }
                if (complete) {
                    return new TestCa(ks, baseUrl);
                }
            }
        }
        TestCa ca = new TestCa(create(baseUrl), baseUrl);
        try (OutputStream out = Files.newOutputStream(p12)) {
            ca.store.store(out, PASSWORD.toCharArray());
        }
        Properties state = new Properties();
        state.setProperty("base.url", baseUrl);
        try (OutputStream out = Files.newOutputStream(props)) {
            state.store(out, "Stand-in test CA: the server URL its certificates name");
        }
        return ca;
    }

    private static KeyStore create(String baseUrl) throws IOException, GeneralSecurityException {
        long now = System.currentTimeMillis();
        // back-dated so that signing and validation times just before the start are covered
        Date from = new Date(now - TimeUnit.DAYS.toMillis(2));
        // Lifetimes are fixed: about ten years for the root, five for the issuing CA and two for
        // every other certificate, all ending relative to the moment the CA is made.
        Date toRoot = new Date(now + TimeUnit.DAYS.toMillis(3650));
        Date toCa = new Date(now + TimeUnit.DAYS.toMillis(1825));
        Date to = new Date(now + TimeUnit.DAYS.toMillis(730));
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);

        KeyPair rootKeys = newKeyPair();
        X500Name rootName = name("CN=Nacionalinis Test Root CA,O=Security stand-in,C=LT");
        X509Certificate root = sign(builder(rootName, rootName, from, toRoot, rootKeys.getPublic(), null)
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(true))
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign)),
                rootKeys.getPrivate());
        put(ks, ROOT, rootKeys.getPrivate(), root);

        KeyPair caKeys = newKeyPair();
        X500Name caName = name("CN=Nacionalinis Test CA,O=Security stand-in,C=LT");
        X509Certificate ca = sign(builder(rootName, caName, from, toCa, caKeys.getPublic(), root)
                .addExtension(Extension.basicConstraints, true, new BasicConstraints(0))
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.keyCertSign | KeyUsage.cRLSign))
                .addExtension(Extension.certificatePolicies, false,
                        new CertificatePolicies(new PolicyInformation(Extension.certificatePolicies.branch("0"))))
                .addExtension(Extension.authorityInfoAccess, false, ocspAccess(baseUrl))
                .addExtension(Extension.cRLDistributionPoints, false, crlPoint(baseUrl + "/crl/root.crl")),
                rootKeys.getPrivate());
        put(ks, CA, caKeys.getPrivate(), ca, root);

        QCStatement[] qc = {new QCStatement(ETSIQCObjectIdentifiers.id_etsi_qcs_QcCompliance),
            new QCStatement(ETSIQCObjectIdentifiers.id_etsi_qcs_QcSSCD)};
        String[][] people = {{SIGNER, "JONAS", "TESTINIS", SIGNER_CODE}, {REVOKED, "PETRAS", "ATSAUKTAS", REVOKED_CODE}};
        for (String[] person : people) {
            KeyPair keys = newKeyPair();
            X500Name subject = name("CN=" + person[1] + " " + person[2] + ",SURNAME=" + person[2] + ",GIVENNAME=" + person[1]
                    + ",SERIALNUMBER=PNOLT-" + person[3] + ",C=LT");
            X509Certificate cert = sign(endEntity(caName, subject, from, to, keys.getPublic(), ca, baseUrl)
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation))
                    .addExtension(Extension.qCStatements, false, new DERSequence(qc)),
                    caKeys.getPrivate());
            put(ks, person[0], keys.getPrivate(), cert, ca, root);
        }

        KeyPair tsaKeys = newKeyPair();
        X509Certificate tsa = sign(endEntity(caName, name("CN=Nacionalinis Test TSA,O=Security stand-in,C=LT"), from, to,
                tsaKeys.getPublic(), ca, baseUrl)
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.nonRepudiation))
                .addExtension(Extension.extendedKeyUsage, true, new ExtendedKeyUsage(KeyPurposeId.id_kp_timeStamping)),
                caKeys.getPrivate());
        put(ks, TSA, tsaKeys.getPrivate(), tsa, ca, root);

        // delegated OCSP responders (RFC 6960 4.2.2.2), one per CA, as the national CA has them
        Object[][] responders = {{OCSP, "Nacionalinis Test CA", ca, caKeys}, {ROOT_OCSP, "Nacionalinis Test Root CA", root, rootKeys}};
        for (Object[] r : responders) {
            X509Certificate issuer = (X509Certificate) r[2];
            KeyPair ocspKeys = newKeyPair();
            X509Certificate ocsp = sign(builder(name(issuer), name("CN=OCSP for " + r[1] + ",O=Security stand-in,C=LT"), from, to,
                    ocspKeys.getPublic(), issuer)
                    .addExtension(Extension.certificatePolicies, false, new CertificatePolicies(new PolicyInformation(POLICY)))
                    .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature))
                    .addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_OCSPSigning))
                    .addExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nocheck, false, DERNull.INSTANCE),
                    ((KeyPair) r[3]).getPrivate());
            X509Certificate[] chain = issuer == root ? new X509Certificate[] {ocsp, root} : new X509Certificate[] {ocsp, ca, root};
            put(ks, (String) r[0], ocspKeys.getPrivate(), chain);
        }

        KeyPair tlsKeys = newKeyPair();
        X509Certificate tls = sign(builder(rootName, name("CN=tsp.example,O=Security stand-in,C=LT"), from, to,
                tlsKeys.getPublic(), root)
                .addExtension(Extension.keyUsage, true, new KeyUsage(KeyUsage.digitalSignature | KeyUsage.keyEncipherment))
                .addExtension(Extension.extendedKeyUsage, false, new ExtendedKeyUsage(KeyPurposeId.id_kp_serverAuth))
                .addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName[] {
                    new GeneralName(GeneralName.dNSName, "tsp.example"), new GeneralName(GeneralName.dNSName, "tsa.example"),
                    new GeneralName(GeneralName.dNSName, "localhost"), new GeneralName(GeneralName.iPAddress, "127.0.0.1")})),
                rootKeys.getPrivate());
        put(ks, TLS, tlsKeys.getPrivate(), tls, root);

        KeyGenerator aes = KeyGenerator.getInstance("AES");
        aes.init(256);
        // The MSS secret key is a random AES-256 key kept in the same PKCS#12, so it stays the
        // same across restarts only while the saved CA is reused.
        ks.setEntry(MSS_KEY, new KeyStore.SecretKeyEntry(aes.generateKey()),
                new KeyStore.PasswordProtection(PASSWORD.toCharArray()));
        return ks;
    }

    X509Certificate cert(String alias) {
        try {
            return (X509Certificate) store.getCertificate(alias);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    PrivateKey key(String alias) {
        try {
            return (PrivateKey) store.getKey(alias, PASSWORD.toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    Certificate[] chain(String alias) {
        try {
            return store.getCertificateChain(alias);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    SecretKey mssKey() {
        try {
            return (SecretKey) store.getKey(MSS_KEY, PASSWORD.toCharArray());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    String getBaseUrl() {
        return baseUrl;
    }

    /** Alias of the CA certificate whose subject issued {@code issuer}-named certificates, or null. */
    String caAliasOf(X500Name issuer) {
        for (String alias : new String[] {ROOT, CA}) {
            if (name(cert(alias)).equals(issuer)) {
                return alias;
            }
        }
        return null;
    }

    /** The certificates this CA issued under the given CA alias. */
    List<X509Certificate> issuedBy(String caAlias) {
        List<X509Certificate> issued = new ArrayList<>();
        X500Name issuer = name(cert(caAlias));
        for (String alias : ALIASES) {
            X509Certificate c = cert(alias);
            if (!alias.equals(ROOT) && X500Name.getInstance(c.getIssuerX500Principal().getEncoded()).equals(issuer)) {
                issued.add(c);
            }
        }
        return issued;
    }

    /** Revocation time of a certificate, or null when it is not revoked. */
    Date revocationTime(X509Certificate c) {
        // the revoked signer was revoked one day after it was issued, so signatures made now fall after it
        return c.equals(cert(REVOKED)) ? new Date(c.getNotBefore().getTime() + TimeUnit.DAYS.toMillis(1)) : null;
    }

    /** A CRL of the given CA alias, issued now and valid for one day. */
    X509CRL crl(String caAlias) throws GeneralSecurityException, IOException {
        Date now = new Date();
        X509Certificate issuer = cert(caAlias);
        X509v2CRLBuilder builder = new X509v2CRLBuilder(name(issuer), now);
        builder.setNextUpdate(new Date(now.getTime() + TimeUnit.DAYS.toMillis(1)));
        for (X509Certificate c : issuedBy(caAlias)) {
            Date revoked = revocationTime(c);
            if (revoked != null) {
                // Only the revoked signer ever gets an entry, so root.crl is always empty and
                // ca.crl holds that one serial with the reason keyCompromise.
                builder.addCRLEntry(c.getSerialNumber(), revoked, CRLReason.keyCompromise);
            }
        }
        // The CRL number is the issue time in whole seconds, not a kept counter, so it grows only
        // between CRLs issued in different seconds.
        builder.addExtension(Extension.cRLNumber, false, new CRLNumber(BigInteger.valueOf(now.getTime() / 1000)));
        builder.addExtension(Extension.authorityKeyIdentifier, false,
                new JcaX509ExtensionUtils().createAuthorityKeyIdentifier(issuer.getPublicKey()));
        return new JcaX509CRLConverter().getCRL(builder.build(signer(key(caAlias))));
    }

    static X500Name name(X509Certificate c) {
        return X500Name.getInstance(c.getSubjectX500Principal().getEncoded());
    }

    static ContentSigner signer(PrivateKey key) {
        try {
            return new JcaContentSignerBuilder("SHA256withRSA").build(key);
        } catch (org.bouncycastle.operator.OperatorCreationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static X500Name name(String dn) {
        return new X500Name(dn);
    }

    private static KeyPair newKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        return generator.generateKeyPair();
    }

    private static X509v3CertificateBuilder builder(X500Name issuer, X500Name subject, Date from, Date to,
                                                    PublicKey key, X509Certificate issuerCert)
            throws IOException, GeneralSecurityException {
        // Serials are random 63-bit values plus one, so each lies between 1 and 2^63 and is never
        // zero or negative.
        X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer, new BigInteger(63, random).add(BigInteger.ONE),
                from, to, subject, key);
        JcaX509ExtensionUtils utils = new JcaX509ExtensionUtils();
        builder.addExtension(Extension.subjectKeyIdentifier, false, utils.createSubjectKeyIdentifier(key));
        if (issuerCert != null) {
            builder.addExtension(Extension.authorityKeyIdentifier, false, utils.createAuthorityKeyIdentifier(issuerCert.getPublicKey()));
        }
        return builder;
    }

    private static X509v3CertificateBuilder endEntity(X500Name issuer, X500Name subject, Date from, Date to,
                                                      PublicKey key, X509Certificate issuerCert, String baseUrl)
            throws IOException, GeneralSecurityException {
        return builder(issuer, subject, from, to, key, issuerCert)
                .addExtension(Extension.certificatePolicies, false, new CertificatePolicies(new PolicyInformation(POLICY)))
                .addExtension(Extension.authorityInfoAccess, false, ocspAccess(baseUrl))
                .addExtension(Extension.cRLDistributionPoints, false, crlPoint(baseUrl + "/crl/ca.crl"));
    }

    private static ASN1Encodable ocspAccess(String baseUrl) {
        return new AuthorityInformationAccess(new AccessDescription(AccessDescription.id_ad_ocsp,
                new GeneralName(GeneralName.uniformResourceIdentifier, baseUrl + "/ocsp")));
    }

    private static ASN1Encodable crlPoint(String url) {
        GeneralNames names = new GeneralNames(new GeneralName(GeneralName.uniformResourceIdentifier, url));
        return new CRLDistPoint(new DistributionPoint[] {new DistributionPoint(new DistributionPointName(names), null, null)});
    }

    private static X509Certificate sign(X509v3CertificateBuilder builder, PrivateKey key) throws GeneralSecurityException {
        return new JcaX509CertificateConverter().getCertificate(builder.build(signer(key)));
    }

    private static void put(KeyStore ks, String alias, PrivateKey key, X509Certificate... chain) throws GeneralSecurityException {
        ks.setKeyEntry(alias, key, PASSWORD.toCharArray(), chain);
    }
}
