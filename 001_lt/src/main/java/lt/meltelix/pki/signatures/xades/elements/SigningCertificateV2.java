/*
 * Builds and wraps the SigningCertificateV2 property in the XAdES 1.3.2 namespace, reported as the
 * SigningCertificate_XAdESEN_1_1_1 property type. create adds the element to the parent at order 5
 * and creates one CertWithIssuerSerial child per CertInfo, in iteration order. It then wraps the
 * element, turning any XMLSecurityException into SUB_XML_ELEMENT_CREATION_FAILED.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigningCertificateInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Same pattern as SigningCertificate, but for the SigningCertificateV2 element, with one
 * CertWithIssuerSerial child per assertion.
 */
public class SigningCertificateV2 extends ValuesContainer implements ChildListProvider {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SigningCertificateV2", false);

	@Override
	public XadesProperty getPropertyType() {
		return XadesProperty.SigningCertificate_XAdESEN_1_1_1;
	}

	public SigningCertificateV2(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
		super(element, serverUrl, ELEMENT);
	}

	/**
	 * Passes on the wrapped parent's DOM element and base URI.
	 */
	static SigningCertificateV2 create(XadesObjectElement parent,
									  SigningCertificateInfo signingCertificate) throws SimpleXAdESException {
		Element rootNode = parent.getElement();
		return create(rootNode, parent.getBaseURI(), signingCertificate);
	}

	private static SigningCertificateV2 create(Element parent, String serverUrl,
									   SigningCertificateInfo signingCertificate) throws SimpleXAdESException {
		// Runs before the try, so its failures are not rewrapped here, and the element is already
		// in the parent when children are added.
		Element element = createElement(parent,
										ELEMENT,
										getOrder());
		try {
			// getCerts() must not return null. An empty collection leaves the element with no
			// children.
			for (CertInfo cert : signingCertificate.getCerts()) {
				// If this throws, the element and the children made so far stay in the parent.
				CertWithIssuerSerial.create(element, serverUrl, cert);
			}
			return new SigningCertificateV2(element, serverUrl);
		} catch (XMLSecurityException ex) {
			ErrorItem error = new ErrorItem(
					XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
					ex,
					ELEMENT.getLocalName(),
					parent.getLocalName());
			throw new SimpleXAdESException(error);
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT.getLocalName();
	}

	public String getBaseNamespace() {
		return ELEMENT.getNamespaceUri();
	}

	/**
	 * Same order value 5 as SigningCertificate, passed to createElement.
	 */
	public static int getOrder() {
		return 5;
	}
}
