package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Event entry with an author officer, a text, a due-by date and a collection of executor officer
 * entries, all over UnsignablePackage.
 */
public interface ResolutionMetadataEntry extends EventMetadataEntry {

    OfficerMetadataEntry< UnsignablePackage> getAuthor(boolean create);

    String getText();

    MetadataCollection<OfficerMetadataEntry<UnsignablePackage>> getExecutors();

    Calendar getDueBy();
}
