package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Header;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML metadataType.
 *
 * This is a complex type.
 */
public interface SignableMetadataType extends lt.lorledor.adoc.x2008.metadata.signable.SignableElementType, Header
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty, detached instance with default options. Only the context class loader
         * is consulted here, so that loader must be able to see the same compiled schema as the
         * type field.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * Same as the no-argument form, but the given options are applied. Passing null is the
         * same as calling newInstance().
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string as this type. Malformed XML raises XmlException. The cast
            // assumes the loader returns an instance of the requested type.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * Same as parse(String), with caller options such as validation or namespace substitution.
         * Null options mean library defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(File file) throws XmlException, IOException {
            // Reads and parses the file as this type. IO failures surface as IOException and XML
            // errors as XmlException.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * File variant with options. Null options behave like the one-argument overload.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /**
         * Fetches the URL content and parses it as this type. Network or IO failures surface as
         * IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.net.URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * URL variant with options. Null options behave like the one-argument overload.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /**
         * Parses from the stream as this type. The byte encoding is taken from the XML declaration
         * unless options override it.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.io.InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * InputStream variant with options. Null options give defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /**
         * Parses character input, so any encoding in the XML declaration does not change how the
         * characters are read.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.io.Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * Reader variant with options. Null options give defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /**
         * Parses from the StAX reader's current position into an instance of this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * StAX variant with options. Null options give defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /**
         * Builds an instance from an existing DOM node. The content is read into this type's store
         * rather than wrapped.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(org.w3c.dom.Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /**
         * DOM variant with options. Null options give defaults.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Kept only for the deprecated XMLInputStream API. New callers use the XMLStreamReader
            // overloads instead.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated stream variant with options. Behaves like parse(XMLInputStream) when
            // options is null.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so its events are validated against this type as they are read.
            // Nothing is parsed into an instance.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with options. Null options give defaults.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignableMetadataType.type, options );
        }

        /** Only the static methods are used. */
        private Factory()
        {
        }
    }

    /**
     * The schema type is looked up once, when this interface is first initialized, in the type
     * system found through this interface's own class loader. The system name and handle must
     * match the compiled schema resources on the classpath, or initialization fails and every
     * Factory method becomes unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(SignableMetadataType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("metadatatype1713type");

    /**
     * Gets the "document" element
     */
    @Override
    DocumentType getDocument();
    
    /**
     * True if has "document" element
     */
    boolean isSetDocument();
    
    /**
     * Sets the "document" element
     */
    void setDocument(DocumentType document);
    
    /**
     * Appends and returns a new empty "document" element
     */
    @Override
    DocumentType addNewDocument();
    
    /**
     * Unsets the "document" element
     */
    @Override
    void unsetDocument();
    
    /**
     * Gets the "authors" element
     */
    @Override
    AuthorsType getAuthors();
    
    /**
     * True if has "authors" element
     */
    boolean isSetAuthors();
    
    /**
     * Sets the "authors" element
     */
    void setAuthors(AuthorsType authors);
    
    /**
     * Appends and returns a new empty "authors" element
     */
    @Override
    AuthorsType addNewAuthors();
    
    /**
     * Unsets the "authors" element
     */
    void unsetAuthors();
    
    /**
     * Gets the "creation" element
     */
    @Override
    EventType getCreation();
    
    /**
     * True if has "creation" element
     */
    boolean isSetCreation();
    
    /**
     * Sets the "creation" element
     */
    void setCreation(EventType creation);
    
    /**
     * Appends and returns a new empty "creation" element
     */
    @Override
    EventType addNewCreation();
    
    /**
     * Unsets the "creation" element
     */
    @Override
    void unsetCreation();
    
    /**
     * Gets the "recipients" element
     */
    @Override
    RecipientsType getRecipients();
    
    /**
     * True if has "recipients" element
     */
    boolean isSetRecipients();
    
    /**
     * Sets the "recipients" element
     */
    void setRecipients(RecipientsType recipients);
    
    /**
     * Appends and returns a new empty "recipients" element
     */
    @Override
    RecipientsType addNewRecipients();
    
    /**
     * Unsets the "recipients" element
     */
    void unsetRecipients();
    
    /**
     * Gets the "restrictions" element
     */
    @Override
    RestrictionsType getRestrictions();
    
    /**
     * True if has "restrictions" element
     */
    boolean isSetRestrictions();
    
    /**
     * Sets the "restrictions" element
     */
    void setRestrictions(RestrictionsType restrictions);
    
    /**
     * Appends and returns a new empty "restrictions" element
     */
    @Override
    RestrictionsType addNewRestrictions();
    
    /**
     * Unsets the "restrictions" element
     */
    void unsetRestrictions();
    
    /**
     * Gets the "registrations" element
     */
    @Override
    RegistrationsType getRegistrations();
    
    /**
     * True if has "registrations" element
     */
    boolean isSetRegistrations();
    
    /**
     * Sets the "registrations" element
     */
    void setRegistrations(RegistrationsType registrations);
    
    /**
     * Appends and returns a new empty "registrations" element
     */
    @Override
    RegistrationsType addNewRegistrations();
    
    /**
     * Unsets the "registrations" element
     */
    void unsetRegistrations();
    
    /**
     * Gets the "receptions" element
     */
    @Override
    ReceptionsType getReceptions();
    
    /**
     * True if has "receptions" element
     */
    boolean isSetReceptions();
    
    /**
     * Sets the "receptions" element
     */
    void setReceptions(ReceptionsType receptions);
    
    /**
     * Appends and returns a new empty "receptions" element
     */
    @Override
    ReceptionsType addNewReceptions();
    
    /**
     * Unsets the "receptions" element
     */
    void unsetReceptions();
    
    /**
     * Gets the "signatures" element
     */
    SignaturesType getSignatures();
    
    /**
     * True if has "signatures" element
     */
    boolean isSetSignatures();
    
    /**
     * Sets the "signatures" element
     */
    void setSignatures(SignaturesType signatures);
    
    /**
     * Appends and returns a new empty "signatures" element
     */
    SignaturesType addNewSignatures();
    
    /**
     * Unsets the "signatures" element
     */
    void unsetSignatures();
    
    /**
     * Gets the "originalSignatures" element
     */
    @Override
    SignaturesType getOriginalSignatures();
    
    /**
     * True if has "originalSignatures" element
     */
    boolean isSetOriginalSignatures();
    
    /**
     * Sets the "originalSignatures" element
     */
    void setOriginalSignatures(SignaturesType originalSignatures);
    
    /**
     * Appends and returns a new empty "originalSignatures" element
     */
    @Override
    SignaturesType addNewOriginalSignatures();
    
    /**
     * Unsets the "originalSignatures" element
     */
    void unsetOriginalSignatures();
    
    /**
     * Gets the "custom" element
     */
    AnyType getCustom();
    
    /**
     * True if has "custom" element
     */
    boolean isSetCustom();
    
    /**
     * Sets the "custom" element
     */
    void setCustom(AnyType custom);
    
    /**
     * Appends and returns a new empty "custom" element
     */
    AnyType addNewCustom();
    
    /**
     * Unsets the "custom" element
     */
    void unsetCustom();
}
