/*
 * Shared 0..1 occurrence, neither mandatory nor forbidden, allowing at most one appearance. The
 * private constructor blocks creation and subclassing from outside.
 */
package lt.meltelix.pki.signatures.xades.profile;

public class OptionalOccurrence extends Cardinality {
    private static OptionalOccurrence instance = new OptionalOccurrence();

    public static OptionalOccurrence getInstance() {
        return instance;
    }

    private OptionalOccurrence() {
        super(0, 1);
    }
}
