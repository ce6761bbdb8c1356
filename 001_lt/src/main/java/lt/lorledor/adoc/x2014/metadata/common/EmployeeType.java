/*
 * Binds a schema type to Java through XmlBeans and combines it with EntityType and the program's
 * Person interface, so one object serves all three. Instances come only from Factory, which hands
 * the shared type field to XmlBeans to create an empty instance or parse one, then casts it. Three
 * string properties follow. Each has the XmlBeans family of get, xget, isSet, set, xset and unset,
 * so a value can be read or written either as a Java String or as an XmlString.
 */
package lt.lorledor.adoc.x2014.metadata.common;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Person;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface EmployeeType extends EntityType, Person {
    /**
     * Resolved at interface initialization, through this interface's class loader, from the same
     * type system name that the date bindings use.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(EmployeeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("employeetype1363type");

    /**
     * Offers no newValue, unlike the date bindings: an instance starts empty from newInstance or
     * comes from parsing, and is then filled through the setters.
     */
    public static final class Factory {
        /**
         * Returns a blank instance from the thread's context type loader, built from
         * EmployeeType.type so the cast holds.
         */
        public static EmployeeType newInstance() {
            return (EmployeeType) XmlBeans.getContextTypeLoader().newInstance(EmployeeType.type, null);
        }

        public static EmployeeType newInstance(XmlOptions options) {
            return (EmployeeType) XmlBeans.getContextTypeLoader().newInstance(EmployeeType.type, options);
        }

        /**
         * Parses XML text into an instance; malformed XML raises XmlException.
         */
        public static EmployeeType parse(String xmlAsString) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, EmployeeType.type, null);
        }

        public static EmployeeType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, EmployeeType.type, options);
        }

        /**
         * This form and the URL, stream and reader forms read from an external source, so they may
         * also throw IOException.
         */
        public static EmployeeType parse(File file) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(file, EmployeeType.type, null);
        }

        public static EmployeeType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(file, EmployeeType.type, options);
        }

        public static EmployeeType parse(URL url) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(url, EmployeeType.type, null);
        }

        public static EmployeeType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(url, EmployeeType.type, options);
        }

        public static EmployeeType parse(InputStream is) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(is, EmployeeType.type, null);
        }

        public static EmployeeType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(is, EmployeeType.type, options);
        }

        public static EmployeeType parse(Reader r) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(r, EmployeeType.type, null);
        }

        public static EmployeeType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(r, EmployeeType.type, options);
        }

        /**
         * The stream-reader and DOM node forms take content already in memory or already being
         * parsed, and declare only XmlException.
         */
        public static EmployeeType parse(XMLStreamReader sr) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(sr, EmployeeType.type, null);
        }

        public static EmployeeType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(sr, EmployeeType.type, options);
        }

        public static EmployeeType parse(Node node) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(node, EmployeeType.type, null);
        }

        public static EmployeeType parse(Node node, XmlOptions options) throws XmlException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(node, EmployeeType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static EmployeeType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Uses the deprecated XMLInputStream API, which adds XMLStreamException to the
            // declared failures.
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(xis, EmployeeType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static EmployeeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (EmployeeType) XmlBeans.getContextTypeLoader().parse(xis, EmployeeType.type, options);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            // Returns a wrapper that validates the events of the given stream against
            // EmployeeType.type, rather than a parsed instance.
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EmployeeType.type, null);
        }

        /**
         * @deprecated {@link XMLInputStream}
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, EmployeeType.type, options);
        }

        /**
         * Blocks construction of this static-only holder.
         */
        private Factory() {
        }
    }

    /**
     * Returns the organization name as a Java String; xgetOrganizationName gives the same property
     * as an XmlString.
     */
    String getOrganizationName();

    XmlString xgetOrganizationName();

    /**
     * Reports whether the organization name is present, letting callers tell an absent property
     * from one that holds a value.
     */
    boolean isSetOrganizationName();

    void setOrganizationName(String str);

    /**
     * Writes the property from an XmlString; it is the typed counterpart of setOrganizationName.
     */
    void xsetOrganizationName(XmlString xmlString);

    /**
     * Removes the property instead of writing a new value; isSetOrganizationName is the matching
     * presence check.
     */
    void unsetOrganizationName();

    @Override
    String getPositionName();

    @Override
    XmlString xgetPositionName();

    boolean isSetPositionName();

    @Override
    void setPositionName(String str);

    void xsetPositionName(XmlString xmlString);

    void unsetPositionName();

    @Override
    String getStructuralSubdivision();

    @Override
    XmlString xgetStructuralSubdivision();

    boolean isSetStructuralSubdivision();

    @Override
    void setStructuralSubdivision(String str);

    void xsetStructuralSubdivision(XmlString xmlString);

    void unsetStructuralSubdivision();
}
