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
  public boolean signingInProgress() {
    return false;
  }

  @Override
  public boolean signingAlmostFinished() {
    return false;
  }

  @Override
  public void signingFinished() {
  }
}
