package lt.lorledor.adoc.x2008.metadata.profile;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML Property.
 *
 * This is a complex type.
 */
public interface PropertyType extends XmlObject
{
    /**
     * The schema type of this interface, resolved from the compiled type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( lt.lorledor.adoc.x2008.metadata.profile.PropertyType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70" ).resolveHandle( "propertytypea9d3type" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a Property with no attributes. Name has no isSet or unset methods, unlike
         * Namespace, Mandatory, MandatoryWhen, Single and MustSign, so it is required. A fresh
         * instance fails validate() until setName is called.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType newInstance()
        {
          // The object is built through the thread's context type loader, while type was resolved
          // with this interface's own class loader. The cast depends on both resolving the same
          // type system.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        /**
         * Same as newInstance() with caller options. Null options gives the no-argument behaviour.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType newInstance( XmlOptions options )
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Parsing checks well-formedness only. A Property missing Name, or with a MandatoryWhen
          // value outside MandatoryConditions, is still returned, so call validate() when
          // conformance matters.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        /**
         * options may be null, which selects the same defaults as parse(String).
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // IOException reports a file that cannot be opened or read. XmlException reports text
          // that is not well-formed XML.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The URL is fetched by this call, so network and access failures come back as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The XML parser decodes the bytes, using the encoding from the declaration or byte
          // order mark.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The characters arrive already decoded by the Reader, so an encoding named in the XML
          // declaration does not change the result.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // No IOException is declared, so failures while reading sr are reported only through
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Content comes from an in-memory DOM tree, so only XmlException is declared.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Deprecated together with XMLInputStream. The XMLStreamReader overloads accept
          // equivalent input.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Wraps xis so each event is checked against the Property type as it is read. No
          // PropertyType object is built.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Same as the single-argument form with caller options. Null options means defaults.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Name" attribute
     */
    java.lang.String getName();
    
    /**
     * Gets (as xml) the "Name" attribute
     */
    org.apache.xmlbeans.XmlString xgetName();
    
    /**
     * Sets the "Name" attribute
     */
    void setName(java.lang.String name);
    
    /**
     * Sets (as xml) the "Name" attribute
     */
    void xsetName(org.apache.xmlbeans.XmlString name);
    
    /**
     * Gets the "Namespace" attribute
     */
    java.lang.String getNamespace();
    
    /**
     * Gets (as xml) the "Namespace" attribute
     */
    org.apache.xmlbeans.XmlString xgetNamespace();
    
    /**
     * True if has "Namespace" attribute
     */
    boolean isSetNamespace();
    
    /**
     * Sets the "Namespace" attribute
     */
    void setNamespace(java.lang.String namespace);
    
    /**
     * Sets (as xml) the "Namespace" attribute
     */
    void xsetNamespace(org.apache.xmlbeans.XmlString namespace);
    
    /**
     * Unsets the "Namespace" attribute
     */
    void unsetNamespace();
    
    /**
     * Gets the "Mandatory" attribute
     */
    boolean getMandatory();
    
    /**
     * Gets (as xml) the "Mandatory" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetMandatory();
    
    /**
     * True if has "Mandatory" attribute
     */
    boolean isSetMandatory();
    
    /**
     * Sets the "Mandatory" attribute
     */
    void setMandatory(boolean mandatory);
    
    /**
     * Sets (as xml) the "Mandatory" attribute
     */
    void xsetMandatory(org.apache.xmlbeans.XmlBoolean mandatory);
    
    /**
     * Unsets the "Mandatory" attribute
     */
    void unsetMandatory();
    
    /**
     * Gets the "MandatoryWhen" attribute
     */
    lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions.Enum getMandatoryWhen();
    
    /**
     * Gets (as xml) the "MandatoryWhen" attribute
     */
    lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions xgetMandatoryWhen();
    
    /**
     * True if has "MandatoryWhen" attribute
     */
    boolean isSetMandatoryWhen();
    
    /**
     * Sets the "MandatoryWhen" attribute
     */
    void setMandatoryWhen(lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions.Enum mandatoryWhen);
    
    /**
     * Sets (as xml) the "MandatoryWhen" attribute
     */
    void xsetMandatoryWhen(lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions mandatoryWhen);
    
    /**
     * Unsets the "MandatoryWhen" attribute
     */
    void unsetMandatoryWhen();
    
    /**
     * Gets the "Single" attribute
     */
    boolean getSingle();
    
    /**
     * Gets (as xml) the "Single" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetSingle();
    
    /**
     * True if has "Single" attribute
     */
    boolean isSetSingle();
    
    /**
     * Sets the "Single" attribute
     */
    void setSingle(boolean single);
    
    /**
     * Sets (as xml) the "Single" attribute
     */
    void xsetSingle(org.apache.xmlbeans.XmlBoolean single);
    
    /**
     * Unsets the "Single" attribute
     */
    void unsetSingle();
    
    /**
     * Gets the "MustSign" attribute
     */
    boolean getMustSign();
    
    /**
     * Gets (as xml) the "MustSign" attribute
     */
    org.apache.xmlbeans.XmlBoolean xgetMustSign();
    
    /**
     * True if has "MustSign" attribute
     */
    boolean isSetMustSign();
    
    /**
     * Sets the "MustSign" attribute
     */
    void setMustSign(boolean mustSign);
    
    /**
     * Sets (as xml) the "MustSign" attribute
     */
    void xsetMustSign(org.apache.xmlbeans.XmlBoolean mustSign);
    
    /**
     * Unsets the "MustSign" attribute
     */
    void unsetMustSign();
}
