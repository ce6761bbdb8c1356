/*
 * Exposes the OCSP responder locations as a list of URIs.
 */
package lt.meltelix.pki.signatures.api.certificate.extension;

import java.net.URI;
import java.util.List;

public interface AuthorityInfoAccess extends PrivateInternetExtension {

    List<URI> getOcspUrlList();
}
