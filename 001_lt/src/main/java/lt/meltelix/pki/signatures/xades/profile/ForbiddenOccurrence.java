/*
 * Shared 0..0 occurrence, so isForbidden is true and isMandatory is false. The private constructor
 * keeps it a single instance.
 */
package lt.meltelix.pki.signatures.xades.profile;

public final class ForbiddenOccurrence extends Cardinality {
    private static ForbiddenOccurrence instance = new ForbiddenOccurrence();

    public static ForbiddenOccurrence getInstance() {
        return instance;
    }

    private ForbiddenOccurrence() {
        super(0, 0);
    }
}
