/*
 * XAdES signature levels in ascending declaration order; isAbove compares that order, so
 * XADES_X_L.isAbove(XADES_T) is true, and toString returns the standard label.
 */
package lt.meltelix.adoc.signatures.core;

public enum XadesLevel
{
    XADES_EPES("XAdES-EPES"),
    XADES_T("XAdES-T"),
    XADES_C("XAdES-C"),
    XADES_X("XAdES-X"),
    XADES_X_L("XAdES-X-L"),
    XADES_A("XAdES-A");

    private String label;

    XadesLevel(String label)
    {
        this.label = label;
    }

    public boolean isAbove(XadesLevel level)
    {
        return compareTo(level) > 0;
    }

    @Override
    public String toString()
    {
        return label;
    }
}
