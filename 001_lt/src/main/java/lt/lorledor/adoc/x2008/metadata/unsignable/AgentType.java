/*
 * Describes an agent element whose single optional child is a responsibilities element, and
 * supplies a nested Factory that creates or parses such elements. Every Factory method hands the
 * shared type constant to the context type loader and casts what comes back, so creating, parsing
 * and validating all depend on that constant resolving. Because the child may be absent, callers
 * test isSetResponsibilities before reading it, and use addNewResponsibilities to get a fresh
 * child to fill in.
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
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Adds only the responsibilities child; all other members come from AbstractElementType.
 */
public interface AgentType extends AbstractElementType
{
    /**
     * Schema type for this interface, found by its handle in the compiled type system visible to
     * this interface's class loader. As an interface constant it is set once, when the interface
     * is first used. Every Factory call passes it so that the loader builds or checks this exact
     * type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AgentType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("agenttype04c8type");

    /**
     * Returns the responsibilities child as it stands; the element is optional, so check
     * isSetResponsibilities first.
     */
    ResponsibilitiesType getResponsibilities();

    boolean isSetResponsibilities();

    /**
     * Sets the responsibilities child from the given value, creating the element if it is absent.
     */
    void setResponsibilities(ResponsibilitiesType responsibilities);

    /**
     * Creates an empty responsibilities child and returns it to be filled; after this,
     * isSetResponsibilities reports true.
     */
    ResponsibilitiesType addNewResponsibilities();

    /**
     * Removes the child, after which isSetResponsibilities reports false.
     */
    void unsetResponsibilities();

    /**
     * Holds the static entry points. The overloads differ only in their input source and in
     * whether options are given; null options mean the defaults.
     */
    final class Factory
    {
        public static AgentType newInstance()
        {
            return (AgentType) XmlBeans.getContextTypeLoader().newInstance(AgentType.type, null);
        }

        public static AgentType newInstance(XmlOptions options)
        {
            return (AgentType) XmlBeans.getContextTypeLoader().newInstance(AgentType.type, options);
        }

        /**
         * Parses XML text as this type; malformed input, or input that cannot be read as this
         * type, raises XmlException.
         */
        public static AgentType parse(String s) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(s, AgentType.type, null);
        }

        public static AgentType parse(String s, XmlOptions options) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(s, AgentType.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also raise IOException when the source itself
         * cannot be read.
         */
        public static AgentType parse(File file) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(file, AgentType.type, null);
        }

        public static AgentType parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(file, AgentType.type, options);
        }

        public static AgentType parse(URL url) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(url, AgentType.type, null);
        }

        public static AgentType parse(URL url, XmlOptions options) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(url, AgentType.type, options);
        }

        public static AgentType parse(InputStream stream) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(stream, AgentType.type, null);
        }

        public static AgentType parse(InputStream stream, XmlOptions options) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(stream, AgentType.type, options);
        }

        public static AgentType parse(Reader reader) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(reader, AgentType.type, null);
        }

        public static AgentType parse(Reader reader, XmlOptions options) throws XmlException, IOException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(reader, AgentType.type, options);
        }

        public static AgentType parse(XMLStreamReader reader) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(reader, AgentType.type, null);
        }

        public static AgentType parse(XMLStreamReader reader, XmlOptions options) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(reader, AgentType.type, options);
        }

        /**
         * Builds the object from a DOM node that has already been parsed, instead of from text.
         */
        public static AgentType parse(Node node) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(node, AgentType.type, null);
        }

        public static AgentType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(node, AgentType.type, options);
        }

        /**
         * Uses the older XMLBeans streaming interface; the XMLStreamReader overloads take the same
         * kind of input through standard StAX.
         */
        @Deprecated
        public static AgentType parse(XMLInputStream stream) throws XmlException, XMLStreamException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(stream, AgentType.type, null);
        }

        @Deprecated
        public static AgentType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AgentType) XmlBeans.getContextTypeLoader().parse(stream, AgentType.type, options);
        }

        /**
         * Wraps the stream so that each event read through it is checked against this type as it
         * passes.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AgentType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AgentType.type, options);
        }

        /**
         * The private constructor stops the holder from being instantiated.
         */
        private Factory()
        {
        }
    }
}
