/*
 * Binds a schema date type that narrows the standard XmlDate and declares no members of its own,
 * so its value is read and set through the inherited accessors. The nested Factory creates, wraps
 * or parses instances by passing the shared type constant to XmlBeans, which checks the input
 * against that type.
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
import org.apache.xmlbeans.XmlDate;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DateWithTimeZone extends XmlDate {
    /**
     * Resolved when the interface is first initialized, using its own class loader to find the
     * named type system and then the handle within it; if that fails, no factory method can run.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateWithTimeZone.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datewithtimezone4208type");

    /**
     * Every overload has a form with and without XmlOptions; the short form passes null so the
     * library's defaults apply. The private constructor stops anyone from creating a factory
     * object.
     */
    public static final class Factory {
        /**
         * Turns a Java object into a value of this type through the schema type itself, so what is
         * accepted depends on the date type rather than on XML parsing.
         */
        public static DateWithTimeZone newValue(Object obj) {
            return (DateWithTimeZone) DateWithTimeZone.type.newValue(obj);
        }

        /**
         * Returns an empty value to be filled through the inherited setters.
         */
        public static DateWithTimeZone newInstance() {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().newInstance(DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone newInstance(XmlOptions options) {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().newInstance(DateWithTimeZone.type, options);
        }

        /**
         * The string must hold XML whose content fits this type; otherwise XmlException is thrown
         * instead of an object being returned.
         */
        public static DateWithTimeZone parse(String xmlAsString) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateWithTimeZone.type, options);
        }

        /**
         * Besides XmlException for bad content, reading the file can fail with IOException.
         */
        public static DateWithTimeZone parse(File file) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(file, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(file, DateWithTimeZone.type, options);
        }

        /**
         * The library opens and reads the URL, so resource or network errors arrive as
         * IOException.
         */
        public static DateWithTimeZone parse(URL u) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(u, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(u, DateWithTimeZone.type, options);
        }

        public static DateWithTimeZone parse(InputStream is) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(is, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(is, DateWithTimeZone.type, options);
        }

        public static DateWithTimeZone parse(Reader r) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(r, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(r, DateWithTimeZone.type, options);
        }

        /**
         * The StAX reader and DOM node forms declare no IOException, unlike the file, URL, stream
         * and reader forms.
         */
        public static DateWithTimeZone parse(XMLStreamReader sr) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(sr, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(sr, DateWithTimeZone.type, options);
        }

        public static DateWithTimeZone parse(Node node) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(node, DateWithTimeZone.type, (XmlOptions) null);
        }

        public static DateWithTimeZone parse(Node node, XmlOptions options) throws XmlException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(node, DateWithTimeZone.type, options);
        }

        /**
         * Deprecated; takes the older XMLInputStream API and can also throw XMLStreamException.
         */
        @Deprecated
        public static DateWithTimeZone parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(xis, DateWithTimeZone.type, (XmlOptions) null);
        }

        @Deprecated
        public static DateWithTimeZone parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateWithTimeZone) XmlBeans.getContextTypeLoader().parse(xis, DateWithTimeZone.type, options);
        }

        /**
         * Wraps the stream so its events are validated against this type while being read; no
         * object is built.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateWithTimeZone.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateWithTimeZone.type, options);
        }

        private Factory() {
        }
    }
}
