package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Restriction;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML RestrictionType.
 *
 * This is a complex type.
 */
public interface RestrictionType extends SignableElementType, Restriction {
    /**
     * Resolved once, when the interface is first initialized, from the compiled schema type system
     * found through this interface's class loader. Every factory call below passes this handle, so
     * if the schema type system is not on that class path, initialization fails before any
     * instance can be made.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RestrictionType.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("restrictiontypebee9type");

    /**
     * Gets the "date" element
     */
    java.util.Calendar getDate();

    /**
     * Gets (as xml) the "date" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.common.DateType xgetDate();

    /**
     * Sets the "date" element
     */
    @Override
    void setDate(java.util.Calendar date);

    /**
     * Sets (as xml) the "date" element
     */
    void xsetDate(lt.lorledor.adoc.x2014.metadata.common.DateType date);

    /**
     * Gets the "contentRestriction" element
     */
    boolean getContentRestriction();

    /**
     * Gets (as xml) the "contentRestriction" element
     */
    @Override
    org.apache.xmlbeans.XmlBoolean xgetContentRestriction();

    /**
     * True if has "contentRestriction" element
     */
    boolean isSetContentRestriction();

    /**
     * Sets the "contentRestriction" element
     */
    @Override
    void setContentRestriction(boolean contentRestriction);

    /**
     * Sets (as xml) the "contentRestriction" element
     */
    void xsetContentRestriction(org.apache.xmlbeans.XmlBoolean contentRestriction);

    /**
     * Unsets the "contentRestriction" element
     */
    void unsetContentRestriction();

    /**
     * Gets the "metadataRestriction" element
     */
    boolean getMetadataRestriction();

    /**
     * Gets (as xml) the "metadataRestriction" element
     */
    @Override
    org.apache.xmlbeans.XmlBoolean xgetMetadataRestriction();

    /**
     * True if has "metadataRestriction" element
     */
    boolean isSetMetadataRestriction();

    /**
     * Sets the "metadataRestriction" element
     */
    @Override
    void setMetadataRestriction(boolean metadataRestriction);

    /**
     * Sets (as xml) the "metadataRestriction" element
     */
    void xsetMetadataRestriction(org.apache.xmlbeans.XmlBoolean metadataRestriction);

    /**
     * Unsets the "metadataRestriction" element
     */
    void unsetMetadataRestriction();

    /**
     * Gets the "reason" element
     */
    @Override
    java.lang.String getReason();

    /**
     * Gets (as xml) the "reason" element
     */
    @Override
    org.apache.xmlbeans.XmlString xgetReason();

    /**
     * True if has "reason" element
     */
    boolean isSetReason();

    /**
     * Sets the "reason" element
     */
    @Override
    void setReason(java.lang.String reason);

    /**
     * Sets (as xml) the "reason" element
     */
    void xsetReason(org.apache.xmlbeans.XmlString reason);

    /**
     * Unsets the "reason" element
     */
    void unsetReason();

    /**
     * A factory class with utility methods for creating instances
     * of RestrictionType
     */
    final class Factory {
        /**
         * Creates an empty instance bound to this schema type through the context type loader. No
         * required child elements are added, so "date" stays absent until it is set.
         */
        public static RestrictionType newInstance() {
            return (RestrictionType) XmlBeans.getContextTypeLoader().newInstance(RestrictionType.type, null);
        }

        /**
         * Same as the no-argument form, but passes the given options to the loader; a null value
         * gives the default behaviour.
         */
        public static RestrictionType newInstance(XmlOptions options) {
            return (RestrictionType) XmlBeans.getContextTypeLoader().newInstance(RestrictionType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static RestrictionType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text as a document of this schema type. Input that the loader does not
            // accept as this type raises an XmlException and yields no object.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, RestrictionType.type, null);
        }

        /**
         * Options, such as validation or entity settings, are handed unchanged to the loader's
         * parse call.
         */
        public static RestrictionType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, RestrictionType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static RestrictionType parse(File file) throws XmlException, IOException {
            // Reads and parses the whole file. Read failures raise IOException, and content that
            // does not match raises XmlException.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(file, RestrictionType.type, null);
        }

        /**
         * The file variant with caller options; null behaves like the one-argument form.
         */
        public static RestrictionType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(file, RestrictionType.type, options);
        }

        /**
         * @param u the URL used to load an xml document
         */
        public static RestrictionType parse(URL u) throws XmlException, IOException {
            // Loads the document from the URL through the loader, so both network and parse
            // failures reach the caller.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(u, RestrictionType.type, null);
        }

        /**
         * URL variant that forwards the options unchanged.
         */
        public static RestrictionType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(u, RestrictionType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static RestrictionType parse(InputStream is) throws XmlException, IOException {
            // The loader consumes the stream; the caller keeps ownership and has to close it.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(is, RestrictionType.type, null);
        }

        /**
         * Stream variant with options, for example to name a character encoding.
         */
        public static RestrictionType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(is, RestrictionType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static RestrictionType parse(Reader r) throws XmlException, IOException {
            // Reads characters from the reader, which stays open for the caller to close.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(r, RestrictionType.type, null);
        }

        /**
         * Reader variant that forwards the options unchanged.
         */
        public static RestrictionType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(r, RestrictionType.type, options);
        }

        /**
         * @param sr an XMLStreamReader from which to load an xml document
         */
        public static RestrictionType parse(XMLStreamReader sr) throws XmlException {
            // Parses starting from the reader's current position in the StAX event stream.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(sr, RestrictionType.type, null);
        }

        /**
         * StAX variant that forwards the options unchanged.
         */
        public static RestrictionType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(sr, RestrictionType.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static RestrictionType parse(Node node) throws XmlException {
            // Builds the object from a DOM node, whose content must match this schema type.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(node, RestrictionType.type, null);
        }

        /**
         * DOM variant that forwards the options unchanged.
         */
        public static RestrictionType parse(Node node, XmlOptions options) throws XmlException {
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(node, RestrictionType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static RestrictionType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Kept only for the old XMLInputStream API; new code should use the XMLStreamReader
            // forms.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(xis, RestrictionType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static RestrictionType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Old-stream variant that forwards the options unchanged.
            return (RestrictionType) XmlBeans.getContextTypeLoader().parse(xis, RestrictionType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so that its events are validated against this schema type as they
            // are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RestrictionType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with caller options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RestrictionType.type, options);
        }

        /**
         * The private constructor leaves only the static methods usable.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
