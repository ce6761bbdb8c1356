/*
 * Wraps and builds one XAdES 1.3.2 ClaimedRole element. create passes the parent, descriptor, role
 * model and getElementVersion to the inherited createElement, then wraps the node it returns;
 * ClaimedRoles calls it once per role.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the ClaimedRole element.
 */
public class ClaimedRole extends PropertyBase {
    static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "ClaimedRole", true);

    public ClaimedRole(Element base41Element, String baseURI) throws XMLSecurityException, SimpleXAdESException
    {
        super(base41Element, baseURI, descriptor);
    }

    /**
     * Each claimed role is built from one ClaimedRoleInfo model object; the shared base class writes its
     * content.
     */
    public static ClaimedRole create(Element element, String baseURI, ClaimedRoleInfo role) throws SimpleXAdESException
    {
        try {
            // Node creation sits inside the try, so an XMLSecurityException raised by either the
            // creation or the constructor becomes a creation-failed error naming ClaimedRole and
            // the parent.
            Element elem = createElement(element, descriptor, role, getElementVersion());
            return new ClaimedRole(elem, baseURI);
        }
        catch (XMLSecurityException e) {
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    @Override
    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    /**
     * Fixed value passed to createElement when the role is placed in its parent.
     */
    public static final int getElementVersion() {
        return 7;
    }
}
