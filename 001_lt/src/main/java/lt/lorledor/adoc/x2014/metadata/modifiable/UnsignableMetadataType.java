package lt.lorledor.adoc.x2014.metadata.modifiable;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.DocumentDetails;

import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * Unsignable metadata of a document.
 */
public interface UnsignableMetadataType extends SignableElementType, DocumentDetails<EventHistoryType,DescriptionType> {
    /**
     * The schema type is looked up once, when the interface is first loaded, from the type system
     * named below via this interface's class loader. If that type system is not on the same class
     * path, loading this interface fails, and every Factory method and cast depends on it.
     */
    org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                UnsignableMetadataType.class.getClassLoader(),
                "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("metadatatypea91btype");


    /**
     * Gets the "technicalEnvironment" element
     */
    TechnicalEnvironmentType getTechnicalEnvironment();

    /**
     * True if has "technicalEnvironment" element
     */
    boolean isSetTechnicalEnvironment();

    /**
     * Sets the "technicalEnvironment" element
     */
    void setTechnicalEnvironment(lt.lorledor.adoc.x2014.metadata.modifiable.TechnicalEnvironmentType technicalEnvironment);

    /**
     * Appends and returns a new empty "technicalEnvironment" element
     */
    TechnicalEnvironmentType addNewTechnicalEnvironment();

    /**
     * Unsets the "technicalEnvironment" element
     */
    void unsetTechnicalEnvironment();

    /**
     * Gets the "eventHistory" element
     */
    @Override
    EventHistoryType getEventHistory();

    /**
     * True if has "eventHistory" element
     */
    boolean isSetEventHistory();

    /**
     * Sets the "eventHistory" element
     */
    void setEventHistory(lt.lorledor.adoc.x2014.metadata.modifiable.EventHistoryType eventHistory);

    /**
     * Appends and returns a new empty "eventHistory" element
     */
    @Override
    EventHistoryType addNewEventHistory();

    /**
     * Unsets the "eventHistory" element
     */
    void unsetEventHistory();

    /**
     * Gets the "responsibilities" element
     */
    ResponsibilitiesType getResponsibilities();

    /**
     * True if has "responsibilities" element
     */
    boolean isSetResponsibilities();

    /**
     * Sets the "responsibilities" element
     */
    void setResponsibilities(lt.lorledor.adoc.x2014.metadata.modifiable.ResponsibilitiesType responsibilities);

    /**
     * Appends and returns a new empty "responsibilities" element
     */
    ResponsibilitiesType addNewResponsibilities();

    /**
     * Unsets the "responsibilities" element
     */
    void unsetResponsibilities();

    /**
     * Gets the "location" element
     */
    @Override
    LocationType getLocation();

    /**
     * True if has "location" element
     */
    boolean isSetLocation();

    /**
     * Sets the "location" element
     */
    void setLocation(LocationType location);

    /**
     * Appends and returns a new empty "location" element
     */
    @Override
    LocationType addNewLocation();

    /**
     * Unsets the "location" element
     */
    void unsetLocation();

    /**
     * Gets the "description" element
     */
    @Override
    DescriptionType getDescription();

    /**
     * True if has "description" element
     */
    boolean isSetDescription();

    /**
     * Sets the "description" element
     */
    void setDescription(lt.lorledor.adoc.x2014.metadata.modifiable.DescriptionType description);

    /**
     * Appends and returns a new empty "description" element
     */
    @Override
    DescriptionType addNewDescription();

    /**
     * Unsets the "description" element
     */
    void unsetDescription();

    /**
     * Gets the "documentCopy" element
     */
    DocumentCopyType getDocumentCopy();

    /**
     * True if has "documentCopy" element
     */
    boolean isSetDocumentCopy();

    /**
     * Sets the "documentCopy" element
     */
    void setDocumentCopy(lt.lorledor.adoc.x2014.metadata.modifiable.DocumentCopyType documentCopy);

    /**
     * Appends and returns a new empty "documentCopy" element
     */
    DocumentCopyType addNewDocumentCopy();

    /**
     * Unsets the "documentCopy" element
     */
    void unsetDocumentCopy();

    /**
     * Gets the "custom" element
     */
    @Override
    AnyType getCustom();

    /**
     * True if has "custom" element
     */
    boolean isSetCustom();

