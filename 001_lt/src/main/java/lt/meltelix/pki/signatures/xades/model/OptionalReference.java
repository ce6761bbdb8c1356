/*
 * Represents the signature policy choice: either an explicit policy id, or an implied policy when
 * no id is given.
 */
package lt.meltelix.pki.signatures.xades.model;

import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyInfo;
import lt.meltelix.pki.signatures.xades.elements.model.SignaturePolicyIdInfo;

/**
 * isImplied reports absence: it is true when no reference was given.
 */
public class OptionalReference implements SignaturePolicyInfo {

  private boolean absent;
  private SignaturePolicyIdInfo reference;

  public OptionalReference() {
    this(null);
  }


  /**
   * The flag and the reference are set together, so reference is null exactly when absent is true.
   * Passing null is what the no-arg constructor does.
   */
  public OptionalReference(SignaturePolicyId ref) {
    if (ref == null) {
      absent  = true;
      reference = null;
    } else {
      absent = false;
      reference = ref;
    }
  }

  @Override
  public SignaturePolicyIdInfo getSignaturePolicyId() {
    return reference;
  }

  @Override
  public boolean isImplied() {
    return absent;
  }



}
