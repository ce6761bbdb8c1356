package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML MetadataType(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 */
public interface MetadataType extends AbstractElementType {
    /**
     * Resolved from the same type system handle as MetadataDocument; both interfaces depend on
     * that generated system being present under this class loader.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            MetadataType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sCAE82A12AA161B04E28AA22D1C2A5831").resolveHandle("metadatatypef310type");

    /**
     * Gets the "Description" element.
     */
    DescriptionType getDescription();

    /**
     * True if has "Description" element.
     */
    boolean isSetDescription();

    /**
     * Sets the "Description" element.
     */
    void setDescription(DescriptionType description);

    /**
     * Appends and returns a new empty "Description" element.
     */
    DescriptionType addNewDescription();

    /**
     * Unsets the "Description" element.
     */
    void unsetDescription();

    /**
     * Gets the "Location" element.
     */
    LocationType getLocation();

    /**
     * True if has "Location" element.
     */
    boolean isSetLocation();

    /**
     * Sets the "Location" element.
     */
    void setLocation(LocationType location);

    /**
     * Appends and returns a new empty "Location" element.
     */
    LocationType addNewLocation();

    /**
     * Unsets the "Location" element.
     */
    void unsetLocation();

    /**
     * Gets the "Agent" element.
     */
    AgentType getAgent();

    /**
     * True if has "Agent" element.
     */
    boolean isSetAgent();

    /**
     * Sets the "Agent" element.
     */
    void setAgent(AgentType agent);

    /**
     * Appends and returns a new empty "Agent" element.
     */
    AgentType addNewAgent();

    /**
     * Unsets the "Agent" element.
     */
    void unsetAgent();

    /**
     * Gets the "Use" element.
     */
    UseType getUse();

    /**
     * True if has "Use" element.
     */
    boolean isSetUse();

    /**
     * Sets the "Use" element.
     */
    void setUse(UseType use);

    /**
     * Appends and returns a new empty "Use" element.
     */
    UseType addNewUse();

    /**
     * Unsets the "Use" element.
     */
    void unsetUse();

    /**
     * Gets the "Event_history" element.
     */
    EventHistoryType getEventHistory();

    /**
     * True if has "Event_history" element.
     */
    boolean isSetEventHistory();

    /**
     * Sets the "Event_history" element.
     */
    void setEventHistory(EventHistoryType eventHistory);

    /**
     * Appends and returns a new empty "Event_history" element.
     */
    EventHistoryType addNewEventHistory();

    /**
     * Unsets the "Event_history" element.
     */
    void unsetEventHistory();

    /**
     * Gets the "Custom" element.
     */
    AnyType getCustom();

    /**
     * True if has "Custom" element.
     */
    boolean isSetCustom();

    /**
     * Sets the "Custom" element.
     */
    void setCustom(AnyType custom);

    /**
     * Appends and returns a new empty "Custom" element.
     */
    AnyType addNewCustom();

    /**
     * Unsets the "Custom" element.
     */
    void unsetCustom();

    /**
     * Factory methods for creating and parsing instances of this type.
     */
    public static final class Factory {
        /**
         * The new instance has none of its optional child elements set; each isSet method returns
         * false until the matching add or set call.
         */
        public static MetadataType newInstance() {
            return (MetadataType) XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static MetadataType newInstance(XmlOptions options) {
            return (MetadataType) XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Parsing binds to MetadataType itself, so the input's root content must fit this type,
         * not the wrapping metadata document.
         */
        public static MetadataType parse(String xmlAsString) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static MetadataType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * As with the document factory, overloads that open a source add IOException to
         * XmlException.
         */
        public static MetadataType parse(File file) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static MetadataType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static MetadataType parse(URL url) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static MetadataType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        public static MetadataType parse(InputStream stream) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static MetadataType parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static MetadataType parse(Reader reader) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static MetadataType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * The XMLStreamReader and Node overloads read from an existing source and declare only
         * XmlException.
         */
        public static MetadataType parse(XMLStreamReader reader) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static MetadataType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static MetadataType parse(Node node) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static MetadataType parse(Node node, XmlOptions options) throws XmlException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Deprecated overloads for the older XMLInputStream API; behaviour otherwise matches the
         * non-deprecated parse methods.
         */
        @Deprecated
        public static MetadataType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        @Deprecated
        public static MetadataType parse(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return (MetadataType) XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        /**
         * Returns a stream that validates events against MetadataType while they pass through.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, options);
        }

        /**
         * Private constructor prevents instances of the holder class.
         */
        private Factory() {
        }
    }
}
