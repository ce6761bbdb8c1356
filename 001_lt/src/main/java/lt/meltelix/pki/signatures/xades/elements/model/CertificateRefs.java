package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds the signed assertions in their document order.
 */
public interface CertificateRefs {

	List<? extends SignatureRef> getSignedAssertions();
}
