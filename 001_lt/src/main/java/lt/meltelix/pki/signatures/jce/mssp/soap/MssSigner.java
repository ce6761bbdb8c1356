/*
 * Signs hashes and fetches user certificates through a mobile signature service over SOAP, acting
 * as an MssClient. Each public call builds a request stamped with protocol version 1.1, the AP
 * credentials with a fresh transaction ID and timestamp, and the MSSP identifier. It then sends
 * the request through a port taken from the shared service and set up for this instance's
 * endpoint. Replies are accepted only with the expected status codes, and SOAP faults and other
 * web-service failures are turned into IOException subclasses by two shared helpers. configure, or
 * the seven-argument constructor, must run before any request, since every request reads the
 * stored endpoint and credentials.
 */
package lt.meltelix.pki.signatures.jce.mssp.soap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPFault;
import javax.xml.ws.BindingProvider;
import javax.xml.ws.Holder;
import javax.xml.ws.Response;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.soap.SOAPFaultException;

import lt.meltelix.pki.signatures.api.params.KeyAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.jce.mssp.MssClient;
import lt.meltelix.pki.signatures.jce.mssp.MssException;
import lt.meltelix.pki.signatures.jce.mssp.MssStatus;
import lt.meltelix.pki.signatures.jce.mssp.MssUtils;
import lt.meltelix.pki.signatures.localization.LocalizedResources;
import lt.meltelix.pki.signatures.services.http.LenientSslSocketFactory;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.tellerix.DataType;
import lt.tellerix.MSSPortType;
import lt.tellerix.MSSRegistrationReqType;
import lt.tellerix.MSSRegistrationRespType;
import lt.tellerix.MSSService;
import lt.tellerix.MSSSignatureReqType;
import lt.tellerix.MSSSignatureRespType;
import lt.tellerix.MeshMemberType;
import lt.tellerix.MessageAbstractType;
import lt.tellerix.MessageAbstractType.APInfo;
import lt.tellerix.MessageAbstractType.MSSPInfo;
import lt.tellerix.MessagingModeType;
import lt.tellerix.MobileUserType;
import lt.tellerix.MssURIType;
import lt.tellerix.StatusType;

public final class MssSigner implements MssClient {

    private static final BigInteger majorVersion = BigInteger.ONE;
    private static final BigInteger minorVersion = BigInteger.ONE;

    /**
     * One JAX-WS service object is shared by all instances; each request asks it for a port and
     * sets endpoint and timeouts on that port's own request context, so instances with different
     * endpoints don't interfere.
     */
    private static final MSSService service = new MSSService();
    private static final DatatypeFactory datatypeFactory;

    static {
        // Created once when the class loads; a configuration failure is rethrown unchecked, which
        // fails class initialization, so no instance can be made.
        try {
            datatypeFactory = DatatypeFactory.newInstance();
        } catch (DatatypeConfigurationException e) {
            throw new RuntimeException(e);
        }
    }

    private String endpointUrl;
    private String msspId;
    private String apId;
    private String apPassword;
    private String certificateUri;
    private String signatureProfile;

    /**
     * Serves as the identity issuer URI in signature requests and as the EncryptResponseBy value
     * in registration; only the seven-argument constructor sets it, and configure leaves it
     * untouched.
     */
    private String identityIssuer;

    public MssSigner() {
    }

    public MssSigner(String endpointUrl, String msspId, String apId, String apPassword,
                     String certificateUri, String signatureProfile, String identityIssuer) {
        this.identityIssuer = identityIssuer;
        // Options go in as null; configure stores only the six string settings and never reads
        // options.
        configure(endpointUrl, msspId, apId, apPassword, certificateUri, signatureProfile, null);
    }

    public void configure(String endpointUrl, String msspId, String apId, String apPassword,
                          String certificateUri, String signatureProfile, Map<String, Object> options) {
        this.endpointUrl = endpointUrl;
        this.msspId = msspId;
        this.apId = apId;
        this.apPassword = apPassword;
        this.certificateUri = certificateUri;
        this.signatureProfile = signatureProfile;
    }

