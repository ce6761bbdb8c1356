/*
 * Answers the validator's questions about trust anchors, revocation sources and timestamping from
 * a SignatureInfrastructure. The TrustListProvider methods build raw answers straight from the
 * infrastructure, converting certificate authorities with toAuthorityBundle. The overridden
 * DefaultExternalResources queries go instead through the TrustListCache held in validator, which
 * is built over this object. getResourceInfo and getValidationResult mix both paths, using the
 * cache for CA certificates and authority lookup and the infrastructure for TSAs and revocation
 * services.
 */
package lt.meltelix.adoc.impl.signatures;

import java.net.URL;
import java.security.cert.CertSelector;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import lt.meltelix.adoc.signatures.infrastructure.AuthenticatedService;
import lt.meltelix.adoc.signatures.infrastructure.CertificationAuthority;
import lt.meltelix.adoc.signatures.infrastructure.RevocationCheckingService;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.signatures.infrastructure.TimeStampingAuthority;
import lt.meltelix.pki.signatures.api.clock.Clock;
import lt.meltelix.pki.signatures.services.auth.AuthConfig;
import lt.meltelix.pki.signatures.validation.core.CertificateCollection;
import lt.meltelix.pki.signatures.validation.external.BasicAuthCredentials;
import lt.meltelix.pki.signatures.validation.external.DefaultExternalResources;
import lt.meltelix.pki.signatures.validation.external.ExternalResourceException;
import lt.meltelix.pki.signatures.validation.external.RevocationInfo;
import lt.meltelix.pki.signatures.validation.external.RevocationSource;
import lt.meltelix.pki.signatures.validation.external.trustlist.TrustListCache;
import lt.meltelix.pki.signatures.validation.external.trustlist.TrustListProvider;
import lt.meltelix.pki.signatures.validation.external.trustlist.TrustListProvider.CertificateAuthority;
import lt.meltelix.pki.signatures.validation.external.trustlist.TrustListProvider.ResourceInfo;
import lt.meltelix.pki.signatures.validation.external.trustlist.TrustListProvider.TrustEntry;

/**
 * Adapts the SignatureInfrastructure to the validator's external resources. Certificate queries
 * are delegated to a TrustListCache that calls back into this class for trust entries.
 */
