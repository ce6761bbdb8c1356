package lt.meltelix.pki.signatures.api.signing.local;

/**
 * Signature creator produced by a
 * {@link lt.meltelix.pki.signatures.spi.LocalSignatureCreatorFactorySpi}.
 */
public interface LocalSignatureCreator {

}
