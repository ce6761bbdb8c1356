/*
 * Wraps the XAdES 1.3.2 CompleteRevocationRefs element and creates new instances inside a parent
 * element. fromContext forwards a wrapper's element and base URI to create. create inserts a child
 * through createChildElement at position 5 and then wraps it with the constructor. The static
 * descriptor gives the namespace and name for creation, for the superclass constructor and for the
 * name getters.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * XAdES 1.3.2 CompleteRevocationRefs wrapper, built on AbstractCompleteRevocationRefs.
 */
public class CompleteRevocationRefs extends AbstractCompleteRevocationRefs {

    /**
     * Shared by construction, creation and the name getters, so all of them see the same namespace
     * and local name.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "CompleteRevocationRefs", false);

    @Override
    public XadesProperty getPropertyType() {
        return XadesProperty.CompleteRevocationRefs_XAdES_1_3_2;
    }

    public CompleteRevocationRefs(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    public static CompleteRevocationRefs fromContext(XadesObjectElement context) throws SimpleXAdESException {
        return create(context.getElement(), context.getBaseURI());
    }

    /**
     * Exceptions from createChildElement propagate unchanged. An XMLSecurityException from the
     * constructor becomes SUB_XML_ELEMENT_CREATION_FAILED, naming this element and the parent. By
     * then the child is already attached to the parent.
     */
    public static CompleteRevocationRefs create(Element unsignedSignatureProperties, String baseURI) throws SimpleXAdESException {

        /* Creating a child element */
        Element element = createChildElement(unsignedSignatureProperties, descriptor, getChildIndex());

        /* Calling constructor of the current class */
        CompleteRevocationRefs result;
        try {
            result = new CompleteRevocationRefs(element, baseURI);
        } catch (XMLSecurityException e) {
            // Arguments are this element's local name and then the parent's local name.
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
     * Same position that CompleteCertificateRefs passes to createChildElement.
     */
    public static int getChildIndex() {
        return 5;
    }

}
