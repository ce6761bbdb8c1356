/*
 * Lists the kinds of XAdES property, each carrying three flags given in the order signedProperty,
 * timestamped, validatable. Only the validatable flag has a getter here. AbstractProfile reads it
 * to choose between at most one occurrence and unbounded occurrence for a listed property. 15 of
 * the 26 kinds are validatable.
 */
package lt.meltelix.pki.signatures.xades.profile;

public enum PropertyType {
    SigningTime(true, true, true),
    SigningCertificate(true, true, true),
    SignaturePolicyIdentifier(true, true, true),
    SignatureProductionPlace(true, true, true),
    SignerRole(true, true, true),
    DataObjectFormat(true, false, false),
    CommitmentTypeIndication(true, false, false),
    AllDataObjectsTimeStamp(true, false, false),
    IndividualDataObjectsTimeStamp(true, false, false),
    SignatureTimeStamp(false, true, false),
    CompleteCertificateRefs(false, true, true),
    CompleteRevocationRefs(false, true, true),
    AttributeCertificateRefs(false, true, true),
    AttributeRevocationRefs(false, true, true),
    SigAndRefsTimeStamp(false, true, false),
    RefsOnlyTimeStamp(false, true, false),
    CertificateValues(false, true, true),
    RevocationValues(false, true, true),
    AttrAuthoritiesCertValues(false, true, true),
    AttributeRevocationValues(false, true, true),
    ArchiveTimeStamp(false, true, false),
    TimeStampValidationData(false, true, false),
    RenewedDigests(false, true, true),
    SignaturePolicyStore(false, true, true),
    CounterSignature(false, true, false),
    UnsignedDataObjectProperty(false, false, false);

    private final boolean signedProperty;
    private final boolean timestamped;
    private final boolean validatable;

    /**
     * All three arguments are booleans, so swapping positions still compiles and silently changes
     * results. Example: SignatureTimeStamp (false, true, false) is allowed any number of times in
     * a listing profile. SigningTime (true, true, true) is capped at one.
     */
    PropertyType(boolean signedProperty, boolean timestamped, boolean validatable) {
        this.signedProperty = signedProperty;
        this.timestamped = timestamped;
        this.validatable = validatable;
    }

    public boolean isValidatable() {
        return validatable;
    }
}
