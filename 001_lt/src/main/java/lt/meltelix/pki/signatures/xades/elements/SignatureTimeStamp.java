/*
 * Reads and builds the XAdES SignatureTimeStamp property on top of ReferencingElement, always with
 * the Signature time-stamp type. When reading, the public constructor picks matching validation
 * data from a collection and passes it to the private constructor. When building,
 * createFromElement writes the element through buildFromData at depth 5 and wraps it with no
 * validation data.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.XadesTimeStampInfo;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignatureTimeStamp
   extends ReferencingElement
{
   final static ElementDescriptor timeStampName =
      new ElementDescriptor( Namespace.XAdES_1_3_2, "SignatureTimeStamp", false );
   /**
    * Fixed time-stamp type. It is passed to ReferencingElement and used to select validation data
    * from the collection.
    */
   private static final TimeStampType signatureType = TimeStampType.Signature;

   @Override
   public XadesProperty getPropertyType()
   {
      return XadesProperty.SignatureTimeStamp_XAdES_1_3_2;
   }

   /**
    * Private, so outside callers go through the collection constructor or create. The validation
    * data may be null, which is what createFromElement passes.
    */
   private SignatureTimeStamp( Element element, String baseUri, TimeStampValidationData timeStampValidationData )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, timeStampName, signatureType, timeStampValidationData );
   }

   /**
    * Takes from validationData the entry that findMatchingValidationData pairs with this element for the
    * Signature time-stamp type.
    */
   public SignatureTimeStamp( Element element, String baseUri,
                                                 Collection<TimeStampValidationData> validationData )
      throws XMLSecurityException, SimpleXAdESException
   {
      this( element, baseUri, findMatchingValidationData( element, validationData, signatureType ) );
   }

   /**
    * Unwraps the parent into its DOM element and base URI and delegates to createFromElement.
    */
   public static SignatureTimeStamp create( XadesObjectElement parent, XadesTimeStampInfo seed )
      throws SimpleXAdESException
   {
      return createFromElement( parent.getElement(), parent.getBaseURI(), seed );
   }

   public static SignatureTimeStamp createFromElement( Element parent,
                                                                      String baseUri,
                                                                      XadesTimeStampInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         // buildFromData receives the parent, base URI, descriptor, seed and depth in one call and
         // returns the new element.
         Element element =
            buildFromData( parent, baseUri, timeStampName, seed, getDepth() );
         // The cast selects the private constructor. A bare null would match both the
         // TimeStampValidationData and the Collection overload and would not compile. A freshly
         // built time-stamp therefore carries no validation data.
         return new SignatureTimeStamp( element, baseUri, (TimeStampValidationData)null );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc,
                           timeStampName.getLocalName(), parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return timeStampName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return timeStampName.getNamespaceUri();
   }

   /**
    * 6 - 1 = 5, the same depth as SignaturePolicyIdentifier.
    */
   public static int getDepth()
   {
      return 6 - 1;
   }
}
