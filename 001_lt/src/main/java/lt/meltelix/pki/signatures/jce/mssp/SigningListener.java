/*
 * Callbacks MobileSignatureProvider makes on the loading and signing thread: certificate fetch and
 * hash notices, two cancel polls, and a closing notice per signing request.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.security.PrivateKey;
import java.util.EventListener;

@SuppressWarnings ("unused")
public interface SigningListener extends EventListener {

  void gettingCertificate(String userId, String dataDescription);

  void signingHash(String userId, String dataDescription, PrivateKey privateKey, byte[] hash, MssClient.PinMode displayFormat);

  boolean isCancelRequested();

  boolean isCancelledAfterSignature();

  void signingFinished();
}
