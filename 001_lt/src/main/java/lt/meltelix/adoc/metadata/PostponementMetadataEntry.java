package lt.meltelix.adoc.metadata;

import java.util.Calendar;

/**
 * Event entry that adds a reference text and a due-by date.
 */
public interface PostponementMetadataEntry extends EventMetadataEntry {

    String getReference();

    Calendar getDueBy();
}
