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
public interface AddresseeType extends SignableElementType, Party {
    /**
     * Resolved once when the interface is first initialised, from the compiled schema type system
     * that this class's own class loader can see. The type system name and the handle must match
     * those compiled resources, or class initialisation fails. Every Factory method below passes
     * this value, so parsed and new objects are typed against this schema type.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(AddresseeType.class.getClassLoader(),
            "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("addresseetypecb40type");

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
     * True if has "address" element
     */
    public boolean isSetAddress();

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
     * Unsets the "address" element
     */
    public void unsetAddress();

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
         * Creates an empty, detached instance of this type. Required elements such as "name" are
         * absent until set, so the object does not validate until they are filled.
         */
        public static AddresseeType newInstance() {
            return (AddresseeType) XmlBeans.getContextTypeLoader().newInstance(AddresseeType.type, null);
        }

        /**
         * Same as newInstance(), with options passed to the context type loader. A null options
         * value is what the no-argument overload uses.
         */
        public static AddresseeType newInstance(XmlOptions options) {
            return (AddresseeType) XmlBeans.getContextTypeLoader().newInstance(AddresseeType.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static AddresseeType parse(java.lang.String xmlAsString) throws XmlException {
            // Parses the whole string and returns it as this type. A document that does not fit
            // the schema type throws XmlException rather than returning null.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AddresseeType.type, null);
        }

        /**
         * Null options here behave exactly like the one-argument overload.
         */
        public static AddresseeType parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, AddresseeType.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static AddresseeType parse(File file) throws XmlException, IOException {
            // The file is read by the type loader. Both I/O failures and schema mismatches surface
            // as checked exceptions.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(file, AddresseeType.type, null);
        }

        public static AddresseeType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(file, AddresseeType.type, options);
        }

        /**
         * @param u the URL from which to load an xml document
         */
        public static AddresseeType parse(java.net.URL u) throws XmlException, IOException {
            // The URL is opened and read by the type loader, so fetching it can throw IOException.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(u, AddresseeType.type, null);
        }

        public static AddresseeType parse(java.net.URL u, XmlOptions options) throws XmlException, IOException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(u, AddresseeType.type, options);
        }

        /**
         * @param is the InputStream from which to load an xml document
         */
        public static AddresseeType parse(InputStream is) throws XmlException, IOException {
            // The caller keeps ownership of the stream and should close it after this returns.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(is, AddresseeType.type, null);
        }

        public static AddresseeType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(is, AddresseeType.type, options);
        }

        /**
         * @param r the Reader from which to load an xml document
         */
        public static AddresseeType parse(Reader r) throws XmlException, IOException {
            // Reading characters skips byte-level encoding detection. The caller still closes the
            // reader.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(r, AddresseeType.type, null);
        }

        public static AddresseeType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(r, AddresseeType.type, options);
        }

        /**
         * Parses from a StAX reader that the caller positions and owns.
         */
        public static AddresseeType parse(XMLStreamReader sr) throws XmlException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(sr, AddresseeType.type, null);
        }

        public static AddresseeType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(sr, AddresseeType.type, options);
        }

        /**
         * Parses from an existing DOM node instead of raw text.
         */
        public static AddresseeType parse(Node node) throws XmlException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(node, AddresseeType.type, null);
        }

        public static AddresseeType parse(Node node, XmlOptions options) throws XmlException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(node, AddresseeType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AddresseeType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the older XMLInputStream API and stays only for callers that still depend on
            // it. Prefer the XMLStreamReader overloads.
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(xis, AddresseeType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static AddresseeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (AddresseeType) XmlBeans.getContextTypeLoader().parse(xis, AddresseeType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Wraps the stream so events are checked against this type as they are read. This is
            // also on the older streaming API.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AddresseeType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, AddresseeType.type, options);
        }

        /**
         * A private constructor, so this class holds only static methods and is never
         * instantiated.
         */
        private Factory() { } // No instance
    }

}
