/*
 * Shared 0..unbounded occurrence, using Integer.MAX_VALUE as the no-limit maximum. Both
 * isForbidden and isMandatory are therefore false.
 */
package lt.meltelix.pki.signatures.xades.profile;

public final class UnboundedOccurrence extends Cardinality {
    private static UnboundedOccurrence instance = new UnboundedOccurrence();

    public static UnboundedOccurrence getInstance() {
        return instance;
    }

    private UnboundedOccurrence() {
        super(0, Integer.MAX_VALUE);
    }
}
