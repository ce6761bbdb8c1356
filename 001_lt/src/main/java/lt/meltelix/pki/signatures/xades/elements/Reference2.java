/*
 * Builds XMLDSig Reference elements and wraps existing ones. The static create methods assemble a
 * Reference node with an optional Type, a URI, optional Transforms, an optional Id, then
 * DigestMethod and DigestValue children, and return the raw Element for the caller to place. The
 * constructor wraps an element that already exists.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.xades.util.IdentifierConverter;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Reference2 extends IdentifiedElement {
    private static final ElementDescriptor REFERENCE = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "Reference", true);
    private static final ElementDescriptor TRANSFORMS = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "Transforms", false);
    private static final ElementDescriptor DIGEST_METHOD = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "DigestMethod", true);
    private static final ElementDescriptor DIGEST_VALUE = new ElementDescriptor(ElementDescriptor.Namespace.XMLDSIG, "DigestValue", true);

    public Reference2(Element element, String baseURI) throws XMLSecurityException, SimpleXAdESException {
        super(element, baseURI, REFERENCE);
    }

    /**
     * Turns the qualified name into the URI string with identifier.format and delegates to the
     * string-based create.
     */
    public static Element create(Document doc,
                                 QualifiedName uri,
                                 IdentifierConverter identifier,
                                 String digestAlgo,
                                 String digestValue,
                                 String type,
                                 Element transforms,
                                 String id) throws SimpleXAdESException {
        return create(doc, identifier.format(uri), digestAlgo, digestValue, type, transforms, id);
    }

    static Element create(Document doc,
                          String uri,
                          String digestAlgo,
                          String digestValue,
                          String type,
                          Element transforms,
                          String id) throws SimpleXAdESException {
        // Passes null as the parent argument; the node is returned for the caller to place.
        Element referenceNode = createElement(doc,
                REFERENCE.getNamespaceUri(),
                REFERENCE.getLocalName(),
                null);
// 'Type' attribute is optional, if value is null - do not set.
        if (type != null) {
            referenceNode.setAttributeNS(null, "Type", type);
        }
        // URI is set unconditionally, unlike Type and Id.
        referenceNode.setAttributeNS(null, "URI", uri);

        // Both digest children are appended by the appendIndented calls below, which come after
        // the Transforms append, giving the XMLDSig child order Transforms, DigestMethod,
        // DigestValue.
        Element digestMethodNode = createElement(doc,
                DIGEST_METHOD.getNamespaceUri(),
                DIGEST_METHOD.getLocalName(),
                referenceNode);
        digestMethodNode.setAttributeNS(null, "Algorithm", digestAlgo);

        Element digestValueNode = createElement(doc,
                DIGEST_VALUE.getNamespaceUri(),
                DIGEST_VALUE.getLocalName(),
                referenceNode);
        // DigestValue holds digestValue as a text node, exactly as given.
        digestValueNode.appendChild(doc.createTextNode(digestValue));

        if (transforms != null) {
            // Passes getOrder() + 1, that is 3, as the appendIndented level; the same value is
            // used for both digest children.
            DomUtils.appendIndented(referenceNode, transforms, getOrder() + 1);
        }

        if (id != null) {
            setId(referenceNode, id);
        }

        DomUtils.appendIndented(referenceNode, digestMethodNode, getOrder() + 1);
        DomUtils.appendIndented(referenceNode, digestValueNode, getOrder() + 1);

        return referenceNode;
    }

    @Override
    public String getBaseLocalName() {
        return REFERENCE.getLocalName();
    }

    public String getBaseNamespace() {
        return REFERENCE.getNamespaceUri();
    }

    /**
     * Within this class, value 2 serves only as the base for the appendIndented level.
     */
    public static int getOrder() {
        return 2;
    }
}
