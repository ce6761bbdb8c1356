/*
 * Enumerates concrete XAdES property elements, each pairing a PropertyType with a namespace URI
 * and a local element name. Several constants share one PropertyType but differ in namespace or
 * local name. Profiles can therefore pick which variant they accept, while the occurrence rule
 * still comes from the shared type. getQualifiedName joins namespace and local name into one
 * string.
 */
package lt.meltelix.pki.signatures.xades.profile;

public enum XadesProperty {
    /**
     * Each constant holds its profile's namespace URI rather than the profile, since the profiles
     * list constants of this enum.
     */
    SigningTime_XAdES_1_3_2(PropertyType.SigningTime, "http://uri.etsi.org/01903/v1.3.2#", "SigningTime"),
    /**
     * Shares PropertyType.SigningCertificate with the next constant, so both get the same
     * occurrence in any profile that lists them.
     */
    SigningCertificate_XAdES_1_3_2(PropertyType.SigningCertificate, "http://uri.etsi.org/01903/v1.3.2#", "SigningCertificate"),
    /**
     * Unlike CompleteCertificateRefs_XAdESEN_1_1_1, this variant changes both namespace and local
     * name, to the 1.4.1 URI and SigningCertificateV2.
     */
    SigningCertificate_XAdESEN_1_1_1(PropertyType.SigningCertificate, "http://uri.etsi.org/01903/v1.4.1#", "SigningCertificateV2"),
    SignaturePolicyIdentifier_XAdES_1_3_2(PropertyType.SignaturePolicyIdentifier, "http://uri.etsi.org/01903/v1.3.2#", "SignaturePolicyIdentifier"),
    SignatureProductionPlace_XAdES_1_3_2(PropertyType.SignatureProductionPlace, "http://uri.etsi.org/01903/v1.3.2#", "SignatureProductionPlace"),
    /**
     * Same pattern as the signing-certificate pair: a V2 local name in the 1.4.1 namespace, with
     * the same PropertyType as the 1.3.2 form.
     */
    SignatureProductionPlace_XAdESEN_1_1_1(PropertyType.SignatureProductionPlace, "http://uri.etsi.org/01903/v1.4.1#", "SignatureProductionPlaceV2"),
    SignerRole_XAdES_1_3_2(PropertyType.SignerRole, "http://uri.etsi.org/01903/v1.3.2#", "SignerRole"),
    SignerRole_XAdESEN_1_1_1(PropertyType.SignerRole, "http://uri.etsi.org/01903/v1.4.1#", "SignerRoleV2"),
    DataObjectFormat_XAdES_1_3_2(PropertyType.DataObjectFormat, "http://uri.etsi.org/01903/v1.3.2#", "DataObjectFormat"),
    CommitmentTypeIndication_XAdES_1_3_2(PropertyType.CommitmentTypeIndication, "http://uri.etsi.org/01903/v1.3.2#", "CommitmentTypeIndication"),
    AllDataObjectsTimeStamp_XAdES_1_3_2(PropertyType.AllDataObjectsTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "AllDataObjectsTimeStamp"),
    IndividualDataObjectsTimeStamp_XAdES_1_3_2(PropertyType.IndividualDataObjectsTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "IndividualDataObjectsTimeStamp"),
    SignatureTimeStamp_XAdES_1_3_2(PropertyType.SignatureTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "SignatureTimeStamp"),
    CompleteCertificateRefs_XAdES_1_3_2(PropertyType.CompleteCertificateRefs, "http://uri.etsi.org/01903/v1.3.2#", "CompleteCertificateRefs"),
    /**
     * Keeps the local name of the 1.3.2 constant above and differs only in namespace. Code that
     * compares local names alone cannot tell the two apart, though their qualified names differ.
     */
    CompleteCertificateRefs_XAdESEN_1_1_1(PropertyType.CompleteCertificateRefs, "http://uri.etsi.org/01903/v1.4.1#", "CompleteCertificateRefs"),
    CompleteRevocationRefs_XAdES_1_3_2(PropertyType.CompleteRevocationRefs, "http://uri.etsi.org/01903/v1.3.2#", "CompleteRevocationRefs"),
    AttributeCertificateRefs_XAdES_1_3_2(PropertyType.AttributeCertificateRefs, "http://uri.etsi.org/01903/v1.3.2#", "AttributeCertificateRefs"),
    AttributeCertificateRefs_XAdESEN_1_1_1(PropertyType.AttributeCertificateRefs, "http://uri.etsi.org/01903/v1.4.1#", "AttributeCertificateRefs"),
    AttributeRevocationRefs_XAdES_1_3_2(PropertyType.AttributeRevocationRefs, "http://uri.etsi.org/01903/v1.3.2#", "AttributeRevocationRefs"),
    SigAndRefsTimeStamp_XAdES_1_3_2(PropertyType.SigAndRefsTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "SigAndRefsTimeStamp"),
    /**
     * V2 local name in the 1.4.1 namespace, as for RefsOnlyTimeStamp_XAdESEN_1_1_1 below.
     */
    SigAndRefsTimeStamp_XAdESEN_1_1_1(PropertyType.SigAndRefsTimeStamp, "http://uri.etsi.org/01903/v1.4.1#", "SigAndRefsTimeStampV2"),
    RefsOnlyTimeStamp_XAdES_1_3_2(PropertyType.RefsOnlyTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "RefsOnlyTimeStamp"),
    RefsOnlyTimeStamp_XAdESEN_1_1_1(PropertyType.RefsOnlyTimeStamp, "http://uri.etsi.org/01903/v1.4.1#", "RefsOnlyTimeStampV2"),
    CertificateValues_XAdES_1_3_2(PropertyType.CertificateValues, "http://uri.etsi.org/01903/v1.3.2#", "CertificateValues"),
    RevocationValues_XAdES_1_3_2(PropertyType.RevocationValues, "http://uri.etsi.org/01903/v1.3.2#", "RevocationValues"),
    AttrAuthoritiesCertValues_XAdES_1_3_2(PropertyType.AttrAuthoritiesCertValues, "http://uri.etsi.org/01903/v1.3.2#", "AttrAuthoritiesCertValues"),
    AttributeRevocationValues_XAdES_1_3_2(PropertyType.AttributeRevocationValues, "http://uri.etsi.org/01903/v1.3.2#", "AttributeRevocationValues"),
    /**
     * The two ArchiveTimeStamp constants differ only in namespace. Xades132Profile lists this one,
     * XadesEnProfile lists only the 1.4.1 one, and Xades141Profile lists both.
     */
    ArchiveTimeStamp_XAdES_1_3_2(PropertyType.ArchiveTimeStamp, "http://uri.etsi.org/01903/v1.3.2#", "ArchiveTimeStamp"),
    ArchiveTimeStamp_XAdES_1_4_1(PropertyType.ArchiveTimeStamp, "http://uri.etsi.org/01903/v1.4.1#", "ArchiveTimeStamp"),
    TimeStampValidationData_XAdES_1_4_1(PropertyType.TimeStampValidationData, "http://uri.etsi.org/01903/v1.4.1#", "TimeStampValidationData"),
    /**
     * Like every _XAdESEN_1_1_1 constant, these use the 1.4.1 namespace URI. Only XadesEnProfile
     * lists them.
     */
    RenewedDigests_XAdESEN_1_1_1(PropertyType.RenewedDigests, "http://uri.etsi.org/01903/v1.4.1#", "RenewedDigests"),
    SignaturePolicyStore_XAdESEN_1_1_1(PropertyType.SignaturePolicyStore, "http://uri.etsi.org/01903/v1.4.1#", "SignaturePolicyStore"),
    CounterSignature_XAdES_1_3_2(PropertyType.CounterSignature, "http://uri.etsi.org/01903/v1.3.2#", "CounterSignature"),
    UnsignedDataObjectProperty_XAdES_1_3_2(PropertyType.UnsignedDataObjectProperty, "http://uri.etsi.org/01903/v1.3.2#", "UnsignedDataObjectProperty");

    /**
     * Shared with other constants of the same kind. AbstractProfile reads its validatable flag to
     * pick the occurrence.
     */
    private final PropertyType type;
    private final String namespace;
    private final String localName;

    /**
     * Which profiles allow the property is decided by each profile's own list, not by the
     * namespace.
     */
    XadesProperty(PropertyType type, String namespace, String localName) {
        this.type = type;
        this.namespace = namespace;
        this.localName = localName;
    }

    public PropertyType getType() {
        return type;
    }

    public String getLocalName() {
        return localName;
    }

    public String getNamespace() {
        return namespace;
    }

    /**
     * Joins the full namespace URI, not a prefix, with a colon. For example,
     * SigningTime_XAdES_1_3_2 gives the 1.3.2 URI, a colon, then SigningTime. No two constants
     * here produce the same result, since same local names always come with different namespaces.
     */
    public String getQualifiedName() {
        return getNamespace() + ":" + getLocalName();
    }
}
