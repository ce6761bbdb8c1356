/*
 * Reasoned event entry that adds a read-only abstract and reference text.
 */
package lt.meltelix.adoc.metadata;

public interface ChangeMetadataEntry extends ReasonedEventMetadataEntry {

    String getAbstract();

    String getReference();
}
