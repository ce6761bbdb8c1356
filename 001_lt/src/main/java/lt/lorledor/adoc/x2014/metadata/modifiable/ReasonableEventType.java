/*
 * Gives typed XmlBeans access to an XML complex type that adds a single "reason" string to what it
 * inherits from ResponsibleEventType and Reasoned. The element has six accessors. getReason and
 * setReason exchange a plain String. xgetReason and xsetReason exchange an XmlString value object.
 * isSetReason tests whether the element is present, and unsetReason removes it. For example,
 * setReason("late") makes isSetReason() true and getReason() return "late", until unsetReason() is
 * called. Objects come only from the nested Factory, whose methods all hand the static type to the
 * XmlBeans context type loader and cast the result back to this interface.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;


/**
 * An XML ReasonableEventType(@http://www.lorledor.lt/adoc/2014/metadata/modifiable).
 *
 * This is a complex type.
 */
public interface ReasonableEventType extends lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibleEventType, lt.meltelix.adoc.impl.metadata.elements.Reasoned
{
    /**
     * Schema type looked up once, when the interface is initialised, by loading the named type
     * system through this interface's class loader and resolving the handle. Every Factory method
     * passes this value, so a failed lookup here affects every way of obtaining an instance.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ReasonableEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("reasonableeventtypeb040type");
    
    /**
     * Gets the "reason" element
     */
    java.lang.String getReason();
    
    /**
     * Gets (as xml) the "reason" element
     */
    org.apache.xmlbeans.XmlString xgetReason();
    
    /**
     * True if has "reason" element
     */
    boolean isSetReason();
    
    /**
     * Sets the "reason" element
     */
    void setReason(java.lang.String reason);
    
    /**
     * Sets (as xml) the "reason" element
     */
    void xsetReason(org.apache.xmlbeans.XmlString reason);
    
    /**
     * Unsets the "reason" element
     */
    void unsetReason();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty instance of this type with default options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType newInstance() {
          // The type comes from the interface's class loader, while the loader doing the work
          // comes from the current thread's context class loader. Null options mean library
          // defaults.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the no-argument newInstance, but the caller's options reach the loader
         * unchanged.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses an in-memory XML string and returns it typed as this interface. XmlException is
          // raised when the text cannot be parsed.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Each input kind has two overloads, one with null options and one forwarding the caller's
         * options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from a file. I/O trouble shows up as IOException and unparsable
          // content as XmlException.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * File overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from a URL, so opening or reading the connection can fail with
          // IOException.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        /**
         * URL overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a byte stream, leaving the parser to determine the character encoding from
          // the XML itself.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        /**
         * Byte-stream overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses from a character stream whose text has already been decoded before parsing.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        /**
         * Character-stream overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the object from a StAX reader. Only XmlException is declared, because reading
          // goes through the supplied reader.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        /**
         * StAX overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds a typed object from an existing DOM node rather than from serialized XML.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        /**
         * DOM overload that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated overload that reads from the XmlBeans XMLInputStream interface, which adds
          // that interface's XMLStreamException to the declared exceptions.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated XMLInputStream overload that forwards the caller's options.
          return (lt.lorledor.adoc.x2014.metadata.modifiable.ReasonableEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper around xis that checks its events against this type while they are
          // read, instead of building an object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating-wrapper overload that forwards the caller's options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
