package lt.meltelix.pki.signatures.xades.container;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.XadesSignature;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;
import lt.meltelix.pki.signatures.xades.util.XadesUtils;

import org.apache.xml.security.Init;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Signature set from one XML signature file.
 * Signatures are loaded lazily from the found Signature elements.
 */

public class SignatureSet
{

  /**
   * Apache XML Security must be initialised before any XadesSignature is built from these
   * elements.
   */
  static
  {
    Init.init();
  }

  private final Document document;
  private final List<Element> signatureElements;
  private final ContainerResourceResolver resolver;

  /**
   * Signatures are built on demand: firstLoaded means index 0 is already in the list, allLoaded
   * means every element has been converted.
   */
  private boolean firstLoaded = false;
  private boolean allLoaded = false;
  private List<XadesSignature> signatures = new ArrayList<XadesSignature>();


  public SignatureSet(Document document, ContainerResourceResolver resolver)
  {

    this.document = document;
    this.signatureElements = XadesUtils.findSignatureElements(document);
    this.resolver = resolver;

  }

  public Document getDocument()
  {
    return this.document;
  }

  /**
   * @return first signature in this set
   */

  public XadesSignature getFirstSignature() throws SimpleXAdESException
  {
    if (!firstLoaded)
      loadSignatures(true);
    return DataUtils.first(signatures);
  }

  /**
   * Gets a list of signatures in this document.
   *
   * @return all signatures in this document
   */

  public Collection<XadesSignature> getSignatures() throws SimpleXAdESException
  {
    if (!allLoaded)
      loadSignatures(false);
    return signatures;
  }

  /**
   * Loads signature elements into XadesSignature objects
   *
   * @param onlyFirst load only the first signature
   * @throws SimpleXAdESException
   */
  private void loadSignatures(boolean onlyFirst) throws SimpleXAdESException
  {
    // Skips element 0 when it was already loaded by getFirstSignature, so no signature is added
    // twice.
    int startIndex = (firstLoaded ? 1 : 0);
    // With no Signature elements this is 0 and nothing is loaded; getFirstSignature then returns
    // whatever DataUtils.first gives for an empty list.
    int numSignatures = (onlyFirst ? Math.min(1, signatureElements.size()) : signatureElements.size());

    for (int i = startIndex; i < numSignatures; i++)
    {
      Element sigEl = signatureElements.get(i);
      XadesSignature sig = new XadesSignature(sigEl, resolver, resolver.getBaseUri());
      signatures.add(sig);
    }

    firstLoaded = true;
    // Stays false after a first-only load, so a later getSignatures call still loads the remaining
    // elements.
    allLoaded = !onlyFirst;
  }


  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();
    sb.append(getClass().getSimpleName()).append(" (with ").append(signatureElements.size()).append(" Signature element)");

    return sb.toString();
  }
}
