/*
 * Declares the XMLBeans binding for an execution event, adding one optional Abstract text element
 * to ResponsibleEventType. Its getter, XML getter and setter are marked as overriding supertype
 * declarations. The element can be read and written either as a plain String or as an XmlString,
 * tested for presence and removed. The nested Factory creates or parses instances typed with the
 * shared schema type constant.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Executed;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML ExecutionEventType.
 *
 * This is a complex type.
 */
public interface ExecutionEventType extends ResponsibleEventType, Executed {

    /**
     * Looked up once, at interface initialisation, from the same named type system as
     * EventHistoryType, through this interface's class loader. The handle selects the
     * execution-event type within it, and every Factory method passes this constant.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(ExecutionEventType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("executioneventtypeec08type");

    /**
     * Returns the Abstract text as a String. XMLBeans getters of this kind return null when the
     * element is absent, so call isSetAbstract first when an absent element and empty text must be
     * told apart.
     */
    @Override
    String getAbstract();

    /**
     * Returns the element as an XmlString object, which keeps the XML-level value instead of a
     * plain String.
     */
    @Override
    XmlString xgetAbstract();

    /**
     * True only while an Abstract element is present. It is false after unsetAbstract and true
     * after either setter.
     */
    boolean isSetAbstract();

    /**
     * The parameter is named abstract1 because abstract is a reserved word in Java. Setting a
     * value creates the element if it is absent.
     */
    @Override
    void setAbstract(String abstract1);

    /**
     * Takes the value as an XmlString instead of a String, for callers that already hold the typed
     * form.
     */
    void xsetAbstract(XmlString abstract1);

    /**
     * Removes the Abstract element, so isSetAbstract returns false afterwards. These presence
     * methods exist because the element is optional.
     */
    void unsetAbstract();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty execution event with default options; its Abstract element starts
         * unset.
         */
        public static ExecutionEventType newInstance() {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().newInstance(ExecutionEventType.type, null);
        }

        public static ExecutionEventType newInstance(XmlOptions options) {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().newInstance(ExecutionEventType.type, options);
        }

        /**
         * Each parse overload passes its source and this type to the context type loader, with
         * null options where none are given. Errors in the XML surface as XmlException, and file,
         * URL, stream and reader sources can also throw IOException.
         */
        public static ExecutionEventType parse(String xmlAsString) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(File file) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(file, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(file, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(URL url) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(url, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(url, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(InputStream inputStream) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(inputStream, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(inputStream, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(Reader reader) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(reader, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(reader, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, ExecutionEventType.type, options);
        }

        public static ExecutionEventType parse(Node node) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(node, ExecutionEventType.type, null);
        }

        public static ExecutionEventType parse(Node node, XmlOptions options) throws XmlException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(node, ExecutionEventType.type, options);
        }

        /**
         * The overloads over XMLInputStream use the deprecated org.apache.xmlbeans.xml.stream API
         * and carry the same deprecation.
         */
        @Deprecated
        public static ExecutionEventType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ExecutionEventType.type, null);
        }

        @Deprecated
        public static ExecutionEventType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (ExecutionEventType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, ExecutionEventType.type, options);
        }

        /**
         * Returns a stream that checks the content against this type while it is read, without
         * building an instance.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ExecutionEventType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, ExecutionEventType.type, options);
        }

        /**
         * Private, so Factory is never instantiated and serves only as a holder of static methods.
         */
        private Factory() {
        }
    }

}
