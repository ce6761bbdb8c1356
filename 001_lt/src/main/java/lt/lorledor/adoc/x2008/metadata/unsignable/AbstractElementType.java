/*
 * Declares the XML type carrying an optional ID attribute, typed as xs:ID through XmlID, for the
 * unsignable metadata namespace. The attribute is reached through a plain getter and setter, an
 * x-pair that reads or writes the XmlID value object, and an isSet/unset pair for testing and
 * removing it. The nested Factory passes strings, files, URLs, streams, readers, StAX readers and
 * DOM nodes, together with the resolved schema type, to the context type loader.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

/**
 * An XML abstractElementType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 */
public interface AbstractElementType extends org.apache.xmlbeans.XmlObject {
    /**
     * Gets the "ID" attribute
     */
    String getID();

    /**
     * Gets (as xml) the "ID" attribute
     */
    org.apache.xmlbeans.XmlID xgetID();

    /**
     * True if has "ID" attribute
     */
    boolean isSetID();

    /**
     * Sets the "ID" attribute
     */
    void setID(String id);

    /**
     * Sets (as xml) the "ID" attribute
     */
    void xsetID(org.apache.xmlbeans.XmlID id);

    /**
     * Unsets the "ID" attribute
     */
    void unsetID();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Builds an empty instance through the context type loader; passing null options means the
         * loader's defaults apply.
         */
        @Deprecated
        public static AbstractElementType newInstance() {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Same as the overload above, except that the given options control creation.
         */
        @Deprecated
        public static AbstractElementType newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AbstractElementType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the whole string as a document of this type; malformed XML, or content the
            // loader cannot read as this type, fails with XmlException.
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * The options go straight to the loader, so the same parse can be adjusted, for example
         * with an error listener.
         */
        public static AbstractElementType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AbstractElementType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads and parses the file; read failures surface as IOException and parse failures
            // as XmlException.
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static AbstractElementType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Fetches the content from the URL before parsing, so access errors come out as
         * IOException.
         */
        public static AbstractElementType parse(java.net.URL url) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static AbstractElementType parse(java.net.URL url, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        /**
         * Parses from bytes, so the character encoding is determined during parsing rather than by
         * the caller.
         */
        public static AbstractElementType parse(java.io.InputStream inputStream) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, type, null);
        }

        public static AbstractElementType parse(java.io.InputStream inputStream, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, type, options);
        }

        /**
         * Takes characters that are already decoded, so decoding has been done by the Reader
         * before parsing starts.
         */
        public static AbstractElementType parse(java.io.Reader reader) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static AbstractElementType parse(java.io.Reader reader, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * Builds the instance from the events of a StAX reader that the caller supplies.
         */
        public static AbstractElementType parse(javax.xml.stream.XMLStreamReader xmlStreamReader) throws org.apache.xmlbeans.XmlException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, null);
        }

        public static AbstractElementType parse(javax.xml.stream.XMLStreamReader xmlStreamReader, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, options);
        }

        /**
         * Builds the instance from an existing DOM node rather than from text.
         */
        public static AbstractElementType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static AbstractElementType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Uses the older XMLInputStream API, which also declares its own XMLStreamException.
         */
        @Deprecated
        public static AbstractElementType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xisr) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xisr, type, null);
        }

        @Deprecated
        public static AbstractElementType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xisr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (AbstractElementType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xisr, type, options);
        }

        /**
         * Returns a wrapper that checks the stream's content against this type as it is read; no
         * instance is created.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xisr) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xisr, type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xisr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xisr, type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * Because this is an interface field, it is implicitly public static final and resolved once
     * when the interface is initialized. The handle is looked up in the compiled schema type
     * system found through this interface's class loader. Every Factory method passes this value,
     * so that type system must be loadable from that class loader.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AbstractElementType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("abstractelementtype95b3type");
}
