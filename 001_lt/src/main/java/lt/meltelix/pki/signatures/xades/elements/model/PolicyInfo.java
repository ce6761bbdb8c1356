package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Extends reference info with a list of named boolean options.
 */
public interface PolicyInfo extends ReferenceInfo {

	List<? extends Option> getPolicyValues();
}
