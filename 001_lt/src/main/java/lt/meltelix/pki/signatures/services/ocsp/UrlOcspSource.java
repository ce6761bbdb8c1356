/*
 * Queries an OCSP responder over HTTP or HTTPS about one certificate and checks the answer before
 * returning it. queryStatus builds a CertificateID from the issuer certificate, serial number and
 * digest OID, and encodes a request, optionally carrying a random nonce extension. It posts the
 * request and parses the reply into an OCSPResp. For a SUCCESSFUL response it rejects a producedAt
 * or thisUpdate more than 15 minutes ahead of Clock, a nextUpdate more than 15 minutes behind it,
 * and a missing or differing nonce. The instance request and the static four-argument request both
 * reach queryStatus without a nonce.
 */
package lt.meltelix.pki.signatures.services.ocsp;

import java.io.IOException;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import lt.meltelix.pki.signatures.api.clock.Clock;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.services.http.HttpConnection;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.ocsp.OCSPResponseStatus;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPReq;
import org.bouncycastle.cert.ocsp.OCSPReqBuilder;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.DigestCalculator;
import org.bouncycastle.operator.DigestCalculatorProvider;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * OcspSource implementation that uses url to download OCSP response.
 *
 */
public class UrlOcspSource implements OcspSource {

  private static final Log logger = Log.of();

  /**
   * Allowed max clock skew value.
   */
  private static final long maxClockSkew = TimeUnit.MINUTES.toMillis(15);

  /**
   * Random source for OCSP request nonces.
   */
  private static final SecureRandom nonceRandom = new SecureRandom();

  private final URL url;

