/*
 * Turns a signing failure into a SignatureCreationException whose error code is chosen by matching
 * the failure's message against an ordered list of patterns.
 */
package lt.meltelix.adoc.impl.signatures.creation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import lt.meltelix.adoc.signatures.creation.SignatureCreationException;

/**
 * Maps runtime exceptions to more user friendly.
 */
public final class ExceptionMapper {
	/**
	 * Checked in this order; the first pattern matching the whole message wins.
	 */
	private final static List<ErrorPattern> patterns = new ArrayList<ErrorPattern>();
	static {
		/*Cancelled by the user*/
		patterns.add(new ErrorPattern(SignatureCreationException.ErrorCode.CANCELLED_BY_USER, ".*cancel[l]?ed by the user.*|.*CANCELLED_BY_USER.*|java\\.util\\.concurrent\\.CancellationException"));
		/*Lost device access*/
		patterns.add(new ErrorPattern(SignatureCreationException.ErrorCode.SIGNATURE_CREATION_DEVICE_UNREACHABLE, ".*device .*not functioning.*|.*smart card has been removed.*|.*SIGNATURE_CREATION_DEVICE_UNREACHABLE.*|java\\.net\\..*"));
		/*Operation timed out*/
		patterns.add(new ErrorPattern(SignatureCreationException.ErrorCode.OPERATION_TIMEOUT, ".*OPERATION_TIMEOUT.*"));
		/*Unexpected signee*/
		patterns.add(new ErrorPattern(SignatureCreationException.ErrorCode.UNKNOWN_USER, ".*UNKNOWN_USER.*"));
		patterns.add(new ErrorPattern(SignatureCreationException.ErrorCode.OUTSTANDING_TRANSACTION, ".*OUTSTANDING_TRANSACTION.*"));
	}
	/**
	 * A null message, or one no pattern fully matches, gives SIGNATURE_CREATION_ERROR; e.g.
	 * "Signing cancelled by the user" matches the first pattern and gives CANCELLED_BY_USER. The
	 * given exception is kept as the cause.
	 */
	public static SignatureCreationException map(Throwable e) {
		String message = e.getMessage();
		for (ErrorPattern errorPattern : patterns) {
			if (message != null && errorPattern.pattern.matcher(message).matches()) {
				return new SignatureCreationException(errorPattern.error, e.getLocalizedMessage(), e);
			}
		}
		return new SignatureCreationException(SignatureCreationException.ErrorCode.SIGNATURE_CREATION_ERROR, e.getLocalizedMessage(), e);
	}
	
	private static class ErrorPattern {
		SignatureCreationException.ErrorCode error;
		Pattern pattern;
		ErrorPattern(SignatureCreationException.ErrorCode error, String regex) {
			this.error = error;
			// DOTALL lets .* span lines, so a keyword on any line of a multi-line message still
			// matches.
			this.pattern = Pattern.compile(regex, Pattern.DOTALL);
		}
	}
}
