/*
 * Supplies the signature-verification infrastructure. It offers trusted and intermediate
 * certification authorities, filtered to those valid at a given moment, along with lists of
 * revocation-checking services chosen by the certificate's issuer name and the single configured
 * time-stamping authority. The embedded OCSP responder certificates are parsed when the class
 * loads. They feed two fixed, unmodifiable service lists, and those lists must be declared after
 * the certificate fields because static initializers run in textual order. Authority certificates
 * are fetched from PlatformServices on every call, so results follow the platform store at call
 * time.
 */
package lt.meltelix.signa.desktop.infrastructure;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lt.meltelix.adoc.signatures.infrastructure.AbstractCertificationAuthority;
import lt.meltelix.adoc.signatures.infrastructure.CertificationAuthority;
import lt.meltelix.adoc.signatures.infrastructure.RevocationCheckingService;
import lt.meltelix.adoc.signatures.infrastructure.SignatureInfrastructure;
import lt.meltelix.adoc.signatures.infrastructure.TimeStampingAuthority;
import lt.meltelix.pki.signatures.certificate.X509CertificateUtils;
import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.signa.desktop.platform.PlatformServices;

/**
 * Implementation of SignatureInfrastructure for Signa module.
 */
public final class SignaInfrastructure implements SignatureInfrastructure {

    /**
     * Lazily created by getInstance. The class holds no other instance state, so all callers share
     * this object.
     */
    private static SignaInfrastructure instance;

