/*
 * Binds one schema simple type to Java through XmlBeans, so that date-time values read from or
 * written to XML are handled as DateTimeWithTimeZoneType, which inherits all XmlDateTime
 * accessors. The shared type field is resolved once. Every Factory method passes it to XmlBeans,
 * which creates or parses the value and returns it cast to this interface. No other state is kept,
 * and the one precondition is that the named type system can be found through this interface's
 * class loader.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlDateTime;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Adds no accessors of its own: the value is read and written through the Calendar, Date and GDate
 * getters and setters inherited from XmlDateTime.
 */
public interface DateTimeWithTimeZoneType extends XmlDateTime {
    /**
     * Looked up once, when the interface is initialized, by loading the named type system through
     * this interface's class loader and resolving the handle in it. As an interface field it is
     * implicitly public static final and shared by all callers.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateTimeWithTimeZoneType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetimewithtimezonetype90d7type");

    /**
     * Each method is a one-line delegation. Overloads differ only in the input source and in
     * whether XmlOptions are passed; the short form passes null so XmlBeans applies its defaults.
     */
    public static final class Factory {
        /**
         * Uses the SchemaType directly rather than the context loader, converting the given Java
         * object, such as a Calendar, into a value of this type that is not attached to any
         * document.
         */
        public static DateTimeWithTimeZoneType newValue(Object obj) {
            return (DateTimeWithTimeZoneType) DateTimeWithTimeZoneType.type.newValue(obj);
        }

        /**
         * Builds an empty instance through the current thread's context type loader; the cast
         * holds because the instance is created from DateTimeWithTimeZoneType.type.
         */
        public static DateTimeWithTimeZoneType newInstance() {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().newInstance(DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType newInstance(XmlOptions options) {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().newInstance(DateTimeWithTimeZoneType.type, options);
        }

        /**
         * Treats the whole string as XML text; malformed input raises XmlException instead of
         * returning a value.
         */
        public static DateTimeWithTimeZoneType parse(String xmlAsString) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateTimeWithTimeZoneType.type, options);
        }

        /**
         * The File, URL, InputStream and Reader forms also declare IOException, since reading the
         * source itself can fail.
         */
        public static DateTimeWithTimeZoneType parse(File file) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(file, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(file, DateTimeWithTimeZoneType.type, options);
        }

        public static DateTimeWithTimeZoneType parse(URL url) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(url, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(url, DateTimeWithTimeZoneType.type, options);
        }

        public static DateTimeWithTimeZoneType parse(InputStream is) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(is, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(is, DateTimeWithTimeZoneType.type, options);
        }

        public static DateTimeWithTimeZoneType parse(Reader r) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(r, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(r, DateTimeWithTimeZoneType.type, options);
        }

        /**
         * Reads from a parser the caller already holds, so only XmlException is declared; the Node
         * forms below likewise read from an in-memory DOM tree.
         */
        public static DateTimeWithTimeZoneType parse(XMLStreamReader sr) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(sr, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(sr, DateTimeWithTimeZoneType.type, options);
        }

        public static DateTimeWithTimeZoneType parse(Node node) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(node, DateTimeWithTimeZoneType.type, null);
        }

        public static DateTimeWithTimeZoneType parse(Node node, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(node, DateTimeWithTimeZoneType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateTimeWithTimeZoneType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Accepts the older XmlBeans XMLInputStream API, which adds XMLStreamException to the
            // declared failures.
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xis, DateTimeWithTimeZoneType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateTimeWithTimeZoneType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateTimeWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xis, DateTimeWithTimeZoneType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Does not build a value: it wraps the given stream and returns the wrapper, which
            // checks the events passing through it against this type.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateTimeWithTimeZoneType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateTimeWithTimeZoneType.type, options);
        }

        /**
         * Private so Factory cannot be instantiated; it only holds static methods.
         */
        private Factory() {
        }
    }
}
