/*
 * Represents an XML document whose root element carries a single metadata profile, exposed as a
 * MetadataProfileType. The three accessors read, replace or create that root content, while
 * Factory creates empty documents or parses whole documents from strings, files, URLs, streams,
 * readers, StAX readers or DOM nodes. Each Factory call passes the document schema type resolved
 * at interface initialization, so the loader checks that the root element is the one this type
 * expects. One typical flow is to call newInstance and then addNewMetadataProfile to fill in the
 * content; another is to parse a document and then call getMetadataProfile to read it.
 */
package lt.lorledor.adoc.x2008.metadata.profile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface MetadataProfileDocument extends org.apache.xmlbeans.XmlObject {
    /**
     * Resolved once, through this interface's class loader, from the same type system as the other
     * types in this package. Every Factory method depends on this value.
     */
    org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(
                    MetadataProfileDocument.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("metadataprofile4fbcdoctype");

    /**
     * Returns the profile element held as the document's root content.
     */
    MetadataProfileType getMetadataProfile();

    /**
     * Replaces the document's profile element with the given one.
     */
    void setMetadataProfile(MetadataProfileType profile);

    /**
     * Creates a new, empty profile element inside the document and returns it so the caller can
     * populate it in place.
     */
    MetadataProfileType addNewMetadataProfile();

    /**
     * Static helpers for creating and parsing whole documents; every result is cast from the
     * context type loader's output to this interface.
     */
    public static final class Factory {
        /**
         * Starts an empty document. Call addNewMetadataProfile next to give it a root profile.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument newInstance(XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parses a complete XML document from text. Input whose root or content does not fit the
         * document type fails with XmlException.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(String xmlAsString) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * The file, URL, stream and reader overloads can additionally throw IOException when the
         * source cannot be read.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(File file) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Consumes events from a StAX reader that the caller has already opened.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Builds the document from an existing DOM node rather than from serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * The deprecated overloads accept the older XMLInputStream API and may throw its
         * XMLStreamException as well.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileDocument)
                    XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns a stream that validates events against the document type while the caller reads
         * them.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private constructor, so this holder of static methods cannot be instantiated.
         */
        private Factory() {
        }
    }
}
