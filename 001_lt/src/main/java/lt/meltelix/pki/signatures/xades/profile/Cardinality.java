/*
 * Holds a minimum and a maximum count and derives the mandatory and forbidden flags from them,
 * with no check between the two bounds. The getters are final, so subclasses can only choose the
 * bounds.
 */
package lt.meltelix.pki.signatures.xades.profile;

public class Cardinality implements Occurrence {
    private final int minimum;
    private final int maximum;

    public Cardinality(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public final boolean isMandatory() {
        return minimum > 0;
    }

    @Override
    public final boolean isForbidden() {
        return maximum == 0;
    }

    @Override
    public final int getMinOccurs() {
        return minimum;
    }

    @Override
    public final int getMaxOccurs() {
        return maximum;
    }
}
