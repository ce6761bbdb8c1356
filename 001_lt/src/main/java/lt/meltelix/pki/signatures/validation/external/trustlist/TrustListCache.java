/*
 * Caches trust-list data from a TrustListProvider so that each date, certificate pair or
 * validation query reaches the provider at most once for the life of the cache. Trust entries per
 * date become CertPair objects, held in separate maps for primary and fallback entries. Loading
 * either kind also records each authority's certificate in one shared index, which findAuthority
 * then searches. Resource info and revocation results have caches of their own. The validation
 * date is read from the provider on first use and then kept fixed.
 */
package lt.meltelix.pki.signatures.validation.external.trustlist;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.services.auth.AuthConfig;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;

public final class TrustListCache<CA extends TrustListProvider.CertificateAuthority> {

  /**
   * Stored for any date whose provider entry is null. Afterwards the map lookup is non-null, so
   * that date is not requested again.
   */
  private static final CertPair emptyPair = new CertPair(new CertificateCollection(), new CertificateCollection());
  /**
   * Used when the provider returns no resource info: empty certificate and signer lists, with no
   * URL and no service.
   */
  private static final TrustListProvider.ResourceInfo emptyInfo = new TrustListProvider.ResourceInfo(new ArrayList<>(), new ArrayList<>(), null, null);
  private TrustListProvider<CA> provider;
  private Map<Date, CertPair> pairsByDate;
  private Map<Date, CertPair> fallbackPairsByDate;
  private Date currentDate;
  private Map<Date, TrustListProvider.ResourceInfo> infoByDate;
  private Map<ValidationKey, RevocationInfo> resultsByKey;
  /**
   * Filled by both getCertificates and getFallbackCertificates, so findAuthority can only find
   * authorities whose entries are already loaded. An equal CertKey added later replaces the
   * earlier authority.
   */
  private Map<CertKey, CA> authoritiesByCert;

  public TrustListCache(TrustListProvider<CA> provider) {
    this.provider = provider;
    reset();
  }

  /**
   * Called from the constructor. Every cache starts empty and the validation date is unset.
   */
  private void reset() {
    currentDate = null;
    pairsByDate = new HashMap<>();
    fallbackPairsByDate = new HashMap<>();
    infoByDate = new HashMap<>();
    resultsByKey = new HashMap<>();
    authoritiesByCert = new HashMap<>();
  }

  /**
   * The first call fixes the date. Later calls return it even if the provider's current date has
   * moved on.
   */
  public final Date getValidationDate() {
    if (currentDate == null) {
      currentDate = provider.getCurrentDate();
    }
    return currentDate;
  }

  /**
   * Dates are HashMap keys, so two Date objects with the same millisecond value share one entry.
   * Passing true yields only the primary certificates; passing false yields primary plus
   * secondary.
   */
  public final Collection<X509Certificate> getCertificates(Date date, boolean needTimestampAuthorities) throws ExternalResourceException {
    CertPair pair = pairsByDate.get(date);
    if (pair == null) {
      TrustListProvider.TrustEntry<CA> entry = provider.getTrustEntry(date);
      if (entry != null) {
        // Authorities are indexed before the pair is cached, so a later findAuthority sees them.
        indexAuthorities(entry.getAuthorities());
        pair = buildPair(entry);
      } else {
        pair = emptyPair;
      }
      pairsByDate.put(date, pair);
    }
    return pair.select(needTimestampAuthorities);
  }

  /**
   * Works the same way as getCertificates but uses the fallback map and the provider's fallback
   * entry. Results for the two kinds never mix.
   */
  public final Collection<X509Certificate> getFallbackCertificates(Date date, boolean timestampAuthorities) throws ExternalResourceException {
    CertPair pair = fallbackPairsByDate.get(date);
    if (pair == null) {
      TrustListProvider.TrustEntry<CA> entry = provider.getFallbackTrustEntry(date);
      if (entry != null) {
        indexAuthorities(entry.getAuthorities());
        pair = buildPair(entry);
      } else {
        pair = emptyPair;
      }
      fallbackPairsByDate.put(date, pair);
    }
    return pair.select(timestampAuthorities);
  }

  private CertPair buildPair(TrustListProvider.TrustEntry<?> entry) {
    CertificateCollection only = entry.getPrimary();
    CertificateCollection secondary = entry.getSecondary();
    // When DataUtils.isEmpty reports the secondary collection empty, the same primary object
    // serves both selections. No combined collection is built.
    CertificateCollection all = DataUtils.isEmpty(secondary)?only:new CertificateCollection(only, secondary);
    return new CertPair(only, all);
  }

  private void indexAuthorities(Collection<CA> authorities) {
    if (authorities != null) {
      // Each element is read through the base type and cast back to CA. The list already holds CA
      // values, so the cast matches what the map stores.
      for (TrustListProvider.CertificateAuthority authority: authorities) {
        authoritiesByCert.put(new CertKey(authority.getCertificate()), (CA) authority);
      }
    }
  }

