/*
 * Defines an XMLBeans string value that may hold only one of nine fixed signing-purpose strings,
 * each paired with an int code from 1 to 9. The static type handle is looked up once and passed to
 * every Factory call, so each created or parsed object is bound to this schema type. Code reads
 * and writes the value through enumValue and set. The nested Enum holds a single shared object per
 * string, so callers can compare with == or switch on the INT_ codes, and forString and forInt map
 * between text, code and that shared object.
 */
package lt.lorledor.adoc.x2008.metadata.signable;


/**
 * An XML signingPurposes(@http://www.lorledor.lt/adoc/2008/metadata/signable).
 *
 * This is an atomic type that is a restriction of lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes.
 */
public interface SigningPurposes extends lt.meltelix.adoc.impl.metadata.elements.PurposeString, org.apache.xmlbeans.XmlString
{
    /**
     * Every Factory method below passes this handle as the expected type, which is why their casts
     * to SigningPurposes hold. The two strings name a type system resource on this interface's
     * class loader and a handle inside it.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(SigningPurposes.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("signingpurposes3f14type");
    
    /**
     * Returns the current value as the shared Enum object for its string, typed as the base class,
     * so callers can compare it with the constants below using == or switch on its intValue().
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Stores the string of the given enum as this value; passing one of the constants below keeps
     * the value inside the allowed set of nine.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * Each constant is fetched from Enum.table by its exact string, so it is the very object the
     * table holds and == against a value read back through enumValue() works; a string not in the
     * table would yield null here.
     */
    static final Enum SIGNATURE = Enum.forString("signature");
    static final Enum CONFIRMATION = Enum.forString("confirmation");
    static final Enum VISA = Enum.forString("visa");
    static final Enum CONCILIATION = Enum.forString("conciliation");
    static final Enum ACKNOWLEDGEMENT = Enum.forString("acknowledgement");
    static final Enum REGISTRATION = Enum.forString("registration");
    /**
     * The hyphenated spelling must match the table entry exactly, because forString does an exact
     * lookup; the same words with spaces return null.
     */
    static final Enum REGISTRATION_OF_INCOMMING_DOCUMENTS = Enum.forString("registration-of-incomming-documents");
    static final Enum NOTARISATION = Enum.forString("notarisation");
    static final Enum COPY_CERTIFICATION = Enum.forString("copy-certification");
    
    /**
     * These copies let callers write case SigningPurposes.INT_SIGNATURE without naming the nested
     * class. They are compile-time constants, so their numbers are copied into calling classes,
     * and changing a code needs those callers rebuilt.
     */
    static final int INT_SIGNATURE = Enum.INT_SIGNATURE;
    static final int INT_CONFIRMATION = Enum.INT_CONFIRMATION;
    static final int INT_VISA = Enum.INT_VISA;
    static final int INT_CONCILIATION = Enum.INT_CONCILIATION;
    static final int INT_ACKNOWLEDGEMENT = Enum.INT_ACKNOWLEDGEMENT;
    static final int INT_REGISTRATION = Enum.INT_REGISTRATION;
    static final int INT_REGISTRATION_OF_INCOMMING_DOCUMENTS = Enum.INT_REGISTRATION_OF_INCOMMING_DOCUMENTS;
    static final int INT_NOTARISATION = Enum.INT_NOTARISATION;
    static final int INT_COPY_CERTIFICATION = Enum.INT_COPY_CERTIFICATION;
    
    /**
     * Enumeration value class for lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_SIGNATURE
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * The constructor is private, so the only instances are the nine created in table; this is
         * what keeps == comparisons between values valid.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * Codes run from 1 to 9 in table order, and forInt for 0 or any number outside that range
         * returns null. Each code must stay unique and match its table entry, or forInt and the
         * outer INT_ copies would disagree.
         */
        static final int INT_SIGNATURE = 1;
        static final int INT_CONFIRMATION = 2;
        static final int INT_VISA = 3;
        static final int INT_CONCILIATION = 4;
        static final int INT_ACKNOWLEDGEMENT = 5;
        static final int INT_REGISTRATION = 6;
        static final int INT_REGISTRATION_OF_INCOMMING_DOCUMENTS = 7;
        static final int INT_NOTARISATION = 8;
        static final int INT_COPY_CERTIFICATION = 9;
        
        /**
         * Holds one instance per allowed string and indexes it both by string and by int;
         * forString, forInt and readResolve all look up here. It is filled during class
         * initialisation, before the outer constants read it. Example: forString("visa") returns
         * the third entry, and its intValue() is 3.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("signature", INT_SIGNATURE),
                new Enum("confirmation", INT_CONFIRMATION),
                new Enum("visa", INT_VISA),
                new Enum("conciliation", INT_CONCILIATION),
                new Enum("acknowledgement", INT_ACKNOWLEDGEMENT),
                new Enum("registration", INT_REGISTRATION),
                new Enum("registration-of-incomming-documents", INT_REGISTRATION_OF_INCOMMING_DOCUMENTS),
                new Enum("notarisation", INT_NOTARISATION),
                new Enum("copy-certification", INT_COPY_CERTIFICATION),
            }
        );
        /**
         * Fixes the serialised form's version; any deserialised instance is swapped for the table
         * object by readResolve below.
         */
        private static final long serialVersionUID = 1L;
        /**
         * After Java deserialization, this replaces the new copy with the table instance that has
         * the same code, so == still holds. For example, a copy of VISA read back has intValue 3,
         * and forInt(3) returns the stored VISA.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a value of this simple type from obj through the schema type, for example from
         * the string visa, giving an object whose enumValue() is VISA.
         */
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes newValue(java.lang.Object obj) {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) type.newValue( obj ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes newInstance() {
          // Creates an empty, unattached value from the context type loader; passing null options
          // means default settings.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes newInstance(org.apache.xmlbeans.XmlOptions options) {
          // Same as the no-argument form, but hands the caller's options to the loader.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text and binds it to this type. Input that is not well-formed throws
          // XmlException instead of returning null.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and then parses it; read failures arrive as IOException and XML errors
          // as XmlException, so callers can handle them separately.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Fetches the URL's content before parsing, so this call may block on the network and
          // fail with IOException.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters the Reader has already decoded, so the encoding is set by whoever
          // built the Reader rather than by the XML declaration.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Reads events from a StAX reader the caller has positioned; only XmlException is
          // declared for this form.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Binds from an existing DOM node instead of serialised text.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Marked deprecated; it takes the XMLBeans XMLInputStream type and otherwise returns the
          // same kind of result as the other parse overloads.
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.signable.SigningPurposes) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Does not build an object: returns a wrapped stream that checks events against this
          // type while the caller reads them.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
