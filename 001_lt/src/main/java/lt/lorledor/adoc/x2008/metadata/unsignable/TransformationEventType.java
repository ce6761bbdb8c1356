/*
 * Declares the XmlBeans binding for a schema complex type that extends ResponsibleEventType and
 * adds a single format value, which also meets the program's TransformedFormat contract. The
 * format can be read and written as a Java String or as an XmlString, tested with isSetFormat and
 * removed with unsetFormat. The nested Factory creates and parses instances by handing the static
 * `type` to the thread's context type loader and casting the result. Every factory call therefore
 * depends on `type` having resolved.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import lt.meltelix.adoc.impl.metadata.elements.TransformedFormat;

/**
 * An XML TransformationEventType.
 *
 * This is a complex type.
 */
public interface TransformationEventType extends ResponsibleEventType, TransformedFormat {

    /**
     * Looked up once, when the interface is first initialized: this interface's class loader opens
     * the named compiled type system and resolves the handle within it. The Factory reads this
     * field on every call, and both strings act as exact lookup keys, so editing either one
     * changes what every factory call receives.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(TransformationEventType.class.getClassLoader(),
                                                                                                                                                  "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("transformationeventtype1c7ctype");

    @Override
    public java.lang.String getFormat();

    /**
     * Typed read of the same value as an XmlString, for callers that need the schema-level object.
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetFormat();

    public boolean isSetFormat();

    /**
     * String setter required by a supertype; the XmlString form below is the typed alternative.
     */
    @Override
    public void setFormat(final java.lang.String _format);

    /**
     * Typed setter that takes an existing XmlString instead of a plain String.
     */
    public void xsetFormat(final org.apache.xmlbeans.XmlString _format);

    /**
     * Removes the format, so isSetFormat then reports it absent.
     */
    public void unsetFormat();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {

        /**
         * Creates an instance of `type` with no content. Null is passed as the options, so the
         * loader uses its defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        /**
         * Same as newInstance(), but the caller's XmlOptions reach the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType newInstance(final org.apache.xmlbeans.XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Parses XML text with default options. Bad markup surfaces as XmlException, and the cast
         * assumes the result is an instance of `type`.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        /**
         * Text overload that forwards the caller's options. No method in this Factory catches
         * anything, so every loader exception reaches the caller as declared.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Reads the file, so access failures surface as IOException, separate from XmlException
         * for bad content.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        /**
         * File overload that passes the caller's options through unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Fetches the document behind the URL first, so network or access errors surface as
         * IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.net.URL u)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Byte-stream input, which the loader decodes into characters.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.InputStream is)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        /**
         * Stream overload with caller options; I/O and XML errors both propagate to the caller
         * unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Character input whose decoding the Reader has already fixed.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * StAX input. It declares only XmlException, unlike the stream, file and URL overloads.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final javax.xml.stream.XMLStreamReader sr)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Builds an instance from a DOM node that already exists, rather than from serialized
         * text.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final org.w3c.dom.Node node)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Marked deprecated. It uses the XmlBeans XMLInputStream API and may also throw that API's
         * XMLStreamException.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Marked deprecated. It returns a stream that the loader validates against `type` while it
         * is read, instead of building an instance.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream,
                                                                                                final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.TransformationEventType.type, options);
        }

        /**
         * Private, so the Factory cannot be instantiated and only its static methods are used.
         */
        private Factory() {
        } // No instance of this class allowed

    }
}
