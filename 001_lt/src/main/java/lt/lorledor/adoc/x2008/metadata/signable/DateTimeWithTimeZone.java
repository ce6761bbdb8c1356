/*
 * Gives Java code a typed handle on a schema date-time value, with static entry points that create
 * or parse it. Each Factory method passes its input and the shared type field to the XMLBeans
 * context type loader and casts the result to this interface. The one exception is newValue, which
 * converts an object through the schema type itself. Each factory method reads type, so the first
 * call initializes the interface and resolves that schema type before any instance exists. All
 * value access comes from XmlDateTime, which this interface extends without adding members of its
 * own.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * XMLBeans type for date-time values with a time zone.
 * Java type: lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone
 */
public interface DateTimeWithTimeZone extends XmlDateTime
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Goes straight to the schema type instead of the context loader, so the object must be
         * something the date-time type can convert. The cast assumes the value that comes back
         * carries this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone newValue(Object obj) {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) type.newValue( obj ); }
        
        /**
         * Creates an empty instance through the type loader tied to the current thread's context
         * class loader; null options leave the loader's defaults in force.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Forwards the caller's options unchanged; passing null behaves like the no-argument
         * overload.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.lang.String xmlAsString) throws XmlException {
          // Parses a complete XML text whose content must fit this date-time type. Malformed input
          // surfaces as XmlException, and the cast relies on the loader returning an object of
          // type.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.File file) throws XmlException, IOException {
          // Reading the file can fail with IOException, on top of the XmlException that parsing
          // can raise.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.net.URL u) throws XmlException, IOException {
          // The content is fetched from the URL before parsing, so any failure while reading it
          // arrives as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.InputStream is) throws XmlException, IOException {
          // Takes raw bytes, so the XML parser works out the character encoding from the document
          // itself. Text that is already decoded belongs in the Reader overload.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.Reader r) throws XmlException, IOException {
          // Takes characters that are already decoded, so an encoding declaration inside the XML
          // does not decide how they are read.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the value from events pulled off a StAX reader that the caller has positioned.
          // Unlike the stream and file overloads, it declares no IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(org.w3c.dom.Node node) throws XmlException {
          // Converts an existing DOM node instead of reading text, so no I/O exception is
          // declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XMLBeans stream API, which is marked deprecated. The XMLStreamReader
          // overloads fill the same role with the standard StAX interface.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream rather than a parsed object; events read through it are
          // validated against type as they pass.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    /**
     * Resolved once, when the interface is initialized. The named type system is looked up through
     * this interface's own class loader, and the handle selects this one type from it. Each
     * factory method depends on this field, so an exception during the lookup leaves the interface
     * unusable. The factory methods parse through the context class loader, which can differ from
     * the loader used here.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(DateTimeWithTimeZone.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetimewithtimezone1562type");
    
}
