/*
 * Wraps a SignaturePolicyStore element in the XAdES 1.4.1 namespace and reports it as the
 * SignaturePolicyStore property type. It only reads: the constructor hands the element to
 * XadesObjectElement, and there is no create method.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignaturePolicyStore
   extends XadesObjectElement
   implements TypedObject
{
   final static ElementDescriptor storeName =
      new ElementDescriptor( Namespace.XAdES_1_4_1, "SignaturePolicyStore", false );

   @Override
   public XadesProperty getPropertyType()
   {
      // The property constant carries the EN 1.1.1 tag, while the element descriptor uses the
      // 1.4.1 namespace.
      return XadesProperty.SignaturePolicyStore_XAdESEN_1_1_1;
   }

   public SignaturePolicyStore( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, storeName );
   }

   /**
    * Descriptors for the SignaturePolicyDocument and SigPolDocLocalURI children, both in the 1.4.1
    * namespace.
    */
   private final static ElementDescriptor documentName =
      new ElementDescriptor( Namespace.XAdES_1_4_1, "SignaturePolicyDocument", false );
   private final static ElementDescriptor localUriName =
      new ElementDescriptor( Namespace.XAdES_1_4_1, "SigPolDocLocalURI", false );

   @Override
   public String getBaseLocalName()
   {
      return storeName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return storeName.getNamespaceUri();
   }
}
