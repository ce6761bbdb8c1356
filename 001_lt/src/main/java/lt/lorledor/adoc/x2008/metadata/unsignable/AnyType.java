/*
 * Binds an XML type that carries an optional ID value to the Custom interface, so one object
 * serves both the XMLBeans tree and code written against Custom. The ID can be read and written in
 * two ways: as a plain string, which is the form that Custom's overridden methods expose, or as an
 * XmlID through the x-prefixed pair, which keeps the schema's ID typing. A nested Factory creates
 * or parses instances by passing the shared type constant to the context type loader and casting
 * the result.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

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

/**
 * Joins Custom and XmlObject, so an instance can be passed wherever either one is expected.
 */
public interface AnyType extends Custom, XmlObject
{
    /**
     * Schema type resolved by handle from the compiled type system on this interface's class
     * loader. It is initialized once and passed by every Factory method.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AnyType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("anytype0a01type");

    /**
     * Implements Custom's getter with the string form of the ID; the value is optional, so check
     * isSetID before relying on it.
     */
    @Override
    String getID();

    /**
     * Returns the same value as an XmlID, which gives schema-typed access and lets XMLBeans
     * validate it.
     */
    XmlID xgetID();

    boolean isSetID();

    /**
     * Implements Custom's setter with plain text, creating the ID if it was absent.
     */
    @Override
    void setID(String id);

    /**
     * Sets the ID from an XmlID value, keeping the typed form the schema declares.
     */
    void xsetID(XmlID id);

    /**
     * Removes the ID; isSetID then reports false and getID has nothing to return.
     */
    void unsetID();

    /**
     * Holds the static entry points. Each one passes AnyType.type and its options, where null
     * means the defaults, to the context type loader.
     */
    final class Factory
    {
        public static AnyType newInstance()
        {
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, null);
        }

        public static AnyType newInstance(XmlOptions options)
        {
            return (AnyType) XmlBeans.getContextTypeLoader().newInstance(AnyType.type, options);
        }

        /**
         * Parses XML text as this type; malformed input, or input that does not fit this type,
         * raises XmlException.
         */
        public static AnyType parse(String s) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(s, AnyType.type, null);
        }

        public static AnyType parse(String s, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(s, AnyType.type, options);
        }

        /**
         * The file, URL, stream and reader variants also raise IOException when the source cannot
         * be read.
         */
        public static AnyType parse(File file) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, null);
        }

        public static AnyType parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(file, AnyType.type, options);
        }

        public static AnyType parse(URL url) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(url, AnyType.type, null);
        }

        public static AnyType parse(URL url, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(url, AnyType.type, options);
        }

        public static AnyType parse(InputStream stream) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(stream, AnyType.type, null);
        }

        public static AnyType parse(InputStream stream, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(stream, AnyType.type, options);
        }

        public static AnyType parse(Reader reader) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(reader, AnyType.type, null);
        }

        public static AnyType parse(Reader reader, XmlOptions options) throws XmlException, IOException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(reader, AnyType.type, options);
        }

        public static AnyType parse(XMLStreamReader reader) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(reader, AnyType.type, null);
        }

        public static AnyType parse(XMLStreamReader reader, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(reader, AnyType.type, options);
        }

        /**
         * Builds the object from an existing DOM node instead of from text.
         */
        public static AnyType parse(Node node) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, null);
        }

        public static AnyType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(node, AnyType.type, options);
        }

        /**
         * Accepts the older XMLBeans stream interface; the XMLStreamReader overloads cover the
         * same input through standard StAX.
         */
        @Deprecated
        public static AnyType parse(XMLInputStream stream) throws XmlException, XMLStreamException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(stream, AnyType.type, null);
        }

        @Deprecated
        public static AnyType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AnyType) XmlBeans.getContextTypeLoader().parse(stream, AnyType.type, options);
        }

        /**
         * Returns a stream that validates events against this type as they are read through it.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AnyType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AnyType.type, options);
        }

        /**
         * The private constructor keeps the holder from being instantiated.
         */
        private Factory()
        {
        }
    }
}
