package lt.meltelix.pki.signatures.api.certificate.extension;

import java.security.cert.CRLReason;
import java.security.cert.X509Extension;

import lt.meltelix.pki.signatures.spi.ServiceProviderFactory;
import lt.meltelix.pki.signatures.spi.X509ExtensionFactorySpi;

/**
 * Reason code of CRL list item.
 */
public interface CRLReasonCode extends ExtensionNode {

    CRLReason getCRLReason();

    public static CRLReasonCode of(final X509Extension ext) {
        return ServiceProviderFactory
                .getRequiredProvider(X509ExtensionFactorySpi.class)
                .getInstance(CRLReasonCode.class, ext, "2.5.29.21");
    }
}
