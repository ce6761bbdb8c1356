/*
 * Base for XAdES elements that carry an Id attribute, making sure the DOM treats that attribute as
 * an XML ID so the element can be found by it.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;

public abstract class IdentifiedElement extends XadesObjectElement {
    IdentifiedElement(Element element, String baseURI, ElementDescriptor elementSpec)
            throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, elementSpec);

        // prepare xs:ID information for Id attributes
        Attr idAttr = element.getAttributeNodeNS(null, "Id");
        if (idAttr != null)
            element.setIdAttributeNode(idAttr, true);
    }

    public String getId() {
        return getAttribute(getElement(), "Id");
    }

    public void setId(String id) {
        setId(getElement(), id);
    }

    public static void setId(Element baseElem, String id) {
        baseElem.setAttributeNS(null, "Id", id);
        baseElem.setIdAttributeNS(null, "Id", true);
    }
}
