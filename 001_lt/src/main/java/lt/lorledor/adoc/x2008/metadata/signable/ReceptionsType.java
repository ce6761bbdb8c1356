/*
 * Defines the typed XML view of a container that holds an ordered sequence of reception elements
 * and is itself a signable element. Instances come from the nested Factory, which creates an empty
 * container or parses one against the shared type field from a string, file, URL, stream, reader,
 * StAX reader, DOM node or the deprecated XMLInputStream. Receptions are then read by index or as
 * a whole, and edited by index: set, insert and remove all address positions from 0 to the current
 * count minus one. Each element is a ReceptionType with its own date, number, registrar and
 * receiver.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlOptions;

/**
 * Positions shift when the sequence changes. With three receptions at indices 0 to 2,
 * insertNewReception(1) puts a new empty one at 1 and moves the old 1 and 2 to 2 and 3, so
 * sizeOfReceptionArray returns 4. removeReception(0) then moves every later one down by one. Any
 * index saved before such a call must be recomputed afterwards, and addNewReception always appends
 * after the current last element.
 */
public interface ReceptionsType extends SignableElementType, lt.meltelix.adoc.impl.metadata.elements.Receptions {
    /**
     * Resolved once via this interface's class loader from the shared type system name, under this
     * type's own handle. All Factory methods pass it to the loader.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ReceptionsType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("receptionstypea15etype");

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory {
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType newInstance() {
          // Creates a container with no receptions, so sizeOfReceptionArray starts at 0.
          // Receptions can then be added with addNewReception or insertNewReception.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType newInstance(XmlOptions options) {
          // Same as the no-argument newInstance, except that the caller's options are used instead
          // of null.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses a whole XML string as a receptions container. Malformed XML raises
          // XmlException, and a result that does not implement this interface would fail at the
          // cast.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.lang.String xmlAsString, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Optioned twin of the string parse. It forwards the options unchanged.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file itself, so open and read failures come back as IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.File file, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Retrieves the URL's content before parsing, so access failures come back as
          // IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.net.URL u, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses bytes from the caller's stream. This method does not close it.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.InputStream is, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses decoded characters, so the prolog's encoding declaration does not decide
          // decoding here.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(java.io.Reader r, XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Pulls events from a StAX reader that the caller owns and positioned. Only XmlException
          // is declared.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds the container view from a DOM node held in memory, without writing it out as
          // text first.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(org.w3c.dom.Node node, XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated parse from the old XMLInputStream API. It may also throw that API's
          // XMLStreamException.
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper stream that validates events against the receptions type as they are
          // read. No container object is produced.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, null );
        }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.ReceptionsType.type, options );
        }
        
        /**
         * Factory is final and holds only static methods, so any new way to create or parse this
         * type belongs here as another static method passing the type field.
         */
        private Factory() { } // No instance of this class allowed
    }
    
    /**
     * Gets a List of "reception" elements
     */
    @Override
    java.util.List<lt.lorledor.adoc.x2008.metadata.signable.ReceptionType> getReceptionList();
    
    /**
     * Gets array of all "reception" elements
     * @deprecated
     */
    @Deprecated
    lt.lorledor.adoc.x2008.metadata.signable.ReceptionType[] getReceptionArray();
    
    /**
     * Gets ith "reception" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.ReceptionType getReceptionArray(int i);
    
    /**
     * Returns number of "reception" element
     */
    int sizeOfReceptionArray();
    
    /**
     * Sets array of all "reception" element
     */
    void setReceptionArray(lt.lorledor.adoc.x2008.metadata.signable.ReceptionType[] receptionArray);
    
    /**
     * Sets ith "reception" element
     */
    void setReceptionArray(int i, lt.lorledor.adoc.x2008.metadata.signable.ReceptionType reception);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "reception" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.ReceptionType insertNewReception(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "reception" element
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.ReceptionType addNewReception();
    
    /**
     * Removes the ith "reception" element
     */
    void removeReception(int i);
}