public class ValidationDataSource extends DefaultExternalResources
        implements TrustListProvider<ValidationDataSource.CertificationAuthorityEntry> {

    private SignatureInfrastructure infrastructure;
    /**
     * Created in the constructor over this object; every certificate, TSA URL, credential and
     * revocation query overridden below is answered by it.
     */
    TrustListCache<CertificationAuthorityEntry> validator;

    public ValidationDataSource(SignatureInfrastructure infrastructure) {
        this.infrastructure = infrastructure;
        validator = new TrustListCache<CertificationAuthorityEntry>(this);
    }

    @Override
    public Date getCurrentDate() {
        return Clock.now();
    }

    @Override
    public TrustEntry<CertificationAuthorityEntry> getTrustEntry(final Date datetime) throws ExternalResourceException {
        // Intermediate authorities form the primary trust entry and trusted ones the fallback;
        // either entry is null when the infrastructure has none for that date.
        return toAuthorityBundle(infrastructure.getIntermediateCertificationAuthorities(datetime));
    }

    @Override
    public TrustEntry<CertificationAuthorityEntry> getFallbackTrustEntry(final Date datetime) throws ExternalResourceException {
        return toAuthorityBundle(infrastructure.getTrustedCertificationAuthorities(datetime));
    }

    @Override
    public ResourceInfo getResourceInfo(final Date datetime, boolean trustedOnly) throws ExternalResourceException {

        // The infrastructure's timestamping authorities for the date supply the TSA certificates
        // and, when trustedOnly is set, the URL and credentials of the current TSA.
        Collection<TimeStampingAuthority> authorities =
                infrastructure.getTimeStampingAuthorities(datetime);
        // Both sets start as CertificateCollection; either one may later be replaced by the
        // collection the cache returns.
        Collection<X509Certificate> trustedAuthorities = new CertificateCollection();
        Collection<X509Certificate> intermediateAuthorities = new CertificateCollection();
        URL currentTsa = null;
        BasicAuthCredentials tsaCredentials = null;

        // Set when any TSA lacks a certificate or no TSA list is returned at all; the CA
        // certificates from the cache are then merged in below.
        boolean authoritiesFallback = false;
        // load timestamping authorities
        if (authorities != null) {
            for (TimeStampingAuthority auth : authorities) {
                X509Certificate cert = auth.getCertificate();
                if (cert != null) {
                    trustedAuthorities.add(cert);
                } else {
                    // missing authorities certificate
                    // need to load certificates from main CA list
                    authoritiesFallback = true;
                }
                // If several TSAs are current, the last one sets the URL; its credentials replace
                // earlier ones only when it is an AuthenticatedService.
                if (trustedOnly && auth.getIsCurrent()) {
                    currentTsa = auth.getUrl();
                    if (auth instanceof AuthenticatedService) {
                        AuthenticatedService authService = (AuthenticatedService) auth;
                        // Any auth type other than BASIC and NONE leaves tsaCredentials as they
                        // were.
                        switch (authService.getAuthType()) {
                            case BASIC:
                                tsaCredentials = new BasicAuthCredentials(
                                        authService.getUserName(), authService.getPassword());
                                break;
                            case NONE:
                                tsaCredentials = null;
                                break;
                        }
                    }
                }
            }
        } else {
            authoritiesFallback = true;
        }

        //use intermediate and trusted CA collection as a fallback for timestamp sources
        if (authoritiesFallback) {
            // Fetched through the cache with allowEssentials false.
            Collection<X509Certificate> trustedCerts = getTrustedCACertificates3(datetime, false);
            Collection<X509Certificate> intermCerts = getIntermediateCACertificates2(datetime, false);

            // e.g. two TSA certificates plus five CA certificates give seven; with no TSA
            // certificate the CA collection is taken as is, and it may be null.
            if (trustedAuthorities.size() > 0) {
                if (trustedCerts != null) {
                    trustedAuthorities.addAll(trustedCerts);
                }
            } else {
                trustedAuthorities = trustedCerts;
            }

            // Nothing is added to intermediateAuthorities above, so this branch always takes the
            // cached collection itself.
            if (intermediateAuthorities.size() > 0) {
                if (intermCerts != null) {
                    intermediateAuthorities.addAll(intermCerts);
                }
            } else {
                intermediateAuthorities = intermCerts;
            }
        }
        // Without a fallback the intermediate set stays empty and only the TSA certificates are
        // trusted.
        return new ResourceInfo(
                trustedAuthorities, intermediateAuthorities, currentTsa, tsaCredentials);
    }

    @Override
    public RevocationInfo getValidationResult(final Date datetime,
            final X509Certificate signer, X509Certificate certificate) throws ExternalResourceException {
        RevocationInfo result = new RevocationInfo();
        // The issuer's authority comes from the cache; when none is found, the infrastructure is
        // asked with a null authority.
        CertificationAuthorityEntry ca = validator.findAuthority(datetime, certificate);

        List<RevocationCheckingService> sources =
                infrastructure.getRevocationCheckingServices(signer, ca != null ? ca.getAuthority() : null,
                datetime);
        // Each configured service becomes a source in list order, with its certificate and its
        // grace period in hours.
        if (sources != null) {
            for (RevocationCheckingService source : sources) {
                result.addSource(
                        new RevocationSource(
                        toValidatorType(source.getType()), source.getUrl()),
                        source.getCertificate(),
                        source.getGracePeriodInHours());
            }
        } else {
            // With no list, default OCSP then CRL sources without URL or certificate are used.
            result.addSource(new RevocationSource(
                    RevocationSource.SourceType.OCSP, null), null, null);
            result.addSource(new RevocationSource(
                    RevocationSource.SourceType.CRL, null), null, null);
        }
        return result;
    }

    @Override
    public Date getValidationDate() throws ExternalResourceException {
        // Validation date, CA lists, TSA URL and credentials are all delegated to the cache.
        return validator.getValidationDate();
    }

    @Override
    public Collection<X509Certificate> getIntermediateCACertificates2(Date datetime, boolean allowEssentials) throws ExternalResourceException {
        return validator.getCertificates(datetime, allowEssentials);
    }

    @Override
    public Collection<X509Certificate> getTrustedCACertificates3(Date datetime, boolean allowEssentials) throws ExternalResourceException {
        return validator.getFallbackCertificates(datetime, allowEssentials);
    }

    @Override
    public Collection<X509Certificate> getIntermediateCACertificatesForTSA2(Date datetime) throws ExternalResourceException {
        // The TSA variants map onto the cache's getSigningCertificates and getCrlCertificates.
        return validator.getSigningCertificates(datetime);
    }

    @Override
    public Collection<X509Certificate> getTrustedCACertificatesForTSA3(Date datetime) throws ExternalResourceException {
        return validator.getCrlCertificates(datetime);
    }

    @Override
    public RevocationInfo getRevocationResourceInfo2(Date datetime, X509Certificate endCertificate, X509Certificate intermediateCertificate) throws ExternalResourceException {
        return validator.getValidationResult(datetime, endCertificate, intermediateCertificate);
    }

    @Override
    public RevocationInfo getRevocationResourceInfoWithUrl(Date datetime, X509Certificate endCertificate, X509Certificate intermediateCertificate, URL ocspUrl) throws ExternalResourceException {
        // The cache result gets the extra OCSP URL through addOcspUrl; with a null URL it is
        // returned unchanged.
        RevocationInfo result = getRevocationResourceInfo2(datetime, endCertificate, intermediateCertificate);
        if (ocspUrl != null) {
            result = addOcspUrl(result, ocspUrl);
        }
        return result;
    }

    @Override
    public CertSelector getCertSelector(Date datetime, X509Certificate cert) throws ExternalResourceException {
        CertificationAuthorityEntry entry = validator.findAuthority(datetime, cert);
        // Null when the cache knows no authority for the certificate at that date.
        return entry != null ? entry.getAuthority().getCertConstraints() : null;
    }

    @Override
    public URL getCurrentTsaUrl2() throws ExternalResourceException {
        return validator.getUrl();
    }

    @Override
    public AuthConfig getTsaCredentials() throws ExternalResourceException {
        return validator.getService();
    }

    private static TrustEntry<CertificationAuthorityEntry>
            toAuthorityBundle(Collection<CertificationAuthority> authorities) {
        // Null or empty input yields null rather than an empty entry.
        if (authorities == null || authorities.isEmpty()) {
            return null;
        }

        Collection<CertificationAuthorityEntry> entries =
                new ArrayList<CertificationAuthorityEntry>();
        CertificateCollection trustedAuthorities = new CertificateCollection();
        CertificateCollection intermediateAuthorities = new CertificateCollection();

        for (CertificationAuthority auth : authorities) {
            X509Certificate cert = auth.getCertificate();
            // Qualified authorities go to the trusted set and the rest to the intermediate set;
            // each one also gets its own entry.
            if (auth.isQualified()) {
                trustedAuthorities.addCertificate(cert);
            } else {
                intermediateAuthorities.addCertificate(cert);
            }
            entries.add(new CertificationAuthorityEntry(auth));
        }

        return new TrustEntry<CertificationAuthorityEntry>(
                trustedAuthorities, intermediateAuthorities, entries);
    }

    private static RevocationSource.SourceType toValidatorType(final RevocationCheckingService.Type type) {
        switch (type) {
            case OCSP:
                return RevocationSource.SourceType.OCSP;
            case CRL:
                return RevocationSource.SourceType.CRL;
            default:
                // Any other type raises IllegalArgumentException, which ends getValidationResult
                // for all sources.
                throw new IllegalArgumentException("Unknown RevocationCheckingService.Type: " + type);
        }
    }

    private static RevocationInfo addOcspUrl(RevocationInfo info, URL ocspUrl) {
        RevocationSource tsaSource = // quick OCSP source
                new RevocationSource(RevocationSource.SourceType.OCSP, ocspUrl);
        // append this source at the end of regular sources, but before CRL
        List<RevocationSource> sources = new ArrayList<RevocationSource>();
        // e.g. sources OCSP a, CRL b, CRL c become OCSP a, OCSP url, CRL b, CRL c; a list with no
        // CRL gets the URL appended at the end.
        boolean tsaAdded = false;
        for (RevocationSource source : info.getSources()) {
            if (!tsaAdded && source.getType() == RevocationSource.SourceType.CRL) {
                sources.add(tsaSource);
                tsaAdded = true;
            }
            sources.add(source);
        }
        if (!tsaAdded) {
            sources.add(tsaSource);
        }
        // All other fields are copied from the input, and the fourth argument is set to true
        // whatever it was before.
        return new RevocationInfo(
                sources,
                info.getOcspCertificates(),
                info.getCrlCertificates(),
                true,
                info.isCrlCertificateless(),
                info.getOcspMaxAge(),
                info.getCrlMaxAge());
    }

    /**
     * Wraps an infrastructure authority for the trust list cache; findAuthority results are
     * unwrapped with getAuthority to reach its constraints and to query revocation services.
     */
    protected static class CertificationAuthorityEntry implements CertificateAuthority {

        private CertificationAuthority authority;

        public CertificationAuthorityEntry(CertificationAuthority authority) {
            this.authority = authority;
        }

        public final CertificationAuthority getAuthority() {
            return authority;
        }

        @Override
        public final X509Certificate getCertificate() {
            // Read from the wrapped authority on each call rather than stored.
            return authority.getCertificate();
        }
    }
}
