/*
 * Wraps and builds the XAdES 1.3.2 CommitmentTypeId element from a CommitmentTypeIdInfo model. The
 * protected create appends the element through the inherited appendDescribedElement, which also
 * receives the base URI, and then wraps the result. Being protected, create is reachable only from
 * this package and from subclasses.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.xades.elements.model.CommitmentTypeIdInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

/**
 * Implementation of CommitmentTypeId element.
 */
public class CommitmentTypeId extends AbstractDescribedElement
{
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CommitmentTypeId", true);

	public CommitmentTypeId(Element base41Element, String baseURI) throws XMLSecurityException, SimpleXAdESException
	{
		super(base41Element, baseURI, descriptor);
	}

	protected static CommitmentTypeId create(Element element, String baseURI, CommitmentTypeIdInfo commitmentTypeId) throws SimpleXAdESException {
		// appendDescribedElement is called before the try, so only the constructor's
		// XMLSecurityException is converted into a creation-failed error naming CommitmentTypeId
		// and the parent.
		Element elem = appendDescribedElement(element, baseURI, descriptor, commitmentTypeId, getElementVersion());
		try {
			return new CommitmentTypeId(elem, baseURI);
		}
		catch (XMLSecurityException e) {
			ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
			throw new SimpleXAdESException(errorItem);
		}
	}

	@Override
	public String getBaseLocalName() {
		return descriptor.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return descriptor.getNamespaceUri();
	}

	/**
	 * Fixed value passed to appendDescribedElement.
	 */
	public static int getElementVersion()
	{
		return 6;
	}
}
