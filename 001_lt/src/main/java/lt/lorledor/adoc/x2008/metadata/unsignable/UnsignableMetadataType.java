/*
 * Declares the typed view of a metadata element with six child elements (description, location,
 * agent, use, event history and custom) plus whatever AbstractElementType adds, and a nested
 * Factory for creating or parsing instances. Each child has a get/isSet/set/addNew/unset group,
 * and members marked @Override also satisfy a supertype, including DocumentDetails with its event
 * history and description type arguments. The static type handle is resolved once, and every
 * Factory method passes it to the XMLBeans context type loader and casts the result to this
 * interface. Callers either start empty with newInstance and fill children through addNew or set,
 * or parse existing XML and read the children back.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.DocumentDetails;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML schemaorg.apache.xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70.metadatatypef310type(@http://www.lorledor.lt/adoc/2008/metadata/unsignable).
 *
 * This is a complex type.
 */
public interface UnsignableMetadataType extends AbstractElementType, DocumentDetails<EventHistoryType, DescriptionType> {
    /**
     * Resolved once, when the interface is initialized: the named schema type system is loaded
     * through this interface's own class loader and the handle is looked up in it. Every Factory
     * method passes this value to the loader, so each created or parsed object is bound to this
     * schema type.
     */
    SchemaType type = (SchemaType) XmlBeans
        .typeSystemForClassLoader(UnsignableMetadataType.class.getClassLoader(),
    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("metadatatypecdactype");

    /**
     * Gets the "description" element
     */
    @Override
    public DescriptionType getDescription();

    /**
     * True if has "description" element
     */
    public boolean isSetDescription();

    /**
     * Sets the "description" element
     */
    public void setDescription(DescriptionType description);

    /**
     * Appends and returns a new empty "description" element
     */
    @Override
    public DescriptionType addNewDescription();

    /**
     * Unsets the "description" element
     */
    public void unsetDescription();

    /**
     * Gets the "location" element
     */
    @Override
    public LocationType getLocation();

    /**
     * True if has "location" element
     */
    public boolean isSetLocation();

    /**
     * Sets the "location" element
     */
    public void setLocation(LocationType location);

    /**
     * Appends and returns a new empty "location" element
     */
    @Override
    public LocationType addNewLocation();

    /**
     * Unsets the "location" element
     */
    public void unsetLocation();

    /**
     * Gets the "agent" element
     */
    public AgentType getAgent();

    /**
     * True if has "agent" element
     */
    public boolean isSetAgent();

    /**
     * Sets the "agent" element
     */
    public void setAgent(AgentType agent);

    /**
     * Appends and returns a new empty "agent" element
     */
    public AgentType addNewAgent();

    /**
     * Unsets the "agent" element
     */
    public void unsetAgent();

    /**
     * Gets the "use" element
     */
    public UseType getUse();

    /**
     * True if has "use" element
     */
    public boolean isSetUse();

    /**
     * Sets the "use" element
     */
    public void setUse(UseType use);

    /**
     * Appends and returns a new empty "use" element
     */
    public UseType addNewUse();

    /**
     * Unsets the "use" element
     */
    public void unsetUse();

    /**
     * Gets the event history child, typed by the first type argument given to DocumentDetails; the
     * override shows a supertype also declares it.
     */
    @Override
    public EventHistoryType getEventHistory();

    /**
     * Reports whether the event history child is present, which lets callers tell a missing
     * element from one that exists before reading it.
     */
    public boolean isSetEventHistory();

    /**
     * Sets the event history child from a caller-supplied object, unlike addNewEventHistory, which
     * hands back an empty one to fill in.
     */
    public void setEventHistory(EventHistoryType eventHistory);

    /**
     * Appends and returns a new empty event history element for the caller to populate; also
     * declared by a supertype.
     */
    @Override
    public EventHistoryType addNewEventHistory();

    /**
     * Removes the event history child element.
     */
    public void unsetEventHistory();

    /**
     * Gets the custom child, typed AnyType; declared by a supertype, as the override shows.
     */
    @Override
    public AnyType getCustom();

    /**
     * Reports whether the custom child is present.
     */
    public boolean isSetCustom();

    /**
     * Sets the custom child from the given object.
     */
    public void setCustom(AnyType custom);

    /**
     * Appends and returns a new empty custom element; also required by a supertype.
     */
    @Override
    public AnyType addNewCustom();

    /**
     * Removes the custom child; unlike the other unset methods here, this one overrides a
     * supertype declaration.
     */
    @Override
    public void unsetCustom();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Creates an empty instance of this type through the context type loader with default
         * options (null); children are then filled in with the addNew or set methods.
         */
        public static UnsignableMetadataType newInstance() {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().newInstance(UnsignableMetadataType.type,
                null);
        }

        /**
         * Same as the no-argument newInstance, but applies the given XmlOptions when the instance
         * is created.
         */
        public static UnsignableMetadataType newInstance(XmlOptions options) {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().newInstance(UnsignableMetadataType.type,
                options);
        }

        /**
         * Parses XML text as this type and casts the result; malformed input is reported as
         * XmlException. Every parse overload below follows this pattern, passing the source and
         * this type to the context type loader, with null meaning default options.
         */
        public static UnsignableMetadataType parse(String xmlAsString) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(xmlAsString,
                UnsignableMetadataType.type, null);
        }

