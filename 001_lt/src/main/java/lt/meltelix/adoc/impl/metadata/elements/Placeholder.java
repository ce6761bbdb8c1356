package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Placeholder for a list of signatures
 */
public interface Placeholder {

    public Signature2<?> addNewSignature();
}
