package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import lt.lorledor.adoc.x2014.metadata.common.EventType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Header;

/**
 * An XML metadata type.
 * 
 * This is a complex type.
 */
public interface SignableMetadataType extends SignableElementType, Header
{
    /**
     * The handle is resolved once, when the interface is first loaded, in the type system found
     * through this interface's own class loader. If that loader cannot see the compiled schema
     * resources, initialization of the interface fails and every factory method below becomes
     * unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
            SignableMetadataType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("metadatatype62b4type");
    
    /**
     * Gets the "document" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.DocumentType getDocument();
    
    /**
     * True if has "document" element
     */
    boolean isSetDocument();
    
    /**
     * Sets the "document" element
     */
    void setDocument(lt.lorledor.adoc.x2014.metadata.unmodifiable.DocumentType document);
    
    /**
     * Appends and returns a new empty "document" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.DocumentType addNewDocument();
    
    /**
     * Unsets the "document" element
     */
    @Override
    void unsetDocument();
    
    /**
     * Gets the "authors" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.AuthorsType getAuthors();
    
    /**
     * True if has "authors" element
     */
    boolean isSetAuthors();
    
    /**
     * Sets the "authors" element
     */
    void setAuthors(lt.lorledor.adoc.x2014.metadata.unmodifiable.AuthorsType authors);
    
    /**
     * Appends and returns a new empty "authors" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.AuthorsType addNewAuthors();
    
    /**
     * Unsets the "authors" element
     */
    void unsetAuthors();
    
    /**
     * Gets the "creation" element
     */
    @Override
    EventType getCreation();
    
    /**
     * True if has "creation" element
     */
    boolean isSetCreation();
    
    /**
     * Sets the "creation" element
     */
    void setCreation(EventType creation);
    
    /**
     * Appends and returns a new empty "creation" element
     */
    @Override
    EventType addNewCreation();
    
    /**
     * Unsets the "creation" element
     */
    @Override
    void unsetCreation();
    
    /**
     * Gets the "recipients" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RecipientsType getRecipients();
    
    /**
     * True if has "recipients" element
     */
    boolean isSetRecipients();
    
    /**
     * Sets the "recipients" element
     */
    void setRecipients(lt.lorledor.adoc.x2014.metadata.unmodifiable.RecipientsType recipients);
    
    /**
     * Appends and returns a new empty "recipients" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RecipientsType addNewRecipients();
    
    /**
     * Unsets the "recipients" element
     */
    void unsetRecipients();
    
    /**
     * Gets the "restrictions" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionsType getRestrictions();
    
    /**
     * True if has "restrictions" element
     */
    boolean isSetRestrictions();
    
    /**
     * Sets the "restrictions" element
     */
    void setRestrictions(lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionsType restrictions);
    
    /**
     * Appends and returns a new empty "restrictions" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RestrictionsType addNewRestrictions();
    
    /**
     * Unsets the "restrictions" element
     */
    void unsetRestrictions();
    
    /**
     * Gets the "registrations" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationsType getRegistrations();
    
    /**
     * True if has "registrations" element
     */
    boolean isSetRegistrations();
    
    /**
     * Sets the "registrations" element
     */
    void setRegistrations(lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationsType registrations);
    
    /**
     * Appends and returns a new empty "registrations" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.RegistrationsType addNewRegistrations();
    
    /**
     * Unsets the "registrations" element
     */
    void unsetRegistrations();
    
    /**
     * Gets the "receptions" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionsType getReceptions();
    
    /**
     * True if has "receptions" element
     */
    boolean isSetReceptions();
    
    /**
     * Sets the "receptions" element
     */
    void setReceptions(lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionsType receptions);
    
    /**
     * Appends and returns a new empty "receptions" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.ReceptionsType addNewReceptions();
    
    /**
     * Unsets the "receptions" element
     */
    void unsetReceptions();
    
    /**
     * Gets the "signerNotes" element
     */
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType getSignerNotes();
    
    /**
     * True if has "signerNotes" element
     */
    boolean isSetSignerNotes();
    
    /**
     * Sets the "signerNotes" element
     */
    void setSignerNotes(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType signerNotes);
    
    /**
     * Appends and returns a new empty "signerNotes" element
     */
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignerNotesType addNewSignerNotes();
    
    /**
     * Unsets the "signerNotes" element
     */
    void unsetSignerNotes();
    
    /**
     * Gets the "originalSignatures" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType getOriginalSignatures();
    
    /**
     * True if has "originalSignatures" element
     */
    boolean isSetOriginalSignatures();
    
    /**
     * Sets the "originalSignatures" element
     */
    void setOriginalSignatures(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType originalSignatures);
    
    /**
     * Appends and returns a new empty "originalSignatures" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignaturesType addNewOriginalSignatures();
    
    /**
     * Unsets the "originalSignatures" element
     */
    void unsetOriginalSignatures();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty, detached instance with no child elements set. Each optional element
         * reports false from its isSet method until it is set or added.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType newInstance()
        {
          // The context type loader is the thread's context class loader, not the loader used for
          // the type field. Both must reach the same schema type system, or the cast fails.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /**
         * Same as newInstance(), but the options control how the new store is created. Passing
         * null behaves like the no-argument form.
         */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType newInstance(org.apache.xmlbeans.XmlOptions options)
        {
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.lang.String xmlAsString)
            throws org.apache.xmlbeans.XmlException
        {
          // Parses the whole string as a document of this type. Malformed XML, or a root that does
          // not fit this type, raises XmlException instead of returning null. Schema validation is
          // not done here; call validate() on the result if it is needed.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // The options can change parsing, for example to replace the document element or to load
          // line numbers. Supplying null is the same as the one-argument overload.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.File file)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads the file by its path, so I/O failures surface as IOException, separately from
          // XmlException for content that is not valid XML.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(File), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.net.URL u)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Opens and reads the URL on the calling thread. A network fetch blocks until the
          // document has arrived or failed.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param u the URL from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(URL), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.InputStream is)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The stream is read to the end of the document. The caller keeps ownership and remains
          // responsible for closing it.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(InputStream), with parser options applied. An encoding set in the
          // options takes precedence over detection from the bytes.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.Reader r)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reads characters that are already decoded, so any encoding declared in the XML prolog
          // has no effect. The caller closes the reader.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(Reader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(javax.xml.stream.XMLStreamReader sr)
            throws org.apache.xmlbeans.XmlException
        {
          // Consumes events from the reader's current position, so the reader must be placed on a
          // start element or at the start of a document.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(XMLStreamReader), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(org.w3c.dom.Node node)
            throws org.apache.xmlbeans.XmlException
        {
          // Copies the DOM content into a new XmlBeans store. Later changes to the node are not
          // reflected in the result.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @param node a DOM Node from which to load an xml document */
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException
        {
          // Same as parse(Node), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Kept only for the old XmlBeans streaming API. New code should use the XMLStreamReader
          // overloads.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the deprecated parse(XMLInputStream), with parser options applied.
          return (lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Wraps the stream so that its events are checked against this type while they are read.
          // It returns a stream and not a parsed object.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options)
            throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the one-argument form, with options applied to the validation.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType.type, options );
        }
        
        /**
         * The factory holds only static methods, so it is never instantiated.
         */
        private Factory() { } // No instance of this class allowed
    }
}
