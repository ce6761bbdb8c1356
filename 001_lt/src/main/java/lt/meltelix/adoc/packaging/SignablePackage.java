/*
 * A modifiable package whose metadata is exposed as SignableMetadata.
 */
package lt.meltelix.adoc.packaging;

import lt.meltelix.adoc.metadata.SignableMetadata;

public interface SignablePackage extends ModifiablePackage
{
    SignableMetadata getSignableMetadata();
}
