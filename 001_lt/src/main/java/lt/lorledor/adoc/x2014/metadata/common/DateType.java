/*
 * Gives the program an XmlBeans binding for a simple date type that also implements the program's
 * DateValue interface, so one object can be passed both to XmlBeans code and to code expecting
 * DateValue. The shared type field is resolved once, and each Factory method hands it to XmlBeans,
 * which creates or parses the value and casts it to DateType. The interface exposes its value as
 * an untyped Object together with instanceType, so callers look at the runtime schema type before
 * interpreting the value.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.DateValue;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlAnySimpleType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends XmlAnySimpleType rather than XmlDate, so XmlDate's typed accessors are not inherited
 * through XmlBeans. Value access goes through the Object methods below and whatever DateValue
 * declares.
 */
public interface DateType extends DateValue, XmlAnySimpleType {
    /**
     * Resolved when the interface is first initialized, through this interface's class loader,
     * from the same type system name that DateTimeWithTimeZoneType and DateWithTimeZoneType use.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetype4de3type");

    public static final class Factory {
        /**
         * Converts an arbitrary Java object straight through the SchemaType, bypassing the context
         * loader; the result is a standalone value, not part of any XML tree.
         */
        public static DateType newValue(Object obj) {
            return (DateType) DateType.type.newValue(obj);
        }

        /**
         * Returns an empty instance from the current thread's context type loader; the overload
         * below only adds XmlOptions.
         */
        public static DateType newInstance() {
            return (DateType) XmlBeans.getContextTypeLoader().newInstance(DateType.type, null);
        }

        public static DateType newInstance(XmlOptions options) {
            return (DateType) XmlBeans.getContextTypeLoader().newInstance(DateType.type, options);
        }

        /**
         * Parses XML text against DateType.type; a syntax error yields XmlException and no value.
         */
        public static DateType parse(String xmlAsString) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateType.type, null);
        }

        public static DateType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateType.type, options);
        }

        /**
         * Every source that must be opened or read, here and in the URL, stream and reader forms,
         * may also throw IOException.
         */
        public static DateType parse(File file) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(file, DateType.type, null);
        }

        public static DateType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(file, DateType.type, options);
        }

        public static DateType parse(URL url) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(url, DateType.type, null);
        }

        public static DateType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(url, DateType.type, options);
        }

        public static DateType parse(InputStream is) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(is, DateType.type, null);
        }

        public static DateType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(is, DateType.type, options);
        }

        public static DateType parse(Reader r) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(r, DateType.type, null);
        }

        public static DateType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(r, DateType.type, options);
        }

        /**
         * The parser-based and DOM-based forms read content that is already available, and so
         * declare XmlException alone.
         */
        public static DateType parse(XMLStreamReader sr) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(sr, DateType.type, null);
        }

        public static DateType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(sr, DateType.type, options);
        }

        public static DateType parse(Node node) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(node, DateType.type, null);
        }

        public static DateType parse(Node node, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(node, DateType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // A deprecated route through the older XMLInputStream API; otherwise it matches the
            // string and stream overloads.
            return (DateType) XmlBeans.getContextTypeLoader().parse(xis, DateType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static DateType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xis, DateType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapping stream that validates events against DateType.type as they are
            // read, instead of producing a DateType.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateType.type, options);
        }

        /**
         * Keeps Factory uninstantiable.
         */
        private Factory() {
        }
    }

    /**
     * Deprecated counterpart of getObjectValue; the getter and setter pair below gives the same
     * access without deprecation.
     */
    @Deprecated
    Object objectValue();

    /**
     * Deprecated counterpart of setObjectValue.
     */
    @Deprecated
    void objectSet(Object obj);

    /**
     * Returns the held value as a plain Object whose Java class depends on the value's actual
     * schema type, so callers need to test it before casting.
     */
    Object getObjectValue();

    /**
     * Replaces the held value; XmlBeans has to be able to convert the given object into a value of
     * this type.
     */
    void setObjectValue(Object obj);

    /**
     * Reports the schema type of the value actually held, which can be more specific than
     * DateType.type; check it before interpreting getObjectValue.
     */
    SchemaType instanceType();
}
