package lt.lorledor.adoc.x2008.metadata.profile;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML MetadataProfileType.
 *
 * This is a complex type.
 */
public interface MetadataProfileType extends XmlObject
{
    /**
     * The schema type of this interface, resolved from the compiled type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70" ).resolveHandle( "metadataprofiletype9406type" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty MetadataProfileType with no Target, Namespace or Properties children.
         * getTarget() and getProperties() return null and sizeOfNamespaceArray() returns 0 until
         * children are set or added.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType newInstance()
        {
          // The instance comes from the current thread's context type loader, while type was
          // resolved through this interface's own class loader. The cast relies on both seeing the
          // same type system.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        /**
         * Same as newInstance() but with caller options. A null options value gives the same
         * result as the no-argument form.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType newInstance( XmlOptions options )
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Parsing checks only that the XML is well formed. Content that breaks the schema is
          // still returned, so call validate() on the result when conformance matters. Malformed
          // text raises XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        /**
         * options may be null, which uses the same defaults as parse(String).
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // IOException covers failure to open or read the file. XmlException covers content that
          // is not well-formed XML.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Same as parse(File) with caller options. Null options means defaults.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The call opens and reads the URL itself, so network or access errors surface as
          // IOException rather than XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The XML parser decodes the bytes, so the encoding comes from the document's
          // declaration or byte order mark.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The Reader has already decoded the characters, so an encoding named in the XML
          // declaration does not change how the text is read.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // Unlike the byte and character sources, this overload declares no IOException. Read
          // failures from sr reach the caller only as XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Like the stream-reader form, this declares only XmlException, because the content is
          // taken from an in-memory DOM tree.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Deprecated along with XMLInputStream. The XMLStreamReader overloads accept the same
          // kind of event source.
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a stream that checks events against this type as they are read, instead of
          // building a MetadataProfileType object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the single-argument form with caller options. Null options means defaults.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.MetadataProfileType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Target" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.TargetType getTarget();
    
    /**
     * Sets the "Target" element
     */
    void setTarget(lt.lorledor.adoc.x2008.metadata.profile.TargetType target);
    
    /**
     * Appends and returns a new empty "Target" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.TargetType addNewTarget();
    
    /**
     * Gets array of all "Namespace" elements
     */
    java.util.List<lt.lorledor.adoc.x2008.metadata.profile.NamespaceType> getNamespaceList();
    
    /**
     * Gets array of all "Namespace" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.metadata.profile.NamespaceType[] getNamespaceArray();
    
    /**
     * Gets ith "Namespace" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.NamespaceType getNamespaceArray(int i);
    
    /**
     * Returns number of "Namespace" element
     */
    int sizeOfNamespaceArray();
    
    /**
     * Sets array of all "Namespace" element
     */
    void setNamespaceArray(lt.lorledor.adoc.x2008.metadata.profile.NamespaceType[] namespaceArray);
    
    /**
     * Sets ith "Namespace" element
     */
    void setNamespaceArray(int i, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType namespace);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Namespace" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.NamespaceType insertNewNamespace(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Namespace" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.NamespaceType addNewNamespace();
    
    /**
     * Removes the ith "Namespace" element
     */
    void removeNamespace(int i);
    
    /**
     * Gets the "Properties" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.PropertyList getProperties();
    
    /**
     * Sets the "Properties" element
     */
    void setProperties(lt.lorledor.adoc.x2008.metadata.profile.PropertyList properties);
    
    /**
     * Appends and returns a new empty "Properties" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.PropertyList addNewProperties();
}
