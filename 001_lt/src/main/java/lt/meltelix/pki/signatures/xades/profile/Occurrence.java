/*
 * Allowed count range for a property, with derived mandatory and forbidden flags.
 */
package lt.meltelix.pki.signatures.xades.profile;

public interface Occurrence {
    boolean isMandatory();

    boolean isForbidden();

    int getMinOccurs();

    int getMaxOccurs();
}
