/*
 * Publishes a remote mobile signing service through the JCA as one key store of type "MKS" and
 * Signature services for RSA and ECDSA with SHA-1, SHA-256, SHA-384 and SHA-512. A caller loads
 * the key store with a parameter from createLoadParameter. Loading takes the given certificate, or
 * fetches it through MssClient, and stores one entry under the user id whose private key carries
 * no key material but points back to the store. In sign mode the Signature hashes data locally and
 * on sign sends the hash through MssClient using that store's latest load parameter, while verify
 * mode hands everything to an ordinary Signature. A per-thread SigningListener gets progress calls
 * and can cancel, and the needed order is load, getKey, initSign, update, sign.
 */
package lt.meltelix.pki.signatures.jce.mssp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CancellationException;

import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.api.logging.Log;
import lt.meltelix.pki.signatures.api.signing.SignatureServiceCallException;
import lt.meltelix.pki.signatures.api.signing.SigningCancelledException;
import lt.meltelix.pki.signatures.api.signing.SigningTimeoutException;
import lt.meltelix.pki.signatures.api.signing.UnauthorizedAccessException;
import lt.meltelix.pki.signatures.api.signing.UnreachableDeviceException;
import lt.meltelix.pki.signatures.api.signing.mobile.OutstandingTransactionException;
import lt.meltelix.pki.signatures.api.signing.mobile.UnknownUserException;
import lt.meltelix.pki.signatures.util.ProviderLoader;

@SuppressWarnings ("WeakerAccess")
public final class MobileSignatureProvider extends Provider {
  private static final Log LOG = Log.of ();
  // Per-thread, so threads signing through one installed provider each see their own listener.
  // engineLoad and engineSign read it on the calling thread, so it must be set on the thread that
  // loads and signs.
  final ThreadLocal<SigningListener> activeListener = new ThreadLocal<SigningListener> ();

  // Immutable settings for one signing session, accepted only by MobileKeyStoreSpi.engineLoad. A
  // null certificate makes loading fetch it from the service, and a timeoutMillis above zero
  // selects the asynchronous signing path and sets its polling interval.
  private static class SigningStoreParameter implements KeyStore.LoadStoreParameter {
    private final MssClient signer;
    private final String userId;
    private final String dataDescription;
    private final X509Certificate certificate;
    private final MssClient.PinMode displayFormat;
    private final long timeoutMillis;

    private SigningStoreParameter (MssClient signer, String userId, String dataDescription, X509Certificate certificate, MssClient.PinMode displayFormat, long timeoutMillis) {
      this.signer = signer;
      this.userId = userId;
      this.dataDescription = dataDescription;
      this.certificate = certificate;
      this.displayFormat = displayFormat;
      this.timeoutMillis = timeoutMillis;
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter () {
      return null; // We don't support any
    }
  }

  // The default Service.newInstance would build the class named in super reflectively; overriding
  // it lets the SPI be built with its owning provider, which it needs to reach activeListener. The
  // parameter is ignored.
  private static class KeyStoreService extends Service {

    KeyStoreService (MobileSignatureProvider provider, String type, String algorithm) {
      super (provider, type, algorithm, MobileKeyStoreSpi.class.getName (), null, null);
    }

    public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
      return new MobileKeyStoreSpi ((MobileSignatureProvider) getProvider ());
    }
  }

  // One instance per algorithm, registered under the algorithm's JCA name; newInstance binds that
  // algorithm into each new engine and ignores its parameter.
  private static class SignatureService extends Service {
    private SignatureAlgorithm2 algorithm;

    SignatureService (MobileSignatureProvider provider, SignatureAlgorithm2 algorithm) {
      super (provider, "Signature", algorithm.getJcaName (), MobileSignature.class.getName (), null, null);
      this.algorithm = algorithm;
    }

    public Object newInstance(Object parameter) throws NoSuchAlgorithmException {
      return new MobileSignature (algorithm);
    }
  }

