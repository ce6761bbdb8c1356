/*
 * Binds a schema type that carries an ID attribute to Java through XmlBeans. The ID can be read
 * and written as a plain String with getID and setID, or as an XmlID schema value with xgetID and
 * xsetID. The nested Factory is how instances are obtained: each of its methods passes its input,
 * the shared type handle and optional XmlOptions to the context type loader, then casts the
 * XmlObject it gets back to this interface. RestrictionsType extends this interface and so
 * inherits the ID accessors.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML schema fragment carrying an "ID" attribute.
 */
public interface SignableElementType extends XmlObject {
    /**
     * Resolved once, when the interface is initialized: the named compiled type system is located
     * through this interface's own class loader, and the handle is then looked up in it. Every
     * Factory method reads this field, so an exception raised here surfaces as an initialization
     * error the first time the interface or its Factory is used, not at parse time.
     * RestrictionsType and SignableMetadataDoc load the same type system name.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignableElementType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signableelementtype028ftype");

    /**
     * Gets the "ID" attribute
     *
     * @see SignableElementType#xgetID()
     * @see SignableElementType#setID(String)
     * @see SignableElementType#xsetID(XmlID)
     */
    public String getID();

    /**
     * Gets (as xml) the "ID" attribute
     *
     * @see SignableElementType#getID()
     * @see SignableElementType#setID(String)
     * @see SignableElementType#xsetID(XmlID)
     */
    public XmlID xgetID();

    /**
     * Sets the "ID" attribute
     *
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#getID()
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#xgetID()
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#xsetID(org.apache.xmlbeans.XmlID)
     */
    public void setID(String id);

    /**
     * Sets (as xml) the "ID" attribute
     *
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#getID()
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#xgetID()
     * @see lt.lorledor.adoc.x2008.metadata.signable.SignableElementType#setID(java.lang.String)
     */
    public void xsetID(XmlID id);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Marked deprecated, so callers that compile against it get a warning. The body still
         * creates a fresh, empty instance of this type through the context type loader, with null
         * meaning default options.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().newInstance(lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * Works like the no-argument form, but the given options control how the instance is
         * created. Passing null gives exactly the call that newInstance() makes.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType newInstance(XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().newInstance(lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param xmlAsString
         * @return
         * @throws XmlException
         * @see #parse(String, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(String xmlAsString) throws XmlException {
            // Same path as the two-argument form, with null standing for default options. Text
            // that is not well-formed XML is reported as XmlException rather than returned as
            // null.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * Parses the whole string in memory. The options may be null, which selects the defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param file
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(File, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(File file) throws XmlException, IOException {
            // Reads the file from disk. A read failure is thrown as IOException, while malformed
            // content is thrown as XmlException, so callers must handle both.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(file, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * File variant with options. Null options make it behave exactly like parse(File).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(file, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param u
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(URL, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(URL u) throws XmlException, IOException {
            // Obtains the content by opening the URL, so failures to reach or read it appear as
            // IOException, separate from XmlException for bad XML.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(u, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * URL variant with options. Null behaves like parse(URL).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(u, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param is
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(InputStream, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(InputStream is) throws XmlException, IOException {
            // Reads raw XML bytes. No encoding is passed in, so the XML parser determines it from
            // the content itself.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(is, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * Byte-stream variant with options, which can carry parser settings. Null gives the same
         * call as parse(InputStream).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(is, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param r
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(Reader, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(Reader r) throws XmlException, IOException {
            // Takes characters that the Reader has already decoded, so an encoding declared inside
            // the XML does not change how the text is decoded.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(r, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * Reader variant with options. Null behaves like parse(Reader).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(r, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param sr
         * @return
         * @throws XmlException
         * @see #parse(XMLStreamReader, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(XMLStreamReader sr) throws XmlException {
            // Builds the instance from events pulled from the given StAX reader. No IOException is
            // declared here, because all input goes through the reader.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(sr, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * StAX variant with options. Null behaves like parse(XMLStreamReader).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(sr, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param node
         * @return
         * @throws XmlException
         * @see #parse(Node, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(Node node) throws XmlException {
            // Builds the instance from an existing DOM node instead of serialized text, which is
            // why IOException cannot occur.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(node, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * DOM variant with options. Null behaves like parse(Node).
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(node, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param xis
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @see #parse(XMLInputStream, XmlOptions)
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the XmlBeans XMLInputStream event API, which the deprecation note points to.
            // Beyond XmlException, failures of that stream surface as XMLStreamException.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(xis, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * @param xis
         * @param options
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableElementType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated stream variant with options. Null behaves like the one-argument form
            // above.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableElementType) XmlBeans.getContextTypeLoader().parse(xis, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * @param xis
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @see #newValidatingXMLInputStream(XMLInputStream, XmlOptions)
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream rather than an object. Events read through the returned stream are
            // checked against this schema type, so the caller reads and validates in a single
            // pass.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, null);
        }

        /**
         * @param xis
         * @param options
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating-stream variant with options. Null behaves like the one-argument form.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, lt.lorledor.adoc.x2008.metadata.signable.SignableElementType.type, options);
        }

        /**
         * Private so that Factory cannot be instantiated. It only groups the static creation
         * methods.
         */
        private Factory() {
        }
    }
}
