/*
 * Combines the signer certificate result of a time stamp validation with the signed time stamp
 * property. create pulls the certificate result out of the library's TimeStampValidationResult and
 * converts it through CertificateValidationResult.fromContext. toString prints both parts.
 */
package lt.meltelix.adoc.impl.signatures.validation;

import lt.meltelix.adoc.signatures.core.TrustedCertPathResult;
import lt.meltelix.adoc.signatures.core.ValidationFlags;
import lt.meltelix.adoc.signatures.xades.XmlSignedProperty;
import lt.meltelix.pki.signatures.validation.timestamp.TimeStampValidationResult;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Result of the signature validation process. 
 */
public class SignatureValidationResult implements ValidationFlags {

    /**
     * Both fields may be null: the certificate result is null when the time stamp result has none.
     */
    private TrustedCertPathResult signerCertValidationResult = null;
    private XmlSignedProperty timeStamp = null;

    /**
     * Constructor
     *
     * @param   signerCertValidationResult  Certificate validation result
     * @param   timeStamp                   Time stamp
     */
    public SignatureValidationResult(
            TrustedCertPathResult signerCertValidationResult, XmlSignedProperty timeStamp
    ) {

        this.signerCertValidationResult = signerCertValidationResult;
        this.timeStamp = timeStamp;
    }

    public static ValidationFlags create(TimeStampValidationResult context, XmlSignedProperty timeStamp) {

        return new SignatureValidationResult(getSignerCertValidation(context), timeStamp);
    }

    /**
     * Retrieves status of signer certificate validation
     *
     * @param context    Time stamp validation result
     * @return   Signer certificate validation status
     */
    private static TrustedCertPathResult getSignerCertValidation(TimeStampValidationResult context) {

        // A missing certificate result gives null here, not an empty object. A present one is
        // always converted, even though the converted result may have all its fields null.
        lt.meltelix.pki.signatures.validation.certificate.CertificateValidationResult certStatus = context.getCertificateResult();
        if (certStatus != null)
            return CertificateValidationResult.fromContext(certStatus);
        return null;
    }

    @Override
    public String toString() {
        // Nested values are printed through their own toString, so a certificate result shows its
        // numbered path entries.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).
                append("signerCertValidationResult", signerCertValidationResult).
                append("timeStamp", timeStamp).
                toString();
    }
}
