/*
 * Mirrors XadesLevel as a parallel enum with the same seven labels and ranks, and converts a level
 * into a profile by matching label strings rather than ordinals or ranks.
 */
package lt.meltelix.pki.signatures.xades;

/**
 * @see XadesLevel
 * 
 */
public enum XadesProfile {
    
    XADES_BES("XAdES-BES", 1),
    
    XADES_EPES("XAdES-EPES", 2),
    
    XADES_T("XAdES-T", 3),
    
    XADES_C("XAdES-C", 4),
    
    XADES_X("XAdES-X", 5),
    
    XADES_X_L("XAdES-X-L", 6),
    
    XADES_A("XAdES-A", 7);
    
    private final String label;
    private final int rank;
    
    XadesProfile(String lbl, int rank) {
        this.label = lbl;
        this.rank = rank;
    }
    
    @Override
    public String toString() {
        return label;
    }
    
    public String getLabel() {
        return label;
    }
    
    public static XadesProfile fromLevel(XadesLevel level) {
        return fromLabel(level.getLabel());
    }
    
    /**
     * Linear scan over every constant; a null or unknown label matches nothing and yields null.
     * fromLevel cannot get null back for a non-null level, because each XadesLevel label also
     * appears here.
     */
    public static XadesProfile fromLabel(String lbl) {
        for (XadesProfile v : values()) {
            if (v.getLabel().equals(lbl)) {
                return v;
            }
        }
        return null;
    }
}
