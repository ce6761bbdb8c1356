/*
 * Binds an appendix element with two optional string values, title and number, to the
 * AppendixEntry interface. AppendixEntry declares the String getters and setters and the XmlString
 * getters. The XmlString setters and the isSet and unset methods exist only here. AppendixesType
 * below holds a sequence of these, and its addNewAppendix and insertNewAppendix return instances
 * of this type to be filled through these setters. A nested Factory creates or parses single
 * appendixes through the context type loader, using the shared type constant.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.AppendixEntry;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Combines the element base with AppendixEntry, so code that works only with AppendixEntry can
 * read and set title and number without knowing about XMLBeans.
 */
public interface AppendixType extends AbstractElementType, AppendixEntry
{
    /**
     * Schema type resolved by handle from the compiled type system on this interface's class
     * loader. Every Factory method passes it so that the loader produces this type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppendixType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("appendixtypef452type");

    /**
     * Returns the title as plain text; the title is optional, so test isSetTitle when absence
     * matters.
     */
    @Override
    String getTitle();

    /**
     * Returns the title as an XmlString, which keeps its schema-typed form.
     */
    @Override
    XmlString xgetTitle();

    boolean isSetTitle();

    /**
     * Writes the title from plain text, creating the element if it is missing.
     */
    @Override
    void setTitle(String title);

    /**
     * Writes the title from an XmlString; this setter is not part of AppendixEntry.
     */
    void xsetTitle(XmlString title);

    /**
     * Removes the title, after which isSetTitle reports false.
     */
    void unsetTitle();

    /**
     * Returns the number as text rather than as a numeric type, so values that are not numeric
     * pass through unchanged.
     */
    @Override
    String getNumber();

    @Override
    XmlString xgetNumber();

    boolean isSetNumber();

    /**
     * Writes the number as text, creating the element if it is missing.
     */
    @Override
    void setNumber(String number);

    /**
     * Typed setter for the number; like xsetTitle, it is declared only here.
     */
    void xsetNumber(XmlString number);

    /**
     * Removes the number, after which isSetNumber reports false.
     */
    void unsetNumber();

    /**
     * Holds the static entry points. The overloads differ only in their input source and options,
     * where null means the defaults.
     */
    final class Factory
    {
        public static AppendixType newInstance()
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().newInstance(AppendixType.type, null);
        }

        public static AppendixType newInstance(XmlOptions options)
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().newInstance(AppendixType.type, options);
        }

        /**
         * Parses XML text as an appendix; malformed input, or input that does not fit this type,
         * raises XmlException.
         */
        public static AppendixType parse(String s) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(s, AppendixType.type, null);
        }

        public static AppendixType parse(String s, XmlOptions options) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(s, AppendixType.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also raise IOException when the source cannot
         * be read.
         */
        public static AppendixType parse(File file) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(file, AppendixType.type, null);
        }

        public static AppendixType parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(file, AppendixType.type, options);
        }

        public static AppendixType parse(URL url) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(url, AppendixType.type, null);
        }

        public static AppendixType parse(URL url, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(url, AppendixType.type, options);
        }

        public static AppendixType parse(InputStream stream) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(stream, AppendixType.type, null);
        }

        public static AppendixType parse(InputStream stream, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(stream, AppendixType.type, options);
        }

        public static AppendixType parse(Reader reader) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(reader, AppendixType.type, null);
        }

        public static AppendixType parse(Reader reader, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(reader, AppendixType.type, options);
        }

        public static AppendixType parse(XMLStreamReader reader) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(reader, AppendixType.type, null);
        }

        public static AppendixType parse(XMLStreamReader reader, XmlOptions options) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(reader, AppendixType.type, options);
        }

        /**
         * Builds the appendix from a DOM node that has already been parsed.
         */
        public static AppendixType parse(Node node) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(node, AppendixType.type, null);
        }

        public static AppendixType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(node, AppendixType.type, options);
        }

        /**
         * Accepts the older XMLBeans stream interface; the XMLStreamReader overloads take the same
         * input through standard StAX.
         */
        @Deprecated
        public static AppendixType parse(XMLInputStream stream) throws XmlException, XMLStreamException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(stream, AppendixType.type, null);
        }

        @Deprecated
        public static AppendixType parse(XMLInputStream stream, XmlOptions options) throws XmlException,
                XMLStreamException
        {
            return (AppendixType) XmlBeans.getContextTypeLoader().parse(stream, AppendixType.type, options);
        }

        /**
         * Wraps the stream so that events are validated against the appendix type as they are
         * read.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AppendixType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AppendixType.type, options);
        }

        /**
         * The private constructor stops the holder from being instantiated.
         */
        private Factory()
        {
        }
    }
}
