package lt.meltelix.pki.signatures;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;
import lt.meltelix.stubs.servers.StandInServers;

/**
 * The stand-in servers of stubs/ (CA with OCSP and CRLs, TSA, MSSP) started in-process on free ports
 * in a temporary folder, the signer's key from their personal key store, and external resources
 * that trust their root.
 */
public final class PkiTestSupport implements AutoCloseable {

    static {
        // BC is added only when no provider of that name is registered yet, so a registration made
        // elsewhere in the JVM is left as it is.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    public final StandInServers servers;
    public final X509Certificate root, ca, signer, revokedSigner, tsa;
    public final PrivateKey signerKey;
    private final KeyStore personal;
    /** http://127.0.0.1:PORT: OCSP at /ocsp, CRL at /crl/ca.crl, TSA at /tsa. */
    public final String baseUrl;

    public PkiTestSupport() throws Exception {
        this(null);
    }

    /** @param tsaAuth "user:password" the TSA asks for with HTTP Basic, or null */
    public PkiTestSupport(String tsaAuth) throws Exception {
        // Each instance gets its own temporary folder. The tests that open a second instance
        // expect its certificates not to chain to the first instance's root.
        servers = StandInServers.start(Files.createTempDirectory("stand-in"), 0, 0, tsaAuth, StandInServers.DEFAULT_MSS_KEY, 0, true);
        root = servers.getRootCertificate();
        ca = servers.getCaCertificate();
        signer = servers.getSignerCertificate();
        revokedSigner = servers.getRevokedCertificate();
        tsa = servers.getTsaCertificate();
        baseUrl = servers.getBaseUrl();
        personal = KeyStore.getInstance("PKCS12");
        // The personal key store is read once here and kept for key(). It uses the servers' shared
        // PASSWORD.
        try (InputStream in = Files.newInputStream(servers.getPersonalKeyStore())) {
            personal.load(in, StandInServers.PASSWORD.toCharArray());
        }
        signerKey = key(signer);
    }

    /** The key of the signer or of the revoked signer, from the stand-in personal key store. */
    public PrivateKey key(X509Certificate cert) throws Exception {
        // The alias is looked up by certificate, so only certificates held in the personal key
        // store have a key here.
        return (PrivateKey) personal.getKey(personal.getCertificateAlias(cert), StandInServers.PASSWORD.toCharArray());
    }

    /** External resources that trust the root (also for the TSA), ask OCSP first, then the CRL. */
    public DefaultExternalResources resources() {
        return resources(new RevocationSource[0]);
    }

    /** As {@link #resources()}, the given revocation sources asked before OCSP and the CRL. */
    public DefaultExternalResources resources(RevocationSource... first) {
        // Each call builds a new object around the given sources. Chains for signatures and for
        // the TSA are both answered with ca under root.
        return new DefaultExternalResources() {
            @Override
            public Collection<X509Certificate> getIntermediateCACertificates2(Date time, boolean isCommon) {
                return Collections.singletonList(ca);
            }

            @Override
            public Collection<X509Certificate> getTrustedCACertificates3(Date time, boolean isCommon) {
                return Collections.singletonList(root);
            }

            @Override
            public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date time) {
                return Collections.singletonList(ca);
            }

            @Override
            public Collection<X509Certificate> getTrustedCACertificatesForTSA3(Date time) {
                return Collections.singletonList(root);
            }

            @Override
            public RevocationInfo getRevocationResourceInfo2(Date time, X509Certificate cert, X509Certificate issuer) {
                // A fresh RevocationInfo is built on every call, so sources never pile up across
                // certificates. The order is: the given sources first, then OCSP, then the CRL.
                RevocationInfo info = new RevocationInfo(new ArrayList<>(), null, null, false, false, null, null);
                for (RevocationSource source : first) {
                    info.addSource(source, null, null);
                }
                info.addSource(new RevocationSource(RevocationSource.SourceType.OCSP, null), null, null);
                info.addSource(new RevocationSource(RevocationSource.SourceType.CRL, null), null, null);
                return info;
            }

            @Override
            public URL getCurrentTsaUrl2() {
                // The method declares no checked exception, so a malformed URL becomes an
                // IllegalStateException.
                try {
                    return new URL(baseUrl + "/tsa");
                } catch (MalformedURLException e) {
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    @Override
    public void close() {
        // Tests call this in @AfterAll or through try-with-resources for a second instance.
        servers.close();
    }
}
