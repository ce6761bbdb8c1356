/*
 * Binds a schema simple type to Java through XmlBeans so that date values are handled as
 * DateWithTimeZoneType, which carries every XmlDate accessor. The type field is resolved once from
 * the type system on this interface's class loader. Each Factory method passes it to XmlBeans,
 * which creates or parses a value and returns it cast to this interface. Apart from that shared
 * SchemaType no state is kept, and the only precondition is that the type system can be found.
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
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Declares nothing beyond the inherited XmlDate members, so the date is read and written through
 * the Calendar, Date and GDate accessors that XmlDate provides.
 */
public interface DateWithTimeZoneType extends XmlDate {
    /**
     * Implicitly public static final. It is computed at interface initialization from the same
     * type system name as DateTimeWithTimeZoneType but with a different handle, so the two
     * bindings share a type system yet stay distinct types.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateWithTimeZoneType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datewithtimezonetype4ea4type");

    /**
     * Static helpers only; each overload forwards to XmlBeans with DateWithTimeZoneType.type and
     * either the caller's options or null for XmlBeans defaults.
     */
    public static final class Factory {
        /**
         * Creates a detached value straight from the SchemaType by converting the Java object
         * passed in; no context loader is involved.
         */
        public static DateWithTimeZoneType newValue(Object obj) {
            return (DateWithTimeZoneType) DateWithTimeZoneType.type.newValue(obj);
        }

        /**
         * Obtains a blank instance from the thread's context type loader; the cast holds because
         * the loader builds it from DateWithTimeZoneType.type.
         */
        public static DateWithTimeZoneType newInstance() {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().newInstance(DateWithTimeZoneType.type, null);
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions steer how the instance is
         * created.
         */
        public static DateWithTimeZoneType newInstance(XmlOptions options) {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().newInstance(DateWithTimeZoneType.type, options);
        }

        /**
         * Reads the string as XML text; parse failures surface as XmlException.
         */
        public static DateWithTimeZoneType parse(String xmlAsString) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateWithTimeZoneType.type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads may fail while reading their source, so
         * they also declare IOException.
         */
        public static DateWithTimeZoneType parse(File file) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(file, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(file, DateWithTimeZoneType.type, options);
        }

        public static DateWithTimeZoneType parse(URL url) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(url, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(url, DateWithTimeZoneType.type, options);
        }

        public static DateWithTimeZoneType parse(InputStream is) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(is, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(is, DateWithTimeZoneType.type, options);
        }

        public static DateWithTimeZoneType parse(Reader r) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(r, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(r, DateWithTimeZoneType.type, options);
        }

        /**
         * The parser and DOM node overloads work on content the caller already holds, so only
         * XmlException is declared.
         */
        public static DateWithTimeZoneType parse(XMLStreamReader sr) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(sr, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(sr, DateWithTimeZoneType.type, options);
        }

        public static DateWithTimeZoneType parse(Node node) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(node, DateWithTimeZoneType.type, null);
        }

        public static DateWithTimeZoneType parse(Node node, XmlOptions options) throws XmlException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(node, DateWithTimeZoneType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateWithTimeZoneType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Accepts the deprecated XMLInputStream API and adds XMLStreamException to the
            // possible failures.
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xis, DateWithTimeZoneType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateWithTimeZoneType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateWithTimeZoneType) XmlBeans.getContextTypeLoader().parse(xis, DateWithTimeZoneType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so its events are validated against DateWithTimeZoneType.type while
            // being read; the wrapper is returned instead of a parsed value.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateWithTimeZoneType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateWithTimeZoneType.type, options);
        }

        /**
         * The private constructor stops instantiation of this static holder.
         */
        private Factory() {
        }
    }
}
