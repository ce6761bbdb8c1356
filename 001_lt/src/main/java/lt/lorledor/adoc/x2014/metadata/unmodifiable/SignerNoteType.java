/*
 * Declares a string-valued XML schema type and a static factory that creates or parses instances
 * of it through XMLBeans. The interface's type field resolves the schema type once, from a type
 * system located through this interface's own class loader. Every factory method passes that same
 * type to the context type loader, so the returned object is bound to it, and casts the loader's
 * result to this interface. Overloads without an options argument pass null, which leaves the
 * XMLBeans defaults in effect.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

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

/**
 * As an XmlString, an instance carries plain text content that is read and written through the
 * inherited string accessors. Beyond the type field and the factory, this interface adds no
 * members of its own.
 */
public interface SignerNoteType extends XmlString {

    /**
     * Runs when the interface is initialized, on first access to this field. Any exception thrown
     * while resolving the type system or the handle surfaces then as an initialization error, not
     * at the factory call that triggered it.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignerNoteType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signernotetype89c7type");

    /**
     * The overloads come in pairs that differ only in the options argument. The single-argument
     * form is the same call with null options.
     */
    public static final class Factory {
        /**
         * Creates a new, empty instance of this type that is not attached to any parsed document.
         */
        public static SignerNoteType newInstance() {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().newInstance(SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType newInstance(XmlOptions options) {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().newInstance(SignerNoteType.type, options);
        }

        /**
         * Parses the string as XML text, not as the note's text value. A bare word such as a plain
         * sentence is not well-formed XML, so the parser throws XmlException for it.
         */
        public static SignerNoteType parse(String xmlAsString) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignerNoteType.type, options);
        }

        /**
         * File and URL sources can also throw IOException when opening or reading the source
         * fails, in addition to XmlException for content that does not parse.
         */
        public static SignerNoteType parse(File file) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(file, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(file, SignerNoteType.type, options);
        }

        public static SignerNoteType parse(URL url) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(url, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(url, SignerNoteType.type, options);
        }

        /**
         * Stream and Reader sources likewise add IOException for read failures on top of
         * XmlException.
         */
        public static SignerNoteType parse(InputStream input) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(input, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(input, SignerNoteType.type, options);
        }

        public static SignerNoteType parse(Reader reader) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(reader, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(reader, SignerNoteType.type, options);
        }

        public static SignerNoteType parse(XMLStreamReader xsr) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xsr, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(XMLStreamReader xsr, XmlOptions options) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xsr, SignerNoteType.type, options);
        }

        /**
         * Builds the result from an in-memory DOM node tree rather than from serialized text.
         */
        public static SignerNoteType parse(Node node) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(node, SignerNoteType.type, (XmlOptions) null);
        }

        public static SignerNoteType parse(Node node, XmlOptions options) throws XmlException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(node, SignerNoteType.type, options);
        }

        /**
         * The XMLInputStream overloads use the old XMLBeans stream API, which is why they are
         * marked Deprecated. The XMLStreamReader forms above take the same options.
         */
        @Deprecated
        public static SignerNoteType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xis, SignerNoteType.type, (XmlOptions) null);
        }

        @Deprecated
        public static SignerNoteType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SignerNoteType) XmlBeans.getContextTypeLoader().parse(xis, SignerNoteType.type, options);
        }

        /**
         * Parses nothing itself. It returns a stream that wraps the given one and checks the
         * events read through it against this type.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignerNoteType.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignerNoteType.type, options);
        }

        /**
         * Private so that Factory, which holds only static methods, cannot be instantiated.
         */
        private Factory() {
        }
    }
}
