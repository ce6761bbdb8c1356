/*
 * Helpers for reading XAdES signatures held in DOM documents and Apache XML Security XMLSignature
 * objects. selectNodes and selectNode run namespace-aware XPath queries, and
 * findElementByAttribute walks every element to match an attribute value; registerIdAttribute and
 * IdGenerator rely on it. collectCertificates and collectCrls decode KeyInfo X509Data content, and
 * getQualifyingProperties finds the single QualifyingProperties among the signature's ds:Object
 * elements. resolveManifestReference loads a referenced ds:Manifest, gives it the resolvers of a
 * given manifest and registers the Id attributes its same-document references target. Failures
 * surface as SimpleXAdESException wrapping an ErrorItem.
 */
package lt.meltelix.pki.signatures.xades.util;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.cert.CertificateException;
import java.security.cert.X509CRL;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import lt.meltelix.pki.signatures.api.certificate.CertificateInfo;
import lt.meltelix.pki.signatures.services.crl.CrlUtils;
import lt.meltelix.pki.signatures.services.crl.OwnCRLException;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.xades.elements.ObjectElement;
import lt.meltelix.pki.signatures.xades.elements.QualifyingProperties;
import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.keys.KeyInfo;
import org.apache.xml.security.keys.content.X509Data;
import org.apache.xml.security.keys.content.x509.XMLX509CRL;
import org.apache.xml.security.keys.content.x509.XMLX509Certificate;
import org.apache.xml.security.signature.Manifest;
import org.apache.xml.security.signature.ObjectContainer;
import org.apache.xml.security.signature.Reference;
import org.apache.xml.security.signature.XMLSignature;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.utils.Constants;
import org.apache.xml.security.utils.DOMNamespaceContext;
import org.apache.xml.security.utils.resolver.ResourceResolver;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

public class XadesUtils {

    /**
     * Created on the first selectNodes call and reused by all later calls; each call still builds
     * its own XPath object.
     */
    private static XPathFactory xpathFactory = null;

    /**
     * Compiles the expression anew on every call and evaluates it against contextNode. Prefixes
     * such as ds: are resolved from the namespace declarations in scope at namespaceContextNode,
     * which may differ from contextNode.
     */
    public static NodeList selectNodes(Node contextNode, String xpathExpression, Node namespaceContextNode) throws XPathExpressionException {
        if (xpathFactory == null) {
            xpathFactory = XPathFactory.newInstance();
        }
        XPath originalXPath = xpathFactory.newXPath();
        originalXPath.setNamespaceContext(new DOMNamespaceContext(namespaceContextNode));
        XPathExpression originalExpression = originalXPath.compile(xpathExpression);
        return (NodeList) originalExpression.evaluate(contextNode, XPathConstants.NODESET);
    }

    /**
     * Returns the first node of the result, or null when nothing matches.
     */
    public static Node selectNode(Node contextNode, String expression, Node namespaceContextNode) throws XPathExpressionException {
        NodeList nodes = selectNodes(contextNode, expression, namespaceContextNode);
        return nodes.getLength() > 0 ? nodes.item(0) : null;
    }

    /**
     * Walks every element in document order and returns the first whose attribute equals value. A
     * null attribute or value returns null at once. The document must implement DocumentTraversal,
     * or the cast below fails.
     */
    public static Element findElementByAttribute(Document document, String attribute, String value) {
        if (attribute == null || value == null) {
            return null;
        }
        NodeIterator nodeIterator = ((DocumentTraversal) document).createNodeIterator(document, NodeFilter.SHOW_ELEMENT, null, false);
        Node currentNode;
        while (((currentNode = nodeIterator.nextNode()) != null)) {
            Element el = (Element)currentNode;
            if (el.getAttribute(attribute).equals(value)) {
                return el;
            }
        }
        return null;
    }

    /**
     * Returns every ds:Signature in document order, including nested ones, as a new modifiable
     * list.
     */
    public static List<Element> findSignatureElements(Document signDoc) {
        NodeList nl = signDoc.getElementsByTagNameNS(Constants.SignatureSpecNS, Constants._TAG_SIGNATURE);
        List<Element> result = new ArrayList<Element>();
        for (int i = 0; i < nl.getLength(); i++) {
            result.add((Element)nl.item(i));
        }
        return result;
    }

