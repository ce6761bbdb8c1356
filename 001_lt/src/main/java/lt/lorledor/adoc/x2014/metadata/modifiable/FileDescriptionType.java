/*
 * Declares the XMLBeans binding for a file description: a signable element that also satisfies the
 * Appendix contract. It carries two optional text elements, Title and Number, each readable and
 * writable as String or XmlString, testable for presence and removable. It also carries a FullPath
 * element typed as ReferenceType, which has getters and setters but no presence test or removal.
 * The nested Factory creates or parses instances by passing the shared schema type constant to the
 * context type loader.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.ReferenceType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Appendix;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML FileDescriptionType.
 *
 * This is a complex type.
 */
public interface FileDescriptionType extends SignableElementType, Appendix {

    /**
     * Looked up at interface initialisation from the same named type system as EventHistoryType
     * and ExecutionEventType, through this interface's class loader. The handle picks the
     * file-description type, and every Factory method passes this constant.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(FileDescriptionType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("filedescriptiontypeb37ctype");

    /**
     * Returns the Title as a String. Call isSetTitle to tell an absent Title from an empty one.
     */
    @Override
    String getTitle();

    /**
     * XML-level view of Title, returned as an XmlString instead of a plain String.
     */
    @Override
    XmlString xgetTitle();

    /**
     * True while a Title element is present, whether it came from parsing or from setTitle or
     * xsetTitle. It is false after unsetTitle.
     */
    boolean isSetTitle();

    @Override
    void setTitle(String title);

    void xsetTitle(XmlString title);

    /**
     * Removes the Title element entirely, which is not the same as setting it to an empty string.
     */
    void unsetTitle();

    /**
     * Number is a text element, exposed as a String like Title, so no numeric parsing happens
     * through this accessor.
     */
    @Override
    String getNumber();

    @Override
    XmlString xgetNumber();

    /**
     * Presence test for Number, working the same way as isSetTitle does for Title.
     */
    boolean isSetNumber();

    @Override
    void setNumber(String number);

    void xsetNumber(XmlString number);

    /**
     * Removes only the Number element; Title is unaffected.
     */
    void unsetNumber();

    /**
     * Gets the "FullPath" element
     */
    String getFullPath();

    /**
     * Gets (as xml) the "FullPath" element
     */
    ReferenceType xgetFullPath();

    /**
     * Sets the "FullPath" element
     */
    void setFullPath(String fullPath);

    /**
     * Sets (as xml) the "FullPath" element
     */
    void xsetFullPath(ReferenceType fullPath);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    final class Factory {
        /**
         * Creates an empty file description with default options, because null is passed.
         */
        public static FileDescriptionType newInstance() {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().newInstance(FileDescriptionType.type, null);
        }

        public static FileDescriptionType newInstance(XmlOptions options) {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().newInstance(FileDescriptionType.type, options);
        }

        /**
         * Each parse overload passes its source and this type to the context type loader, with
         * null options where none are given. Errors in the XML surface as XmlException, and file,
         * URL, stream and reader sources can also throw IOException.
         */
        public static FileDescriptionType parse(String xmlAsString) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(File file) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(file, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(file, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(URL url) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(url, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(url, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(InputStream inputStream) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(inputStream, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(InputStream inputStream, XmlOptions options) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(inputStream, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(Reader reader) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(reader, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(reader, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(XMLStreamReader xmlStreamReader) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(XMLStreamReader xmlStreamReader, XmlOptions options) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, FileDescriptionType.type, options);
        }

        public static FileDescriptionType parse(Node node) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(node, FileDescriptionType.type, null);
        }

        public static FileDescriptionType parse(Node node, XmlOptions options) throws XmlException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(node, FileDescriptionType.type, options);
        }

        /**
         * The overloads over XMLInputStream use the deprecated org.apache.xmlbeans.xml.stream API
         * and carry the same deprecation.
         */
        @Deprecated
        public static FileDescriptionType parse(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, FileDescriptionType.type, null);
        }

        @Deprecated
        public static FileDescriptionType parse(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return (FileDescriptionType) XmlBeans.getContextTypeLoader().parse(xmlInputStream, FileDescriptionType.type, options);
        }

        /**
         * Returns a stream that validates the content against this type while it is read, instead
         * of building an instance.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, FileDescriptionType.type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xmlInputStream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, FileDescriptionType.type, options);
        }

        /**
         * Private, so Factory is never instantiated and only groups these static methods.
         */
        private Factory() {
        }
    }

}
