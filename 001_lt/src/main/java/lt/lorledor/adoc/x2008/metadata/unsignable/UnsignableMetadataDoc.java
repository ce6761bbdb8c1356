/*
 * Declares the XmlBeans binding for a document that holds one UnsignableMetadataType element and
 * meets the program's MetadataHolder contract. To build a document, create an empty one with the
 * Factory and call addNewMetadata to get an element to fill. To read one, parse existing XML with
 * a Factory overload and fetch the element with getMetadata. Every Factory method passes the
 * static `type` to the thread's context type loader and casts the result back, so each method
 * depends on `type` having resolved. The accessors are single-valued, with no array or index
 * forms.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;

/**
 * A document containing one metadata element.
 *
 * This is a complex type.
 */
public interface UnsignableMetadataDoc extends MetadataHolder<UnsignableMetadataType>, org.apache.xmlbeans.XmlObject {

    /**
     * Resolved when the interface is first initialized, from the compiled type system named in the
     * first string, using this interface's class loader. Both strings are exact lookup keys, so
     * editing either one changes which type every factory call below receives.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(UnsignableMetadataDoc.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("metadata9cd6doctype");

    @Override
    public lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType getMetadata();

    public void setMetadata(final lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType metadata);

    /**
     * Also required by MetadataHolder. Call it on a document from newInstance() to get the element
     * whose setters are then used.
     */
    @Override
    public lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataType addNewMetadata();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {

        /**
         * Creates a document with no content, ready for addNewMetadata or setMetadata. The null
         * options mean the loader uses its defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * Same as newInstance(), with the caller's XmlOptions reaching the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc newInstance(final org.apache.xmlbeans.XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses the XML text to create an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Passes null options, so the loader parses with its defaults. The cast assumes the
            // result is this document type, and parse errors surface as XmlException.
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * Text overload that forwards the caller's options. Like every method here it catches
         * nothing, so loader exceptions reach the caller as declared.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses the contents of the file to create an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // A file access failure surfaces as IOException, separate from XmlException for bad
            // content.
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file,
                                                                                                                                                  lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type,
                                                                                                                                                  null);
        }

        /**
         * File overload that passes the caller's options through unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses the document at the destination specified by the URL  to create an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The URL is opened before parsing, so connection or access failures surface as
            // IOException.
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u,
                                                                                                                                                  lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type,
                                                                                                                                                  null);
        }

        /**
         * URL overload that passes the caller's options through unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses the contents of the input stream to create an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Byte input, so character decoding is left to the loader.
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is,
                                                                                                                                                  lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type,
                                                                                                                                                  null);
        }

        /**
         * Stream overload with caller options; I/O and XML errors both propagate unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses the contents of the reader to create an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // The characters arrive already decoded, so the Reader, not the loader, decides the
            // encoding.
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r,
                                                                                                                                                  lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type,
                                                                                                                                                  null);
        }

        /**
         * Reader overload that passes the caller's options through unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * StAX input. It declares only XmlException, unlike the file, URL, stream and reader
         * overloads, which also declare IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * StAX overload with caller options; the reader is consumed from wherever the caller left
         * it.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Builds the document from an existing DOM node rather than from serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * DOM overload that passes the caller's options through unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Marked deprecated. It reads through the XmlBeans XMLInputStream API and may also throw
         * that API's XMLStreamException.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * Deprecated overload that forwards the caller's options to the same loader call.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Marked deprecated. It returns a stream that the loader validates against `type` as it is
         * read, rather than building a document.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, null);
        }

        /**
         * Deprecated validating overload with caller options, passed through unchanged.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream,
                                                                                                final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.UnsignableMetadataDoc.type, options);
        }

        /**
         * Private, so the Factory cannot be instantiated and only its static methods are used.
         */
        private Factory() {
        } // No instance of this class allowed

    }
}
