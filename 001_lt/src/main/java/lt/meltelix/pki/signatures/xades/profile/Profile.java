/*
 * A named profile with a namespace that maps each property to its allowed occurrence.
 */
package lt.meltelix.pki.signatures.xades.profile;

public interface Profile {
    String getName();

    String getNamespace();

    Occurrence getOccurrence(XadesProperty property);
}
