/*
 * Binds an XML document type that wraps a single metadata element of UnsignableMetadataType. It
 * fills in the generic MetadataHolder contract with that concrete element type, so generic code
 * can get or add the metadata without knowing the binding. The static type handle is resolved from
 * the same compiled schema type system as the sibling bindings. The Factory either creates an
 * empty document or parses one from text, files, URLs, streams, readers, StAX readers or DOM
 * nodes, always through the thread's context type loader. There is no isSet/unset pair for the
 * metadata element, unlike the optional values in the sibling types.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import lt.meltelix.adoc.impl.metadata.elements.MetadataHolder;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one metadata element.
 */
public interface UnsignableMetadataDoc extends MetadataHolder<UnsignableMetadataType>, XmlObject
{
    /**
     * The handle names a document type rather than a complex type, so the factories here create or
     * parse whole documents whose root is the metadata element. Every cast below depends on the
     * loader returning this type.
     */
    public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(UnsignableMetadataDoc.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("metadata7845doctype");

    /**
     * Narrows the holder's generic getter to UnsignableMetadataType, so callers get the concrete
     * binding without a cast.
     */
    @Override
    UnsignableMetadataType getMetadata();

    /**
     * Not part of MetadataHolder, so replacing the metadata from a prepared object needs a
     * reference of this type rather than the generic holder.
     */
    void setMetadata(UnsignableMetadataType metadata);

    /**
     * Also satisfies MetadataHolder, so generic code can build new metadata content through this
     * call and receive the concrete type.
     */
    @Override
    UnsignableMetadataType addNewMetadata();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Creates an empty document with default options; callers then fill it, for example
         * through addNewMetadata.
         */
        public static UnsignableMetadataDoc newInstance()
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(UnsignableMetadataDoc.type, null);
        }

        /**
         * Same as the no-argument form, but the caller supplies the loader options.
         */
        public static UnsignableMetadataDoc newInstance(final XmlOptions options)
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().newInstance(UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses in-memory XML text as this document type. Parse failures surface as XmlException.
         */
        public static UnsignableMetadataDoc parse(final java.lang.String xmlAsString) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final java.lang.String xmlAsString, final XmlOptions options) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlAsString, UnsignableMetadataDoc.type, options);
        }

        /**
         * File, URL, InputStream and Reader variants read external input first and therefore also
         * declare IOException.
         */
        public static UnsignableMetadataDoc parse(final java.io.File file) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final java.io.File file, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(file, UnsignableMetadataDoc.type, options);
        }

        public static UnsignableMetadataDoc parse(final java.net.URL url) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(url, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final java.net.URL url, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(url, UnsignableMetadataDoc.type, options);
        }

        public static UnsignableMetadataDoc parse(final java.io.InputStream inputStream) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final java.io.InputStream inputStream, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignableMetadataDoc.type, options);
        }

        /**
         * Parses from a character stream, so character decoding is left to the caller's Reader
         * rather than the parser.
         */
        public static UnsignableMetadataDoc parse(final java.io.Reader reader) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(reader, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final java.io.Reader reader, final XmlOptions options) throws XmlException, java.io.IOException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(reader, UnsignableMetadataDoc.type, options);
        }

        /**
         * StAX variants parse from a reader that the caller has already positioned and declare
         * only XmlException.
         */
        public static UnsignableMetadataDoc parse(final javax.xml.stream.XMLStreamReader xmlStreamReader) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final javax.xml.stream.XMLStreamReader xmlStreamReader, final XmlOptions options) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(xmlStreamReader, UnsignableMetadataDoc.type, options);
        }

        /**
         * DOM variants let a document already held as a node tree be bound without serialising it
         * again.
         */
        public static UnsignableMetadataDoc parse(final org.w3c.dom.Node node) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, UnsignableMetadataDoc.type, null);
        }

        public static UnsignableMetadataDoc parse(final org.w3c.dom.Node node, final XmlOptions options) throws XmlException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(node, UnsignableMetadataDoc.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static UnsignableMetadataDoc parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignableMetadataDoc.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static UnsignableMetadataDoc parse(final org.apache.xmlbeans.xml.stream.XMLInputStream inputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return (UnsignableMetadataDoc) XmlBeans.getContextTypeLoader().parse(inputStream, UnsignableMetadataDoc.type, options);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, UnsignableMetadataDoc.type, null);
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(final org.apache.xmlbeans.xml.stream.XMLInputStream xmlInputStream, final XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException
        {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xmlInputStream, UnsignableMetadataDoc.type, options);
        }

        /**
         * A private constructor means Factory cannot be instantiated and serves only as a
         * namespace for the static creators.
         */
        private Factory()
        {
        } // No instance of this class allowed
    }
}
