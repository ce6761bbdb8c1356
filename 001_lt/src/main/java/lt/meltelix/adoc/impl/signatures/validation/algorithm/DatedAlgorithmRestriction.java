/*
 * Restriction with one fixed forbidden-after date and one fixed non-reliable-after date, both set
 * at construction. It is always restricted and ignores the value argument, so key length never
 * changes the dates or shows up in messages.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Date;

public class DatedAlgorithmRestriction implements AlgorithmRestriction {

    private final Date forbiddenAfter;

    private final Date nonReliableAfter;

    public DatedAlgorithmRestriction(Date forbiddenAfter, Date nonReliableAfter) {
        this.forbiddenAfter = forbiddenAfter;
        this.nonReliableAfter = nonReliableAfter;
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    public boolean includesValue() {
        return false;
    }

    @Override
    public Date getForbiddenAfter(Integer value) {
        return forbiddenAfter;
    }

    @Override
    public Date getNonReliableAfter(Integer value) {
        return nonReliableAfter;
    }
}
