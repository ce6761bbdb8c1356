/*
 * Defines the typed XML view of a signable document copy with two string identifiers, one for the
 * document and one for the copy, plus factories that build or parse instances. The static type
 * field resolves its schema type by handle from a named type system, loaded through this
 * interface's class loader. Each Factory method passes that type to the context type loader.
 * Callers create an empty instance and set the identifiers, or parse existing XML and read the
 * identifiers back as plain strings or as XmlString nodes.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.Identifiable;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DocumentCopyType extends SignableElementType, Identifiable {
    /**
     * Every Factory method below passes this descriptor to the loader. The cast narrows the
     * general schema component that resolveHandle returns to a SchemaType.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DocumentCopyType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("documentcopytypea8batype");

    /**
     * The document identifier is optional, so isSetDocumentIdentifier and unsetDocumentIdentifier
     * go with it. Unsetting removes the element, which differs from setting an empty string.
     */
    String getDocumentIdentifier();

    /**
     * Returns the identifier as an XmlString node rather than a Java string, giving access to the
     * underlying XML.
     */
    XmlString xgetDocumentIdentifier();

    boolean isSetDocumentIdentifier();

    void setDocumentIdentifier(String documentIdentifier);

    void xsetDocumentIdentifier(XmlString documentIdentifier);

    void unsetDocumentIdentifier();

    /**
     * The copy identifier has no isSet or unset pair, so through this interface it can only be
     * read or replaced, never tested for or removed.
     */
    String getCopyIdentifier();

    /**
     * Typed XmlString view of the copy identifier. xsetCopyIdentifier below accepts the same node
     * type.
     */
    XmlString xgetCopyIdentifier();

    void setCopyIdentifier(String copyIdentifier);

    void xsetCopyIdentifier(XmlString copyIdentifier);

    /**
     * Each overload takes one input source and optional XmlOptions. The single-argument form
     * passes null, so the loader applies its defaults.
     */
    public static final class Factory
    {
        public static DocumentCopyType newInstance() {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().newInstance(DocumentCopyType.type, null); }

        public static DocumentCopyType newInstance(XmlOptions options) {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().newInstance(DocumentCopyType.type, options); }

        /**
         * Throws XmlException when the text is not well-formed XML or does not match
         * DocumentCopyType.type. The file, URL, stream and reader forms can also throw IOException
         * during reading.
         */
        public static DocumentCopyType parse(String xmlAsString) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DocumentCopyType.type, options); }

        public static DocumentCopyType parse(File file) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(file, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(file, DocumentCopyType.type, options); }

        public static DocumentCopyType parse(URL url) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(url, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(url, DocumentCopyType.type, options); }

        public static DocumentCopyType parse(InputStream file) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(file, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(InputStream file, XmlOptions options) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(file, DocumentCopyType.type, options); }

        public static DocumentCopyType parse(Reader reader) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(reader, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(reader, DocumentCopyType.type, options); }

        public static DocumentCopyType parse(XMLStreamReader reader) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(reader, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(reader, DocumentCopyType.type, options); }

        /**
         * Parses from an existing DOM node, which lets a copy element taken from a larger W3C DOM
         * tree be read as a typed object.
         */
        public static DocumentCopyType parse(Node node) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(node, DocumentCopyType.type, null); }

        public static DocumentCopyType parse(Node node, XmlOptions options) throws XmlException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(node, DocumentCopyType.type, options); }

        /**
         * Reads from the XmlBeans XMLInputStream API and is marked deprecated. The XMLStreamReader
         * overloads above accept standard StAX input instead.
         */
        @Deprecated
        public static DocumentCopyType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(xis, DocumentCopyType.type, null); }

        @Deprecated
        public static DocumentCopyType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DocumentCopyType) XmlBeans.getContextTypeLoader().parse(xis, DocumentCopyType.type, options); }

        /**
         * Wraps the stream so that its events are validated against DocumentCopyType.type as they
         * are consumed, without building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DocumentCopyType.type, null); }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DocumentCopyType.type, options); }

        private Factory() { } // No instance of this class allowed
    }
}
