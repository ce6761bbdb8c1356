package lt.meltelix.pki.signatures.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.X509Certificate;
import java.util.Base64;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPFactory;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.BindingType;
import javax.xml.ws.Endpoint;
import javax.xml.ws.soap.SOAPBinding;
import javax.xml.ws.soap.SOAPFaultException;

import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.DigestInfo;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lt.meltelix.pki.signatures.PkiTestSupport;
import lt.meltelix.pki.signatures.jce.mssp.MobileSignatureProvider;
import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.jce.mssp.MssException;
import lt.meltelix.pki.signatures.jce.mssp.soap.MssSigner;
import lt.tellerix.MSSRegistrationReqType;
import lt.tellerix.MSSRegistrationRespType;
import lt.tellerix.MSSSignatureReqType;
import lt.tellerix.MSSSignatureRespType;
import lt.tellerix.SignatureType;
import lt.tellerix.StatusCodeType;
import lt.tellerix.StatusType;

/** L13: a mobile signature through the JCA provider and MssSigner against a local ETSI TS 102 204 MSSP. */
class MobileSignatureTest {

    static PkiTestSupport pki;
    static KeyPair keys = PkiTestSupport.newKeyPair();
    static X509Certificate cert;
    static Endpoint endpoint;
    static String url;

    /** The server side of MSS_PortType: the two operations without the client's async forms. */
    @WebService(targetNamespace = "http://www.tellerix.lt", name = "MSS_PortType")
    @javax.jws.soap.SOAPBinding(style = javax.jws.soap.SOAPBinding.Style.RPC)
    public interface MsspPort {
        @WebMethod(operationName = "MSS_Signature", action = "http://www.tellerix.lt")
        @WebResult(name = "MSS_SignatureResp", partName = "MSS_SignatureResp")
        MSSSignatureRespType mssSignature(@WebParam(partName = "MSS_SignatureReq", name = "MSS_SignatureReq") MSSSignatureReqType req);

        @WebMethod(operationName = "MSS_Registration", action = "http://www.tellerix.lt")
        @WebResult(name = "MSS_RegistrationResp", partName = "MSS_RegistrationResp")
        MSSRegistrationRespType mssRegistration(@WebParam(partName = "MSS_RegistrationReq", name = "MSS_RegistrationReq") MSSRegistrationReqType req);
    }

