/*
 * Wraps and creates the XAdES 1.3.2 UnsignedProperties element. Its getters find
 * UnsignedSignatureProperties and UnsignedDataObjectProperties children and wrap them with this
 * element's base URI. A missing child gives null, and an XMLSecurityException while wrapping
 * becomes SUB_XML_INVALID_ELEM; the list getter wraps every matching UnsignedSignatureProperties
 * child. create builds an empty element, inserts it into the parent at order 3 and wraps it.
 * QualifyingProperties reads these elements back through its own getters.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UnsignedProperties extends IdentifiedElement {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "UnsignedProperties", false);

    public UnsignedProperties(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * Returns the first UnsignedSignatureProperties child, or null when
     * there is none.
     */
    public UnsignedSignatureProperties getUnsignedSignatureProperties() throws SimpleXAdESException {
        ElementDescriptor ed = UnsignedSignatureProperties.descriptor;

        Element el = findChild(ed);
        if (el == null) {                                                                            //optional element
            return null;
        }

        try {
            return new UnsignedSignatureProperties(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Wraps each matching child in findChildren order; with none, the list is empty.
     */
    public List<UnsignedSignatureProperties> getUnsignedSignaturePropertiesList() throws SimpleXAdESException {
        final ElementDescriptor ed = UnsignedSignatureProperties.descriptor;

        List<UnsignedSignatureProperties> result = new ArrayList<UnsignedSignatureProperties>();

        int index = 0;
        for (Element element : findChildren(ed)) {
            try {
                result.add(new UnsignedSignatureProperties(element, getBaseURI()));
                // index grows only after a successful wrap, so an error names the failing child's
                // zero-based position, for example UnsignedSignatureProperties[1] for the second
                // one.
                index++;
            } catch (XMLSecurityException ex) {
                ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName() + "[" + index + "]");
                throw new SimpleXAdESException(error);
            }
        }

        return result;
    }

    /**
     * Returns null when no UnsignedDataObjectProperties child is found, and otherwise wraps the
     * element findChild returns.
     */
    public UnsignedDataObjectProperties getUnsignedDataObjectProperties() throws SimpleXAdESException {
        ElementDescriptor ed = UnsignedDataObjectProperties.ELEMENT;

        Element el = findChild(ed);
        if (el == null) {                                                                           //optional element
            return null;
        }

        try {
            return new UnsignedDataObjectProperties(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Uses the wrapped parent's DOM element and base URI.
     */
    public static UnsignedProperties create(XadesObjectElement parent) throws SimpleXAdESException {
        return UnsignedProperties.create(parent.getElement(), parent.getBaseURI());
    }

    /**
     * Public overload for a raw DOM parent; serverUrl is handed to the constructor unchanged.
     */
    public static UnsignedProperties create(Element parent, String serverUrl) throws SimpleXAdESException {
        try {
            Document doc = parent.getOwnerDocument();
            Element element = createElement(
                    doc,
                    ELEMENT.getNamespaceUri(),
                    ELEMENT.getLocalName(),
                    parent);

            // The order value 3 from getOrder() is passed to insertElement after the element is
            // built.
            insertElement(parent, element, getOrder());
            return new UnsignedProperties(element, serverUrl);
        } catch (XMLSecurityException ex) {
            // Building or wrapping failures become SUB_XML_ELEMENT_CREATION_FAILED, naming
            // UnsignedProperties and the parent.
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
     * Fixed order 3 used by create.
     */
    public static int getOrder() {
        return 3;
    }
}
