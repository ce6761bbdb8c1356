/*
 * Declares the XmlBeans-bound form of one responsibility entry. It carries an area value limited
 * to the ResponsibilityArea enumeration and a responsible element of OfficerType. The area can be
 * read and written either as a plain Enum constant through getArea and setArea, or as an XML-typed
 * ResponsibilityArea through xgetArea and xsetArea. The responsible element offers get, set and
 * addNew, but no isSet or unset as ResponsibleEventType does. The type constant comes from the
 * same type system name that ResponsibilityArea uses, and the Factory passes it to the context
 * type loader for every create and parse.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.AreaInfo;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML ResponsibilityType.
 *
 * A responsibility for a document.
 */
public interface ResponsibilityType extends AbstractElementType, AreaInfo<ResponsibilityArea.Enum> {
   /**
    * Every Factory method below passes this same SchemaType, so the loader builds or parses a
    * ResponsibilityType rather than a generic XML object. The lookup uses this interface's class
    * loader and runs once, when the interface is initialised.
    */
   SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
         ResponsibilityType.class.getClassLoader(),
         "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70"
      ).resolveHandle("responsibilitytyped26dtype");

   /**
    * Gets the "area" value
    */
   @Override
   ResponsibilityArea.Enum getArea();

   /**
    * Gets (as xml) the "area" value
    */
   @Override
   ResponsibilityArea xgetArea();

   /**
    * Sets the "area" value
    */
   @Override
   void setArea( ResponsibilityArea.Enum area );

   /**
    * Sets (as xml) the "area" value
    */
   void xsetArea( ResponsibilityArea area );

   /**
    * Gets the "responsible" element
    */
   @Override
   OfficerType getResponsible();

   /**
    * Sets the "responsible" element
    */
   void setResponsible( OfficerType responsible );

   /**
    * Appends and returns a new empty "responsible" element
    */
   @Override
   OfficerType addNewResponsible();

   /**
    * A factory class with static methods for creating instances
    * of this type.
    */

   final class Factory {
      /**
       * The new instance has no area and no responsible element yet. Fill them in through setArea
       * or xsetArea, and through addNewResponsible or setResponsible.
       */
      public static ResponsibilityType newInstance() {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().newInstance( ResponsibilityType.type, null );
      }

      /**
       * The options tune how the empty instance is created. Passing null, as the overload above
       * does, means defaults.
       */
      public static ResponsibilityType newInstance( final XmlOptions options ) {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().newInstance( ResponsibilityType.type, options );
      }

      /**
       * @param s the string value to parse
       */
      public static ResponsibilityType parse( final String s ) throws XmlException {
         // s must hold XML markup for a whole responsibility entry, not a bare area word.
         // Malformed text raises XmlException.
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( s, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final String s, final XmlOptions options ) throws XmlException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( s, ResponsibilityType.type, options );
      }

      /**
       * @param file the file from which to load an xml document
       */
      public static ResponsibilityType parse( final File file ) throws XmlException, IOException {
         // The file is read and parsed in one step, so both read errors and XML errors can escape
         // from here.
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( file, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final File file, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( file, ResponsibilityType.type, options );
      }

      /**
       * The document is fetched from the URL before it is parsed, so network failures show up as
       * IOException.
       */
      public static ResponsibilityType parse( final URL u ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( u, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final URL u, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( u, ResponsibilityType.type, options );
      }

      /**
       * Reads bytes from the supplied stream. The encoding is taken from the XML itself rather
       * than fixed by the caller.
       */
      public static ResponsibilityType parse( final InputStream is ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( is, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final InputStream is, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( is, ResponsibilityType.type, options );
      }

      /**
       * Unlike the stream form, characters arrive already decoded, so the reader's charset
       * governs.
       */
      public static ResponsibilityType parse( final Reader r ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( r, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final Reader r, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( r, ResponsibilityType.type, options );
      }

      /**
       * Takes its events from a StAX reader that the caller supplies.
       */
      public static ResponsibilityType parse( final XMLStreamReader sr ) throws XmlException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( sr, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final XMLStreamReader sr, final XmlOptions options ) throws XmlException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( sr, ResponsibilityType.type, options );
      }

      /**
       * Converts an existing DOM subtree into a typed ResponsibilityType.
       */
      public static ResponsibilityType parse( final Node node ) throws XmlException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( node, ResponsibilityType.type, null );
      }

      public static ResponsibilityType parse( final Node node, final XmlOptions options ) throws XmlException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( node, ResponsibilityType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibilityType parse( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // These overloads use XmlBeans' older XMLInputStream API, which is superseded by the
         // XMLStreamReader overloads.
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( xis, ResponsibilityType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibilityType parse( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return (ResponsibilityType) XmlBeans.getContextTypeLoader().parse( xis, ResponsibilityType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // Returns a wrapper stream that checks each event against ResponsibilityType as it is
         // read.
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ResponsibilityType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ResponsibilityType.type, options );
      }

      private Factory() {} // No instance of this class allowed
   }
}
