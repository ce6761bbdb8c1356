/*
 * Defines the typed XML view of one reception record, which is a signable element and implements
 * the Reception contract. It has a date, a number, an optional registrar officer and a receiver
 * addressee. Instances come from the nested Factory, whose create and parse methods all work
 * against the shared type field. The registrar and receiver are complex children: they can be
 * created in place with addNewRegistrar and addNewReceiver and then filled through their own
 * setters, or set from objects built elsewhere. ReceptionsType holds a list of these.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Inherits the Reception contract. Accessors marked as overrides below have signatures fixed by
 * that supertype or by SignableElementType.
 */
public interface ReceptionType extends SignableElementType, lt.meltelix.adoc.impl.metadata.elements.Reception {
    /**
     * Resolved once through this interface's class loader from the shared type system name, with a
     * handle of its own. Every Factory method passes it to the loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ReceptionType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("receptiontypee1a5type");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType newInstance() {
          // Creates an empty reception. Date, number and receiver have no isSet or unset here, so
          // they must be filled in before the record is complete.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType newInstance(XmlOptions options) {
          // Like the no-argument newInstance, but the caller's options are used instead of
          // defaults.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a full XML string against the reception type. Bad XML raises XmlException, and
          // a result not implementing this interface would fail at the cast.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Options-taking counterpart of the string parse. Passing null here behaves like the
          // one-argument form.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file itself, so file problems are reported as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Loads from the URL first, so access failures are reported as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses the caller's byte stream. No close call is made in this method.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Works on decoded characters, so the encoding named in the XML prolog does not govern
          // decoding.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses events from a StAX reader the caller created. No IOException is declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the reception view directly from a DOM node already in memory.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated parse from the old XMLInputStream API, against the same type field.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the given stream so that its events are validated against the reception type
          // while being read. No reception object is returned.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Date as a Calendar. No isSetDate exists for a reception, unlike EventType, so the date is
     * treated as always present.
     */
    java.util.Calendar getDate();
    
    /**
     * Date in its XML form, using the same DateType that EventType uses.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.DateType xgetDate();
    
    /**
     * Replaces the date with the given Calendar.
     */
    @Override
    void setDate(java.util.Calendar date);
    
    /**
     * Replaces the date with a DateType XML value instead of a Calendar.
     */
    void xsetDate(lt.lorledor.adoc.x2008.metadata.signable.DateType date);
    
    /**
     * Reception number as a String. It has no isSet or unset, so it is not optional.
     */
    @Override
    java.lang.String getNumber();
    
    /**
     * XmlString view of the number.
     */
    @Override
    org.apache.xmlbeans.XmlString xgetNumber();
    
    /**
     * Writes the number text, creating the number child on a new instance.
     */
    @Override
    void setNumber(java.lang.String number);
    
    /**
     * Sets the number from an XmlString value.
     */
    void xsetNumber(org.apache.xmlbeans.XmlString number);
    
    /**
     *  Registruojantis pareigūnas.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.OfficerType getRegistrar();
    
    /**
     * True only while a registrar child exists. Check it before reading the registrar's fields,
     * because the registrar is optional.
     */
    boolean isSetRegistrar();
    
    /**
     * Sets the registrar from an OfficerType obtained elsewhere, for example from
     * OfficerType.Factory, whereas addNewRegistrar builds one in place.
     */
    void setRegistrar(lt.lorledor.adoc.x2008.metadata.signable.OfficerType registrar);
    
    /**
     * Adds a new, empty registrar and returns it, so the caller can then call setName and the
     * other OfficerType setters on the returned object.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.OfficerType addNewRegistrar();
    
    /**
     * Removes the registrar child, after which isSetRegistrar is false.
     */
    void unsetRegistrar();
    
    /**
     *  Registruojamas adresatas.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.AddresseeType getReceiver();
    
    /**
     * Sets the receiver from an AddresseeType built elsewhere. There is no isSet or unset, so the
     * receiver is not optional.
     */
    void setReceiver(lt.lorledor.adoc.x2008.metadata.signable.AddresseeType receiver);
    
    /**
     * Adds an empty receiver and returns it for the caller to fill in through AddresseeType's own
     * setters.
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.AddresseeType addNewReceiver();
}
