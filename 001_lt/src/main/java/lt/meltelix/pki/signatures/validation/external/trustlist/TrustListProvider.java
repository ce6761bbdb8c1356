/*
 * Defines the source of trust-list data that TrustListCache calls and caches, together with two
 * value types it returns. The interface methods supply the current date, the primary and fallback
 * trust entries for a date, resource info for a date, and revocation results. TrustListCache turns
 * a null from any of the entry, info or result methods into an empty value.
 */
package lt.meltelix.pki.signatures.validation.external.trustlist;

import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.Date;

import lt.meltelix.pki.signatures.services.auth.AuthConfig;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;

public interface TrustListProvider<CA extends TrustListProvider.CertificateAuthority> {

  Date getCurrentDate();

  TrustEntry<CA> getTrustEntry(Date paramDate) throws ExternalResourceException;

  TrustEntry<CA> getFallbackTrustEntry(Date paramDate) throws ExternalResourceException;

  /**
   * TrustListCache passes true for the boolean only when the date equals its fixed validation
   * date, and for the URL and service lookups.
   */
  ResourceInfo getResourceInfo(Date paramDate, boolean paramBoolean) throws ExternalResourceException;

  /**
   * TrustListCache passes the signing certificate first and the checked certificate second.
   */
  RevocationInfo getValidationResult(Date paramDate, X509Certificate paramX509CertificateHolder1, X509Certificate paramX509CertificateHolder2)
    throws ExternalResourceException;

  public static interface CertificateAuthority {

    X509Certificate getCertificate();
  }

  /**
   * The cache offers the primary collection alone, or primary plus secondary. It indexes every
   * authority by certificate for lookup.
   */
  public static class TrustEntry<CA extends CertificateAuthority> {

    private CertificateCollection primary;
    private CertificateCollection secondary;
    /**
     * Package-private, unlike the other fields. The authorities may be null; TrustListCache then
     * indexes nothing.
     */
    Collection<CA> authorities;

    public TrustEntry(CertificateCollection primary, CertificateCollection secondary, Collection<CA> authorities) {
      this.primary = primary;
      this.secondary = secondary;
      this.authorities = authorities;
    }

    public final CertificateCollection getPrimary() {
      return primary;
    }

    public final CertificateCollection getSecondary() {
      return secondary;
    }

    public final Collection<CA> getAuthorities() {
      return authorities;
    }
  }

  public static class ResourceInfo {

    private Collection<X509Certificate> certificates;
    private Collection<X509Certificate> signers;
    private URL url;
    private AuthConfig service;

    public ResourceInfo(Collection<X509Certificate> certificates, Collection<X509Certificate> signers, URL url, AuthConfig service) {
      this.certificates = certificates;
      this.signers = signers;
      this.url = url;
      this.service = service;
    }

    public final Collection<X509Certificate> getCertificates() {
      return certificates;
    }

    public final Collection<X509Certificate> getSigners() {
      return signers;
    }

    public final URL getUrl() {
      return url;
    }

    public final AuthConfig getService() {
      return service;
    }
  }
}
