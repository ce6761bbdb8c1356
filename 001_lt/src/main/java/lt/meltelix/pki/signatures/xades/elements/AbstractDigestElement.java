/*
 * Wraps digest elements that hold an XML-DSig DigestMethod child and a DigestValue child.
 * DigestMethod's Algorithm attribute names the algorithm, and DigestValue holds the digest text.
 * The getters read those two children from an existing element. The two appendDigest overloads
 * build the same structure under a parent, one from plain strings and one from a
 * DigestAlgAndValueInfo. Each builder inserts the wrapper first and then its children one indent
 * level deeper, DigestMethod before DigestValue.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.model.DigestAlgAndValueInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public abstract class AbstractDigestElement extends XadesObjectElement {

	AbstractDigestElement(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	private static final ElementDescriptor digestMethodDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "DigestMethod", true);
	/**
	 * The algorithm is read from the Algorithm attribute of the DigestMethod child, not from the
	 * wrapper element itself.
	 */
	public String getAlgorithm() throws SimpleXAdESException {
		Element e = findChild(digestMethodDescriptor);
		return getAttribute(e, "Algorithm");
	}

	private static final ElementDescriptor digestValueDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "DigestValue", true);
	/**
	 * The digest is returned as the DigestValue child's text, as stored, without decoding.
	 */
	public String getDigestValue() throws SimpleXAdESException {
		Element e2 = findChild(digestValueDescriptor);
		return getTextValue(e2);
	}

	/* Utility methods */

	static Element appendDigest(Element parent, ElementDescriptor typeName, String digestAlgo, String digestValue, int indent)
	        throws SimpleXAdESException {
		Document document = parent.getOwnerDocument();
		Element digestElement = XadesObjectElement.createElement(document, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		// The wrapper goes in at indent and each child at indent + 1; with indent 3, for example,
		// DigestMethod and DigestValue are placed at depth 4.
		insertElement(parent, digestElement, indent);

		{
			Element digestMethodElement = XadesObjectElement.createElement(document, "http://www.w3.org/2000/09/xmldsig#", "DigestMethod", digestElement);
			// Algorithm is set with no namespace because it is a plain, unqualified attribute on
			// DigestMethod.
			digestMethodElement.setAttributeNS(null, "Algorithm", digestAlgo);
			insertElement(digestElement, digestMethodElement, indent + 1);
		}
		{
			Element digestValueElement = XadesObjectElement.createElement(document, "http://www.w3.org/2000/09/xmldsig#", "DigestValue", digestElement);
			// The digest value is stored exactly as given and no encoding is applied here, so
			// callers must pass text that is already encoded, which for XML-DSig DigestValue is
			// Base64.
			Text digestValueText = document.createTextNode(digestValue);
			digestValueElement.appendChild(digestValueText);
			insertElement(digestElement, digestValueElement, indent + 1);
		}
		return digestElement;
	}

	/**
	 * Same layout as the string variant, but the algorithm and digest value are taken from the
	 * given DigestAlgAndValueInfo.
	 */
	static Element appendDigest(Element parent, ElementDescriptor typeName, DigestAlgAndValueInfo resource, int indent)
	        throws SimpleXAdESException {
		Document document = parent.getOwnerDocument();
		Element digestElement = XadesObjectElement.createElement(document, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		insertElement(parent, digestElement, indent);

		{
			Element digestMethodElement = XadesObjectElement.createElement(document, "http://www.w3.org/2000/09/xmldsig#", "DigestMethod", digestElement);
			// The info object's algorithm and digest text take the places that the string overload
			// fills from its parameters, so both overloads produce the same markup.
			digestMethodElement.setAttributeNS(null, "Algorithm", resource.getDigestAlgorithm());
			insertElement(digestElement, digestMethodElement, indent + 1);
		}
		{
			Element digestValueElement = XadesObjectElement.createElement(document, "http://www.w3.org/2000/09/xmldsig#", "DigestValue", digestElement);
			Text digestValueText = document.createTextNode(resource.getDigestValue());
			digestValueElement.appendChild(digestValueText);
			insertElement(digestElement, digestValueElement, indent + 1);
		}
		return digestElement;
	}

}
