package lt.meltelix.pki.signatures.services.crl;

import java.io.IOException;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.CRLException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Set;

import lt.meltelix.pki.signatures.api.certificate.CRLInfo;
import lt.meltelix.pki.signatures.api.certificate.extension.CRLNumber;
import lt.meltelix.pki.signatures.api.certificate.extension.DeltaCRLIndicator;
import lt.meltelix.pki.signatures.certificate.X509CertificateExtensions;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;

import org.bouncycastle.asn1.x500.X500Name;

/**
 * Utility class for common CRLs processing operations.
 *
 */
public final class CrlUtils {

  /**
   * Parses CRL string.
   * @param crl encoded CRL.
   * @return X509CRL instance of CRL.
   * @throws OwnCRLException if error occurred.
   */
  public static X509CRL parseCrl(String crl) throws OwnCRLException {
    try {
      return CRLInfo.loadFromString(crl).getCrl();
    } catch (CRLException | IllegalStateException ex) {
      ErrorItem error = new ErrorItem(
          ErrorItem.CrlError.CRL_INVALID_CRL, ex
      );
      throw new OwnCRLException(error);
    }
  }

  /**
   * Finds signer of CRL.
   * @param crl CRL.
   * @param certs candidate certificates.
   * @return signer certificate (one of provided in list)
   *          or null if signer was not found.
   */
  public static X509Certificate findSigner(X509CRL crl, Collection<X509Certificate> certs) {
    // Returns the first candidate whose key verifies, so order decides when several keys match; an
    // empty collection gives null.
    for (X509Certificate cert : certs) {
      if (verifySignature(crl, cert.getPublicKey())) return cert;
    }
    return null;
  }

  /**
   * Verifies signature of CRL using public key.
   * @param crl CRL.
   * @param pubKey public key.
   * @return true if signature is valid, false otherwise.
   */
  public static boolean verifySignature(X509CRL crl, PublicKey pubKey) {
    try {
      checkSignature(crl, pubKey);
      return true;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  /**
   * Verifies signature of CRL using public key.
   * @param crl CRL.
   * @param key public key
   * @throws CRLException if CRL is incorrect
   * @throws NoSuchAlgorithmException if algorithm is unsupported.
   * @throws java.security.InvalidKeyException if key is invalid
   * @throws SignatureException if signature does not verify.
   */
  public static void checkSignature(X509CRL crl, PublicKey key)
      throws CRLException, NoSuchAlgorithmException, InvalidKeyException, SignatureException {
    // Verifies the raw TBS bytes with the CRL's own algorithm through the configured provider
    // instead of X509CRL.verify.
    Signature sig = Signature.getInstance(
        crl.getSigAlgName(), ProviderLoader.getProvider()
    );
    sig.initVerify(key);
    sig.update(crl.getTBSCertList());
    if (!sig.verify(crl.getSignature())) {
      throw new SignatureException("CRL does not verify with supplied public key.");
    }
  }

  /**
   * Checks if CRL is valid and can be used to check certificate revocation status.
   * @param crl CRL.
   * @param signer CRL signer.
   * @throws OwnCRLException if CRL is not valid.
   */
  public static void checkCrl(X509CRL crl, X509Certificate signer) throws OwnCRLException {
    // Only the first critical OID is reported, and it may not be the unsupported one; with none,
    // the error carries null.
    if (crl.hasUnsupportedCriticalExtension()) {
      Set<String> critical = crl.getCriticalExtensionOIDs();
      // report unsupported critical extension OID if exists
      String oid = null;
      if (critical != null && critical.size() > 0) {
        try {
          oid = critical.iterator().next();
        } catch (ClassCastException ex) { /* IGNORE */ }
      }
      ErrorItem error = new ErrorItem(
          ErrorItem.CrlError.CRL_UNSUPPORTED_CRITICAL_EXTENSION, oid
      );
      throw new OwnCRLException(error);
    }
    // Delta CRLs are rejected, so only complete CRLs are used for revocation checks.
    if (hasDeltaIndicator(crl)) {
      ErrorItem error = new ErrorItem(
          ErrorItem.CrlError.CRL_UNSUPPORTED_CRITICAL_EXTENSION,
          X509CertificateExtensions.ID_CE_DELTA_CRL_INDICATOR
      );
      throw new OwnCRLException(error);
    }
    // CRL signing cert should have "cRLSign" key usage.
    boolean[] keyUsage = signer.getKeyUsage();
    // A signer with no key usage extension is accepted; index 6 is the cRLSign bit.
    if (keyUsage != null) {
      if (!keyUsage[6] /* cRLSign */) {
        ErrorItem error = new ErrorItem(
            ErrorItem.CrlError.CRL_SIGNING_CERT_MISSING_KEY_USAGE, "CRLSign[6]"
        );
        throw new OwnCRLException(error);
      }
    }
  }

  /**
   * Check if CRL is issued by the given certificate issuer.
   * @param crl CRL.
   * @param cert checked certificate.
   * @return true if CRL is issued by the given certificate issuer.
   * @throws OwnCRLException if failed
   */
  public static boolean isIssuedBy(X509CRL crl, X509Certificate cert) throws OwnCRLException {
    // Compares the CRL issuer with the certificate's issuer name, not its subject.
    return isIssuer(crl, X509CertificateUtils.getIssuerX500Name(cert));
  }

  /**
   * Check if CRL name matches the given subject name.
   * @param crl CRL.
   * @param subject CRL issuer name.
   * @return CRL name matches the subject.
   * @throws OwnCRLException if failed
   */
  private static boolean isIssuer(X509CRL crl, X500Name subject) throws OwnCRLException {
    // The CRL issuer is re-parsed from its encoding so both names compare as X500Name values.
    X500Name crlIssuerName = X500Name.getInstance(crl.getIssuerX500Principal().getEncoded());
    return X509CertificateUtils.isDnEqual(subject, crlIssuerName);
  }

  /**
   * Extracts CRL number.
   * @param crl CRL from which to extract number.
   * @return CRL sequence number.
   * @throws IOException if error occur while extracting number
   */
  public static BigInteger getCrlNumber(final X509CRL crl) throws IOException {
    CRLNumber crlNumber = CRLNumber.of(crl);
    // Null means the CRL has no CRL number extension.
    return (crlNumber != null) ? crlNumber.getCRLNumber() : null;
  }

  /**
   * Checks whether CRL has delta indicator extension.
   * @param crl checked CRL.
   * @return true if CRL has delta indicator extension.
   */
  public static boolean hasDeltaIndicator(final X509CRL crl) {
    return DeltaCRLIndicator.of(crl) != null;
  }

}
