/*
 * Reads and builds the XAdES SignaturePolicyId element. Each of the three getters looks up one
 * child by descriptor and returns null when it is absent. Otherwise it wraps the child and turns
 * construction errors into a SimpleXAdESException marked SUB_XML_INVALID_ELEM. create writes the
 * element under parent at depth 6 and fills it in a fixed order: SigPolicyId, optional Transforms,
 * SigPolicyHash, optional SigPolicyQualifiers. Most children come from their own classes' create
 * methods, while the transforms are built inline with DomUtils.appendIndented.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Map;

import lt.meltelix.pki.signatures.util.DomUtils;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.xades.elements.model.TransformEntry;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyQualifierList;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyIdInfo;
import lt.meltelix.pki.signatures.xades.elements.model.TransformList;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.utils.Constants;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SignaturePolicyId
   extends XadesObjectElement
{
   final static ElementDescriptor signaturePolicyName = new ElementDescriptor( Namespace.XAdES_1_3_2,
                                                                               "SignaturePolicyId", false );

   public SignaturePolicyId( Element element, String baseUri )
      throws XMLSecurityException, SimpleXAdESException
   {
      super( element, baseUri, signaturePolicyName );
   }

   /**
    * Returns null rather than throwing when no SigPolicyId child exists, so callers must check the
    * result.
    */
   public SigPolicyIdElement getPolicyId()
      throws SimpleXAdESException
   {
      final ElementDescriptor elementName = SigPolicyIdElement.SIG_POLICY_ID;
      Element element = findChild( elementName );
      if ( element == null )
         return null;
      try
      {
         return new SigPolicyIdElement( element, getBaseURI() );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_INVALID_ELEM, exc, elementName.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   private static final ElementDescriptor transformsName = new ElementDescriptor( Namespace.XMLDSIG,
                                                                                  "Transforms", false );

   /**
    * Parses the child into an Apache XML Security Transforms object built with this element's base
    * URI. Returns null when the child is absent.
    */
   public Transforms getTransforms()
      throws SimpleXAdESException
   {
      final ElementDescriptor elementName = transformsName;
      Element element = findChild( elementName );
      if ( element == null )
         return null;
      try
      {
         return new Transforms( element, getBaseURI() );
      }
      catch ( DOMException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_INVALID_ELEM, exc, elementName.getLocalName() );
         throw new SimpleXAdESException( error );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_INVALID_ELEM, exc, elementName.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   public SigPolicyHashElement getSigPolicyHash()
      throws SimpleXAdESException
   {
      final ElementDescriptor elementName = SigPolicyHashElement.SIG_POLICY_HASH;
      Element element = findChild( elementName );
      if ( element == null )
         return null;
      try
      {
         return new SigPolicyHashElement( element, getBaseURI() );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_INVALID_ELEM, exc, elementName.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   /**
    * Children are created in this order: policy id, transforms, hash, qualifiers. Only
    * XMLSecurityException is wrapped. A SimpleXAdESException from a child creator passes through
    * unchanged.
    */
   public static SignaturePolicyId create( Element parent, String baseUri, SignaturePolicyIdInfo seed )
      throws SimpleXAdESException
   {
      try
      {
         Document document = parent.getOwnerDocument();
         Element element =
            createElement( document, signaturePolicyName.getNamespaceUri(), signaturePolicyName.getLocalName(), parent );
         insertElement( parent, element, getDepth() );
         // SigPolicyId is always created, and the seed's policy identifier is passed on as it is.
         SigPolicyIdElement.create( element, baseUri, seed.getPolicyIdentifier() );
         TransformList transformList = seed.getTransforms();
         if ( transformList != null )
         {
            // The transforms use the XML Signature namespace from the library's Constants, not the
            // XAdES namespace. They are attached with DomUtils.appendIndented at levels 7, 8 and 9
            // instead of through insertElement.
            String ns = Constants.SignatureSpecNS;
            Element transforms = createElement( document, ns, "Transforms", element );
            DomUtils.appendIndented( element, transforms, getDepth() + 1 );
            // Each entry becomes one Transform whose Algorithm attribute is its algorithm. An
            // empty list leaves an empty Transforms element.
            for ( TransformEntry entry : transformList.getTransforms() )
            {
               Element trans = createElement( document, ns, "Transform", transforms );
               // A null namespace makes Algorithm an unprefixed attribute.
               trans.setAttributeNS( null, "Algorithm", entry.getAlgorithm() );
               DomUtils.appendIndented( transforms, trans, getDepth() + 2 );
               TransformEntry.XPathInfo attr = entry.getXPath();
               if ( attr != null )
               {
                  Element xpath = createElement( document, ns, "XPath", trans );
                  // Each map entry declares one namespace on the XPath element. For example, key
                  // ds with its URI becomes an xmlns:ds attribute. DOM requires such declarations
                  // to be set in the XMLNS namespace, which is why that URI is passed. A null map
                  // adds no declarations.
                  Map<String, String> map = attr.getNamespaces();
                  if ( map != null )
                     for ( Map.Entry<String, String> p : map.entrySet() )
                        xpath.setAttributeNS( "http://www.w3.org/2000/xmlns/", "xmlns:" + p.getKey(), p.getValue() );
                  xpath.appendChild( document.createTextNode( attr.getExpression() ) );
                  DomUtils.appendIndented( trans, xpath, getDepth() + 3 );
               }
            }
         }
         // The seed gets the owner document to produce the policy hash. At this point the document
         // already holds SigPolicyId and any Transforms.
         SigPolicyHashElement.create( element, baseUri, seed.getPolicyHash( document ) );
         SigPolicyQualifierList qualifiers = seed.getPolicyQualifiers();
         // A null qualifier list writes no SigPolicyQualifiers element.
         if ( qualifiers != null )
            SigPolicyQualifiers.create( element, baseUri, qualifiers );
         return new SignaturePolicyId( element, baseUri );
      }
      catch ( XMLSecurityException exc )
      {
         ErrorItem error =
            new ErrorItem( ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, exc, signaturePolicyName.getLocalName(),
                           parent.getLocalName() );
         throw new SimpleXAdESException( error );
      }
   }

   @Override
   public String getBaseLocalName()
   {
      return signaturePolicyName.getLocalName();
   }

   @Override
   public String getBaseNamespace()
   {
      return signaturePolicyName.getNamespaceUri();
   }

   /**
    * 7 - 1 = 6, which is one below SignaturePolicyIdentifier at 5 and one above SigPolicyQualifiers at
    * 7.
    */
   public static int getDepth()
   {
      return 7 - 1;
   }
}
