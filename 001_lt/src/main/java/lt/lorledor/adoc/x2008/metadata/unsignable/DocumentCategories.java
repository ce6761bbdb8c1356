/*
 * Defines a string-valued schema type restricted to four category codes, and pairs each code with
 * a fixed Java singleton and an int. The Enum class holds one table built from the four string and
 * int pairs. forString and forInt look values up in that table, and the interface constants are
 * taken from the same table, so any two references to one category are ==. enumValue and set move
 * between an instance's text and these singletons, while Factory creates, converts or parses
 * instances by passing the static type handle to XMLBeans.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

/**
 * An XML DocumentCategories.
 *
 * This is an atomic type that is a restriction of xs:string.
 */
public interface DocumentCategories extends org.apache.xmlbeans.XmlString
{
    /**
     * Resolved once at interface initialisation through this interface's class loader; newValue
     * and the Factory loaders rely on it so that values are built as this restricted string type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DocumentCategories.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70").resolveHandle("documentcategoriesfe9etype");

    /**
     * Returns the current text as one of the table's singletons; callers cast the result to Enum
     * and can switch on its intValue().
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Stores the string form of the given enum value as this instance's text.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);

  /**
   * Each constant comes from Enum.forString, so it is the very object stored in the table and not
   * a separate one; reading a constant first initialises Enum, which builds the table. The lookup
   * must match exactly, so a string that differs from its table entry would leave the constant
   * null.
   */
  static final Enum GE_DOC = Enum.forString("GeDOC");
  static final Enum G_GE_DOC = Enum.forString("GGeDOC");
  static final Enum BE_DOC = Enum.forString("BeDOC");
  static final Enum CE_DOC = Enum.forString("CeDOC");

  /**
   * These int codes are given to the table entries and returned by intValue(). They run from 1 to
   * 4, so for example forInt(3) yields BE_DOC, while forInt(0) or forInt(5) match no entry and
   * yield null.
   */
  static final int INT_GE_DOC = 1;
  static final int INT_G_GE_DOC = 2;
  static final int INT_BE_DOC = 3;
  static final int INT_CE_DOC = 4;

    /**
     * Enumeration value class for lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case INT_GE_DOC
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the factory methods and static
     * constants.
     */
    public static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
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
         * Private, so no values exist beyond the four table entries; this is what lets callers
         * compare values with == instead of equals.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }

        /**
         * Pairs each string with its int code in a fixed order. Adding a category needs a new
         * entry here plus matching string and int constants, and each int must be distinct so that
         * forInt can return every entry.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("GeDOC", INT_GE_DOC),
                new Enum("GGeDOC", INT_G_GE_DOC),
                new Enum("BeDOC", INT_BE_DOC),
                new Enum("CeDOC", INT_CE_DOC),
            }
        );
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Converts a plain Java object into an instance of this type through the schema type
         * itself, for example newValue("CeDOC") for a category string.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories newValue(java.lang.Object obj) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) type.newValue( obj ); }

        /**
         * Creates an empty value with default options; its content is filled in afterwards, for
         * example with set(CE_DOC).
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories newInstance() {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, null ); }

        /**
         * Options variant; passing null behaves like the no-argument form.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( type, options ); }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text whose content is taken as the category string; text that cannot be
          // parsed raises XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }

        /** @param xmlAsString the string value to parse */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same parse, with the caller's options forwarded in place of null.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads the file and parses it; failures while reading give IOException, and parse
          // failures give XmlException.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, null ); }

        /** @param file the file from which to load an xml document */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, type, options ); }

        /**
         * Fetches the resource behind the URL before parsing it, so access failures surface as
         * IOException.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, null ); }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, type, options ); }

        /**
         * Parses raw bytes, leaving the XML parser to work out their character encoding.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, null ); }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, type, options ); }

        /**
         * Parses characters that the caller's Reader has already decoded.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, null ); }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, type, options ); }

        /**
         * Builds the value from events pulled from a StAX reader; only XmlException is declared.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, null ); }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, type, options ); }

        /**
         * Parses an existing DOM node as this type instead of reading serialized text.
         */
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, null ); }

        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, type, options ); }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Deprecated path that reads from the older XMLBeans XMLInputStream API.
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, null ); }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (lt.lorledor.adoc.x2008.metadata.unsignable.DocumentCategories) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, type, options ); }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream whose events are validated against this restricted type as
          // they pass through, rather than a parsed value.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }

        /** @deprecated {@link org.apache.xmlbeans.xml.stream.XMLInputStream} */
        @Deprecated
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }

        /**
         * The private constructor keeps Factory a holder of static methods only.
         */
        private Factory() { } // No instance of this class allowed
    }
}
