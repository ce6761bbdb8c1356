package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Party;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML complex type.
 * Element-only content.
 */
public interface AddresseeTypeRequired extends SignableElementType, Party {
    /**
     * Same type system as AddresseeType but a different handle. The two interfaces are distinct
     * schema types, so an object of one cannot be cast to the other.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AddresseeTypeRequired.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("addresseetyperequiredfe21type");

    /**
     * Gets the "name" element
     */
    @Override
    public String getName();

    /**
     * Gets (as xml) the "name" element
     */
    @Override
    public XmlString xgetName();

    /**
     * Sets the "name" element
     */
    @Override
    public void setName(String name);

    /**
     * Sets (as xml) the "name" element
     */
    public void xsetName(XmlString name);

    /**
     * Gets the "code" element
     */
    @Override
    public String getCode();

    /**
     * Gets (as xml) the "code" element
     */
    @Override
    public XmlString xgetCode();

    /**
     * True if has "code" element
     */
    public boolean isSetCode();

    /**
     * Sets the "code" element
     */
    @Override
    public void setCode(String code);

    /**
     * Sets (as xml) the "code" element
     */
    public void xsetCode(XmlString code);

    /**
     * Unsets the "code" element
     */
    public void unsetCode();

    /**
     * Gets the "address" element
     */
    @Override
    public String getAddress();

    /**
     * Gets (as xml) the "address" element
     */
    @Override
    public XmlString xgetAddress();

    /**
     * Sets the "address" element
     */
    @Override
    public void setAddress(String address);

    /**
     * Sets (as xml) the "address" element
     */
    public void xsetAddress(XmlString address);

    /**
     * Gets the "individual" element
     */
    public boolean getIndividual();

    /**
     * Gets (as xml) the "individual" element
     */
    @Override
    public XmlBoolean xgetIndividual();

    /**
     * True if has "individual" element
     */
    public boolean isSetIndividual();

    /**
     * Sets the "individual" element
     */
    @Override
    public void setIndividual(boolean individual);

    /**
     * Sets (as xml) the "individual" element
     */
    public void xsetIndividual(XmlBoolean individual);

    /**
     * Unsets the "individual" element
     */
    public void unsetIndividual();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty instance. Unlike AddresseeType, "address" has no isSet or unset
         * accessors here, so it is a required element, and the new object stays invalid until both
         * "name" and "address" are set.
         */
        public static AddresseeTypeRequired newInstance() {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().newInstance(AddresseeTypeRequired.type, null);
        }

        /**
         * Same as newInstance(), with options forwarded to the type loader. Null means default
         * options.
         */
        public static AddresseeTypeRequired newInstance(XmlOptions options) {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().newInstance(AddresseeTypeRequired.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AddresseeTypeRequired parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the string as this type. Input missing the required elements still throws
            // XmlException only if validation is applied through the options.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(xmlAsString, AddresseeTypeRequired.type, null);
        }

        /**
         * Null options behave like the one-argument overload.
         */
        public static AddresseeTypeRequired parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(xmlAsString, AddresseeTypeRequired.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AddresseeTypeRequired parse(File file) throws XmlException, IOException {
            // Reads the file through the type loader. I/O failures and parse failures throw
            // separate checked exceptions.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(file, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(File file, XmlOptions options) throws XmlException, IOException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(file, AddresseeTypeRequired.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static AddresseeTypeRequired parse(java.net.URL u) throws XmlException, IOException {
            // Opens and reads the URL, so network or I/O errors come back as IOException.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(u, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(u, AddresseeTypeRequired.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static AddresseeTypeRequired parse(InputStream is) throws XmlException, IOException {
            // The stream stays owned by the caller and is not closed here.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(is, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(is, AddresseeTypeRequired.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static AddresseeTypeRequired parse(Reader r) throws XmlException, IOException {
            // Character input bypasses byte encoding detection. The caller closes the reader.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(r, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(r, AddresseeTypeRequired.type, options);
        }

        /**
         * Parses from a StAX reader owned and positioned by the caller.
         */
        public static AddresseeTypeRequired parse(XMLStreamReader sr) throws XmlException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(sr, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(sr, AddresseeTypeRequired.type, options);
        }

        /**
         * Parses from an existing DOM node.
         */
        public static AddresseeTypeRequired parse(Node node) throws XmlException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(node, AddresseeTypeRequired.type, null);
        }

        public static AddresseeTypeRequired parse(Node node, XmlOptions options) throws XmlException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(node, AddresseeTypeRequired.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AddresseeTypeRequired parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Older XMLInputStream API, kept for compatibility. Prefer the XMLStreamReader
            // overloads.
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(xis, AddresseeTypeRequired.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AddresseeTypeRequired parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AddresseeTypeRequired) XmlBeans.getContextTypeLoader().parse(xis, AddresseeTypeRequired.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a stream that checks events against this type while they are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AddresseeTypeRequired.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AddresseeTypeRequired.type, options);
        }

        /**
         * A private constructor, so this class is a holder of static factory methods only.
         */
        private Factory() { } // No instance
    }

}
