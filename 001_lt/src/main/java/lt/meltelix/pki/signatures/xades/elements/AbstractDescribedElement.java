/*
 * Reads and builds elements that pair a qualified identifier with an optional description and
 * optional documentation references. getIdentifier returns null when the QualifiedIdentifier child
 * is missing and wraps a construction failure in SimpleXAdESException. appendDescribedElement
 * first inserts the wrapper under the parent. It then adds the identifier, the description text
 * and the documentation references in that fixed order.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.ObjectIdentifier;
import lt.meltelix.pki.signatures.xades.elements.model.UriList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public abstract class AbstractDescribedElement extends XadesObjectElement {

	AbstractDescribedElement(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	/* Optional <QualifiedIdentifier> child */

	public QualifiedIdentifierElement getIdentifier() throws SimpleXAdESException {
		ElementDescriptor typeName = QualifiedIdentifierElement.ELEMENT_NAME;
		Element qualElement = findChild(typeName);
		if(qualElement == null) {
			return null;
		}
		try {
			return new QualifiedIdentifierElement(qualElement, getBaseURI());
		} catch(XMLSecurityException e) {
			ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, typeName.getLocalName());
			throw new SimpleXAdESException(error);
		}

	}

	/* Utility methods */

	private static final ElementDescriptor descriptionDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "Description", false);
	/**
	 * The Description child goes one indent level deeper than the wrapper; a wrapper at depth 4
	 * gets its Description at depth 5. Description always uses the namespace from
	 * descriptionDescriptor, while the identifier and documentation references receive xadesNS.
	 */
	static Element appendDescribedElement(Element parent, String xadesNS, ElementDescriptor typeName, ObjectIdentifier value,
	        int indentDepth) throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element descElement = XadesObjectElement.createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		insertElement(parent, descElement, indentDepth);

		/*
		 * <xades:Identifier>, optionally followed by <xades:Description> and <xades:DocumentationReferences>
		 */
		QualifiedIdentifierElement.create(descElement, xadesNS, value.getIdentifier());
		// The identifier is always written. A null description or a null reference list only skips
		// that child.
		String description = value.getDescription();
		if(description != null) {
			Element descrElement =
			        createElement(ownerDoc, descriptionDescriptor.getNamespaceUri(), descriptionDescriptor.getLocalName(), descElement);
			Text valueText = ownerDoc.createTextNode(description);
			descrElement.appendChild(valueText);
			// The description text node is attached before insertion, so the element goes into the
			// tree already filled.
			insertElement(descElement, descrElement, indentDepth + 1);
		}
		UriList documentationReferences = value.getDocumentationReferences();
		if(documentationReferences != null) {
			DocumentationReferences.create(descElement, xadesNS, documentationReferences);
		}
		return descElement;
	}

}
