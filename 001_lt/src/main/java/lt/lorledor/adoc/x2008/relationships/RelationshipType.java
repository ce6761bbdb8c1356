package lt.lorledor.adoc.x2008.relationships;


/**
 * An XML RelationshipType(@http://www.lorledor.lt/adoc/2008/relationships).
 *
 * This is a complex type.
 */
public interface RelationshipType extends org.apache.xmlbeans.XmlObject
{
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(RelationshipType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("relationshiptype0daetype");
    
    /**
     * Gets a List of "Element" elements
     */
    java.util.List<lt.lorledor.adoc.x2008.relationships.ElementType> getElementList();
    
    /**
     * Gets array of all "Element" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.relationships.ElementType[] getElementArray();
    
    /**
     * Gets ith "Element" element
     */
    lt.lorledor.adoc.x2008.relationships.ElementType getElementArray(int i);
    
    /**
     * Returns number of "Element" element
     */
    int sizeOfElementArray();
    
    /**
     * Sets array of all "Element" element
     */
    void setElementArray(lt.lorledor.adoc.x2008.relationships.ElementType[] elementArray);
    
    /**
     * Sets ith "Element" element
     */
    void setElementArray(int i, lt.lorledor.adoc.x2008.relationships.ElementType element);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Element" element
     */
    lt.lorledor.adoc.x2008.relationships.ElementType insertNewElement(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Element" element
     */
    lt.lorledor.adoc.x2008.relationships.ElementType addNewElement();
    
    /**
     * Removes the ith "Element" element
     */
    void removeElement(int i);
    
    /**
     * Gets the "full-path" attribute
     */
    java.lang.String getFullPath();
    
    /**
     * Gets (as xml) the "full-path" attribute
     */
    org.apache.xmlbeans.XmlString xgetFullPath();
    
    /**
     * Sets the "full-path" attribute
     */
    void setFullPath(java.lang.String fullPath);
    
    /**
     * Sets (as xml) the "full-path" attribute
     */
    void xsetFullPath(org.apache.xmlbeans.XmlString fullPath);
    
    /**
     * Gets the "type" attribute
     */
    java.lang.String getType();
    
    /**
     * Gets (as xml) the "type" attribute
     */
    org.apache.xmlbeans.XmlAnyURI xgetType();
    
    /**
     * Sets the "type" attribute
     */
    void setType(java.lang.String type);
    
    /**
     * Sets (as xml) the "type" attribute
     */
    void xsetType(org.apache.xmlbeans.XmlAnyURI type);
    
    /**
     * Gets the "id" attribute
     */
    java.lang.String getId();
    
    /**
     * Gets (as xml) the "id" attribute
     */
    org.apache.xmlbeans.XmlID xgetId();
    
    /**
     * True if has "id" attribute
     */
    boolean isSetId();
    
    /**
     * Sets the "id" attribute
     */
    void setId(java.lang.String id);
    
    /**
     * Sets (as xml) the "id" attribute
     */
    void xsetId(org.apache.xmlbeans.XmlID id);
    
    /**
     * Unsets the "id" attribute
     */
    void unsetId();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType newInstance() {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.relationships.RelationshipType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.relationships.RelationshipType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
