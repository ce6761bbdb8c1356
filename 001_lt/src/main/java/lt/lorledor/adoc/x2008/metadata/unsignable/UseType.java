/*
 * Declares the typed view of a use element that carries one technical environment child, inherits
 * AbstractElementType and Identifiable, and offers a Factory for creating or parsing instances.
 * The schema type handle is resolved once from the class loader, and every Factory method passes
 * it to the XMLBeans context type loader, casting each result to this interface. Only get, set and
 * addNew are declared for the child, with no isSet or unset, so callers can read, replace or add
 * it but not test for it or remove it through this interface.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Identifiable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML schemaorg.apache.xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70.usetype442atype(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface UseType extends AbstractElementType, Identifiable {

    /**
     * Looked up in the same named schema type system as UnsignableMetadataType but under its own
     * handle; every Factory method below passes this value so results bind to this type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(UseType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("usetype1ec6type");

    /**
     * Gets the "technicalEnvironment" element
     */
    TechnicalEnvironmentType getTechnicalEnvironment();

    /**
     * Sets the "technicalEnvironment" element
     */
    void setTechnicalEnvironment(TechnicalEnvironmentType technicalEnvironment);

    /**
     * Appends and returns a new empty "technicalEnvironment" element
     */
    TechnicalEnvironmentType addNewTechnicalEnvironment();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty instance of this type with default options (null); the technical
         * environment child is then added with addNewTechnicalEnvironment or
         * setTechnicalEnvironment.
         */
        public static UseType newInstance() {
            return (UseType) XmlBeans.getContextTypeLoader().newInstance(UseType.type, null);
        }

        /**
         * Same as the no-argument newInstance, but applies the given XmlOptions when the instance
         * is created.
         */
        public static UseType newInstance(XmlOptions options) {
            return (UseType) XmlBeans.getContextTypeLoader()
                    .newInstance(UseType.type, options);
        }

        /**
         * Parses XML text as this type; malformed input is reported as XmlException. The parse
         * overloads that follow differ only in the source kind and whether options are passed,
         * with null meaning defaults.
         */
        public static UseType parse(String xmlAsString) throws XmlException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(xmlAsString, UseType.type, null);
        }

        public static UseType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(xmlAsString, UseType.type, options);
        }

        /**
         * Reads a file and parses it; read failures surface as IOException and XML errors as
         * XmlException.
         */
        public static UseType parse(File file) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(file, UseType.type, null);
        }

        public static UseType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(file, UseType.type, options);
        }

        /**
         * Loads the document from a URL before parsing, so access failures come back as
         * IOException.
         */
        public static UseType parse(URL u) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(u, UseType.type, null);
        }

        public static UseType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader()
                    .parse(u, UseType.type, options);
        }

        /**
         * Parses from a byte stream, leaving character decoding to the XML parser.
         */
        public static UseType parse(InputStream is) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader()
                    .parse(is, UseType.type, null);
        }

        public static UseType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader()
                    .parse(is, UseType.type, options);
        }

        /**
         * Parses from a character stream, where the Reader has already decoded the characters.
         */
        public static UseType parse(Reader r) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(r, UseType.type, null);
        }

        public static UseType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(r, UseType.type, options);
        }

        /**
         * Parses from a StAX XMLStreamReader; only XmlException is declared for this source.
         */
        public static UseType parse(XMLStreamReader sr) throws XmlException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(sr, UseType.type, null);
        }

        public static UseType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(sr, UseType.type, options);
        }

        /**
         * Binds a W3C DOM node as this type; no stream or file is read, so no IOException is
         * declared.
         */
        public static UseType parse(Node node) throws XmlException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(node, UseType.type, null);
        }

        public static UseType parse(Node node, XmlOptions options) throws XmlException {
            return (UseType) XmlBeans
                    .getContextTypeLoader().parse(node, UseType.type, options);
        }

        /**
         * Parses from the older XMLBeans XMLInputStream API; marked deprecated, and errors from
         * that stream surface as XMLStreamException.
         */
        @Deprecated
        public static UseType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(xis, UseType.type, null);
        }

        @Deprecated
        public static UseType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (UseType) XmlBeans.getContextTypeLoader().parse(xis, UseType.type, options);
        }

        /**
         * Wraps an XMLInputStream so its content is checked against this type as it is read; also
         * marked deprecated.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans
                    .getContextTypeLoader().newValidatingXMLInputStream(xis, UseType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans
                    .getContextTypeLoader().newValidatingXMLInputStream(xis, UseType.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
