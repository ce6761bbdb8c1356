/*
 * Binds an XML complex type for a transformation event to Java. It adds an optional format string
 * to what ResponsibleEventType provides and exposes that format through the TransformedFormat
 * view. The static type handle is resolved from the same compiled type system that the other
 * bindings in this package use. The Factory turns that handle into new instances or into instances
 * parsed from text, files, URLs, streams, readers, StAX readers or DOM nodes, always through the
 * thread's context type loader. Format has String and XmlString accessors plus an isSet/unset
 * pair, so it can be absent.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import lt.meltelix.adoc.impl.metadata.elements.TransformedFormat;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * An XML complex type.
 */
public interface TransformationEventType extends ResponsibleEventType, TransformedFormat
{
    /**
     * Resolved by handle from the shared type system through this interface's class loader. Each
     * factory method passes it to the loader, so every cast below relies on the loader returning
     * this exact type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(TransformationEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("transformationeventtypef7ebtype");

    /**
     * Overrides the TransformedFormat getter, letting code that knows only that interface read the
     * format.
     */
    @Override
    String getFormat();

    /**
     * Schema-typed counterpart of getFormat, for callers that need an XmlString instead of a plain
     * string.
     */
    @Override
    XmlString xgetFormat();

    /**
     * Distinguishes a missing format from an empty one; callers should check this before treating
     * the getter's result as meaningful.
     */
    boolean isSetFormat();

    /**
     * Also satisfies TransformedFormat, so setting through either interface changes the same
     * value.
     */
    @Override
    void setFormat(String format);

    /**
     * Not declared in TransformedFormat, so only callers that hold this type can set the format
     * from an XmlString.
     */
    void xsetFormat(XmlString format);

    /**
     * Removes the format, so that isSetFormat reports it as absent afterwards.
     */
    void unsetFormat();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Starts an empty transformation event with default options; the next overload accepts
         * options explicitly.
         */
        public static TransformationEventType newInstance()
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().newInstance(TransformationEventType.type, null);
        }

        public static TransformationEventType newInstance(final XmlOptions options)
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().newInstance(TransformationEventType.type, options);
        }

        /**
         * Parses in-memory XML text as a transformation event. Any XmlException from parsing
         * propagates to the caller unchanged.
         */
        public static TransformationEventType parse(final java.lang.String xmlAsString) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final java.lang.String xmlAsString, final XmlOptions options) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TransformationEventType.type, options);
        }

        /**
         * Sources read from disk, the network or a stream also declare IOException for read
         * failures, in addition to XmlException for parse errors.
         */
        public static TransformationEventType parse(final java.io.File file) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(file, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final java.io.File file, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(file, TransformationEventType.type, options);
        }

        public static TransformationEventType parse(final java.net.URL url) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(url, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final java.net.URL url, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(url, TransformationEventType.type, options);
        }

        public static TransformationEventType parse(final java.io.InputStream inputStream) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(inputStream, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final java.io.InputStream inputStream, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(inputStream, TransformationEventType.type, options);
        }

        public static TransformationEventType parse(final java.io.Reader reader) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(reader, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final java.io.Reader reader, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(reader, TransformationEventType.type, options);
        }

        /**
         * Accepts a StAX reader that the caller has already positioned; only parse errors are
         * declared.
         */
        public static TransformationEventType parse(final javax.xml.stream.XMLStreamReader xmlStreamReader) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final javax.xml.stream.XMLStreamReader xmlStreamReader, final XmlOptions options) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TransformationEventType.type, options);
        }

        /**
         * Parses an existing DOM node as this type, so callers can hand over part of a tree built
         * elsewhere.
         */
        public static TransformationEventType parse(final org.w3c.dom.Node node) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(node, TransformationEventType.type, null);
        }

        public static TransformationEventType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(node, TransformationEventType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static TransformationEventType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(inputStream, TransformationEventType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static TransformationEventType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (TransformationEventType) XmlBeans.getContextTypeLoader().parse(inputStream, TransformationEventType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TransformationEventType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TransformationEventType.type, options);
        }

        /**
         * Private so that Factory can never be instantiated; all of its members are static.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
