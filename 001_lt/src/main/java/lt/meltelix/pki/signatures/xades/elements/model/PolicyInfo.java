package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Extends reference info with the Include references.
 */
public interface PolicyInfo extends ReferenceInfo {

	List<? extends Option> getIncludes();
}
