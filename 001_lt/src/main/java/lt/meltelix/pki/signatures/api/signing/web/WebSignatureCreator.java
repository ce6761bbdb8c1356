package lt.meltelix.pki.signatures.api.signing.web;

/**
 * Signature creator produced by a
 * {@link lt.meltelix.pki.signatures.spi.WebSignatureCreatorFactorySpi}.
 */
public interface WebSignatureCreator {

}
