/*
 * Declares the XML schema type for an event that extends EventType with an optional responsible
 * employee and can be used wherever an Assignment is expected. The constant type is resolved once,
 * and the nested Factory passes it, with the given source and options, to the XmlBeans context
 * type loader before casting the result to this interface. Because the responsible element can be
 * absent, isSetResponsible reports its presence, unsetResponsible removes it, and setResponsible
 * or addNewResponsible supply it.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.lorledor.adoc.x2014.metadata.common.EventType;
import lt.meltelix.adoc.impl.metadata.elements.Assignment;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Adds only the responsible employee to what EventType already declares, and two of its methods
 * fill in the Assignment contract.
 */
public interface ResponsibleEventType extends EventType, Assignment {
    /**
     * Uses the same type system name as ResponsibilityType and SendingEventType, so all three are
     * resolved from one type system and differ only by the handle passed to resolveHandle.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ResponsibleEventType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("responsibleeventtype9da6type");

    /**
     * Satisfies Assignment; where the element may be missing, check isSetResponsible before
     * relying on this value.
     */
    @Override
    EmployeeType getResponsible();

    /**
     * Reports whether a responsible child is currently present, which is the way to tell an event
     * with no responsible employee from one that has one.
     */
    boolean isSetResponsible();

    void setResponsible(EmployeeType responsible);

    /**
     * Creates a fresh empty employee child and returns it for filling in, so a caller can build
     * the element in place instead of preparing an EmployeeType first.
     */
    @Override
    EmployeeType addNewResponsible();

    /**
     * Removes the responsible child, after which isSetResponsible reports it as absent until it is
     * set or added again.
     */
    void unsetResponsible();

    /**
     * Every overload that lacks an options argument passes null, so XmlBeans uses its default
     * options, and each result is cast to ResponsibleEventType.
     */
    final class Factory {
        public static ResponsibleEventType newInstance() {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ResponsibleEventType newInstance(XmlOptions options) {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * An XmlException means the text could not be parsed as the schema type held in type.
         */
        public static ResponsibleEventType parse(String source) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(source, type, null);
        }

        public static ResponsibleEventType parse(String source, XmlOptions options) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(source, type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException, covering
         * failures while reading the source.
         */
        public static ResponsibleEventType parse(File file) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static ResponsibleEventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static ResponsibleEventType parse(URL url) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static ResponsibleEventType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        public static ResponsibleEventType parse(InputStream stream) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static ResponsibleEventType parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static ResponsibleEventType parse(Reader reader) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static ResponsibleEventType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        /**
         * The StAX reader and DOM node overloads declare only XmlException, since they read from
         * an already built source.
         */
        public static ResponsibleEventType parse(XMLStreamReader reader) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static ResponsibleEventType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static ResponsibleEventType parse(Node node) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static ResponsibleEventType parse(Node node, XmlOptions options) throws XmlException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Deprecated overloads built on the older XmlBeans XMLInputStream API; they can also throw
         * that API's XMLStreamException.
         */
        @Deprecated
        public static ResponsibleEventType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        @Deprecated
        public static ResponsibleEventType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return (ResponsibleEventType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        /**
         * Returns a stream that checks the wrapped events against type as they pass through,
         * rather than producing an event object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, options);
        }

        /**
         * Private constructor, so Factory is reached only through its static methods.
         */
        private Factory() {
        }
    }
}