    @Override
    public X509Certificate getCertificate(String msisdn, String userIdentifier, KeyAlgorithm algorithm)
        throws IOException, CertificateException {
        // Passes no holder, so registration asks for no encrypted response, and the algorithm
        // argument plays no part.
        return register(msisdn, userIdentifier, null);
    }

    /**
     * Registers the mobile user and returns the certificate from the reply. When a holder is
     * given, the request names identityIssuer as the party to encrypt for, and on success the
     * holder receives the reply's cipher value as Base64. Any status other than REGISTRATION_OK
     * becomes a CertificateException carrying the status.
     */
    public X509Certificate register(String msisdn, String userIdentifier, Holder<String> encryptedPassword)
            throws IOException, CertificateException {

        // Registration passes 20000 as the service timeout, against 130000 for both signing paths.
        MSSPortType port = createPort(endpointUrl, 20000);

        MSSRegistrationReqType regRequest = new MSSRegistrationReqType();

        setVersion(regRequest);

        regRequest.setAPInfo(
                createApInfo(
                        MssUtils.generateRequestId(msisdn),
                        apId,
                        apPassword)
        );

        regRequest.setMSSPInfo(createMsspInfo(msspId));

        MobileUserType mobileUser = new MobileUserType();
        mobileUser.setMSISDN(msisdn);
        mobileUser.setUserIdentifier(userIdentifier);
        regRequest.setMobileUser(mobileUser);

        regRequest.setCertificateURI(certificateUri);

        if (encryptedPassword != null) {
            regRequest.setEncryptResponseBy(identityIssuer);
        }

        regRequest.setLanguage(LocalizedResources.getLanguage2());

        try {
            MSSRegistrationRespType regResponse = port.mssRegistration(regRequest);
            StatusType status = regResponse.getStatus();
            if (status.getStatusCode().getValue().intValue() != MssStatus.REGISTRATION_OK.getCode()) {
                throw new CertificateException(
                        MessageFormat.format("Service returned illegal status code {0}", status)
                );
            }

            if (encryptedPassword != null) {
                byte[] encryptedData = regResponse.getEncryptedData().getCipherData().getCipherValue();
                encryptedPassword.value = DataUtils.toBase64(encryptedData);
            }

            // Parsing errors surface as CertificateException, and an IOException from reading or
            // closing the in-memory stream is rewrapped as one too.
            try (InputStream is = new ByteArrayInputStream(regResponse.getX509Certificate())) {
                return X509CertificateUtils.generateCertificate(is);
            } catch (IOException e) {
                throw new CertificateException(e);
            }
        } catch (SOAPFaultException e) {
            throw faultToException(e);
        } catch (WebServiceException e) {
            throw serviceToException(e);
        }
    }

    /**
     * Blocking variant: builds the same request as signHashAsync, waits for the reply on this
     * thread and returns the raw signature bytes checked by extractSignature.
     */
    @Override
    public byte[] signHash(String msisdn, String userIdentifier, byte[] hash, PinMode pinMode,
                            SignatureAlgorithm2 signatureAlgorithm)
            throws IOException, SignatureException {

        MSSPortType port = createPort(endpointUrl, 130000);
        MSSSignatureReqType sigRequest = buildSignatureRequest(msisdn, userIdentifier, hash, pinMode, signatureAlgorithm);

        try {
            MSSSignatureRespType sigResponse = port.mssSignature(sigRequest);
            return extractSignature(sigResponse);
        } catch (SOAPFaultException e) {
            throw faultToException(e);
        } catch (WebServiceException e) {
            throw serviceToException(e);
        }
    }

