/*
 * Binds one registration record in XML: a date, a number, an optional registrar of type
 * OfficerType and an optional code. Instances come only from the nested Factory, which creates
 * empty objects or parses XML from several sources by handing the static schema type to the
 * context type loader and casting the result. Each simple value has two accessor pairs. The plain
 * getters and setters work with Calendar and String, while the x-prefixed ones read and write the
 * schema-typed objects DateType and XmlString. Only registrar and code have isSet and unset
 * methods, which is how a caller tells an absent optional element from a present one.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;
import java.util.Calendar;

import lt.meltelix.adoc.impl.metadata.elements.Registration;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface RegistrationType extends SignableElementType, Registration {
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Returns an empty registration with none of date, number, registrar or code present; null
         * options leave the loader on its defaults.
         */
        public static RegistrationType newInstance() {
            return (RegistrationType) XmlBeans.getContextTypeLoader().newInstance(RegistrationType.type, null );
        }
        
        /**
         * Same as the no-argument form, but forwards the caller's XmlOptions to the loader
         * unchanged.
         */
        public static RegistrationType newInstance(final XmlOptions options) {
            return (RegistrationType) XmlBeans.getContextTypeLoader().newInstance( RegistrationType.type, options );
        }
        
        /**
         * Parses text into a registration bound to the schema type in the type field; parse
         * failures surface as XmlException.
         */
        public static RegistrationType parse(final String xmlAsString) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RegistrationType.type, options );
        }
        
        /**
         * File input adds IOException to the contract because opening or reading the file can fail
         * independently of XML syntax.
         */
        public static RegistrationType parse(final java.io.File file) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( file, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final java.io.File file, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( file, RegistrationType.type, options );
        }
        
        /**
         * The URL is passed to the loader, which reads it, so network or access errors also arrive
         * as IOException.
         */
        public static RegistrationType parse(final java.net.URL u) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( u, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final java.net.URL u, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( u, RegistrationType.type, options );
        }
        
        public static RegistrationType parse(final java.io.InputStream is) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( is, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final java.io.InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( is, RegistrationType.type, options );
        }
        
        public static RegistrationType parse(final java.io.Reader r) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( r, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final java.io.Reader r, final XmlOptions options) throws XmlException, IOException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( r, RegistrationType.type, options );
        }
        
        /**
         * An XMLStreamReader is already a parser over its source, so only XmlException is declared
         * here.
         */
        public static RegistrationType parse(final javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( sr, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final javax.xml.stream.XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( sr, RegistrationType.type, options );
        }
        
        public static RegistrationType parse(final org.w3c.dom.Node node) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( node, RegistrationType.type, null );
        }
        
        public static RegistrationType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( node, RegistrationType.type, options );
        }
        
        /**
         * The deprecated overloads accept the library's older XMLInputStream and add its
         * XMLStreamException to the signature.
         */
        @Deprecated
        public static RegistrationType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( xis, RegistrationType.type, null );
        }
        
        @Deprecated
        public static RegistrationType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RegistrationType) XmlBeans.getContextTypeLoader().parse( xis, RegistrationType.type, options );
        }
        
        /**
         * Returns a stream that validates events against the registration type as they are read,
         * instead of binding an object.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RegistrationType.type, null );
        }
        
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RegistrationType.type, options );
        }
        
        /**
         * Private so that Factory is never instantiated; all of its members are static.
         */
        private Factory() {
        }
    }
    
    /**
     * Gets the "date" value
     */
    public Calendar getDate();
    
    /**
     * Gets (as xml) the "date" value
     */
    @Override
    public DateType xgetDate();
    
    /**
     * Sets the "date" value
     */
    @Override
    public void setDate(final Calendar date);
    
    /**
     * Sets (as xml) the "date" value
     */
    public void xsetDate(final DateType date);
    
    /**
     * Gets the "number" value
     */
    @Override
    public String getNumber();
    
    /**
     * Gets (as xml) the "number" value
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetNumber();
    
    /**
     * Sets the "number" value
     */
    @Override
    public void setNumber(final String number);
    
    /**
     * Sets (as xml) the "number" value
     */
    public void xsetNumber(final org.apache.xmlbeans.XmlString number);
    
    /**
     * Gets the "registrar" value
     */
    @Override
    public OfficerType getRegistrar();
    
    /**
     * True if "registrar" is set
     */
    public boolean isSetRegistrar();

    /**
     * Sets the "registrar" value
     */
    public void setRegistrar(final OfficerType registrar);
    
    /**
     * Creates and returns a new empty "registrar" value
     */
    @Override
    public OfficerType addNewRegistrar();
    
    /**
     * Unsets the "registrar" value
     */
    public void unsetRegistrar();
    
    /**
     * Gets the "code" value
     */
    @Override
    public String getCode();
    
    /**
     * Gets (as xml) the "code" value
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetCode();
    
    /**
     * True if "code" is set
     */
    public boolean isSetCode();
    
    /**
     * Sets the "code" value
     */
    @Override
    public void setCode(final String code);
    
    /**
     * Sets (as xml) the "code" value
     */
    public void xsetCode(final org.apache.xmlbeans.XmlString code);
    
    /**
     * Unsets the "code" value
     */
    public void unsetCode();
    
    /**
     * Looked up when the interface is initialized, using this interface's class loader and a fixed
     * handle. Every Factory call depends on it, so a failed lookup makes the whole interface
     * unusable rather than failing one call.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RegistrationType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("registrationtypeb2c9type");
}
