/*
 * Wraps an XmlBeans metadata document and gives its subclasses shared services: lazy creation of
 * the root metadata element, unique ID generation, lookup of elements by ID or by a path of local
 * names, schema validation and serialization to bytes. ID generation and lookup work together.
 * nextId probes candidate IDs with findById against the live DOM and keeps a counter per prefix,
 * so later calls resume after the last number issued. The document field must be set before any
 * method is used, because every instance method dereferences it.
 */
package lt.meltelix.adoc.impl.metadata;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.xpath.XPathExpressionException;

import lt.meltelix.adoc.impl.metadata.elements.Identifiable;
import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;
import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public abstract class MetadataBase<T extends Identifiable> {

    /**
     * Holder of the XML document; getDocument casts its DOM node to a DOM Document.
     */
    protected MetadataHolder<T> document;
    /**
     * Last number handed out for each ID prefix, for this instance only; a missing key means no ID
     * with that prefix has been issued yet.
     */
    private Map<String, Integer> idCounters = new HashMap<String, Integer>();

    MetadataBase() {
    }

    /**
     * When modified is true the DOM is re-indented in place before saving, so the held document
     * itself changes, not only the returned bytes.
     */
    public byte[] toBytes(boolean modified) throws IOException {
        if (modified) {
            DomUtils.indent(getDocument());
        }
        return serialize(document);
    }

    public boolean isEmpty() {
        // Empty means either there is no metadata element at all, or BaseEntry.hasElementChild
        // reports false for its DOM node.
        return document.getMetadata() == null
                || !BaseEntry.hasElementChild(document.getMetadata().getDomNode());
    }

    /**
     * Hook for subclasses to put namespace declarations on a newly created metadata element; the
     * base version does nothing.
     */
    protected void declareNamespaces(Element element) {
    }

    protected T getOrCreateMetadata() {
        T md = document.getMetadata();
        // The element is created only on first need. The namespace hook runs before the ID is set,
        // so the element already carries its declarations when it gets a metadata_N ID.
        if (md == null) {
            md = document.addNewMetadata();
            declareNamespaces((Element) md.getDomNode());
            md.setID(nextId("metadata"));
        }
        return md;
    }

    private Document getDocument() {
        return (Document) document.getDomNode();
    }

    protected String nextId(Enum name) {
        return nextId(name.name());
    }

    // Returns the first "name_N" that no element of the document uses as its ID yet.
    protected String nextId(String name) {
        try {
            Integer n = idCounters.get(name);
            // Starting at -1 makes the first candidate name_0. A stored counter makes the search
            // resume one past the last issued number: after metadata_0 has been returned, the next
            // call tries metadata_1 first.
            if (n == null) {
                n = -1;
            }
            while (true) {
                n = n + 1;
                String newId = name + "_" + n;
                Node node = findById(newId);
                if (node == null) {
                    idCounters.put(name, n);
                    return newId;
                }
            }
        } catch (XPathExpressionException ex) {
            // Rethrown unchecked so callers of nextId need not handle XPath errors.
            throw new RuntimeException(ex);
        }
    }

    public Node findById(String id) throws XPathExpressionException {
        final Document doc = getDocument();
        // Matches any element in the document whose ID attribute equals id; nextId treats a null
        // result as meaning the ID is free.
        return XadesUtils.selectNode(doc, "//*[@ID=" + toXPathLiteral(id) + "]", doc);
    }

    // Quotes a value as an XPath string literal, so that quotes in it cannot change the expression.
    private static String toXPathLiteral(String value) {
        String text = String.valueOf(value);
        if (text.indexOf('\'') < 0) {
            return "'" + text + "'";
        }
        if (text.indexOf('"') < 0) {
            return "\"" + text + "\"";
        }
        // Values with both quote kinds are split at each single quote, e.g. a'b"c becomes
        // concat('a',"'",'b"c').
        return "concat('" + text.replace("'", "',\"'\",'") + "')";
    }

    /**
     * ArrayList that also implements the DOM NodeList interface, so the collected elements can be
     * read either way.
     */
    class ElementList extends ArrayList<Element> implements NodeList {

        @Override
        public Node item(int index) {
            return get(index);
        }

        @Override
        public int getLength() {
            return size();
        }
    }

    public List<Element> findElements(List<String> path) {
        // Walks the path one level at a time from the document element. Each step keeps the
        // element children of the current set whose local name equals the step, ignoring
        // namespaces. An empty path returns only the root, and a step that matches nothing leaves
        // the result empty from then on.
        ElementList parents = new ElementList();
        parents.add(getDocument().getDocumentElement());

        for (String name : path) {
            ElementList children = new ElementList();
            for (int i = 0; i < parents.getLength(); i++) {
                for (Node node = ((Element) parents.item(i)).getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (node.getNodeType() == Node.ELEMENT_NODE) {
                        Element el = (Element) node;
                        if (el.getLocalName().equals(name)) {
                            children.add(el);
                        }
                    }
                }
            }

            parents = children;
        }

        return parents;
    }

    public boolean validate(List<String> output) {
        XmlOptions options = new XmlOptions();
        ArrayList<XmlError> validationErrors = new ArrayList<XmlError>();
        options.setErrorListener(validationErrors);
        boolean valid = document.validate(options);
        // Errors are collected through the listener list and copied out only when validation
        // failed and the caller passed a list; each becomes "message (XML text at the error's
        // cursor)".
        if (!valid && output != null) {
            for (XmlError e : validationErrors) {
                output.add(MessageFormat.format("{0} ({1})", e.getMessage(), e.getCursorLocation().xmlText()));
            }
        }
        return valid;
    }

    /**
     * Reads the attribute named ID, without a namespace; nodes without attributes, such as text
     * nodes, and elements lacking the attribute give null.
     */
    public static String getId2(Node node) {
        NamedNodeMap attributes = node.getAttributes();
        if (attributes != null) {
            Node att = attributes.getNamedItem("ID");
            if (att != null) {
                return att.getNodeValue();
            }
        }
        return null;
    }

    public static byte[] serialize(MetadataHolder document) throws IOException {
        // The whole document is saved into memory; 4096 is only the initial buffer size, and the
        // buffer grows as needed.
        ByteArrayOutputStream output = new ByteArrayOutputStream(4096);
        document.save(output);

        return output.toByteArray();
    }
}
