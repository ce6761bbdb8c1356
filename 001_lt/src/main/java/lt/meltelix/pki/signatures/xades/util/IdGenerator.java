/*
 * Generates a DOM document id of the form prefix plus counter. It tries 0, 1, 2 and so on until
 * the value is neither a registered id nor, unless searchIdAttributeOnly is set, the value of any
 * element's Id attribute.
 */
package lt.meltelix.pki.signatures.xades.util;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class IdGenerator {

    public static String generateId(Document doc, String prefix) {
        return generateIdWithIndex(doc, prefix, 0, false);
    }

    // Returns the first "prefix + index" value not yet used as an id in the document
    static String generateIdWithIndex(Document doc, String prefix, int index, boolean searchIdAttributeOnly) {
        String candidateId = prefix + index;
        if (idExists(doc, candidateId, searchIdAttributeOnly)) {
            // Each taken id adds one recursion level: with prefix0 and prefix1 taken, the call
            // returns prefix2.
            return generateIdWithIndex(doc, prefix, index + 1, searchIdAttributeOnly);
        }
        else {
            return candidateId;
        }
    }

    private static boolean idExists(Document doc, String ID, boolean searchIdAttributeOnly) {
        if (doc.getElementById(ID) != null) {
            return true;
        }
        if (searchIdAttributeOnly) {
            return false;
        }
        Element result = XadesUtils.findElementByAttribute(doc, "Id", ID);
        if (result != null) {
            return true;
        }
        return false;
    }
}
