/*
 * Holds a list of URI strings, such as an identifier's documentation references.
 */
package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.List;

public interface UriList {

	List<String> getUris();
}
