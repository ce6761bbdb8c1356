/*
 * Gives XML-bound access to a SourcePart element, which carries an ordered, repeatable list of
 * Relationship children, each seen as a RelationshipType, and an optional-looking fullPath
 * attribute exposed both as a plain String and as an XmlString. Instances are the items held by
 * RelationshipsType and the root content of SourcePartDocument. The nested Factory creates an
 * empty instance or parses one from a string, file, URL, byte stream, reader, StAX reader or DOM
 * node, always through XmlBeans' context type loader and the static type field. Overloads without
 * options pass null, so the defaults apply.
 */
package lt.lorledor.adoc.x2008.relationships;

/**
 * Extending XmlObject gives each element the general XmlObject operations alongside the
 * Relationship and fullPath accessors declared below.
 */
public interface SourcePartType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved at first initialisation from the same schema type system name as RelationshipsType
     * and SourcePartDocument, using this element type's own handle. Every Factory method below
     * needs this lookup to succeed, and a failure here surfaces the first time the interface is
     * used.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SourcePartType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("sourceparttype9b38type");
    
    /**
     * Gets a List of "Relationship" elements
     */
    java.util.List<lt.lorledor.adoc.x2008.relationships.RelationshipType> getRelationshipList();
    
    /**
     * Gets array of all "Relationship" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.relationships.RelationshipType[] getRelationshipArray();
    
    /**
     * Gets ith "Relationship" element
     */
    lt.lorledor.adoc.x2008.relationships.RelationshipType getRelationshipArray(int i);
    
    /**
     * Returns number of "Relationship" element
     */
    int sizeOfRelationshipArray();
    
    /**
     * Sets array of all "Relationship" element
     */
    void setRelationshipArray(lt.lorledor.adoc.x2008.relationships.RelationshipType[] array);
    
    /**
     * Sets ith "Relationship" element
     */
    void setRelationshipArray(int i, lt.lorledor.adoc.x2008.relationships.RelationshipType value);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Relationship" element
     */
    lt.lorledor.adoc.x2008.relationships.RelationshipType insertNewRelationship(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Relationship" element
     */
    lt.lorledor.adoc.x2008.relationships.RelationshipType addNewRelationship();
    
    /**
     * Removes the ith "Relationship" element
     */
    void removeRelationship(int i);
    
    /**
     * Gets the "fullPath" attribute
     */
    java.lang.String getFullPath();
    
    /**
     * Gets (as xml) the "fullPath" attribute
     */
    org.apache.xmlbeans.XmlString xgetFullPath();
    
    /**
     * Sets the "fullPath" attribute
     */
    void setFullPath(java.lang.String fullPath);
    
    /**
     * Sets (as xml) the "fullPath" attribute
     */
    void xsetFullPath(org.apache.xmlbeans.XmlString fullPath);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a detached element with no Relationship children, using default options. Callers
         * fill it through the Relationship accessors and setFullPath, or attach a copy to a
         * RelationshipsType.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType newInstance() {
          return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null );  }
        
        /**
         * newInstance variant that forwards the caller's options unchanged; null matches the
         * no-argument form.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * Parses the string with the caller's options and returns the content typed as
         * SourcePartType. Input that fails to parse raises XmlException rather than producing
         * null. The one-argument overload above is this same call with null options.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * Reads and parses the file with the given options. IOException reports a failure to open
         * or read it, and XmlException reports content that fails to parse.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * Fetches and parses content from the URL with default options; network or read failures
         * surface as IOException.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * URL variant that forwards the caller's options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * Parses raw bytes with default options, so the parser works out the character encoding
         * from the XML itself, unlike the Reader overloads.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * Byte-stream variant that forwards options; apart from the options it behaves the same as
         * the single-argument form.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * Reads already decoded characters, so the encoding named in any XML declaration does not
         * change how the text is read.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * Reader variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * Builds the element from a StAX reader; only XmlException is declared, unlike the
         * overloads that read files, URLs, streams or readers.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * StAX variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * Loads from an existing DOM node, so no external read happens and only XmlException is
         * declared.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /**
         * DOM variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Kept only for the older XmlBeans XMLInputStream API, as the deprecation marks show; it
          // parses that stream as this type with default options.
          return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.SourcePartType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream variant that forwards options to the loader.
          return (lt.lorledor.adoc.x2008.relationships.SourcePartType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper over the given stream whose events are checked against this element
          // type as they are read, using default options; it does not build a SourcePartType.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options-taking form of the validating stream wrapper; like the one-argument form, it
          // returns a stream, not an element.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.SourcePartType.type, options ); }
        
        /**
         * The private constructor keeps Factory a holder of static methods that code outside this
         * class cannot create.
         */
        private Factory() { } // No instance of this class allowed
    }
}
