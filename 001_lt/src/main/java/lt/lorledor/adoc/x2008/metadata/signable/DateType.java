/*
 * Wraps a schema simple type for date values so that it can be created, parsed and read as a plain
 * Java object, while also acting as a DateValue for the rest of the program. The Factory methods
 * send their input and the shared type field to the XMLBeans context type loader and cast the
 * result. newValue instead converts an object through the schema type directly. The value travels
 * only as java.lang.Object, through getObjectValue and setObjectValue or the deprecated
 * objectValue and objectSet, so callers must check the runtime class they receive. instanceType
 * reports the SchemaType of a particular instance.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.DateValue;

import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * XMLBeans simple type for date values.
 * Java type: lt.lorledor.adoc.x2008.metadata.signable.DateType
 */
public interface DateType extends DateValue, XmlAnySimpleType
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Converts an arbitrary Java object through the schema type itself. The object has to be
         * convertible to this date type, and the cast assumes the value produced carries type.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType newValue(Object obj) {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) type.newValue( obj ); }
        
        /**
         * Makes a new, empty instance using the context class loader's type loader with default
         * options. Its value is then supplied through setObjectValue.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        /**
         * Same as the overload above, except the caller's options reach the loader; null options
         * fall back to the defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses XML text into this date type. XmlException reports text that cannot be parsed,
          // and the cast depends on the loader producing an instance of type.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
      
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.File file) throws XmlException, IOException {
          // Reads and parses a file. Problems opening or reading it surface as IOException, while
          // parse problems surface as XmlException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.File file, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.net.URL u) throws XmlException, IOException {
          // Reads the document from a URL, so a failed fetch is reported as IOException before any
          // parsing happens.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.InputStream is) throws XmlException, IOException {
          // Accepts bytes and lets the XML parser decide the encoding from the document's own
          // declaration.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.Reader r) throws XmlException, IOException {
          // Accepts decoded characters, so no byte-level encoding detection takes place.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Parses from a StAX reader owned by the caller; only XmlException is declared here.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the value from a DOM node the caller already holds.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the deprecated XMLBeans stream type. It can also throw that API's own
          // XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.DateType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the overload above, but with caller options; null means defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.DateType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a stream that checks passing events against type rather than building a
          // DateType object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper as above, passing the caller's options to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
    /**
     * Looked up at interface initialization from the named type system through DateType's class
     * loader; the handle picks this date type. Each Factory method and instanceType comparison
     * relies on this value, so a lookup that throws prevents the interface from initializing.
     * Parsing goes through the context class loader, which can be a different loader from the one
     * used to find this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(DateType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetype0334type");
    
    
    //
    // simple accessors
    //
    
    /**
     * Gets the value as Java object.
     */
    java.lang.Object getObjectValue();
    
    /**
     * Sets the value as Java object.
     */
    void setObjectValue(java.lang.Object objectValue);
    
    /**
     * Gets the value as Java object.
     * @deprecated
     */
    @Deprecated
    java.lang.Object objectValue();
    
    /**
     * Sets the value from Java object.
     * @deprecated
     */
    @Deprecated
    void objectSet(java.lang.Object objectValue);
    
    /**
     * Gets the SchemaType of this instance object.
     */
    org.apache.xmlbeans.SchemaType instanceType();
}
