/*
 * Empty interface for signature creation callbacks; it declares no methods.
 */
package lt.meltelix.adoc.signatures.creation;

public interface SignatureCreationCallback {

}
