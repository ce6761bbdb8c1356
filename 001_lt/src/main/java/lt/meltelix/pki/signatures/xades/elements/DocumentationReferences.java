/*
 * Builds and wraps the XAdES 1.3.2 DocumentationReferences element from a UriList. create makes
 * the wrapper element, inserts it into the parent at position 7 and adds one
 * DocumentationReference text child per URI. Each child is passed position 8. The finished element
 * is wrapped with the constructor.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.UriList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <xsd:element name="DocumentationReferences" type="xades:DocumentationReferencesType"/>
 * <xsd:complexType name="DocumentationReferencesType">
 * <xsd:sequence>
 * <xsd:element name="DocumentationReference" type="xsd:anyURI" maxOccurs="unbounded"/>
 * </xsd:sequence>
 * </xsd:complexType>
 */
public class DocumentationReferences extends XadesObjectElement {

    /**
     * Namespace and local name shared by creation, wrapping and the name getters.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "DocumentationReferences", false);

    public DocumentationReferences(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * Child descriptor; each child holds one URI as its text content.
     */
    private static final ElementDescriptor referenceRef = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "DocumentationReference", true);

    /**
     * An XMLSecurityException from any step becomes SUB_XML_ELEMENT_CREATION_FAILED, naming
     * DocumentationReferences and the parent's local name. A null references throws
     * NullPointerException after the wrapper element is already in the parent.
     */
    public static DocumentationReferences create(Element signedDataObjectProperties, String baseURI,
                                                 UriList references) throws SimpleXAdESException {
        try {
            Document document = signedDataObjectProperties.getOwnerDocument();

            Element element = createElement(document, descriptor.getNamespaceUri(), descriptor.getLocalName(), signedDataObjectProperties);
            // The wrapper is inserted before its children are built, so every child is created
            // against an element that is already in the tree.
            insertElement(signedDataObjectProperties, element, getChildIndex());

            // Children follow the list's iteration order; for example, two URIs produce two
            // DocumentationReference children. An empty list yields a wrapper element with no
            // children.
            for (String uri : references.getUris()) {
                Element referenceEl = createElement(document, referenceRef.getNamespaceUri(), referenceRef.getLocalName(), element);
                referenceEl.appendChild(document.createTextNode(uri));
                // Every child is passed the same index, getChildIndex() + 1, which is 8.
                insertElement(element, referenceEl, getChildIndex() + 1);
            }

            return new DocumentationReferences(element, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), signedDataObjectProperties.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    /**
     * Position passed to insertElement for the wrapper element.
     */
    public static int getChildIndex() {
        return 7;
    }

}
