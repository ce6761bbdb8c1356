/*
 * Hashes a byte array once, at construction, and serves the result as a signature policy hash;
 * SignaturePolicyId builds one from the policy content.
 */
package lt.meltelix.pki.signatures.xades.model;

import java.util.Base64;

import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.xades.elements.model.SigPolicyHashInfo;

/**
 * Digest of raw bytes, stored as the algorithm id and the Base64 digest.
 */
public class DigestValue implements SigPolicyHashInfo {

  private final String algorithm;
  private final String digestValue;

  public DigestValue(byte[] serialized) {
    this(serialized, DigestAlgorithm.SHA_1);
    
  }

  public DigestValue(byte[] serialized, DigestAlgorithm digestAlgorithm) {
    // The algorithm's URI string is kept rather than the enum, because the getter must return the
    // identifier. The digest bytes are encoded with the standard Base64 alphabet.
    algorithm = digestAlgorithm.getUri();
    digestValue = digestAlgorithm.digest(serialized).encode(Base64.getEncoder());
  }

  @Override
  public String getDigestAlgorithm() {
    return algorithm;
  }

  @Override
  public String getDigestValue() {
    return digestValue;
  }

}
