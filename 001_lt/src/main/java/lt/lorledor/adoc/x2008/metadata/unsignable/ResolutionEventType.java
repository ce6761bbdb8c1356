/*
 * Maps the resolution-event XML complex type to a Java interface. Unlike the other event
 * interfaces here, it extends EventType directly rather than ReasonableEventType, together with
 * Resolution. It has four elements. Author is an OfficerType that can be set or created in place
 * with addNewAuthor. Text can be handled as a String or as an XmlString. Executors, an
 * ExecutorsType, is optional through isSetExecutors and unsetExecutors. DueBy can be handled as a
 * Calendar or as a DateType and is likewise optional. Author and text have no isSet or unset
 * accessor. The Factory class turns the type constant into new or parsed objects through the
 * context type loader.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;


/**
 * An XML ResolutionEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface ResolutionEventType extends lt.lorledor.adoc.x2008.metadata.unsignable.EventType, lt.meltelix.adoc.impl.metadata.elements.Resolution
{
    /**
     * This is the resolution schema type, looked up by handle in the same type system resource as
     * the other event types. The lookup runs once, when the interface is first initialized. Every
     * Factory overload below passes this constant, so all of them produce objects of this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ResolutionEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("resolutioneventtypee35ftype");
    
    /**
     * Gets the "author" element
     */
    lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType getAuthor();
    
    /**
     * Sets the "author" element
     */
    void setAuthor(lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType author);
    
    /**
     * Appends and returns a new empty "author" element
     */
    lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType addNewAuthor();
    
    /**
     * Gets the "text" element
     */
    java.lang.String getText();
    
    /**
     * Gets (as xml) the "text" element
     */
    org.apache.xmlbeans.XmlString xgetText();
    
    /**
     * Sets the "text" element
     */
    void setText(java.lang.String text);
    
    /**
     * Sets (as xml) the "text" element
     */
    void xsetText(org.apache.xmlbeans.XmlString text);
    
    /**
     * Gets the "executors" element
     */
    lt.lorledor.adoc.x2008.metadata.unsignable.ExecutorsType getExecutors();
    
    /**
     * True if has "executors" element
     */
    boolean isSetExecutors();
    
    /**
     * Sets the "executors" element
     */
    void setExecutors(lt.lorledor.adoc.x2008.metadata.unsignable.ExecutorsType executors);
    
    /**
     * Appends and returns a new empty "executors" element
     */
    lt.lorledor.adoc.x2008.metadata.unsignable.ExecutorsType addNewExecutors();
    
    /**
     * Unsets the "executors" element
     */
    void unsetExecutors();
    
    /**
     * Gets the "dueBy" element
     */
    java.util.Calendar getDueBy();
    
    /**
     * Gets (as xml) the "dueBy" element
     */
    lt.lorledor.adoc.x2008.metadata.unsignable.DateType xgetDueBy();
    
    /**
     * True if has "dueBy" element
     */
    boolean isSetDueBy();
    
    /**
     * Sets the "dueBy" element
     */
    void setDueBy(java.util.Calendar dueBy);
    
    /**
     * Sets (as xml) the "dueBy" element
     */
    void xsetDueBy(lt.lorledor.adoc.x2008.metadata.unsignable.DateType dueBy);
    
    /**
     * Unsets the "dueBy" element
     */
    void unsetDueBy();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Gets a context type loader anew on each call and creates an empty resolution object from
         * it with default options. The author, text, executors and dueBy values are then set
         * through the interface's accessors.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * The options reach the loader unchanged. Calling this with null matches the no-argument
         * method exactly.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a String that holds the XML. The result can be cast to this interface because
          // its declared return type is ResolutionEventType, not EventType.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Adds caller options to the String parse. parse(s) is this call with null options.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads from a file. Missing or unreadable files cause IOException, while content that
          // cannot be loaded as this type causes XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * The file form with explicit options. Everything else matches the one-argument version.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The loader retrieves the URL's content itself, so failures while fetching it appear as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Bytes come from the given stream, and this method does not close it, so closing it
          // stays with the caller.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters are already decoded by the Reader, so the charset comes from how the
          // Reader was built, not from this method.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Starts from the StAX reader's current event instead of a fresh source, and declares
          // only XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Reads an in-memory DOM node. No IOException is declared because no external source is
          // opened.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The deprecated XMLBeans stream entry point. It forwards to the same loader call shape
          // as the other overloads, with null options.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The deprecated stream form with caller options, passed through unchanged.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ResolutionEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Gives back a stream rather than an object. Its events are meant to be checked against
          // the resolution type as they are read, with default options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The same validating stream, with the caller's options instead of null.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
