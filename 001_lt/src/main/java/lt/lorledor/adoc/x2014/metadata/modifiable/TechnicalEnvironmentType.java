/*
 * Binds an XML complex type that carries a standard version, a generator and an operating system
 * value to Java, and exposes them through the SoftwareInfo view as well as the signable-element
 * base type. The static type handle is resolved once from the compiled schema type system. Every
 * Factory method hands that handle to the thread's context type loader, either to create an empty
 * instance or to parse XML from a string, file, URL, byte stream, reader, StAX reader or DOM node.
 * Each value has a plain String accessor and an XmlString accessor for schema-typed access. Only
 * generator and OS have isSet/unset pairs, so only those two can be tested for absence and
 * removed.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.SoftwareInfo;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * An XML complex type.
 */
public interface TechnicalEnvironmentType extends SignableElementType, SoftwareInfo
{
    /**
     * Looked up by a fixed handle inside a named type system that is found through this
     * interface's own class loader. All factory methods pass it to the loader, and each cast to
     * TechnicalEnvironmentType depends on the loader building an instance of exactly this type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(TechnicalEnvironmentType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("technicalenvironmenttype7534type");

    /**
     * Overrides the SoftwareInfo getter, so code that sees only SoftwareInfo reads the same value
     * as callers of this interface.
     */
    @Override
    String getStandardVersion();

    /**
     * Returns the value as an XmlString rather than a Java String, for callers that need
     * schema-typed access.
     */
    @Override
    XmlString xgetStandardVersion();

    @Override
    void setStandardVersion(String version);

    void xsetStandardVersion(XmlString version);

    @Override
    String getGenerator();

    @Override
    XmlString xgetGenerator();

    /**
     * Tells an absent generator apart from one that is present but empty, which the String getter
     * alone cannot show.
     */
    boolean isSetGenerator();

    @Override
    void setGenerator(String generator);

    void xsetGenerator(XmlString generator);

    /**
     * Pairs with isSetGenerator: after this call that check reports the generator as absent.
     */
    void unsetGenerator();

    @Override
    String getOs();

    @Override
    XmlString xgetOs();

    /**
     * Unlike standard version, the OS value can be checked for presence, in the same way as the
     * generator.
     */
    boolean isSetOs();

    @Override
    void setOs(String os);

    void xsetOs(XmlString os);

    /**
     * Removes the OS value, so that isSetOs reports it as absent afterwards.
     */
    void unsetOs();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty instance with default options; the overload below differs only in
         * passing caller-supplied options.
         */
        public static TechnicalEnvironmentType newInstance()
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().newInstance(TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType newInstance(final XmlOptions options)
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().newInstance(TechnicalEnvironmentType.type, options);
        }

        /**
         * Parses in-memory XML text as this type. Malformed input surfaces as XmlException.
         */
        public static TechnicalEnvironmentType parse(final java.lang.String xmlAsString) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final java.lang.String xmlAsString, final XmlOptions options) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TechnicalEnvironmentType.type, options);
        }

        /**
         * File, URL, InputStream and Reader variants add IOException because they read from an
         * external source before parsing.
         */
        public static TechnicalEnvironmentType parse(final java.io.File file) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(file, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final java.io.File file, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(file, TechnicalEnvironmentType.type, options);
        }

        public static TechnicalEnvironmentType parse(final java.net.URL url) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(url, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final java.net.URL url, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(url, TechnicalEnvironmentType.type, options);
        }

        public static TechnicalEnvironmentType parse(final java.io.InputStream inputStream) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(inputStream, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final java.io.InputStream inputStream, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(inputStream, TechnicalEnvironmentType.type, options);
        }

        public static TechnicalEnvironmentType parse(final java.io.Reader reader) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(reader, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final java.io.Reader reader, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(reader, TechnicalEnvironmentType.type, options);
        }

        /**
         * StAX and DOM variants declare only XmlException because the caller already holds the
         * input.
         */
        public static TechnicalEnvironmentType parse(final javax.xml.stream.XMLStreamReader xmlStreamReader) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final javax.xml.stream.XMLStreamReader xmlStreamReader, final XmlOptions options) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, TechnicalEnvironmentType.type, options);
        }

        public static TechnicalEnvironmentType parse(final org.w3c.dom.Node node) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(node, TechnicalEnvironmentType.type, null);
        }

        public static TechnicalEnvironmentType parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(node, TechnicalEnvironmentType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static TechnicalEnvironmentType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(inputStream, TechnicalEnvironmentType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static TechnicalEnvironmentType parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (TechnicalEnvironmentType) XmlBeans.getContextTypeLoader().parse(inputStream, TechnicalEnvironmentType.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TechnicalEnvironmentType.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, TechnicalEnvironmentType.type, options);
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
