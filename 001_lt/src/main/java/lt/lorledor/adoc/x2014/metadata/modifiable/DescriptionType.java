/*
 * Defines the typed XML view of a signable description element that may hold an appendixes child
 * and an attachments child, plus factories that build or parse instances. The static type field
 * resolves its schema type by handle from a named type system, loaded through this interface's
 * class loader. Each Factory method hands that type to the context type loader. A caller either
 * creates an empty instance and adds children with the addNew methods, or parses existing XML and
 * inspects the children through the getters and isSet checks.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.AppendixSection;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DescriptionType extends SignableElementType, AppendixSection {
    /**
     * Uses the same type system name as ChangeEventType and DocumentCopyType, so all three resolve
     * from one loaded type system and differ only in the handle.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(DescriptionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("descriptiontype7460type");

    @Override
    AppendixesType getAppendixes();

    /**
     * Appendixes is optional. isSetAppendixes reports whether it is present and unsetAppendixes
     * removes it. When it is absent the getter returns null, so check with isSetAppendixes or
     * create it with addNewAppendixes before using the result.
     */
    boolean isSetAppendixes();

    void setAppendixes(AppendixesType appendixes);

    /**
     * Creates and attaches an empty appendixes element, then returns it so the caller can fill it
     * in place.
     */
    @Override
    AppendixesType addNewAppendixes();

    void unsetAppendixes();

    /**
     * Attachments follows the same optional pattern: the getter returns null when the child is
     * absent, isSetAttachments tests for it, and unsetAttachments removes it.
     */
    AttachmentsType getAttachments();

    boolean isSetAttachments();

    void setAttachments(AttachmentsType attachments);

    /**
     * Creates and attaches an empty attachments element and returns it for filling.
     */
    AttachmentsType addNewAttachments();

    void unsetAttachments();

    /**
     * Each overload pairs one input source with optional XmlOptions. The single-argument form
     * passes null, so default options apply.
     */
    public static final class Factory
    {
        public static DescriptionType newInstance() {
            return (DescriptionType) XmlBeans.getContextTypeLoader().newInstance(DescriptionType.type, null); }

        public static DescriptionType newInstance(XmlOptions options) {
            return (DescriptionType) XmlBeans.getContextTypeLoader().newInstance(DescriptionType.type, options); }

        /**
         * Throws XmlException on malformed XML or on content that does not match
         * DescriptionType.type. The file, URL, stream and reader forms may also throw IOException.
         */
        public static DescriptionType parse(String xmlAsString) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DescriptionType.type, null); }

        public static DescriptionType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(xmlAsString, DescriptionType.type, options); }

        public static DescriptionType parse(File file) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(file, DescriptionType.type, null); }

        public static DescriptionType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(file, DescriptionType.type, options); }

        public static DescriptionType parse(URL url) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(url, DescriptionType.type, null); }

        public static DescriptionType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(url, DescriptionType.type, options); }

        public static DescriptionType parse(InputStream file) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(file, DescriptionType.type, null); }

        public static DescriptionType parse(InputStream file, XmlOptions options) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(file, DescriptionType.type, options); }

        public static DescriptionType parse(Reader reader) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(reader, DescriptionType.type, null); }

        public static DescriptionType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(reader, DescriptionType.type, options); }

        public static DescriptionType parse(XMLStreamReader reader) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(reader, DescriptionType.type, null); }

        public static DescriptionType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(reader, DescriptionType.type, options); }

        public static DescriptionType parse(Node node) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(node, DescriptionType.type, null); }

        public static DescriptionType parse(Node node, XmlOptions options) throws XmlException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(node, DescriptionType.type, options); }

        /**
         * Reads from the XmlBeans XMLInputStream API and is marked deprecated. The XMLStreamReader
         * overloads take a streaming source through standard StAX instead.
         */
        @Deprecated
        public static DescriptionType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(xis, DescriptionType.type, null); }

        @Deprecated
        public static DescriptionType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (DescriptionType) XmlBeans.getContextTypeLoader().parse(xis, DescriptionType.type, options); }

        /**
         * Returns a wrapper stream that validates events against DescriptionType.type while they
         * are read, rather than building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DescriptionType.type, null); }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DescriptionType.type, options); }

        private Factory() { } // No instance of this class allowed
    }
}
