/*
 * Binds through XmlBeans the document whose root is a single signable metadata element. It fulfils
 * the MetadataHolder contract with the type argument fixed to SignableMetadataType. Callers read
 * the root with getMetadata, create it with addNewMetadata on an empty document from
 * Factory.newInstance, or replace it with setMetadata. As in the element types, every Factory
 * method passes its input, this interface's type handle and optional options to the context type
 * loader, then casts the result.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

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
 * A document containing one metadata element of type {@link SignableMetadataType}.
 */
public interface SignableMetadataDoc extends MetadataHolder<SignableMetadataType>, XmlObject {
    /**
     * Looked up in the same compiled type system as SignableElementType, but under this document's
     * own handle. Resolution happens once, at interface initialization, and any failure there
     * surfaces the first time the interface or its Factory is used.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SignableMetadataDoc.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("metadataa8bddoctype");

    /**
     * @return the signable metadata of this document
     */
    @Override
    SignableMetadataType getMetadata();

    /**
     * Counterpart to getMetadata for putting an existing SignableMetadataType value in as the root
     * element. addNewMetadata is the alternative when starting from an empty element.
     */
    void setMetadata(SignableMetadataType metadata);

    /**
     * Appends and returns a new empty metadata element
     */
    @Override
    SignableMetadataType addNewMetadata();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty document. The root metadata element is added afterwards with
         * addNewMetadata or setMetadata.
         */
        public static SignableMetadataDoc newInstance() {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(SignableMetadataDoc.type, null);
        }

        /**
         * Same as newInstance(), with options controlling creation. Null gives the defaults.
         */
        public static SignableMetadataDoc newInstance(XmlOptions options) {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(SignableMetadataDoc.type, options);
        }

        /**
         * @param xmlAsString
         * @return
         * @throws XmlException
         * @see #parse(String, XmlOptions)
         */
        public static SignableMetadataDoc parse(String xmlAsString) throws XmlException {
            // Parses a complete XML document held in a string. Malformed text is reported as
            // XmlException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableMetadataDoc.type, null);
        }

        /**
         * String variant with options. Null behaves like parse(String).
         */
        public static SignableMetadataDoc parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, SignableMetadataDoc.type, options);
        }

        /**
         * @param file
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(File, XmlOptions)
         */
        public static SignableMetadataDoc parse(File file) throws XmlException, IOException {
            // Reads the document from a file. I/O failures throw IOException, and bad XML throws
            // XmlException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, SignableMetadataDoc.type, null);
        }

        /**
         * File variant with options. Null behaves like parse(File).
         */
        public static SignableMetadataDoc parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, SignableMetadataDoc.type, options);
        }

        /**
         * @param u
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(URL, XmlOptions)
         */
        public static SignableMetadataDoc parse(URL u) throws XmlException, IOException {
            // Opens the URL to read the document, so connection or read failures appear as
            // IOException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(u, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(u, SignableMetadataDoc.type, options);
        }

        /**
         * @param is
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(InputStream, XmlOptions)
         */
        public static SignableMetadataDoc parse(InputStream is) throws XmlException, IOException {
            // Reads raw bytes. The XML parser works out the encoding from the content.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(is, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(is, SignableMetadataDoc.type, options);
        }

        /**
         * @param r
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(Reader, XmlOptions)
         */
        public static SignableMetadataDoc parse(Reader r) throws XmlException, IOException {
            // Takes already-decoded characters, so an encoding declared in the XML has no effect
            // on decoding.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(r, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(r, SignableMetadataDoc.type, options);
        }

        /**
         * @param sr
         * @return
         * @throws XmlException
         * @see #parse(XMLStreamReader, XmlOptions)
         */
        public static SignableMetadataDoc parse(XMLStreamReader sr) throws XmlException {
            // Builds the document from events pulled from an existing StAX reader. No IOException
            // is declared.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(sr, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(sr, SignableMetadataDoc.type, options);
        }

        /**
         * @param node
         * @return
         * @throws XmlException
         * @see #parse(Node, XmlOptions)
         */
        public static SignableMetadataDoc parse(Node node) throws XmlException {
            // Builds the document from a DOM node rather than text, so only XmlException can be
            // thrown.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, SignableMetadataDoc.type, null);
        }

        public static SignableMetadataDoc parse(Node node, XmlOptions options) throws XmlException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, SignableMetadataDoc.type, options);
        }

        /**
         * @param xis
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @see #parse(XMLInputStream, XmlOptions)
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static SignableMetadataDoc parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Relies on the XMLInputStream event API named in the deprecation note. Its failures
            // surface as XMLStreamException.
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xis, SignableMetadataDoc.type, null);
        }

        /**
         * @param xis
         * @param options
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static SignableMetadataDoc parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xis, SignableMetadataDoc.type, options);
        }

        /**
         * @param xis
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @see #newValidatingXMLInputStream(XMLInputStream, XmlOptions)
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream that checks events against this document type while the caller
            // reads them, instead of building an object.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableMetadataDoc.type, null);
        }

        /**
         * @param xis
         * @param options
         * @return
         * @throws XmlException
         * @throws XMLStreamException
         * @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Options variant of the validating stream. Null behaves like the one-argument form.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SignableMetadataDoc.type, options);
        }

        /**
         * Private, so Factory serves only as a holder for the static methods.
         */
        private Factory() {
        }
    }
}