        /**
         * Variant of the String parse that applies the given XmlOptions while parsing.
         */
        public static UnsignableMetadataType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(xmlAsString,
                UnsignableMetadataType.type, options);
        }

        /**
         * Reads a file and parses it; read failures surface as IOException, XML errors as
         * XmlException.
         */
        public static UnsignableMetadataType parse(File file) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(file, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(file,
                UnsignableMetadataType.type, options);
        }

        /**
         * Loads the document from a URL and parses it, so access failures come back as
         * IOException.
         */
        public static UnsignableMetadataType parse(URL u) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(u, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(u, UnsignableMetadataType.type,
                options);
        }

        /**
         * Parses from a byte stream, leaving character decoding to the XML parser.
         */
        public static UnsignableMetadataType parse(InputStream is) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(is, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(is,
                UnsignableMetadataType.type, options);
        }

        /**
         * Parses from a character stream, where decoding has already been done by the Reader.
         */
        public static UnsignableMetadataType parse(Reader r) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(r, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(r, UnsignableMetadataType.type,
                options);
        }

        /**
         * Parses from a StAX XMLStreamReader; only XmlException is declared for this source.
         */
        public static UnsignableMetadataType parse(XMLStreamReader sr) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(sr, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(sr, UnsignableMetadataType.type,
                options);
        }

        /**
         * Binds a W3C DOM node as this type; no IOException is declared because nothing is read
         * from a stream or file.
         */
        public static UnsignableMetadataType parse(Node node) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(node, UnsignableMetadataType.type,
                null);
        }

        public static UnsignableMetadataType parse(Node node, XmlOptions options) throws XmlException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(node, UnsignableMetadataType.type,
                options);
        }

        /**
         * Parses from the older XMLBeans XMLInputStream API; marked deprecated, and errors from
         * that stream surface as XMLStreamException.
         */
        @Deprecated
        public static UnsignableMetadataType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(xis, UnsignableMetadataType.type,
                null);
        }

        @Deprecated
        public static UnsignableMetadataType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (UnsignableMetadataType) XmlBeans
                .getContextTypeLoader().parse(xis, UnsignableMetadataType.type,
                options);
        }

        /**
         * Wraps an XMLInputStream so its content is checked against this type as it is read; also
         * marked deprecated.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans
                .getContextTypeLoader().newValidatingXMLInputStream(xis, UnsignableMetadataType.type,
                null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans
                .getContextTypeLoader().newValidatingXMLInputStream(xis, UnsignableMetadataType.type,
                options);
        }

        /**
         * Private constructor, so Factory is used only through its static methods and never
         * instantiated.
         */
        private Factory() {
        }
    }
}
