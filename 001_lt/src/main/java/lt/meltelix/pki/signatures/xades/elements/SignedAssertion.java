/*
 * Builds and wraps a XAdES SignedAssertion element on top of PropertyBase. create hands the
 * parent, descriptor, seed and depth to the inherited createElement in one call. It wraps the
 * result and turns an XMLSecurityException into a SimpleXAdESException naming the assertion and
 * the parent.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.SignedAssertionInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignedAssertion
   extends PropertyBase
{
   final static ElementDescriptor assertionName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                         "SignedAssertion", true );

   public SignedAssertion( Element assertionNode, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( assertionNode, baseUri, assertionName );
   }

   public static SignedAssertion create( Element parent, String baseUri, SignedAssertionInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         // No separate insertElement call is made; depth and seed go straight to createElement.
         Element element = createElement( parent, assertionName, seed, getDepth() );
         return new SignedAssertion( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, assertionName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return assertionName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return assertionName.getNamespaceUri();
   }

   /**
    * Level 9 - 2 = 7, one above SigPolicyQualifier at 8 and equal to SigPolicyQualifiers.
    */
   public static int getDepth()
   {
      return 9 - 2;
   }
}
