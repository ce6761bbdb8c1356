/*
 * No-op SigningListener: callbacks do nothing and both cancel polls return false, so a subclass
 * overrides only what it needs and signing is never cancelled by default.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.security.PrivateKey;

@SuppressWarnings ("unused")
public abstract class SigningListenerAdapter implements SigningListener {

  @Override
  public void gettingCertificate(String userId, String dataHash) {
  }

  @Override
  public void signingHash(String userId, String dataHash, PrivateKey privateKey, byte[] hash, MssClient.PinMode displayFormat) {
  }

  @Override
  public boolean isCancelRequested() {
    return false;
  }

  @Override
  public boolean isCancelledAfterSignature() {
    return false;
  }

  @Override
  public void signingFinished() {
  }
}
