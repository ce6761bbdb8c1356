/*
 * Gives Java code a typed view of a schema date value with a time zone, along with static ways to
 * create or parse one. Each Factory method hands its argument and the shared type field to the
 * XMLBeans context type loader, then casts what comes back; newValue converts through the schema
 * type instead. The interface adds no members of its own, so all reading and writing of the date
 * comes from XmlDate. Because the factories read type, the schema type is resolved on the first
 * factory call, and that must succeed before any instance can be made.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * XMLBeans type for date values with a time zone.
 * Java type: lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone
 */
public interface DateWithTimeZone extends XmlDate
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts a Java object directly through the schema type rather than the context loader.
         * The input must be convertible to this date type, and the cast expects the result to
         * carry type.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone newValue(Object obj) {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) type.newValue( obj ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone newInstance() {
          // Creates an empty instance via the thread's context class loader, with the loader's
          // default options.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone newInstance(XmlOptions options) {
          // Passes the caller's options through; a null argument acts like the overload without
          // options.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.lang.String xmlAsString) throws XmlException {
          // Turns XML text into a date-with-time-zone instance. Unparseable text raises
          // XmlException, and the cast relies on the loader returning an instance of type.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.File file) throws XmlException, IOException {
          // Loads the XML from a file, so read failures come back as IOException alongside
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.net.URL u) throws XmlException, IOException {
          // Retrieves the document through the URL first; failures during retrieval show up as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.InputStream is) throws XmlException, IOException {
          // Works from bytes, leaving encoding detection to the XML parser and the document's
          // declaration.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.Reader r) throws XmlException, IOException {
          // Works from characters that have already been decoded, so the document's encoding
          // declaration is not used to decode them.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Pulls events from a caller-positioned StAX reader and declares no IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the instance from an existing DOM node rather than from serialized text.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the deprecated XMLBeans input stream, which can raise its own
          // XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the deprecated overload above, with caller options forwarded.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateWithTimeZone) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are validated against type as they are read; no
          // instance is built.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with options handed to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    /**
     * Initialized together with the interface: the named type system is found through
     * DateWithTimeZone's own class loader, and the handle selects this date type. Each Factory
     * method reads this field, so any exception here leaves the interface unable to initialize.
     * The factories then parse with the context class loader, which need not be the loader used
     * for this lookup.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(DateWithTimeZone.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datewithtimezonef26ftype");
    
}
