/*
 * Gives XML-bound access to a relationships element whose content is an ordered, repeatable
 * sequence of SourcePart children, each seen as a SourcePartType. Callers get an instance from the
 * nested Factory, either empty through newInstance or read through one of the parse overloads from
 * a string, file, URL, byte stream, reader, StAX reader or DOM node. They then read or edit the
 * children through the list, indexed, array, insert, append and remove accessors. Every Factory
 * method hands its work to XmlBeans' context type loader together with the static type field, so
 * that field must resolve before any instance can be made or parsed. Overloads without an
 * XmlOptions argument pass null, so the loader runs with its default options.
 */
package lt.lorledor.adoc.x2008.relationships;

/**
 * Because this interface extends XmlObject, each instance also has XmlObject's general operations,
 * such as validating, copying and serialising, alongside the SourcePart accessors declared below.
 */
public interface RelationshipsType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is first initialised: the named schema type system is
     * loaded through this interface's own class loader, and the handle is looked up in it.
     * SourcePartDocument and SourcePartType use the same type-system name, so all three bind to
     * one loaded schema. An exception thrown here surfaces on first use as an initialisation
     * error, and every Factory method below reads this field.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RelationshipsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("relationshipstype23fdtype");
    
    /**
     * Gets a List of "SourcePart" elements
     */
    java.util.List<lt.lorledor.adoc.x2008.relationships.SourcePartType> getSourcePartList();
    
    /**
     * Gets array of all "SourcePart" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.relationships.SourcePartType[] getSourcePartArray();
    
    /**
     * Gets ith "SourcePart" element
     */
    lt.lorledor.adoc.x2008.relationships.SourcePartType getSourcePartArray(int i);
    
    /**
     * Returns number of "SourcePart" element
     */
    int sizeOfSourcePartArray();
    
    /**
     * Sets array of all "SourcePart" element
     */
    void setSourcePartArray(lt.lorledor.adoc.x2008.relationships.SourcePartType[] array);
    
    /**
     * Sets ith "SourcePart" element
     */
    void setSourcePartArray(int i, lt.lorledor.adoc.x2008.relationships.SourcePartType value);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "SourcePart" element
     */
    lt.lorledor.adoc.x2008.relationships.SourcePartType insertNewSourcePart(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "SourcePart" element
     */
    lt.lorledor.adoc.x2008.relationships.SourcePartType addNewSourcePart();
    
    /**
     * Removes the ith "SourcePart" element
     */
    void removeSourcePart(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a detached RelationshipsType with no SourcePart children, using default options
         * because null is passed. The object comes from the context type loader and is cast here,
         * so the cast relies on that loader mapping the type field back to this interface.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType newInstance() {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null );  }
        
        /**
         * Behaves like the no-argument newInstance, but forwards the caller's options to the
         * loader unchanged; passing null gives the same result as the overload above.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType newInstance( org.apache.xmlbeans.XmlOptions options ) {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.lang.String xmlAsString )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * Parses the whole string as XML and returns it typed as RelationshipsType, forwarding the
         * caller's options. Input that fails to parse raises XmlException; null is not returned
         * for it. The one-argument overload above is this same call with null options.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.File file )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * Reads and parses the file's contents with the given options. IOException reports a
         * failure to open or read the file, and XmlException reports content that fails to parse;
         * these two failure kinds stay distinct for callers.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.File file, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Fetches the document from the URL and parses it with default options; connection or read
         * errors surface as IOException before any parsing result exists.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.net.URL u )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * URL variant that forwards the caller's options, so any loading settings chosen by the
         * caller apply to the fetched content as well.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Parses raw bytes from the stream with default options, so the parser works out the
         * character encoding from the XML itself, unlike the Reader overloads.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.InputStream is )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * Byte-stream variant that forwards options; apart from the options it behaves the same as
         * the single-argument form above.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Reads already decoded characters, so the encoding named in the XML declaration has no
         * bearing on how the text is read.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.Reader r )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * Reader variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, java.io.IOException
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Builds the object from a StAX reader. Only XmlException is declared here, unlike the
         * File, URL, stream and Reader overloads, which also declare IOException.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( javax.xml.stream.XMLStreamReader sr )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * StAX variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Loads from an existing DOM node without reading any external source, which is why only
         * XmlException is declared.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( org.w3c.dom.Node node )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /**
         * DOM variant that forwards options to the loader.
         */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException 
          { return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Kept only for the older XmlBeans XMLInputStream API, as the deprecation marks show; it
          // parses that stream with default options.
          return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.RelationshipsType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream variant that forwards options to the loader.
          return (lt.lorledor.adoc.x2008.relationships.RelationshipsType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given stream rather than building an object: events read through the
          // returned stream are checked against this type, with default options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options )
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Options-taking form of the validating stream wrapper; it returns a stream, not a
          // RelationshipsType.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.relationships.RelationshipsType.type, options ); }
        
        /**
         * Factory only groups static methods, so the private constructor stops code outside this
         * class from creating instances.
         */
        private Factory() { } // No instance of this class allowed
    }
}
