package lt.meltelix.pki.signatures.validation.certificate.impl;

import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.validation.core.MutableValidationContext;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;

/**
 * Cache for certificates, revocation data and revocation verification results.
 */
final class CertificateRevocationCache {

  /** Certificates (with validation dates) that were already validated. */
  private Set<CertificateDateKey> validatedCertificates = new HashSet<CertificateDateKey>();

  /** Maps a pair of certificate and date to a validation result. */
  private Map<CertificateDateKey, RevocationResultImpl> certificateRevocationData = new HashMap<CertificateDateKey, RevocationResultImpl>();

  /** Revocation data sources (CRL or OCSP) that were already validated. */
  private Set<ValidatedObjectKey> validatedObjects = new HashSet<ValidatedObjectKey>();

  /** Maps a revocation data source to the result of its validation. */
  private Map<ValidatedObjectKey, RevocationDataValidationResult> objectRevocationData = new HashMap<ValidatedObjectKey, RevocationDataValidationResult>();

  /**
   * Set when the cache was refreshed; cleared whenever new revocation data is put.
   */
  private boolean upToDate = false;

  /**
   * Instructs to add the certificate to the certificates collection that were already validated.
   * @param certificate the certificate that must be added
   * @param atDate the validation timestamp
   */
  final void addValidatedCertificate(final X509Certificate certificate, final Date atDate) {
    // Same key rules as the revocation map: the certificate is matched by
    // X509CertificateUtils.isCertEqual and the date by its exact time.
    validatedCertificates.add(createCertificateKey(certificate, atDate));
  }

  /**
   * Checks if certificate with given date was already validated.
   * @param certificate the certificate to look up
   * @param atDate the validation timestamp
   * @return <code>true</code> if validated
   */
  final boolean isCertificateValidated(final X509Certificate certificate, final Date atDate) {
    return validatedCertificates.contains(createCertificateKey(certificate, atDate));
  }

  /**
   * Stores the revocation data result of the given certificate and date.
   * @param certificate the certificate
   * @param atDate the validation timestamp
   * @param revocationDataResult the result of revocation data verification for the given certificate
   */
  final void putCertificateRevocationData(final X509Certificate certificate, final Date atDate,
                                          final RevocationResultImpl revocationDataResult) {
    certificateRevocationData.put(createCertificateKey(certificate, atDate), revocationDataResult);

    // Any new result makes the cache stale, so the next refresh call does its work again.
    upToDate = false;
  }

  /**
   * Returns a revocation data by given certificate and time.
   * @param certificate the certificate
   * @param atDate the validation timestamp
   */
  final RevocationResultImpl getCertificateRevocationData(final X509Certificate certificate, final Date atDate) {
    // Lookup uses the exact date equality of CertificateDateKey, so a result stored for one
    // time is returned only for that same time.
    return certificateRevocationData.get(createCertificateKey(certificate, atDate));
  }

  /**
   * Returns all available revocation data results.
   * @return collection of collected results
   */
  final Collection<RevocationResultImpl> getAllCertificateRevocationData() {
    // This returns the live values view of the map, so later puts are visible through it, and
    // removing from it changes the cache.
    return certificateRevocationData.values();
  }

  /**
   * Instructs to add the object to the collection that were already validated.
   * @param revocation the source object
   */
  final void addValidatedObject(final Revocation revocation) {
    validatedObjects.add(createObjectKey(revocation));
  }

  /**
   * Checks if revocation data source was already validated.
   * @param revocation the source object
   */
  final boolean isObjectValidated(final Revocation revocation) {
    return validatedObjects.contains(createObjectKey(revocation));
  }

  /**
   * Stores the validation result of the given revocation data source.
   * @param revocation the source object
   * @param revocationDataResult the result of revocation data validation
   */
  final void putObjectRevocationData(final Revocation revocation,
                                     final RevocationDataValidationResult revocationDataResult) {
    objectRevocationData.put(createObjectKey(revocation), revocationDataResult);

    // This mirrors the certificate path: a new object result requires the next refresh to run.
    upToDate = false;
  }

  /**
   * Returns a validation result by given revocation data source.
   * @param revocation the source object
   */
  final RevocationDataValidationResult getObjectRevocationData(final Revocation revocation) {
    return objectRevocationData.get(createObjectKey(revocation));
  }

  /**
   * Returns all available revocation data results.
   * @return collection of collected results
   */
  final Collection<RevocationDataValidationResult> getAllObjectRevocationData() {
    // This is a live view of the map, as with getAllCertificateRevocationData.
    return objectRevocationData.values();
  }

  /**
   * Collects certificates from cached objects and puts them into validation context.
   * @param validationContext the destination of certificates
   * @param trustedChain whether the trusted certificate of a trusted chain is added too
   */
  final void collectCertificates(final MutableValidationContext validationContext, final boolean trustedChain) {
    for (final RevocationDataValidationResult revocationResult : objectRevocationData.values()) {
      final CertificateValidationResultImpl certificateResultData = revocationResult.certificateInfo();

      if (certificateResultData != null) {
        // All certificates of every cached object result are added. The trust certificate is added
        // only on request, and only when a trusted chain was found.
        validationContext.addCertificates(certificateResultData.getCertificates());

        if (trustedChain && certificateResultData.hasTrustedChain()) {
          final X509Certificate trustCertificate = certificateResultData.getPathInfo().getTrustedCertificate();

          // A trusted chain may still report no trusted certificate, so a null value is skipped
          // rather than added.
          if (trustCertificate != null) {
            validationContext.addCertificate(trustCertificate);
          }
        }
      }
    }
  }

