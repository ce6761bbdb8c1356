package lt.meltelix.pki.signatures.util;

/**
 * Helpers for exceptions whose constructors take no cause.
 */
public final class ExceptionUtil {

	private ExceptionUtil() {
	}

	/**
	 * Sets the cause of the exception and returns the same exception, ready to be thrown.
	 */
	public static <T extends Throwable> T withCause(T exception, Throwable cause) {
		// initCause throws IllegalStateException if the exception already has a cause.
		exception.initCause(cause);
		return exception;
	}
}
