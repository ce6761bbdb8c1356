/*
 * Immutable summary of level resolution: the signature level, whether long-term validity is
 * reachable, the long-term validity date and, when timestamp data exists, a TimeStampCryptoData.
 * The constructor builds that object from the timestamp token. It reads the imprint digest OID
 * from the token's TSTInfo, and the digest and encryption OIDs from the CMS SignerInformation
 * matched by the token's signer ID.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.tsp.TimeStampToken;

public class ValidationReport {
    private final lt.meltelix.pki.signatures.api.levels.SignatureLevel level;
    private final boolean ltvReachable;
    private final Date longTermValidityDate;
    private final lt.meltelix.pki.signatures.api.levels.SignatureLevelMarker timestampData;

    public ValidationReport(lt.meltelix.pki.signatures.api.levels.SignatureLevel level, boolean ltvReachable, Date longTermValidityDate, lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo timestampData, X509Certificate x509Certificate, lt.meltelix.pki.signatures.api.params.CanonicalizationMethod tspCanonicalizationMethod) {
        this.level = level;
        this.ltvReachable = ltvReachable;
        this.longTermValidityDate = longTermValidityDate;
        // The certificate and canonicalization method are passed through as given; only the
        // algorithms are read from the token.
        this.timestampData = createTimestampData(timestampData, x509Certificate, tspCanonicalizationMethod);
    }

    private static lt.meltelix.pki.signatures.api.levels.SignatureLevelMarker createTimestampData(lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo timestampData, X509Certificate x509Certificate, lt.meltelix.pki.signatures.api.params.CanonicalizationMethod tspCanonicalizationMethod) {
        // With no coverage info the report carries null crypto data, and toString leaves out that
        // line.
        if (timestampData != null) {
            TimeStampToken tst = timestampData.getTimeStampToken();
            // forOid receives the dotted-string form of the message imprint algorithm OID.
            lt.meltelix.pki.signatures.api.params.DigestAlgorithm imprintAlgorithm = lt.meltelix.pki.signatures.api.params.DigestAlgorithm.forOid(tst.getTimeStampInfo().getMessageImprintAlgOID().getId());
            lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2 address = createDigestData(tst);
            return new TimeStampCryptoData(imprintAlgorithm, tspCanonicalizationMethod, address, x509Certificate);
        } else {
            return null;
        }
    }

    private static lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2 createDigestData(TimeStampToken tst) {
        SignerInformation signerInformation = getSignerInformation(tst);
        // The signature algorithm is null when the token's signer cannot be found among the CMS
        // signer infos.
        return signerInformation != null ? lt.meltelix.pki.signatures.api.params.SignatureAlgorithm2.forDigestAndKeyId(signerInformation.getDigestAlgOID(), signerInformation.getEncryptionAlgOID()) : null;
    }

    private static SignerInformation getSignerInformation(TimeStampToken tst) {
        CMSSignedData cms = tst.toCMSSignedData();
        if (cms != null) {
            SignerInformationStore signerInfos = cms.getSignerInfos();
            if (signerInfos != null) {
                SignerId sid = tst.getSID();
                // SignerInformationStore.get returns the signer whose ID matches sid, or null when
                // none does.
                return sid != null ? signerInfos.get(sid) : null;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(getClass().getSimpleName()).append('{')
                .append("level: ").append(level)
                .append(", isLTVReachable=").append(ltvReachable)
                .append(", longTermValidityDate=").append(longTermValidityDate);

        if (timestampData != null) {
            sb.append("\r\n  ").append(timestampData);
        }
        return sb.append('}').toString();

    }
}
