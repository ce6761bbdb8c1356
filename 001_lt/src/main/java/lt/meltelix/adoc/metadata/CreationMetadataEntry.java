package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signable entry over SignablePackage holding a creation date that can be read and replaced.
 */
public interface CreationMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    Calendar getDate();

    void setDate(Calendar date);
}
