/*
 * Declares the addressee element type as both an EntityType from this schema package and a Party
 * from the metadata elements, so one object fits where either is expected. It re-declares the ID
 * accessors it inherits, keeping the XmlID-typed xgetID/xsetID forms alongside the String forms
 * and isSetID/unsetID for presence. The static type constant names this schema type. The nested
 * Factory creates or parses instances by handing that constant, plus any XmlOptions, to the
 * context type loader and casting the result.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import lt.meltelix.adoc.impl.metadata.elements.Party;

/**
 * An XML AddresseeType.
 */
public interface AddresseeType extends EntityType, Party
{
    /**
     * Resolved through this interface's class loader from the named type system; every Factory
     * method below depends on it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AddresseeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("addresseetypea8eftype");

    @Override
    java.lang.String getID();

    /**
     * Same ID value, typed as the schema's XmlID, for handling at the schema level.
     */
    @Override
    org.apache.xmlbeans.XmlID xgetID();

    /**
     * Presence check: use it to tell an absent ID apart from one that has a value.
     */
    @Override
    boolean isSetID();

    /**
     * Writes the ID as a plain string; XML ID values must be unique within one document for that
     * document to validate.
     */
    @Override
    void setID(java.lang.String id);

    /**
     * Writes the ID from an XmlID object rather than from a string.
     */
    @Override
    void xsetID(org.apache.xmlbeans.XmlID id);

    /**
     * Removes the ID; the counterpart of isSetID() for this optional value.
     */
    @Override
    void unsetID();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates a new AddresseeType in a fresh document, using the loader's default options.
         */
        public static AddresseeType newInstance()
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AddresseeType.type, null );
        }

        /**
         * Passing null options here is the same as calling newInstance() with no arguments.
         */
        public static AddresseeType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( AddresseeType.type, options );
        }

        /**
         * Parses the XML text to produce the corresponding instance.
         */
        public static AddresseeType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException
        {
            // Parses XML text as this type; text that cannot be parsed raises XmlException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AddresseeType.type, null );
        }
        public static AddresseeType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, AddresseeType.type, options );
        }

        /** @param file the file from which to load an XML document
         * @throws java.io.IOException */
        public static AddresseeType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Reads the whole file; read failures give IOException, and bad XML gives
            // XmlException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AddresseeType.type, null );
        }
        public static AddresseeType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, AddresseeType.type, options );
        }

        /** @param u the URL from which to load an XML document
         * @throws java.io.IOException */
        public static AddresseeType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The loader fetches the URL content itself, so failures to reach it appear as
            // IOException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AddresseeType.type, null );
        }
        public static AddresseeType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, AddresseeType.type, options );
        }

        /** @param is the InputStream from which to load an XML document
         * @throws java.io.IOException */
        public static AddresseeType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Byte input, so the parser takes the encoding from the document.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AddresseeType.type, null );
        }
        public static AddresseeType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, AddresseeType.type, options );
        }

        /** @param r the Reader from which to load an XML document
         * @throws java.io.IOException */
        public static AddresseeType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // Character input that is already decoded; no encoding detection applies.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AddresseeType.type, null );
        }
        public static AddresseeType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, AddresseeType.type, options );
        }

        public static AddresseeType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException
        {
            // Builds the instance from the events the StAX reader supplies.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AddresseeType.type, null );
        }
        public static AddresseeType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, AddresseeType.type, options );
        }

        public static AddresseeType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException
        {
            // Builds from an existing DOM node, with no text parsing.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AddresseeType.type, null );
        }
        public static AddresseeType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, AddresseeType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AddresseeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Reads from the XMLBeans event stream, which can also fail with XMLStreamException.
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AddresseeType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static AddresseeType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (AddresseeType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, AddresseeType.type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            // Wraps the stream so that its events are validated against AddresseeType as they
            // pass.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddresseeType.type, null );
        }
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, AddresseeType.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
