/*
 * Declares the XML-bound view of a namespace entry that carries two optional string attributes,
 * Prefix and Url, each with plain and XmlString accessors plus isSet and unset calls, together
 * with a static Factory that creates or parses such entries. Every Factory method forwards to the
 * XmlBeans context type loader and passes the interface's static type handle, so the loader knows
 * which schema type to build; the result is then cast back to this interface. The type field is
 * resolved from the compiled type system through this interface's own class loader when the
 * interface is initialised, so it is ready before any Factory call runs. Overloads come in pairs:
 * one passes null options, the other forwards the caller's XmlOptions unchanged.
 */
package lt.lorledor.adoc.x2008.metadata.profile;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML Namespace.
 *
 * This is a complex type.
 */
public interface NamespaceType extends XmlObject
{
    /**
     * The schema type of this interface, resolved from the compiled type system.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader( lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70" ).resolveHandle( "namespacetype7067type" );
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates a new, empty namespace entry that is not part of any larger document; Prefix and
         * Url start unset until a setter is called.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType newInstance()
        {
          // The context type loader works through the current thread's context class loader, while
          // the explicit type argument fixes which schema type is instantiated; null options
          // selects the loader's defaults.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * Same as the no-argument overload, except that the caller's options steer how the new
         * instance is created.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType newInstance( XmlOptions options )
        {
          // Options are forwarded as given, so passing null here behaves like the no-argument
          // form.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
        {
          // The string must hold a complete XML document; text that is not well-formed makes the
          // loader throw XmlException before the cast is reached, and the cast depends on the
          // loader building an object of the supplied schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * Use this form when parsing needs settings other than the loader's defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.lang.String xmlAsString, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Caller options travel to the loader unchanged, next to the fixed schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Failures to read the file surface as IOException, while content that is not
          // well-formed XML surfaces as XmlException, so callers can tell the two apart.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * File variant for callers that need non-default parse settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.File file, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The same file and options go straight to the loader; nothing is checked here first.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param u the url from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader opens and reads the URL itself, so connection or read failures come back as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * URL variant that forwards the caller's options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.net.URL u, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Options and the URL are passed through untouched to the shared loader call.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param is the InputStream from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // The loader consumes the stream to build the entry; this method does not close it, so
          // the caller keeps that duty.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * Stream variant with caller options; closing the stream is still left to the caller.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.InputStream is, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Forwarding mirrors the null-options overload, differing only in the options argument.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param r the Reader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // A Reader delivers characters that are already decoded, so the encoding is settled by
          // whoever built the Reader, not by the loader.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * Reader variant for non-default parse settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( java.io.Reader r, XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
          // Reader and options pass unchanged to the loader with this interface's schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param sr an XMLStreamReader from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
        {
          // Builds the entry from events pulled from the given StAX reader; only XmlException is
          // declared, since no file or network access happens here.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * StAX variant that forwards caller options.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Same delegation as the StAX overload above, with options supplied by the caller.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @param node the Node from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
        {
          // Builds the entry from an existing DOM node instead of raw text; only XmlException is
          // declared for this source.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /**
         * DOM variant for non-default parse settings.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( org.w3c.dom.Node node, XmlOptions options ) throws org.apache.xmlbeans.XmlException
        {
          // Node and options go to the loader as given.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Legacy stream source; it can raise the XmlBeans stream exception as well as
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.NamespaceType parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Forwards the legacy stream and options with this interface's schema type.
          return (lt.lorledor.adoc.x2008.metadata.profile.NamespaceType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Unlike parse, this returns a stream instead of an object: the loader wraps the given
          // stream so that its events are validated against the namespace schema type as they are
          // read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
          // Delegates with the caller's options and the same schema type as the overload above.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.profile.NamespaceType.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets the "Prefix" attribute
     */
    java.lang.String getPrefix();
    
    /**
     * Gets (as xml) the "Prefix" attribute
     */
    org.apache.xmlbeans.XmlString xgetPrefix();
    
    /**
     * True if has "Prefix" attribute
     */
    boolean isSetPrefix();
    
    /**
     * Sets the "Prefix" attribute
     */
    void setPrefix(java.lang.String prefix);
    
    /**
     * Sets (as xml) the "Prefix" attribute
     */
    void xsetPrefix(org.apache.xmlbeans.XmlString prefix);
    
    /**
     * Unsets the "Prefix" attribute
     */
    void unsetPrefix();
    
    /**
     * Gets the "Url" attribute
     */
    java.lang.String getUrl();
    
    /**
     * Gets (as xml) the "Url" attribute
     */
    org.apache.xmlbeans.XmlString xgetUrl();
    
    /**
     * True if has "Url" attribute
     */
    boolean isSetUrl();
    
    /**
     * Sets the "Url" attribute
     */
    void setUrl(java.lang.String url);
    
    /**
     * Sets (as xml) the "Url" attribute
     */
    void xsetUrl(org.apache.xmlbeans.XmlString url);
    
    /**
     * Unsets the "Url" attribute
     */
    void unsetUrl();
}
