/*
 * Ranks validation outcomes by score, from FULL (44) down to INVALID (1). lower returns the
 * argument with the smaller score, or the second one on a tie.
 */
package lt.meltelix.pki.signatures.xades.validation.level;

enum ValidationStatus {
    FULL(44),
    MISSING_DATA(32),
    MISSING_DATA_NO_HOPE(31),
    UNTRUSTED(10),
    INVALID(1);

    private final int score;

    ValidationStatus(int score) {
        this.score = score;
    }

    public static ValidationStatus lower(ValidationStatus newStatus, ValidationStatus newStatus1) {
        if (newStatus.score < newStatus1.score) {
            return newStatus;
        }
        return newStatus1;
    }
}
