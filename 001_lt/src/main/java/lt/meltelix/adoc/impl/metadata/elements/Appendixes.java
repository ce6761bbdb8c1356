/*
 * Identifiable list of appendixes; the wildcard list takes no adds, so entries come from
 * addNewAppendix.
 */
package lt.meltelix.adoc.impl.metadata.elements;

import java.util.List;

/**
 * List of appendixes
 */
public interface Appendixes extends Identifiable {

    public List<? extends Appendix> getAppendixList();

    public Appendix addNewAppendix();
}
