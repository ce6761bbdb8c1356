package lt.meltelix.pki.signatures.api.certificate.extension;

import java.net.URL;
import java.util.List;

/**
 * The CRL distribution points extension (2.5.29.31).
 */
public interface CRLDistributionPoints extends ExtensionBase {

    /**
     * @return the URLs of the full-name distribution points
     */
    List<URL> getDistributionPointUrlList();
}