    /**
     * Collects all certificates mentioned in the
     * "/S:KeyInfo/S:X509Data/S:X509Certificate" elements.
     */
    public static Collection<X509Certificate> collectCertificates(XMLSignature signature) throws SimpleXAdESException {
        // The HashSet drops certificates that are equal by encoding, so a certificate repeated
        // across X509Data blocks appears once and order is not kept.
        Set<X509Certificate> result = new HashSet<X509Certificate>();
        // With no KeyInfo the result is empty rather than an error.
        KeyInfo ki = signature.getKeyInfo();
        if (ki != null) {
            for (int i = 0, max = ki.lengthX509Data(); i < max; i++) {
                X509Data x509Data;
                try {
                    // The first unreadable X509Data aborts the whole collection with
                    // SUB_XML_INVALID_ELEM naming KeyInfo.X509Data.
                    x509Data = ki.itemX509Data(i);
                }
                catch (XMLSecurityException err) {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data"});
                    throw new SimpleXAdESException(error);
                }
                try {
                    for (int j = 0, max2 = x509Data.lengthCertificate(); j < max2; j++) {
                        XMLX509Certificate x509Cert = x509Data.itemCertificate(j);
                        // Each certificate is parsed again from its raw bytes through
                        // CertificateInfo.load; a decoding failure is reported against
                        // KeyInfo.X509Data.X509Certificate.
                        CertificateInfo cert = CertificateInfo.load(new ByteArrayInputStream(x509Cert.getCertificateBytes()));
                        X509Certificate certX509 = cert.getCertificate();
                        result.add(certX509);
                    }
                }
                catch (XMLSecurityException err) {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data" + ".X509Certificate"});
                    throw new SimpleXAdESException(error);
                }
                catch (CertificateException err) {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data" + ".X509Certificate"});
                    throw new SimpleXAdESException(error);
                }
            }
        }
        return result;
    }

