/*
 * Extends the file-description schema type with one optional value, a standard version, so an
 * attachment carries everything a FileDescriptionType does plus that string. The version uses the
 * XMLBeans optional-value form: plain and typed getters and setters, a presence test and an unset.
 * The nested Factory creates or parses instances, and each is bound to the schema type in the type
 * field before being cast to this interface.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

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
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface AttachmentType extends FileDescriptionType
{
    /**
     * Resolved through this interface's class loader when the interface is first initialised.
     * Every Factory method below passes it to the loader, so it fixes the schema type of each
     * instance.
     */
    public static final SchemaType type =
            (SchemaType) XmlBeans.typeSystemForClassLoader(AttachmentType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("attachmenttype2be7type");

    /**
     * Returns the version text. In XMLBeans this form of getter gives null while the value is
     * absent, so use isSetStandardVersion() when absence must be told apart from a value.
     */
    String getStandardVersion();

    /**
     * Typed form of the same value, as an XmlString; it is also null while the value is absent.
     */
    XmlString xgetStandardVersion();

    /**
     * True while the value is present: either setter makes it true, and unsetStandardVersion makes
     * it false again.
     */
    boolean isSetStandardVersion();

    /**
     * Creates the value if it is absent, otherwise replaces it.
     */
    void setStandardVersion(String paramString);

    /**
     * Typed counterpart of setStandardVersion, taking the value as an XmlString.
     */
    void xsetStandardVersion(XmlString paramXmlString);

    /**
     * Removes the value entirely rather than leaving it empty, so afterwards
     * isSetStandardVersion() is false.
     */
    void unsetStandardVersion();

    /**
     * Each method delegates to XmlBeans.getContextTypeLoader(), which resolves through the current
     * thread's context class loader; that loader must be able to see this schema.
     */
    public static final class Factory
    {
        /**
         * Private, so the holder is never instantiated.
         */
        private Factory()
        {
        }

        public static AttachmentType newInstance()
        {
            // Null options mean loader defaults. The new attachment starts without a standard
            // version, so isSetStandardVersion() is false.
            return (AttachmentType) XmlBeans.getContextTypeLoader().newInstance(AttachmentType.type, null);
        }

        public static AttachmentType newInstance(XmlOptions options)
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().newInstance(AttachmentType.type, options);
        }

        public static AttachmentType parse(String xmlAsString) throws XmlException
        {
            // Malformed XML raises XmlException; the parse does not run full schema validation, so
            // call validate() on the result when conformance matters.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AttachmentType.type, null);
        }

        public static AttachmentType parse(String xmlAsString, XmlOptions options) throws XmlException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AttachmentType.type, options);
        }

        public static AttachmentType parse(File xmlFile) throws XmlException, IOException
        {
            // Reading the file can fail separately from parsing, hence IOException; the URL,
            // InputStream and Reader overloads behave the same way.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlFile, AttachmentType.type, null);
        }

        public static AttachmentType parse(File xmlFile, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlFile, AttachmentType.type, options);
        }

        public static AttachmentType parse(URL uRL) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(uRL, AttachmentType.type, null);
        }

        public static AttachmentType parse(URL uRL, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(uRL, AttachmentType.type, options);
        }

        public static AttachmentType parse(InputStream file) throws XmlException, IOException
        {
            // The byte stream is read by the loader, which works out the character encoding from
            // the XML itself.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(file, AttachmentType.type, null);
        }

        public static AttachmentType parse(InputStream file, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(file, AttachmentType.type, options);
        }

        public static AttachmentType parse(Reader file) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(file, AttachmentType.type, null);
        }

        public static AttachmentType parse(Reader file, XmlOptions options) throws XmlException, IOException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(file, AttachmentType.type, options);
        }

        public static AttachmentType parse(XMLStreamReader xmlStreamReader) throws XmlException
        {
            // StAX input is already tokenised, so no IOException is declared.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AttachmentType.type, null);
        }

        public static AttachmentType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, AttachmentType.type, options);
        }

        public static AttachmentType parse(Node node) throws XmlException
        {
            // Builds the attachment from an existing DOM subtree instead of from text.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(node, AttachmentType.type, null);
        }

        public static AttachmentType parse(Node node, XmlOptions options) throws XmlException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(node, AttachmentType.type, options);
        }

        @Deprecated
        public static AttachmentType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Serves the older XMLInputStream API only, which the annotation marks as deprecated.
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AttachmentType.type, null);
        }

        @Deprecated
        public static AttachmentType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return (AttachmentType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, AttachmentType.type, options);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException
        {
            // Returns a stream that validates events against AttachmentType.type as they pass,
            // rather than producing an attachment object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AttachmentType.type, null);
        }

        /**
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} is deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, AttachmentType.type, options);
        }

    }
}
