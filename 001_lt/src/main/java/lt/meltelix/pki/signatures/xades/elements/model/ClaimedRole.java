package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.Map;

/**
 * A claimed role name together with its namespaced attribute properties.
 */
public interface ClaimedRole {
	
	String getRole();

	Attributes2 getRoleAttributes();

    interface Attributes2 {

        String getNamespace();

        Map<String, String> getProperties();
    }
}
