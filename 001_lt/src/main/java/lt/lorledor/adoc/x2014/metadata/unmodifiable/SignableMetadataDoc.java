/*
 * Wraps an XML document that holds one "metadata" element as a typed XmlBeans object. The type
 * constant identifies its compiled schema type. The Factory either creates empty documents or
 * parses existing XML from strings, files, URLs, streams, readers or DOM nodes, in each case
 * giving that type to the context type loader and casting the result. Callers then reach the
 * element through getMetadata, create it with addNewMetadata or replace it with setMetadata, and
 * the MetadataHolder view lets other code use the document without this concrete type.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one metadata element.
 */
public interface SignableMetadataDoc extends MetadataHolder<SignableMetadataType>, XmlObject {
    /**
     * Resolved once, when the interface is initialised, from the type system found through this
     * interface's class loader. Every Factory method passes this handle to the loader, so changing
     * it changes what all of them create and parse.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignableMetadataDoc.class.getClassLoader(),
        "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("metadata0f5edoctype");

    /**
     * Gets the "metadata" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType getMetadata();

    /**
     * Sets the "metadata" element
     */
    void setMetadata(lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType metadata);

    /**
     * Appends and returns a new empty "metadata" element
     */
    @Override
    lt.lorledor.adoc.x2014.metadata.unmodifiable.SignableMetadataType addNewMetadata();

    /**
     * A factory class with utility methods for creating instances
     * of SignableMetadataDoc
     */
    final class Factory {
        public static SignableMetadataDoc newInstance() {
            // A null options argument means XmlBeans defaults. The new document has no metadata
            // element until addNewMetadata or setMetadata is called.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc newInstance(XmlOptions options) {
            // Same as the no-argument form, except the given options control how the loader builds
            // the instance.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(SignableMetadataDoc.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static SignableMetadataDoc parse(java.lang.String xmlAsString) throws XmlException {
            // The whole string is parsed as one document; malformed XML raises XmlException before
            // the cast is reached.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            // Options travel with the parse, so loader settings apply to this call only and do not
            // affect later ones.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableMetadataDoc.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static SignableMetadataDoc parse(File file) throws XmlException, IOException {
            // Reading problems surface as IOException, while content that cannot be parsed
            // surfaces as XmlException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, SignableMetadataDoc.type, options);
        }

        /**
         * @param u the URL used to load an xml document
         */
        public static SignableMetadataDoc parse(URL u) throws XmlException, IOException {
            // The loader fetches the URL's content itself, so network failures appear as
            // IOException from this call.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(u, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(u, SignableMetadataDoc.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static SignableMetadataDoc parse(InputStream is) throws XmlException, IOException {
            // Bytes are decoded by the parser; for character data already decoded, use the Reader
            // overload.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(is, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(is, SignableMetadataDoc.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static SignableMetadataDoc parse(Reader r) throws XmlException, IOException {
            // Characters come already decoded by the reader, so any encoding declared in the XML
            // text has no effect on how they were read.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(r, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(r, SignableMetadataDoc.type, options);
        }

        /**
         * @param sr an XMLStreamReader from which to load an xml document
         */
        public static SignableMetadataDoc parse(XMLStreamReader sr) throws XmlException {
            // Events are pulled from the given StAX reader; unlike the stream-based overloads,
            // this one declares no IOException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(sr, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(sr, SignableMetadataDoc.type, options);
        }

        /**
         * @param node the Node from which to load an xml document
         */
        public static SignableMetadataDoc parse(Node node) throws XmlException {
            // Builds the typed document from an existing DOM node instead of parsing text.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(Node node, XmlOptions options) throws XmlException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, SignableMetadataDoc.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static SignableMetadataDoc parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Legacy XMLInputStream overloads add XMLStreamException to the thrown exceptions; the
            // other overloads cover the same ground.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xis, SignableMetadataDoc.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static SignableMetadataDoc parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xis, SignableMetadataDoc.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapper around the given stream whose events are checked against this
            // document type as they are read, rather than a parsed document.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableMetadataDoc.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableMetadataDoc.type, options);
        }

        /**
         * Keeps the Factory a holder of static methods only.
         */
        private Factory() {
        } // No instance of this class allowed
    }
}
