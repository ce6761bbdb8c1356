/*
 * Defines the typed view of an XML document whose root is a single metadata element in the
 * unsignable metadata namespace, together with a factory that creates or reads such documents. The
 * static type handle is resolved once, when the interface is initialized, and every factory method
 * passes that same handle to the context type loader. Callers obtain a document from Factory and
 * then reach its root element, whose content is described by MetadataType.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one metadata(@http://www.lorledor.lt/adoc/2008/metadata/unsignable) element.
 */
public interface MetadataDocument extends XmlObject {
    /**
     * Schema type shared by every Factory method. It is found by handle in the type system loaded
     * through this interface's class loader, while the Factory methods create and parse through
     * the calling thread's context type loader.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            MetadataDocument.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831").resolveHandle("metadatac23adoctype");

    /**
     * Gets the "metadata" element.
     */
    MetadataType getMetadata();

    /**
     * Sets the "metadata" element.
     */
    void setMetadata(MetadataType metadata);

    /**
     * Appends and returns a new empty "metadata" element.
     */
    MetadataType addNewMetadata();

    /**
     * Factory methods for creating and parsing instances of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty document with default options (null). It has no metadata element until
         * addNewMetadata or setMetadata is called, so getMetadata returns null until then.
         */
        public static MetadataDocument newInstance() {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static MetadataDocument newInstance(XmlOptions options) {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Each parse overload reads the whole source into a new store typed as this document, and
         * malformed XML raises XmlException. The overloads differ only in the kind of source they
         * read and whether options are passed.
         */
        public static MetadataDocument parse(String xmlAsString) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static MetadataDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * File, URL, InputStream and Reader sources also declare IOException, which covers
         * failures while reading the source itself, apart from bad XML.
         */
        public static MetadataDocument parse(File file) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static MetadataDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static MetadataDocument parse(URL url) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static MetadataDocument parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        public static MetadataDocument parse(InputStream stream) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static MetadataDocument parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static MetadataDocument parse(Reader reader) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static MetadataDocument parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * StAX and DOM sources are an already open reader or an existing node, so only
         * XmlException is declared.
         */
        public static MetadataDocument parse(XMLStreamReader reader) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static MetadataDocument parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static MetadataDocument parse(Node node) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static MetadataDocument parse(Node node, XmlOptions options) throws XmlException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Reads from the older XMLInputStream event API, and failures in that stream surface as
         * XMLStreamException.
         */
        @Deprecated
        public static MetadataDocument parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        @Deprecated
        public static MetadataDocument parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (MetadataDocument) XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        /**
         * Wraps the stream so the events passing through it are checked against this document type
         * instead of being built into an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods that cannot be
         * instantiated.
         */
        private Factory() {
        }
    }
}
