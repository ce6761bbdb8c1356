package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.SignablePackage;

/**
 * Signable restriction record with Boolean wrapper flags for content and metadata, plus a date and
 * a reason.
 */
public interface RestrictionMetadataEntry extends SignableMetadataEntry<SignablePackage> {

    Boolean getContentRestriction();

    Boolean getMetadataRestriction();

    Calendar getDate();

    String getReason();
}
