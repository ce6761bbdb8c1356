/*
 * Models a signable, ordered collection of appendix entries, each a FileDescriptionType, and also
 * fulfils the project's Appendixes interface. It exposes the entries through the XMLBeans
 * indexed-accessor pattern: a list view, array and index getters and setters, a count, insertion
 * and removal. New entries come from addNewAppendix or insertNewAppendix, which return the empty
 * entry for the caller to fill in. The nested Factory binds every object it creates or parses to
 * the schema type held in the type field.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Appendixes;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AppendixesType extends SignableElementType, Appendixes
{
    /**
     * Looked up through this interface's class loader when the interface is initialised. Every
     * Factory method passes it on, so it decides the schema type each instance is bound to.
     */
    public static final SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(AppendixesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("appendixestype7753type");

    /**
     * Overrides the Appendixes declaration, so code holding either interface reaches the same
     * entries, typed here as FileDescriptionType.
     */
    @Override
    List<FileDescriptionType> getAppendixList();

    /**
     * @deprecated use getAppendixList() instead
     */
    @Deprecated
    FileDescriptionType[] getAppendixArray();

    /**
     * Zero-based; in XMLBeans an index outside 0..sizeOfAppendixArray()-1 raises
     * IndexOutOfBoundsException.
     */
    FileDescriptionType getAppendixArray(int i);

    /**
     * Returns 0 when the element has no appendices; it is the bound to check before any indexed
     * call.
     */
    int sizeOfAppendixArray();

    /**
     * Replaces the whole sequence with the array's contents, so entries missing from the array are
     * dropped.
     */
    void setAppendixArray(FileDescriptionType[] array);

    /**
     * Overwrites the entry at position i with the given object's content; the number of entries
     * stays the same.
     */
    void setAppendixArray(int i, FileDescriptionType fileDescriptionType);

    /**
     * Inserts an empty entry at i and shifts later entries up. For example, with three entries,
     * insertNewAppendix(1) moves the old entry 1 to index 2, and sizeOfAppendixArray() then
     * returns 4.
     */
    FileDescriptionType insertNewAppendix(int i);

    /**
     * Also declared by Appendixes. It appends an empty entry at the end and returns it, so its
     * fields are set on the returned object.
     */
    @Override
    FileDescriptionType addNewAppendix();

    /**
     * Shifts later entries down by one. A forward loop that removes by index therefore skips the
     * entry that moves into the freed slot; removing from the highest index first avoids this.
     */
    void removeAppendix(int i);

    /**
     * None of these methods runs full schema validation on the result; call validate() on the
     * returned object to check it.
     */
    public static final class Factory
    {
        /**
         * Private, so the holder cannot be instantiated.
         */
        private Factory()
        {
        }

        public static AppendixesType newInstance()
        {
            // With null options the loader uses its defaults; the returned collection starts with
            // no appendices.
            return (AppendixesType) XmlBeans.getContextTypeLoader().newInstance(AppendixesType.type, null);
        }

        public static AppendixesType newInstance(XmlOptions options)
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().newInstance(AppendixesType.type, options);
        }

        public static AppendixesType parse(String xmlAsString) throws XmlException
        {
            // The string is parsed against AppendixesType.type; malformed XML raises XmlException.
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppendixesType.type, null);
        }

        public static AppendixesType parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AppendixesType.type, options);
        }

        public static AppendixesType parse(File xmlFile) throws XmlException, IOException
        {
            // Adds IOException for failures while reading the file; the URL, stream and reader
            // overloads follow the same pattern.
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlFile, AppendixesType.type, null);
        }

        public static AppendixesType parse(File xmlFile, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlFile, AppendixesType.type, options);
        }

        public static AppendixesType parse(URL uRL) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(uRL, AppendixesType.type, null);
        }

        public static AppendixesType parse(URL uRL, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(uRL, AppendixesType.type, options);
        }

        public static AppendixesType parse(InputStream file) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, null);
        }

        public static AppendixesType parse(InputStream file, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, options);
        }

        public static AppendixesType parse(Reader file) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, null);
        }

        public static AppendixesType parse(Reader file, XmlOptions options) throws XmlException, IOException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(file, AppendixesType.type, options);
        }

        public static AppendixesType parse(XMLStreamReader xmlStreamReader) throws XmlException
        {
            // The reader supplies already-tokenised StAX events, so only XmlException can arise.
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AppendixesType.type, null);
        }

        public static AppendixesType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AppendixesType.type, options);
        }

        public static AppendixesType parse(Node node) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(node, AppendixesType.type, null);
        }

        public static AppendixesType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(node, AppendixesType.type, options);
        }

        @Deprecated
        public static AppendixesType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Accepts the older XMLInputStream API, which the annotation marks as deprecated; the
            // XMLStreamReader overloads cover the same need.
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppendixesType.type, null);
        }

        @Deprecated
        public static AppendixesType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AppendixesType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AppendixesType.type, options);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Wraps the stream so events are checked against AppendixesType.type while the stream
            // is consumed; no object is built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppendixesType.type, null);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AppendixesType.type, options);
        }

    }
}
