package lt.lorledor.adoc.x2008.metadata.signable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Restrictions;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML schema fragment holding "restriction" elements. Inherits the "ID" attribute from {@link lt.lorledor.adoc.x2008.metadata.signable.SignableElementType}.
 */
public interface RestrictionsType extends SignableElementType, Restrictions {
    /**
     * The schema type is resolved once, when the interface is first loaded, from the compiled type
     * system found through this interface's own class loader. If that type system or the handle
     * name is not on the same loader, initialization fails and every Factory method becomes
     * unusable. The handle must match the name in the type system; renaming it here alone breaks
     * resolution.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(RestrictionsType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("restrictionstype319btype");

    /**
     * Gets a list of all "restriction" elements
     *
     * @see RestrictionsType#getRestrictionArray()
     */
    @Override
    List<RestrictionType> getRestrictionList();

    /**
     * Gets array of all "restriction" elements
     *
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    @Deprecated
    RestrictionType[] getRestrictionArray();

    /**
     * Sets array of all "restriction" element
     *
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    void setRestrictionArray(RestrictionType[] restrictionArray);

    /**
     * Gets ith "restriction" element
     *
     * @param i
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    RestrictionType getRestrictionArray(int i);

    /**
     * Returns number of "restriction" elements
     */
    int sizeOfRestrictionArray();

    /**
     * Sets ith "restriction" element
     *
     * @param i
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    void setRestrictionArray(int i, RestrictionType restriction);

    /**
     * Inserts and returns a new empty value (as xml) as the ith "restriction" element
     *
     * @param i
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    RestrictionType insertNewRestriction(int i);

    /**
     * Appends and returns a new empty value (as xml) as the last "restriction" element
     *
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    @Override
    RestrictionType addNewRestriction();

    /**
     * Removes the ith "restriction" element
     *
     * @param i
     * @see RestrictionsType#getRestrictionList()
     * @see RestrictionsType#setRestrictionArray(RestrictionType[])
     * @see RestrictionsType#setRestrictionArray(int, RestrictionType)
     * @see RestrictionsType#addNewRestriction()
     * @see RestrictionsType#insertNewRestriction(int)
     * @see RestrictionsType#removeRestriction(int)
     */
    void removeRestriction(int i);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {

        /**
         * Creates an empty, unattached restrictions element with no "restriction" children and no
         * ID. The context type loader of the calling thread is used, so the thread's loader must
         * be able to see the same compiled type system.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().newInstance(lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * Same as newInstance() but passes the given options on to the loader. Null options behave
         * like the no-argument form.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType newInstance(XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().newInstance(lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param xmlAsString
         * @return
         * @throws XmlException
         * @see #parse(String, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(String xmlAsString) throws XmlException {
            // Parses the string and expects its content to match this schema type. Malformed XML
            // or content of another type fails with XmlException rather than returning null.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * Like parse(String) with the options passed through, so validation, namespace
         * substitution and similar settings apply to this parse only.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(xmlAsString, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param file
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(File, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(File file) throws XmlException, IOException {
            // Reads the whole file and builds the XML tree. Read failures surface as IOException,
            // content failures as XmlException.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(file, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * File parse with options. The file is read through the XmlBeans loader; the caller keeps
         * no handle to close.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(file, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param u
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(URL, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(URL u) throws XmlException, IOException {
            // Opens and reads the resource at the URL. Network or protocol errors surface as
            // IOException.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(u, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * URL parse with options passed on to the loader unchanged.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(u, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param is
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(InputStream, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(InputStream is) throws XmlException, IOException {
            // Reads the stream to build the tree. The stream is supplied by the caller, so closing
            // it is left to the caller.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(is, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * Stream parse with options; character encoding is taken from the XML declaration or
         * options, not from the caller.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(is, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param r
         * @return
         * @throws XmlException
         * @throws IOException
         * @see #parse(Reader, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(Reader r) throws XmlException, IOException {
            // Reads characters from the reader, so any encoding in the XML declaration does not
            // change how the text is decoded.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(r, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * Reader parse with options passed on to the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(r, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param sr
         * @return
         * @throws XmlException
         * @see #parse(XMLStreamReader, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(XMLStreamReader sr) throws XmlException {
            // Builds the tree from the current position of the StAX reader; the reader is advanced
            // by the parse.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(sr, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * StAX parse with options passed on to the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(sr, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * @param node
         * @return
         * @throws XmlException
         * @see #parse(Node, XmlOptions)
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(Node node) throws XmlException {
            // Builds the bean from a DOM node whose content must match this schema type.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(node, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
        }

        /**
         * DOM parse with options passed on to the loader.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(node, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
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
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Parse from the deprecated XMLInputStream API; kept only for callers still on that
            // API.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(xis, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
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
        public static lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            // Deprecated XMLInputStream parse with options.
            return (lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType) XmlBeans.getContextTypeLoader().parse(xis, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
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
            // Wraps the given stream so that events are checked against this schema type as they
            // are read.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, null);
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
            // Validating wrapper with options passed on to the loader.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, lt.lorledor.adoc.x2008.metadata.signable.RestrictionsType.type, options);
        }

        /**
         * Private so the Factory cannot be created; all its members are static.
         */
        private Factory() {
        }
    }
}
