/*
 * Defines the typed XML view of a change event: an optional abstract string, a reference string,
 * and a nested new-value element, plus factories that build or parse instances. The static type
 * field looks up a schema type by handle in a named type system, which is loaded through this
 * interface's class loader. Every Factory method passes that type to the context type loader, so
 * the object it returns is bound to that schema type. Callers either start empty with newInstance
 * and fill values through the setters, or parse existing XML and read it back through the getters.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.ReferenceType;
import lt.meltelix.adoc.impl.metadata.elements.Change;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ChangeEventType extends ReasonableEventType, Change {
    /**
     * Every Factory method below passes this descriptor to the loader. The cast is needed because
     * resolveHandle returns a general schema component rather than a SchemaType.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ChangeEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("changeeventtype5752type");

    @Override
    String getAbstract();

    @Override
    XmlString xgetAbstract();

    /**
     * The abstract is optional. isSetAbstract reports whether the element is present, and
     * unsetAbstract removes it, which is not the same as setting an empty string.
     */
    boolean isSetAbstract();

    @Override
    void setAbstract(String abstract1);

    void xsetAbstract(XmlString abstract1);

    void unsetAbstract();

    /**
     * The reference has no isSet or unset pair here, so callers of this interface can neither test
     * for it nor remove it. Its typed form is ReferenceType from the common package, not a bare
     * XmlString.
     */
    @Override
    String getReference();

    @Override
    ReferenceType xgetReference();

    @Override
    void setReference(String reference);

    void xsetReference(ReferenceType reference);

    /**
     * getNewValue returns the nested element already in place. addNewNewValue creates a fresh
     * empty one attached to this event and returns it for filling.
     */
    NewValue getNewValue();

    void setNewValue(NewValue newValue);

    NewValue addNewNewValue();

    /**
     * Typed handle for the nested new-value element. It declares no accessors of its own, so its
     * content is reached through the general XmlObject methods.
     */
    public static interface NewValue extends XmlObject {
        public static final SchemaType type = (SchemaType)
                XmlBeans.typeSystemForClassLoader(NewValue.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                        .resolveHandle("newvalue5514elemtype");

        /**
         * Only creates empty NewValue instances; this factory offers no parse methods for the
         * nested element.
         */
        public static final class Factory
        {
            public static NewValue newInstance() {
                return (NewValue) XmlBeans.getContextTypeLoader().newInstance(NewValue.type, null); }

            public static NewValue newInstance(XmlOptions options) {
                return (NewValue) XmlBeans.getContextTypeLoader().newInstance(NewValue.type, options); }

            private Factory() { }
        }
    }

    /**
     * Each overload pairs one input source with optional XmlOptions. The single-argument form
     * passes null, so the loader uses its default options.
     */
    public static final class Factory
    {
        public static ChangeEventType newInstance() {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().newInstance(ChangeEventType.type, null); }

        public static ChangeEventType newInstance(XmlOptions options) {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().newInstance(ChangeEventType.type, options); }

        /**
         * Throws XmlException when the text is not well-formed XML or does not match
         * ChangeEventType.type. The file, URL, stream and reader forms can also throw IOException
         * while reading.
         */
        public static ChangeEventType parse(String xmlAsString) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ChangeEventType.type, null); }

        public static ChangeEventType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ChangeEventType.type, options); }

        public static ChangeEventType parse(File file) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, null); }

        public static ChangeEventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, options); }

        public static ChangeEventType parse(URL url) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(url, ChangeEventType.type, null); }

        public static ChangeEventType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(url, ChangeEventType.type, options); }

        public static ChangeEventType parse(InputStream file) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, null); }

        public static ChangeEventType parse(InputStream file, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, options); }

        public static ChangeEventType parse(Reader reader) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(reader, ChangeEventType.type, null); }

        public static ChangeEventType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(reader, ChangeEventType.type, options); }

        public static ChangeEventType parse(XMLStreamReader reader) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(reader, ChangeEventType.type, null); }

        public static ChangeEventType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(reader, ChangeEventType.type, options); }

        public static ChangeEventType parse(Node node) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(node, ChangeEventType.type, null); }

        public static ChangeEventType parse(Node node, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(node, ChangeEventType.type, options); }

        /**
         * These overloads read from the XmlBeans XMLInputStream API and are marked deprecated. The
         * XMLStreamReader overloads above take a streaming source through the standard StAX
         * interface instead.
         */
        @Deprecated
        public static ChangeEventType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xis, ChangeEventType.type, null); }

        @Deprecated
        public static ChangeEventType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xis, ChangeEventType.type, options); }

        /**
         * Wraps the given stream so that its events are validated against ChangeEventType.type as
         * they are read, rather than building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ChangeEventType.type, null); }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ChangeEventType.type, options); }

        private Factory() { } // No instance of this class allowed
    }
}
