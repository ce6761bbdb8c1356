package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

/**
 * Extends the generic timestamp info with the Include references.
 */
public interface XadesTimeStampInfo extends GenericTimeStampInfo {

	/**
	 * Adds the Include references, which GenericTimeStampInfo has no place for.
	 */
	List<? extends IncludeInfo> getIncludes();
}
