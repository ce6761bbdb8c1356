package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.util.Calendar;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Signature2;

/**
 * An XML signature type.
 * 
 * This is a complex type.
 */
public interface SignatureType extends SignableElementType, Signature2<SigningPurposeType.Enum>
{
    /**
     * Resolved once, at interface initialization, from the same compiled type system as the other
     * metadata types in this package. If the schema resources are missing from this interface's
     * class loader, the class fails to load.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            SignatureType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signaturetype94bdtype");
    
    /**
     * Gets the "signingTime" element
     */
    Calendar getSigningTime();
    
    /**
     * Gets (as xml) the "signingTime" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.common.DateType xgetSigningTime();
    
    /**
     * Sets the "signingTime" element
     */
    @Override
    void setSigningTime(Calendar signingTime);
    
    /**
     * Sets (as xml) the "signingTime" element
     */
    void xsetSigningTime(lt.lorledor.adoc.x2014.metadata.common.DateType signingTime);
    
    /**
     * Gets the "signingPurpose" element
     */
    @Override
    SigningPurposeType.Enum getSigningPurpose();
    
    /**
     * Gets (as xml) the "signingPurpose" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType xgetSigningPurpose();
    
    /**
     * Sets the "signingPurpose" element
     */
    @Override
    void setSigningPurpose(SigningPurposeType.Enum signingPurpose);
    
    /**
     * Sets (as xml) the "signingPurpose" element
     */
    void xsetSigningPurpose(lt.lorledor.adoc.x2014.metadata.unmodifiable.SigningPurposeType signingPurpose);
    
    /**
     * Gets the "signer" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.common.EmployeeType getSigner();
    
    /**
     * Sets the "signer" element
     */
    void setSigner(lt.lorledor.adoc.x2014.metadata.common.EmployeeType signer);
    
    /**
     * Appends and returns a new empty "signer" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.common.EmployeeType addNewSigner();
    
    /**
     * Gets the "signerNotes" element
     */
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes getSignerNotes();
    
    /**
     * True if has "signerNotes" element
     */
    boolean isSetSignerNotes();
    
    /**
     * Sets the "signerNotes" element
     */
    void setSignerNotes(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes signerNotes);
    
    /**
     * Appends and returns a new empty "signerNotes" element
     */
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes addNewSignerNotes();
    
    /**
     * Unsets the "signerNotes" element
     */
    void unsetSignerNotes();
    
    /**
     * An XML signerNotes element.
     * 
     * This is a complex type.
     */
    public interface SignerNotes extends org.apache.xmlbeans.XmlObject
    {
        /**
         * The nested element type is resolved from the same type system as its enclosing signature
         * type, so both must come from one compiled schema.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                SignerNotes.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signernotes0d3aelemtype");
        
        /**
         * Gets a List of "signerNote" elements
         */
        java.util.List<SignerNoteType> getSignerNoteList();
        
        /**
         * Gets array of all "signerNote" elements
         * @deprecated
         */
        @Deprecated
        SignerNoteType[] getSignerNoteArray();
        
        /**
         * Gets ith "signerNote" element
         */
        SignerNoteType getSignerNoteArray(int i);
        
        /**
         * Returns number of "signerNote" element
         */
        int sizeOfSignerNoteArray();
        
        /**
         * Sets array of all "signerNote" element
         */
        void setSignerNoteArray(SignerNoteType[] signerNoteArray);
        
        /**
         * Sets ith "signerNote" element
         */
        void setSignerNoteArray(int i, SignerNoteType signerNote);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "signerNote" element
         */
        SignerNoteType insertNewSignerNote(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "signerNote" element
         */
        SignerNoteType addNewSignerNote();
        
        /**
         * Removes the ith "signerNote" element
         */
        void removeSignerNote(int i);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached signerNotes element with no signerNote children.
             * sizeOfSignerNoteArray() returns 0 until one is added.
             */
            public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes newInstance()
            {
              // Uses the thread's context class loader, which must see the same schema type system
              // as the type field, or the cast fails.
              return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes.type, null );
            }
            
            /**
             * Same as newInstance(), with options applied to the new store. Null options act like
             * the no-argument form.
             */
            public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes newInstance(org.apache.xmlbeans.XmlOptions options)
            {
              return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.SignerNotes.type, options );
            }
            
            /**
             * The factory holds only static methods, so it is never instantiated.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty signature. The required signingTime, signingPurpose and signer elements
         * are absent until set, so the new instance is not valid against the schema.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType newInstance()
        {
          // Uses the thread's context class loader, which must see the same schema type system as
          // the type field, or the cast fails.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /**
         * Same as newInstance(), with options applied to the new store.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // Malformed XML or a root of the wrong type raises XmlException. The result is not
          // schema-validated; a signature without its required children still parses.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Null options behave like the one-argument overload.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // I/O failures raise IOException, and bad content raises XmlException.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(File), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the URL on the calling thread, blocking until it has been fetched.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(URL), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The caller keeps ownership of the stream and closes it.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(InputStream), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters are already decoded, so the prolog encoding is ignored. The caller closes
          // the reader.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(Reader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // The reader must be placed on a start element or at the start of a document.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(XMLStreamReader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // The DOM content is copied, so later changes to the node do not reach the result.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(Node), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Kept only for the old XmlBeans streaming API.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the deprecated parse(XMLInputStream), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream that validates events against this type as they are read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the one-argument form, with options applied to the validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignatureType.type, options );
        }
        
        /**
         * The factory holds only static methods, so it is never instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
