/*
 * A modifiable package whose metadata is exposed as UnsignableMetadata.
 */
package lt.meltelix.adoc.packaging;

import lt.meltelix.adoc.metadata.UnsignableMetadata;

public interface UnsignablePackage extends ModifiablePackage
{
    UnsignableMetadata getUnsignableMetadata();
}