  /**
   * Creates UrlOcspSource instance.
   * @param url which is used to download OCSP response.
   * @throws OwnOCSPException if error occurred.
   */
  public UrlOcspSource(URL url) throws OwnOCSPException {
    // Null URLs and schemes other than http and https are refused here; the static entry points do
    // no such check on the URL they are given.
    if (url == null
        || !(url.getProtocol().equals("http") || url.getProtocol().equals("https"))) {
      ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_INVALID_URL,
          (url != null ? url.toString() : "NULL"));
      throw new OwnOCSPException(error);
    }
    this.url = url;
  }

  @Override
  public OCSPResp request(X509Certificate issuerCert, X509Certificate checkedCert,
                          String digestAlgorithmOid) throws OwnOCSPException {
    // Only the checked certificate's serial number is passed on; the issuer certificate supplies
    // the name and key hashes that CertificateID computes.
    return request(url, issuerCert, checkedCert.getSerialNumber(), digestAlgorithmOid);
  }

  /**
   * Queries for OCSP.
   * @param ocspURL OCSP service url.
   * @param issuerCert issuer of checked certificate.
   * @param serialNumber serial number of checked certificate.
   * @param digestAlgorithmOid digest algorithm OID.
   * @return validated OCSPResp.
   * @throws OwnOCSPException if error occurred.
   */
  public static OCSPResp request(URL ocspURL, X509Certificate issuerCert,
                                 BigInteger serialNumber, String digestAlgorithmOid) throws OwnOCSPException {
    // addNonce is always false on this path, so responses obtained this way are never
    // nonce-checked.
    return queryStatus(ocspURL, issuerCert, serialNumber, digestAlgorithmOid, false);
  }

  /**
   * Queries for OCSP with configurable NONCE usage.
   * @param ocspURL OCSP service url.
   * @param issuerCert issuer of checked certificate.
   * @param serialNumber serial number of checked certificate.
   * @param digestAlgorithmOid digest algorithm OID.
   * @param addNonce use OCSP request Nonce.
   * @return validated OCSPResp.
   * @throws OwnOCSPException if error occurred.
   */
  public static OCSPResp queryStatus(URL ocspURL, X509Certificate issuerCert,
                                     BigInteger serialNumber, String digestAlgorithmOid, boolean addNonce) throws OwnOCSPException {
    // connection stays null until openLenient succeeds, so the outer finally never closes a
    // connection that was not opened.
    HttpConnection connection = null;
    try {
      // The nonce is created before the request so that the same bytes are sent and later compared
      // with the response's nonce.
      byte[] nonce = addNonce ? newNonce() : null;
      byte[] requestData;
      try {
        CertificateID certId = buildCertId(issuerCert, serialNumber, digestAlgorithmOid);
        OCSPReqBuilder ocspReqBuilder = new OCSPReqBuilder();
        ocspReqBuilder.addRequest(certId);

        if (addNonce) {
          // The nonce extension is marked non-critical (the false argument).
          Extension ext = new Extension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce,
              false, new DEROctetString(nonce));
          ocspReqBuilder.setRequestExtensions(new Extensions(new Extension[] {ext}));
        }

        OCSPReq ocspReq = ocspReqBuilder.build();
        requestData = ocspReq.getEncoded();
        // The request is fully encoded before the connection opens, so a failure while building it
        // leaves no connection to close.
        connection = HttpConnection.openLenient(ocspURL, true);
      } catch (CertificateException e) {
        logger.warn(
            e, "OCSP: Failed to call to OCSP service {0}.", ocspURL
        );
        ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, e, new Object[]{ocspURL.toString()});
        throw new OwnOCSPException(error);
      } catch (OCSPException e) {
        logger.warn(
            e, "OCSP: Failed to call to OCSP service {0}.", ocspURL
        );
        // When the OCSPException's cause is NoSuchProviderException it becomes an unchecked
        // RuntimeException carrying the UNKNOWN_PROVIDER message for BC rather than an
        // OwnOCSPException; any other OCSPException maps to OCSP_RESPONSE_INVALID.
        Throwable ex = e.getCause();
        if (ex instanceof NoSuchProviderException) {
          // BouncyCastle Provider must be available
          ErrorItem srcError = new ErrorItem(
              ErrorItem.GeneralError.UNKNOWN_PROVIDER, "BC"
          );
          throw new RuntimeException(srcError.getMessage(), ex);
        }
        ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, e, new Object[]{ocspURL.toString()});
        throw new OwnOCSPException(error);
      } catch (IOException ex) {
        // In this block IOException comes from encoding the request or opening the connection and
        // maps to OCSP_RESPONSE_INVALID, whereas an IOException in the sending block maps to
        // OCSP_NO_RESPONSE.
        logger.warn(
            ex, "OCSP: Failed to call to OCSP service {0}.", ocspURL
        );
        ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, ex, new Object[]{ocspURL.toString()});
        throw new OwnOCSPException(error);
      }
      try {
        logger.info(
            "Sending OCSP request to {0} for {1} issued by {2}",
            ocspURL, serialNumber.toString(16), issuerCert.getSubjectDN()
        );
        // The headers have to be set before post, which sends the request body.
        connection.setContentType("application/ocsp-request");
        connection.setHeader("Accept", "application/ocsp-response");
        HttpConnection.Response response = connection.post(requestData);

        if (!response.isSuccess()) {
          // HTTP 401 gets its own error, OCSP_SERVER_UNAUTHORIZED of kind
          // REVOCATION_INFRASTRUCTURE_ERROR; every other non-success code, like an empty body
          // below, gives OCSP_RESPONSE_INVALID.
          if (response.getCode() == HttpURLConnection.HTTP_UNAUTHORIZED) {
            logger.info(
                "OCSP: Failed to get correct OCSPResponse from {0}. UNAUTHORIZED",
                ocspURL, response.getCode()
            );
            ErrorItem srcError = new ErrorItem(
                ErrorItem.OcspError.OCSP_SERVER_UNAUTHORIZED,
                ErrorItem.ErrorKind.REVOCATION_INFRASTRUCTURE_ERROR,
                new Object[]{ ocspURL.toString() }
            );
            throw new OwnOCSPException(srcError);
          }
          logger.info(
              "OCSP: Failed to get correct OCSPResponse from {0}. Bad Response code {1}",
              ocspURL, response.getCode()
          );
          ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, ocspURL.toString());
          throw new OwnOCSPException(error);
        }
        byte[] respData = response.readBytes();
        if (respData == null || respData.length == 0) {
          logger.info(
              "OCSP: Failed to get correct OCSPResponse from {0}. Empty response obtained.", ocspURL
          );
          ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, ocspURL.toString());
          throw new OwnOCSPException(error);
        }
        // Bytes that are not a valid OCSPResponse make this constructor throw IOException, which
        // the catch below reports as OCSP_NO_RESPONSE.
        OCSPResp ocspResponse = new OCSPResp(respData);

        // Only SUCCESSFUL responses go through the time and nonce checks; any other status, such
        // as tryLater, is returned unchanged, and the caller has to read getStatus itself.
        if (ocspResponse.getStatus() == OCSPResponseStatus.SUCCESSFUL) {
          try {
            // check consistency of received OCSP response.
            BasicOCSPResp basicOcspResp = (BasicOCSPResp) ocspResponse.getResponseObject();
            // now is read once, so every time check compares against the same instant.
            long now = Clock.millis();
            long producedAtDate = basicOcspResp.getProducedAt().getTime();
            // Only future times are limited here. For example, producedAt 20 minutes ahead gives
            // 1,200,000 ms, which exceeds 900,000 and is rejected; 10 minutes ahead passes, and
            // any past producedAt passes.
            if (producedAtDate - now > maxClockSkew) {
              String msg = MessageFormat.format(
                  "producedAt in OCSP response from {0} is in future by ({1} minutes)",
                  ocspURL, TimeUnit.MILLISECONDS.toMinutes(producedAtDate - now)
              );
              logger.error(msg);
              throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
            }
            // Every SingleResp in the response is checked, not only the one for the requested
            // serial number; one bad entry rejects the whole response.
            for (SingleResp singleResponse : basicOcspResp.getResponses()) {
              long thisUpdateDate = singleResponse.getThisUpdate().getTime();
              if (thisUpdateDate - now > maxClockSkew) {
                String msg = MessageFormat.format(
                    "thisUpdate in OCSP response from {0} is in future by ({1} minutes)",
                    ocspURL, TimeUnit.MILLISECONDS.toMinutes(thisUpdateDate - now)
                );
                logger.error(msg);
                throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
              }
              Date nextUpdate = singleResponse.getNextUpdate();
              // nextUpdate is optional, and when it is absent there is no staleness check. For
              // example, a nextUpdate 16 minutes ago gives 960,000 ms against the 900,000 ms
              // tolerance and is rejected.
              if (nextUpdate != null) {
                long nextUpdateDate = nextUpdate.getTime();
                if (now - nextUpdateDate > maxClockSkew) {
                  String msg = MessageFormat.format(
                      "nextUpdate in OCSP response from {0} is in past by ({1} minutes)",
                      ocspURL, TimeUnit.MILLISECONDS.toMinutes(now - nextUpdateDate)
                  );
                  logger.error(msg);
                  throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
                }
              }
            }
            if (addNonce) {
              // The octets of the response's nonce extension must equal, byte for byte, the value
              // that was placed in the request; a response without the extension is rejected.
              Extension nonceExt = basicOcspResp.getExtension(OCSPObjectIdentifiers.id_pkix_ocsp_nonce);
              if (nonceExt == null) {
                logger.error("OCSP: no nonce in OCSPResponse from {0}", ocspURL);
                throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
              }
              byte[] responseNonce = nonceExt.getExtnValue().getOctets();
              if (!Arrays.equals(nonce, responseNonce)) {
                logger.error(
                    "OCSP: nonce mismatch in OCSPResponse from {0} (expected {1}, got {2})",
                    ocspURL, DataUtils.toHex2(nonce), DataUtils.toHex2(responseNonce)
                );
                throw new OwnOCSPException(new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID));
              }
            }
          } catch (OCSPException e) {
            // OCSPException from getResponseObject ends here as OCSP_RESPONSE_INVALID without the
            // URL as an argument.
            ErrorItem stderror = new ErrorItem(ErrorItem.OcspError.OCSP_RESPONSE_INVALID, e);
            throw new OwnOCSPException(stderror);
          }
        }
        logger.info("OCSP: Success to get OCSPResponse from {0}", ocspURL);
        return ocspResponse;
      } catch (IOException excIO) {
        logger.warn(excIO, "OCSP: Failed to get correct OCSPResponse from {0}.", ocspURL);
        // Failures while posting, reading or parsing the reply end here as OCSP_NO_RESPONSE with
        // the URL attached.
        ErrorItem error = new ErrorItem(ErrorItem.OcspError.OCSP_NO_RESPONSE, excIO, new Object[]{ocspURL.toString()});
        throw new OwnOCSPException(error);
      }
    } finally {
      if (connection != null) {
        connection.close();
      }
    }
  }

  /**
   * Creates new random OCSP request nonce.
   * @return new nonce.
   */
  private static byte[] newNonce() {
    try {
      // Sixteen random bytes come from the shared SecureRandom. The value returned is their DER
      // OCTET STRING encoding, and it is this encoded form that is stored, sent and compared.
      byte[] nonce = new byte[16];
      nonceRandom.nextBytes(nonce);
      return new DEROctetString(nonce).getEncoded();
    } catch (IOException ex) {
      // this should never happen
      throw new RuntimeException(ex);
    }
  }

  private static CertificateID buildCertId(X509Certificate issuerCert, BigInteger serialNumber,
                                           String digestAlgorithmOid)
      throws OCSPException, CertificateException, IOException {
    // The issuer certificate is re-encoded into a BouncyCastle holder for CertificateID. An
    // encoding failure is a CertificateException, which queryStatus catches.
    X509CertificateHolder issuerCertHolder = new X509CertificateHolder(issuerCert.getEncoded());
    DigestCalculator digestCalculator = digestCalculator(digestAlgorithmOid);
    return new CertificateID(
        digestCalculator, issuerCertHolder, serialNumber
    );
  }

  private static DigestCalculator digestCalculator(String digestAlgorithmOid) {
    try {
      DigestCalculatorProvider dcp = new JcaDigestCalculatorProviderBuilder()
          .setProvider(ProviderLoader.getProvider()).build();
      // A malformed OID string makes the ASN1ObjectIdentifier constructor throw
      // IllegalArgumentException, which is not caught here.
      ASN1ObjectIdentifier digAlgOid = new ASN1ObjectIdentifier(digestAlgorithmOid);
      // The digest parameters are an explicit DER NULL.
      AlgorithmIdentifier digestAlgId = new AlgorithmIdentifier(digAlgOid, DERNull.INSTANCE);
      // Besides failure to build the provider, get throws OperatorCreationException for a digest
      // OID the provider cannot handle; both cases become the RuntimeException below.
      return dcp.get(digestAlgId);
    } catch (OperatorCreationException ex) {
      // this should never happen
      throw new RuntimeException("Digest calculator provider creation failed.", ex);
    }
  }

}
