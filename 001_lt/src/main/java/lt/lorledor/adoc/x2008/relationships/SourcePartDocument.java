/*
 * Gives access to an XML document whose root is one SourcePart element, whose content is exposed
 * as a SourcePartType through get, set and append accessors. The nested Factory either creates an
 * empty document or parses one from a string, file, URL, byte stream, reader, StAX reader or DOM
 * node. Parsing here yields the document wrapper; callers then reach the element through
 * getSourcePart. Every Factory method passes the static type field to XmlBeans' context type
 * loader, and overloads without options pass null, so the defaults apply.
 */
package lt.lorledor.adoc.x2008.relationships;

/**
 * Extending XmlObject gives each document the general XmlObject operations as well as the three
 * SourcePart accessors declared below.
 */
public interface SourcePartDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved when the interface is first initialised, from the same schema type system name used
     * by RelationshipsType and SourcePartType, but with the document handle, so the resulting type
     * describes the whole document and not only the element. A failure here appears on first use
     * and blocks every Factory method below.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SourcePartDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("sourcepart0642doctype");
    
    /**
     * Gets the "SourcePart" element
     */
    lt.lorledor.adoc.x2008.relationships.SourcePartType getSourcePart();
    
    /**
     * Sets the "SourcePart" element
     */
    void setSourcePart(lt.lorledor.adoc.x2008.relationships.SourcePartType sourcePart);
    
    /**
     * Appends and returns a new empty "SourcePart" element
     */
    lt.lorledor.adoc.x2008.relationships.SourcePartType addNewSourcePart();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with default options. addNewSourcePart can then supply the
         * root element, since the new document starts with none.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument newInstance() {
          return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null );  }
        
        /**
         * newInstance variant that forwards the caller's options; passing null matches the
         * no-argument form above.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * Parses the whole string as a document with the caller's options; input that fails to
         * parse raises XmlException, and null is not returned for it. The single-argument overload
         * above is this same call with null options.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * Reads and parses the file with the given options. IOException reports a failure to open
         * or read the file, and XmlException reports content that fails to parse.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * Fetches and parses the document at the URL with default options; connection or read
         * problems surface as IOException.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * URL variant that forwards the caller's options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * Parses raw bytes with default options, so the parser works out the character encoding
         * from the XML itself.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * Byte-stream variant that forwards options; otherwise it is the same as the
         * single-argument form above.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * Reads already decoded characters, so any encoding named in the XML declaration does not
         * change how the text is read.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * Reader variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * Builds the document from a StAX reader; only XmlException is declared, unlike the
         * overloads that read files, URLs, streams or readers.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * StAX variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * Loads from an existing DOM node without opening any external source, so only
         * XmlException can arise.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /**
         * DOM variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Kept only for the older XmlBeans XMLInputStream API, as the deprecation marks show; it
          // parses that stream as this document type with default options.
          return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.SourcePartDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream variant that forwards options to the loader.
          return (lt.lorledor.adoc.x2008.relationships.SourcePartDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper over the given stream whose events are checked against this document
          // type as they are read; no SourcePartDocument is built.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options-taking form of the validating stream wrapper; it returns a stream, not a
          // SourcePartDocument.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.SourcePartDocument.type, options ); }
        
        /**
         * The private constructor keeps Factory a holder of static methods that code outside this
         * class cannot create.
         */
        private Factory() { } // No instance of this class allowed
    }
}
