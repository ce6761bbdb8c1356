/*
 * Declares the XML-bound view of an ordered list of recipient entries, each an AddresseeType, and
 * ties it to the Recipients contract used elsewhere. Callers get instances only through the nested
 * Factory. The Factory either creates empty instances or parses XML from strings, files, URLs,
 * streams, readers and DOM nodes. Every factory path hands the static schema type below to the
 * context type loader and casts the result. The list view, array getter and indexed get, set,
 * insert and remove methods all work on one sequence of recipient elements, so an index means the
 * same position in each of them.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Recipients;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface RecipientsType extends SignableElementType, Recipients {
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an instance holding no recipient elements; passing null as the options argument
         * leaves the loader on its defaults.
         */
        public static RecipientsType newInstance() {
            return (RecipientsType) XmlBeans.getContextTypeLoader().newInstance(RecipientsType.type, null );
        }
        
        public static RecipientsType newInstance(final XmlOptions options) {
            return (RecipientsType) XmlBeans.getContextTypeLoader().newInstance( RecipientsType.type, options );
        }
        
        /**
         * Parses the whole string as XML and binds the result to the schema type held in the type
         * field; failures surface as the declared XmlException.
         */
        public static RecipientsType parse(final String xmlAsString) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RecipientsType.type, options );
        }
        
        /**
         * The File, URL, InputStream and Reader variants add IOException to the signature because
         * reading the source itself can fail before any XML is seen.
         */
        public static RecipientsType parse(final java.io.File file) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( file, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final java.io.File file, final XmlOptions options) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( file, RecipientsType.type, options );
        }
        
        public static RecipientsType parse(final java.net.URL u) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( u, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final java.net.URL u, final XmlOptions options) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( u, RecipientsType.type, options );
        }
        
        public static RecipientsType parse(final java.io.InputStream is) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( is, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final java.io.InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( is, RecipientsType.type, options );
        }
        
        public static RecipientsType parse(final java.io.Reader r) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( r, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final java.io.Reader r, final XmlOptions options) throws XmlException, IOException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( r, RecipientsType.type, options );
        }
        
        public static RecipientsType parse(final javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( sr, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final javax.xml.stream.XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( sr, RecipientsType.type, options );
        }
        
        /**
         * Takes an already built DOM node, so unlike the file and stream variants no IOException
         * is declared.
         */
        public static RecipientsType parse(final org.w3c.dom.Node node) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( node, RecipientsType.type, null );
        }
        
        public static RecipientsType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( node, RecipientsType.type, options );
        }
        
        /**
         * The deprecated overloads take the library's older XMLInputStream type and also declare
         * its XMLStreamException; the XMLStreamReader variants above cover the same streaming case
         * without the deprecated type.
         */
        @Deprecated
        public static RecipientsType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( xis, RecipientsType.type, null );
        }
        
        @Deprecated
        public static RecipientsType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RecipientsType) XmlBeans.getContextTypeLoader().parse( xis, RecipientsType.type, options );
        }
        
        /**
         * Wraps the given stream so that its events are checked against this type while being
         * read, instead of producing a bound object.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RecipientsType.type, null );
        }
        
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RecipientsType.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods that is never
         * instantiated.
         */
        private Factory() {
        }
    }
    
    /**
     * Gets a List of "recipient" elements
     */
    @Override
    public java.util.List<AddresseeType> getRecipientList();
    
    /**
     * Gets array of all "recipient" elements
     * @deprecated
     */
    @Deprecated
    public AddresseeType[] getRecipientArray();
    
    /**
     * Gets ith "recipient" element
     */
    public AddresseeType getRecipientArray(final int i);
    
    /**
     * Returns number of "recipient" element
     */
    public int sizeOfRecipientArray();
    
    /**
     * Sets array of all "recipient" element
     */
    public void setRecipientArray(final AddresseeType[] array);
    
    /**
     * Sets ith "recipient" element
     */
    public void setRecipientArray(final int i, final AddresseeType to);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "recipient" element
     */
    public AddresseeType insertNewRecipient(final int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "recipient" element
     */
    @Override
    public AddresseeType addNewRecipient();
    
    /**
     * Removes the ith "recipient" element
     */
    public void removeRecipient(final int i);
    
    /**
     * Resolved once, when the interface is first initialized, by loading a type system through
     * this interface's class loader and looking up one handle in it. Every Factory method passes
     * this value to the loader, so if the lookup throws, initialization fails and no factory
     * method can run.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RecipientsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("recipientstype8ea8type");
}
