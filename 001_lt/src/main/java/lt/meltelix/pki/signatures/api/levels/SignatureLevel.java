package lt.meltelix.pki.signatures.api.levels;

/**
 * Type of specific signature profile for interoperability and trust.
 */
public enum SignatureLevel {

    /**
     * A digital signature that contains a signed hash of the data and the identity
     * of the signer but no timestamp or revocation info.
     */
    B,

    /**
     * B level with added timestamp of the signature itself.
     */
    T,

    /**
     * T level with added information for validating the certificates.
     */
    LT,

    /**
     * LT level with added time-stamp procedures that can protect the signature from
     * cryptographic attacks that will eventually make the certificates inaccurate with time.
     */
    LTA
}