  // Represents a key held by the signing service, so getFormat and getEncoded return null. Its
  // link to the key store lets engineSign find the load parameter at signing time.
  private static class RemotePrivateKey implements PrivateKey {
    final MobileKeyStoreSpi provider;
    final String algorithm;

    RemotePrivateKey (MobileKeyStoreSpi provider, String algorithm) {
      this.provider = provider;
      this.algorithm = algorithm;
    }

    @Override
    public String getAlgorithm () {
      return algorithm;
    }

    @Override
    public String getFormat () {
      return null;
    }

    @Override
    public byte[] getEncoded () {
      return null;
    }
  }

  // Entries stay null until a successful load, so every lookup before that answers null, false or
  // zero. Each load replaces the map with a single entry keyed by the user id.
  private final static class MobileKeyStoreSpi extends KeyStoreSpi {
    static class CertificateEntry {
      final X509Certificate certificate;
      final PrivateKey privateKey;

      CertificateEntry (X509Certificate certificate, PrivateKey privateKey) {
        this.certificate = certificate;
        this.privateKey = privateKey;
      }
    }
    private final MobileSignatureProvider provider;
    /**
     * Read by MobileSignature.engineSign through the key at signing time, so loading this store
     * again with a new parameter changes what keys already handed out will sign with.
     */
    private SigningStoreParameter lastParameter;
    private Map<String, CertificateEntry> entries;

    MobileKeyStoreSpi (MobileSignatureProvider provider) {
      this.provider = provider;
    }

    @Override
    public Key engineGetKey(String alias, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException {
      // The alias is the user id from the load parameter.
      final CertificateEntry entry = entries == null ? null : entries.get (alias);
      return entry == null ? null : entry.privateKey;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
      final CertificateEntry entry = entries == null ? null : entries.get (alias);
      // The chain holds only the signing certificate, with no issuers.
      return entry == null ? null : new Certificate[] {entry.certificate};
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
      final CertificateEntry entry = entries == null ? null : entries.get (alias);
      return entry == null ? null : entry.certificate;
    }

    @Override
    public Date engineGetCreationDate(String alias) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) throws KeyStoreException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
      throw new UnsupportedOperationException();
    }

    @Override
    public void engineDeleteEntry(String alias) throws KeyStoreException {
      throw new UnsupportedOperationException();
    }

    @Override
    public Enumeration<String> engineAliases() {
      // Before a load this returns null, not an empty enumeration.
      return entries == null ? null : Collections.enumeration (entries.keySet ());
    }

    @Override
    public boolean engineContainsAlias(String alias) {
      return entries != null && entries.containsKey (alias);
    }

    @Override
    public int engineSize() {
      return entries == null ? 0 : entries.size ();
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
      return entries != null && entries.containsKey (alias);
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
      return entries != null && entries.containsKey (alias);
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
      if (entries == null) {
        return null;
      }
      // Linear scan by certificate equality; with one entry per load it yields that user id or
      // null.
      for (Map.Entry<String, CertificateEntry> entry : entries.entrySet ()) {
        if (entry.getValue ().certificate.equals (cert)) {
          return entry.getKey ();
        }
      }
      return null;
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
      throw new UnsupportedOperationException ("Storing to a stream is not supported");
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException, NoSuchAlgorithmException, CertificateException {
      throw new UnsupportedOperationException ("Loading from a stream is not supported");
    }

    @Override
    public void engineLoad(KeyStore.LoadStoreParameter param) throws IOException, NoSuchAlgorithmException, CertificateException {
      // Any other parameter type, including null, ends in IllegalArgumentException and leaves
      // earlier entries in place.
      if (param instanceof SigningStoreParameter) {
        lastParameter = (SigningStoreParameter) param;
        final X509Certificate certificate;
        if (lastParameter.certificate != null) {
          certificate = lastParameter.certificate;
        } else {
          // The listener hears about the fetch only when no certificate was supplied.
          final SigningListener listener = provider.activeListener.get ();
          if (listener != null) {
            listener.gettingCertificate (lastParameter.userId, lastParameter.dataDescription);
          }
          certificate = lastParameter.signer.getCertificate2 (lastParameter.userId, lastParameter.dataDescription);
        }
        // The key's algorithm follows the certificate's public key, for example "RSA" for an RSA
        // certificate.
        final RemotePrivateKey privateKey = new RemotePrivateKey (this, certificate.getPublicKey ().getAlgorithm ());
        final CertificateEntry entry = new CertificateEntry (certificate, privateKey);
        // A fresh map per load, so the previous user's alias disappears.
        entries = new HashMap<String, CertificateEntry> ();
        entries.put (lastParameter.userId, entry);
        return;
      }
      throw new IllegalArgumentException ("Unsupported load parameter: " + param);
    }

  }

