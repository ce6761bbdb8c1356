/*
 * Description entry that adds a read-only title and number.
 */
package lt.meltelix.adoc.metadata;

public interface AppendixMetadataEntry extends DescriptionMetadataEntry {

    String getTitle();

    String getNumber();
}
