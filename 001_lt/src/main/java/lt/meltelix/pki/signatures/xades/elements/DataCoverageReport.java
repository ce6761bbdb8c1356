/*
 * Renders a coverage map as text grouped by timestamp: toString inverts the inherited coverage
 * map, collecting every covered object under its CoverageInfo, then writes one block per timestamp
 * listing the qualified property names of the objects it covers.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.DataCoverageMap;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;

public class DataCoverageReport extends DataCoverageMap<TypedObject> {
    @Override
    public String toString() {
        // regroup main map by TST
        Map<CoverageInfo, List<CoverageKey<TypedObject>>> tstMap = new HashMap<CoverageInfo, List<CoverageKey<TypedObject>>>();
        // Keys whose CoverageInfo values are equal land in one list; the HashMap gives no fixed
        // order for the resulting blocks.
        for (Map.Entry<CoverageKey<TypedObject>, CoverageInfo> entry : coverage.entrySet()) {
            CoverageKey<TypedObject> coverageKey = entry.getKey();
            CoverageInfo tst = entry.getValue();
            List<CoverageKey<TypedObject>> involvedObjects = tstMap.get(tst);
            if (involvedObjects == null) {
                involvedObjects = new ArrayList<CoverageKey<TypedObject>>();
                tstMap.put(tst, involvedObjects);
            }
            involvedObjects.add(coverageKey);
        }

        // create compact report
        StringBuilder result = new StringBuilder();
        for (Map.Entry<CoverageInfo, List<CoverageKey<TypedObject>>> entry : tstMap.entrySet()) {
            CoverageInfo tst = entry.getKey();
            List<CoverageKey<TypedObject>> involvedObjects = entry.getValue();
            // Each block reads " Data covered by <name> <formatted time>:", then one "\r\n  -
            // <qualified name>" line per object and a closing line break; an empty map yields an
            // empty string.
            result.append(" Data covered by ").append(tst.getName()).append(" ").append(ErrorItem.formatDate(tst.getTime())).append(":");
            for (CoverageKey<TypedObject> coverageKey : involvedObjects) {
                TypedObject referenceMember = coverageKey.getValue();
                result.append("\r\n  - ").append(referenceMember.getPropertyType().getQualifiedName());
            }
            result.append("\r\n");
        }

        return result.toString();
    }
}
