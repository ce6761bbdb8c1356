package lt.meltelix.adoc.metadata;

import java.util.Calendar;

import lt.meltelix.adoc.packaging.UnsignablePackage;

/**
 * Base event entry: a signable entry over UnsignablePackage that carries a date.
 */
public interface EventMetadataEntry extends SignableMetadataEntry<UnsignablePackage> {

    Calendar getDate();
}
