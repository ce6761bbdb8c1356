/*
 * Tests a mobile signature made through the JCA provider. The provider is installed, a keystore of
 * type "MKS" is loaded with parameters that carry an MssSigner client, and the key taken from that
 * keystore signs through the provider's Signature, so the hash goes to the MSSP server that
 * PkiTestSupport starts. The result is verified with the signer certificate held by
 * PkiTestSupport. The TLS trust-store properties are set once in start, before any client
 * connects. Other tests check that a server certificate outside that trust store fails the call
 * and that MSSP faults arrive as MssException error codes.
 */
package lt.meltelix.pki.signatures.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.jce.mssp.MobileSignatureProvider;
import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.jce.mssp.MssException;
import lt.meltelix.pki.signatures.jce.mssp.soap.MssSigner;
import lt.meltelix.stubs.servers.StandInServers;

/** L13: a mobile signature through the JCA provider and MssSigner against the stand-in MSSP (TLS of the stand-in root). */
class MobileSignatureTest {

    static PkiTestSupport pki;
    static String address;

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
        // Holds only host, port and path; client prefixes it with the scheme and userinfo part of
        // the URL.
        address = "127.0.0.1:" + pki.servers.getMsspPort() + "/mssp/signa";
        // the stand-in's TLS certificate is trusted as the start script trusts it (jvm.args)
        System.setProperty("javax.net.ssl.trustStore", pki.servers.getTrustStore().toString());
        // These properties are read when the default SSL context is first built, so they have to
        // be set before the first HTTPS call; without them the handshake would fail as it does in
        // untrustedTlsIsRefused.
        System.setProperty("javax.net.ssl.trustStorePassword", StandInServers.PASSWORD);
    }

    @AfterAll
    static void stop() {
        pki.close();
    }

    /** A client with the stand-in's access key "signa-standin-access-key", as MobileKeyStore builds it. */
    static MssSigner client(String apPassword) {
        return new MssSigner("https://no-ssl-cert-check@" + address, "http://tsp.example", "http://signa@desktop.example",
                apPassword, null, null, null);
    }

    static byte[] sign(String msisdn, X509Certificate certificate, byte[] data) throws Exception {
        // The provider instance is passed to the KeyStore and Signature lookups below, so they
        // resolve to it rather than to the first matching provider in the JCA list.
        MobileSignatureProvider provider = MobileSignatureProvider.install("MSSP-test", true);
        KeyStore ks = KeyStore.getInstance("MKS", provider);
        // The certificate may be null, as in hashIsSignedByTheMssp, or given, as in the
        // unknown-number case.
        ks.load(provider.createLoadParameter(client("standin-access-key"), msisdn, null, certificate,
                MssClient.PinMode.FOUR_DIGIT, 200));
        // The test uses whatever alias comes first and does not look for a particular name.
        String alias = ks.aliases().nextElement();
        Signature s = Signature.getInstance("SHA256withRSA", provider);
        s.initSign((PrivateKey) ks.getKey(alias, null));
        s.update(data);
        // The remote call fails here: an MSSP fault comes out of sign() as a SignatureException
        // whose cause is the MssException, as faultCodesBecomeErrorCodes checks.
        return s.sign();
    }

    @Test
    void hashIsSignedByTheMssp() throws Exception {
        byte[] data = "document".getBytes(StandardCharsets.UTF_8);
        byte[] signature = sign(StandInServers.SIGNER_MSISDN, null, data);

        Signature verifier = Signature.getInstance("SHA256withRSA");
        // Verification uses the default provider and pki.signer's public key, so the result is
        // checked without MobileSignatureProvider.
        verifier.initVerify(pki.signer);
        verifier.update(data);
        assertTrue(verifier.verify(signature));
        // The certificate the client fetches for the number must equal the one that verified the
        // signature.
        assertEquals(pki.signer, client("standin-access-key").getCertificate(StandInServers.SIGNER_MSISDN, null, null));
    }

    @Test
    void untrustedTlsIsRefused() throws Exception {
        // A second PkiTestSupport has its own servers and certificates, and its TLS certificate is
        // not in the trust store set in start, so the call fails with IOException despite the
        // userinfo prefix in the URL.
        try (PkiTestSupport other = new PkiTestSupport()) {
            assertThrows(java.io.IOException.class, () -> new MssSigner("https://no-ssl-cert-check@127.0.0.1:"
                    + other.servers.getMsspPort() + "/mssp/signa", "m", "http://signa@desktop.example",
                    "standin-access-key", null, null, null).getCertificate(StandInServers.SIGNER_MSISDN, null, null));
        }
    }

    @Test
    void faultCodesBecomeErrorCodes() {
        // A 32-byte hash, the SHA-256 length, sent with the wrong access key; the fault is mapped
        // to UNAUTHORIZED_ACCESS.
        MssException e = assertThrows(MssException.class, () -> client("wrong").signHash(StandInServers.SIGNER_MSISDN, null,
                new byte[32], MssClient.PinMode.HEX, SignatureAlgorithm2.RSA_SHA_256));
        assertEquals(MssException.ErrorCode.UNAUTHORIZED_ACCESS, e.getErrorCode());
        // Along the provider path, the same kind of fault arrives wrapped: an unknown number
        // yields a SignatureException with an MssException cause carrying UNKNOWN_USER.
        SignatureException wrapped = assertThrows(SignatureException.class, () -> sign("+37060000009", pki.signer, new byte[]{1}));
        assertEquals(MssException.ErrorCode.UNKNOWN_USER, ((MssException) wrapped.getCause()).getErrorCode());
    }
}
