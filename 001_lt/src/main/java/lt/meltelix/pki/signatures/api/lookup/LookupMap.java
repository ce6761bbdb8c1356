/*
 * Declares a string-keyed map of arbitrary objects under its own type name.
 */
package lt.meltelix.pki.signatures.api.lookup;

import java.util.Map;

public interface LookupMap extends Map<String, Object> {
}
