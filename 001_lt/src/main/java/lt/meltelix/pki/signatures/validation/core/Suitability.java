package lt.meltelix.pki.signatures.validation.core;

import java.util.Date;

import lt.meltelix.pki.signatures.validation.core.ocsp.OcspResponseData;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;

/**
 * Required / Recommended dates status
 */
public enum Suitability {
	/**
	 * Certificate is suitable - when it was already revoked once for signature time
	 */
	SUITABLE_CONTAINS_REVOKED(8,true, true),
	/**
	 * Certificate is suitable for signature time
	 */
	SUITABLE(7,true, true),
	/**
	 * Certificate has been revoked
	 */
	CONTAINS_REVOKED(6,true, true),
	/**
	 * Required Grace is elapsed but certificate WAS not revoked for required time period.
	 */
	BEFORE_GRACE_ELAPSED(5,false, true),
	/**
	 * Recommended time is not elapsed, but certificate WAS ok until Required time
	 */
	BEFORE_RECOMMENDED(4,false, true),
	/**
	 * Certificate is suitable, Recommended time elapsed, but it's limit date is expired. This status is suitable with a warning
	 */
	AFTER_RECOMMENDED(3,false, true),
	
	/**
	 * Required time is gone, required grace time elapsed. certificate is not valid for required date
	 */
	BEFORE_REQUIRED(1,false, false),
	
	/**
	 * Unacceptable - all certificates are fatally bad
	 */
	UNACCEPTABLE(0,false,false);
	
	/**
	 * Higher rank means stricter; isStricterThan compares only this value, so
	 * SUITABLE_CONTAINS_REVOKED (8) beats SUITABLE (7), and rank 2 is unused.
	 */
	private int rank;
	private boolean acceptable;
	private boolean timeRelevant;
	
	Suitability(int code, boolean acceptable, boolean timeRelevant){
	   this.rank = code;
	   this.acceptable = acceptable;
	   this.timeRelevant = timeRelevant; 
	}
	
	
	
	/**
	 * @return if this suitability can be accepted
	 */
	public boolean isAcceptable() {
		return acceptable;
	}



	/**
	 * @param other - 2nd value
	 * @return true - when this value is stricter than other value.
	 */
	public boolean isStricterThan(Suitability other) {
		// Ties are not stricter either way, so isBetter falls through to its time comparison only
		// when both ranks are equal.
		return this.rank > other.rank;
	}
	
	
	/**
	 * Determine if we must accept new candidate expiration time for a CA
	 * @param candStatus - candidate's status
	 * @param candTime - candidate's time
	 * @param chainStatus - chain's status
	 * @param chainTime - chain's time
	 * @return true - if time is selected, false - if current chain time is selected
	 */
	public static boolean isBetter(Suitability candStatus, long candTime, Suitability chainStatus, long chainTime) {

		// if candidate status is strictier than select it
		if (candStatus.isStricterThan(chainStatus)) {
			return true;
		}
		// if chain status is strictier -> select current
		if (chainStatus.isStricterThan(candStatus)) {
			// Reached with equal ranks only; since each constant has its own rank, equal rank here
			// means the same constant.
			return false;
		}
		
		// same: select best time accordingly
		if (candStatus == AFTER_RECOMMENDED) {
			// accept an earlier time
			return candTime < chainTime; 
		}
		
		// accept a later time
		return candTime > chainTime;
	}
	

	/**
	 * Detect suitability for a specified OCSP response, times and time window
	 * @param ocspResponse - entry containing times
	 * @param status - entry status
	 * @param recommendedTime - recommended time
	 * @param window - time window
	 * @return Suitable status
	 */
	public static Suitability evaluateEntry(OcspResponseData ocspResponse,
			CertRevocationStatus status,
			Date recommendedTime,
			TimeWindow window) {
		
		// The entry's start date serves as required time and its final date as limit time; both
		// must be non-null, because evaluateWithinWindow calls getTime on them.
		return evaluateWithinWindow(
				status, 
				ocspResponse.getStartDate(), 
				ocspResponse.getFinalDate(), 
				recommendedTime,
				window);
	}


	/**
	 * Detect suitability for a specified certificate information repository, times and time window
	 * @param certData - information repository
	 * @param status - certificate status
	 * @param window - time window
	 * @return Suitable status
	 */
	public static Suitability evaluateCertificate(CrlData certData, CertRevocationStatus status, TimeWindow window) {
		
		Date startDate = certData.getStartDate();
		Date finalDate = certData.getFinalDate();
		// With no final date, the start date stands in, so the limit tests compare the start date
		// instead.
		if (finalDate == null)
			finalDate = startDate;
		
		return evaluateWithinDates(status, startDate, finalDate, window);
	}


