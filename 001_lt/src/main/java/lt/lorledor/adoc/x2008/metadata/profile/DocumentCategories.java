/*
 * Models a schema-defined string type whose value is limited to four fixed codes, each paired with
 * a number from 1 to 4. The nested Enum table holds the only instances of those codes, and the
 * interface constants look them up by text when the interface is first initialized. Factory builds
 * instances of this interface from Java values, strings, files, URLs, streams, readers, StAX
 * readers or DOM nodes, always passing the shared schema type so the context type loader knows
 * what to build. Reading and writing the value goes through enumValue and set, which trade Enum
 * instances rather than raw strings.
 */
package lt.lorledor.adoc.x2008.metadata.profile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DocumentCategories extends org.apache.xmlbeans.XmlString {
    /**
     * Resolved once, when the interface is initialized, from the type system found through this
     * interface's own class loader. Every Factory method hands this same object to the loader, so
     * a failed lookup here breaks all of them.
     */
    org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(
                    DocumentCategories.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("documentcategories43fbtype");

    /**
     * Returns the held code as one of the shared Enum instances, so callers can compare it with
     * the constants below using ==.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Replaces the held text with the string of the given code.
     */
    void set(StringEnumAbstractBase value);

    /**
     * Calling Enum.forString starts initialization of the nested Enum class, which builds its
     * table before the lookup runs, so these constants receive the table's own instances.
     */
    Enum GE_DOC = Enum.forString("GeDOC");
    Enum G_GE_DOC =
            Enum.forString("GGeDOC");
    Enum BE_DOC = Enum.forString("BeDOC");
    Enum CE_DOC = Enum.forString("CeDOC");
    /**
     * These numbers must stay equal to those passed to the Enum constructor in the table. For
     * example, INT_BE_DOC is 3, and forInt(3) yields the same instance as BE_DOC, so a switch on
     * intValue() lines up with these cases.
     */
    int INT_GE_DOC = 1;
    int INT_G_GE_DOC = 2;
    int INT_BE_DOC = 3;
    int INT_CE_DOC = 4;

    /**
     * Holds static entry points only; each method casts whatever the context type loader returns
     * to this interface.
     */
    public static final class Factory {
        /**
         * Builds an instance straight from a Java value through the schema type, without parsing
         * any XML.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories newValue(Object obj) {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    type.newValue(obj);
        }

        /**
         * Creates an empty instance; the form without arguments passes null options, so the
         * loader's defaults apply.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories newInstance(XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * Each parse overload without options forwards null, while the options form lets the
         * caller change how parsing behaves. Malformed or non-matching input surfaces as
         * XmlException.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(String xmlAsString) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * The File, URL, stream and reader forms can also fail with IOException while the source
         * is being read.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(File file) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * The StAX reader and DOM node forms work on sources that are already open, so they
         * declare only XmlException.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        /**
         * The deprecated overloads take the library's older XMLInputStream and may also throw its
         * XMLStreamException; the XMLStreamReader forms above cover the same need.
         */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.DocumentCategories)
                    XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Wraps the given stream so that its events are checked against this schema type as they
         * are read.
         */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, null);
        }

        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, type, options);
        }

        /**
         * Private, so this holder of static methods cannot be instantiated.
         */
        private Factory() {
        }
    }

    /**
     * Typed wrapper over the library's string-enum base. Its private constructor means that only
     * the four table entries ever exist, so comparing values by identity is reliable.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {

        /**
         * Pairs each code with its number; forString and forInt both look entries up in this
         * table.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{

                new Enum("GeDOC", 1),
                new Enum("GGeDOC", 2),
                new Enum("BeDOC", 3),
                new Enum("CeDOC", 4),
        });

        /**
         * Finds a code by its exact text; for example, "CeDOC" gives CE_DOC. The cast holds
         * because the table contains only Enum entries.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Finds a code by number; for example, 2 gives G_GE_DOC.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }
    }
}
