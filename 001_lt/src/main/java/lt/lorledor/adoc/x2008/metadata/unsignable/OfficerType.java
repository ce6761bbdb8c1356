/*
 * Declares an XMLBeans complex type for an officer record, built on AbstractElementType and the
 * Person interface, with individualName, positionName and structuralSubdivision elements. Each
 * element has a plain get and set pair using Java strings, and an x-prefixed pair using XmlString.
 * Only positionName and structuralSubdivision also have isSet and unset to test for the element
 * and remove it, while individualName has neither. Instances come from the nested Factory, which
 * creates or parses them through the context type loader against the shared type handle.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;


/**
 * An XML OfficerType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface OfficerType extends lt.lorledor.adoc.x2008.metadata.unsignable.AbstractElementType, lt.meltelix.adoc.impl.metadata.elements.Person
{
    /**
     * Every Factory method below passes this handle as the expected type, so their casts to
     * OfficerType hold. It names the same type system resource as the other types in this
     * document, each with its own handle within it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(OfficerType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("officertypecd77type");
    
    /**
     * Gets the "individualName" element
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "individualName" element
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "individualName" element
     */
    void setName(java.lang.String individualName);
    
    /**
     * Sets (as xml) the "individualName" element
     */
    void xsetName(org.apache.xmlbeans.XmlString individualName);
    
    /**
     * Gets the "positionName" element
     */
    java.lang.String getPositionName();
    
    /**
     * Gets (as xml) the "positionName" element
     */
    org.apache.xmlbeans.XmlString xgetPositionName();
    
    /**
     * True if has "positionName" element
     */
    boolean isSetPositionName();
    
    /**
     * Sets the "positionName" element
     */
    void setPositionName(java.lang.String positionName);
    
    /**
     * Sets (as xml) the "positionName" element
     */
    void xsetPositionName(org.apache.xmlbeans.XmlString positionName);
    
    /**
     * Unsets the "positionName" element
     */
    void unsetPositionName();
    
    /**
     * Gets the "structuralSubdivision" element
     */
    java.lang.String getStructuralSubdivision();
    
    /**
     * Gets (as xml) the "structuralSubdivision" element
     */
    org.apache.xmlbeans.XmlString xgetStructuralSubdivision();
    
    /**
     * True if has "structuralSubdivision" element
     */
    boolean isSetStructuralSubdivision();
    
    /**
     * Sets the "structuralSubdivision" element
     */
    void setStructuralSubdivision(java.lang.String structuralSubdivision);
    
    /**
     * Sets (as xml) the "structuralSubdivision" element
     */
    void xsetStructuralSubdivision(org.apache.xmlbeans.XmlString structuralSubdivision);
    
    /**
     * Unsets the "structuralSubdivision" element
     */
    void unsetStructuralSubdivision();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, unattached OfficerType with no child elements. Until the setters run,
         * the getters return null and isSetPositionName and isSetStructuralSubdivision return
         * false. individualName has no isSet method, so a null from getName is the only sign that
         * it is absent.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as newInstance(), but hands the caller's options to the loader; the no-argument
         * form passes null, which means default settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text as an OfficerType; text that is not well-formed throws the checked
          // XmlException instead of returning null.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The options-taking form of the text parse. Every parse overload here comes in such a
          // pair, and the one-argument form passes null for the options.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads the file and then parses it; read errors arrive as IOException and XML errors as
          // XmlException, so callers can tell the two apart.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses its content, so the call may block on the network and throw
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, leaving the character encoding to the XML parser.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters the Reader has already decoded, so an encoding named in the XML
          // declaration does not change the text that is read.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads from a StAX reader the caller supplies and has positioned; only XmlException is
          // declared, since the reader handles the input.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds from an existing DOM node rather than from serialised text, which is useful when
          // the officer record already sits inside a larger DOM tree.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Marked deprecated, like the overload that follows; it takes the XMLBeans
          // XMLInputStream type and otherwise returns the same kind of result as the other parse
          // forms.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.OfficerType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Builds no object: returns a wrapped stream that checks events against OfficerType
          // while the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the wrapper above, with the caller's options passed through to the loader.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
