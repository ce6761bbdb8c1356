/*
 * Declares the XML-bound container for a repeating Property element, with a static Factory that
 * creates or parses such containers. Entries are read through a List view, a deprecated array
 * copy, an index getter and a count, and are changed by whole-array replacement, indexed set,
 * insert, append and remove, all addressed by position. Every Factory method hands its source to
 * the XmlBeans context type loader together with the static type handle, which is resolved through
 * this interface's class loader when the interface is initialised, and then casts the loaded
 * object back to PropertyList. Each source kind has two overloads, one passing null options and
 * one forwarding the caller's XmlOptions.
 */
package lt.lorledor.adoc.x2008.metadata.profile;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML PropertyList.
 *
 * This is a complex type.
 */
public interface PropertyList extends XmlObject
{
    /**
     * The schema type of this interface, resolved from the compiled type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( lt.lorledor.adoc.x2008.metadata.profile.PropertyList.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70" ).resolveHandle( "propertylist2a37type" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty container with no Property entries, so sizeOfPropertyArray reports zero
         * until addNewProperty or insertNewProperty is called.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList newInstance()
        {
          // The explicit type argument tells the context type loader to build a PropertyList; null
          // options keeps the loader's default behaviour.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * Overload of the empty-container factory that lets the caller pass creation options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList newInstance( XmlOptions options )
        {
          // Options pass straight through, so a null argument gives the same result as the
          // no-argument form.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // Expects the string to contain a full XML document; malformed input throws XmlException
          // from the loader, and the cast relies on the loader returning an object of the given
          // schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * String parsing with caller-chosen settings instead of the defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Forwards both the text and the options without change.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Read errors on the file are reported as IOException, and badly formed content as
          // XmlException, letting callers handle the two cases separately.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * File overload that forwards caller options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // No checks happen here; file and options go directly to the loader.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader itself opens the URL, so failures to reach or read it arrive as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * URL overload for callers that need other parse settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // URL and options are handed to the loader untouched.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader reads the stream to build the container; this method never closes it, so
          // closing remains the caller's job.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * Stream overload with options; the caller still owns and closes the stream.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Identical to the null-options stream overload apart from the options argument.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Characters from a Reader are already decoded, so any encoding choice is made where the
          // Reader was created.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * Reader overload that accepts caller options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Passes the Reader and options to the loader along with the PropertyList schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // Builds the container from events pulled from the StAX reader; only XmlException is
          // declared because this path does no file or network input of its own.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * StAX overload with caller-supplied options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Same delegation as the StAX overload above, plus the caller's options.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Builds the container from an existing DOM node rather than raw text, declaring only
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /**
         * DOM overload for parsing with non-default settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // The node and options reach the loader unchanged.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Legacy stream source, which may also fail with the XmlBeans stream exception besides
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.PropertyList parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Hands the legacy stream and options to the loader with the PropertyList schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.PropertyList) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Returns a wrapped stream rather than a parsed object: events read through it are
          // validated against the PropertyList schema type as they pass.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Delegates with the caller's options and the same schema type as the overload above.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.PropertyList.type, options );
        }
        
        /**
         * A private constructor means Factory cannot be instantiated and serves only as a home for
         * static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets array of all "Property" elements
     */
    java.util.List<lt.lorledor.adoc.x2008.metadata.profile.PropertyType> getPropertyList();
    
    /**
     * Gets array of all "Property" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.metadata.profile.PropertyType[] getPropertyArray();
    
    /**
     * Gets ith "Property" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.PropertyType getPropertyArray(int i);
    
    /**
     * Returns number of "Property" element
     */
    int sizeOfPropertyArray();
    
    /**
     * Sets array of all "Property" element
     */
    void setPropertyArray(lt.lorledor.adoc.x2008.metadata.profile.PropertyType[] propertyArray);
    
    /**
     * Sets ith "Property" element
     */
    void setPropertyArray(int i, lt.lorledor.adoc.x2008.metadata.profile.PropertyType property);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "Property" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.PropertyType insertNewProperty(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "Property" element
     */
    lt.lorledor.adoc.x2008.metadata.profile.PropertyType addNewProperty();
    
    /**
     * Removes the ith "Property" element
     */
    void removeProperty(int i);
}
