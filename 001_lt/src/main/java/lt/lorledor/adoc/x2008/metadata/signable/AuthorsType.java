package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Authors;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML complex type.
 * Element-only content.
 */
public interface AuthorsType extends SignableElementType, Authors {
    /**
     * Resolved from the shared compiled type system. The handle must match a type present in the
     * schema resources.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AuthorsType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("authorstype0a4ctype");

    /**
     * Gets the "author" element
     */
    @Override
    public List<AddresseeTypeRequired> getAuthorList();

    /**
     * Gets array of all "author" elements
     * @deprecated
     */
    @Deprecated
    public AddresseeTypeRequired[] getAuthorArray();

    /**
     * Gets ith "author" element
     */
    public AddresseeTypeRequired getAuthorArray(int i);

    /**
     * Returns number of "author" element
     */
    public int sizeOfAuthorArray();

    /**
     * Sets array of all "author" element
     */
    public void setAuthorArray(AddresseeTypeRequired[] authorArray);

    /**
     * Sets ith "author" element
     */
    public void setAuthorArray(int i, AddresseeTypeRequired author);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "author" element
     */
    public AddresseeTypeRequired insertNewAuthor(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "author" element
     */
    @Override
    public AddresseeTypeRequired addNewAuthor();

    /**
     * Removes the ith "author" element
     */
    public void removeAuthor(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty instance with no "author" elements. Add authors through addNewAuthor or
         * insertNewAuthor, and fill each one's required "name" and "address".
         */
        public static AuthorsType newInstance() {
            return (AuthorsType) XmlBeans.getContextTypeLoader().newInstance(AuthorsType.type, null);
        }

        /**
         * Same as newInstance(), with options forwarded. Null means default options.
         */
        public static AuthorsType newInstance(XmlOptions options) {
            return (AuthorsType) XmlBeans.getContextTypeLoader().newInstance(AuthorsType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AuthorsType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the string as this type. Each "author" child comes back typed as
            // AddresseeTypeRequired.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AuthorsType.type, null);
        }

        /**
         * Null options match the one-argument overload.
         */
        public static AuthorsType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AuthorsType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AuthorsType parse(File file) throws XmlException, IOException {
            // Reads the file through the type loader, which can throw I/O and parse exceptions.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(file, AuthorsType.type, null);
        }

        public static AuthorsType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(file, AuthorsType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static AuthorsType parse(java.net.URL u) throws XmlException, IOException {
            // Opens and reads the URL, so IOException covers retrieval failures.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(u, AuthorsType.type, null);
        }

        public static AuthorsType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(u, AuthorsType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static AuthorsType parse(InputStream is) throws XmlException, IOException {
            // The caller owns and closes the stream.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(is, AuthorsType.type, null);
        }

        public static AuthorsType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(is, AuthorsType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static AuthorsType parse(Reader r) throws XmlException, IOException {
            // Character input skips byte encoding detection.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(r, AuthorsType.type, null);
        }

        public static AuthorsType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(r, AuthorsType.type, options);
        }

        /**
         * Parses from a caller-owned StAX reader.
         */
        public static AuthorsType parse(XMLStreamReader sr) throws XmlException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(sr, AuthorsType.type, null);
        }

        public static AuthorsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(sr, AuthorsType.type, options);
        }

        /**
         * Parses from an existing DOM node.
         */
        public static AuthorsType parse(Node node) throws XmlException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(node, AuthorsType.type, null);
        }

        public static AuthorsType parse(Node node, XmlOptions options) throws XmlException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(node, AuthorsType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AuthorsType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Older XMLInputStream API, kept for compatibility only.
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xis, AuthorsType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AuthorsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AuthorsType) XmlBeans.getContextTypeLoader().parse(xis, AuthorsType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream to validate events against this type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AuthorsType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AuthorsType.type, options);
        }

        /**
         * A private constructor, so the class holds static factories only.
         */
        private Factory() { } // No instance
    }

}
