/*
 * Contract for the pluggable steps of XML signature creation. An implementation names the
 * signature method, supplies certificates and element IDs, and signs an XMLSignature. It also adds
 * the qualifying properties, the signed signature properties and the document references,
 * reporting failures as OwnSignatureCreationException. getContainer returns the
 * ContainerResourceResolver in use.
 */
package lt.meltelix.pki.signatures.xades.creation;

import java.security.cert.X509Certificate;
import java.util.List;

import lt.meltelix.pki.signatures.api.params.CanonicalizationMethod;
import lt.meltelix.pki.signatures.xades.container.ContainerResourceResolver;
import lt.meltelix.pki.signatures.xades.elements.SignedProperties;
import lt.meltelix.pki.signatures.xades.elements.SignedSignatureProperties;

import org.apache.xml.security.signature.XMLSignature;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface SignatureCreator {

	String getSignatureMethod() throws OwnSignatureCreationException;

	/**
	 * Implementations that do not override this use canonicalization without comments.
	 */
	default CanonicalizationMethod getCanonicalizationMethod() {
		return CanonicalizationMethod.C14N_OMIT_COMMENTS;
	}

	List<X509Certificate> getCertificates();

	String generateId(Document document, String type);

	void sign(XMLSignature xmlSignature) throws OwnSignatureCreationException;

	void addQualifyingProperties(XMLSignature xmlSignature, Element signatureElement) throws OwnSignatureCreationException;

	void addProperties(SignedSignatureProperties signedSignatureProperties) throws OwnSignatureCreationException;

	void addDocumentReferences(XMLSignature xmlSignature, SignedProperties signedProperties) throws OwnSignatureCreationException;

	ContainerResourceResolver getContainer();

}
