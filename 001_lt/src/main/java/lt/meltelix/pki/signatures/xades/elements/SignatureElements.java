/*
 * Wraps an XMLDSIG SignatureValue element and, on construction, Base64-decodes its content into a
 * byte array held by the object.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.Base64DecodingException;
import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.utils.Base64;
import org.w3c.dom.Element;

public class SignatureElements
   extends IdentifiedElement
{
   final static ElementDescriptor valueName = new ElementDescriptor( Namespace.XMLDSIG, "SignatureValue", true );

   /**
    * Decoded signature value, set once in the constructor.
    */
   private byte[] signatureBytes;

   public SignatureElements( Element containerElement,
                                                  String name )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( containerElement, name, valueName );
      try
      {
         this.signatureBytes = Base64.decode( containerElement );
      }
      catch ( Base64DecodingException exc )
      {
         // A decoding failure is rethrown as XMLSecurityException, so malformed Base64 surfaces as
         // the same checked exception as other construction errors and no object is created.
         throw new XMLSecurityException( exc );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return valueName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return valueName.getNamespaceUri();
   }
}
