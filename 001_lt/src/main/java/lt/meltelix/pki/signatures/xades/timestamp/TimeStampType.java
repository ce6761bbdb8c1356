/*
 * Lists the XAdES time-stamp kinds, each with its element name and a flag for whether it covers
 * individual data objects instead of the signature.
 */
package lt.meltelix.pki.signatures.xades.timestamp;

public enum TimeStampType {
    Signature("SignatureTimeStamp", false),
    SigAndRefs("SigAndRefsTimeStamp", false),
    SigAndRefsV2("SigAndRefsTimeStampV2", false),
    RefsOnly("RefsOnlyTimeStamp", false),
    RefsOnlyV2("RefsOnlyTimeStampV2", false),
    Archive("ArchiveTimeStamp", false),
    /**
     * ArchiveV2 shares its element name with Archive; only getQualifiedName tells the two apart.
     */
    ArchiveV2("ArchiveTimeStamp", false),
    IndividualDataObject("IndividualDataObjectsTimeStamp", true),
    AllDataObjects("AllDataObjectsTimeStamp", true);

    private final String name;
    /**
     * True only for IndividualDataObject and AllDataObjects.
     */
    private final boolean perDataObject;

    private TimeStampType(String name, boolean perDataObject) {
        this.name = name;
        this.perDataObject = perDataObject;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Same value as toString, without any namespace prefix.
     */
    public String getName() {
        return this.name;
    }

    // The XAdES 1.4.1 variants are written with the xades141 prefix
    public String getQualifiedName() {
        return this != ArchiveV2 && this != SigAndRefsV2 && this != RefsOnlyV2 ? this.name : "xades141:" + this.name;
    }

    public boolean isPerDataObject() {
        return this.perDataObject;
    }
}
