package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Placeholder;

/**
 * An XML signatures type.
 * 
 * This is a complex type.
 */
public interface SignaturesType extends SignableElementType, Placeholder
{
    /**
     * Resolved once, at interface initialization, from the same compiled type system as the
     * signature type it contains. Missing schema resources make the class fail to load.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            SignaturesType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signaturestypedde8type");
    
    /**
     * Gets a List of "signature" elements
     */
    java.util.List<SignatureType> getSignatureList();
    
    /**
     * Gets array of all "signature" elements
     * @deprecated
     */
    @Deprecated
    SignatureType[] getSignatureArray();
    
    /**
     * Gets ith "signature" element
     */
    SignatureType getSignatureArray(int i);
    
    /**
     * Returns number of "signature" element
     */
    int sizeOfSignatureArray();
    
    /**
     * Sets array of all "signature" element
     */
    void setSignatureArray(SignatureType[] signatureArray);
    
    /**
     * Sets ith "signature" element
     */
    void setSignatureArray(int i, SignatureType signature);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "signature" element
     */
    SignatureType insertNewSignature(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "signature" element
     */
    @Override
    SignatureType addNewSignature();
    
    /**
     * Removes the ith "signature" element
     */
    void removeSignature(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty container. sizeOfSignatureArray() returns 0 until signatures are added
         * with addNewSignature or insertNewSignature.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType newInstance()
        {
          // Uses the thread's context class loader, which must see the same schema type system as
          // the type field, or the cast fails.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /**
         * Same as newInstance(), with options applied to the new store.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // Bad XML or a root of the wrong type raises XmlException. The result is not validated
          // against the schema.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Null options behave like the one-argument overload.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // I/O failures raise IOException, and bad content raises XmlException.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(File), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the URL on the calling thread, blocking until it has been fetched.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(URL), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The caller keeps ownership of the stream and closes it.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(InputStream), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters are already decoded, so the prolog encoding is ignored. The caller closes
          // the reader.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(Reader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // The reader must be placed on a start element or at the start of a document.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(XMLStreamReader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // The DOM content is copied, so later changes to the node do not reach the result.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(Node), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Kept only for the old XmlBeans streaming API.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the deprecated parse(XMLInputStream), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream that validates events against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the one-argument form, with options applied to the validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType.type, options );
        }
        
        /**
         * The factory holds only static methods, so it is never instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
