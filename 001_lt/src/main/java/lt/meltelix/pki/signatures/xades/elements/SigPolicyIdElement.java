/*
 * Builds or wraps a XAdES 1.3.2 SigPolicyId. create passes the parent, base URI, descriptor,
 * policy identifier and depth 7 to the inherited appendDescribedElement helper, then wraps the
 * result. The helper runs outside the try, so only the XMLSecurityException from wrapping is
 * turned into SUB_XML_ELEMENT_CREATION_FAILED.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.PolicyIdentifier;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SigPolicyIdElement extends AbstractDescribedElement {
    /**
     * Used by the AbstractDescribedElement constructor for checking, and by appendDescribedElement
     * for naming the new element.
     */
    static final ElementDescriptor SIG_POLICY_ID = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "SigPolicyId",
            true
    );

    public SigPolicyIdElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, SIG_POLICY_ID);
    }

    /**
     * The digestReference argument holds the PolicyIdentifier that supplies the content of the new
     * element.
     */
    public static SigPolicyIdElement create(
            Element element, String baseUri, PolicyIdentifier digestReference
    ) throws SimpleXAdESException {

        // Unlike appendDigest, this helper also receives the base URI.
        Element newElement = appendDescribedElement(
                element,
                baseUri,
                SIG_POLICY_ID,
                digestReference,
                getDepth()
        );
        try {
            // The constructor re-reads the appended element, checking it against SIG_POLICY_ID.
            return new SigPolicyIdElement(newElement, baseUri);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{SIG_POLICY_ID.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return SIG_POLICY_ID.getLocalName();
    }

    public String getBaseNamespace() {
        return SIG_POLICY_ID.getNamespaceUri();
    }

    public static int getDepth() {
        // Depth 7, the same as SigPolicyHash, which is built alongside it.
        return 7;
    }
}