  // Engine with two modes chosen by init: SIGN collects a local digest whose value goes to the
  // remote service, VERIFY forwards all data to a local delegate. Mode stays null until the first
  // init, and update, sign and verify then throw SignatureException.
  private final static class MobileSignature extends SignatureSpi {
    enum SignatureMode { SIGN, VERIFY }
    private final SignatureAlgorithm2 algorithm;
    private final MessageDigest digest;
    private RemotePrivateKey key;
    private Signature delegate;
    private SignatureMode mode;

    MobileSignature (SignatureAlgorithm2 algorithm) throws NoSuchAlgorithmException {
      this.algorithm = algorithm;
      // Created once per engine and reused across sessions; each init resets it.
      this.digest = algorithm.getDigest ().createMessageDigest ();
    }

    @Override
    protected void engineInitVerify (PublicKey publicKey) throws InvalidKeyException {
      try {
        // The delegate comes from ProviderLoader's provider on the first verify and is reused by
        // later verify inits; a missing algorithm surfaces as InvalidKeyException.
        if (delegate == null) {
          delegate = algorithm.getSignature (ProviderLoader.getProvider ());
        }
        delegate.initVerify (publicKey);
        mode = SignatureMode.VERIFY;
        digest.reset ();
      } catch (NoSuchAlgorithmException e) {
        throw new InvalidKeyException (e);
      }
    }

    @Override
    protected void engineInitSign (PrivateKey privateKey) throws InvalidKeyException {
      // Only keys from this provider's key store pass; any other PrivateKey, including null, gets
      // InvalidKeyException.
      if (privateKey instanceof RemotePrivateKey) {
        mode = SignatureMode.SIGN;
        this.key = (RemotePrivateKey) privateKey;
        // Resetting drops bytes left from an earlier sign that never reached engineSign.
        digest.reset ();
      } else {
        throw new InvalidKeyException ();
      }
    }

    @Override
    protected void engineUpdate (byte b) throws SignatureException {
      // Each byte goes to the local digest when signing and to the delegate when verifying.
      if (mode == SignatureMode.SIGN) {
        digest.update (b);
      } else if (mode == SignatureMode.VERIFY) {
        delegate.update (b);
      } else {
        throw new SignatureException ("Not initialized");
      }
    }

    @Override
    protected void engineUpdate (byte[] b, int off, int len) throws SignatureException {
      if (mode == SignatureMode.SIGN) {
        digest.update (b, off, len);
      } else if (mode == SignatureMode.VERIFY) {
        delegate.update (b, off, len);
      } else {
        throw new SignatureException ("Not initialized");
      }
    }

