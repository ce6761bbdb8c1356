package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Base for the issuer-serial wrappers; each subclass decides where the issuer name is read from.
 */
public abstract class AbstractIssuerSerial extends XadesObjectElement {

	/**
	 * Public, unlike the package-private constructors of the other element bases here.
	 */
	public AbstractIssuerSerial(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	public abstract String getIssuerName() throws SimpleXAdESException;
}
