/*
 * Describes an XML element type that joins SignableElementType, with its ID accessors, to the
 * project's Dated abstraction. Its own members are one date property: getDate and setDate work
 * with java.util.Calendar, while xgetDate and xsetDate work with the schema-typed DateType
 * wrapper. Instances come only from the nested Factory, which resolves everything against the type
 * constant declared first.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.Calendar;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Dated;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface EventType extends SignableElementType, Dated {
    /**
     * Uses the same type system name as the other interfaces in this package but a different
     * handle. All four therefore depend on that one type system being available on this class
     * loader.
     */
    SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader(EventType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("eventtyped629type");

    Calendar getDate();

    /**
     * Returns the stored date as a DateType, keeping its schema typing, while getDate hands back a
     * Calendar. setDate and xsetDate write the same property from either form.
     */
    @Override
    DateType xgetDate();

    @Override
    void setDate(Calendar date);

    void xsetDate(DateType date);


    /**
     * Every overload passes EventType.type, plus the caller's options or null, to the context type
     * loader and casts what it returns to EventType.
     */
    public static final class Factory {
        public static EventType newInstance() {
            return (EventType)XmlBeans.getContextTypeLoader().newInstance(EventType.type, null);
        }

        public static EventType newInstance(XmlOptions options) {
            return (EventType)XmlBeans.getContextTypeLoader().newInstance(EventType.type, options);
        }

        /**
         * Malformed input raises XmlException. Overloads that read a File, URL, InputStream or
         * Reader may also raise IOException.
         */
        public static EventType parse(String xmlAsString) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(xmlAsString, EventType.type, null);
        }

        public static EventType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(xmlAsString, EventType.type, options);
        }

        public static EventType parse(File file) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(file, EventType.type, null);
        }

        public static EventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(file, EventType.type, options);
        }

        public static EventType parse(URL u) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(u, EventType.type, null);
        }

        public static EventType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(u, EventType.type, options);
        }

        public static EventType parse(InputStream is) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(is, EventType.type, null);
        }

        public static EventType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(is, EventType.type, options);
        }

        public static EventType parse(Reader r) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(r, EventType.type, null);
        }

        public static EventType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(r, EventType.type, options);
        }

        /**
         * The StAX and DOM overloads read from an existing reader or node, so their signatures
         * declare no IOException.
         */
        public static EventType parse(XMLStreamReader sr) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(sr, EventType.type, null);
        }

        public static EventType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(sr, EventType.type, options);
        }

        public static EventType parse(Node node) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(node, EventType.type, null);
        }

        public static EventType parse(Node node, XmlOptions options) throws XmlException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(node, EventType.type, options);
        }

        /**
         * Built on the deprecated XmlBeans XMLInputStream API. Besides XmlException, these
         * overloads can throw XMLStreamException.
         */
        @Deprecated
        public static EventType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(xis, EventType.type, null);
        }

        @Deprecated
        public static EventType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (EventType)XmlBeans.getContextTypeLoader().parse(xis, EventType.type, options);
        }

        /**
         * Wraps the stream so its events are validated against EventType while being read, without
         * producing an instance.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EventType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EventType.type, options);
        }

        /**
         * The private constructor means Factory only groups static methods and is never
         * instantiated.
         */
        private Factory() {
        }
    }

}
