package lt.meltelix.adoc.metadata;

/**
 * Reasoned event entry that names a storage location.
 */
public interface RelocationMetadataEntry extends ReasonedEventMetadataEntry {

    String getStorage();
}
