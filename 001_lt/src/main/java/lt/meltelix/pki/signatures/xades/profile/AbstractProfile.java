/*
 * Profiles built on this base decide a property's allowed occurrence only by whether it is in a
 * fixed collection. An unlisted property is forbidden. A listed one may appear at most once if its
 * type is validatable, and any number of times otherwise.
 */
package lt.meltelix.pki.signatures.xades.profile;

import java.util.Collection;

public abstract class AbstractProfile implements Profile {
    private final String name;
    private final String namespace;
    private final Collection<XadesProperty> elements;

    protected AbstractProfile(String name, String namespace, Collection<XadesProperty> elements) {
        this.name = name;
        this.namespace = namespace;
        this.elements = elements;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getNamespace() {
        return namespace;
    }

    @Override
    public Occurrence getOccurrence(XadesProperty property) {
        if (isListed(property)) {
            if (property.getType().isValidatable())
                return OptionalOccurrence.getInstance();

            return UnboundedOccurrence.getInstance();
        }

        return ForbiddenOccurrence.getInstance();
    }

    private boolean isListed(XadesProperty property) {
        return elements.contains(property);
    }
}
