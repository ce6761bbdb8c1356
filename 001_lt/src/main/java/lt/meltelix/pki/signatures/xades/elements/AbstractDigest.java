package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Base for digest wrappers; each subclass decides where the algorithm is read from.
 */
public abstract class AbstractDigest extends XadesObjectElement {

	public AbstractDigest(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public abstract String getAlgorithm() throws SimpleXAdESException;
}
