/*
 * Wraps the optional XAdES XMLTimeStamp property. create builds it under a parent from an
 * XmlTimeStampInfo at sort position 6, and the constructor wraps an existing element.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.XmlTimeStampInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class XMLTimeStampElement extends PropertyBase {
    /**
     * Optional, with required set to false, and in the XAdES 1.3.2 namespace.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "XMLTimeStamp", false);

    public XMLTimeStampElement(Element elem, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(elem, baseURI, descriptor);
    }

    /**
     * createElement builds and places the element from timestamp. If wrapping fails, the error
     * names XMLTimeStamp's local name and the parent's local name.
     */
    public static XMLTimeStampElement create(Element parent, String baseURI, XmlTimeStampInfo timestamp) throws SimpleXAdESException {
        try {
            Element elem = createElement(parent, descriptor, timestamp, getSortOrder());
            return new XMLTimeStampElement(elem, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem item = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), parent.getLocalName());
            throw new SimpleXAdESException(item);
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
     * Position that create passes to createElement.
     */
    public static int getSortOrder() {
        return 6;
    }
}
