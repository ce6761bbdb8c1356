package lt.meltelix.pki.signatures.api.certificate.extension;

import java.math.BigInteger;
import java.security.cert.X509Extension;

import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.X509ExtensionFactorySpi;

public interface CRLNumber extends CrlExtension {

    BigInteger getCRLNumber();

    static CRLNumber of(final X509Extension ext) {
        return ServiceProviderFactory
                .getRequiredProvider(X509ExtensionFactorySpi.class)
                .getInstance(CRLNumber.class, ext, "2.5.29.20");
    }
}
