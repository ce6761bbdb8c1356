package lt.meltelix.adoc.metadata;

/**
 * Five constants that ResponsibilityMetadataEntry.getArea returns to name an area.
 */
public enum ResponsibilityArea {
    CREATION,
    MANAGEMENT,
    RELOCATION,
    STORAGE,
    DELETION
    ;
}