    // National OCSP servers:
    private static final X509Certificate firstOcspCertificate = parseCertificate("MIIENDCCAxygAwIBAgIOGCB2t4Cg4gEAAAAAAAUwDQYJKoZIhvcNAQELBQAwbTELMAkGA1UEBhMCTFQxEjAQBgNVBGETCTE4ODc3ODMxNTE2MDQGA1UEChMtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMRIwEAYDVQQDEwlBRElDIENBLUEwHhcNMTUxMjMwMTg0NDU5WhcNMTgxMjI5MTg0NDU5WjBiMQswCQYDVQQGEwJMVDE2MDQGA1UEChMtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMRswGQYDVQQDExJPQ1NQIGZvciBBRElDIENBLUEwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCvsSB3GKxyFgG/sJPdx0jWvjtRD0OPr2TZktebo0USOivFzkIXyfYNSerjLVuS5aIP87uD23aVfC+6cYepaBUowk4UdH1+atpjWTn0WvMPisXWrV8KIzjybiY6rBjA3f5xKJIcDldlWl6q34BeCM63nuxb+nZ49eMpDgjODSp2qeTjc8QFsqn4qV06Efu9lC2uJqJqX/c5DvatvdC0s4nEuxYM1fA7EFtpvpit8g2dSKbd1AYc/0TD0P28y0L85L7rUC9Aqn8iOhEuPaSACXUNEGgS8HOdHRfKnoGXR85HsMXO4fxst84awWQ/oO43D79Q3yOxZxD92DYRpUPtMB9fAgMBAAGjgdwwgdkwDgYDVR0PAQH/BAQDAgeAMBMGA1UdJQQMMAoGCCsGAQUFBwMJMEQGA1UdIAQ9MDswOQYLKwYBBAGChlUCAQEwKjAoBggrBgEFBQcCARYcaHR0cDovL25zYy52cm0ubHQvcmVwb3NpdG9yeTAPBgkrBgEFBQcwAQUEAgUAMB0GA1UdDgQWBBSjm88jazY6W1dE1FjVYc5qMi/mCDAfBgNVHSMEGDAWgBQsxS03RFM4jXTP1mKIGVDrHcJN1zAbBgkrBgEEAYI3FQoEDjAMMAoGCCsGAQUFBwMJMA0GCSqGSIb3DQEBCwUAA4IBAQCjqKgGMRzKSXtJLlCm4xqkjmR38HgD+dd9/WUpRfE6seoq0U+M+MCdAO93EwdquxDh6FPQ/j7a1zIKSfye3k0vIQqoi86mShUMeAtgRvq802pX3N63zJoFIJwU6hQtPoKcgzpG/75WHwvn4Y/WhsG9WBIjMt///BpOXa3x3cqybTSqG8W4nxtmee6aS3LTAlWFTWDaNlnFpxD1fOoqTOSeBEMSgqoPrTdB2i3qJCvghD4F3Kuz4X6s0d/W9AXz8nTq2iQcUnsZ+bLSWZTwrT1MVILScjXXwx1CQlhI9gMYhkrjNw1aXGJagGlbzOfFD61rW4qInG1qiyvdRkkwXkfO");
    private static final X509Certificate secondOcspCertificate = parseCertificate("MIIENDCCAxygAwIBAgIOTdTfSbpM2fgAAAAAAAcwDQYJKoZIhvcNAQELBQAwbTELMAkGA1UEBhMCTFQxEjAQBgNVBGETCTE4ODc3ODMxNTE2MDQGA1UEChMtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMRIwEAYDVQQDEwlBRElDIENBLUIwHhcNMTUxMjMwMTcyNDQyWhcNMTgxMjI5MTcyNDQyWjBiMQswCQYDVQQGEwJMVDE2MDQGA1UEChMtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMRswGQYDVQQDExJPQ1NQIGZvciBBRElDIENBLUIwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDoJMOb2Oi4i2K9lirKir+uS/wtsKIdoeMKxRUmpwrrYEr76leRWHQ1oYCenbxOFqxTb3mCE4bSgleKbGyUyINBi2lOt4DwubFTsw6qcn58XDeFHK+B6sSzx3WQW08shLdTZq7zIk1QsUseAK2Lzq8/pPrjfrnqe0GVAo5/G/6TlEhJz2xd128BXHcw89/OViBQb6hlOcgZRnLo6WDuw3Dk8yMbwy1ZVlLrz2YC0y8weapBB5NJneiLt5XADwuQRkkmzilM7u9DJq/3KRva/Q+gsSO0BnQLyjX0OBD/q/ZTl/AiuV0nAGVl3SkqmO8LQMLbEcaxA/CS3+Zg5M03v6Z5AgMBAAGjgdwwgdkwDgYDVR0PAQH/BAQDAgeAMBMGA1UdJQQMMAoGCCsGAQUFBwMJMEQGA1UdIAQ9MDswOQYLKwYBBAGChlUCAQEwKjAoBggrBgEFBQcCARYcaHR0cDovL25zYy52cm0ubHQvcmVwb3NpdG9yeTAPBgkrBgEFBQcwAQUEAgUAMB0GA1UdDgQWBBQiM0Q32WjhmaJrxo10r7W97sIuNjAfBgNVHSMEGDAWgBSjxjUsg2xufWqVDmdyXDNycNm6MTAbBgkrBgEEAYI3FQoEDjAMMAoGCCsGAQUFBwMJMA0GCSqGSIb3DQEBCwUAA4IBAQAtB5QJMYiRJ4imMnuWwFjeMB+0q6scprK4aFgs7kGS7l/TWdlAOfWmXsv2kNFWkunKG/ip5CEI/mAZ4MrZBfSOL5rkeLN386SbvGkG1Tky8ULuBfQiTu1kw+Ck6TDW3LfXC+oLMc7UnuuF0OOuT9dWynzWIsn5tzYrdbwRTV7j5GlEr0iV3uloh+IFl/6fYFbyi8grpAlh+n1aPb+6pBm3GH2wynaOaKLP2yj1ISwXgeTohm6XrMIYntr/SITpb/Tn4cbgbhn4G+5CEo+F69hPbdMT2gN5g6LZVqkemh/TKrqrNfPkFMggJKgdk6YP587Aoog85cFgMM1/vzIaMPai");
    private static final X509Certificate thirdOcspCertificate = parseCertificate("MIIFHTCCAwWgAwIBAgIOLudyCD31w+EAAAAAAAYwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCTFQxEjAQBgNVBGETCTE4ODc3ODMxNTE2MDQGA1UEChMtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMRUwEwYDVQQDEwxBRElDIFJvb3QgQ0EwHhcNMTUxMjMwMTI1ODEzWhcNMTgxMjMwMTI1ODEzWjBlMQswCQYDVQQGEwJMVDE2MDQGA1UECgwtQXNtZW5zIGRva3VtZW50dSBpc3Jhc3ltbyBjZW50cmFzIHByaWUgTFIgVlJNMR4wHAYDVQQDDBVPQ1NQIGZvciBBRElDIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDIjnKOpiCHte5zfwL9+yIwLKWEv7f4rfxqW5u7Z+6thZFWkF1EKDbmszL+/KbJqKyUWZ8+iiwJvS62R1TqTq/YMmag5q/HSOrn/QuzX+O4lIS0IPLNo9ZqA94A7+vkyD61bL7s3pGKaa8vT+PV1P1a0k0Cj+82qqzj61yQ9VwDZK74/FXr0KLeWVmQumW2aOQkRDYw72R2EGbE5TALeVklGOhBd1sKnBvWfW71S/PJ0GGWM5XHmTcaVWmg2tikKukRvSYjUdenByvMk6Xx2FB7rSigvEiNwBAaOJcQKslwqJnnPgYOqpNmyslheyOFaSPXgiJceDccG6N95tqPbx7FAgMBAAGjgb8wgbwwDgYDVR0PAQH/BAQDAgeAMBMGA1UdJQQMMAoGCCsGAQUFBwMJMEQGA1UdIAQ9MDswOQYLKwYBBAGChlUCAQEwKjAoBggrBgEFBQcCARYcaHR0cDovL25zYy52cm0ubHQvcmVwb3NpdG9yeTAPBgkrBgEFBQcwAQUEAgUAMB0GA1UdDgQWBBRyPkRI2SpCg9y81pgZ1UeQtp0xbDAfBgNVHSMEGDAWgBSOtPSzSuc6D9Y//K6k/JzWzNx1xjANBgkqhkiG9w0BAQsFAAOCAgEAoUK4feuMLywFodIBRZb+5/jn8Swv+xasB3Gi9zkbxV6reT9z1+Ysxlr9tFoAiQQgEu+8b91WX+0PkxqQ//85Gg2rFPtWLuFSqM2RSli7a7Ef0d/x8PSCZfkHXqpoMvys+K7Z1fVnNn7SR8rxQPHUC5B0ElqgpqXNeKbstEXleQ9vGzFyEUuq8ccHm8zGRwQFwqd9kMBue5RTZX5iXfQXq3gzZS4Je16RAZQDu/a7gLhQqYAs5CxiwVDQJDhGh0M8d8YQH6MTQ5vcsZzBsw7aY3+AB1OtwvUK26l6h00A07A40Y9EcK23reBAJ9b5VCmeU9guRHF+6S8Nw7x2IAJn8+XQW9SQV+9qT3jvllGtBViYFi26rSDfjGJIXrFRDHGR5/yNy91H1IzFFtjERIm8EeapMX9V/+TU5jV0Q+avg84dk12i6P8iZ0yBdjR7rZqJp+O/L8nmlIqoFmn5uGV99VyzfssdcJ0xAcx1VjS2YPBBk8+smSnIwJOBXm9qkzAyUyE4mL+szg0FXqxLnO/MQJKknGEMu+XoCehsAUWdKDZAeKh8Whv8bNRUkZHTg1xDkNaD99RG5JvSwTHAQKYDmCt7x+jtFI4DX6RxwrKjI3LPZYE/bqccP+dtHn6JhKuWFplCzCJuLJUh4YwRWqJiSimX3kWVm/WMpzL0vM6cjUo=");
    // Register Center OCSP server:
    private static final X509Certificate rcscOcspCertificate = parseCertificate("MIIEdTCCA12gAwIBAgIOcJROb7Ojay4AAAAAAAgwDQYJKoZIhvcNAQELBQAwZDELMAkGA1UEBhMCTFQxDTALBgNVBAsTBFJDU0MxLTArBgNVBAoTJFZJIFJlZ2lzdHJ1IGNlbnRyYXMgLSBpLmsuIDEyNDExMDI0NjEXMBUGA1UEAxMOUkNTQyBJc3N1aW5nQ0EwHhcNMTcwNTI3MTAyOTE5WhcNMjAwNTI2MTAyOTE5WjBpMQswCQYDVQQGEwJMVDEtMCsGA1UEChMkVkkgUmVnaXN0cnUgY2VudHJhcyAtIGkuay4gMTI0MTEwMjQ2MQ0wCwYDVQQLEwRSQ1NDMRwwGgYDVQQDExNSQ1NDIElzc3VpbmdDQSBPQ1NQMIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw0/2Jod20pXeukAfKm5X0ZbBwysX1H0sqKtalGg9DzaHuh5nLXWb59a98UyB9HPybDMzibCox7L3SX1RuhCw58Ihb2fwRekfI6wLpmfWt+EybVZOurJb3qSOLbJbZk+wGTSINryBOOYjNfPOfzHLSE3gc/4uwxuFN7q+6543PTXiAbXp43RBAxR0Bcsz+F+o0L3wrbnOwgCbKpECvwdQEoizFUIUisxCsE1YlA1Itr7UiTNG/RcjT4i0bJ02qx+Q3kE20HNH40qfQBtWNEjLGmT6+Ox7R1+rKq+eURPPLuSQh60D8OOMpVZ60wdNP3rVvFVOWGpssZxVlhhlz2hlbQIDAQABo4IBHjCCARowDgYDVR0PAQH/BAQDAgeAMBMGA1UdJQQMMAoGCCsGAQUFBwMJMB0GA1UdDgQWBBSrvnVWAazXB4AEvUF12EjDKX+ljjAfBgNVHSMEGDAWgBSsAx3wBh61eAECLDkdYj2ut1rcijA+BgkrBgEEAYI3FQcEMTAvBicrBgEEAYI3FQiCnOx7hKbACoTlkQ6Gk5hjh4LRXoFhgeaJTYWUkF4CAWQCAQUwRQYDVR0gBD4wPDA6BgsrBgEEAYHxNwEBBDArMCkGCCsGAQUFBwIBFh1odHRwOi8vd3d3LnJjc2MubHQvcmVwb3NpdG9yeTAbBgkrBgEEAYI3FQoEDjAMMAoGCCsGAQUFBwMJMA8GCSsGAQUFBzABBQQCBQAwDQYJKoZIhvcNAQELBQADggEBAI0m29qNe73Kbk8qmpYtEAO4YBMFk1OY/Odtv5FSKG8Y1F1SGOExJKExfECNLq7iH6lXoWWULBQpv869xgK4Jp/jWE/+CHB9hot1WTaiHMyX9BF8FznhN3tIgYL2b+56e6fFwtLLpMBziE54OK3FLf+MgUPg9gScKs7YpQSPisPJQv96wp+h0psXHM4DTAmiDom9EwSF9urqlrb59Gv+InUUpj+LQ8if+Cnenygw+jNqo/0gnoqBT8mEg3B5ddWlPCisaElDJxTTPrQUmWEBDRrojZ/kCKA/HWh0/Taon71/94attwbCNlzUnnbCRIqALTvpfOYZyIU4ICzVXOT2lxk=");

