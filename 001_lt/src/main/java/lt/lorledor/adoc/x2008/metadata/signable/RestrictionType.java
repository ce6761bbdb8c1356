/*
 * Binds a restriction entry in XML: an optional reason text and two optional boolean flags,
 * contentRestriction and metadataRestriction. Unlike the sibling types, it extends EventType
 * rather than SignableElementType directly, and it also satisfies the Restriction contract. The
 * nested Factory creates empty instances or parses XML from several sources by passing the static
 * schema type to the context type loader and casting the result. Every field has plain and
 * x-prefixed accessors plus isSet and unset. Because the boolean getters return a primitive, isSet
 * is the way to tell an absent flag from one that reads false.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Restriction;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

public interface RestrictionType extends EventType, Restriction {
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Returns an instance with no reason and neither flag present, so each field starts absent
         * until a value is set; null options mean the loader's defaults.
         */
        public static RestrictionType newInstance() {
            return (RestrictionType) XmlBeans.getContextTypeLoader().newInstance(RestrictionType.type, null );
        }
        
        /**
         * Passes caller-supplied options straight to the loader.
         */
        public static RestrictionType newInstance(final XmlOptions options) {
            return (RestrictionType) XmlBeans.getContextTypeLoader().newInstance( RestrictionType.type, options );
        }
        
        /**
         * Binds the text to the restriction schema type held in the type field; syntax or binding
         * problems are raised as XmlException.
         */
        public static RestrictionType parse(final String xmlAsString) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final String xmlAsString, final XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, RestrictionType.type, options );
        }
        
        /**
         * File input adds IOException because reading the file can fail before any XML is parsed.
         */
        public static RestrictionType parse(final java.io.File file) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( file, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final java.io.File file, final XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( file, RestrictionType.type, options );
        }
        
        public static RestrictionType parse(final java.net.URL u) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( u, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final java.net.URL u, final XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( u, RestrictionType.type, options );
        }
        
        /**
         * Byte stream input follows the same IOException rule as the file and URL forms.
         */
        public static RestrictionType parse(final java.io.InputStream is) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( is, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final java.io.InputStream is, final XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( is, RestrictionType.type, options );
        }
        
        public static RestrictionType parse(final java.io.Reader r) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( r, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final java.io.Reader r, final XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( r, RestrictionType.type, options );
        }
        
        /**
         * Takes a StAX reader that already does the reading, so only XmlException is declared.
         */
        public static RestrictionType parse(final javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( sr, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final javax.xml.stream.XMLStreamReader sr, final XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( sr, RestrictionType.type, options );
        }
        
        /**
         * Binds an already built DOM node; no source is read, hence no IOException.
         */
        public static RestrictionType parse(final org.w3c.dom.Node node) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( node, RestrictionType.type, null );
        }
        
        public static RestrictionType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( node, RestrictionType.type, options );
        }
        
        /**
         * The deprecated forms accept the library's older XMLInputStream and add its
         * XMLStreamException.
         */
        @Deprecated
        public static RestrictionType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( xis, RestrictionType.type, null );
        }
        
        @Deprecated
        public static RestrictionType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse( xis, RestrictionType.type, options );
        }
        
        /**
         * Returns a wrapping stream that checks events against the restriction type as they are
         * read; it yields no bound object.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RestrictionType.type, null );
        }
        
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xis, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, RestrictionType.type, options );
        }
        
        /**
         * The private constructor makes Factory a holder of static methods only.
         */
        private Factory() {
        }
    }
    
    /**
     * Gets the "reason" value
     */
    @Override
    public String getReason();
    
    /**
     * Gets (as xml) the "reason" value
     */
    @Override
    public org.apache.xmlbeans.XmlString xgetReason();
    
    /**
     * True if "reason" is set
     */
    public boolean isSetReason();
    
    /**
     * Sets the "reason" value
     */
    @Override
    public void setReason(final String reason);
    
    /**
     * Sets (as xml) the "reason" value
     */
    public void xsetReason(final org.apache.xmlbeans.XmlString reason);
    
    /**
     * Unsets the "reason" value
     */
    public void unsetReason();
    
    /**
     * Gets the "contentRestriction" value
     */
    public boolean getContentRestriction();
    
    /**
     * Gets (as xml) the "contentRestriction" value
     */
    @Override
    public org.apache.xmlbeans.XmlBoolean xgetContentRestriction();
    
    /**
     * True if "contentRestriction" is set
     */
    public boolean isSetContentRestriction();
    
    /**
     * Sets the "contentRestriction" value
     */
    @Override
    public void setContentRestriction(final boolean contentRestriction);
    
    /**
     * Sets (as xml) the "contentRestriction" value
     */
    public void xsetContentRestriction(final org.apache.xmlbeans.XmlBoolean contentRestriction);
    
    /**
     * Unsets the "contentRestriction" value
     */
    public void unsetContentRestriction();
    
    /**
     * Gets the "metadataRestriction" value
     */
    public boolean getMetadataRestriction();
    
    /**
     * Gets (as xml) the "metadataRestriction" value
     */
    @Override
    public org.apache.xmlbeans.XmlBoolean xgetMetadataRestriction();
    
    /**
     * True if "metadataRestriction" is set
     */
    public boolean isSetMetadataRestriction();
    
    /**
     * Sets the "metadataRestriction" value
     */
    @Override
    public void setMetadataRestriction(final boolean metadataRestriction);
    
    /**
     * Sets (as xml) the "metadataRestriction" value
     */
    public void xsetMetadataRestriction(final org.apache.xmlbeans.XmlBoolean metadataRestriction);
    
    /**
     * Unsets the "metadataRestriction" value
     */
    public void unsetMetadataRestriction();
    
    /**
     * Resolved when the interface is first initialized, using this interface's class loader and a
     * fixed handle in one type system. All Factory methods read this field, so a lookup failure at
     * that point stops every factory call.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RestrictionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("restrictiontyped5c8type");
}
