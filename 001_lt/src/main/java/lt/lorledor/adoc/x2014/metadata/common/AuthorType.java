/*
 * Declares the author element type as a subtype of AddresseeType, so an author is also an
 * EntityType and a Party and keeps the ID accessors. It re-declares the address accessors it
 * inherits, in String and XmlString forms, with isSetAddress/unsetAddress marking the address as
 * optional. The type constant names this schema type. Factory creates or parses AuthorType
 * instances by passing that constant to the context type loader, with the caller's XmlOptions when
 * given and null otherwise.
 */
package lt.lorledor.adoc.x2014.metadata.common;

/**
 * An XML AuthorType.
 */
public interface AuthorType extends AddresseeType
{
    /**
     * Resolved through this interface's class loader from the named type system; it is distinct
     * from AddresseeType.type, so parsing with it yields the author type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AuthorType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("authortype0266type");

    @Override
    java.lang.String getAddress();

    /**
     * The same address value, as an XmlString object.
     */
    @Override
    org.apache.xmlbeans.XmlString xgetAddress();

    /**
     * Presence check that tells an absent address apart from one that has been set.
     */
    @Override
    boolean isSetAddress();

    /**
     * Writes the address from a plain string.
     */
    @Override
    void setAddress(java.lang.String address);

    /**
     * Writes the address from an XmlString object rather than from a string.
     */
    @Override
    void xsetAddress(org.apache.xmlbeans.XmlString address);

    /**
     * Removes the address; pairs with isSetAddress() for this optional value.
     */
    @Override
    void unsetAddress();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates a new AuthorType in a fresh document, using the loader's defaults.
         */
        public static AuthorType newInstance()
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AuthorType.type, null );
        }

        /**
         * Passing null options here matches the no-argument newInstance().
         */
        public static AuthorType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AuthorType.type, options );
        }

        /**
         * Parses the XML text to produce the corresponding instance.
         */
        public static AuthorType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Parses XML text as AuthorType; input that cannot be parsed raises XmlException.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AuthorType.type, null );
        }
        public static AuthorType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AuthorType.type, options );
        }

        /** @param file the file from which to load an XML document
         * @throws java.io.IOException */
        public static AuthorType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reads the entire file; I/O problems give IOException, and bad XML gives
            // XmlException.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AuthorType.type, null );
        }
        public static AuthorType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AuthorType.type, options );
        }

        /** @param u the URL from which to load an XML document
         * @throws java.io.IOException */
        public static AuthorType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The loader reads the URL content itself, so problems reaching it surface as
            // IOException.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AuthorType.type, null );
        }
        public static AuthorType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AuthorType.type, options );
        }

        /** @param is the InputStream from which to load an XML document
         * @throws java.io.IOException */
        public static AuthorType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Byte input, so the character encoding comes from the document itself.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AuthorType.type, null );
        }
        public static AuthorType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AuthorType.type, options );
        }

        /** @param r the Reader from which to load an XML document
         * @throws java.io.IOException */
        public static AuthorType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Input is already decoded characters, so no encoding detection happens.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AuthorType.type, null );
        }
        public static AuthorType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AuthorType.type, options );
        }

        public static AuthorType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Builds the instance from the events of the StAX reader.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AuthorType.type, null );
        }
        public static AuthorType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AuthorType.type, options );
        }

        public static AuthorType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds from an existing DOM node, with no character parsing.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AuthorType.type, null );
        }
        public static AuthorType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AuthorType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AuthorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Reads from the XMLBeans event stream; errors from that stream arrive as
            // XMLStreamException.
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AuthorType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AuthorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (AuthorType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AuthorType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Returns a wrapper whose events are validated against AuthorType as they are read.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AuthorType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AuthorType.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