    /**
     * Holds three responder-specific OCSP entries, then an OCSP entry and a CRL entry with no
     * certificate. Every matching call returns this same shared list, and attempts to modify it
     * throw UnsupportedOperationException.
     */
    private static final List<RevocationCheckingService> nationalRevocationServices =
            Collections.unmodifiableList(Arrays.asList(RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, firstOcspCertificate),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, secondOcspCertificate),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, thirdOcspCertificate),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, null),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.CRL, null)
            ));

    /**
     * Same layout as the national list, but with a single responder-specific OCSP entry ahead of
     * the certificate-less OCSP and CRL entries.
     */
    private static final List<RevocationCheckingService> registerRevocationServices =
            Collections.unmodifiableList(Arrays.asList(RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, rcscOcspCertificate),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.OCSP, null),
                    RevocationCheckingServiceImpl.create(RevocationCheckingService.Type.CRL, null)
            ));

    /**
     * Wraps one platform certificate as an authority. Its name is taken from the certificate's
     * subject.
     */
    static final class CertificationAuthorityImpl extends AbstractCertificationAuthority {

        /**
         * Set once by the constructor and returned unchanged by getCertificate.
         */
        X509Certificate certificate;

        CertificationAuthorityImpl(X509Certificate certificate) {
            this.certificate = certificate;
        }

        @Override
        public String getName() {
            return X509CertificateUtils.getSubjectName(certificate);
        }

        @Override
        public X509Certificate getCertificate() {
            return certificate;
        }

        @Override
        public boolean isQualified() {
            // Every authority built here reports itself as qualified, whether it came from the
            // trusted or the intermediate certificate set.
            return true;
        }
    }

    /**
     * Describes one revocation source by its type and an optional responder certificate. Only type
     * and certificate vary between instances.
     */
    static final class RevocationCheckingServiceImpl implements RevocationCheckingService {

        RevocationCheckingService.Type type;
        X509Certificate certificate;

        RevocationCheckingServiceImpl(RevocationCheckingService.Type type, X509Certificate certificate) {
            this.type = type;
            this.certificate = certificate;
        }

        static RevocationCheckingService create(RevocationCheckingService.Type type, X509Certificate certificate) {
            return new RevocationCheckingServiceImpl(type, certificate);
        }

        @Override
        public RevocationCheckingService.Type getType() {
            return type;
        }

        @Override
        public URL getUrl() {
            // No endpoint URL is supplied for any entry.
            return null;
        }

        @Override
        public X509Certificate getCertificate() {
            return certificate;
        }

        @Override
        public int getGracePeriodInHours() {
            // Each revocation service built here gets the same 24-hour grace period.
            return 24;
        }
    }

    private SignaInfrastructure() {
    }

    /**
     * The first call creates the instance and later calls return it. Creation does no work,
     * because the static lists are built when the class loads.
     */
    public static SignaInfrastructure getInstance() {
        if (instance == null) {
            instance = new SignaInfrastructure();
        }
        return instance;
    }

    @Override
    public Collection<CertificationAuthority> getTrustedCertificationAuthorities(Date activeTime) {
        // Reads the platform's trusted certificates on each call and keeps those valid at
        // activeTime.
        return getValidAuthorities(PlatformServices.getInstance().getTrustedCerts(), activeTime);
    }

    @Override
    public Collection<CertificationAuthority> getIntermediateCertificationAuthorities(Date activeTime) {
        // Same filtering as for trusted authorities, applied to the platform's intermediate
        // certificates.
        return getValidAuthorities(PlatformServices.getInstance().getIntermediateCerts(), activeTime);
    }

    @Override
    public List<RevocationCheckingService> getRevocationCheckingServices(X509Certificate certificate, CertificationAuthority issuingCA, Date activeTime) {
        // A null certificate leaves issuerDn null, which skips both prefix checks and ends in a
        // null result.
        String issuerDn = certificate != null ? X509CertificateUtils.getIssuerName(certificate) : null;
        if (issuerDn != null) {
            // The prefix match is case-sensitive and compares against the start of the issuer name
            // string. An issuer name beginning with this prefix gets the five-entry list, and one
            // beginning with the second prefix gets the three-entry list.
            if (issuerDn.startsWith("Nacionalinis")) {
                return nationalRevocationServices;
            } else if (issuerDn.startsWith("VI Registru")) {
                return registerRevocationServices;
            }
        }
        // Callers receive null, not an empty list, when the certificate is null or its issuer
        // matches neither prefix.
        return null;
    }

    /**
     * Runs from the static field initializers, so a string that fails to parse surfaces as a
     * RuntimeException during class initialization. The class then fails to load as a whole.
     */
    private static X509Certificate parseCertificate(String base64) {
        try {
            // Decodes the Base64 text to bytes and parses them as an X.509 certificate. The
            // checked CertificateException is wrapped so that the method can be used in field
            // initializers.
            return X509CertificateUtils.generateCertificate(new ByteArrayInputStream(DataUtils.fromBase64(base64)));
        } catch (CertificateException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public Collection<TimeStampingAuthority> getTimeStampingAuthorities(Date activeTime) {
        // Builds a new one-element list on each call, so a caller may change the returned list
        // without affecting other callers. The element itself is the shared
        // DefaultTimeStampingAuthority instance, and activeTime plays no part in the result.
        Collection<TimeStampingAuthority> timeStampingAuthorities = new ArrayList<TimeStampingAuthority>(1);
        timeStampingAuthorities.add(DefaultTimeStampingAuthority.getInstance());
        return timeStampingAuthorities;
    }

    /**
     * Returns a new list holding one authority wrapper per certificate whose validity window
     * contains activeTime, in the iteration order of the supplied collection.
     */
    private List<CertificationAuthority> getValidAuthorities(Collection<X509Certificate> certificates, Date activeTime) {

        List<CertificationAuthority> authorities = new ArrayList<CertificationAuthority>();
        for (X509Certificate certificate : certificates) {
            // Both ends of the window are inclusive. An activeTime exactly equal to getNotAfter
            // passes because it is not after it, while one millisecond later it fails. The same
            // holds at getNotBefore.
            if (!activeTime.before(certificate.getNotBefore()) && !activeTime.after(certificate.getNotAfter())) {
                authorities.add(new CertificationAuthorityImpl(certificate));
            }
        }
        return authorities;
    }
}
