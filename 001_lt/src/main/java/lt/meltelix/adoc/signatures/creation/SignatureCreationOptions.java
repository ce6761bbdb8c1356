/*
 * Empty interface for signature creation options; it declares no methods.
 */
package lt.meltelix.adoc.signatures.creation;

public interface SignatureCreationOptions {
}
