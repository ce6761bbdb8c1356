/*
 * Binds a container element holding any number of appendix children to the Appendixes interface.
 * Children can be reached one at a time by zero-based index through the array methods, or all at
 * once through getAppendixList, which Appendixes declares together with addNewAppendix. Inserting
 * or removing a child shifts the positions of later ones, so an index saved before such a change
 * may point at a different appendix afterwards. A nested Factory creates or parses containers
 * through the context type loader, using the shared type constant.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Appendixes;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Extends the element base and Appendixes, so callers that know only Appendixes can list
 * appendixes and add new ones.
 */
public interface AppendixesType extends AbstractElementType, Appendixes
{
    /**
     * Schema type resolved by handle from the compiled type system on this interface's class
     * loader. Every Factory method passes it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AppendixesType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("appendixestype9be4type");

    /**
     * Returns all appendix children in document order as a list typed to AppendixType; it is empty
     * when the container has no appendixes.
     */
    @Override
    List<AppendixType> getAppendixList();

    /**
     * Array form of the whole sequence, kept but deprecated; getAppendixList returns the same
     * children as a List.
     */
    @Deprecated
    AppendixType[] getAppendixArray();

    /**
     * Returns the child at zero-based index i; valid indexes run from 0 to sizeOfAppendixArray()
     * minus one.
     */
    AppendixType getAppendixArray(int i);

    /**
     * Current number of appendix children, which is also the upper bound for the index methods.
     */
    int sizeOfAppendixArray();

    /**
     * Replaces the whole sequence with the array's entries, so the count afterwards equals the
     * array's length.
     */
    void setAppendixArray(AppendixType[] appendixArray);

    /**
     * Replaces the child at index i in place; it never adds a position, so i must already be in
     * range.
     */
    void setAppendixArray(int i, AppendixType appendix);

    /**
     * Inserts an empty appendix at index i and returns it for filling. For example, with three
     * children, insertNewAppendix(1) places the new one at 1 and moves the old 1 and 2 to 2 and 3.
     */
    AppendixType insertNewAppendix(int i);

    /**
     * Appends an empty appendix after the last child and returns it; with three children, the new
     * one lands at index 3.
     */
    @Override
    AppendixType addNewAppendix();

    /**
     * Removes the child at index i and shifts each later child down by one. For example, removing
     * index 0 of three leaves the old 1 and 2 at 0 and 1.
     */
    void removeAppendix(int i);

    /**
     * Holds the static entry points. Each overload passes AppendixesType.type and its options,
     * where null means the defaults, to the context type loader and casts the result.
     */
    final class Factory
    {
        public static AppendixesType newInstance()
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().newInstance(AppendixesType.type, null);
        }

        public static AppendixesType newInstance(XmlOptions options)
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().newInstance(AppendixesType.type, options);
        }

        /**
         * Parses XML text as a container; malformed input, or input that does not fit this type,
         * raises XmlException.
         */
        public static AppendixesType parse(String s) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(s, AppendixesType.type, null);
        }

        public static AppendixesType parse(String s, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(s, AppendixesType.type, options);
        }

        /**
         * The file, URL, stream and reader overloads also raise IOException when the source cannot
         * be read.
         */
        public static AppendixesType parse(File file) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, null);
        }

        public static AppendixesType parse(File file, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, options);
        }

        public static AppendixesType parse(URL url) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(url, AppendixesType.type, null);
        }

        public static AppendixesType parse(URL url, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(url, AppendixesType.type, options);
        }

        public static AppendixesType parse(InputStream stream) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(stream, AppendixesType.type, null);
        }

        public static AppendixesType parse(InputStream stream, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(stream, AppendixesType.type, options);
        }

        public static AppendixesType parse(Reader reader) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(reader, AppendixesType.type, null);
        }

        public static AppendixesType parse(Reader reader, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(reader, AppendixesType.type, options);
        }

        public static AppendixesType parse(XMLStreamReader reader) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(reader, AppendixesType.type, null);
        }

        public static AppendixesType parse(XMLStreamReader reader, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(reader, AppendixesType.type, options);
        }

        /**
         * Builds the container from a DOM node that has already been parsed, instead of from text.
         */
        public static AppendixesType parse(Node node) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(node, AppendixesType.type, null);
        }

        public static AppendixesType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(node, AppendixesType.type, options);
        }

        /**
         * Accepts the older XMLBeans stream interface; the XMLStreamReader overloads handle the
         * same input through standard StAX.
         */
        @Deprecated
        public static AppendixesType parse(XMLInputStream stream) throws XmlException, XMLStreamException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(stream, AppendixesType.type, null);
        }

        @Deprecated
        public static AppendixesType parse(XMLInputStream stream, XmlOptions options) throws XmlException,
                XMLStreamException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(stream, AppendixesType.type, options);
        }

        /**
         * Returns a stream that checks each event against the container type as it is read.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException,
                XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AppendixesType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options)
                throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, AppendixesType.type, options);
        }

        /**
         * The private constructor stops the holder from being instantiated.
         */
        private Factory()
        {
        }
    }
}
