/*
 * Associates a commitment type with its optional qualifiers for the signed properties. The getters
 * return what the constructors stored, and isAllSignedDataObjects is derived from the object
 * reference list rather than kept as a separate flag.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.List;

import lt.meltelix.pki.signatures.util.DataUtils;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeIdInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeIndicationInfo;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeQualifierList;

/**
 * Pairs a commitment type with optional qualifiers. objectReferences is never assigned here, so
 * getObjectReferences returns null.
 */
public class CommitmentTypeIndication implements CommitmentTypeIndicationInfo {

  private CommitmentTypeIdInfo commitmentType;
  private CommitmentQualifiers qualifiers;
  private List<String> objectReferences;

  /**
   * With the no-arg constructor, getCommitmentTypeId and getCommitmentTypeQualifiers return null.
   */
  public CommitmentTypeIndication() {

  }

  /**
   * Delegates with null qualifiers, so getCommitmentTypeQualifiers returns null for this path.
   */
  public CommitmentTypeIndication(CommitmentType typeIndication) {
    this(typeIndication, null);
  }

  public CommitmentTypeIndication(CommitmentType typeIndication, CommitmentQualifiers qualifiers) {
    this.commitmentType = typeIndication;
    this.qualifiers = qualifiers;
  }


  @Override
  public CommitmentTypeIdInfo getCommitmentTypeId() {
    return this.commitmentType;
  }

  @Override
  public CommitmentTypeQualifierList getCommitmentTypeQualifiers() {
    return this.qualifiers;
  }

  @Override
  public List<String> getObjectReferences() {
    return this.objectReferences;
  }

  @Override
  public boolean isAllSignedDataObjects() {
    // The indication covers all signed data objects exactly when DataUtils.isEmpty reports the
    // reference list empty. Because no separate flag is stored, the flag and the list cannot
    // disagree.
    return DataUtils.isEmpty(this.objectReferences);
  }

}
