/*
 * Maps the reclassification-event XML complex type to a Java interface. It inherits the reason
 * element through ReasonableEventType and also extends CaseReference. It adds a repeating caseId
 * element, which can be handled as a live List, as a deprecated array copy, or one item at a time
 * by index. Each of these forms exists in both plain String and XmlString versions.
 * sizeOfCaseIdArray gives the count that bounds the index-based accessors. For example, with
 * caseIds A and B, insertCaseId(0, "C") gives C, A, B and a size of 3, while addCaseId appends at
 * the end instead. The Factory class uses this interface's own type constant, so everything it
 * returns carries both the caseId and the reason accessors.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;


/**
 * An XML ReclassificationEventType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface ReclassificationEventType extends lt.lorledor.adoc.x2008.metadata.unsignable.ReasonableEventType, lt.meltelix.adoc.impl.metadata.elements.CaseReference
{
    /**
     * Hides the inherited ReasonableEventType.type, so an unqualified type here and inside Factory
     * means the reclassification schema type. The parent's constant can still be reached by
     * qualifying it. The lookup uses the same type system resource as the parent's, which places
     * both types in one type system.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(ReclassificationEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("reclassificationeventtype8c0ctype");
    
    /**
     * Gets a List of "caseId" elements
     */
    java.util.List<java.lang.String> getCaseIdList();
    
    /**
     * Gets array of all "caseId" elements
     * @deprecated
     */
    @Deprecated
    java.lang.String[] getCaseIdArray();
    
    /**
     * Gets ith "caseId" element
     */
    java.lang.String getCaseIdArray(int i);
    
    /**
     * Gets (as xml) a List of "caseId" elements
     */
    java.util.List<org.apache.xmlbeans.XmlString> xgetCaseIdList();
    
    /**
     * Gets (as xml) array of all "caseId" elements
     * @deprecated
     */
    @Deprecated
    org.apache.xmlbeans.XmlString[] xgetCaseIdArray();
    
    /**
     * Gets (as xml) ith "caseId" element
     */
    org.apache.xmlbeans.XmlString xgetCaseIdArray(int i);
    
    /**
     * Returns number of "caseId" element
     */
    int sizeOfCaseIdArray();
    
    /**
     * Sets array of all "caseId" element
     */
    void setCaseIdArray(java.lang.String[] caseIdArray);
    
    /**
     * Sets ith "caseId" element
     */
    void setCaseIdArray(int i, java.lang.String caseId);
    
    /**
     * Sets (as xml) array of all "caseId" element
     */
    void xsetCaseIdArray(org.apache.xmlbeans.XmlString[] caseIdArray);
    
    /**
     * Sets (as xml) ith "caseId" element
     */
    void xsetCaseIdArray(int i, org.apache.xmlbeans.XmlString caseId);
    
    /**
     * Inserts the value as the ith "caseId" element
     */
    void insertCaseId(int i, java.lang.String caseId);
    
    /**
     * Appends the value as the last "caseId" element
     */
    void addCaseId(java.lang.String caseId);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "caseId" element
     */
    org.apache.xmlbeans.XmlString insertNewCaseId(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "caseId" element
     */
    org.apache.xmlbeans.XmlString addNewCaseId();
    
    /**
     * Removes the ith "caseId" element
     */
    void removeCaseId(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Asks a freshly fetched context type loader for an empty object of the reclassification
         * type. Because of the interface chain, the result also exposes the inherited reason
         * accessors.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Passes the caller's options straight through. A null value behaves exactly like the
         * no-argument overload above.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The declared return type is this interface. Parsing the same text through
          // ReasonableEventType.Factory would give back only the parent interface, without the
          // caseId accessors.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        /**
         * Same as the one-argument form, but with caller-supplied options, for example to gather
         * errors instead of failing on the first one.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the named file. A missing or unreadable file raises IOException, while content
          // that cannot be loaded raises XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        /**
         * Combines the file source with explicit options. The single-argument version is this call
         * with null options.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The loader fetches the URL's content itself, so network or file access problems appear
         * as IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        /**
         * The stream is read by the loader but is not closed by this method, so the caller remains
         * responsible for closing it.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        /**
         * The input is characters rather than bytes, so decoding has already been done by whoever
         * built the Reader.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * Continues from wherever the StAX reader currently stands. No IOException is declared,
         * only XmlException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Loads from a DOM node already in memory, so no I/O exception is part of the signature.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Works with the XMLBeans-specific XMLInputStream, which the annotation marks as
          // deprecated. The XMLStreamReader overloads give the same result.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The deprecated stream form with caller options, forwarded unchanged to the loader.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.ReclassificationEventType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Instead of building an object, this hands back a stream meant to check its events
          // against the reclassification type while they are consumed.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the previous method, but with explicit options where that one passes null.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
