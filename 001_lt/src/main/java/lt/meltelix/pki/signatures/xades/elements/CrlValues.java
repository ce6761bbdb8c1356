package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.ElementDescriptor.Namespace;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.validation.ErrorItem.XmlError;
import lt.meltelix.pki.signatures.validation.core.crl.CrlData;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of the CRLValues element.
 */
public class CrlValues extends XadesObjectElement
{
	/**
	 * The descriptor fixes the XAdES 1.3.2 namespace and local name this wrapper accepts; the
	 * constructor, child lookup and creation all read from it.
	 */
	static final ElementDescriptor descriptor = new ElementDescriptor(Namespace.XAdES_1_3_2, "CRLValues", false);

	/**
	 * Constructs the <em>CRLValues</em> element.
	 * @param base41Element the <em>CRLValues</em> element to wrap
	 * @throws XMLSecurityException if <em>element</em> is invalid.
	 * @throws SimpleXAdESException if <em>element</em> is invalid.
	 */
	public CrlValues(Element base41Element, String baseURI) throws XMLSecurityException, SimpleXAdESException 
	{
		super(base41Element, baseURI, descriptor);
	}

	/**
	 * Returns the list of stored crl entries.
	 * @throws SimpleXAdESException in case of invalid element content.
	 */
	public List<EncapsulatedCRLValue> getCrlValues() throws SimpleXAdESException
	{
		// The counter only advances after a successful wrap, so the index in an error names the
		// position of the failing child, counting from zero.
		ElementDescriptor names = EncapsulatedCRLValue.descriptor;
		List<EncapsulatedCRLValue> crlEntryList = new ArrayList<EncapsulatedCRLValue>();
		int counter = 0;
		for (Element element : findChildren(names))
		{
			try {
				EncapsulatedCRLValue crl = new EncapsulatedCRLValue(element, getBaseURI());
				crlEntryList.add(crl);
				counter++;
			}
			catch (XMLSecurityException e) {
				// Any child that fails to wrap aborts the whole call; no partial list is ever
				// returned.
				ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_INVALID_ELEM, e, names.getLocalName() + "[" + counter +"]");
				throw new SimpleXAdESException(errorItem);
			}
		}
		return crlEntryList;
	}

	/**
	 * Helper method that returns the set of values held by the stored crl entries.
	 * @throws SimpleXAdESException in case of invalid element content.
	 */
	public Collection<CrlData> getCrls() throws SimpleXAdESException
	{
		// A HashSet drops entries that compare equal, so the result can be smaller than the number
		// of CRL children and has no defined order.
		Collection<CrlData> crls = new HashSet<CrlData>();
		List<EncapsulatedCRLValue> crlList = getCrlValues();
		for (EncapsulatedCRLValue childElement : crlList)
		{
			CrlData crl = childElement.getCrl();
			crls.add(crl);
		}
		return crls;
	}

	/**
	 * Adds a new CRLValues element under the parent's element, reusing the parent's base URI.
	 */
	public static CrlValues from(XadesObjectElement parent) throws SimpleXAdESException {
		Element element = parent.getElement();
		return create(element, parent.getBaseURI());
	}

	public static CrlValues create(Element element, String baseURI) throws SimpleXAdESException {
		Document doc = element.getOwnerDocument();
		Element elem;
		try {
			elem = createElement(doc, descriptor.getNamespaceUri(), descriptor.getLocalName(), element);
			// The value from getElementVersion is passed as the ordering key that decides where
			// the new child is placed among its siblings.
			insertElement(element, elem, getElementVersion());
			return new CrlValues(elem, baseURI);
		}
		catch (XMLSecurityException e) {
			ErrorItem errorItem = new ErrorItem(XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, descriptor.getLocalName(), element.getLocalName());
			throw new SimpleXAdESException(errorItem);
		}
	}
	/**
	 * Ordering key used when inserting this element into its parent.
	 */
	static public int getElementVersion(){
		return 6;
	}

	@Override
	public String getBaseLocalName() {
		return descriptor.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return descriptor.getNamespaceUri();
	}
}
