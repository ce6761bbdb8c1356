/*
 * Declares a simple schema type whose value is an xs:anyURI, so an instance holds one URI string
 * and declares no accessors beyond those inherited from XmlAnyURI. The nested Factory builds
 * values in two ways, always against the type constant declared here. newValue wraps a plain Java
 * object through the schema type itself, while every other method goes through the context type
 * loader.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnyURI;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ReferenceType extends XmlAnyURI {
    /**
     * Resolved from the same type system name as the other interfaces in this package, using this
     * type's own handle. Each Factory method relies on the lookup having found it.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(ReferenceType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("referencetype4998type");

    public static final class Factory {
        /**
         * Unlike every other method here, this bypasses the context loader and asks the schema
         * type directly to wrap an existing Java value, such as a String holding the URI, as a
         * ReferenceType.
         */
        public static ReferenceType newValue(Object obj) {
            return (ReferenceType)ReferenceType.type.newValue(obj);
        }

        /**
         * Creates an instance of this type with no value yet, ready to be filled through the
         * string setters inherited from XmlAnyURI.
         */
        public static ReferenceType newInstance() {
            return (ReferenceType)XmlBeans.getContextTypeLoader().newInstance(ReferenceType.type, null);
        }

        public static ReferenceType newInstance(XmlOptions options) {
            return (ReferenceType)XmlBeans.getContextTypeLoader().newInstance(ReferenceType.type, options);
        }

        /**
         * Parses XML whose content is the URI text. The result's value can then be read with
         * getStringValue, and malformed input raises XmlException.
         */
        public static ReferenceType parse(String xmlAsString) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(xmlAsString, ReferenceType.type, null);
        }

        public static ReferenceType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(xmlAsString, ReferenceType.type, options);
        }

        /**
         * File, URL, InputStream and Reader sources can also fail while being read, which surfaces
         * as IOException.
         */
        public static ReferenceType parse(File file) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(file, ReferenceType.type, null);
        }

        public static ReferenceType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(file, ReferenceType.type, options);
        }

        public static ReferenceType parse(URL u) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(u, ReferenceType.type, null);
        }

        public static ReferenceType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(u, ReferenceType.type, options);
        }

        public static ReferenceType parse(InputStream is) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(is, ReferenceType.type, null);
        }

        public static ReferenceType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(is, ReferenceType.type, options);
        }

        public static ReferenceType parse(Reader r) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(r, ReferenceType.type, null);
        }

        public static ReferenceType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(r, ReferenceType.type, options);
        }

        /**
         * Takes an already positioned StAX reader. Nothing is opened here, so only XmlException is
         * declared.
         */
        public static ReferenceType parse(XMLStreamReader sr) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(sr, ReferenceType.type, null);
        }

        public static ReferenceType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(sr, ReferenceType.type, options);
        }

        public static ReferenceType parse(Node node) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(node, ReferenceType.type, null);
        }

        public static ReferenceType parse(Node node, XmlOptions options) throws XmlException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(node, ReferenceType.type, options);
        }

        /**
         * Relies on the deprecated XmlBeans XMLInputStream API and may throw XMLStreamException in
         * addition to XmlException.
         */
        @Deprecated
        public static ReferenceType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(xis, ReferenceType.type, null);
        }

        @Deprecated
        public static ReferenceType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ReferenceType)XmlBeans.getContextTypeLoader().parse(xis, ReferenceType.type, options);
        }

        /**
         * Returns a stream whose events are checked against ReferenceType as they pass, instead of
         * a parsed value.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReferenceType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ReferenceType.type, options);
        }

        /**
         * The private constructor stops Factory from being instantiated, leaving only its static
         * methods.
         */
        private Factory() {
        }
    }

}
