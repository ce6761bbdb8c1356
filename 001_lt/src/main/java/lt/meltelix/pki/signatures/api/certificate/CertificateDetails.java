package lt.meltelix.pki.signatures.api.certificate;

import lt.meltelix.pki.signatures.spi.ProvidedService;
import lt.meltelix.pki.signatures.spi.X509CertificateInfoFactorySpi;

/**
 * Additional certificate information.
 */
public abstract class CertificateDetails {

    /**
     * This field is declared but no member shown here reads it.
     */
    private static final ProvidedService<X509CertificateInfoFactorySpi> providerService =
            new ProvidedService<>(X509CertificateInfoFactorySpi.class);

    /**
     * Implementations supply the person's name, the position (title) and the organization unit
     * as strings.
     */
    public abstract String getName();

    public abstract String getOrganizationName();

    public abstract String getOrganizationPrefix();
}
