/*
 * Implements the commitment-type qualifier list with only a field and a getter;
 * CommitmentTypeIndication stores an instance and returns it from getCommitmentTypeQualifiers.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierList;

/**
 * Nothing sets qualifiers, so getQualifiers always returns null.
 */
public class CommitmentQualifiers implements CommitmentTypeQualifierList {

  private List<? extends CommitmentTypeQualifierInfo> qualifiers;

  @Override
  public List<? extends CommitmentTypeQualifierInfo> getQualifiers() {
    return this.qualifiers;
  }

}
