package lt.lorledor.adoc.x2008.metadata.profile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML targetTypeabeb(@http://www.lorledor.lt/adoc/2008/metadata/profile).
 *
 * This is a complex type.
 */
public interface TargetType extends XmlObject {
    /**
     * Resolved once, when the interface is first loaded, from the compiled type system that sits
     * on this interface's class loader. If that type system is not on the class path, loading the
     * interface fails, and so does every Factory call.
     */
    SchemaType type =
        (SchemaType) XmlBeans.typeSystemForClassLoader(TargetType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("targettype36cftype");

    /**
     * Gets a List of "standardVersion" elements
     */
    List<String> getStandardVersionList();

    /**
     * Gets array of all "standardVersion" elements
     *
     * @deprecated
     */
    @Deprecated
    String[] getStandardVersionArray();

    /**
     * Gets ith "standardVersion" element
     */
    String getStandardVersionArray(int i);

    /**
     * Gets (as xml) a List of "standardVersion" elements
     */
    List<XmlString> xgetStandardVersionList();

    /**
     * Gets (as xml) array of all "standardVersion" elements
     *
     * @deprecated
     */
    @Deprecated
    XmlString[] xgetStandardVersionArray();

    /**
     * Gets (as xml) ith "standardVersion" element
     */
    XmlString xgetStandardVersionArray(int i);

    /**
     * Returns number of "standardVersion" element
     */
    int sizeOfStandardVersionArray();

    /**
     * Sets array of all "standardVersion" element
     */
    void setStandardVersionArray(String[] versionArray);

    /**
     * Sets ith "standardVersion" element
     */
    void setStandardVersionArray(int i, String standardVersion);

    /**
     * Sets (as xml) array of all "standardVersion" element
     */
    void xsetStandardVersionArray(XmlString[] standardVersionArray);

    /**
     * Sets (as xml) ith "standardVersion" element
     */
    void xsetStandardVersionArray(int i, XmlString standardVersion);

    /**
     * Inserts the value as the ith "standardVersion" element
     */
    void insertStandardVersion(int i, String standardVersion);

    /**
     * Appends the value as the last "standardVersion" element
     */
    void addStandardVersion(String standardVersion);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "standardVersion" element
     */
    XmlString insertNewStandardVersion(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "standardVersion" element
     */
    XmlString addNewStandardVersion();

    /**
     * Removes the ith "standardVersion" element
     */
    void removeStandardVersion(int i);

    /**
     * Gets a List of "documentCategory" elements
     */
    List<DocumentCategories.Enum> getDocumentCategoryList();

    /**
     * Gets array of all "documentCategory" elements
     *
     * @deprecated
     */
    @Deprecated
    DocumentCategories.Enum[] getDocumentCategoryArray();

    /**
     * Gets ith "documentCategory" element
     */
    DocumentCategories.Enum getDocumentCategoryArray(int i);

    /**
     * Gets (as xml) a List of "documentCategory" elements
     */
    List<DocumentCategories> xgetDocumentCategoryList();

    /**
     * Gets (as xml) array of all "documentCategory" elements
     *
     * @deprecated
     */
    @Deprecated
    DocumentCategories[] xgetDocumentCategoryArray();

    /**
     * Gets (as xml) ith "documentCategory" element
     */
    DocumentCategories xgetDocumentCategoryArray(int i);

    /**
     * Returns number of "documentCategory" element
     */
    int sizeOfDocumentCategoryArray();

    /**
     * Sets array of all "documentCategory" element
     */
    void setDocumentCategoryArray(DocumentCategories.Enum[] documentCategoryArray);

    /**
     * Sets ith "documentCategory" element
     */
    void setDocumentCategoryArray(int i, DocumentCategories.Enum documentCategory);

    /**
     * Sets (as xml) array of all "documentCategory" element
     */
    void xsetDocumentCategoryArray(DocumentCategories[] documentCategoryArray);

    /**
     * Sets (as xml) ith "documentCategory" element
     */
    void xsetDocumentCategoryArray(int i, DocumentCategories documentCategory);

    /**
     * Inserts the value as the ith "documentCategory" element
     */
    void insertDocumentCategory(int i, DocumentCategories.Enum documentCategory);

    /**
     * Appends the value as the last "documentCategory" element
     */
    void addDocumentCategory(DocumentCategories.Enum documentCategory);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "documentCategory" element
     */
    DocumentCategories insertNewDocumentCategory(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "documentCategory" element
     */
    DocumentCategories addNewDocumentCategory();

    /**
     * Removes the ith "documentCategory" element
     */
    void removeDocumentCategory(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * Makes an empty TargetType that is not attached to any document. The null options mean
         * the loader's defaults apply.
         */
        public static TargetType newInstance() {
            return (TargetType) XmlBeans.getContextTypeLoader().newInstance(TargetType.type, null);
        }

        /**
         * Same as newInstance(), but the caller's options are passed through to the loader
         * unchanged.
         */
        public static TargetType newInstance(XmlOptions options) {
            return (TargetType) XmlBeans.getContextTypeLoader().newInstance(TargetType.type, options);
        }

        /**
         * Parses the text as a TargetType. Malformed XML, or XML that cannot be read as this type,
         * raises XmlException. The cast relies on the loader returning an instance of
         * TargetType.type.
         */
        public static TargetType parse(String xmlAsString) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TargetType.type, null);
        }

        public static TargetType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(xmlAsString, TargetType.type, options);
        }

        /**
         * Reads and parses the whole file. I/O failures surface as IOException, and bad content
         * surfaces as XmlException.
         */
        public static TargetType parse(File file) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(file, TargetType.type, null);
        }

        public static TargetType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(file, TargetType.type, options);
        }

        /**
         * Fetches the URL's content and parses it. Connection and read errors come back as
         * IOException.
         */
        public static TargetType parse(URL u) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(u, TargetType.type, null);
        }

        public static TargetType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(u, TargetType.type, options);
        }

        /**
         * Reads from the given stream. This method does not close the stream; that stays with the
         * caller.
         */
        public static TargetType parse(InputStream is) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(is, TargetType.type, null);
        }

        public static TargetType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(is, TargetType.type, options);
        }

        /**
         * Reads characters from the given reader. The reader's own decoding is used, not the
         * encoding declared in the XML.
         */
        public static TargetType parse(Reader r) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(r, TargetType.type, null);
        }

        public static TargetType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(r, TargetType.type, options);
        }

        /**
         * Parses from the stream reader's current position. The reader stays with the caller.
         */
        public static TargetType parse(XMLStreamReader sr) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(sr, TargetType.type, null);
        }

        public static TargetType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(sr, TargetType.type, options);
        }

        /**
         * Builds the TargetType from an existing DOM node rather than from text.
         */
        public static TargetType parse(Node node) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(node, TargetType.type, null);
        }

        public static TargetType parse(Node node, XmlOptions options) throws XmlException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(node, TargetType.type, options);
        }

        /**
         * @deprecated
         */
        @Deprecated
        public static TargetType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Old XMLInputStream path. It is kept only for callers that still use that API; new
            // code should use the XMLStreamReader overloads.
            return (TargetType) XmlBeans.getContextTypeLoader().parse(xis, TargetType.type, null);
        }

        /**
         * @deprecated
         */
        @Deprecated
        public static TargetType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (TargetType) XmlBeans.getContextTypeLoader().parse(xis, TargetType.type, options);
        }

        /**
         * @deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so events are checked against TargetType.type as they pass through.
            // Invalid content raises an exception while reading, not at the end.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TargetType.type, null);
        }

        /**
         * @deprecated
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, TargetType.type, options);
        }

        /**
         * The private constructor means Factory is only a holder for static methods and is never
         * instantiated.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
