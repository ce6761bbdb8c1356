/*
 * Adds an empty RevocationValues container at depth 5 under a given element and wraps it, or wraps
 * one that already exists. createChildElement runs outside the try, so only the
 * XMLSecurityException from wrapping is converted here, into SUB_XML_ELEMENT_CREATION_FAILED.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * XAdES 1.3.2 RevocationValues container, reusing the revocation-values base for its handling of
 * child elements.
 */
public class RevocationValuesElement extends AbstractRevocationValues {
    static final ElementDescriptor REVOCATION_VALUES = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "RevocationValues",
            false
    );

    @Override
    public XadesProperty getPropertyType() {
        // The 1.3.2 property constant, matching the namespace of REVOCATION_VALUES.
        return XadesProperty.RevocationValues_XAdES_1_3_2;
    }

    public RevocationValuesElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, REVOCATION_VALUES);
    }

    /**
     * Builds the container under the DOM element of an existing wrapper, using that wrapper's base
     * URI.
     */
    public static RevocationValuesElement createFrom(XadesObjectElement element) throws SimpleXAdESException {
        return create(element.getElement(), element.getBaseURI());
    }

    /**
     * tsId serves as the base URI of the wrapper. The new container starts empty; its entries are
     * added through the AbstractRevocationValues base.
     */
    public static RevocationValuesElement create(Element element, String tsId) throws SimpleXAdESException {
        Element newElement = createChildElement(element, REVOCATION_VALUES, getDepth());
        try {
            return new RevocationValuesElement(newElement, tsId);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                    ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                    e,
                    new Object[]{REVOCATION_VALUES.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return REVOCATION_VALUES.getLocalName();
    }

    public String getBaseNamespace() {
        return REVOCATION_VALUES.getNamespaceUri();
    }

    public static int getDepth() {
        // Same depth as the time-stamp properties built in this package.
        return 5;
    }
}