    @Override
    protected byte[] engineSign () throws SignatureException {
      if (mode == SignatureMode.SIGN) {
        // Parameters are looked up at sign time through the key's store, so its latest load
        // decides user, description, display format and timeout.
        final SigningStoreParameter parameters = key.provider.lastParameter;
        final String userId = parameters.userId;
        final String description = parameters.dataDescription;
        // MessageDigest.digest also resets the digest, so the engine stays in sign mode and can be
        // fed and signed again without a new init.
        final byte[] hash = digest.digest ();
        final SigningListener listener = key.provider.provider.activeListener.get ();
        if (listener != null) {
          // The listener sees the exact hash and display format before the request goes out.
          listener.signingHash (userId, description, key, hash, parameters.displayFormat);
        }
        try {
          final byte[] signature;
          // A timeout of zero or less takes the blocking signHash call below.
          if (parameters.timeoutMillis > 0) {
            final MssClient.PendingSignature pendingSignature;
            try {
              pendingSignature = parameters.signer.signHashAsync (userId, description, hash, parameters.displayFormat, algorithm);
            } catch (IOException e) {
              throw toSignatureException (e);
            }
            // Holding this engine's monitor is required for wait.
            synchronized (this) {
              while (!pendingSignature.isReady ()) {
                try {
                  // Each wait ends after at most timeoutMillis, so readiness and the cancel flag
                  // are checked at that interval, e.g. twice a second for a timeout of 500;
                  // interrupts are swallowed and the loop goes on.
                  wait (parameters.timeoutMillis);
                } catch (InterruptedException ignored) {
                }
                // A true isCancelRequested cancels; the loop still waits until the
                // cancel is reflected as ready.
                if (listener != null && listener.isCancelRequested ()) {
                  pendingSignature.cancel ();
                }
              }
            }
            try {
              // Once ready, a cancelled request becomes SigningCancelledException, a service error
              // is mapped by toSignatureException, and an interrupt becomes IllegalStateException.
              signature = pendingSignature.await ();
            } catch (CancellationException e) {
              throw new SigningCancelledException (e);
            } catch (IOException e) {
              throw toSignatureException(e);
            } catch (InterruptedException e) {
              throw new IllegalStateException (e);
            }
          } else {
            try {
              signature = parameters.signer.signHash (
                      userId, description, hash, parameters.displayFormat, algorithm
              );
            } catch (IOException e) {
              throw toSignatureException(e);
            }
          }
          // A true isCancelledAfterSignature discards a finished signature and reports cancellation.
          if (listener == null || !listener.isCancelledAfterSignature ()) {
            return signature;
          }
          throw new SigningCancelledException ();
        } finally {
          if (listener != null) {
            listener.signingFinished ();
          }
        }
      }
      // Calling sign after initVerify or before any init lands here.
      throw new SignatureException ("Engine mode is invalid");
    }

    /**
     * Maps a service error code to the matching SignatureException subtype, keeping message and
     * cause; e.g. UNKNOWN_USER becomes UnknownUserException. Other codes, and any IOException that
     * is not an MssException, become SignatureServiceCallException.
     */
    private static SignatureException toSignatureException(final IOException ex) {
      if (ex instanceof MssException) {
        switch (((MssException) ex).getErrorCode()) {
          case CANCELLED_BY_USER: return new SigningCancelledException(ex.getMessage(), ex);
          case OPERATION_TIMEOUT: return new SigningTimeoutException(ex.getMessage(), ex);
          case SIGNATURE_CREATION_DEVICE_UNREACHABLE: return new UnreachableDeviceException(ex.getMessage(), ex);
          case OUTSTANDING_TRANSACTION: return  new OutstandingTransactionException(ex.getMessage(), ex);
          case UNAUTHORIZED_ACCESS: return new UnauthorizedAccessException(ex.getMessage(), ex);
          case UNKNOWN_USER: return new UnknownUserException(ex.getMessage(), ex);
          default:
        }
      }
      // Fall back - couldn't convert
      return new SignatureServiceCallException(ex.getMessage(), ex);
    }

