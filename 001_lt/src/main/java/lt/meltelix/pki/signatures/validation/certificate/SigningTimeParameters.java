/*
 * Time parameters where the one validation time serves as both the certificate time and the
 * signing time, and its TSA flag as both origins, so computeParameters yields the same start and
 * end. The adjusted flag tells computeParameters whether the hour adjustment is already included
 * in that time.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.util.Date;

import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;

/**
 * Time configuration parameters.
 *
 */
public class SigningTimeParameters extends CertificateTimeParameters {

    private boolean adjusted;

    public SigningTimeParameters(Date validationTime, boolean fromTsa,
                                 RevocationCoverage revocationSource,
                                 Date fallbackRevocationTime,
                                 long ocspTolerance, long tsaOcspTolerance,
                                 long crlTolerance, long tsaCrlTolerance,
                                 boolean adjusted)
    {
        super(validationTime, fromTsa, revocationSource,
                fallbackRevocationTime,
                ocspTolerance, tsaOcspTolerance, crlTolerance, tsaCrlTolerance);
        this.adjusted = adjusted;
    }

    @Override
    protected final Date getCertificateTime()
    {
        return getValidationTime();
    }

    @Override
    protected final boolean isCertificateFromTsa()
    {
        return isFromTsa();
    }

    @Override
    protected final Date getSigningTime()
    {
        return getValidationTime();
    }

    @Override
    protected final boolean isSigningFromTsa()
    {
        return isFromTsa();
    }

    /**
     * True makes computeParameters ignore timeAdjustment, so the limit equals the signing time.
     */
    @Override
    protected final boolean isTimeAdjusted()
    {
        return adjusted;
    }
}
