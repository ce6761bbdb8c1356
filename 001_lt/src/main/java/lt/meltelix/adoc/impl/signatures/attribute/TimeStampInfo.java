/*
 * Read-only view of an RFC 3161 timestamp token that serves as the SigningTime value of a
 * timestamp attribute. Token fields such as the policy, serial number, generation time, accuracy
 * and message imprint come from the token's TSTInfo on every call, with nothing cached. The digest
 * and signature algorithm OIDs come instead from the CMS signer information that matches the
 * token's signer id, found by findSignerInfo.
 */
package lt.meltelix.adoc.impl.signatures.attribute;

import java.math.BigInteger;
import java.util.Date;

import lt.meltelix.adoc.signatures.xades.SigningTime;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.bouncycastle.asn1.DERGeneralizedTime;
import org.bouncycastle.asn1.tsp.Accuracy;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerId;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.tsp.GenTimeAccuracy;
import org.bouncycastle.tsp.TimeStampToken;

public class TimeStampInfo
    implements SigningTime
{
    /**
     * Exposes the library's accuracy parser through the Details type returned by getAccuracy.
     */
    private static class AccuracyInfo
        extends GenTimeAccuracy
        implements Details
    {
        private AccuracyInfo( final Accuracy accuracy )
        {
            super( accuracy );
        }
    }

    /**
     * The one source of every value here; each getter reads it again.
     */
    private final TimeStampToken token;

    public TimeStampInfo( final TimeStampToken token )
    {
        this.token = token;
    }

    public String getPolicyId()
    {
        // Returns the policy in dotted OID form, as the timestamp authority stated it.
        return token.getTimeStampInfo().getPolicy().getId();
    }

    public BigInteger getSerialNumber()
    {
        // Serial number given to this token by the timestamp authority.
        return token.getTimeStampInfo().getSerialNumber();
    }

    @Override
    public Date getSigningTime()
    {
        // Generation time of the token, which serves as the signing time.
        return token.getTimeStampInfo().getGenTime();
    }

    public Details getAccuracy()
    {
        // Accuracy is optional in the token, so its absence gives null rather than a zero
        // accuracy.
        final Accuracy accuracy = token.getTimeStampInfo().getAccuracy();
        return accuracy != null ? new AccuracyInfo( accuracy ) : null;
    }

    public String getMessageImprintAlgOid()
    {
        // OID of the hash algorithm used for the message imprint, as a dotted string.
        return token.getTimeStampInfo().getMessageImprintAlgOID().getId();
    }

    public byte[] getMessageImprintDigest()
    {
        // Hash of the timestamped data, computed with the algorithm from getMessageImprintAlgOid.
        return token.getTimeStampInfo().getMessageImprintDigest();
    }

    public String getDigestAlgOid()
    {
        // Null when the signer cannot be found, and both algorithm getters search again on each
        // call.
        final SignerInformation signerInformation = findSignerInfo();
        return signerInformation != null ? signerInformation
                .getDigestAlgOID() : null;
    }

    public String getEncryptionAlgOid()
    {
        final SignerInformation signerInformation = findSignerInfo();
        return signerInformation != null ? signerInformation
                .getEncryptionAlgOID() : null;
    }

    @Override
    public String toString()
    {
        // The generation time is printed in ASN.1 GeneralizedTime text form; accuracy and both
        // signer OIDs may print as null.
        return new ToStringBuilder( this, ToStringStyle.MULTI_LINE_STYLE )
                .append( "policy", getPolicyId() )
                .append( "serialNumber", getSerialNumber() )
                .append( "time", new DERGeneralizedTime(
                    getSigningTime() ).getTimeString() )
                .append( "accuracy", getAccuracy() )
                .append( "messageImprintAlgOID",
                    getMessageImprintAlgOid() )
                .append( "messageImprintDigest",
                    getMessageImprintDigest() )
                .append( "digestAlgOID", getDigestAlgOid() )
                .append( "sigAlgOID", getEncryptionAlgOid() )
                .toString();
    }

    /**
     * Looks up the CMS signer information whose id equals the token's signer id; a missing signed
     * data, signer store or signer id gives null, and so does a store with no matching entry.
     */
    private SignerInformation findSignerInfo()
    {
        final CMSSignedData data = token.toCMSSignedData();
        if( data != null )
        {
            final SignerInformationStore signerInfos =
                data.getSignerInfos();
            if( signerInfos != null )
            {
                final SignerId sid = token.getSID();
                if( sid != null )
                    return signerInfos.get( sid );
            }
        }

        return null;
    }
}
