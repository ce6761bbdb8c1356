/*
 * Describes an XML-bound change event with three optional fields: the text fields abstract and
 * reference, and a new value that can hold any content. Each field can be read, written and
 * removed. Plain getters and setters use Java strings, the x-prefixed ones use the XmlString node,
 * and each isSet/unset pair tracks whether the element is present at all. Instances come from the
 * nested Factory, and every Factory method passes the shared type constant to the XmlBeans context
 * type loader.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Change;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface ChangeEventType extends ReasonableEventType, Change {
    /**
     * Resolved once, when the interface is first initialized: the named schema type system is
     * loaded through this interface's own class loader and the handle is looked up in it. If
     * either step fails the interface cannot initialize, and no Factory call can succeed.
     */
    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(
            ChangeEventType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
            .resolveHandle("changeeventtype7be3type");

    @Override
    String getAbstract();

    /**
     * Returns the abstract as an XmlString node rather than a Java String, so XmlObject operations
     * such as validation stay available; xsetAbstract is the matching write path.
     */
    @Override
    XmlString xgetAbstract();

    /**
     * Tells whether the optional abstract element is present; unsetAbstract removes it, after
     * which this returns false.
     */
    boolean isSetAbstract();

    @Override
    void setAbstract(String value);

    void xsetAbstract(XmlString value);

    void unsetAbstract();

    @Override
    String getReference();

    @Override
    XmlString xgetReference();

    /**
     * Same presence check for the reference element, which unsetReference clears.
     */
    boolean isSetReference();

    @Override
    void setReference(String value);

    void xsetReference(XmlString value);

    void unsetReference();

    /**
     * Typed as a bare XmlObject, so the new value can hold any XML content, and callers must
     * inspect or cast it themselves.
     */
    XmlObject getNewValue();

    boolean isSetNewValue();

    void setNewValue(XmlObject newValue);

    /**
     * Creates an empty new-value element attached to this object and returns it for the caller to
     * fill in; setNewValue instead takes an existing XmlObject.
     */
    XmlObject addNewNewValue();

    void unsetNewValue();

    /**
     * Each overload pair differs only in whether caller options are passed; the short form passes
     * null so library defaults apply. The private constructor keeps the class from being
     * instantiated.
     */
    public static final class Factory {
        public static ChangeEventType newInstance() {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().newInstance(ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType newInstance(XmlOptions options) {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().newInstance(ChangeEventType.type, options);
        }

        /**
         * Malformed XML, or content that does not fit this type, raises XmlException.
         */
        public static ChangeEventType parse(String xmlAsString) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xmlAsString, ChangeEventType.type, options);
        }

        /**
         * File, URL, stream and reader sources can also fail with IOException while being read,
         * separately from XmlException for bad content.
         */
        public static ChangeEventType parse(File file) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(file, ChangeEventType.type, options);
        }

        public static ChangeEventType parse(URL u) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(u, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(u, ChangeEventType.type, options);
        }

        public static ChangeEventType parse(InputStream is) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(is, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(is, ChangeEventType.type, options);
        }

        public static ChangeEventType parse(Reader r) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(r, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(r, ChangeEventType.type, options);
        }

        public static ChangeEventType parse(XMLStreamReader sr) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(sr, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(sr, ChangeEventType.type, options);
        }

        public static ChangeEventType parse(Node node) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(node, ChangeEventType.type, (XmlOptions) null);
        }

        public static ChangeEventType parse(Node node, XmlOptions options) throws XmlException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(node, ChangeEventType.type, options);
        }

        /**
         * These deprecated overloads read the older XMLInputStream API and can additionally throw
         * its XMLStreamException.
         */
        @Deprecated
        public static ChangeEventType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xis, ChangeEventType.type, (XmlOptions) null);
        }

        @Deprecated
        public static ChangeEventType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (ChangeEventType) XmlBeans.getContextTypeLoader().parse(xis, ChangeEventType.type, options);
        }

        /**
         * Returns a stream whose events are checked against this type as they are read, instead of
         * building an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ChangeEventType.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, ChangeEventType.type, options);
        }

        private Factory() {
        }
    }
}
