package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Marker interface for placeholders
 */
public interface Placeholder {
}