    /**
     * Uses the JAX-WS asynchronous call and wraps the returned Response. The request itself still
     * asks for SYNCH messaging mode, so the waiting happens on the client side. A bad hash length
     * is thrown here, before anything is sent.
     */
    @Override
    public PendingSignature signHashAsync(String msisdn, String userIdentifier, byte[] hash, PinMode pinMode,
                                          SignatureAlgorithm2 signatureAlgorithm) {

        MSSPortType port = createPort(endpointUrl, 130000);

        MSSSignatureReqType sigRequest = buildSignatureRequest(msisdn, userIdentifier, hash, pinMode, signatureAlgorithm);
        final Response<MSSSignatureRespType> response = port.mssSignatureAsync(sigRequest);

        return new PendingSignature() {

            @Override
            public void cancel() {
                // Passing true lets a call that is already running be interrupted.
                response.cancel(true);
            }

            @Override
            public boolean isReady() {
                return response.isDone();
            }

            @Override
            public byte[] await() throws IOException, SignatureException, InterruptedException {
                try {
                    return extractSignature(response.get());
                } catch (ExecutionException e) {
                    // The Response reports failures wrapped in ExecutionException, so the cause is
                    // unwrapped and mapped the same way signHash maps them, checking
                    // SOAPFaultException before its supertype. A cause of any other type ends as
                    // RuntimeException.
                    Throwable cause = e.getCause();
                    if (cause instanceof SOAPFaultException) {
                        throw faultToException((SOAPFaultException) cause);
                    } else if (cause instanceof WebServiceException) {
                        throw serviceToException((WebServiceException) cause);
                    } else if (cause instanceof IOException) {
                        throw (IOException) cause;
                    }
                    throw new RuntimeException(e);
                }
            }
        };
    }

    /**
     * The length check runs first, so a hash of the wrong size for the algorithm fails before any
     * request object is built.
     */
    private MSSSignatureReqType buildSignatureRequest(String msisdn, String userIdentifier, byte[] hash, PinMode pinMode,
                                                      SignatureAlgorithm2 signatureAlgorithm) {
        MssUtils.checkHashLength(hash, signatureAlgorithm);

        MSSSignatureReqType sigRequest = new MSSSignatureReqType();
        setVersion(sigRequest);

        // Every request gets a new transaction ID derived from the MSISDN, plus the current
        // instant.
        sigRequest.setAPInfo(
                createApInfo(
                        MssUtils.generateRequestId(msisdn),
                        apId,
                        apPassword)
        );

        sigRequest.setMSSPInfo(createMsspInfo(msspId));

        MobileUserType mobileUser = new MobileUserType();
        mobileUser.setMSISDN(msisdn);
        mobileUser.setUserIdentifier(userIdentifier);

        // The issuer is attached only when configured; registration requests carry it only as the
        // encryption target.
        if (identityIssuer != null) {
            MeshMemberType identity = new MeshMemberType();
            identity.setURI(identityIssuer);
            mobileUser.setIdentityIssuer(identity);
        }

        sigRequest.setMobileUser(mobileUser);

        sigRequest.setLanguage(LocalizedResources.getLanguage2());

        // The hash itself is what gets signed, sent as Base64 text and marked with base64
        // encoding.
        DataType dataToBeSigned = new DataType();
        dataToBeSigned.setValue(DataUtils.toBase64(hash));
        dataToBeSigned.setEncoding("base64");
        dataToBeSigned.setMimeType("binary");
        sigRequest.setDataToBeSigned(dataToBeSigned);

        // With a pin mode, a text form of the hash made by MssUtils.formatForDisplay is also sent
        // for display; with null, no display data is sent.
        if (pinMode != null) {
            DataType dataToBeDisplayed = new DataType();
            dataToBeDisplayed.setValue(MssUtils.formatForDisplay(hash, pinMode));
            dataToBeDisplayed.setEncoding("UTF-8");
            dataToBeDisplayed.setMimeType("text/plain");
            sigRequest.setDataToBeDisplayed(dataToBeDisplayed);
        }

        // The profile is optional, while the format URI is always set from the chosen algorithm.
        if (signatureProfile != null) {
            sigRequest.setSignatureProfile(new MssURIType(signatureProfile));
        }

        sigRequest.setMSSFormat(new MssURIType(signatureAlgorithm.getXmlUri()));

        sigRequest.setMessagingMode(MessagingModeType.SYNCH);

        return sigRequest;
    }

