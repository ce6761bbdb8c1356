/*
 * Provides the base wrapper for XAdES elements on top of Apache XML Security's
 * SignatureElementProxy, plus static DOM helpers used by subclasses. The constructor rejects any
 * element whose local name or namespace differ from the descriptor, so every instance wraps the
 * expected element. Child lookups funnel through getChildren, with getSingleChild and
 * getOptionalChild adding cardinality checks, and failures surface as SimpleXAdESException
 * carrying an ErrorItem. The creation helpers build prefixed, namespace-declared elements and
 * delegate indented insertion to DomUtils.
 */
package lt.meltelix.pki.signatures.xades.elements;

import static lt.meltelix.pki.signatures.validation.ErrorItem.SignatureError.SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT;
import static lt.meltelix.pki.signatures.validation.ErrorItem.XmlError.SUB_XML_INVALID_ELEM;
import static lt.meltelix.pki.signatures.validation.ErrorItem.XmlError.SUB_XML_INVALID_TEXT_NODE;
import static lt.meltelix.pki.signatures.validation.ErrorItem.XmlError.SUB_XML_MULTIPLE_ELEM;
import static lt.meltelix.pki.signatures.validation.ErrorItem.XmlError.SUB_XML_NO_REQUIRED_ELEM;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.SignatureElementProxy;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class XadesObjectElement extends SignatureElementProxy {
    /**
     * Descriptor this instance was validated against; findChildren uses its local name when
     * reporting a missing required child.
     */
    private ElementDescriptor elementSpec;

    XadesObjectElement(Element element, String baseURI, ElementDescriptor elementSpec)
            throws XMLSecurityException, SimpleXAdESException
    {
        super(element, baseURI);
        this.elementSpec = elementSpec;

        String localName = element.getLocalName();
        String namespaceUri = element.getNamespaceURI();
        // String.equals(null) is false, so an element without a namespace is rejected and reported
        // with the namespace "NULL".
        if (!elementSpec.getLocalName().equals(localName) || !elementSpec.getNamespaceUri().equals(namespaceUri)) {
            ErrorItem errorItem = new ErrorItem(
                    SUB_SIGNATURE_ILLEGAL_ELEM_FOR_OBJECT,
                    localName, elementSpec.getLocalName(),
                    namespaceUri == null ? "NULL" : namespaceUri
            );
            throw new SimpleXAdESException(errorItem);
        }
    }

    /**
     * Required children must occur exactly once; optional ones at most once, giving null when
     * absent.
     */
    Element findChild(ElementDescriptor elementSpec) throws SimpleXAdESException {
        if (elementSpec.isRequired())
            return findChild(elementSpec.getNamespaceUri(), elementSpec.getLocalName());
        else
            return getOptionalChild(elementSpec.getNamespaceUri(), elementSpec.getLocalName());
    }

    /**
     * Unlike findChild, any number of matches is accepted; only zero matches for a required
     * descriptor is an error, naming the child and this element.
     */
    List<Element> findChildren(ElementDescriptor elementSpec) throws SimpleXAdESException {
        List<Element> result = getChildren(getElement(), elementSpec.getNamespaceUri(), elementSpec.getLocalName());
        if (elementSpec.isRequired() && result.size() < 1) {
            ErrorItem errorItem = new ErrorItem(SUB_XML_NO_REQUIRED_ELEM, elementSpec.getLocalName(), this.elementSpec.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }

        return result;
    }

    // child elements that precede the given child
    public static List<Element> childrenBefore(Element parentNode, Element childNode) {
        List<Element> result = new ArrayList<Element>();
        NodeList childNodes = parentNode.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node fragment = childNodes.item(i);
            if (fragment.getNodeType() == Node.ELEMENT_NODE) {
                Element element = (Element) fragment;
                if (!element.equals(childNode))
                    result.add(element);
                else
                    break;
            }
        }
        return result;
    }

    protected Element findChild(String namespaceUri, String localName) throws SimpleXAdESException {
        return getSingleChild(getElement(), namespaceUri, localName);
    }

    /**
     * Counts direct children only: one match returns it, zero raises SUB_XML_NO_REQUIRED_ELEM and
     * two or more raise SUB_XML_MULTIPLE_ELEM, each naming the child and baseElem.
     */
    public static Element getSingleChild(Element baseElem, String namespaceUri, String localName) throws SimpleXAdESException {
        Element result = null;

        List<Element> children = getChildren(baseElem, namespaceUri, localName);
        int count = children.size();
        if (count == 1) {
            result = children.get(0);
        }
        else if (count < 1) {
            ErrorItem errorItem = new ErrorItem(SUB_XML_NO_REQUIRED_ELEM, localName, baseElem.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }
        else if (count > 1) {
            ErrorItem errorItem = new ErrorItem(SUB_XML_MULTIPLE_ELEM, localName, baseElem.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }

        return result;
    }

    protected Element getOptionalChild(String namespaceUri, String localName) throws SimpleXAdESException {
        return getOptionalChild(getElement(), namespaceUri, localName);
    }

    /**
     * Same count as getSingleChild, except that zero matches return null instead of failing.
     */
    public static Element getOptionalChild(Element baseElem, String namespaceUri, String localName) throws SimpleXAdESException {
        Element result = null;
        List<Element> children = getChildren(baseElem, namespaceUri, localName);
        int count = children.size();
        if (count == 1) {
            result = children.get(0);
        }
        else if (count > 1) {
            ErrorItem errorItem = new ErrorItem(SUB_XML_MULTIPLE_ELEM, localName, baseElem.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }

        return result;
    }

    /**
     * Searches only direct children, in document order, matching the local name exactly.
     */
    public static List<Element> getChildren(Element baseElem, String namespaceUri, String localName) {
        List<Element> result = new ArrayList<Element>();
        NodeList nodes = baseElem.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node fragment = nodes.item(i);
            if (fragment.getNodeType() == Node.ELEMENT_NODE) {
                Element currElem = (Element) fragment;
                if (localName.equals(currElem.getLocalName())) {
                    // A namespace of "*" accepts any namespace, including none; any other value
                    // must equal the child's namespace URI.
                    if (namespaceUri.equals("*") || namespaceUri.equals(currElem.getNamespaceURI())) {
                        result.add(currElem);
                    }
                }
            }
        }

        return result;
    }

    protected String getTextValue() throws SimpleXAdESException {
        return getTextValue(getElement());
    }

    /**
     * Returns only the first TEXT_NODE child, so text split by a comment or element yields its
     * first piece; CDATA sections have a different node type and are not read. An element with no
     * text child, such as an empty one, raises SUB_XML_INVALID_TEXT_NODE.
     */
    public static String getTextValue(Element baseElem) throws SimpleXAdESException {
        String result = null;
        NodeList nodes = baseElem.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node fragment = nodes.item(i);
            if (fragment.getNodeType() == Node.TEXT_NODE) {
                result = fragment.getNodeValue();
                break;
            }
        }
        if (result == null) {
            ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_TEXT_NODE, baseElem.getLocalName());
            throw new SimpleXAdESException(errorItem);
        }

        return result;
    }

    /**
     * Two checks: DomUtils.parseDate must accept the string, then DatatypeFactory must parse it as
     * an XML Schema date/time lexical form; a null or rejected string raises SUB_XML_INVALID_ELEM
     * naming localName, so the result is never null.
     */
    protected Calendar parseDate(String s, String localName) throws SimpleXAdESException {
        Calendar result = null;
        if (s != null && DomUtils.parseDate(s) != null) {
            try {
                result = DatatypeFactory.newInstance().newXMLGregorianCalendar(s).toGregorianCalendar();
            }
            catch (DatatypeConfigurationException dce) {
                // A missing DatatypeFactory implementation is an environment failure, not bad
                // input, so it escapes as an unchecked exception.
                throw new RuntimeException(dce);
            }
            catch (IllegalArgumentException iae) { // thrown in newXMLGregorianCalendar(s)
                ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_ELEM, iae, localName);
                throw new SimpleXAdESException(errorItem);
            }
        }
        else {
            ErrorItem errorItem = new ErrorItem(SUB_XML_INVALID_ELEM, localName);
            throw new SimpleXAdESException(errorItem);
        }

        return result;
    }

    /**
     * Reads only the attribute without a namespace; gives null when absent, while an empty
     * attribute gives an empty string.
     */
    public static String getAttribute(Element baseElem, String name) {
        Attr attr = baseElem.getAttributeNodeNS(null, name);
        return attr == null ? null : attr.getValue();
    }

    /**
     * Chooses the qualified name: with a null namespace the element is unprefixed; when baseElem
     * shares the namespace its prefix is reused and no declaration is added, so under a
     * ds:Signature parent with the same URI the name becomes ds:<localName>; otherwise, including
     * a null baseElem, the prefix from getDefaultPrefix is used and declared on the new element,
     * or without one a default xmlns declaration is set.
     */
    public static Element createElement(Document doc, String namespaceUri, String localName, Element baseElem) {
        Element result;
        if (namespaceUri == null) {
            result = doc.createElementNS(null, localName);
        }
        else {
            if (baseElem != null && namespaceUri.equals(baseElem.getNamespaceURI())) {
                String prefix = baseElem.getPrefix();
                if (prefix != null && prefix.length() != 0) {
                    result = doc.createElementNS(namespaceUri, prefix + ":" + localName);
                }
                else {
                    result = doc.createElementNS(namespaceUri, localName);
                }
            }
            else {
                String prefix = getDefaultPrefix(namespaceUri);
                if (prefix != null && prefix.length() != 0) {
                    result = doc.createElementNS(namespaceUri, prefix + ":" + localName);
                    // Declaring the namespace on the element itself keeps the prefix bound
                    // wherever the element is later inserted, since the parent may not declare it.
                    result.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + prefix, namespaceUri);
                }
                else {
                    result = doc.createElementNS(namespaceUri, localName);
                    result.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", namespaceUri);
                }
            }
        }
        return result;
    }

    /**
     * Both insert helpers delegate to DomUtils, passing depth through for its indentation.
     */
    protected static void insertElement(Element baseElem, Element element, int depth) {
        DomUtils.appendIndented(baseElem, element, depth);
    }

    protected static void insertElement(Element baseElem, Element element, Element sibling, int depth) {
        DomUtils.insertBeforeIndented(baseElem, element, sibling, depth);
    }

}
