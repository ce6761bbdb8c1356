/*
 * Declares the XMLBeans binding for a schema type that carries an ID attribute and also implements
 * the program's Custom interface. The static type field looks up the compiled schema type from the
 * type system reached through this interface's own class loader. Every Factory method passes that
 * field to the context type loader, so creating or parsing through Factory yields objects bound to
 * this schema type. Accessors come in pairs: String forms, and x-prefixed XmlID forms that expose
 * the XML value object.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Custom;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlID;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML anyType.
 * This is a complex type.
 */
public interface AnyType extends Custom, XmlObject {
    /**
     * The lookup runs when the interface is initialized, so it happens the first time AnyType.type
     * or a Factory method is used; an exception thrown here surfaces as an
     * ExceptionInInitializerError rather than at a later parse.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AnyType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("anytype64a8type");

    /**
     * Gets the "ID" attribute
     */
    @Override
    public String getID();

    /**
     * Gets (as xml) the "ID" attribute
     */
    public XmlID xgetID();

    /**
     * Sets the "ID" attribute
     */
    @Override
    public void setID(String id);

    /**
     * Sets (as xml) the "ID" attribute
     */
    public void xsetID(XmlID id);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Builds an empty instance of this schema type with default options (null), without
         * reading any input.
         */
        public static AnyType newInstance() {
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, null);
        }

        /**
         * Same as the no-argument form, but the caller's options go to the loader unchanged.
         */
        public static AnyType newInstance(XmlOptions options) {
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AnyType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string as an XML document of AnyType.type; malformed input raises
            // XmlException, and the cast assumes the loader returns this binding.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnyType.type, null);
        }

        public static AnyType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            // Options travel unchanged to the loader; passing null behaves like the one-argument
            // form.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnyType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AnyType parse(File file) throws XmlException, IOException {
            // Read failures on the file surface as IOException, while XML content errors surface
            // as XmlException.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, null);
        }

        public static AnyType parse(File file, XmlOptions options) throws XmlException, IOException {
            // Same as the File form, with the caller's options passed through.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static AnyType parse(java.net.URL u) throws XmlException, IOException {
            // The loader reads the document from the URL itself, so connection or read errors
            // arrive as IOException.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(u, AnyType.type, null);
        }

        public static AnyType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            // Same as the URL form, with the caller's options passed through.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(u, AnyType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static AnyType parse(InputStream is) throws XmlException, IOException {
            // Bytes are handed straight to the loader.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(is, AnyType.type, null);
        }

        public static AnyType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            // Same as the InputStream form, with the caller's options passed through.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(is, AnyType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static AnyType parse(Reader r) throws XmlException, IOException {
            // Takes character data, so the Reader has already fixed the text encoding before
            // XMLBeans sees it.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(r, AnyType.type, null);
        }

        public static AnyType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            // Same as the Reader form, with the caller's options passed through.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(r, AnyType.type, options);
        }

        /**
         * The signature declares no IOException, so every failure from the StAX reader reaches the
         * caller as XmlException.
         */
        public static AnyType parse(XMLStreamReader sr) throws XmlException {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(sr, AnyType.type, null);
        }

        /**
         * Same as the StAX form, with the caller's options passed through.
         */
        public static AnyType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(sr, AnyType.type, options);
        }

        /**
         * Builds the bean from an existing DOM node instead of raw text.
         */
        public static AnyType parse(Node node) throws XmlException {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, null);
        }

        public static AnyType parse(Node node, XmlOptions options) throws XmlException {
            // Same as the DOM form, with the caller's options passed through.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AnyType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the older XMLInputStream API, so stream errors arrive as XMLStreamException
            // alongside XmlException.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xis, AnyType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AnyType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xis, AnyType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapped stream that checks events against AnyType.type as they are read,
            // instead of returning a bean.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnyType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AnyType.type, options);
        }

        /**
         * The private constructor leaves Factory as a holder of static methods only.
         */
        private Factory() { } // No instance
    }

}
