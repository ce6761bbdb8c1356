/*
 * Declares the XML bean for a container holding an ordered, repeatable sequence of signature
 * elements, each one a SignatureType. The nested Factory builds or parses instances by passing
 * every request, with this interface's type constant, to the context type loader and casting the
 * result back. Entries are reached by position through the array accessors and counted by
 * sizeOfSignatureArray. They can be inserted at a position, appended, removed by index, or read as
 * a List. addNewSignature overrides the method from Placeholder, so code written against that
 * interface can append entries and receive the concrete SignatureType.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Placeholder;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML signaturesType.
 *
 * This is a complex type.
 */
public interface SignaturesType extends Placeholder, XmlObject
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates an empty signatures container with no signature children yet. Entries are added
         * afterwards through addNewSignature or insertNewSignature.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        /**
         * Same as newInstance(), but with the caller's options; null options give the same result
         * as the no-argument form.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses XML text into a signatures container. Each nested signature element is then
            // reached through the array accessors as a SignatureType.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        /**
         * String parse with options; the overload above is this call with null.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(File file) throws XmlException, IOException {
            // Reads the file fully and parses it. I/O failures surface as IOException, and
            // rejected content surfaces as XmlException.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(File file, XmlOptions options) throws XmlException, IOException {
            // File parse with caller-supplied options.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /**
         * Parses whatever the URL points to; opening or reading it may fail with IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.net.URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            // URL parse with explicit options.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /**
         * Byte input, so decoding into characters is done by the parser.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.io.InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            // Byte-stream parse with options passed through unchanged.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /**
         * Character input, so the Reader's own charset has already been applied.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.io.Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            // Reader parse with explicit options.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /**
         * StAX source. No IOException is declared, so only XmlException needs handling.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            // StAX parse with options; null behaves like the overload above.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /**
         * Parses from a DOM node that is already in memory.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(org.w3c.dom.Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            // DOM parse with caller options.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Kept for the deprecated XmlBeans stream API; it declares XMLStreamException in
            // addition to XmlException.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignaturesType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated stream parse with explicit options.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignaturesType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapped stream bound to this type rather than an instance, which is why
            // this method has no cast.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with options; the one-argument form passes null.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignaturesType.type, options );
        }

        /** Only the static methods are used. */
        private Factory()
        {
        }
    }

    /**
     * Uses the same type-system name as SignatureType, so both resolve from one compiled schema
     * and only the handle differs. The constant is computed once, when the interface is
     * initialized, and every Factory method depends on it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(SignaturesType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signaturestype4c47type");


    /**
     * Gets array of all "signature" elements
     */
    @Deprecated
    lt.lorledor.adoc.x2008.metadata.signable.SignatureType[] getSignatureArray();
    
    /**
     * Gets ith "signature" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.SignatureType getSignatureArray(int i);
    
    /**
     * Returns number of "signature" element
     */
    int sizeOfSignatureArray();
    
    /**
     * Sets array of all "signature" element
     */
    void setSignatureArray(lt.lorledor.adoc.x2008.metadata.signable.SignatureType[] signatureArray);
    
    /**
     * Sets ith "signature" element
     */
    void setSignatureArray(int i, lt.lorledor.adoc.x2008.metadata.signable.SignatureType signature);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "signature" element
     */
    lt.lorledor.adoc.x2008.metadata.signable.SignatureType insertNewSignature(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "signature" element
     */
    @Override
    lt.lorledor.adoc.x2008.metadata.signable.SignatureType addNewSignature();
    
    /**
     * Removes the ith "signature" element
     */
    void removeSignature(int i);

    /**
     * Gets a List of "signature" elements
     */
    java.util.List<SignatureType> getSignatureList();
}
