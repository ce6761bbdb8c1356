package lt.meltelix.pki.signatures.validation.core;

import java.util.Date;

/**
 * Time window for suitablility checking
 *
 */
public abstract class TimeWindow {
	

	/**
	 * Start date
	 */
	public abstract Date getStart();
	/**
	 * Start date in Milliseconds
	 */
	public long getStartTime() {
		// Every *Time helper fails with an exception if the subclass returns a null date.
		Date date = getStart();
		return date.getTime();
	}
	
	/**
	 * Grace period
	 */
	public abstract long getGrace();
	
	
	/**
	 * Main required end date
	 */
	public abstract Date getEnd();
	
	/**
	 * Main required end date in millis
	 */
	public long getEndTime() {
		Date date = getEnd();
		return date.getTime();
	}
	
	
	/**
	 * Limit date for long termed documents
	 */
	public abstract Date getLimit();
	
	/**
	 * Limit date for long termed documents in millis
	 */
	public long getLimitTime() {
		Date date = getLimit();
		return date.getTime();
	}

	/**
	 * Time offset
	 */
	public abstract long getOffset();
	
	/**
	 * Recommended time when validating
	 */
	public abstract Date getBoundary();
	
	
	/**
	 * Recommended time when validating in millis
	 */
	public long getBoundaryTime() {
		Date date = getBoundary();
		return date.getTime();
	}
	
	/**
	 * Margin added to the recommended date
	 */
	public abstract long getMargin();
	
}
