/*
 * Declares the typed XML view of a complex schema type that holds an optional Appendixes child and
 * can also be used as an AbstractElementType and an AppendixSection. The nested Factory creates
 * empty instances or parses XML from strings, files, URLs, byte streams, readers, StAX readers and
 * DOM nodes. Every Factory method does this by passing the shared static type handle to the
 * context type loader and casting the result. The accessors at the end manage the single
 * Appendixes child: isSetAppendixes reports whether it is present, setAppendixes and
 * addNewAppendixes fill it, and unsetAppendixes removes it.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.w3c.dom.Node;

/**
 * An XML DescriptionType.
 *
 * This is a complex type.
 */
public interface DescriptionType extends lt.lorledor.adoc.x2008.metadata.unsignable.AbstractElementType, lt.meltelix.adoc.impl.metadata.elements.AppendixSection
{
    /**
     * Resolved once, when the interface is initialised, from the compiled type system found
     * through this interface's own class loader. Every Factory method passes this handle, so the
     * loader builds or reads content as this schema type rather than inferring a type from the
     * XML.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(DescriptionType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("descriptiontype98f1type");

    /**
     * Factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory
    {
        /**
         * Builds an empty instance with default options; the cast holds because the loader is
         * asked for exactly this type.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().newInstance( type, null );
        }

        /**
         * Same as the no-argument form, but the caller's options steer creation; passing null
         * behaves exactly like the no-argument form, which forwards null itself.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().newInstance( type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.lang.String xmlAsString) throws XmlException {
          // Parses a complete XML text held in memory; text that cannot be parsed raises
          // XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Each pair of overloads in Factory differs only in forwarding either null or the
          // caller's options to the loader.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file and parses it; failures while reading surface as IOException, and parse
          // failures as XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( file, type, null );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // Options variant of the file parse, with the same two failure kinds.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( file, type, options );
        }

        /**
         * Fetches the resource behind the URL before parsing, so access or network failures come
         * back as IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.net.URL u) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( u, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( u, type, options );
        }

        /**
         * Parses raw bytes, leaving the XML parser to work out their character encoding.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( is, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( is, type, options );
        }

        /**
         * Parses characters that the caller's Reader has already decoded.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( r, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( r, type, options );
        }

        /**
         * Builds the instance from events pulled from a StAX reader; only XmlException is declared
         * here.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(XMLStreamReader sr) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( sr, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( sr, type, options );
        }

        /**
         * Parses an existing DOM node as this type instead of reading serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(Node node) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( node, type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(Node node, XmlOptions options) throws XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( node, type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated path that reads from the older XMLBeans XMLInputStream API instead of StAX.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( xis, type, null );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DescriptionType) XmlBeans.getContextTypeLoader().parse( xis, type, options );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream, not an instance; events that pass through it are checked
          // against this schema type.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null );
        }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options );
        }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }

    /**
     * Narrows the AppendixSection getter to return AppendixesType, so callers of this interface
     * get the schema-typed child without a cast.
     */
    @Override
    AppendixesType getAppendixes();

    /**
     * True if has "Appendixes" element
     */
    boolean isSetAppendixes();

    /**
     * Replaces the Appendixes child with the given value.
     */
    void setAppendixes(AppendixesType appendixes);

    /**
     * Covariant override of the AppendixSection method; returns a new empty Appendixes element for
     * the caller to fill.
     */
    @Override
    AppendixesType addNewAppendixes();

    /**
     * Unsets the "Appendixes" element
     */
    void unsetAppendixes();
}
