/*
 * Models a schema-defined string type restricted to three codes, numbered 1 to 3. The nested Enum
 * table is the single source of these code instances; the interface constants fetch them by text,
 * and enumValue and set exchange them with the underlying string value. Factory creates instances
 * from a Java value or parses them from the usual XML sources, each time passing the shared schema
 * type resolved at interface initialization. Because the table owns every instance, a value read
 * back through enumValue can be matched against the constants by identity or switched on by its
 * number.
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

public interface MandatoryConditions extends org.apache.xmlbeans.XmlString {
    /**
     * Looked up once per class loader that loads this interface, using the named type system and
     * handle. All Factory calls share it, so any change to the handle affects every creation and
     * parse path.
     */
    org.apache.xmlbeans.SchemaType type =
            (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(
                    MandatoryConditions.class.getClassLoader(),
                    "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70")
                    .resolveHandle("mandatoryconditionsda63type");

    /**
     * Gives the current text as a shared Enum instance, which can be compared against X,
     * AFTER_RECEPTION or NOT_INDIVIDUAL.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Stores the string of the given code as the new value.
     */
    void set(StringEnumAbstractBase value);

    /**
     * X refers to the table entry registered with number 1. Like the other constants, it is
     * fetched through forString, whose first call forces the Enum class to build its table before
     * the lookup.
     */
    Enum X = Enum.forString("");
    Enum AFTER_RECEPTION =
            Enum.forString("after-reception");
    Enum NOT_INDIVIDUAL =
            Enum.forString("not-individual");
    /**
     * These numbers have to match the ones given to the table entries. For example,
     * INT_NOT_INDIVIDUAL is 3, which is the number paired with "not-individual", so forInt(3) and
     * NOT_INDIVIDUAL are the same object.
     */
    int INT_X = 1;
    int INT_AFTER_RECEPTION = 2;
    int INT_NOT_INDIVIDUAL = 3;

    /**
     * Static creation and parsing helpers; every result is cast from the context type loader's
     * output to this interface.
     */
    public static final class Factory {
        /**
         * Converts a plain Java value into an instance through the schema type, with no XML text
         * involved.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions newValue(Object obj) {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    type.newValue(obj);
        }

        /**
         * Returns a new empty instance, using the loader's default options because null is passed.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions newInstance() {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().newInstance(type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions newInstance(XmlOptions options) {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().newInstance(type, options);
        }

        /**
         * The string overloads parse XML text held in memory and report problems only as
         * XmlException; the variant without options passes null.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(String xmlAsString) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(xmlAsString, type, options);
        }

        /**
         * The file, URL, stream and reader overloads read from external input, so I/O failures
         * arrive as IOException alongside XmlException.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(File file) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(file, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(File file, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(file, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(URL u) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(u, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(u, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(InputStream is) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(is, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(is, type, options);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(Reader r) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(r, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(r, type, options);
        }

        /**
         * Reads from a StAX reader that the caller has already positioned and still owns.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(XMLStreamReader sr) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(sr, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(sr, type, options);
        }

        /**
         * Builds the instance from an existing DOM node instead of raw text.
         */
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(Node node) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(node, type, null);
        }

        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(Node node, XmlOptions options) throws XmlException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(node, type, options);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(xis, type, null);
        }

        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (lt.lorledor.adoc.x2008.metadata.profile.MandatoryConditions)
                    XmlBeans.getContextTypeLoader().parse(xis, type, options);
        }

        /**
         * Returns a stream that validates events against this type while the caller reads them.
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
         * Prevents instantiation of this static-only holder.
         */
        private Factory() {
        }
    }

    /**
     * Restricted string enumeration built on the library base class. The private constructor keeps
     * the set of instances fixed at the three created in the table.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
        /**
         * Registers each code with its number, so that the text and int lookups below resolve to
         * the same objects.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{

                new Enum("", 1),
                new Enum("after-reception", 2),
                new Enum("not-individual", 3),
        });

        /**
         * Resolves a code from its exact text; for example, "after-reception" returns
         * AFTER_RECEPTION.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Resolves a code from its number; for example, 2 returns AFTER_RECEPTION.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }
    }
}
