/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package lt.meltelix.pki.signatures.localization;

public interface Localizable {

}