    /**
     * Sets the "custom" element
     */
    void setCustom(lt.lorledor.adoc.x2014.metadata.modifiable.AnyType custom);

    /**
     * Appends and returns a new empty "custom" element
     */
    @Override
    AnyType addNewCustom();

    /**
     * Unsets the "custom" element
     */
    @Override
    void unsetCustom();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * Creates an empty instance through the context type loader, which is the current thread's
         * context class loader, not the one that resolved the type above.
         */
        public static UnsignableMetadataType newInstance() {
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(UnsignableMetadataType.type, null);
        }

        /**
         * Same as the no-argument form, with the given options passed on to the loader; a null
         * value means default options.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType newInstance(org.apache.xmlbeans.XmlOptions options) {
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance(UnsignableMetadataType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
            // Parses the whole string as this type; malformed XML or content the loader cannot map
            // to this type raises XmlException. The cast assumes the loader returns an instance of
            // this type.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, UnsignableMetadataType.type, null);
        }

        /**
         * Same as the string parse, with the given options passed on to the loader.
         */
        public static lt.lorledor.adoc.x2014.metadata.modifiable.UnsignableMetadataType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xmlAsString, UnsignableMetadataType.type, options);
        }

        /**
         * @param file the file to load
         */
        public static UnsignableMetadataType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Reads and parses the file; read failures surface as IOException and parse failures
            // as XmlException.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, UnsignableMetadataType.type, null);
        }

        /**
         * @param file the file to load
         */
        public static UnsignableMetadataType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Same as the file parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(file, UnsignableMetadataType.type, options);
        }

        /**
         * @param u the URL to load
         */
        public static UnsignableMetadataType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Opens and reads the URL before parsing, so network or access errors surface as
            // IOException.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, UnsignableMetadataType.type, null);
        }

        /**
         * @param u the URL to load
         */
        public static UnsignableMetadataType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Same as the URL parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(u, UnsignableMetadataType.type, options);
        }

        /**
         * @param is the InputStream to load
         */
        public static UnsignableMetadataType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Parses the stream as this type. This method does not close the stream, so the caller
            // still owns it.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, UnsignableMetadataType.type, null);
        }

        /**
         * @param is the InputStream to load
         */
        public static UnsignableMetadataType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Same as the stream parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(is, UnsignableMetadataType.type, options);
        }

        /**
         * @param r the Reader to load
         */
        public static UnsignableMetadataType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Parses character input as this type. This method does not close the reader, so the
            // caller still owns it.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, UnsignableMetadataType.type, null);
        }

        /**
         * @param r the Reader to load
         */
        public static UnsignableMetadataType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
            // Same as the reader parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(r, UnsignableMetadataType.type, options);
        }

        /**
         * @param sr the XMLStreamReader to use
         */
        public static UnsignableMetadataType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
            // Parses from the reader's current position, so the caller must have positioned it
            // where the content begins.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, UnsignableMetadataType.type, null);
        }

        /**
         * @param sr the XMLStreamReader to use
         */
        public static UnsignableMetadataType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // Same as the XMLStreamReader parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(sr, UnsignableMetadataType.type, options);
        }

        /**
         * @param node the Node to load
         */
        public static UnsignableMetadataType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
            // Parses the given DOM node as this type.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, UnsignableMetadataType.type, null);
        }

        /**
         * @param node the Node to load
         */
        public static UnsignableMetadataType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
            // Same as the node parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(node, UnsignableMetadataType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream} is deprecated
         */
        @Deprecated
        public static UnsignableMetadataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Kept only for the deprecated XMLInputStream API; new callers should use the
            // XMLStreamReader form.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, UnsignableMetadataType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream} is deprecated
         */
        @Deprecated
        public static UnsignableMetadataType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same as the deprecated stream parse, with the given options passed on to the loader.
            return (UnsignableMetadataType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse(xis, UnsignableMetadataType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream} is deprecated
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Wraps the given stream in one that checks its events against this type as they are
            // read.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UnsignableMetadataType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream} is deprecated
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            // Same as the wrapping method above, with the given options passed on to the loader.
            return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, UnsignableMetadataType.type, options);
        }

        /**
         * The private constructor keeps Factory to static use only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
