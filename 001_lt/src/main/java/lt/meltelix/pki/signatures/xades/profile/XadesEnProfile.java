/*
 * Singleton profile named XADES_1_4_1_EN_1_1_1 that shares Xades141Profile's namespace URI, so
 * only getName tells the two apart. Its 25 entries use the _XAdESEN_1_1_1 forms of
 * SigningCertificate, SignatureProductionPlace, SignerRole, CompleteCertificateRefs,
 * AttributeCertificateRefs, SigAndRefsTimeStamp and RefsOnlyTimeStamp. They add RenewedDigests and
 * SignaturePolicyStore, keep only the 1.4.1 ArchiveTimeStamp, and leave out
 * UnsignedDataObjectProperty.
 */
package lt.meltelix.pki.signatures.xades.profile;

import java.util.Arrays;
import java.util.List;

public class XadesEnProfile extends AbstractProfile {
    /**
     * Declared before instance since static fields initialise in source order. Example:
     * SigningCertificate_XAdES_1_3_2 is absent, so it is forbidden here.
     * SigningCertificate_XAdESEN_1_1_1 is listed and validatable, giving 0..1.
     */
    private static List<XadesProperty> properties = Arrays.asList(
            XadesProperty.SigningCertificate_XAdESEN_1_1_1,
            XadesProperty.SigningTime_XAdES_1_3_2,
            XadesProperty.SignaturePolicyIdentifier_XAdES_1_3_2,
            XadesProperty.SignatureProductionPlace_XAdESEN_1_1_1,
            XadesProperty.SignerRole_XAdESEN_1_1_1,
            XadesProperty.DataObjectFormat_XAdES_1_3_2,
            XadesProperty.CommitmentTypeIndication_XAdES_1_3_2,
            XadesProperty.AllDataObjectsTimeStamp_XAdES_1_3_2,
            XadesProperty.IndividualDataObjectsTimeStamp_XAdES_1_3_2,
            XadesProperty.SignatureTimeStamp_XAdES_1_3_2,
            XadesProperty.CompleteCertificateRefs_XAdESEN_1_1_1,
            XadesProperty.CompleteRevocationRefs_XAdES_1_3_2,
            XadesProperty.AttributeCertificateRefs_XAdESEN_1_1_1,
            XadesProperty.AttributeRevocationRefs_XAdES_1_3_2,
            XadesProperty.SigAndRefsTimeStamp_XAdESEN_1_1_1,
            XadesProperty.RefsOnlyTimeStamp_XAdESEN_1_1_1,
            XadesProperty.CertificateValues_XAdES_1_3_2,
            XadesProperty.RevocationValues_XAdES_1_3_2,
            XadesProperty.AttrAuthoritiesCertValues_XAdES_1_3_2,
            XadesProperty.AttributeRevocationValues_XAdES_1_3_2,
            XadesProperty.ArchiveTimeStamp_XAdES_1_4_1,
            XadesProperty.TimeStampValidationData_XAdES_1_4_1,
            XadesProperty.RenewedDigests_XAdESEN_1_1_1,
            XadesProperty.SignaturePolicyStore_XAdESEN_1_1_1,
            XadesProperty.CounterSignature_XAdES_1_3_2
    );

    private static XadesEnProfile instance = new XadesEnProfile();

    public static XadesEnProfile getInstance() {
        return instance;
    }

    private XadesEnProfile() {
        super("XADES_1_4_1_EN_1_1_1", "http://uri.etsi.org/01903/v1.4.1#", properties);
    }
}
