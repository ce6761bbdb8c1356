package lt.meltelix.pki.signatures.api.certificate.extension;

import java.security.cert.X509Extension;

import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.X509ExtensionFactorySpi;

public interface DeltaCRLIndicator extends CrlExtension {

    static DeltaCRLIndicator of(final X509Extension ext) {
        return ServiceProviderFactory
                .getRequiredProvider(X509ExtensionFactorySpi.class)
                .getInstance(DeltaCRLIndicator.class, ext, "2.5.29.27");
    }
}
