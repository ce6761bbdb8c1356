package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Holds certificate references in their document order.
 */
public interface CertificateRefs {

	List<? extends SignatureRef> getCertificateRefs();
}
