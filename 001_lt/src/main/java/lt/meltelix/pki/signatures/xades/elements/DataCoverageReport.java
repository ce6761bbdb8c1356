package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.core.DataCoverageMap;
import lt.meltelix.pki.signatures.validation.core.coverage.CoverageInfo;

/**
 * Text report grouping covered objects under the timestamp that covers them.
 */
public class DataCoverageReport extends DataCoverageMap<TypedObject> {
    @Override
    public String toString() {
        // regroup main map by TST
        Map<CoverageInfo, List<CoverageKey>> tstMap = new HashMap<CoverageInfo, List<CoverageKey>>();
        for (Map.Entry<CoverageKey, CoverageInfo> entry : coverage.entrySet()) {
            CoverageKey coverageKey = entry.getKey();
            CoverageInfo tst = entry.getValue();
            List<CoverageKey> involvedObjects = tstMap.get(tst);
            if (involvedObjects == null) {
                involvedObjects = new ArrayList<CoverageKey>();
                tstMap.put(tst, involvedObjects);
            }
            involvedObjects.add(coverageKey);
        }

        // create compact report
        StringBuilder result = new StringBuilder();
        for (Map.Entry<CoverageInfo, List<CoverageKey>> entry : tstMap.entrySet()) {
            CoverageInfo tst = entry.getKey();
            List<CoverageKey> involvedObjects = entry.getValue();
            result.append(" Data covered by ").append(tst.getScopeName()).append(" ").append(ErrorItem.formatSubject(tst.getTimeStampToken())).append(":");
            for (CoverageKey coverageKey : involvedObjects) {
                TypedObject referenceMember = coverageKey.getValue();
                // Lines use CRLF endings and list each object's qualified property name.
                result.append("\r\n  - ").append(referenceMember.getPropertyType().getQualifiedName());
            }
            result.append("\r\n");
        }

        return result.toString();
    }
}
