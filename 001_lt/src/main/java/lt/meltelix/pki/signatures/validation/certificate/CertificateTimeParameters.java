/*
 * Turns a validation time, revocation-data coverage and per-source tolerances into a TimeWindow
 * for checking one certificate against one piece of revocation data. computeParameters picks the
 * OCSP tolerance pair for OCSP data and the CRL pair otherwise. It then asks the subclass for the
 * certificate and signing times and their TSA flags, and packs them with the certificate's
 * notAfter into a ResultTimeParameters. withRevocationSource wraps the instance in a
 * DelegatingTimeParameters that moves the signing time up to the data's thisUpdate when that is
 * later. Tolerances are held in seconds and become milliseconds only in the result.
 */
package lt.meltelix.pki.signatures.validation.certificate;

import java.security.cert.X509Certificate;
import java.util.Date;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.Revocation;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;
import lt.meltelix.pki.signatures.validation.core.RevocationType;
import lt.meltelix.pki.signatures.validation.core.TimeWindow;

/**
 * Time configuration parameters.
 *
 */
public abstract class CertificateTimeParameters {

    /**
     * In a DelegatingTimeParameters this holds the base's revocation time for the wrapped data,
     * not the base's own validation time.
     */
    private Date validationTime;
    private boolean fromTsa;
    protected RevocationCoverage revocationSource;
    protected Date fallbackTime;
    /**
     * Seconds. The plain pair applies to times not from a TSA; the tsa pair applies to TSA times
     * and always to the notAfter margin.
     */
    private long ocspTolerance;
    private long tsaOcspTolerance;
    private long crlTolerance;
    private long tsaCrlTolerance;


    protected CertificateTimeParameters(Date validationTime, boolean fromTsa,
                                        RevocationCoverage revocationSource,
                                        Date fallbackTime,
                                        long ocspTolerance, long tsaOcspTolerance,
                                        long crlTolerance, long tsaCrlTolerance)
    {
        this.validationTime = validationTime;
        this.fromTsa = fromTsa;
        this.revocationSource = revocationSource;
        this.fallbackTime = fallbackTime;
        this.ocspTolerance = ocspTolerance;
        this.tsaOcspTolerance = tsaOcspTolerance;
        this.crlTolerance = crlTolerance;
        this.tsaCrlTolerance = tsaCrlTolerance;
    }

    public Date getValidationTime()
    {
        return validationTime;
    }

    protected boolean isFromTsa()
    {
        return fromTsa;
    }

    /**
     * Coverage date of the data, or fallbackTime when the source reports none; the result is null
     * if fallbackTime is null too.
     */
    public Date getRevocationTime(Revocation revocation) {
        Date coverageDate;
        coverageDate = revocationSource.getCoverageDate(revocation);
        if (coverageDate == null) {
            coverageDate = fallbackTime;
        }
        return coverageDate;
    }

    /**
     * True when the coverage source finds stored data for this revocation; the delegating wrapper
     * stores this as its fromTsa flag.
     */
    protected boolean hasRevocationData(Revocation revocation) {
        return revocationSource.find(revocation) != null;
    }

    /**
     * Final, so only the time and flag hooks vary between subclasses; a null or zero
     * timeAdjustment means no shift.
     */
    public final TimeWindow computeParameters(Revocation revocation, X509Certificate certificate, Integer timeAdjustment)
    {
        long revocationTolerance;
        long tsaTolerance;
        // Any non-OCSP type takes the CRL pair. For example, OCSP data with ocspTolerance 60 and
        // tsaOcspTolerance 300 gives 60 to a local time and 300 to a TSA time.
        if (revocation.getType() == RevocationType.OCSP) {
            revocationTolerance = this.ocspTolerance;
            tsaTolerance = this.tsaOcspTolerance;
        } else {
            revocationTolerance = this.crlTolerance;
            tsaTolerance = this.tsaCrlTolerance;
        }


        Date certTime  = getCertificateTime();
        long certTimeTolerance = isCertificateFromTsa() ? tsaTolerance : revocationTolerance;

        // The shift is skipped when the subclass reports the time already adjusted. For example, a
        // signing time of 12:00 with timeAdjustment 2 gives a limit of 14:00 (plus 7,200,000 ms),
        // while the window end stays 12:00.
        Date signingTime = getSigningTime();
        // the adjustment is given in hours
        Date signingTimeAdjusted =
                !isTimeAdjusted() && timeAdjustment != null && timeAdjustment != 0 ?
                new Date(signingTime.getTime() + 3600000L * timeAdjustment) : signingTime;
        long signingTimeTolerance = isSigningFromTsa() ? tsaTolerance : revocationTolerance;

        Date certNotAfterTime = certificate.getNotAfter();
        long certNotAfterToleranceInSeconds = tsaTolerance;

        return new ResultTimeParameters(certTime, certTimeTolerance,
                signingTime, signingTimeAdjusted, signingTimeTolerance,
                certNotAfterTime, certNotAfterToleranceInSeconds);
    }

    /**
     * Hooks read by computeParameters: the certificate and signing times, whether each came from a
     * TSA, and whether the signing time already includes the hour adjustment.
     */
    protected abstract Date getCertificateTime();

