/*
 * Declares the XML bean for a single signature entry: a signatureID attribute plus signingTime,
 * signingPurpose and signer child elements. Each value can be read either as a plain Java value
 * or, through the x-prefixed accessors, as its schema-typed XML object. The nested Factory builds
 * or parses instances by handing every request, together with the static type constant, to the
 * context type loader, then casting the result to this interface. Extending Signature2 with
 * SigningPurposes.Enum lets code written against that generic interface read and set the purpose
 * as the enum declared here.
 */
package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;

import lt.meltelix.adoc.impl.metadata.elements.Signature2;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;

/**
 * An XML signatureType.
 *
 * This is a complex type.
 */
public interface SignatureType extends SignableElementType, Signature2<SigningPurposes.Enum>
{
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Creates a new, empty instance that is not parsed from any input. Passing null as the
         * options makes the loader use its defaults, which is the only difference from the
         * overload below.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * Same as the no-argument form, with the caller's options handed to the loader as they
         * are; a null argument here behaves exactly like newInstance().
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType newInstance(XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().newInstance( lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses XML text against this signature type; text the parser rejects is reported
            // through the checked XmlException rather than an unchecked error.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * Options-taking twin of the string parser; the one-argument overload is this call with
         * null options.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(File file) throws XmlException, IOException {
            // Reads the whole file and parses it. IOException reports problems reading the file,
            // while XmlException reports content the parser rejects.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * Same as parse(File), but with caller-supplied loader options.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( file, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /**
         * Parses the content found at the URL, so failures to open or read that location arrive as
         * IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.net.URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * URL parse with explicit options; otherwise identical to the overload above.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( u, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /**
         * Parses raw bytes from the stream, leaving character decoding to the parser rather than
         * to the caller.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.io.InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * Byte-stream parse with options passed straight through to the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.io.InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( is, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /**
         * Parses characters the Reader has already decoded, so the caller's choice of charset
         * applies instead of the parser's.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.io.Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * Reader parse with explicit loader options.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(java.io.Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( r, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /**
         * Parses from a StAX reader. Only XmlException is declared here, so callers need no
         * IOException handling.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * StAX parse with options; a null argument matches the overload above.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( sr, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /**
         * Builds an instance from an existing in-memory DOM node instead of serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(org.w3c.dom.Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /**
         * DOM parse with caller options.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( node, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Parses from the legacy XmlBeans streaming input; XMLStreamException from that stream
            // is declared alongside XmlException.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SignatureType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated stream parse with options; otherwise identical to the one above.
            return (lt.lorledor.adoc.x2008.metadata.signable.SignatureType) XmlBeans.getContextTypeLoader().parse( xis, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Unlike the other factory methods, this returns a stream rather than an instance, so
            // no cast is needed. The returned stream is tied to this type for validation while it
            // is read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, null );
        }

        /** @deprecated {@link XMLInputStream} */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Validating wrapper with explicit loader options; the one-argument form passes null.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, lt.lorledor.adoc.x2008.metadata.signable.SignatureType.type, options );
        }

        /** Only the static methods are used. */
        private Factory()
        {
        }
    }

    /**
     * Resolved once, when this interface is initialized: the type system is looked up by name
     * through this interface's class loader, and the handle selects the signature type within it.
     * Every Factory method passes this constant to the loader, so none of them can succeed unless
     * it resolves.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        XmlBeans.typeSystemForClassLoader(SignatureType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signaturetypeb59ctype");

    /**
     * Gets the "signatureID" attribute
     */
    java.lang.String getSignatureID();
    
    /**
     * Gets (as xml) the "signatureID" attribute
     */
    org.apache.xmlbeans.XmlAnyURI xgetSignatureID();
    
    /**
     * Sets the "signatureID" attribute
     */
    void setSignatureID(java.lang.String signatureID);
    
    /**
     * Sets (as xml) the "signatureID" attribute
     */
    void xsetSignatureID(org.apache.xmlbeans.XmlAnyURI signatureID);
    
    /**
     * Gets the "signingTime" element
     */
    java.util.Calendar getSigningTime();
    
    /**
     * Gets (as xml) the "signingTime" element
     */
    @Override
    DateType xgetSigningTime();
    
    /**
     * Sets the "signingTime" element
     */
    @Override
    void setSigningTime(java.util.Calendar signingTime);
    
    /**
     * Sets (as xml) the "signingTime" element
     */
    void xsetSigningTime(DateType signingTime);
    
    /**
     * Gets the "signingPurpose" element
     */
    @Override
    SigningPurposes.Enum getSigningPurpose();
    
    /**
     * Gets (as xml) the "signingPurpose" element
     */
    @Override
    SigningPurposes xgetSigningPurpose();
    
    /**
     * Sets the "signingPurpose" element
     */
    @Override
    void setSigningPurpose(SigningPurposes.Enum signingPurpose);
    
    /**
     * Sets (as xml) the "signingPurpose" element
     */
    void xsetSigningPurpose(SigningPurposes signingPurpose);
    
    /**
     * Gets the "signer" element
     */
    @Override
    OfficerType getSigner();
    
    /**
     * Sets the "signer" element
     */
    void setSigner(OfficerType signer);

    /**
     * Appends and returns a new empty "signer" element
     */
    @Override
    OfficerType addNewSigner();
}
