/*
 * Turns an OCSP reply into checked pieces. A Base64 string is parsed into an OCSPResp, a
 * successful status is unwrapped to its basic response, and failure statuses become OcspError
 * items thrown as OwnOCSPException. From the basic response, callers can pull the embedded
 * certificates, pick the one whose key verifies the response signature, confirm that signer may
 * answer for the issuer, and locate the SingleResp for a serial number and issuer. Matching hashes
 * use the digest algorithm named in each CertID, through the provider from ProviderLoader. All
 * methods are static and share only the logger and a fixed list of accepted critical extension
 * OIDs.
 */
package lt.meltelix.pki.signatures.services.ocsp;

import java.io.IOException;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.util.ProviderLoader;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.CertificateError;
import lt.meltelix.pki.signatures.validation.ErrorItem.OcspError;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ocsp.OCSPObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.KeyPurposeId;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.ocsp.BasicOCSPResp;
import org.bouncycastle.cert.ocsp.CertificateID;
import org.bouncycastle.cert.ocsp.OCSPException;
import org.bouncycastle.cert.ocsp.OCSPResp;
import org.bouncycastle.cert.ocsp.SingleResp;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentVerifierProviderBuilder;
import org.bouncycastle.util.encoders.DecoderException;

/**
 * OCSP Response processing utility methods.
 */
public final class OcspResponseUtils {

  /**
   * Used only by getCertificates, to report certificates that fail conversion.
   */
  private static final Log logger = Log.of();

