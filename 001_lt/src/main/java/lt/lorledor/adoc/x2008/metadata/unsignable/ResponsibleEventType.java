/*
 * Declares the XmlBeans-bound form of an event that builds on EventType and adds one optional
 * responsible element of OfficerType. Because the element is optional, it comes with
 * isSetResponsible and unsetResponsible next to the get, set and addNew accessors, so callers can
 * test for it, add it or remove it. The type constant is resolved from the same type system name
 * as the other types in this package. The Factory hands that constant to the context type loader,
 * so everything it creates or parses is returned as a ResponsibleEventType.
 */
package lt.lorledor.adoc.x2008.metadata.unsignable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import lt.meltelix.adoc.impl.metadata.elements.Assignment;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * An XML ResponsibleEventType.
 *
 * Represents an event with a responsible officer.
 */
public interface ResponsibleEventType extends EventType, Assignment {
   /**
    * Resolved once, through this interface's class loader, when the interface is initialised. Each
    * Factory method relies on it to tell the loader which type to build.
    */
   SchemaType type = (SchemaType)
      XmlBeans.typeSystemForClassLoader(
         ResponsibleEventType.class.getClassLoader(),
         "schemaorg_apache_xmlbeans.system.sF8D939AFE0112CAE40516FEF832A2D70"
      ).resolveHandle("responsibleeventtypec237type");

   /**
    * Gets the "responsible" element
    */
   @Override
   OfficerType getResponsible();

   /**
    * True if has "responsible" element
    */
   boolean isSetResponsible();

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
    * Unsets the "responsible" element
    */
   void unsetResponsible();

   /**
    * A factory class with static methods for creating instances
    * of this type.
    */

   final class Factory {
      /**
       * The new event starts empty, and isSetResponsible reports false until addNewResponsible or
       * setResponsible is called.
       */
      public static ResponsibleEventType newInstance() {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().newInstance( ResponsibleEventType.type, null );
      }

      /**
       * The given options control creation. The overload above passes null, meaning defaults.
       */
      public static ResponsibleEventType newInstance( final XmlOptions options ) {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().newInstance( ResponsibleEventType.type, options );
      }

      /**
       * @param s the string value to parse
       */
      public static ResponsibleEventType parse( final String s ) throws XmlException {
         // s is XML text for a complete event. A string that is not well-formed raises
         // XmlException instead of returning a partial object.
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( s, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final String s, final XmlOptions options ) throws XmlException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( s, ResponsibleEventType.type, options );
      }

      /**
       * @param file the file from which to load an xml document
       */
      public static ResponsibleEventType parse( final File file ) throws XmlException, IOException {
         // Opens and reads the file itself, so the caller supplies only the path.
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( file, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final File file, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( file, ResponsibleEventType.type, options );
      }

      /**
       * Loads the document from wherever the URL points before parsing.
       */
      public static ResponsibleEventType parse( final URL u ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( u, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final URL u, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( u, ResponsibleEventType.type, options );
      }

      /**
       * The bytes are decoded according to the XML declaration in the stream.
       */
      public static ResponsibleEventType parse( final InputStream is ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( is, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final InputStream is, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( is, ResponsibleEventType.type, options );
      }

      /**
       * Characters come already decoded by the reader, so any encoding in the XML declaration does
       * not change how they are read.
       */
      public static ResponsibleEventType parse( final Reader r ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( r, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final Reader r, final XmlOptions options ) throws XmlException, IOException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( r, ResponsibleEventType.type, options );
      }

      /**
       * Lets a caller who already holds a StAX reader build a typed event without first turning it
       * into text.
       */
      public static ResponsibleEventType parse( final XMLStreamReader sr ) throws XmlException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( sr, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final XMLStreamReader sr, final XmlOptions options ) throws XmlException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( sr, ResponsibleEventType.type, options );
      }

      /**
       * Builds the typed event from a DOM node that is already in memory.
       */
      public static ResponsibleEventType parse( final Node node ) throws XmlException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( node, ResponsibleEventType.type, null );
      }

      public static ResponsibleEventType parse( final Node node, final XmlOptions options ) throws XmlException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( node, ResponsibleEventType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibleEventType parse( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // Kept only for code still using XmlBeans' older XMLInputStream. New code should use the
         // XMLStreamReader overloads.
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( xis, ResponsibleEventType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static ResponsibleEventType parse( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return (ResponsibleEventType) XmlBeans.getContextTypeLoader().parse( xis, ResponsibleEventType.type, options );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis ) throws XmlException, XMLStreamException {
         // Produces a stream whose events are validated against ResponsibleEventType while they
         // are consumed.
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ResponsibleEventType.type, null );
      }

      /**
       * @deprecated {@link XMLInputStream}
       */
      @Deprecated
      public static XMLInputStream newValidatingXMLInputStream( final XMLInputStream xis, final XmlOptions options ) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ResponsibleEventType.type, options );
      }

      private Factory() {} // No instance of this class allowed
   }
}
