/*
 * Builds and wraps the XAdES 1.3.2 SignerRoleV2 signed property. create makes the element and
 * inserts it into the parent at order 5. It then adds ClaimedRoles, CertifiedRolesV2 and
 * SignedAssertions children from the SignerRoleInfo before wrapping the result. getPropertyType
 * reports it as the SignerRole_XAdESEN_1_1_1 property.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CertifiedRoleList;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionList;
import lt.meltelix.pki.signatures.xades.elements.model.SignerRoleInfo;
import lt.meltelix.pki.signatures.xades.elements.model.ClaimedRoleList;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Wraps a SignerRoleV2 element. Its sub-parts are each added only when the matching
 * SignerRoleInfo value is non-null.
 */
public class SignerRoleV2 extends AbstractSignedElement {
    static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignerRoleV2", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.SignerRole_XAdESEN_1_1_1;
    }

    public SignerRoleV2(Element element, String serverUrl) throws XMLSecurityException, SimpleXAdESException {
        super(element, serverUrl, ELEMENT);
    }

    /**
     * Entry point for a wrapped parent: passes on its DOM element and base URI.
     */
    static SignerRoleV2 create(XadesObjectElement parent,
                               SignerRoleInfo sd) throws SimpleXAdESException {

        return SignerRoleV2.create(parent.getElement(), parent.getBaseURI(), sd);
    }

    /**
     * sd must be non-null, since its three getters are read one after another.
     */
    private static SignerRoleV2 create(Element parent, String serverUrl,
                                       SignerRoleInfo sd) throws SimpleXAdESException {
        try {
            Element element = createElement(
                    parent.getOwnerDocument(),
                    ELEMENT.getNamespaceUri(),
                    ELEMENT.getLocalName(),
                    parent);
            // The element is inserted before its children are added, so if a child's create
            // throws, the SignerRoleV2 element stays in the parent without that child.
            insertElement(parent, element, getOrder());

            // Each part is skipped when its value is null, and the calls run in this fixed order.
            ClaimedRoleList claimedRoles = sd.getClaimedRoles();
            if (claimedRoles != null) {
                ClaimedRoles.create(element, serverUrl, claimedRoles);
            }

            CertifiedRoleList certifiedRoles = sd.getCertifiedRoles();
            if (certifiedRoles != null) {
                CertifiedRolesV2.create(element, serverUrl, certifiedRoles);
            }

            SignedAssertionList signedAssertions = sd.getSignedAssertions();
            if (signedAssertions != null) {
                SignedAssertions.create(element, serverUrl, signedAssertions);
            }

            // The wrapper is built only after all requested children exist.
            return new SignerRoleV2(element, serverUrl);
        } catch (XMLSecurityException ex) {
            // Only XMLSecurityException is converted here; a SimpleXAdESException from the child
            // create calls passes through unchanged.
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
     * Order 5 is shared with SigningCertificate, SigningCertificateV2, SigningTime and
     * TimeStampValidationData in this package.
     */
    public static int getOrder() {
        return 5;
    }
}