    @Override
    protected boolean engineVerify (byte[] sigBytes) throws SignatureException {
      if (mode == SignatureMode.VERIFY) {
        // Verification is fully local through the delegate; the remote service is not contacted.
        return delegate.verify (sigBytes);
      }
      throw new SignatureException ("Engine mode is invalid");
    }

    @Override
    @Deprecated
    protected void engineSetParameter (String param, Object value) throws InvalidParameterException {
      // Both deprecated parameter methods throw UnsupportedOperationException rather than
      // InvalidParameterException.
      throw new UnsupportedOperationException ();
    }

    @Override
    @Deprecated
    protected Object engineGetParameter (String param) throws InvalidParameterException {
      throw new UnsupportedOperationException ();
    }
  }

  public MobileSignatureProvider () {
    // Uses the default name "MSSP"; the instance is not registered with Security until install
    // does so.
    this ("MSSP");
  }

  MobileSignatureProvider (String name) {
    // Registers the "MKS" key store and eight Signature services; each getInstance call reaches
    // the overridden newInstance methods.
    super (name, 2.0, "JCA/JCE Mobile signature service provider");
    putService (new KeyStoreService (this, "KeyStore", "MKS"));
    putService (new SignatureService (this, SignatureAlgorithm2.RSA_SHA_1));
    putService (new SignatureService (this, SignatureAlgorithm2.RSA_SHA_256));
    putService (new SignatureService (this, SignatureAlgorithm2.RSA_SHA_384));
    putService (new SignatureService (this, SignatureAlgorithm2.RSA_SHA_512));
    putService (new SignatureService (this, SignatureAlgorithm2.ECDSA_SHA_1));
    putService (new SignatureService (this, SignatureAlgorithm2.ECDSA_SHA_256));
    putService (new SignatureService (this, SignatureAlgorithm2.ECDSA_SHA_384));
    putService (new SignatureService (this, SignatureAlgorithm2.ECDSA_SHA_512));
  }

  /**
   * Install the provider together with services
   *
   * @param name the provider name
   * @param singleton flag whether an already installed provider of the same name may be returned
   * @return the installed instance
   */
  public static MobileSignatureProvider install (String name, boolean singleton) {
    return installIndexed (name, singleton, 0);
  }

  // Security.addProvider returns -1 when a provider with that name is already installed. A
  // singleton request then returns that provider if it is a MobileSignatureProvider; otherwise the
  // name gets a suffix and the attempt repeats, e.g. "MSSP" held by another class leads to "MSSP
  // #1", then "MSSP #2".
  private static MobileSignatureProvider installIndexed (String name, boolean singleton, int index) {
    final MobileSignatureProvider provider = new MobileSignatureProvider (index == 0 ? name : name + " #" + index);
    if (Security.addProvider (provider) >= 0) {
      LOG.info ("Installed MSS Provider \"{0}\"", provider.getName ());
      return provider;
    } else if (singleton) {
      final Provider existingProvider = Security.getProvider (provider.getName ());
      if (existingProvider instanceof MobileSignatureProvider) {
        return (MobileSignatureProvider)existingProvider;
      }
    }
    return installIndexed (name, singleton, index + 1);
  }

  // Builds the argument for KeyStore.load(LoadStoreParameter) on an "MKS" store; pass a null
  // certificate to fetch it during load, and a timeoutMillis above zero for asynchronous signing
  // with cancel polling.
  public KeyStore.LoadStoreParameter createLoadParameter (MssClient signer, String userId, String dataDescription, X509Certificate certificate, MssClient.PinMode displayFormat, long timeoutMillis) {
    return new SigningStoreParameter (signer, userId, dataDescription, certificate, displayFormat, timeoutMillis);
  }

  public void setListener (SigningListener listener) {
    // Applies only to the calling thread; other threads keep their own listener or none.
    activeListener.set (listener);
  }

  public void clearListener () {
    // Without this, a pooled thread keeps passing callbacks to the old listener on its next load
    // or sign.
    activeListener.remove ();
  }
}
