/*
 * Builds or wraps a XAdES 1.3.2 SigPolicyHash. create passes the parent, descriptor, hash info and
 * depth 7 to the inherited appendDigest helper, then re-reads the new element through the
 * constructor. appendDigest runs outside the try, so only the XMLSecurityException from wrapping
 * becomes SUB_XML_ELEMENT_CREATION_FAILED.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyHashInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SigPolicyHashElement extends AbstractDigestElement {
    /**
     * Checked by the AbstractDigestElement constructor, and used by appendDigest to name the new
     * element.
     */
    static final ElementDescriptor SIG_POLICY_HASH = new ElementDescriptor(
            ElementDescriptor.Namespace.XAdES_1_3_2,
            "SigPolicyHash",
            true
    );

    public SigPolicyHashElement(Element element, String baseUri) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseUri, SIG_POLICY_HASH);
    }

    public static SigPolicyHashElement create(
            Element element, String baseUri, SigPolicyHashInfo digestReference
    ) throws SimpleXAdESException {

        // The digest content is written entirely by the inherited helper from the
        // SigPolicyHashInfo.
        Element newElement = appendDigest(
            element,
            SIG_POLICY_HASH,
            digestReference,
            getDepth()
        );
        try {
            // Wrapping checks the appended element against SIG_POLICY_HASH.
            return new SigPolicyHashElement(newElement, baseUri);
        } catch (XMLSecurityException e) {
            ErrorItem error = new ErrorItem(
                ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED,
                e,
                new Object[]{SIG_POLICY_HASH.getLocalName(), element.getLocalName()}
            );
            throw new SimpleXAdESException(error);
        }
    }

    @Override
    public String getBaseLocalName() {
        return SIG_POLICY_HASH.getLocalName();
    }

    public String getBaseNamespace() {
        return SIG_POLICY_HASH.getNamespaceUri();
    }

    public static int getDepth() {
        // Depth 7, the same as SigPolicyId and CommitmentTypeQualifier.
        return 7;
    }
}