	/**
	 * Implements time window evaluation and stats calculation
	 * @param status - status
	 * @param requiredTime - required start time
	 * @param limitTime - required limit time
	 * @param recommendedTime - signature time, or null to use the required start time
	 * @param window - time window being checked
	 * @return suitability
	 */
	private static Suitability evaluateWithinWindow(
			// status :)
			CertRevocationStatus status,
			
			// start date
			Date requiredTime,
			// final date
			Date limitTime,
			
			// signature time
			Date recommendedTime,
			
			// modifiable time window
			TimeWindow window
			) {
		long requiredTimeMillis = requiredTime.getTime();
		long limitTimeMillis = limitTime.getTime();
		
		// A null signature time falls back to the required start time, so both the required and
		// the recommended tests use one instant.
		long recommendedTimeMillis = requiredTimeMillis;
		
		if (recommendedTime != null)
			recommendedTimeMillis = recommendedTime.getTime();
		
		// Grace and Recommended times: 
		long requiredTimeStart = window.getStartTime() - window.getGrace();		
		long requiredTimeEnd = window.getEndTime() - window.getOffset(); 
		long limitTimeEnd = window.getLimitTime() - window.getOffset();
		long recommendedTimeEnd = window.getBoundaryTime() + window.getMargin();

		// test #1: expiry is in required time limits and signature time is good. 
		if (requiredTimeEnd <= requiredTimeMillis && recommendedTimeMillis <= recommendedTimeEnd) {
			if (status == CertRevocationStatus.REVOKED)
				return SUITABLE_CONTAINS_REVOKED;
			
			return SUITABLE;
		}
	
		// test #1.2: expiry is in required time limits and signature time is good. 
		if (limitTimeEnd <= limitTimeMillis && recommendedTimeMillis <= recommendedTimeEnd) {
			
			if (status == CertRevocationStatus.REVOKED)
				return SUITABLE_CONTAINS_REVOKED;
			
			return SUITABLE;
		}
		
		// test #2 - certificate has revoked status. NOW WE KNOW it can be unacceptable. 
		if (status == CertRevocationStatus.REVOKED) {
			// Every revoked entry that missed both suitable tests ends here, so none of the
			// time-based statuses below ever carry REVOKED.
			return CONTAINS_REVOKED;
		}
		
		// it is bad for required, not within recommended range. If we have expired.
		if (requiredTimeStart <= requiredTimeMillis && requiredTimeMillis < requiredTimeEnd) {
			return BEFORE_RECOMMENDED;
		}
		if (recommendedTimeEnd < recommendedTimeMillis) {
			return AFTER_RECOMMENDED;
		}
		// so was ok before 
		if (requiredTimeMillis < requiredTimeStart) {
			return BEFORE_REQUIRED;
		}
		
		// Reached when required time is at or past requiredTimeEnd but the signature time was
		// within the margin; with correct ordering, this means both suitable tests missed on the
		// limit only.
		return UNACCEPTABLE;
	}
	
	/**
	 * Implements time window evaluation and stats calculation
	 * @param status - status
	 * @param startTime - required start time
	 * @param finalTime - required final time
	 * @param window - time window being checked
	 * @return suitability
	 */
	private static Suitability evaluateWithinDates(
			// status :)
			CertRevocationStatus status,
			
			// start date
			Date startTime,
			
			// final date
			Date finalTime,
			
			// modifiable time window
			TimeWindow window
			) {
		long startTimeMillis = startTime.getTime();
		long endTimeMillis = finalTime.getTime();
		
		// Grace and Recommended times: 
		long validTimeStart = window.getStartTime() - window.getGrace();		
		long validTimeEnd = window.getEndTime() - window.getOffset();
		long deadTimeEnd = window.getLimitTime() - window.getOffset();
		
		long latestTimeStart = window.getBoundaryTime() + window.getMargin();		 
		
		
		// test #1: expiry is in required time limits and signature time is good. 
		if (validTimeEnd <= startTimeMillis && startTimeMillis <= latestTimeStart) {
			
			if (status == CertRevocationStatus.REVOKED)
				return SUITABLE_CONTAINS_REVOKED;
			
			return SUITABLE;
		}
		
		// test #1.2: expiry is in required time limits and signature time is good. 
		if (deadTimeEnd <= endTimeMillis && startTimeMillis <= latestTimeStart) {
			
			if (status == CertRevocationStatus.REVOKED)
				return SUITABLE_CONTAINS_REVOKED;
			
			return SUITABLE;
		}
		
		// test #2 - certificate has revoked status. NOW WE KNOW it can be unacceptable. 
		if (status == CertRevocationStatus.REVOKED) {
			return CONTAINS_REVOKED;
		}

		// This status appears only here, when the final date falls in [validTimeEnd, deadTimeEnd);
		// evaluateWithinWindow never returns it.
		if (validTimeEnd <= endTimeMillis && endTimeMillis < deadTimeEnd)
			return BEFORE_GRACE_ELAPSED;
		
		// it is bad for required, not within recommended range. If we have expired.
		if (validTimeStart <= endTimeMillis && endTimeMillis < validTimeEnd) {
			return BEFORE_RECOMMENDED;
		}
		if (latestTimeStart < startTimeMillis) {
			return AFTER_RECOMMENDED;
		}
		// so was ok before 
		if (endTimeMillis < validTimeStart) {
			return BEFORE_REQUIRED;
		}
		
		return UNACCEPTABLE;
	}
	

}
