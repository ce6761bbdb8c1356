/*
 * Holds an ordered, signable sequence of AttachmentType entries, using the same XMLBeans
 * indexed-accessor pattern as the appendix collection. Beyond SignableElementType it declares no
 * domain interface, so none of its accessors are overrides. Entries are read through the list view
 * or by index, and they grow through addNewAttachment or insertNewAttachment, which return the
 * empty entry for the caller to fill in. The nested Factory creates or parses instances and binds
 * each one to the schema type in the type field.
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

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AttachmentsType extends SignableElementType
{
    /**
     * Obtained through this interface's class loader when the interface is initialised. All
     * Factory methods pass it to the loader, so it determines the schema type of every instance
     * they return.
     */
    public static final SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(AttachmentsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("attachmentstype4f2ctype");

    /**
     * Preferred view of the entries, typed as AttachmentType, in document order.
     */
    List<AttachmentType> getAttachmentList();

    /**
     * @deprecated use getAttachmentList() instead
     */
    @Deprecated
    AttachmentType[] getAttachmentArray();

    /**
     * Zero-based; in XMLBeans an index outside 0..sizeOfAttachmentArray()-1 raises
     * IndexOutOfBoundsException.
     */
    AttachmentType getAttachmentArray(int i);

    /**
     * Returns 0 for an element with no attachments; check it before indexed access.
     */
    int sizeOfAttachmentArray();

    /**
     * Replaces the whole sequence with the array's contents; earlier entries not present in the
     * array are gone afterwards.
     */
    void setAttachmentArray(AttachmentType[] array);

    /**
     * Overwrites the entry at position i with the given attachment's content, without changing the
     * count.
     */
    void setAttachmentArray(int i, AttachmentType attachmentType);

    /**
     * Inserts an empty attachment at i and shifts the rest up. For example, with two entries,
     * insertNewAttachment(0) makes the old first entry index 1, and sizeOfAttachmentArray()
     * returns 3.
     */
    AttachmentType insertNewAttachment(int i);

    /**
     * Appends an empty attachment at the end and returns it; its fields, including any standard
     * version, are then set on the returned object.
     */
    AttachmentType addNewAttachment();

    /**
     * Shifts later entries down by one, so when removing several entries by index, go from the
     * highest index to the lowest.
     */
    void removeAttachment(int i);

    /**
     * None of these methods runs full schema validation on the result; validate() on the returned
     * object performs that check.
     */
    public static final class Factory
    {
        /**
         * Private, so the holder is never instantiated.
         */
        private Factory()
        {
        }

        public static AttachmentsType newInstance()
        {
            // Null options select the loader defaults; the new collection has no attachments.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().newInstance(AttachmentsType.type, null);
        }

        public static AttachmentsType newInstance(XmlOptions options)
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().newInstance(AttachmentsType.type, options);
        }

        public static AttachmentsType parse(String xmlAsString) throws XmlException
        {
            // Parses the string against AttachmentsType.type; malformed XML raises XmlException.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(File xmlFile) throws XmlException, IOException
        {
            // IOException covers failures while reading the file; the URL, stream and reader
            // overloads follow the same pattern.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlFile, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(File xmlFile, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlFile, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(URL uRL) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(uRL, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(URL uRL, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(uRL, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(InputStream file) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(file, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(InputStream file, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(file, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(Reader file) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(file, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(Reader file, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(file, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(XMLStreamReader xmlStreamReader) throws XmlException
        {
            // StAX input is already tokenised, so only XmlException is declared.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AttachmentsType.type, options);
        }

        public static AttachmentsType parse(Node node) throws XmlException
        {
            // Builds the collection from an existing DOM subtree instead of from text.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(node, AttachmentsType.type, null);
        }

        public static AttachmentsType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(node, AttachmentsType.type, options);
        }

        @Deprecated
        public static AttachmentsType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Serves only the older XMLInputStream API, which the annotation marks as deprecated.
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AttachmentsType.type, null);
        }

        @Deprecated
        public static AttachmentsType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AttachmentsType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AttachmentsType.type, options);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Wraps the stream so its events are checked against AttachmentsType.type as they are
            // read; no object is built.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AttachmentsType.type, null);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AttachmentsType.type, options);
        }

    }
}
