/*
 * Declares the XML schema type for a signable responsibility element that pairs an area value with
 * a responsible employee, together with a static Factory that creates or parses instances of it.
 * The constant type is resolved once, and every Factory method hands that constant to the XmlBeans
 * context type loader, then casts the returned object to this interface. The area accessors fill
 * in the AreaInfo contract with ResponsibilityAreaType values, so code that only sees AreaInfo
 * reads and writes the same data as code using this interface.
 */
package lt.lorledor.adoc.x2014.metadata.modifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.lorledor.adoc.x2014.metadata.common.EmployeeType;
import lt.lorledor.adoc.x2014.metadata.common.SignableElementType;
import lt.meltelix.adoc.impl.metadata.elements.AreaInfo;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Combines the signing support of SignableElementType with AreaInfo, and the generic argument
 * fixes the area type to ResponsibilityAreaType.Enum.
 */
public interface ResponsibilityType extends SignableElementType, AreaInfo<ResponsibilityAreaType.Enum> {
    /**
     * Resolved when the interface is initialized: the type system is loaded through this
     * interface's own class loader, and the handle then selects this one type from it. Every
     * creation, parse and validating method in Factory depends on this value, so a failed lookup
     * here affects all of them.
     */
    SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(ResponsibilityType.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("responsibilitytypeaddctype");

    /**
     * Returns the area as an enumeration constant, which is what callers working through AreaInfo
     * receive.
     */
    @Override
    ResponsibilityAreaType.Enum getArea();

    /**
     * Returns the area as a ResponsibilityAreaType XML value rather than a bare constant, so it
     * can be handled as an XML object; getArea returns only the constant.
     */
    @Override
    ResponsibilityAreaType xgetArea();

    @Override
    void setArea(ResponsibilityAreaType.Enum area);

    void xsetArea(ResponsibilityAreaType area);

    /**
     * Neither the area nor the responsible employee has an isSet or unset pair here, while
     * ResponsibleEventType declares both for its own responsible element.
     */
    @Override
    EmployeeType getResponsible();

    void setResponsible(EmployeeType responsible);

    /**
     * Creates a new empty employee child and returns it for the caller to fill in, whereas
     * setResponsible takes an EmployeeType the caller already has.
     */
    @Override
    EmployeeType addNewResponsible();

    /**
     * Each overload without an options argument passes null, which leaves XmlBeans on its default
     * options; in every case the result is cast to ResponsibilityType.
     */
    final class Factory {
        public static ResponsibilityType newInstance() {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static ResponsibilityType newInstance(XmlOptions options) {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * An XmlException means the text could not be parsed as the schema type held in type.
         */
        public static ResponsibilityType parse(String source) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(source, type, null);
        }

        public static ResponsibilityType parse(String source, XmlOptions options) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(source, type, options);
        }

        /**
         * The File, URL, InputStream and Reader overloads also declare IOException for failures
         * while reading the source.
         */
        public static ResponsibilityType parse(File file) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static ResponsibilityType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static ResponsibilityType parse(URL url) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(url, type, null);
        }

        public static ResponsibilityType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(url, type, options);
        }

        public static ResponsibilityType parse(InputStream stream) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        public static ResponsibilityType parse(InputStream stream, XmlOptions options) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        public static ResponsibilityType parse(Reader reader) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static ResponsibilityType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static ResponsibilityType parse(XMLStreamReader reader) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, null);
        }

        public static ResponsibilityType parse(XMLStreamReader reader, XmlOptions options) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(reader, type, options);
        }

        public static ResponsibilityType parse(Node node) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static ResponsibilityType parse(Node node, XmlOptions options) throws XmlException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * Deprecated overloads built on the older XmlBeans XMLInputStream API, which can also
         * throw that API's XMLStreamException.
         */
        @Deprecated
        public static ResponsibilityType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, null);
        }

        @Deprecated
        public static ResponsibilityType parse(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return (ResponsibilityType)
                    XmlBeans.getContextTypeLoader().parse(stream, type, options);
        }

        /**
         * Returns a stream that checks the wrapped events against type as they are read, instead
         * of building a ResponsibilityType object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, type, options);
        }

        /**
         * Private constructor, so Factory is used only through its static methods.
         */
        private Factory() {
        }
    }
}
