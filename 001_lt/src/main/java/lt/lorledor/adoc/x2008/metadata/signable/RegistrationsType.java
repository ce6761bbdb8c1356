/*
 * Binds an ordered collection of RegistrationType entries in XML and ties it to the Registrations
 * contract. The nested Factory is the only way to obtain an instance, either empty or parsed from
 * text, files, URLs, streams, readers or DOM nodes. Each path passes the static schema type to the
 * context type loader before casting. The list view, the deprecated array getter, the indexed
 * accessors and the insert, add and remove methods all operate on one sequence of registration
 * elements, so a position used with one applies to the others.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Registrations;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface RegistrationsType extends SignableElementType, Registrations {
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Yields a collection with zero registration elements; passing null options keeps the
         * loader's defaults.
         */
        public static RegistrationsType newInstance() {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().newInstance(RegistrationsType.type, null );
        }
        
        /**
         * Forwards the caller's options to the loader as given.
         */
        public static RegistrationsType newInstance(final XmlOptions options) {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().newInstance( RegistrationsType.type, options );
        }
        
        /**
         * Parses a complete XML string against the schema type in the type field; failures surface
         * as XmlException.
         */
        public static RegistrationsType parse(final String xmlAsString) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RegistrationsType.type, options );
        }
        
        /**
         * Reading from a file adds IOException, since the file can fail to open or read before
         * parsing starts.
         */
        public static RegistrationsType parse(final java.io.File file) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( file, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final java.io.File file, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( file, RegistrationsType.type, options );
        }
        
        public static RegistrationsType parse(final java.net.URL u) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( u, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final java.net.URL u, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( u, RegistrationsType.type, options );
        }
        
        /**
         * As with the file form, I/O errors on the byte stream are reported separately from XML
         * errors.
         */
        public static RegistrationsType parse(final java.io.InputStream is) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( is, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final java.io.InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( is, RegistrationsType.type, options );
        }
        
        /**
         * A Reader supplies already decoded characters, whereas the InputStream form supplies raw
         * bytes.
         */
        public static RegistrationsType parse(final java.io.Reader r) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( r, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final java.io.Reader r, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( r, RegistrationsType.type, options );
        }
        
        public static RegistrationsType parse(final javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( sr, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final javax.xml.stream.XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( sr, RegistrationsType.type, options );
        }
        
        /**
         * The DOM node is bound without reading any external source, so only XmlException is
         * declared.
         */
        public static RegistrationsType parse(final org.w3c.dom.Node node) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( node, RegistrationsType.type, null );
        }
        
        public static RegistrationsType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( node, RegistrationsType.type, options );
        }
        
        /**
         * The deprecated overloads keep support for the library's older XMLInputStream API and add
         * its XMLStreamException.
         */
        @Deprecated
        public static RegistrationsType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( xis, RegistrationsType.type, null );
        }
        
        @Deprecated
        public static RegistrationsType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RegistrationsType) XmlBeans.getContextTypeLoader().parse( xis, RegistrationsType.type, options );
        }
        
        /**
         * Wraps the incoming stream so that events are validated against the collection type while
         * being read; no bound object is returned.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RegistrationsType.type, null );
        }
        
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RegistrationsType.type, options );
        }
        
        /**
         * The private constructor means Factory only groups static methods.
         */
        private Factory() {
        }
    }
    
    /**
     * Gets a List of "registration" elements
     */
    @Override
    public java.util.List<RegistrationType> getRegistrationList();
    
    /**
     * Gets array of all "registration" elements
     * @deprecated
     */
    @Deprecated
    public RegistrationType[] getRegistrationArray();
    
    /**
     * Gets ith "registration" element
     */
    public RegistrationType getRegistrationArray(final int i);
    
    /**
     * Returns number of "registration" element
     */
    public int sizeOfRegistrationArray();
    
    /**
     * Sets array of all "registration" element
     */
    public void setRegistrationArray(final RegistrationType[] array);
    
    /**
     * Sets ith "registration" element
     */
    public void setRegistrationArray(final int i, final RegistrationType to);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "registration" element
     */
    public RegistrationType insertNewRegistration(final int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "registration" element
     */
    @Override
    public RegistrationType addNewRegistration();
    
    /**
     * Removes the ith "registration" element
     */
    public void removeRegistration(final int i);
    
    /**
     * Initialized once with the interface, from the type system found through this interface's
     * class loader. Every factory call reads it, so a failed lookup surfaces on the first use of
     * the interface rather than separately at each call.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RegistrationsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("registrationstypef4batype");
}
