/*
 * Declares an XML string value that also carries a codeType attribute, plus a Factory that creates
 * or parses instances of it. The static type constant is resolved once from a named schema type
 * system. Every Factory method passes that constant to the context type loader, so the loader
 * knows which schema type to build or to read the input as. The plain accessor pair for codeType
 * works with java.lang.String, and the x-prefixed pair works with XmlString objects. Overloads
 * that take XmlOptions forward them, and the rest pass null so the loader's defaults apply.
 */
package lt.lorledor.adoc.x2014.metadata.common;

/**
 * An XML AdditionalCodeType.
 *
 * A string value with a "codeType" attribute.
 */
public interface AdditionalCodeType extends org.apache.xmlbeans.XmlString
{
    /**
     * Looked up through this interface's own class loader, so the named type system must be
     * reachable from that loader; the handle string selects this type within it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AdditionalCodeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("additionalcodetype15ddtype");

    /**
     * Gets the "codeType" attribute
     */
    java.lang.String getCodeType();

    /**
     * Gets (as xml) the "codeType" attribute
     */
    org.apache.xmlbeans.XmlString xgetCodeType();

    /**
     * Sets the "codeType" attribute
     */
    void setCodeType(java.lang.String codeType);

    /**
     * Sets (as xml) the "codeType" attribute
     */
    void xsetCodeType(org.apache.xmlbeans.XmlString codeType);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates a new instance of this schema type in a fresh document, using the loader's
         * default options.
         */
        public static AdditionalCodeType newInstance()
        {
            // The loader returns an XmlObject of the requested type; the cast narrows it to this
            // interface.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AdditionalCodeType.type, null );
        }

        /**
         * Same as newInstance(), with the caller's XmlOptions passed through unchanged; passing
         * null behaves exactly like the no-argument form.
         */
        public static AdditionalCodeType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AdditionalCodeType.type, options );
        }

        /**
         * Parses the XML text to produce the corresponding instance.
         */
        public static AdditionalCodeType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Reads the string as XML text and types the result as AdditionalCodeType; malformed
            // text raises XmlException rather than returning null.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AdditionalCodeType.type, options );
        }

        /** @param file the file from which to load an XML document
         * @throws java.io.IOException */
        public static AdditionalCodeType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reads the whole file; I/O failures surface as IOException, and XML that cannot be
            // parsed surfaces as XmlException.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AdditionalCodeType.type, options );
        }

        /** @param u the URL from which to load an XML document
         * @throws java.io.IOException */
        public static AdditionalCodeType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The loader opens and reads the URL's content itself, so failures to reach or read it
            // come back as IOException.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AdditionalCodeType.type, options );
        }

        /** @param is the InputStream from which to load an XML document
         * @throws java.io.IOException */
        public static AdditionalCodeType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Takes raw bytes, so the parser works out the character encoding from the XML itself.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AdditionalCodeType.type, options );
        }

        /** @param r the Reader from which to load an XML document
         * @throws java.io.IOException */
        public static AdditionalCodeType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Takes characters that are already decoded, so no byte-level encoding detection takes
            // place.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AdditionalCodeType.type, options );
        }

        public static AdditionalCodeType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Builds the instance from the events the StAX reader supplies, instead of from text
            // or bytes.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AdditionalCodeType.type, options );
        }

        public static AdditionalCodeType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds the instance from an existing DOM node rather than from serialized text, so
            // no parsing of characters is involved.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AdditionalCodeType.type, null );
        }
        public static AdditionalCodeType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AdditionalCodeType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AdditionalCodeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Reads from the XMLBeans XMLInputStream event stream, so errors from that stream can
            // also arrive as XMLStreamException.
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AdditionalCodeType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AdditionalCodeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (AdditionalCodeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AdditionalCodeType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Wraps the given stream so that the events passing through are checked against this
            // schema type; null options select the default settings.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AdditionalCodeType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Same validating wrapper, with the caller's options handed to the loader.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AdditionalCodeType.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
