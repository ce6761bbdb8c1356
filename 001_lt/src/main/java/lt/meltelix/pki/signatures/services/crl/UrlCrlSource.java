/*
 * Supplies a CRL by downloading it over HTTP or HTTPS. The constructor admits only http and https
 * URLs, fetch delegates to the static download, and download opens a connection, requires a
 * success status and a non-empty body, then parses the bytes through CRLInfo. Each failure is
 * logged and raised as an OwnCRLException. Its ErrorItem tells connection problems
 * (CRL_INVALID_URL, CRL_CONNECTION_FAILED) apart from bad content (CRL_INVALID_CRL).
 */
package lt.meltelix.pki.signatures.services.crl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;

import lt.meltelix.pki.signatures.api.certificate.CRLInfo;
import lt.meltelix.pki.signatures.services.http.HttpConnection;
import lt.meltelix.pki.signatures.validation.ErrorItem;

import lt.meltelix.pki.signatures.api.logging.Log;

/**
 * CrlSource implementation that downloads CRL.
 *
 */
public class UrlCrlSource implements CrlSource {

  private static final Log logger = Log.of();

  private final URL url;

  /**
   * Creates URL based CRL source.
   * @param url URL of CRL.
   * @throws OwnCRLException if error occurred.
   */
  public UrlCrlSource(URL url) throws OwnCRLException {
    if (url == null
        || !(url.getProtocol().equals("http") || url.getProtocol().equals("https"))) {
      ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_INVALID_URL,
          (url != null ? url.toString() : "NULL"));
      throw new OwnCRLException(error);
    }
    this.url = url;
  }

  /**
   * Downloads and returns CRL object.
   * @return downloaded CRL object.
   * @throws OwnCRLException if error occurred.
   */
  @Override
  public X509CRL fetch() throws OwnCRLException {
    // Every call downloads again; no CRL is kept between calls.
    return download(url);
  }

  /**
   * Downloads CRL from the given URL.
   * @param url CRL distribution point.
   * @return downloaded CRL.
   * @throws OwnCRLException if CRL download failed.
   */
  public static X509CRL download(URL url) throws OwnCRLException {
    // Both handles start as null so the finally blocks close only what was actually opened.
    HttpConnection connection = null;
    InputStream input = null;
    try {
      try {
        // The static download does not repeat the constructor's scheme check.
        // MalformedURLException must be caught before IOException because it is a subclass;
        // swapping the two catch blocks would not compile.
        connection = HttpConnection.openLenient(url, true);
      } catch (MalformedURLException e) {
        logger.warn(e, "CRL: Failed to call for CRL {0}.", url);
        ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_INVALID_URL, e, new Object[]{url.toString()});
        throw new OwnCRLException(error);
      } catch (IOException e) {
        logger.warn(e, "CRL: Failed to call for CRL {0}.", url);
        ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_CONNECTION_FAILED, e, new Object[]{url.toString()});
        throw new OwnCRLException(error);
      }
      try {
        HttpConnection.Response response = connection.getResponse();
        // A non-success HTTP status counts as a connection failure, while a null or empty body
        // below counts as an invalid CRL.
        if (!response.isSuccess()) {
          logger.info(
              "CRL: Failed to get CRL from {0}. {1}", url, response.getCode()
          );
          ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_CONNECTION_FAILED, url.toString());
          throw new OwnCRLException(error);
        }
        byte[] crlData = response.readBytes();
        if (crlData == null || crlData.length == 0) {
          logger.info(
              "CRL: Failed to get CRL from {0}. Empty response obtained.", url
          );
          ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_INVALID_CRL, url.toString());
          throw new OwnCRLException(error);
        }
        input = new ByteArrayInputStream(crlData);
        // A body that does not parse raises CRLException and maps to CRL_INVALID_CRL; read errors
        // from readBytes map to CRL_CONNECTION_FAILED.
        X509CRL crl = CRLInfo.load(input).getCrl();
        logger.info("CRL: Success to get CRL from {0}", url);
        return crl;
      } catch (IOException excCon) {
        logger.warn(excCon, "CRL: Failed to get CRL from {0}.", url);
        ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_CONNECTION_FAILED, excCon, new Object[]{url.toString()});
        throw new OwnCRLException(error);
      } catch (CRLException e) {
        logger.warn(e, "CRL: Failed to get CRL from {0}.", url);
        ErrorItem error = new ErrorItem(ErrorItem.CrlError.CRL_INVALID_CRL, e, new Object[]{url.toString()});
        throw new OwnCRLException(error);
      } finally {
        if (input != null) {
          // Close errors are ignored so they cannot replace the returned CRL or an exception
          // already thrown; the connection is closed afterwards in the outer finally.
          try { input.close(); } catch (IOException e) { /* IGNORE */ }
        }
      }
    } finally {
      if (connection != null) {
        connection.close();
      }
    }
  }

}
