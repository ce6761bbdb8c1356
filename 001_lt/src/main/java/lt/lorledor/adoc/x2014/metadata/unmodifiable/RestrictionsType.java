package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Restrictions;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML RestrictionsType.
 *
 * This is a complex type.
 */
public interface RestrictionsType extends SignableElementType, Restrictions {
    /**
     * Resolved from the same compiled schema type system as the element type, so both must come
     * from one build. A failed lookup breaks the initialization of this interface.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RestrictionsType.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("restrictionstypef93ctype");

    /**
     * Gets a list of all "restriction" elements
     */
    @Override
    java.util.List<RestrictionType> getRestrictionList();

    /**
     * Gets array of all "restriction" elements
     */
    @Deprecated
    RestrictionType[] getRestrictionArray();

    /**
     * Gets ith "restriction" element
     */
    RestrictionType getRestrictionArray(int i);

    /**
     * Returns number of "restriction" element
     */
    int sizeOfRestrictionArray();

    /**
     * Sets array of all "restriction" element
     */
    void setRestrictionArray(RestrictionType[] restrictionArray);

    /**
     * Sets ith "restriction" element
     */
    void setRestrictionArray(int i, RestrictionType restriction);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "restriction" element
     */
    RestrictionType insertNewRestriction(int i);

    /**
     * Appends a new empty "restriction" after the existing ones and returns it so the caller can
     * fill it in. The count from sizeOfRestrictionArray grows by one.
     */
    @Override
    RestrictionType addNewRestriction();

    /**
     * Removes the ith "restriction" element
     */
    void removeRestriction(int i);

    /**
     * A factory class with utility methods for creating instances
     * of RestrictionsType
     */
    final class Factory {
        /**
         * Returns a holder with no "restriction" children; sizeOfRestrictionArray gives zero until
         * one is added.
         */
        public static RestrictionsType newInstance() {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().newInstance(RestrictionsType.type, null);
        }

        /**
         * Empty instance created with the given loader options.
         */
        public static RestrictionsType newInstance(XmlOptions options) {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().newInstance(RestrictionsType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static RestrictionsType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the text as a list of restrictions. XmlException is raised when the root does
            // not match this type.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, RestrictionsType.type, null);
        }

        /**
         * String variant that forwards the options unchanged.
         */
        public static RestrictionsType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, RestrictionsType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static RestrictionsType parse(File file) throws XmlException, IOException {
            // Reads the whole file; both read errors and parse errors reach the caller.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(file, RestrictionsType.type, null);
        }

        /**
         * File variant with options.
         */
        public static RestrictionsType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(file, RestrictionsType.type, options);
        }

        /**
         * @param u the URL used to load an xml document
         */
        public static RestrictionsType parse(URL u) throws XmlException, IOException {
            // Loads from the URL through the context type loader.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(u, RestrictionsType.type, null);
        }

        /**
         * URL variant with options.
         */
        public static RestrictionsType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(u, RestrictionsType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static RestrictionsType parse(InputStream is) throws XmlException, IOException {
            // The caller keeps ownership of the stream and closes it.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(is, RestrictionsType.type, null);
        }

        /**
         * Stream variant with options.
         */
        public static RestrictionsType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(is, RestrictionsType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static RestrictionsType parse(Reader r) throws XmlException, IOException {
            // The reader stays open after parsing.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(r, RestrictionsType.type, null);
        }

        /**
         * Reader variant with options.
         */
        public static RestrictionsType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(r, RestrictionsType.type, options);
        }

        /**
         * @param sr an XMLStreamReader from which to load an xml document
         */
        public static RestrictionsType parse(XMLStreamReader sr) throws XmlException {
            // Starts at the current StAX event.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(sr, RestrictionsType.type, null);
        }

        /**
         * StAX variant with options.
         */
        public static RestrictionsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(sr, RestrictionsType.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static RestrictionsType parse(Node node) throws XmlException {
            // Parses the given DOM node as this type.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(node, RestrictionsType.type, null);
        }

        /**
         * DOM variant with options.
         */
        public static RestrictionsType parse(Node node, XmlOptions options) throws XmlException {
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(node, RestrictionsType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static RestrictionsType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Old XMLInputStream API, kept for compatibility.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(xis, RestrictionsType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static RestrictionsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Old-stream variant with options.
            return (RestrictionsType) XmlBeans.getContextTypeLoader().parse(xis, RestrictionsType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Validates the events against the restrictions type as they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RestrictionsType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with caller options.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, RestrictionsType.type, options);
        }

        /**
         * The private constructor blocks creating instances of this utility class.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
