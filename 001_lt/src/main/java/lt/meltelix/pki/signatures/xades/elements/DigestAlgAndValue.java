/*
 * Wraps the XAdES 1.3.2 DigestAlgAndValue element on top of AbstractDigestElement. create builds
 * the element from an algorithm identifier and a digest value and inserts it at position 8, then
 * wraps it. The descriptor supplies the namespace and name for both steps.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class DigestAlgAndValue extends AbstractDigestElement {

    public DigestAlgAndValue(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, descriptor);
    }

    /**
     * The third argument is true here but false for several other descriptors in this package; the
     * superclass receives it through the constructor.
     */
    static final ElementDescriptor descriptor = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "DigestAlgAndValue", true);

    /**
     * appendDigest builds the element from both strings and places it at position 8 in the given
     * parent. Its exceptions propagate as they are; only the constructor's XMLSecurityException
     * becomes SUB_XML_ELEMENT_CREATION_FAILED, naming this element and the parent.
     */
    public static DigestAlgAndValue create(Element unsignedSignatureProperties, String baseURI,
                                           String digestAlgId, String digestValue) throws SimpleXAdESException {

        /* Creating a child element. Child index is defined by getChildIndex() */
        Element element = appendDigest(unsignedSignatureProperties, descriptor, digestAlgId, digestValue, getChildIndex());

        /* Returning the processed DigestAlgAndValue element */
        DigestAlgAndValue result;
        try {
            result = new DigestAlgAndValue(element, baseURI);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e,
                    descriptor.getLocalName(), unsignedSignatureProperties.getLocalName());
            throw new SimpleXAdESException(error);
        }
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
     * Position passed to appendDigest.
     */
    public static int getChildIndex() {
        return 8;
    }
}