  /**
   * Parses OCSP Response from base64-encoded string.
   *
   * @param responseBase64 encoded OCSP response
   * @return OCSP Response
   */
  public static OCSPResp parseOcspResponse(final String responseBase64) throws OwnOCSPException {
    // A Base64 decoding failure and an undecodable ASN.1 structure both end up as
    // OCSP_RESPONSE_INVALID, with the original exception kept as cause.
    try {
      final byte[] ocspData = DataUtils.fromBase64(responseBase64);
      return new OCSPResp(ocspData);
    } catch (DecoderException | IOException ex) {
      throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_RESPONSE_INVALID, ex));
    }
  }

  /**
   * Extracts BasicOCSPResp from OCSPResp.
   *
   * @param err Error message in case of failure (non-zero response status)
   */
  public static BasicOCSPResp getBasicResponse(final OCSPResp ocspResp, final String err) throws OwnOCSPException {
    // Only status SUCCESSFUL yields a result; every other status throws. With a non-null err, the
    // status picks a specific OcspError carrying err as detail, e.g. TRY_LATER becomes
    // OCSP_SERVER_TRY_LATER; with a null err every failure status collapses to
    // OCSP_NO_DATA_IN_OCSPRESP.
    final int status = ocspResp.getStatus();
    if (OCSPResp.SUCCESSFUL == status) {
      try {
        // A response object that cannot be decoded is reported as OCSP_RESPONSE_INVALID.
        return (BasicOCSPResp) ocspResp.getResponseObject();
      } catch (OCSPException ex) {
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_RESPONSE_INVALID, ex));
      }
    }
    if (null != err) {
      switch (status) {
      case OCSPResp.INTERNAL_ERROR:
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SERVER_INTERNAL_ERROR, err));
      case OCSPResp.MALFORMED_REQUEST:
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SERVER_ILLEGAL_REQUEST, err));
      case OCSPResp.SIG_REQUIRED:
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SERVER_SIGNATURE_REQUIRED, err));
      case OCSPResp.TRY_LATER:
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SERVER_TRY_LATER, err));
      case OCSPResp.UNAUTHORIZED:
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SERVER_UNAUTHORIZED, err));
      default:
        // Status codes outside the five named cases fall back to a generic invalid-response error.
        throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_RESPONSE_INVALID, err));
      }
    }
    // No details
    throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_NO_DATA_IN_OCSPRESP));
  }

  /**
   * Finds SingleResp inside BasicOCSPResp for searched <tt>serialNumber</tt>.
   *
   * @param basicResp      Basic OCSP response
   * @param serialNumber   Searched serial number
   * @param issuerX500Name Issuer X500 name
   * @param signer         Certificate whose public key hash must match.
   *                       If non-null, used to check if SingleResp matches.
   */
  public static SingleResp findSingleResponse(final BasicOCSPResp basicResp, final BigInteger serialNumber,
                                              final X500Name issuerX500Name, final X509Certificate signer) throws OwnOCSPException {

    // Entries are scanned in response order and the first full match wins; null means no entry
    // matched, not an error.
    final SingleResp[] singleResponses = basicResp.getResponses();
    for (final SingleResp singleResp : singleResponses) {
      final CertificateID certID = singleResp.getCertID();
      // The serial comparison comes first, so hashing happens only for entries with the searched
      // serial.
      if (!serialNumber.equals(certID.getSerialNumber())) {
        continue;
      }
      // The hash algorithm comes from each CertID, so the issuer name is rehashed for every
      // candidate entry; an OID the provider does not know throws OCSP_UNSUPPORTED_ALGO.
      final byte[] nameHash = issuerNameHash(certID.getHashAlgOID().getId(), issuerX500Name);
      if (Arrays.equals(nameHash, certID.getIssuerNameHash())) {
        // Without a signer certificate, serial and issuer name hash alone are enough to accept the
        // entry.
        if (null == signer) {
          return singleResp;
        }
        // With a signer, its public key hash must match as well; on a mismatch the loop goes on to
        // later entries.
        final byte[] keyHash = issuerKeyHash(certID.getHashAlgOID().getId(), signer);
        if (Arrays.equals(keyHash, certID.getIssuerKeyHash())) {
          return singleResp;
        }
      }
    }
    return null;
  }

  /**
   * Extracts list of certificates stored in BasicOCSPResp.
   *
   * @param basicResp basic OCSP response
   * @return list of certificates
   */
  public static Collection<X509Certificate> getCertificates(final BasicOCSPResp basicResp) throws OwnOCSPException {
    // Certificates that fail conversion are logged and skipped, so the result may hold fewer
    // entries than the response carries. It is empty rather than null when the response has no
    // certificates.
    final ArrayList<X509Certificate> certList = new ArrayList<>();

    final X509CertificateHolder[] certs = basicResp.getCerts();
    if ((null != certs) && (certs.length > 0)) {
      certList.ensureCapacity(certs.length);
      // One converter built on the shared provider is reused for every holder.
      final JcaX509CertificateConverter converter = new JcaX509CertificateConverter()
        .setProvider(ProviderLoader.getProvider());
      for (final X509CertificateHolder cert : certs) {
        try {
          certList.add(converter.getCertificate(cert));
        } catch (CertificateException ex) {
          logger.error(ex, "Error extracting certificate");
        }
      }
    }
    return certList;
  }

  /**
   * Finds signer certificate which issued BasicOCSPResp.
   *
   * @param basicResp    basic OCSP response
   * @param certificates list of certificates
   * @return first matching certificate
   */
  public static X509Certificate findSigner(final BasicOCSPResp basicResp,
                                           final Collection<X509Certificate> certificates) {
    // Candidates are tried in the collection's iteration order, so when several keys verify, the
    // earliest is returned; null means none verified.
    for (final X509Certificate cert : certificates) {
      if (isSignatureValid(basicResp, cert)) {
        return cert;
      }
    }
    return null;
  }

  /**
   * Verifies BasicOCSPResp signature.
   *
   * @param basicResp basic OCSP response
   * @param cert      certificate
   * @return true if signature is valid
   */
  public static boolean isSignatureValid(final BasicOCSPResp basicResp, final X509Certificate cert) {
    // A verification failure reported as OCSPException counts as not valid, letting findSigner try
    // the next certificate. Failure to build a verifier for the certificate's key is thrown
    // unchecked and stops the search.
    try {
      return basicResp.isSignatureValid(
        new JcaContentVerifierProviderBuilder().setProvider(ProviderLoader.getProvider()).build(cert));
    } catch (OCSPException ex) {
      // NOOP Loop with next signer...
      return false;
    } catch (OperatorCreationException ex) {
      throw new RuntimeException("Content Verifier Provider creation failed.", ex);
    }
  }

  /**
   * Critical extensions verifySigner accepts: nonce, CRL references and archive cutoff, compared
   * by dotted OID string.
   */
  private static final List<String> allowedCriticalExtensionOids = Arrays.asList(
    new String[]{
      OCSPObjectIdentifiers.id_pkix_ocsp_nonce.getId(), OCSPObjectIdentifiers.id_pkix_ocsp_crl.getId(),
      OCSPObjectIdentifiers.id_pkix_ocsp_archive_cutoff.getId()});

  /**
   * Verifies signer certificate used to sign BasicOCSPResp.
   *
   * @param basicResp OCSP basic response
   * @param signer    signer certificate which signed OCSP Response
   * @param issuer    certificate which issued OCSP Response
   */
  public static void verifySigner(BasicOCSPResp basicResp, X509Certificate signer, X509Certificate issuer,
                                  boolean ignoreIssuerSubjectMatching) throws OwnOCSPException {
    // The critical extension check runs before any signer test, so a response carrying a critical
    // extension outside the allowed list is rejected even when the issuer signed it. Set elements
    // that are not ASN1ObjectIdentifier are skipped.
    final Set criticalExts = basicResp.getCriticalExtensionOIDs();
    if ((null != criticalExts) && !criticalExts.isEmpty()) {
      for (Object obj : criticalExts) {
        if (obj instanceof ASN1ObjectIdentifier) {
          ASN1ObjectIdentifier oid = (ASN1ObjectIdentifier) obj;
          if (!allowedCriticalExtensionOids.contains(oid.getId())) {
            final String detail = oid.getId();
            throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_UNSUPPORTED_CRITICAL_EXTENSION, detail));
          }
        }
      }
    }

    // the OCSP responder may be the same as the certificate issuer
    if (X509CertificateUtils.isCertEqual(signer, issuer)) {
      // The same certificate means the issuer signed the response directly, so the
      // delegated-responder checks below do not apply.
      return;
    }

    // otherwise the OCSP responder certificate must contain the id-kp-OCSPSigning extension
    try {
      final List<String> keyPurposeIds = signer.getExtendedKeyUsage();
      // A signer with no extended key usage extension, or one lacking OCSP signing, is rejected.
      final String requiredKeyPurpose = KeyPurposeId.id_kp_OCSPSigning.getId();
      if ((null == keyPurposeIds) || !keyPurposeIds.contains(requiredKeyPurpose)) {
        throw new OwnOCSPException(
          new ErrorItem(OcspError.OCSP_SIGNING_CERT_MISSING_EXT_KEY_USAGE, requiredKeyPurpose));
      }
    } catch (CertificateParsingException ex) {
      // A parsing failure of the extended key usage extension is rethrown unchecked rather than
      // mapped to an OcspError.
      throw new RuntimeException(ex);
    }
    // check if OCSP responder certificate is actually issued by original issuer
    if (ignoreIssuerSubjectMatching) {
      // With this flag set, a delegated signer needs only the OCSP signing purpose, not the
      // issuer-name link checked below.
      return;
    }
    // A delegated signer passes when its issuer DN equals the issuer certificate's subject DN. The
    // error identifies the rejected signer by subject and notBefore date.
    X500Name signerIssuer = X509CertificateUtils.getIssuerX500Name(signer);
    X500Name origSubject = X509CertificateUtils.getSubjectX500Name(issuer);
    if (!X509CertificateUtils.isDnEqual(signerIssuer, origSubject)) {
      throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_SIGNER_IS_NOT_AUTHORIZED,
        ErrorItem.formatSubject(signer), ErrorItem.formatNotBefore(signer)));
    }
  }

  /**
   * Converts URIs to URLs in order and drops any that throw MalformedURLException, so the result
   * can be shorter than the input; a null list yields null rather than an empty list.
   */
  public static List<URL> toUrls(final List<URI> uris) {
    if (uris != null) {
      final List<URL> urls = new ArrayList<>(uris.size());

      for (final URI uri : uris) {
        try {
          urls.add(uri.toURL());
        } catch (final MalformedURLException ignored) {
        }
      }
      return urls;
    }
    return null;
  }

  /**
   * Hashes the DER encoding of the issuer name with the digest named by digestAlgOID, looked up by
   * OID through the configured provider. The result is compared with a CertID's issuer name hash;
   * an encoding IOException is rethrown unchecked.
   */
  private static byte[] issuerNameHash(final String digestAlgOID, final X500Name issuerX500Name) throws OwnOCSPException {
    try {
      final MessageDigest sha0Digest = MessageDigest.getInstance(digestAlgOID, ProviderLoader.getProvider());
      sha0Digest.update(issuerX500Name.getEncoded(ASN1Encoding.DER));
      return sha0Digest.digest();
    } catch (NoSuchAlgorithmException ex) {
      // OCSP value is unsupported.
      throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_UNSUPPORTED_ALGO, ex, digestAlgOID));
    } catch (IOException ex) {
      throw new RuntimeException(ex);
    }
  }

  /**
   * Re-parses the key's encoding as SubjectPublicKeyInfo and hashes only the contents of the
   * subjectPublicKey bit string, leaving out the algorithm identifier. This matches how a CertID
   * issuer key hash is formed.
   */
  private static byte[] issuerKeyHash(final String digestAlgOID, final X509Certificate issuer) throws OwnOCSPException {
    try {
      final MessageDigest sha0Digest = MessageDigest.getInstance(digestAlgOID, ProviderLoader.getProvider());
      final PublicKey issuerPk = issuer.getPublicKey();

      final SubjectPublicKeyInfo aix = SubjectPublicKeyInfo.getInstance(new ASN1InputStream(issuerPk.getEncoded()).readObject());
      final byte[] issuerKeyData = aix.getPublicKeyData().getBytes();

      sha0Digest.update(issuerKeyData);
      return sha0Digest.digest();
    } catch (IOException ex) {
      // An unparseable key encoding is reported as an invalid certificate, identified by subject
      // DN and notBefore date.
      throw new OwnOCSPException(
        new ErrorItem(CertificateError.CERT_INVALID_CERTIFICATE, issuer.getSubjectDN().toString(),
          ErrorItem.formatDate(issuer.getNotBefore())));
    } catch (NoSuchAlgorithmException ex) {
      // OCSP value is unsupported.
      throw new OwnOCSPException(new ErrorItem(OcspError.OCSP_UNSUPPORTED_ALGO, ex, digestAlgOID));
    }
  }

}
