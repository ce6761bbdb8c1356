/*
 * Identifiable section that reaches one Appendixes child through a getter and addNewAppendixes.
 */
package lt.meltelix.adoc.impl.metadata.elements;

/**
 * Appendix section
 */
public interface AppendixSection extends Identifiable {

    public Appendixes getAppendixes();
    public Appendixes addNewAppendixes();
}
