package lt.meltelix.pki.signatures.api.certificate.extension;

/**
 * Any extension node that is an {@link Iterable} collection of values.
 */
public interface ExtensionIterable<T> extends Iterable<T> {
}