    /**
     * Accepts either SIGNATURE or VALID_SIGNATURE; any other code becomes a SignatureException
     * whose message embeds the whole status.
     */
    private byte[] extractSignature(MSSSignatureRespType sigResponse) throws SignatureException {
        StatusType status = sigResponse.getStatus();
        int statusCode = status.getStatusCode().getValue().intValue();
        if (statusCode != MssStatus.SIGNATURE.getCode() &&
                statusCode != MssStatus.VALID_SIGNATURE.getCode()) {
            throw new SignatureException(
                    MessageFormat.format("Service returned illegal status code {0}", status)
            );
        }

        return sigResponse.getMSSSignature().getBase64Signature();
    }

    /**
     * Maps a SOAP fault to an MssException using the first fault subcode, whose local part must
     * parse as an integer that MssStatus.fromCode accepts. A non-numeric local part such as "abc"
     * throws NumberFormatException, an IllegalArgumentException, and so ends as a plain
     * IOException. A fault with no subcode becomes SERVICE_ERROR with the exception's message.
     */
    private static IOException faultToException(SOAPFaultException e) {
        SOAPFault fault = e.getFault();
        QName qSubcode = DataUtils.first(fault.getFaultSubcodes());
        if (qSubcode != null) {
            try {
                MssStatus code = MssStatus.fromCode(Integer.parseInt(qSubcode.getLocalPart()));
                return new MssException(code, fault.getFaultString(), e);
            } catch (IllegalArgumentException ee) {
                return new IOException("SOAP Fault subcode could not be handled", e);
            }
        } else {
            return new MssException(MssException.ErrorCode.SERVICE_ERROR, e.getMessage(), e);
        }
    }

    /**
     * Returns the IOException the web-service layer wrapped, so callers see it directly; any other
     * failure is wrapped in a new IOException.
     */
    private static IOException serviceToException(WebServiceException e) {
        Throwable cause = e.getCause();
        if (cause instanceof IOException) {
            return (IOException) cause;
        }
        return new IOException(e);
    }

    /**
     * Gets a port from the shared service and configures only that port's request context: the
     * endpoint address, then timeouts through MssUtils.setTimeouts with 10000 and the caller's
     * serviceTimeout.
     */
    private static MSSPortType createPort(String endpointUrl, int serviceTimeout) {
        MSSPortType port = service.getMSSPort();

        BindingProvider bp = (BindingProvider) port;
        Map<String, Object> reqContext = bp.getRequestContext();

        // the marker in the address turns off server certificate checks for this port
        if (endpointUrl.contains("no-ssl-cert-check@")) {
            endpointUrl = endpointUrl.replaceFirst("no-ssl-cert-check@", "");
            reqContext.put(
                    "com.sun.xml.internal.ws.transport.https.client.SSLSocketFactory",
                    LenientSslSocketFactory.getInstance()
            );
            reqContext.put(
                    "com.sun.xml.ws.transport.https.client.SSLSocketFactory",
                    LenientSslSocketFactory.getInstance()
            );
        }

        reqContext.put(BindingProvider.ENDPOINT_ADDRESS_PROPERTY, endpointUrl);

        MssUtils.setTimeouts(bp, 10000, serviceTimeout);
        return port;
    }

    /**
     * Both request types extend MessageAbstractType, so one helper stamps version 1.1 on either.
     */
    private static void setVersion(MessageAbstractType message) {
        message.setMajorVersion(majorVersion);
        message.setMinorVersion(minorVersion);
    }

    private static MSSPInfo createMsspInfo(String msspId) {
        MeshMemberType msspReference = new MeshMemberType();
        msspReference.setURI(msspId);

        MSSPInfo msspInfo = new MSSPInfo();
        msspInfo.setMSSPID(msspReference);
        return msspInfo;
    }

    /**
     * The instant is the local time when the request is built, which both signing paths do just
     * before sending.
     */
    private static APInfo createApInfo(String transId, String apId, String apPassword) {
        APInfo apInfo = new APInfo();
        apInfo.setAPID(apId);
        apInfo.setAPPWD(apPassword);
        apInfo.setAPTransID(transId);
        apInfo.setInstant(datatypeFactory.newXMLGregorianCalendar(new GregorianCalendar()));
        return apInfo;
    }
}
