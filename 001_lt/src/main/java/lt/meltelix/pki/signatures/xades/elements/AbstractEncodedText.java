/*
 * Wraps a text-valued element that may carry an Encoding attribute, and builds such elements under
 * a parent. getValue returns the element's text and getEncoding its Encoding attribute. The
 * builders create the element, fill in its text, and insert it at the given indent. The
 * EncodedTextInfo overload also sets the optional Id and Encoding attributes before inserting.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.model.EncodedTextInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public abstract class AbstractEncodedText extends IdentifiedElement {

	AbstractEncodedText(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public String getValue() throws SimpleXAdESException {
		return getTextValue();
	}

	public String getEncoding() {
		Element textElement = getElement();
		return getAttribute(textElement, "Encoding");
	}

	/* Utility methods */
	static Element appendTextElement(Element parent, ElementDescriptor typeName, String value, int indentDepth) throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element valueElement = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		// The value goes in as a text node, so characters such as < and & are escaped on
		// serialization rather than read as markup.
		Text valueText = ownerDoc.createTextNode(value);
		valueElement.appendChild(valueText);
		insertElement(parent, valueElement, indentDepth);
		return valueElement;
	}

	static Element appendTextElement(Element parent, ElementDescriptor typeName, EncodedTextInfo value, int indentDepth)
	        throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element valueElement = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		Text valueText = ownerDoc.createTextNode(value.getValue());
		valueElement.appendChild(valueText);
		String id = value.getId();
		if(id != null) {
			valueElement.setAttributeNS(null, "Id", id);
			// setIdAttribute marks Id as a DOM ID attribute so that Document.getElementById can
			// find the element; setting the attribute alone does not do that.
			valueElement.setIdAttribute("Id", true);
		}
		EncodedTextInfo.Encoding encodingType = value.getEncodingType();
		if(encodingType != null) {
			// Only the encoding's name string is written; a null encoding type leaves the
			// attribute out.
			valueElement.setAttributeNS(null, "Encoding", encodingType.getEncodingName());
		}
		// Both attributes are set before insertion, so the element enters the tree complete.
		insertElement(parent, valueElement, indentDepth);
		return valueElement;
	}

}
