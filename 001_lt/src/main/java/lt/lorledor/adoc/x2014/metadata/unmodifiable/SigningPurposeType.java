/*
 * Declares a string schema type restricted to a fixed list of signing purposes, and maps each
 * allowed string to a typed Enum object and an int code. The nested Enum class builds a single
 * Table of twelve entries. The interface's Enum fields are looked up from that table by string,
 * and the INT_ constants repeat the same codes, so forString, forInt and the constants all resolve
 * to the same table entries. Instances read and write their value through enumValue and set, and
 * the Factory creates, parses or converts values against the type resolved from the shared type
 * system.
 */
package lt.lorledor.adoc.x2014.metadata.unmodifiable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.PurposeString;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Also a PurposeString, so a signing purpose can be passed to code that works with that interface.
 * Its XML content stays a string limited to the values below.
 */
public interface SigningPurposeType extends PurposeString, XmlString {

    SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(SigningPurposeType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signingpurposetype8e0atype");

    /**
     * Each constant is fetched from Enum.table rather than built anew, so it is the same object
     * that forString and forInt return and can be compared with ==. Reading any of these fields
     * first initializes Enum, which builds the table before forString runs.
     */
    Enum SIGNATURE = Enum.forString("signature");
    Enum CONFIRMATION = Enum.forString("confirmation");
    Enum VISA = Enum.forString("visa");
    Enum CONCILIATION = Enum.forString("conciliation");
    Enum REGISTRATION = Enum.forString("registration");
    Enum REGISTRATION_OF_INCOMMING_DOCUMENTS = Enum.forString("registration-of-incomming-documents");
    Enum ACKNOWLEDGEMENT = Enum.forString("acknowledgement");
    Enum RESOLUTION = Enum.forString("resolution");
    Enum END_OF_EXECUTION = Enum.forString("end-of-execution");
    Enum NOTARISATION = Enum.forString("notarisation");
    Enum COPY_CERTIFICATION = Enum.forString("copy-certification");
    Enum AUTHENTICITY = Enum.forString("authenticity");

    /**
     * Each value must equal the code given to the matching string in Enum.table. For example,
     * forString("visa") yields the entry built with code 3, so VISA.intValue() equals INT_VISA,
     * and forInt(3) returns VISA. Because these are compile-time constants, a switch over
     * enumValue().intValue() can use them as case labels.
     */
    int INT_SIGNATURE = 1;
    int INT_CONFIRMATION = 2;
    int INT_VISA = 3;
    int INT_CONCILIATION = 4;
    int INT_REGISTRATION = 5;
    int INT_REGISTRATION_OF_INCOMMING_DOCUMENTS = 6;
    int INT_ACKNOWLEDGEMENT = 7;
    int INT_RESOLUTION = 8;
    int INT_END_OF_EXECUTION = 9;
    int INT_NOTARISATION = 10;
    int INT_COPY_CERTIFICATION = 11;
    int INT_AUTHENTICITY = 12;

    /**
     * Returns the current value as an enum entry. Its intValue can be compared with the INT_
     * constants above.
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets the value from an enum entry, such as one of the constants above, instead of from a raw
     * string.
     */
    void set(StringEnumAbstractBase stringEnumAbstractBase);

    public static final class Factory {
        /**
         * Unlike the other factory methods, this converts a Java object directly through
         * SchemaType.newValue on the resolved type, without going through the context type loader,
         * and it does not parse XML.
         */
        public static SigningPurposeType newValue(Object obj) {
            return (SigningPurposeType) SigningPurposeType.type.newValue(obj);
        }
        /**
         * Creates a new instance that has no value set yet.
         */
        public static SigningPurposeType newInstance() {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().newInstance(SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType newInstance(XmlOptions options) {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().newInstance(SigningPurposeType.type, options);
        }

        /**
         * Parses XML text. Each source kind comes as a pair, where the form without options passes
         * null for the XMLBeans defaults. The file, URL, stream and reader forms can also throw
         * IOException.
         */
        public static SigningPurposeType parse(String xmlAsString) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xmlAsString, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(File file) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(file, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(File file, XmlOptions options) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(file, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(URL url) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(url, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(URL url, XmlOptions options) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(url, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(InputStream input) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(input, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(InputStream input, XmlOptions options) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(input, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(Reader reader) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(reader, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(Reader reader, XmlOptions options) throws XmlException, IOException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(reader, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(XMLStreamReader xsr) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xsr, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(XMLStreamReader xsr, XmlOptions options) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xsr, SigningPurposeType.type, options);
        }

        public static SigningPurposeType parse(Node node) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(node, SigningPurposeType.type, (XmlOptions) null);
        }

        public static SigningPurposeType parse(Node node, XmlOptions options) throws XmlException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(node, SigningPurposeType.type, options);
        }

        /**
         * These Deprecated forms are built on the old XMLBeans XMLInputStream API.
         */
        @Deprecated
        public static SigningPurposeType parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xis, SigningPurposeType.type, (XmlOptions) null);
        }

        @Deprecated
        public static SigningPurposeType parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (SigningPurposeType) XmlBeans.getContextTypeLoader().parse(xis, SigningPurposeType.type, options);
        }

        /**
         * Wraps the given stream so that events read through it are validated against this type.
         * Nothing is parsed into an object.
         */
        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SigningPurposeType.type, (XmlOptions) null);
        }

        @Deprecated
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, SigningPurposeType.type, options);
        }

        /**
         * Private so that the static-only Factory cannot be instantiated.
         */
        private Factory() {
        }
    }

    /**
     * The private constructor makes the twelve entries in table the only Enum objects, so identity
     * comparison between them gives the same answer as comparing their strings or codes.
     */
    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Holds one entry per allowed string. Each code must be unique and match the INT_ constant
         * of the same name. A new purpose needs a table entry, an Enum field and an INT_ constant
         * that all agree.
         */
        public static final Table table = new Table(new Enum[]{
                new Enum("signature", 1),
                new Enum("confirmation", 2),
                new Enum("visa", 3),
                new Enum("conciliation", 4),
                new Enum("registration", 5),
                new Enum("registration-of-incomming-documents", 6),
                new Enum("acknowledgement", 7),
                new Enum("resolution", 8),
                new Enum("end-of-execution", 9),
                new Enum("notarisation", 10),
                new Enum("copy-certification", 11),
                new Enum("authenticity", 12),
        });

        /**
         * Looks up the exact string in table; for example, "copy-certification" gives
         * COPY_CERTIFICATION. A string with no entry, including one that differs only in letter
         * case, gives null.
         */
        public static Enum forString(String s) {
            return (Enum) table.forString(s);
        }

        /**
         * Looks up the entry by its code; for example, forInt(12) gives AUTHENTICITY. The casts in
         * both lookups hold because table contains only Enum objects.
         */
        public static Enum forInt(int code) {
            return (Enum) table.forInt(code);
        }

        /**
         * Passes the string and code to StringEnumAbstractBase, which returns them through
         * toString and intValue.
         */
        private Enum(String s, int code) {
            super(s, code);
        }
    }
}
