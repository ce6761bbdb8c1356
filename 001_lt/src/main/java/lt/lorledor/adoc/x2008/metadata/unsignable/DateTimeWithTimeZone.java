/*
 * Binds a schema date-time type that narrows the standard XmlDateTime and adds no accessors of its
 * own, so reads and writes go through the inherited XmlDateTime methods. Instances come from the
 * nested Factory. It either wraps a Java value directly through the type constant, or hands XML
 * input to the XmlBeans context type loader. Both routes need the type constant resolved first.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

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

public interface DateTimeWithTimeZone extends XmlDateTime {
    /**
     * Loaded on first use of the interface from the named type system via this interface's class
     * loader, then looked up by handle; a failure here leaves the interface unusable.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateTimeWithTimeZone.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetimewithtimezone743btype");

    /**
     * Overloads come in pairs that differ only in whether XmlOptions are passed; the one-argument
     * forms pass null so the library's defaults apply. The private constructor at the end prevents
     * instances of the factory itself.
     */
    public static final class Factory {
        /**
         * Builds a value straight from a Java object through the schema type rather than from XML
         * text, so the schema type decides which objects are accepted.
         */
        public static DateTimeWithTimeZone newValue(Object obj) {
            return (DateTimeWithTimeZone) DateTimeWithTimeZone.type.newValue(obj);
        }

        /**
         * Returns an empty instance to be filled through the inherited setters.
         */
        public static DateTimeWithTimeZone newInstance() {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().newInstance(DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone newInstance(XmlOptions options) {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().newInstance(DateTimeWithTimeZone.type, options);
        }

        /**
         * Treats the string as XML whose content must fit this type; otherwise XmlException is
         * thrown.
         */
        public static DateTimeWithTimeZone parse(String xmlAsString) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateTimeWithTimeZone.type, options);
        }

        /**
         * Reading the file can fail with IOException, independently of whether its content is
         * valid for the type.
         */
        public static DateTimeWithTimeZone parse(File file) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(file, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(file, DateTimeWithTimeZone.type, options);
        }

        public static DateTimeWithTimeZone parse(URL u) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(u, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(u, DateTimeWithTimeZone.type, options);
        }

        public static DateTimeWithTimeZone parse(InputStream is) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(is, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(is, DateTimeWithTimeZone.type, options);
        }

        public static DateTimeWithTimeZone parse(Reader r) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(r, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(r, DateTimeWithTimeZone.type, options);
        }

        /**
         * Reads from a StAX XMLStreamReader; unlike the file, URL, stream and reader forms, it
         * declares no IOException.
         */
        public static DateTimeWithTimeZone parse(XMLStreamReader sr) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(sr, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(sr, DateTimeWithTimeZone.type, options);
        }

        /**
         * Parses an existing DOM node instead of text, so no I/O exception is declared.
         */
        public static DateTimeWithTimeZone parse(Node node) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(node, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        public static DateTimeWithTimeZone parse(Node node, XmlOptions options) throws XmlException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(node, DateTimeWithTimeZone.type, options);
        }

        /**
         * Marked deprecated; reads from the older XMLInputStream API and can also throw
         * XMLStreamException.
         */
        @Deprecated
        public static DateTimeWithTimeZone parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(xis, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        @Deprecated
        public static DateTimeWithTimeZone parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateTimeWithTimeZone) XmlBeans.getContextTypeLoader().parse(xis, DateTimeWithTimeZone.type, options);
        }

        /**
         * Returns a new stream that checks the events of the given one against this type while
         * they are read, instead of building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateTimeWithTimeZone.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateTimeWithTimeZone.type, options);
        }

        private Factory() {
        }
    }
}
