package lt.meltelix.pki.signatures.xades.container.validation;

import lt.meltelix.pki.signatures.xades.elements.XadesObjectElement;
import lt.meltelix.pki.signatures.xades.util.QualifiedName;

import org.w3c.dom.Element;

/**
 * Identifies a signature by its container entry name and its Id attribute.
 */

public class SignatureReference extends QualifiedName
{

  /**
   * @param namespace container entry name
   * @param element signature element
   */
  public SignatureReference(String namespace, Element element)
  {
    // The Id attribute becomes the local name, so two signatures in one entry without Id share the
    // same reference.
    super(namespace, XadesObjectElement.getAttribute(element, "Id"));
  }



}