    public static Collection<CrlData> collectCrls(XMLSignature signature) throws SimpleXAdESException {
        // Deduplication depends on how CrlData defines equality.
        Set<CrlData> result = new HashSet<CrlData>();
        KeyInfo ki = signature.getKeyInfo();
        if (ki != null) {
            for (int i = 0, max = ki.lengthX509Data(); i < max; i++) {
                X509Data x509Data;
                try {
                    x509Data = ki.itemX509Data(i);
                }
                catch (XMLSecurityException err) {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data"});
                    throw new SimpleXAdESException(error);
                }
                try {
                    for (int j = 0, max2 = x509Data.lengthCRL(); j < max2; j++) {
                        XMLX509CRL xmlCrl = x509Data.itemCRL(j);
                        // The CRL is taken as the element's text content and handed to
                        // CrlUtils.parseCrl.
                        String crlValue = XadesObjectElement.getTextValue(xmlCrl.getElement());
                        X509CRL crlX509 = CrlUtils.parseCrl(crlValue);
                        CrlData cd = new CrlData(crlX509, null);
                        result.add(cd);
                    }
                }
                catch (OwnCRLException err) {
                    // Parse failures and unreadable CRL items share the KeyInfo.X509Data.X509CRL
                    // error, and any one of them aborts the collection.
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data" + ".X509CRL"});
                    throw new SimpleXAdESException(error);
                }
                catch (XMLSecurityException err) {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, err, new Object[]{"KeyInfo.X509Data" + ".X509CRL"});
                    throw new SimpleXAdESException(error);
                }
            }
        }
        return result;
    }

    /**
     * The signature element must contain exactly one <code>ds:Object</code> with
     * a <code>xades:QualifyingProperties</code> element.
     */
    public static QualifyingProperties getQualifyingProperties(XMLSignature signature) throws SimpleXAdESException {
        QualifyingProperties result = null;
        // Wrapping the objects can itself fail before any QualifyingProperties is examined.
        List<ObjectElement> objects = getQualifyingObjects(signature);
        for (ObjectElement objectElement : objects) {
            QualifyingProperties qualifyingProperties = objectElement.getQualifyingProperties();
            if (qualifyingProperties != null) {
                // Keeps the first one found; a second one in any ds:Object fails with
                // SUB_XML_MULTIPLE_ELEM, so two objects holding one each are rejected.
                if (result == null) {
                    result = qualifyingProperties;
                }
                else {
                    ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_MULTIPLE_ELEM, QualifyingProperties.getElementName());
                    throw new SimpleXAdESException(error);
                }
            }
        }
        // Zero objects, or objects without QualifyingProperties, end here with
        // SUB_XML_NO_REQUIRED_ELEM.
        if (result == null) {
            ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM, QualifyingProperties.getElementName());
            throw new SimpleXAdESException(error);
        }
        return result;
    }

    /**
     * Wraps all <code>ds:Object</code> elements of the signature.
     * @throws SimpleXAdESException if an object element is invalid
     */
    private static List<ObjectElement> getQualifyingObjects(XMLSignature signature) throws SimpleXAdESException {
        List<ObjectElement> result = new ArrayList<ObjectElement>();
        // Objects are wrapped in signature order with the signature's base URI. The error label is
        // the local name plus the index, e.g. Object[2] for the third object.
        for (int i = 0, max = signature.getObjectLength(); i < max; i++) {
            ObjectContainer objectElement = signature.getObjectItem(i);
            try {
                ObjectElement element = new ObjectElement(objectElement, signature.getBaseURI());
                result.add(element);
            }
            catch (XMLSecurityException ex) {
                ErrorItem error = new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, ex, new Object[]{objectElement.getBaseLocalName()+"["+i+"]"});
                throw new SimpleXAdESException(error);
            }
        }
        return result;
    }

    /**
     * Resolves the manifest the reference points to.
     * @return the resolved manifest or <code>null</code> if the reference is not a manifest reference
     */
    public static Manifest resolveManifestReference(Reference reference, Manifest refManifest, String referenceUri) throws SimpleXAdESException {
        // Only references whose Type marks them as manifest references are followed; any other
        // reference returns null without reading refManifest.
        if (reference.typeIsReferenceToManifest()) {
            try {
                // Dereferences and transforms the reference content, then scans the resulting node
                // set and uses the first ds:Manifest element met.
                XMLSignatureInput manifestContent = reference.getContentsAfterTransformation();
                // Find <ds:Manifest> element
                Manifest result = null;
                Set<Node> nodeSet = manifestContent.getNodeSet();
                for (Node node : nodeSet) {
                    if (node.getNodeType() == Node.ELEMENT_NODE && ((Element) node).getNamespaceURI().equals(Constants.SignatureSpecNS) && ((Element) node).getLocalName().equals("Manifest")) {
                        try {
                            result = new Manifest((Element) node, manifestContent.getSourceURI());
                        }
                        catch (XMLSecurityException err) {
                            ErrorItem error = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_TO_MANIFEST, err, new Object[]{referenceUri});
                            throw new SimpleXAdESException(error);
                        }
                        break;
                    }
                }
                // A node set without a ds:Manifest element gets the same error as one that cannot
                // be parsed.
                if (result == null) {
                    ErrorItem error = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_TO_MANIFEST, referenceUri);
                    throw new SimpleXAdESException(error);
                }
                // The new manifest's resolvers are cleared and replaced by refManifest's resolvers
                // and resolver properties, so its references dereference the same way as
                // refManifest's. refManifest must therefore be non-null.
                result.getPerManifestResolvers().clear();
                for (ResourceResolver resolver : refManifest.getPerManifestResolvers()) {
                    result.addResourceResolver(resolver);
                }
                for (Map.Entry<String, String> resolverProperty : refManifest.getResolverProperties().entrySet()) {
                    result.setResolverProperty(resolverProperty.getKey(), resolverProperty.getValue());
                }
                // Registers the Id attributes that the manifest's same-document references target,
                // so getElementById can find those elements.
                resolveManifestReferences(result);
                return result;
            }
            catch (Exception ex) {
                // Every exception raised above, including the SimpleXAdESException thrown inside,
                // is wrapped again as SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_TO_MANIFEST with the
                // original as cause.
                ErrorItem error = new ErrorItem(ErrorItem.SignatureError.SUB_SIGNATURE_REFERENCE_DO_NOT_REFER_TO_MANIFEST, ex, new Object[]{referenceUri});
                throw new SimpleXAdESException(error);
            }
        }
        return null;
    }

    /**
     * Reference items that cannot be read are skipped, so one bad reference does not stop
     * registration for the rest.
     */
    public static void resolveManifestReferences(Manifest manifest) throws SimpleXAdESException {
        int referenceCount = manifest.getLength();
        for (int i = 0; i < referenceCount; i++) {
            try {
                Reference reference = manifest.item(i);
                resolveLocalReference(reference);
            }
            catch (XMLSecurityException err) {
                // Unreadable references are skipped
                continue;
            }
        }
    }

    /**
     * Treats a URI with a missing or empty path as pointing into the reference's own document and
     * registers its fragment: "#obj1" registers the element whose Id is obj1. Malformed URIs and
     * DOM errors are ignored.
     */
    private static void resolveLocalReference(Reference reference) {
        try {
            URI uri = new URI(reference.getURI());
            if (isSameDocumentUri(uri)) {
                String fragment = uri.getFragment();
                if (fragment != null) {
                    registerIdAttribute(reference.getDocument(), fragment);
                }
            }
        }
        catch (DOMException ex) {
        }
        catch (URISyntaxException ex) {
        }
    }

    /**
     * A bare fragment such as "#a" has an empty path, while "doc.xml#a" has the path "doc.xml".
     */
    private static boolean isSameDocumentUri(URI uri) {
        String path = uri.getPath();
        return path == null || path.length() < 1;
    }

    /**
     * Marks the first element whose Id attribute equals id as a DOM ID attribute so getElementById
     * finds it. Does nothing if the id already resolves or no element carries that Id.
     */
    public static void registerIdAttribute(Document doc, String id) {
        if (doc.getElementById(id) != null) {
            return;
        }

        Element element = XadesUtils.findElementByAttribute(doc, "Id", id);
        if (element == null) {
            return;
        }
        element.setIdAttribute("Id", true);
    }
}
