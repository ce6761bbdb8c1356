/*
 * Describes an XML Schema type that carries one ID value, as an XMLBeans interface that also meets
 * the Custom element contract. A nested Factory creates or parses instances. Each Factory method
 * passes the static type field to the context type loader, so every object it returns is bound to
 * this schema type and then cast to the interface. The ID is offered twice, as a plain String and
 * as a typed XmlID, and both forms address the same value.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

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

public interface AnyType extends Custom, XmlObject
{
    /**
     * Resolved once, when the interface is initialised, by looking up the named type system
     * through this interface's own class loader and resolving the handle. Every Factory method
     * passes this value along, so changing the handle would rebind all of them.
     */
    public static final SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(AnyType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("anytypee570type");

    @Override
    String getID();

    /**
     * Typed counterpart of getID, returning the same value as an XmlID so it can be inspected with
     * the XMLBeans schema-aware API.
     */
    XmlID xgetID();

    @Override
    void setID(String xid);

    /**
     * Typed mirror of setID; either setter writes the same value.
     */
    void xsetID(XmlID xid);

    /**
     * Every method delegates to XmlBeans.getContextTypeLoader(), which resolves types through the
     * current thread's context class loader, so that loader must be able to see this schema.
     */
    public static final class Factory
    {
        /**
         * Private, so the holder cannot be instantiated and only its static methods are used.
         */
        private Factory()
        {
        }

        public static AnyType newInstance()
        {
            // A null options argument leaves the loader on its default options; the new instance
            // starts empty, with no ID set.
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, null);
        }

        public static AnyType newInstance(XmlOptions options)
        {
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, options);
        }

        public static AnyType parse(String xmlAsString) throws XmlException
        {
            // Malformed XML raises XmlException before the cast is reached.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnyType.type, null);
        }

        public static AnyType parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AnyType.type, options);
        }

        public static AnyType parse(File xmlFile) throws XmlException, IOException
        {
            // Sources that are read from outside (file, URL, byte stream, reader) can also throw
            // IOException when the read itself fails.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlFile, AnyType.type, null);
        }

        public static AnyType parse(File xmlFile, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlFile, AnyType.type, options);
        }

        public static AnyType parse(URL uRL) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(uRL, AnyType.type, null);
        }

        public static AnyType parse(URL uRL, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(uRL, AnyType.type, options);
        }

        public static AnyType parse(InputStream file) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, null);
        }

        public static AnyType parse(InputStream file, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, options);
        }

        public static AnyType parse(Reader file) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, null);
        }

        public static AnyType parse(Reader file, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, options);
        }

        public static AnyType parse(XMLStreamReader xmlStreamReader) throws XmlException
        {
            // StAX and DOM sources are already parsed, so these overloads declare only
            // XmlException.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AnyType.type, null);
        }

        public static AnyType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AnyType.type, options);
        }

        public static AnyType parse(Node node) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, null);
        }

        public static AnyType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, options);
        }

        @Deprecated
        public static AnyType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Kept for the older XMLInputStream streaming API, which the annotation marks as
            // deprecated.
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AnyType.type, null);
        }

        @Deprecated
        public static AnyType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AnyType.type, options);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Returns a stream that checks events against AnyType.type as they are read, instead
            // of building an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AnyType.type, null);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AnyType.type, options);
        }

    }
}
