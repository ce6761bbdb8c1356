/*
 * Defines the typed XML view of an event that carries a date and is also a signable element, bound
 * to one schema type that is looked up when the interface is first initialized. Instances come
 * only from the nested Factory, which either creates an empty event or parses one from a string,
 * file, URL, byte stream, reader, StAX reader, DOM node or the deprecated XMLInputStream, always
 * against the shared type field. After that, the date accessors read and write one optional date
 * child, either as a Calendar or as a DateType XML value.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Besides its own date accessors, it takes on the Dated contract. xgetDate and setDate below are
 * marked as overrides, so a supertype fixes their signatures and they cannot be renamed or retyped
 * here alone.
 */
public interface EventType extends SignableElementType, lt.meltelix.adoc.impl.metadata.elements.Dated {
    /**
     * Looked up once by handle in the type system found through this interface's own class loader.
     * Every Factory method passes this same object, so changing the system name or the handle
     * changes what every create and parse call produces.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EventType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("eventtype91fatype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType newInstance() {
          // Builds a new, empty instance of the type field through the context type loader, with
          // null meaning default options. Its date starts absent, so isSetDate reports false until
          // setDate or xsetDate is called.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType newInstance(XmlOptions options) {
          // Same as newInstance() except that the loader receives the caller's options instead of
          // defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses the whole string as XML against the type field, and malformed XML is reported
          // as XmlException. If the loader ever returned an object that does not implement this
          // interface, the cast here would raise ClassCastException.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Every parse overload comes in a pair: the one-argument form passes null for defaults,
          // and the two-argument form forwards the caller's options unchanged.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens and reads the file itself, so a missing or unreadable file shows up as
          // IOException rather than XmlException.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the document from the URL before parsing, so access failures surface as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads bytes from the caller's stream. This method makes no close call of its own.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The Reader supplies characters that are already decoded, so an encoding declared in
          // the XML prolog cannot steer decoding here the way it can for the InputStream form.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Takes events from a StAX reader that the caller has already created. Unlike the file,
          // URL and stream forms, it declares no IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the typed view from a DOM node already in memory, which avoids writing it out
          // as text and parsing it again.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated parse from the old XMLInputStream API. It uses the same type field as the
          // other overloads and can also throw that API's XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.EventType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.EventType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build an event object. It returns a wrapper around the given stream that
          // checks the events against this type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.EventType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Because the date can be absent, callers that must tell a missing date from a present one
     * should ask isSetDate rather than inspect this value.
     */
    java.util.Calendar getDate();
    
    /**
     * Gives the date as the schema's DateType XML object instead of converting it to a Calendar.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.DateType xgetDate();
    
    /**
     * True only while a date child is present. With unsetDate, this is what lets an event exist
     * without a date.
     */
    boolean isSetDate();
    
    /**
     * Writes the Calendar into the date child, creating the child if it was absent, after which
     * isSetDate is true.
     */
    @Override
    void setDate(java.util.Calendar date);
    
    /**
     * Sets the date from a DateType XML value, so it stays in XML form rather than going through
     * Calendar conversion.
     */
    void xsetDate(lt.lorledor.adoc.x2008.metadata.signable.DateType date);
    
    /**
     * Removes the date child entirely, so isSetDate becomes false; this is different from storing
     * some empty value.
     */
    void unsetDate();
}