  /**
   * Collects revocation data from cached certificates and their revocation data results into validation context.
   * @param validationContext the destination of data to be imported
   */
  final void collectRevocationData(final MutableValidationContext validationContext) {
    final Iterator<Map.Entry<CertificateDateKey, RevocationResultImpl>> entryIterator = certificateRevocationData.entrySet().iterator();

    while (entryIterator.hasNext()) {
      final Map.Entry<CertificateDateKey, RevocationResultImpl> entry = entryIterator.next();
      final CertificateDateKey certificateKey = entry.getKey();
      final RevocationResultImpl revocationDataResult = entry.getValue();
      final RevocationType revocationData = revocationDataResult.getRevocationSource();

      // Entries with no source type or no revocation data are skipped silently. Only entries that
      // carry a token get past this check.
      if (revocationData != null && revocationDataResult.hasRevocationData()) {
        // The token type is picked by the source: OCSP results are cast to OcspResponseData and CRL
        // results to CrlData. Changing the pairing breaks these casts at run time.
        if (revocationData == RevocationType.OCSP) {
          validationContext.addOcspResponseData((OcspResponseData) revocationDataResult.getRevocationToken(), certificateKey.getCertificate());
        } else if (revocationData == RevocationType.CRL) {
          validationContext.addCrlData((CrlData) revocationDataResult.getRevocationToken(), certificateKey.getCertificate());
        } else {
          // Any other RevocationType value stops the whole collection, so a new enum constant
          // needs its own branch here.
          throw new RuntimeException("Unsuspected revocation data type RevocationDataType." + revocationData);
        }
      }
    }
  }

  /** Resets the validated markers and releases the cached results, unless done since the last update. */
  public final void refresh() {
    // The flag makes repeated refresh calls cheap: after one refresh, further calls do nothing
    // until a put clears the flag again.
    if (!upToDate) {
      upToDate = true;

      // The validated markers are replaced with fresh sets rather than cleared, so any reference
      // obtained earlier keeps its old contents.
      validatedCertificates = new HashSet<CertificateDateKey>();

      // The results stay in the map after dispose, so getCertificateRevocationData and
      // collectRevocationData still return these disposed objects after a refresh.
      for (final RevocationResultImpl revocationDataResult : certificateRevocationData.values()) {
        revocationDataResult.dispose();
      }

      validatedObjects = new HashSet<ValidatedObjectKey>();

      // Object results are released but kept in the map, in the same way as the certificate
      // results above.
      for (final RevocationDataValidationResult revocationDataResult : objectRevocationData.values()) {
        revocationDataResult.release();
      }
    }
  }

  /**
   * Creates new instance of certificate key.
   * @param certificate the certificate to be added
   * @param atDate the time moment
   * @return the key for {@link HashMap}
   */
  private static CertificateDateKey createCertificateKey(final X509Certificate certificate, final Date atDate) {
    return new CertificateDateKey(certificate, atDate);
  }

  /**
   * Creates new instance of object key.
   * @param revocation the object to be added
   * @return the key for {@link HashMap}
   */
  private static ValidatedObjectKey createObjectKey(final Revocation revocation) {
    return new ValidatedObjectKey(revocation);
  }

  /** Key of a certificate and a date; dates are compared by their exact time. */
  private static class CertificateDateKey {

    /** The certificate. */
    private X509Certificate certificate;
    /** The time of validation. */
    private Date date;

    /**
     * Constructs the key.
     * @param certificate the certificate to be validated
     * @param date the time of validation
     */
    private CertificateDateKey(final X509Certificate certificate, final Date date) {
      this.certificate = certificate;
      this.date = date;
    }

    /**
     * Returns a certificate attribute.
     * @return certificate
     */
    final X509Certificate getCertificate() {
      return certificate;
    }

    /**
     * Returns an associated date.
     * @return date
     */
    final Date getDate() {
      return date;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean equals(final Object obj) {
      // The cast assumes the map or set only ever compares against other CertificateDateKey
      // instances. Both factory methods build keys only through createCertificateKey.
      final CertificateDateKey otherKey = (CertificateDateKey) obj;

      return (date == null ? otherKey.getDate() == null : date.equals(otherKey.getDate()))
          && X509CertificateUtils.isCertEqual(certificate, otherKey.getCertificate());
    }

    /** {@inheritDoc} */
    @Override
    public final int hashCode() {
      // The hash uses only the serial number, so keys for the same certificate at different dates
      // land in the same bucket and are separated by equals. A null certificate fails here with
      // NullPointerException.
      return certificate.getSerialNumber().hashCode();
    }

  }

  /** Identity-based key of a revocation data source. */
  private static class ValidatedObjectKey {

    /** The revocation data source. */
    private Revocation object;

    /**
     * Constructs the key.
     * @param object the object to be validated
     */
    private ValidatedObjectKey(final Revocation object) {
      this.object = object;
    }

    /**
     * Returns the revocation data source.
     * @return the source object
     */
    public final Revocation getObject() {
      return object;
    }

    /** {@inheritDoc} */
    @Override
    public final boolean equals(final Object obj) {
      // As with the certificate key, this cast relies on only ValidatedObjectKey instances being
      // compared.
      final ValidatedObjectKey otherKey = (ValidatedObjectKey) obj;

      // Equality is by reference, so two distinct Revocation objects with the same content are
      // cached separately.
      return object == otherKey.getObject();
    }

    /** {@inheritDoc} */
    @Override
    public final int hashCode() {
      // The hash delegates to the object's own hashCode while equals uses identity. Equal
      // references always give equal hashes, so lookups stay consistent.
      return object.hashCode();
    }

  }
}
