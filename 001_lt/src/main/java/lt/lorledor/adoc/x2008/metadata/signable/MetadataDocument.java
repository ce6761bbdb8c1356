/*
 * Declares the typed view of an XML document whose root is the single metadata element in the
 * signable metadata namespace, built on Apache XmlBeans. The static type field binds the interface
 * to its schema type. The accessors read, replace or create the root's MetadataType content. The
 * nested Factory turns strings, files, URLs, streams, readers, StAX readers and DOM nodes into
 * instances by handing each source, together with that type, to the context type loader. Every
 * Factory method has a twin that takes XmlOptions; the plain form passes null for the options.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

/**
 * A document containing one metadata(@http://www.lorledor.lt/adoc/2008/metadata/signable) element.
 *
 * This is a complex type.
 */
public interface MetadataDocument extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialized: the named type system is looked up through
     * this interface's own class loader, and the handle selects this document type from it. Every
     * Factory method passes this value to the loader, so new and parsed instances come back typed
     * as MetadataDocument rather than as a plain XmlObject.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(MetadataDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831").resolveHandle("metadatad721doctype");
    
    /**
     * Gets the "metadata" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.MetadataType getMetadata();
    
    /**
     * Sets the "metadata" element
     */
    void setMetadata(lt.lorledor.adoc.x2008.metadata.signable.MetadataType metadata);
    
    /**
     * Appends and returns a new empty "metadata" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.MetadataType addNewMetadata();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty document bound to type, with default options because null is
         * passed. The root metadata element is absent until setMetadata or addNewMetadata supplies
         * it, so getMetadata on a fresh instance returns null.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        /**
         * Same as the no-argument form, but the caller's options go to the loader at creation time
         * instead of null.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML and returns the result typed as this document; a parse
          // failure surfaces as XmlException, and null options means the parser's defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the document from a file, so failures to open or read it come as IOException,
          // separate from XmlException for bad XML.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL to fetch the document, so network or protocol failures arrive as
          // IOException rather than XmlException.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param is the inputstream from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Byte input, so the parser itself works out the character encoding from the XML
          // content.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param r the reader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Character input: the Reader has already decoded the text, so the encoding named in an
          // XML declaration does not change how characters are read.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Builds the document from a StAX reader positioned on the input; only XmlException is
          // declared, because any I/O happens behind the reader.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Loads from an existing DOM node rather than from text, which is why no IOException is
          // declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Serves callers of the deprecated XMLInputStream API; it works like the other parse
          // overloads but may also throw that API's XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated public static lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build a document: it wraps the given stream so that events read through the
          // returned stream are checked against this type.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.MetadataDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
