package lt.meltelix.pki.signatures.xades.elements.model;

import java.util.Map;

/**
 * A transform algorithm URI with optional XPath parameters.
 */
public interface TransformEntry {
	
	String getAlgorithm();

	/**
	 * SignaturePolicyId reads this only when the algorithm is the XPath transform URI.
	 */
	XPathInfo getXPath();

    interface XPathInfo {

        String getExpression();

        Map<String, String> getNamespaces();
    }
}
