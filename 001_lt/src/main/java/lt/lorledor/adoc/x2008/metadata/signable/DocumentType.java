/*
 * Describes a signable document element as an XMLBeans type that also meets the program's
 * Document2 contract. It exposes a title and a sort value, each both as a Java string and as an
 * XmlString node. Creation and parsing go through Factory, where each method forwards to the
 * context type loader with the shared type field and casts the result. There is no newValue, so
 * instances come from newInstance or parse and are filled in through the setters. Sort has
 * isSetSort and unsetSort, making its absence a separate state that callers can test; title has no
 * such pair here.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Document2;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * XMLBeans type for signable document elements.
 * Java type: lt.lorledor.adoc.x2008.metadata.signable.DocumentType
 */
public interface DocumentType extends lt.lorledor.adoc.x2008.metadata.signable.SignableElementType, Document2
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Starts an empty document element through the context class loader with default options.
         * Its title and sort are then filled in through the setters.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType newInstance(XmlOptions options) {
          // Identical to the no-argument form, except the caller's options are handed to the
          // loader; null gives the defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text into a document element. Parsing failures become XmlException, and the
          // cast assumes the loader produced an object of type.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.File file) throws XmlException, IOException {
          // Parses a file, so it can fail with IOException while reading as well as with
          // XmlException while parsing.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.net.URL u) throws XmlException, IOException {
          // Retrieves the XML from a URL, so retrieval problems surface as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.InputStream is) throws XmlException, IOException {
          // Reads bytes and lets the parser pick the encoding from the XML declaration.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.Reader r) throws XmlException, IOException {
          // Reads characters that are already decoded, so the encoding declaration plays no part
          // in decoding.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the element from a StAX reader at the position the caller left it; only
          // XmlException is declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(org.w3c.dom.Node node) throws XmlException {
          // Converts an existing DOM node into this type without re-reading text.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Entry point for the deprecated XMLBeans stream type, which has its own
          // XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DocumentType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated stream parsing as above, with caller options passed through.
          return (lt.lorledor.adoc.x2008.metadata.signable.DocumentType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a validating wrapper around the stream, checked against type, instead of a
          // parsed document element.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper as above, with options sent to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Private, so Factory serves only as a holder for its static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(DocumentType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("documenttype87a7type");
    
    /**
     * Gets the title
     */
    @Override
    java.lang.String getTitle();
    
    /**
     * Gets (as xml) the title
     */
    @Override
    org.apache.xmlbeans.XmlString xgetTitle();
    
    /**
     * Sets the title
     */
    @Override
    void setTitle(java.lang.String title);
    
    /**
     * Sets (as xml) the title
     */
    void xsetTitle(org.apache.xmlbeans.XmlString title);
    
    /**
     * Gets the sort
     */
    @Override
    java.lang.String getSort();
    
    /**
     * Gets (as xml) the sort
     */
    @Override
    org.apache.xmlbeans.XmlString xgetSort();
    
    /**
     * True if the sort is set
     */
    boolean isSetSort();
    
    /**
     * Sets the sort
     */
    @Override
    void setSort(java.lang.String sort);
    
    /**
     * Sets (as xml) the sort
     */
    void xsetSort(org.apache.xmlbeans.XmlString sort);
    
    /**
     * Unsets the sort
     */
    void unsetSort();
}
