/*
 * Holds fixed, read-only sets of the canonicalization methods, transforms, signature algorithms,
 * digest names and digest URIs that the XAdES code accepts, plus SHA-256 as the default digest. It
 * also creates MessageDigest instances from a DigestAlgorithm or a digest URI. All sets are built
 * once in the static initializer and wrapped with Collections.unmodifiableSet, so any add or
 * remove through a getter throws UnsupportedOperationException. Failures to find an algorithm are
 * reported as IllegalArgumentException with an unsupported-algorithm ErrorItem message.
 */
package lt.meltelix.pki.signatures.xades;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import lt.meltelix.pki.signatures.api.params.CanonicalizationMethod;
import lt.meltelix.pki.signatures.api.params.DigestAlgorithm;
import lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2;
import lt.meltelix.pki.signatures.validation.ErrorItem;

public class DigestFactory {

  private static Set<String> c14nMethods;
  private static Set<String> transformAlgorithms;
  private static Set<String> signatureAlgorithms;
  private static Set<String> digestAlgorithms;
  private static Set<String> digestUris;
  /**
   * Final and assigned at the end of the static block. Until that block finishes, for example
   * during a circular class initialization, it reads as null.
   */
  private static final DigestAlgorithm defaultDigest;

  static {
    c14nMethods = new HashSet<>();
    c14nMethods.add(CanonicalizationMethod.C14N_OMIT_COMMENTS.getUri());
    c14nMethods.add(CanonicalizationMethod.C14N_WITH_COMMENTS.getUri());
    c14nMethods.add(CanonicalizationMethod.C14N11_OMIT_COMMENTS.getUri());
    c14nMethods.add(CanonicalizationMethod.C14N11_WITH_COMMENTS.getUri());
    c14nMethods.add(CanonicalizationMethod.C14N_EXCL_OMIT_COMMENTS.getUri());
    c14nMethods.add(CanonicalizationMethod.C14N_EXCL_WITH_COMMENTS.getUri());
    c14nMethods = Collections.unmodifiableSet(c14nMethods);

    // Built after c14nMethods because it copies every canonicalization URI. Any URI valid as a
    // canonicalization method is therefore also a valid transform.
    transformAlgorithms = new HashSet<>();
    transformAlgorithms.addAll(c14nMethods);
    transformAlgorithms.add("http://www.w3.org/2000/09/xmldsig#base64");
    transformAlgorithms.add("http://www.w3.org/2000/09/xmldsig#enveloped-signature");
    transformAlgorithms.add("http://www.w3.org/TR/1999/REC-xpath-19991116");
    transformAlgorithms.add("http://www.w3.org/TR/1999/REC-xslt-19991116");
    transformAlgorithms.add("http://www.w3.org/2002/06/xmldsig-filter2");
    transformAlgorithms = Collections.unmodifiableSet(transformAlgorithms);

    signatureAlgorithms = new HashSet<>();
    signatureAlgorithms.add(SignatureAlgorithm2.DSA_SHA_1.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_SHA_1.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_SHA_256.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_SHA_224.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_SHA_384.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_SHA_512.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.RSA_RIPEMD160.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.ECDSA_SHA_1.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.ECDSA_SHA_224.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.ECDSA_SHA_256.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.ECDSA_SHA_384.getXmlUri());
    signatureAlgorithms.add(SignatureAlgorithm2.ECDSA_SHA_512.getXmlUri());
    signatureAlgorithms = Collections.unmodifiableSet(signatureAlgorithms);

    // Holds the JCA names, while digestUris holds the URIs of the same algorithms. An algorithm
    // added to one set should be added to the other so name and URI checks stay in step.
    digestAlgorithms = new HashSet<>();
    digestAlgorithms.add(DigestAlgorithm.SHA_1.getJcaName());
    digestAlgorithms.add(DigestAlgorithm.SHA_256.getJcaName());
    digestAlgorithms.add(DigestAlgorithm.SHA_224.getJcaName());
    digestAlgorithms.add(DigestAlgorithm.SHA_384.getJcaName());
    digestAlgorithms.add(DigestAlgorithm.SHA_512.getJcaName());
    digestAlgorithms.add(DigestAlgorithm.RIPEMD160.getJcaName());
    digestAlgorithms = Collections.unmodifiableSet(digestAlgorithms);

    digestUris = new HashSet<>();
    digestUris.add(DigestAlgorithm.SHA_1.getUri());
    digestUris.add(DigestAlgorithm.SHA_256.getUri());
    digestUris.add(DigestAlgorithm.SHA_224.getUri());
    digestUris.add(DigestAlgorithm.SHA_384.getUri());
    digestUris.add(DigestAlgorithm.SHA_512.getUri());
    digestUris.add(DigestAlgorithm.RIPEMD160.getUri());
    digestUris = Collections.unmodifiableSet(digestUris);

    defaultDigest = DigestAlgorithm.SHA_256;
  }

  public static Set<String> getC14nMethods() {
    return c14nMethods;
  }

  public static Set<String> getTransformAlgorithms() {
    return transformAlgorithms;
  }

  public static Set<String> getSignatureAlgorithms() {
    return signatureAlgorithms;
  }

  public static Set<String> getDigestAlgorithms() {
    return digestAlgorithms;
  }

  public static Set<String> getDigestUris() {
    return digestUris;
  }

  /**
   * An unknown URI, where DigestAlgorithm.fromUri returns null, and a known algorithm with no
   * installed provider both end in IllegalArgumentException. Callers only need to catch one type.
   */
  public static MessageDigest getMessageDigestByUri(String uri) {
    DigestAlgorithm algorithm = DigestAlgorithm.fromUri(uri);
    if (algorithm == null) {
      throw new IllegalArgumentException(new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, uri).getMessage());
    }
    try {
      return algorithm.createMessageDigest();
    } catch (NoSuchAlgorithmException e) {
      // The original exception is kept both in the ErrorItem and as the cause.
      String message = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, new Object[]{uri}).getMessage();
      throw new IllegalArgumentException(message, e);
    }
  }

  public static DigestAlgorithm getDefaultDigest() {
    return defaultDigest;
  }

  public static String getDefaultDigestName() {
    return defaultDigest.getJcaName();
  }

  public static String getDefaultDigestUri() {
    return defaultDigest.getUri();
  }

  /**
   * A null argument throws NullPointerException before the try body can catch anything. Only a
   * missing provider is turned into IllegalArgumentException.
   */
  public static MessageDigest getMessageDigest(DigestAlgorithm name) throws IllegalArgumentException {
    try {
      return name.createMessageDigest();
    } catch (NoSuchAlgorithmException e) {
      String message = new ErrorItem(ErrorItem.GeneralError.UNSUPPORTED_ALGO, e, new Object[]{name.getJcaName()}).getMessage();
      throw new IllegalArgumentException(message, e);
    }
  }

}
