/*
 * Wraps the XAdES 1.3.2 CompleteCertificateRefs element and can create a new one inside a parent
 * element. fromContext takes the parent element and base URI from an existing wrapper and passes
 * them to create. create inserts a new child at position 5 through createChildElement, then wraps
 * that child with the constructor. The static descriptor supplies the namespace and local name for
 * creation, for the superclass constructor and for both name getters.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * XAdES 1.3.2 CompleteCertificateRefs wrapper. It is built on AbstractCompleteCertificateRefs and is registered
 * as a ChildListHolder.
 */
public class CompleteCertificateRefs extends AbstractCompleteCertificateRefs implements ChildListHolder {

    /**
     * The constructor, create and both name getters share this descriptor, so a created element
     * and a wrapped element carry the same namespace and name.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "CompleteCertificateRefs", false);

    @Override
    public XadesProperty getPropertyType() {
        // Marks this as the 1.3.2 flavour; the V2 class reports the EN 1.1.1 constant instead.
        return XadesProperty.CompleteCertificateRefs_XAdES_1_3_2;
    }

    public CompleteCertificateRefs(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    public static CompleteCertificateRefs fromContext(XadesObjectElement context) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI());
    }

    /**
     * createChildElement is called outside the try, so an exception it throws passes through
     * unchanged. Only an XMLSecurityException from the constructor is wrapped, and the new element
     * is already in the parent when the constructor runs.
     */
    public static CompleteCertificateRefs create(Element unsignedSignatureProperties, String baseURI) throws SimpleXAdESException {

        /* Creating a child element */
        Element element = createChildElement(unsignedSignatureProperties, descriptor, getChildIndex());

        /* Calling constructor of the current class */
        CompleteCertificateRefs result;
        try {
            result = new CompleteCertificateRefs(element, baseURI);
        } catch (XMLSecurityException e) {
            // The error names this element's local name and the parent's local name, in that
            // order.
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName());
            throw new SimpleXAdESException(error);
        }

        /* Return created element */
        return result;
    }

    @Override
    public String getBaseLocalName() {
        return descriptor.getLocalName();
    }

    public String getBaseNamespace() {
        return descriptor.getNamespaceUri();
    }

    /**
     * Position passed to createChildElement; CompleteRevocationRefs uses the same value.
     */
    public static int getChildIndex() {
        return 5;
    }

}
