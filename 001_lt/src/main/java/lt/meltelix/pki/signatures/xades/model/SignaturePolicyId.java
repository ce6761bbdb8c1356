/*
 * Produces the hash of a signature policy. getPolicyHash returns a held digest if there is one.
 * Otherwise it digests the policy content, first running it through the configured XML transforms
 * when any are set. The Document argument serves as the owner document for the transform elements
 * built along the way.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.io.IOException;
import java.util.Map;

import lt.meltelix.pki.signatures.xades.elements.model.TransformEntry;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyHashInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyQualifierList;
import lt.meltelix.pki.signatures.xades.elements.model.PolicyIdentifier;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyIdInfo;
import lt.meltelix.pki.signatures.xades.elements.model.TransformList;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.apache.xml.security.signature.XMLSignatureInput;
import org.apache.xml.security.transforms.Transforms;
import org.apache.xml.security.transforms.params.XPathContainer;
import org.w3c.dom.Document;

/**
 * Signature policy id. None of its fields are set here, so getPolicyHash falls through to
 * whichever state the fields hold.
 */
public class SignaturePolicyId implements SignaturePolicyIdInfo {

  private PolicyIdentifier policyId;
  private DigestValue digest;
  private byte[] content;
  private TransformList transforms;
  private SigPolicyQualifierList qualifiers;


  @Override
  public PolicyIdentifier getPolicyIdentifier() {
    return policyId;
  }

  @Override
  public SigPolicyHashInfo getPolicyHash(Document sgn) throws XMLSecurityException {
    // A held digest takes precedence, and then the transforms and the content are not used at all.
    if (digest != null) {
      return digest;
    }
    try {
      // The transforms are applied in list order. Reordering the entries changes the
      // transformed bytes and therefore the digest.
      if (transforms != null) {
          Transforms transform = new Transforms(sgn);
          for (lt.meltelix.pki.signatures.xades.elements.model.TransformEntry entry : transforms.getTransforms()) {
            String uri = entry.getAlgorithm();
            // The XPath filter needs its expression and namespace declarations inside the
            // transform element. Every other algorithm is added by its URI alone, with no
            // parameters.
            if ("http://www.w3.org/TR/1999/REC-xpath-19991116".equals(uri)) {
              TransformEntry.XPathInfo xpathInfo = entry.getXPath();
              XPathContainer transformContainer = new XPathContainer(sgn);
              for (Map.Entry<String, String> property : xpathInfo.getNamespaces().entrySet()) {
                // Each map entry becomes a namespace declaration; for example, key "ds" gives
                // "xmlns:ds", so the prefix used in the expression resolves.
                transformContainer.setXPathNamespaceContext("xmlns:" + property.getKey(), property.getValue());
              }
              transformContainer.setXPath(xpathInfo.getExpression());
              transform.addTransform(uri, transformContainer.getElementPlusReturns()); 
            } else {
              transform.addTransform(uri);
            }
          }
          // The raw content bytes go in, and the bytes left after every transform are digested
          // with DigestValue's one-argument form, which uses SHA-1.
          XMLSignatureInput xmlSignature = transform.performTransforms(new XMLSignatureInput(content));
          byte[] bytes = xmlSignature.getBytes();
          return new DigestValue(bytes);
      } else {
        // With no transforms, the content is digested exactly as stored.
        return new DigestValue(content);
      } 
    } catch (IOException e) {
      // An IOException from the transform steps is rethrown unchecked, while an
      // XMLSecurityException propagates through the declared throws clause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public TransformList getTransforms() {
    return this.transforms;
  }

  @Override
  public SigPolicyQualifierList getPolicyQualifiers() {
    return this.qualifiers;
  }


}
