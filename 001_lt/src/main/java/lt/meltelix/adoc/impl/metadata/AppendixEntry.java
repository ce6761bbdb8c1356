/*
 * Binds an Appendix element to the appendix metadata interface; its title, number and file path
 * handling all come from the description entry base class.
 */
package lt.meltelix.adoc.impl.metadata;

import lt.meltelix.adoc.impl.metadata.elements.Appendix;
import lt.meltelix.adoc.impl.packaging.UnsignableMetadataEntry;
import lt.meltelix.adoc.metadata.AppendixMetadataEntry;

/**
 * Implementation of {@link AppendixMetadataEntry}.
 *
 */
final class AppendixEntry<T extends Appendix> extends DescriptionEntry<T> implements AppendixMetadataEntry {

    public AppendixEntry(final UnsignableMetadataEntry owner, final T appendix) {
        super(owner, appendix);
    }
}