  /**
   * Searches the index first. It then loads the fallback entry for the date, and finally the
   * primary entry, each only if that date is still absent from its map. A retry follows each load.
   * If both are already cached and the certificate is not indexed, null comes back without calling
   * the provider.
   */
  public CA findAuthority(Date date, X509Certificate certificate) throws ExternalResourceException {
    CA authority = findAny(certificate);
    if (authority != null) {
      return authority;
    }
    if (fallbackPairsByDate.get(date) == null) {
      // The flag value does not matter here; the call is made only to load and index the entry.
      getFallbackCertificates(date, false);
      authority = findAny(certificate);
      if (authority != null) {
        return authority;
      }
    }
    if (pairsByDate.get(date) == null) {
      getCertificates(date, false);
      authority = findAny(certificate);
      if (authority != null) {
        return authority;
      }
    }
    return null;
  }

  private CA findAny(X509Certificate certificate) {
    return authoritiesByCert.get(new CertKey(certificate));
  }

  /**
   * Cached by date alone. For a given date, the current flag of the first call decides what the
   * provider returns.
   */
  private TrustListProvider.ResourceInfo getInfo(Date date, boolean current) throws ExternalResourceException {
    TrustListProvider.ResourceInfo info = infoByDate.get(date);
    if (info != null) {
      return info;
    }
    info = provider.getResourceInfo(date, current);
    if (info == null) {
      info = emptyInfo;
    }
    infoByDate.put(date, info);
    return info;
  }

  public final Collection<X509Certificate> getSigningCertificates(Date date) throws ExternalResourceException {
    // The provider is told the date is current only when it equals the fixed validation date
    // exactly.
    return getInfo(date, date.equals(getValidationDate())).getSigners();
  }

  public final Collection<X509Certificate> getCrlCertificates(Date date) throws ExternalResourceException {
    return getInfo(date, date.equals(getValidationDate())).getCertificates();
  }

  public final URL getUrl() throws ExternalResourceException {
    return getInfo(getValidationDate(), true).getUrl();
  }

  public final AuthConfig getService() throws ExternalResourceException {
    return getInfo(getValidationDate(), true).getService();
  }

  public final RevocationInfo getValidationResult(
    Date date,
    X509Certificate signingCertificate,
    X509Certificate certificate)
    throws ExternalResourceException {
    ValidationKey key = new ValidationKey(date, signingCertificate, certificate);
    RevocationInfo results = resultsByKey.get(key);
    if (results != null) {
      return results;
    }
    // A null result becomes an empty RevocationInfo. It is cached like any other result, so the
    // provider is not asked again for the same key.
    results = provider.getValidationResult(date, signingCertificate, certificate);
    if (results == null) {
      results = new RevocationInfo();
    }
    resultsByKey.put(key, results);
    return results;
  }

  /**
   * getValidationResult stores the signing certificate in the certificate field and the checked
   * certificate in the issuer field.
   */
  private static class ValidationKey {

    private final Date date;
    private final X509Certificate certificate;
    private final X509Certificate issuer;

    protected ValidationKey(Date date, X509Certificate certificate, X509Certificate issuer) {
      this.date = date;
      this.certificate = certificate;
      this.issuer = issuer;
    }

    public final Date getDate() {
      return date;
    }

    public final X509Certificate getCertificate() {
      return certificate;
    }

    public X509Certificate getIssuer() {
      return issuer;
    }

    @Override
    public final int hashCode() {
      // Hashes only the date and the two serial numbers, so certificates with equal serials
      // collide and equals decides. Certificates that equals treats as the same must share serial
      // numbers, or lookups miss.
      return date.hashCode() +
        (getCertificate().getSerialNumber().hashCode() << 2) +
        (getIssuer().getSerialNumber().hashCode() << 4);
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object instanceof ValidationKey) {
        ValidationKey that = (ValidationKey) object;
        return date.equals(that.getDate())
          && X509CertificateUtils.isCertEqual(getCertificate(), that.getCertificate())
          && X509CertificateUtils.isCertEqual(getIssuer(), that.getIssuer());
      }
      return false;
    }
  }

  private static class CertPair {

    private final CertificateCollection primary;
    private final CertificateCollection secondary;

    private CertPair(CertificateCollection primary, CertificateCollection secondary) {
      this.primary = primary;
      this.secondary = secondary;
    }

    /**
     * true selects the first collection and false the second. buildPair puts the primary
     * certificates first and the combined set second.
     */
    public final CertificateCollection select(boolean needTimestampAuthorities) {
      return needTimestampAuthorities?primary:secondary;
    }
  }

  private static class CertKey {

    private final X509Certificate certificate;

    protected CertKey(X509Certificate certificate) {
      this.certificate = certificate;
    }

    public final X509Certificate getCertificate() {
      return certificate;
    }

    @Override
    public final int hashCode() {
      // Only the serial number is hashed; X509CertificateUtils.isCertEqual makes the final match.
      return certificate.getSerialNumber().hashCode();
    }

    @Override
    public final boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object instanceof CertKey) {
        X509Certificate that = ((CertKey) object).getCertificate();
        return X509CertificateUtils.isCertEqual(certificate, that);
      }
      return false;
    }
  }
}
