/*
 * A pass-or-fail result of a format check. A success carries no messages, and a failure carries
 * the messages it was given.
 */
package lt.meltelix.adoc.impl.fileformat;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import lt.meltelix.adoc.report.Validity;

public final class InspectionResult implements Validity {
    /**
     * One instance is shared by every success, because a successful result holds no state beyond
     * valid.
     */
    private static final InspectionResult SUCCESS = new InspectionResult(true, null);

    private boolean valid;
    private List<String> errors;

    public static Validity success() {
        return SUCCESS;
    }

    public static Validity failure(String... messages) {
        return new InspectionResult(false, Arrays.asList(messages));
    }

    public InspectionResult(boolean valid, List<String> errors) {

        // A valid result may not carry error messages, but a null or empty list is accepted.
        if (valid && errors != null && !errors.isEmpty())
            throw new InvalidParameterException();

        this.valid = valid;
        this.errors = errors == null ? null : Collections.unmodifiableList(errors);
    }

    @Override
    public boolean isSatisfied() {
        return valid;
    }
}
