/*
 * Wraps a QualifyingProperties element and gives access to its SignedProperties and
 * UnsignedProperties children. Each child found in the DOM is wrapped in its own class with this
 * element's base URI. Lookups return null when the child is missing, and they turn an
 * XMLSecurityException from the child's constructor into a SimpleXAdESException with
 * SUB_XML_INVALID_ELEM. createWithTarget builds the element, sets its Target attribute to the
 * signature id and inserts it into the parent at order 2 before wrapping it. create does the same,
 * starting from a wrapped parent.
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

public class QualifyingProperties extends IdentifiedElement {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "QualifyingProperties", false);

    public QualifyingProperties(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * Returns the SignedProperties child. It returns null when the child is
     * absent, and throws when the child is present but cannot be wrapped.
     */
    public SignedProperties getSignedProperties() throws SimpleXAdESException {
        ElementDescriptor ed = SignedProperties.ELEMENT;

        Element el = findChild(ed);
        if (el == null) {                                                                            //optional element
            return null;
        }

        try {
            return new SignedProperties(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Same lookup as getSignedProperties: it returns null when findChild finds no
     * UnsignedProperties child, and otherwise wraps the element findChild returns.
     */
    public UnsignedProperties getUnsignedProperties() throws SimpleXAdESException {
        ElementDescriptor ed = UnsignedProperties.ELEMENT;

        Element el = findChild(ed);
        if (el == null) {                                                                            //optional element
            return null;
        }

        try {
            return new UnsignedProperties(el, getBaseURI());
        } catch (XMLSecurityException ex) {
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    /**
     * Wraps every UnsignedProperties child that findChildren returns, in that order, and returns
     * an empty list when there are none.
     */
    public List<UnsignedProperties> getUnsignedPropertiesList() throws SimpleXAdESException {
        final ElementDescriptor ed = UnsignedProperties.ELEMENT;

        List<UnsignedProperties> result = new ArrayList<UnsignedProperties>();

        int index = 0;
        for (Element element : findChildren(ed)) {
            try {
                result.add(new UnsignedProperties(element, getBaseURI()));
                // index counts only wrapped elements, so on failure it equals the zero-based
                // position of the bad one. If the third fails, the message names
                // UnsignedProperties[2].
                index++;
            } catch (XMLSecurityException ex) {
                ErrorItem error = new ErrorItem(
                        XmlError.SUB_XML_INVALID_ELEM, ex, ed.getLocalName() + "[" + index + "]");
                throw new SimpleXAdESException(error);
            }
        }

        return result;
    }

    /**
     * Uses the wrapped parent's DOM element and base URI, so the new wrapper gets the same base
     * URI as the parent.
     */
    public static QualifyingProperties create(XadesObjectElement parent, String id) throws SimpleXAdESException {
        Element qpNode = parent.getElement();
        return createWithTarget(qpNode, parent.getBaseURI(), id);
    }

    public static QualifyingProperties createWithTarget(Element parent, String serverUrl,
                                                        String signatureId) throws SimpleXAdESException {
        try {
            Document doc = parent.getOwnerDocument();
            Element element = createElement(
                    doc,
                    ELEMENT.getNamespaceUri(),
                    ELEMENT.getLocalName(),
                    parent);
            // Target is set with no namespace and holds the signature id passed in.
            element.setAttributeNS(null, "Target", signatureId);
            // The order value 2 from getOrder() is passed to the inherited insertElement.
            insertElement(parent, element, getOrder());

            return new QualifyingProperties(element, serverUrl);
        } catch (XMLSecurityException ex) {
            // Failures while building or wrapping become SUB_XML_ELEMENT_CREATION_FAILED, naming
            // this element and the parent.
            ErrorItem error = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    ex,
                    ELEMENT.getLocalName(),
                    parent.getLocalName());
            throw new SimpleXAdESException(error);
        }
    }

    public static String getElementName() {
        return ELEMENT.getLocalName();
    }

    @Override
    public String getBaseLocalName() {
        return ELEMENT.getLocalName();
    }

    public String getBaseNamespace() {
        return ELEMENT.getNamespaceUri();
    }

    public static int getOrder() {
        return 2;
    }
}
