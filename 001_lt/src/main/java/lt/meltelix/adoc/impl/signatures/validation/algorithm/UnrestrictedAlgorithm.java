/*
 * Restriction that puts no limit on an algorithm. isRestricted returns false, so
 * AlgorithmValidator skips its date checks, and both dates it would report are the FarFuture date.
 */
package lt.meltelix.adoc.impl.signatures.validation.algorithm;

import java.util.Date;

public class UnrestrictedAlgorithm implements AlgorithmRestriction {

    private static UnrestrictedAlgorithm instance = null;

    /**
     * Created on the first call and then shared by every table entry that uses it.
     */
    public static UnrestrictedAlgorithm getInstance() {
        if (instance == null) {
            instance = new UnrestrictedAlgorithm();
        }
        return instance;
    }

    private UnrestrictedAlgorithm() {
    }

    @Override
    public boolean isRestricted() {
        return false;
    }

    @Override
    public boolean includesValue() {
        return false;
    }

    @Override
    public Date getForbiddenAfter(Integer value) {
        return FarFuture.getFarFuture();
    }

    @Override
    public Date getNonReliableAfter(Integer value) {
        return FarFuture.getFarFuture();
    }
}
