/*
 * Declares a simple-valued schema type for dates that is both an XmlAnySimpleType and the
 * program's DateValue, so one object can be handled through either interface. Its value is read
 * and written as a plain Java Object, and instanceType gives the schema type the value actually
 * holds. Instances are made or parsed through the nested Factory against the shared type constant.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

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

public interface DateType extends DateValue, XmlAnySimpleType {
    /**
     * Looked up once, when the interface is initialized, from the named type system through this
     * interface's class loader; every Factory method depends on it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(DateType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("datetype358dtype");

    /**
     * Returns the value as an untyped Object, so the caller must check its runtime class before
     * use.
     */
    Object getObjectValue();

    /**
     * Counterpart to getObjectValue; which objects are allowed is decided by the schema type at
     * run time, not by the compiler.
     */
    void setObjectValue(Object value);

    /**
     * Deprecated aliases of getObjectValue and setObjectValue; new code can use the non-deprecated
     * pair.
     */
    @Deprecated
    Object objectValue();

    @Deprecated
    void objectSet(Object value);

    /**
     * Reports the schema type of this particular value. That type can be narrower than the
     * declared type constant when the content uses a derived type.
     */
    SchemaType instanceType();

    /**
     * Creation helpers; each one-argument overload passes null options so library defaults apply,
     * and the private constructor blocks instantiation.
     */
    public static final class Factory {
        /**
         * Wraps a Java object directly as a value of this type, without parsing XML.
         */
        public static DateType newValue(Object obj) {
            return (DateType) DateType.type.newValue(obj);
        }

        public static DateType newInstance() {
            return (DateType) XmlBeans.getContextTypeLoader().newInstance(DateType.type, (XmlOptions) null);
        }

        public static DateType newInstance(XmlOptions options) {
            return (DateType) XmlBeans.getContextTypeLoader().newInstance(DateType.type, options);
        }

        /**
         * Malformed XML, or content that does not fit this type, raises XmlException.
         */
        public static DateType parse(String xmlAsString) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DateType.type, options);
        }

        /**
         * File, URL, stream and reader sources may also throw IOException while being read.
         */
        public static DateType parse(File file) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(file, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(file, DateType.type, options);
        }

        public static DateType parse(URL u) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(u, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(u, DateType.type, options);
        }

        public static DateType parse(InputStream is) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(is, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(is, DateType.type, options);
        }

        public static DateType parse(Reader r) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(r, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(r, DateType.type, options);
        }

        public static DateType parse(XMLStreamReader sr) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(sr, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(sr, DateType.type, options);
        }

        public static DateType parse(Node node) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(node, DateType.type, (XmlOptions) null);
        }

        public static DateType parse(Node node, XmlOptions options) throws XmlException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(node, DateType.type, options);
        }

        /**
         * Deprecated overloads read the older XMLInputStream API and may also throw
         * XMLStreamException.
         */
        @Deprecated
        public static DateType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xis, DateType.type, (XmlOptions) null);
        }

        @Deprecated
        public static DateType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DateType) XmlBeans.getContextTypeLoader().parse(xis, DateType.type, options);
        }

        /**
         * Returns a stream that validates events against this type as they pass, instead of
         * producing an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateType.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DateType.type, options);
        }

        private Factory() {
        }
    }
}
