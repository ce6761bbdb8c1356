package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Custom document additional details
 */
public interface Custom extends Identifiable {}
