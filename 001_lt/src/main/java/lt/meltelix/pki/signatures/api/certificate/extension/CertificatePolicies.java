package lt.meltelix.pki.signatures.api.certificate.extension;

import java.net.URI;
import java.security.cert.X509Extension;
import java.util.Collection;
import java.util.Iterator;

import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.X509ExtensionFactorySpi;

public interface CertificatePolicies extends ExtensionIterable<CertificatePolicies.Policy>, ExtensionBase {

    Collection<Policy> getPolicies();

    /**
     * Iteration follows the order of getPolicies, so the policies collection must not be null.
     */
    @Override
    default Iterator<Policy> iterator() {
        return getPolicies().iterator();
    }

    interface Policy {

        String getOid();

        URI getCpsPointer();

        String getUserNotice();
    }

    static CertificatePolicies of(final X509Extension ext) {
        return ServiceProviderFactory
                .getRequiredProvider(X509ExtensionFactorySpi.class)
                .getInstance(CertificatePolicies.class, ext, "2.5.29.32");
    }
}
