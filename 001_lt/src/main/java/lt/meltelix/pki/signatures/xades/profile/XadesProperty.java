package lt.meltelix.pki.signatures.xades.profile;

/**
 * One constant per property per schema version, each bound to the profile that supplies its
 * namespace. The same local name can appear under several versions, for example ArchiveTimeStamp
 * under 1.3.2 and 1.4.1. The same kind can also map to a differently named element, such as
 * SigningCertificate and SigningCertificateV2.
 */
public enum XadesProperty {
    /**
     * Each constant calls a profile's getInstance while this enum initialises. Those profiles in
     * turn list constants of this enum, so the initialisation order of these classes matters.
     */
    SigningTime_XAdES_1_3_2(PropertyType2.SigningTime, Xades132Profile.getInstance(), "SigningTime"),
    SigningCertificate_XAdES_1_3_2(PropertyType2.SigningCertificate, Xades132Profile.getInstance(), "SigningCertificate"),
    SigningCertificate_XAdESEN_1_1_1(PropertyType2.SigningCertificate, XadesEnProfile.getInstance(), "SigningCertificateV2"),
    SignaturePolicyIdentifier_XAdES_1_3_2(PropertyType2.SignaturePolicyIdentifier, Xades132Profile.getInstance(), "SignaturePolicyIdentifier"),
    SignatureProductionPlace_XAdES_1_3_2(PropertyType2.SignatureProductionPlace, Xades132Profile.getInstance(), "SignatureProductionPlace"),
    SignatureProductionPlace_XAdESEN_1_1_1(PropertyType2.SignatureProductionPlace, XadesEnProfile.getInstance(), "SignatureProductionPlaceV2"),
    SignerRole_XAdES_1_3_2(PropertyType2.SignerRole, Xades132Profile.getInstance(), "SignerRole"),
    SignerRole_XAdESEN_1_1_1(PropertyType2.SignerRole, XadesEnProfile.getInstance(), "SignerRoleV2"),
    DataObjectFormat_XAdES_1_3_2(PropertyType2.DataObjectFormat, Xades132Profile.getInstance(), "DataObjectFormat"),
    CommitmentTypeIndication_XAdES_1_3_2(PropertyType2.CommitmentTypeIndication, Xades132Profile.getInstance(), "CommitmentTypeIndication"),
    AllDataObjectsTimeStamp_XAdES_1_3_2(PropertyType2.AllDataObjectsTimeStamp, Xades132Profile.getInstance(), "AllDataObjectsTimeStamp"),
    IndividualDataObjectsTimeStamp_XAdES_1_3_2(PropertyType2.IndividualDataObjectsTimeStamp, Xades132Profile.getInstance(), "IndividualDataObjectsTimeStamp"),
    SignatureTimeStamp_XAdES_1_3_2(PropertyType2.SignatureTimeStamp, Xades132Profile.getInstance(), "SignatureTimeStamp"),
    CompleteCertificateRefs_XAdES_1_3_2(PropertyType2.CompleteCertificateRefs, Xades132Profile.getInstance(), "CompleteCertificateRefs"),
    CompleteCertificateRefs_XAdESEN_1_1_1(PropertyType2.CompleteCertificateRefs, XadesEnProfile.getInstance(), "CompleteCertificateRefs"),
    CompleteRevocationRefs_XAdES_1_3_2(PropertyType2.CompleteRevocationRefs, Xades132Profile.getInstance(), "CompleteRevocationRefs"),
    AttributeCertificateRefs_XAdES_1_3_2(PropertyType2.AttributeCertificateRefs, Xades132Profile.getInstance(), "AttributeCertificateRefs"),
    AttributeCertificateRefs_XAdESEN_1_1_1(PropertyType2.AttributeCertificateRefs, XadesEnProfile.getInstance(), "AttributeCertificateRefs"),
    AttributeRevocationRefs_XAdES_1_3_2(PropertyType2.AttributeRevocationRefs, Xades132Profile.getInstance(), "AttributeRevocationRefs"),
    SigAndRefsTimeStamp_XAdES_1_3_2(PropertyType2.SigAndRefsTimeStamp, Xades132Profile.getInstance(), "SigAndRefsTimeStamp"),
    SigAndRefsTimeStamp_XAdESEN_1_1_1(PropertyType2.SigAndRefsTimeStamp, XadesEnProfile.getInstance(), "SigAndRefsTimeStampV2"),
    RefsOnlyTimeStamp_XAdES_1_3_2(PropertyType2.RefsOnlyTimeStamp, Xades132Profile.getInstance(), "RefsOnlyTimeStamp"),
    RefsOnlyTimeStamp_XAdESEN_1_1_1(PropertyType2.RefsOnlyTimeStamp, XadesEnProfile.getInstance(), "RefsOnlyTimeStampV2"),
    CertificateValues_XAdES_1_3_2(PropertyType2.CertificateValues, Xades132Profile.getInstance(), "CertificateValues"),
    RevocationValues_XAdES_1_3_2(PropertyType2.RevocationValues, Xades132Profile.getInstance(), "RevocationValues"),
    AttrAuthoritiesCertValues_XAdES_1_3_2(PropertyType2.AttrAuthoritiesCertValues, Xades132Profile.getInstance(), "AttrAuthoritiesCertValues"),
    AttributeRevocationValues_XAdES_1_3_2(PropertyType2.AttributeRevocationValues, Xades132Profile.getInstance(), "AttributeRevocationValues"),
    ArchiveTimeStamp_XAdES_1_3_2(PropertyType2.ArchiveTimeStamp, Xades132Profile.getInstance(), "ArchiveTimeStamp"),
    ArchiveTimeStamp_XAdES_1_4_1(PropertyType2.ArchiveTimeStamp, Xades141Profile.getInstance(), "ArchiveTimeStamp"),
    TimeStampValidationData_XAdES_1_4_1(PropertyType2.TimeStampValidationData, Xades141Profile.getInstance(), "TimeStampValidationData"),
    RenewedDigests_XAdESEN_1_1_1(PropertyType2.RenewedDigests, XadesEnProfile.getInstance(), "RenewedDigests"),
    SignaturePolicyStore_XAdESEN_1_1_1(PropertyType2.SignaturePolicyStore, XadesEnProfile.getInstance(), "SignaturePolicyStore"),
    CounterSignature_XAdES_1_3_2(PropertyType2.CounterSignature, Xades132Profile.getInstance(), "CounterSignature"),
    UnsignedDataObjectProperty_XAdES_1_3_2(PropertyType2.UnsignedDataObjectProperty, Xades132Profile.getInstance(), "UnsignedDataObjectProperty");

    private final PropertyType2 type;
    private final Profile profile;
    private final String localName;

    /**
     * The profile is kept only to resolve the namespace. Which profiles allow the property is
     * decided by each profile's own list, not by this field.
     */
    XadesProperty(PropertyType2 type, Profile profile, String localName) {
        this.type = type;
        this.profile = profile;
        this.localName = localName;
    }

    public PropertyType2 getType() {
        return type;
    }

    public String getLocalName() {
        return localName;
    }

    /**
     * Returns the namespace URI of the owning profile, not an XML prefix.
     */
    public String getNamespace() {
        return profile.getNamespace();
    }

    public String getQualifiedName() {
        return getNamespace() + ":" + getLocalName();
    }
}
