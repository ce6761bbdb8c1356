package lt.meltelix.pki.signatures.xades;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * XAdES signature levels, ordered by rank.
 * 
 */
public enum XadesLevel {
    
    XADES_BES("XAdES-BES", 1),
    
    XADES_EPES("XAdES-EPES", 2),
    
    XADES_T("XAdES-T", 3),
    
    XADES_C("XAdES-C", 4),
    
    XADES_X("XAdES-X", 5),
    
    XADES_X_L("XAdES-X-L", 6),
    
    XADES_A("XAdES-A", 7);
    
    private final String label;
    /**
     * All comparisons use rank, not the declaration order, so a new level needs a rank that fits
     * its place in the order.
     */
    private final int rank;
    
    XadesLevel(String lbl, int rank) {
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
    
    /**
     * Checks if this level is greater or equal to the given level
     * 
     * @param lvl the level to compare against
     * 
     * @return true if this level's rank is greater or equal
     */
    public boolean isAtLeast(XadesLevel lvl) {
        return rank >= lvl.rank;
    }
    
    /**
     * Checks if this level is greater than the given level
     * 
     * @param lvl the level to compare against
     * 
     * @return true if this level's rank is greater
     */
    public boolean isAbove(XadesLevel lvl) {
        return rank > lvl.rank;
    }
    
    /**
     * Checks if this level is less or equal to the given level
     * 
     * @param lvl the level to compare against
     * 
     * @return true if this level's rank is less or equal
     */
    public boolean isAtMost(XadesLevel lvl) {
        return rank <= lvl.rank;
    }
    
    /**
     * Checks if this level is less than the given level
     * 
     * @param lvl the level to compare against
     * 
     * @return true if this level's rank is less
     */
    public boolean isBelow(XadesLevel lvl) {
        return rank < lvl.rank;
    }

    /**
     * Finds all levels 
     * 
     * @param lvl minimal level
     * @return list of all levels at or above threshold
     */
    public static Collection<XadesLevel> levelsAtLeast(XadesLevel lvl) {
        // Returns a new modifiable list in declaration order. For XADES_X it holds XADES_X,
        // XADES_X_L and XADES_A.
        List<XadesLevel> res = new ArrayList<>();
        for (XadesLevel v : values()) {
            if (v.isAtLeast(lvl)) {
                res.add(v);
            }
        }
        return res;
    }

}
