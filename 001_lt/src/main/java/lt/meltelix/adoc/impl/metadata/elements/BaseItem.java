package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Base document element
 */
public interface BaseItem extends Identifiable {}
