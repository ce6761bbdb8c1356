package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * <xs:element name="CRLRefs">
 * </pre>
 */
public class CrlRefs extends XadesObjectElement {

    static final ElementDescriptor descriptor = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2, "CRLRefs", false);

    /**
     * Constructor of the class
     *
     * @param element
     * @throws XMLSecurityException
     * @throws SimpleXAdESException
     */
    public CrlRefs(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, descriptor);
    }

    /**
     * @return a list of CRLRef elements
     * @throws SimpleXAdESException if operation fails
     */
    public List<CrlRef> getCrlRefList() throws SimpleXAdESException {
        // Returns an empty list when there are no CRLRef children.
        List<CrlRef> crlRefs = new ArrayList<>();
        ElementDescriptor desc = CrlRef.descriptor;
        int i = 0;
        for (Element crlRefElem : findChildren(desc)) {
            try {
                crlRefs.add(new CrlRef(crlRefElem, getBaseURI()));
                ++i;
            } catch (XMLSecurityException e) {
                // The index in the error is the position of the failing CRLRef among its siblings,
                // counting from 0.
                ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e, desc.getLocalName() + "[" + i + "]");
                throw new SimpleXAdESException(error);
            }
        }
        return crlRefs;
    }

    /**
     * @param xmlElement parent element
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static CrlRefs createFrom(XadesObjectElement xmlElement) throws SimpleXAdESException {
        return create(xmlElement.getElement(), xmlElement.getBaseURI());
    }

    /**
     * @param context element in which new element will be added.
     * @param baseUri base URI of given element.
     * @return new class instance
     * @throws SimpleXAdESException if operation fails
     */
    public static CrlRefs create(Element context, String baseUri) throws SimpleXAdESException {
        try {
            Document document = context.getOwnerDocument();
            // Creates an empty CRLRefs container. CRLRef entries are added to it later.
            Element namedChild = createElement(document, descriptor.getNamespaceUri(), descriptor.getLocalName(), context);
            insertElement(context, namedChild, getElementOrder());
            return new CrlRefs(namedChild, baseUri);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), context.getLocalName());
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
     * @return order of underlying element.
     */
    public static int getElementOrder() {
        // Insert position among sibling elements, lower than CRLRef's 7.
        return 6;
    }

}
