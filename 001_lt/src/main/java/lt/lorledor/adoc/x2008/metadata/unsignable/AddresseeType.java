/*
 * Declares the addressee XML type: a party with a name, an optional code and address, and an
 * individual flag held as an attribute, on top of the inherited ID attribute. It joins the
 * XmlBeans view with the Party interface, and the @Override marks show which accessors also
 * satisfy a supertype. The name element has no isSet or unset pair, while code, address and
 * individual can each be tested for and removed. Plain getters and setters work with Java values,
 * and the x-variants work with the XmlString or XmlBoolean value objects. The nested Factory
 * creates and parses instances against this type's resolved schema type.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

/**
 * An XML addresseeType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface AddresseeType extends AbstractElementType, lt.meltelix.adoc.impl.metadata.elements.Party {
    /**
     * Gets the "name" element
     */
    @Override
    java.lang.String getName();

    /**
     * Gets (as xml) the "name" element
     */
    @Override
    org.apache.xmlbeans.XmlString xgetName();

    /**
     * Sets the "name" element
     */
    @Override
    void setName(java.lang.String name);

    /**
     * Sets (as xml) the "name" element
     */
    void xsetName(org.apache.xmlbeans.XmlString name);

    /**
     * Gets the "code" element
     */
    @Override
    java.lang.String getCode();

    /**
     * Gets (as xml) the "code" element
     */
    @Override
    org.apache.xmlbeans.XmlString xgetCode();

    /**
     * True if has "code" element
     */
    boolean isSetCode();

    /**
     * Sets the "code" element
     */
    @Override
    void setCode(java.lang.String code);

    /**
     * Sets (as xml) the "code" element
     */
    void xsetCode(org.apache.xmlbeans.XmlString code);

    /**
     * Unsets the "code" element
     */
    void unsetCode();

    /**
     * Gets the "address" element
     */
    @Override
    java.lang.String getAddress();

    /**
     * Gets (as xml) the "address" element
     */
    @Override
    org.apache.xmlbeans.XmlString xgetAddress();

    /**
     * True if has "address" element
     */
    boolean isSetAddress();

    /**
     * Sets the "address" element
     */
    @Override
    void setAddress(java.lang.String address);

    /**
     * Sets (as xml) the "address" element
     */
    void xsetAddress(org.apache.xmlbeans.XmlString address);

    /**
     * Unsets the "address" element
     */
    void unsetAddress();

    /**
     * Gets the "individual" attribute
     */
    boolean getIndividual();

    /**
     * Gets (as xml) the "individual" attribute
     */
    @Override
    org.apache.xmlbeans.XmlBoolean xgetIndividual();

    /**
     * True if has "individual" attribute
     */
    boolean isSetIndividual();

    /**
     * Sets the "individual" attribute
     */
    @Override
    void setIndividual(boolean individual);

    /**
     * Sets (as xml) the "individual" attribute
     */
    void xsetIndividual(org.apache.xmlbeans.XmlBoolean individual);

    /**
     * Unsets the "individual" attribute
     */
    void unsetIndividual();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty addressee, with no children or attributes yet, through the context type
         * loader using default options.
         */
        public static AddresseeType newInstance() {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        /**
         * Same creation, but with caller-supplied options.
         */
        public static AddresseeType newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AddresseeType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses a complete XML string into an addressee; text that is not well-formed, or
            // cannot be read as this type, fails with XmlException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        /**
         * The options pass unchanged to the loader.
         */
        public static AddresseeType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AddresseeType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads the file and parses it; read problems raise IOException and XML problems raise
            // XmlException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static AddresseeType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        /**
         * Loads the content from the URL first, so connection or access errors surface as
         * IOException.
         */
        public static AddresseeType parse(java.net.URL url) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static AddresseeType parse(java.net.URL url, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        /**
         * Byte input, so the encoding is worked out during parsing.
         */
        public static AddresseeType parse(java.io.InputStream inputStream) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, type, null);
        }

        public static AddresseeType parse(java.io.InputStream inputStream, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(inputStream, type, options);
        }

        /**
         * Character input, so decoding has already happened in the Reader.
         */
        public static AddresseeType parse(java.io.Reader reader) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static AddresseeType parse(java.io.Reader reader, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * Builds the addressee from the events of a StAX reader.
         */
        public static AddresseeType parse(javax.xml.stream.XMLStreamReader xmlStreamReader) throws org.apache.xmlbeans.XmlException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, null);
        }

        public static AddresseeType parse(javax.xml.stream.XMLStreamReader xmlStreamReader, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlStreamReader, type, options);
        }

        /**
         * Builds the addressee from an existing DOM node instead of text.
         */
        public static AddresseeType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static AddresseeType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Older XMLInputStream input, which adds XMLStreamException to the declared failures.
         */
        @Deprecated
        public static AddresseeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xisr) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xisr, type, null);
        }

        @Deprecated
        public static AddresseeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xisr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xisr, type, options);
        }

        /**
         * Returns a validating wrapper around the stream rather than a parsed addressee; content
         * is checked against this type as it is read.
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
     * Resolved once when the interface is initialized, from the compiled type system on this
     * interface's class loader. It ties every Factory call to the addressee type and uses a
     * different handle from the one in AbstractElementType.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AddresseeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("addresseetype2a99type");
}
