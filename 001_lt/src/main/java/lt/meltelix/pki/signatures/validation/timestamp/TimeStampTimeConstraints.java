/*
 * Time parameters for validating a TSA certificate, built on the certificate time parameters. The
 * certificate time is the supplied cutoff date, and the certificate and time adjustment are always
 * reported as TSA-based. When the time comes from a TSA, the signing time is derived from the
 * validation time; otherwise it is the inherited fallback time.
 */
package lt.meltelix.pki.signatures.validation.timestamp;

import java.util.Date;

import lt.meltelix.pki.signatures.validation.certificate.CertificateTimeParameters;
import lt.meltelix.pki.signatures.validation.core.RevocationCoverage;

public class TimeStampTimeConstraints extends CertificateTimeParameters {
	
	private Date cutoffDate;
	private Integer maxAgeHours;

	public TimeStampTimeConstraints(Date currentTime, boolean currentTimeFromTsa,
			RevocationCoverage crlProvider, Date signingTime, Date cutoffDate, Integer maxAgeHours,
			long ocspTolerance, long ocspToleranceFromTsa, long crlTolerance, long crlToleranceFromTsa){
		super(currentTime, currentTimeFromTsa, crlProvider, signingTime, ocspTolerance,
				ocspToleranceFromTsa, crlTolerance, crlToleranceFromTsa);
		
		this.cutoffDate = cutoffDate;
		this.maxAgeHours = maxAgeHours;

	}
	
	@Override
	protected final Date getCertificateTime() {
		return cutoffDate;
	}

	
	@Override
	protected final boolean isCertificateFromTsa() {
		return true;
	}

	@Override
	protected final Date getSigningTime() {
		Date sigTime;
		if (isFromTsa()) {
			Date vt = getValidationTime();
			
			// step back from the validation time by the allowed maximum age
			if (maxAgeHours != null && maxAgeHours.intValue() > 0) {
				// The 1000L literal moves the product into long arithmetic; 24 hours gives
				// 86,400,000 ms, so the signing time falls one day before the validation time.
				long maxAge = 60 * 60 * 1000L * maxAgeHours.intValue();
				sigTime = new Date(vt.getTime() - maxAge);
			}
			else {
				// Reached when maxAgeHours is null or not positive, so there is no step back.
				sigTime = vt;
			}
		}
		else {
			sigTime = fallbackTime;
		}
		return sigTime;
	}

	
	@Override
	protected final boolean isSigningFromTsa() {
		return isFromTsa();
	}
	
	@Override
	protected final boolean isTimeAdjusted() {
		return true;
	}

	
}
