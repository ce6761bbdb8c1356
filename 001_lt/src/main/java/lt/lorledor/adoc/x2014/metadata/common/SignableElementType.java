/*
 * Declares a base element type that carries an xs:ID, extending XmlObject with one ID property
 * read and written either as a String or as an XmlID wrapper. EventType builds on it and adds a
 * date. The nested Factory parses documents of this type through the context type loader. Both of
 * its newInstance overloads are marked deprecated, while its parse overloads are not.
 */
package lt.lorledor.adoc.x2014.metadata.common;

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
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface SignableElementType extends XmlObject {
    /**
     * Resolved from the type system name shared by this package's interfaces, using this type's
     * handle. Every Factory method passes this constant to the loader.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(SignableElementType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("signableelementtype67fetype");

    public static final class Factory {
        /**
         * Both newInstance overloads are deprecated here, unlike those on EntityType, EventType
         * and ReferenceType. Calling one still creates an instance through the context type
         * loader.
         */
        @Deprecated
        public static SignableElementType newInstance() {
            return (SignableElementType)XmlBeans.getContextTypeLoader().newInstance(SignableElementType.type, null);
        }

        @Deprecated
        public static SignableElementType newInstance(XmlOptions options) {
            return (SignableElementType)XmlBeans.getContextTypeLoader().newInstance(SignableElementType.type, options);
        }

        /**
         * Parses a string as a SignableElementType, using default options when none are given.
         * Malformed input raises XmlException.
         */
        public static SignableElementType parse(String xmlAsString) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableElementType.type, null);
        }

        public static SignableElementType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableElementType.type, options);
        }

        /**
         * Reading the file, like reading from a URL, InputStream or Reader below, may also fail
         * with IOException.
         */
        public static SignableElementType parse(File file) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(file, SignableElementType.type, null);
        }

        public static SignableElementType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(file, SignableElementType.type, options);
        }

        public static SignableElementType parse(URL u) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(u, SignableElementType.type, null);
        }

        public static SignableElementType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(u, SignableElementType.type, options);
        }

        public static SignableElementType parse(InputStream is) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(is, SignableElementType.type, null);
        }

        public static SignableElementType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(is, SignableElementType.type, options);
        }

        public static SignableElementType parse(Reader r) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(r, SignableElementType.type, null);
        }

        public static SignableElementType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(r, SignableElementType.type, options);
        }

        /**
         * The StAX and DOM sources are already open, so these overloads declare only XmlException.
         */
        public static SignableElementType parse(XMLStreamReader sr) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(sr, SignableElementType.type, null);
        }

        public static SignableElementType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(sr, SignableElementType.type, options);
        }

        public static SignableElementType parse(Node node) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(node, SignableElementType.type, null);
        }

        public static SignableElementType parse(Node node, XmlOptions options) throws XmlException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(node, SignableElementType.type, options);
        }

        /**
         * Uses the deprecated XmlBeans XMLInputStream API, written with fully qualified names, and
         * may also throw XMLStreamException.
         */
        @Deprecated
        public static SignableElementType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(xis, SignableElementType.type, null);
        }

        @Deprecated
        public static SignableElementType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SignableElementType)XmlBeans.getContextTypeLoader().parse(xis, SignableElementType.type, options);
        }

        /**
         * Returns a wrapping stream that validates events against SignableElementType while they
         * are read.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableElementType.type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableElementType.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() {
        }
    }

    /**
     * No isSetID or unsetID is declared here, unlike on EntityType, so through this interface the
     * ID can be read and replaced but not removed.
     */
    String getID();

    /**
     * XML Schema requires an xs:ID value to be an NCName that is unique among all IDs in one
     * document. That constraint is visible through this typed wrapper.
     */
    XmlID xgetID();

    void setID(String id);

    /**
     * Writes the ID from an XmlID wrapper instead of a String. Both setters write the same
     * property.
     */
    void xsetID(XmlID id);
}