    protected abstract boolean isCertificateFromTsa();

    protected abstract Date getSigningTime();

    protected abstract boolean isSigningFromTsa();

    protected abstract boolean isTimeAdjusted();

    /**
     * A wrapper returns itself here, so wrapping never nests.
     */
    public CertificateTimeParameters withRevocationSource(Revocation revocation)
    {
        return new DelegatingTimeParameters(this, revocation);
    }


    /**
     * Internal results class.
     */
    private static class ResultTimeParameters extends TimeWindow
    {
        private Date certificateTime;
        private long certificateTimeTolerance;
        private Date signingTime;
        private Date signingTimeAdjusted;
        private long signingTimeTolerance;
        private Date notAfter;
        private long notAfterTolerance;

        private ResultTimeParameters(
                Date certificateTime, long certificateTimeTolerance,
                Date signingTime, Date signingTimeAdjusted, long signingTimeTolerance,
                Date notAfter, long notAfterTolerance)
        {
            this.certificateTime = certificateTime;
            // Seconds become milliseconds here, so a tolerance of 60 is stored as 60000.
            this.certificateTimeTolerance = certificateTimeTolerance * 1000L;
            this.signingTime = signingTime;
            this.signingTimeAdjusted = signingTimeAdjusted;
            this.signingTimeTolerance = signingTimeTolerance * 1000L;
            this.notAfter = notAfter;
            this.notAfterTolerance = notAfterTolerance * 1000L;
        }

        /**
         * Start and grace come from the certificate time, end and offset from the signing time,
         * limit from the adjusted signing time, and boundary and margin from notAfter.
         */
        @Override
        public Date getStart()
        {
            return certificateTime;
        }

        @Override
        public long getGrace()
        {
            return certificateTimeTolerance;
        }

        @Override
        public Date getEnd()
        {
            return signingTime;
        }

        @Override
        public Date getLimit()
        {
            return signingTimeAdjusted;
        }

        @Override
        public long getOffset()
        {
            return signingTimeTolerance;
        }

        @Override
        public Date getBoundary()
        {
            return notAfter;
        }

        @Override
        public long getMargin()
        {
            return notAfterTolerance;
        }
    }

    private static class DelegatingTimeParameters extends CertificateTimeParameters
    {
        private CertificateTimeParameters delegate;
        private Date fallbackOverride;

        /**
         * The inherited validationTime becomes the base's revocation time for this data, and
         * fromTsa becomes whether the base holds stored data for it; the source, fallback and
         * tolerances are copied from the base.
         */
        private DelegatingTimeParameters(CertificateTimeParameters base, Revocation revocation)
        {
            super(base.getRevocationTime(revocation), base.hasRevocationData(revocation),
                    base.revocationSource, base.fallbackTime,
                    base.ocspTolerance, base.tsaOcspTolerance,
                    base.crlTolerance, base.tsaCrlTolerance);
            this.delegate = base;
            this.fallbackOverride = revocation.getThisUpdate();
        }

        @Override
        public final Date getRevocationTime(Revocation revocation)
        {
            return delegate.getRevocationTime(revocation);
        }

        @Override
        protected final boolean hasRevocationData(Revocation revocation) {
            return delegate.hasRevocationData(revocation);
        }

        @Override
        public final CertificateTimeParameters withRevocationSource(Revocation revocation)
        {
            return this;
        }

        @Override
        protected Date getCertificateTime()
        {
            return delegate.getCertificateTime();
        }

        @Override
        protected boolean isCertificateFromTsa()
        {
            return delegate.isCertificateFromTsa();
        }

        /**
         * Takes the later of thisUpdate and the base signing time. A base time of 10:00 with
         * thisUpdate 10:05 gives an end of 10:05; equal times keep the base time.
         */
        @Override
        protected Date getSigningTime()
        {
            Date st = delegate.getSigningTime();
            return fallbackOverride.after(st) ? fallbackOverride : st;
        }

        /**
         * Once thisUpdate replaces the signing time, the time no longer counts as a TSA time and
         * the local tolerance applies.
         */
        @Override
        protected boolean isSigningFromTsa()
        {
            Date st = delegate.getSigningTime();
            return fallbackOverride.after(st) ? false : delegate.isSigningFromTsa();
        }

        /**
         * Always true, so computeParameters never applies the hour adjustment through this
         * wrapper, and the limit equals the end.
         */
        @Override
        protected final boolean isTimeAdjusted()
        {
            return true;
        }
    }

    @Override
    public String toString() {
        return "AbstractTimeParameters{" +
                "certificateToBeValidTime=" + ErrorItem.formatDate(validationTime) +
                ", certificateToBeValidTimeFromTSA=" + fromTsa +
                ", toleratedTimeDifferenceInSecondsForOCSP=" + ocspTolerance +
                ", toleratedTsaTimeDifferenceInSecondsForOCSP=" + tsaOcspTolerance +
                ", toleratedTimeDifferenceInSecondsForCRL=" + crlTolerance +
                ", toleratedTsaTimeDifferenceInSecondsForCRL=" + tsaCrlTolerance +
                '}';
    }
}
