/*
 * Declares the XmlBeans binding for a schema complex type that also meets the program's
 * AbstractElementType and SoftwareInfo contracts. It exposes a standard version, a document
 * category, a generator and an OS value, plus a nested Factory. Plain accessors exchange Java
 * values, while the x-prefixed ones exchange XmlBeans objects that keep the schema typing.
 * Document category, generator and OS also have isSet and unset, so callers can test for each
 * value and remove it. Every Factory method passes the static `type` to the thread's context type
 * loader and casts the result back, so `type` must resolve before any instance can be made.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import lt.meltelix.adoc.impl.metadata.elements.SoftwareInfo;

/**
 * An XML TechnicalEnvironmentType.
 *
 * This is a complex type.
 */
public interface TechnicalEnvironmentType extends AbstractElementType, SoftwareInfo {

    /**
     * Resolved when the interface is first initialized, which the Factory triggers by reading this
     * field. This interface's class loader opens the named compiled type system and looks up the
     * handle inside it. Both strings are used verbatim as lookup keys, so editing either one
     * changes which schema type, if any, every factory call below receives.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(TechnicalEnvironmentType.class.getClassLoader(),
                                                                                                                                                  "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("technicalenvironmenttype99c5type");

    @Override
    public java.lang.String getStandardVersion();

    /**
     * Returns the same value as an XmlString, for callers that need the schema-typed object
     * instead of a plain String.
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetStandardVersion();

    @Override
    public void setStandardVersion(final java.lang.String standardVersion);

    public void xsetStandardVersion(final org.apache.xmlbeans.XmlString standardVersion);

    /**
     * Returns a DocumentCategories.Enum constant rather than free text, so callers compare against
     * the enumeration's fixed constants.
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories.Enum getDocumentCategory();

    /**
     * Typed form of the category, returned as the DocumentCategories XmlBeans object instead of
     * its Enum constant.
     */
    public lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories xgetDocumentCategory();

    /**
     * Reports whether a category is present. Check it before reading when the value may be
     * missing, and use unsetDocumentCategory to clear one.
     */
    public boolean isSetDocumentCategory();

    /**
     * Accepts only Enum constants, so the compiler keeps callers to the categories the enumeration
     * declares.
     */
    public void setDocumentCategory(final lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories.Enum documentCategory);

    /**
     * Sets the category from an existing DocumentCategories object rather than from an Enum
     * constant.
     */
    public void xsetDocumentCategory(final lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories documentCategory);

    /**
     * After this call, isSetDocumentCategory reports the category as absent.
     */
    public void unsetDocumentCategory();

    @Override
    public java.lang.String getGenerator();

    @Override
    public org.apache.xmlbeans.XmlString xgetGenerator();

    /**
     * Tells whether a generator value is present, so callers can separate a missing value from one
     * that was set.
     */
    public boolean isSetGenerator();

    @Override
    public void setGenerator(final java.lang.String _generator);

    /**
     * Typed setter taking an XmlString rather than a plain String.
     */
    public void xsetGenerator(final org.apache.xmlbeans.XmlString _generator);

    /**
     * Removes the generator value; isSetGenerator reports false afterwards.
     */
    public void unsetGenerator();

    @Override
    public java.lang.String getOs();

    @Override
    public org.apache.xmlbeans.XmlString xgetOs();

    /**
     * Check this before reading when the OS value may be absent.
     */
    public boolean isSetOs();

    @Override
    public void setOs(final java.lang.String _os);

    public void xsetOs(final org.apache.xmlbeans.XmlString _os);

    /**
     * Removes the OS value, so isSetOs then reports it missing.
     */
    public void unsetOs();

    /**
     * Static entry points that create or parse instances of `type`. Each pair of overloads differs
     * only in whether the caller's XmlOptions are forwarded or null is passed.
     */
    public static final class Factory {

        /**
         * Creates a new instance with no content through the context type loader of the calling
         * thread.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        /**
         * Same as newInstance(), with the given options passed to the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType newInstance(final org.apache.xmlbeans.XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newInstance(lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Parses XML text. Malformed input surfaces as XmlException, and the cast assumes the
         * loader returns an object of `type`.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(java.lang.String xmlAsString)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.lang.String xmlAsString, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Reads from the file system, so file access errors surface as IOException, separate from
         * XmlException for bad content.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.File file)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.File file, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(file, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Fetches the document from the URL before parsing, so connection or access failures
         * surface as IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.net.URL u, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(u, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Byte input, so the loader decodes the characters from the stream itself.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.InputStream is, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(is, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Character input: the Reader has already decoded the characters, so the encoding is the
         * Reader's choice.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.Reader r)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final java.io.Reader r, final org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(r, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Reads from a StAX reader supplied by the caller. It declares only XmlException, unlike
         * the file, URL and stream overloads.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final javax.xml.stream.XMLStreamReader sr, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(sr, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Builds an instance from an existing DOM node instead of from serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final org.w3c.dom.Node node, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(node, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Marked deprecated. It reads through the XmlBeans XMLInputStream API and may also throw
         * that API's XMLStreamException.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .parse(xis, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Marked deprecated. It returns a stream wrapper that the loader validates against `type`
         * as events are read, without building an instance.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream,
                                                                                                final org.apache.xmlbeans.XmlOptions options)
                throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader()
                    .newValidatingXMLInputStream(xmlInputStream, lt.lorledor.adoc.x2008.metadata.unsignable.TechnicalEnvironmentType.type, options);
        }

        /**
         * Private, so the Factory is used only through its static methods.
         */
        private Factory() {
        } // No instance of this class allowed

    }
}
