/*
 * Builds the XAdES 1.3.2 ClaimedRoles container and fills it with one ClaimedRole child per role
 * model. create makes the container in the parent's document and inserts it with
 * getElementVersion. It then creates the children under it in list order, and only after that
 * wraps the container.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of the ClaimedRoles element.
 */
public class ClaimedRoles extends XadesObjectElement  {
    static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "ClaimedRoles", false);

    public ClaimedRoles(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI, descriptor);
    }

    public static ClaimedRoles create(Element parent, String baseURI, ClaimedRoleList roles) throws SimpleXAdESException
    {
        try {
            Element elem = createElement(parent.getOwnerDocument(), descriptor.getNamespaceUri(), descriptor.getLocalName(), parent);
            insertElement(parent, elem, getElementVersion());
            // roles must be non-null, because getRoles is called on it directly.
            List<? extends ClaimedRoleInfo> roleList = roles.getRoles();
            // A null role list is accepted and yields an empty ClaimedRoles element.
            if (roleList != null)
                for (ClaimedRoleInfo role: roleList)
                    ClaimedRole.create(elem, baseURI, role);
            // Reached only when every role was created. A child failure surfaces as a
            // SimpleXAdESException from ClaimedRole.create, which this catch does not intercept.
            return new ClaimedRoles(elem, baseURI);
        }
        catch (XMLSecurityException e) {
            ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), parent.getLocalName());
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

    public static final int getElementVersion()
    {
        return 6;
    }
}
