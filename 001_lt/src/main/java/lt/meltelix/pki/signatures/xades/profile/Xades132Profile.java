/*
 * Singleton profile named XADES_1_3_2 that allows exactly the 23 XadesProperty constants whose
 * names end in _XAdES_1_3_2 and forbids every other constant. AbstractProfile supplies the
 * occurrence for each listed entry, so SigningTime gives 0..1 and SignatureTimeStamp gives
 * 0..unbounded. A V2 or 1.4.1 variant such as SignerRole_XAdESEN_1_1_1 comes back forbidden.
 */
package lt.meltelix.pki.signatures.xades.profile;

import java.util.Arrays;
import java.util.List;

public class Xades132Profile extends AbstractProfile {
    /**
     * This must be declared before instance because static fields initialise in source order. If
     * instance came first, the base constructor would receive null and every getOccurrence call
     * would throw. The base keeps this list reference, so reassigning the field later would not
     * change the built profile.
     */
    private static List<XadesProperty> properties = Arrays.asList(
            XadesProperty.SigningCertificate_XAdES_1_3_2,
            XadesProperty.SigningTime_XAdES_1_3_2,
            XadesProperty.SignaturePolicyIdentifier_XAdES_1_3_2,
            XadesProperty.SignatureProductionPlace_XAdES_1_3_2,
            XadesProperty.SignerRole_XAdES_1_3_2,
            XadesProperty.DataObjectFormat_XAdES_1_3_2,
            XadesProperty.CommitmentTypeIndication_XAdES_1_3_2,
            XadesProperty.AllDataObjectsTimeStamp_XAdES_1_3_2,
            XadesProperty.IndividualDataObjectsTimeStamp_XAdES_1_3_2,
            XadesProperty.SignatureTimeStamp_XAdES_1_3_2,
            XadesProperty.CompleteCertificateRefs_XAdES_1_3_2,
            XadesProperty.CompleteRevocationRefs_XAdES_1_3_2,
            XadesProperty.AttributeCertificateRefs_XAdES_1_3_2,
            XadesProperty.AttributeRevocationRefs_XAdES_1_3_2,
            XadesProperty.SigAndRefsTimeStamp_XAdES_1_3_2,
            XadesProperty.RefsOnlyTimeStamp_XAdES_1_3_2,
            XadesProperty.CertificateValues_XAdES_1_3_2,
            XadesProperty.RevocationValues_XAdES_1_3_2,
            XadesProperty.AttrAuthoritiesCertValues_XAdES_1_3_2,
            XadesProperty.AttributeRevocationValues_XAdES_1_3_2,
            XadesProperty.ArchiveTimeStamp_XAdES_1_3_2,
            XadesProperty.CounterSignature_XAdES_1_3_2,
            XadesProperty.UnsignedDataObjectProperty_XAdES_1_3_2
    );

    private static Xades132Profile instance = new Xades132Profile();

    public static Xades132Profile getInstance() {
        return instance;
    }

    private Xades132Profile() {
        super("XADES_1_3_2", "http://uri.etsi.org/01903/v1.3.2#", properties);
    }
}