    /** MSSP: registration returns the user's certificate; signature signs the hash, or faults with the code in the MSISDN. */
    @WebService(endpointInterface = "lt.meltelix.pki.signatures.jce.MobileSignatureTest$MsspPort", targetNamespace = "http://www.tellerix.lt",
            serviceName = "MSS_Service", portName = "MSS_Port", wsdlLocation = "wsdl/LT_MSS.wsdl")
    @BindingType(SOAPBinding.SOAP12HTTP_BINDING)
    public static class Mssp implements MsspPort {
        @Override
        public MSSSignatureRespType mssSignature(MSSSignatureReqType req) {
            String msisdn = req.getMobileUser().getMSISDN();
            if (msisdn.startsWith("fault:")) {
                throw fault(msisdn.substring(6));
            }
            try {
                byte[] hash = Base64.getDecoder().decode(req.getDataToBeSigned().getValue());
                Signature s = Signature.getInstance("NONEwithRSA");
                s.initSign(keys.getPrivate());
                s.update(new DigestInfo(new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256), hash).getEncoded());
                MSSSignatureRespType resp = new MSSSignatureRespType();
                resp.setMobileUser(req.getMobileUser());
                resp.setMSSSignature(new SignatureType(s.sign()));
                resp.setStatus(status(500));
                resp.setMSSPTransID("T1");
                return resp;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public MSSRegistrationRespType mssRegistration(MSSRegistrationReqType req) {
            try {
                MSSRegistrationRespType resp = new MSSRegistrationRespType();
                resp.setStatus(status(408));
                resp.setX509Certificate(cert.getEncoded());
                return resp;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        static StatusType status(int code) {
            StatusType status = new StatusType();
            status.setStatusCode(new StatusCodeType(null, BigInteger.valueOf(code)));
            return status;
        }

        static SOAPFaultException fault(String code) {
            try {
                SOAPFault fault = SOAPFactory.newInstance(SOAPConstants.SOAP_1_2_PROTOCOL)
                        .createFault("MSS error " + code, SOAPConstants.SOAP_SENDER_FAULT);
                fault.appendFaultSubcode(new QName("http://uri.etsi.org/TS102204/v1.1.2#", code, "mss"));
                return new SOAPFaultException(fault);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @BeforeAll
    static void start() throws Exception {
        pki = new PkiTestSupport();
        cert = pki.issueSigner("Mobile Signer", keys);
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        url = "http://127.0.0.1:" + port + "/mssp";
        endpoint = Endpoint.publish(url, new Mssp());
    }

    @AfterAll
    static void stop() {
        endpoint.stop();
        pki.close();
    }

    static MssSigner client() {
        return new MssSigner(url, "http://mssp.test", "http://ap.test", "secret", null, null, null);
    }

    static byte[] sign(String msisdn, X509Certificate certificate, long timeout, byte[] data) throws Exception {
        MobileSignatureProvider provider = MobileSignatureProvider.install("MSSP-test", true);
        KeyStore ks = KeyStore.getInstance("MKS", provider);
        ks.load(provider.createLoadParameter(client(), msisdn, "user", certificate, MssClient.PinMode.FOUR_DIGIT, timeout));
        String alias = ks.aliases().nextElement();
        Signature s = Signature.getInstance("SHA256withRSA", provider);
        s.initSign((PrivateKey) ks.getKey(alias, null));
        s.update(data);
        return s.sign();
    }

    @Test
    void hashIsSignedByTheMssp() throws Exception {
        byte[] data = "document".getBytes(StandardCharsets.UTF_8);
        byte[] signature = sign("+37060000001", null, 200, data);

        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(cert);
        verifier.update(data);
        assertTrue(verifier.verify(signature));
        assertArrayEquals(cert.getEncoded(), client().getCertificate("+37060000001", "user", null).getEncoded());
    }

    @Test
    void untrustedTlsIsRefused() throws Exception {
        // TLS server with a certificate of the test CA, which the JDK does not trust
        long now = System.currentTimeMillis();
        KeyPair tlsKeys = PkiTestSupport.newKeyPair();
        X509Certificate tlsCert = pki.issue("CN=localhost", tlsKeys, new java.util.Date(now - PkiTestSupport.DAY),
                new java.util.Date(now + PkiTestSupport.DAY), false, null, false);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(null, null);
        ks.setKeyEntry("tls", tlsKeys.getPrivate(), "pw".toCharArray(), new java.security.cert.Certificate[]{tlsCert, pki.ca});
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "pw".toCharArray());
        javax.net.ssl.SSLContext tls = javax.net.ssl.SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(tls));
        Endpoint tlsEndpoint = Endpoint.create(new Mssp());
        tlsEndpoint.publish(server.createContext("/mssp"));
        server.start();
        try {
            String address = "localhost:" + server.getAddress().getPort() + "/mssp";
            assertThrows(java.io.IOException.class, () -> new MssSigner("https://" + address, "m", "a", "p", null, null, null)
                    .getCertificate("+37060000001", "user", null));
        } finally {
            tlsEndpoint.stop();
            server.stop(0);
        }
    }

    @Test
    void faultCodesBecomeErrorCodes() {
        String[][] cases = {{"401", "CANCELLED_BY_USER"}, {"208", "OPERATION_TIMEOUT"}, {"105", "UNKNOWN_USER"},
                {"209", "SIGNATURE_CREATION_DEVICE_UNREACHABLE"}, {"104", "UNAUTHORIZED_ACCESS"}, {"900", "SERVICE_ERROR"}};
        for (String[] c : cases) {
            MssException e = assertThrows(MssException.class, () -> client().signHash("fault:" + c[0], "user",
                    new byte[32], MssClient.PinMode.HEX, lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2.RSA_SHA_256));
            assertEquals(c[1], e.getErrorCode().name(), c[0]);
        }
        SignatureException e = assertThrows(SignatureException.class, () -> sign("fault:401", cert, 0, new byte[]{1}));
        assertTrue(e.getCause() instanceof MssException);
    }
}
