package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.DocumentRef;
import lt.meltelix.pki.signatures.xades.elements.model.DocumentRefs;

/**
 * Nothing sets qualifiers, so getQualifiers always returns null.
 */
public class CommitmentQualifiers implements DocumentRefs {

  private List<? extends DocumentRef> qualifiers;

  @Override
  public List<? extends DocumentRef> getQualifiers() {
    return this.qualifiers;
  }

}
