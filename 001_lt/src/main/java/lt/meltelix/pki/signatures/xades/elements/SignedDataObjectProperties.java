/*
 * Represents the SignedDataObjectProperties element. Four list getters read its DataObjectFormat,
 * commitment-type-indication, all-data-objects time-stamp and individual time-stamp children into
 * wrapper objects. create and wrap build a new, empty element under a parent at order 4. Each
 * getter builds a fresh list on every call, with no cache, and stops at the first child that fails
 * to parse, reporting that child's position. The two time-stamp getters pass the caller's
 * validation data to every element they build.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lt.meltelix.pki.signatures.validation.ErrorItem;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class SignedDataObjectProperties extends IdentifiedElement {
	static final ElementDescriptor ELEMENT = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "SignedDataObjectProperties", false);

	/**
	 * Create new instance of {@link SignedDataObjectProperties} with information from this element.
	 * 
	 * @param element
	 *            XML element with representation.
	 * @throws XMLSecurityException
	 * @throws SimpleXAdESException
	 */
	public SignedDataObjectProperties(Element element, final String baseURI) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT);
	}

	/**
	 * Returns an empty list, not null, when no matching child exists.
	 */
	public List<DataObjectFormat> getDataObjectFormats() throws SimpleXAdESException {
		ElementDescriptor etype = DataObjectFormat.descriptor;
		List<DataObjectFormat> elements = new ArrayList<DataObjectFormat>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new DataObjectFormat(e, getBaseURI()));
				// index counts only children already built, so it equals the zero-based position
				// of the child that fails. If the third child throws, index is 2 and the error
				// names the local name followed by [2].
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	public List<CommitmentTypeIndicationElement> getCommitmentTypeIndications() throws SimpleXAdESException {
		ElementDescriptor etype = CommitmentTypeIndicationElement.COMMITMENT_TYPE_INDICATION;
		List<CommitmentTypeIndicationElement> elements = new ArrayList<CommitmentTypeIndicationElement>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				// Same loop as getDataObjectFormats; a failing child again aborts the whole call,
				// and no partial list is returned.
				elements.add(new CommitmentTypeIndicationElement(e, getBaseURI()));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * validationData is passed unchanged to every time-stamp element. Its use and null handling are
	 * left to AllDataObjectsTimeStampElement.
	 */
	public List<AllDataObjectsTimeStampElement> getAllDataObjectsTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
		ElementDescriptor etype = AllDataObjectsTimeStampElement.allDataObjectsTimeStampSpec;
		List<AllDataObjectsTimeStampElement> elements = new ArrayList<AllDataObjectsTimeStampElement>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new AllDataObjectsTimeStampElement(e, getBaseURI(), validationData));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Same read loop as getAllDataObjectsTimeStamps, for the individual time-stamp children;
	 * validationData again goes unchanged to each one.
	 */
	public List<IndividualDataObjectsTimeStampElement> getIndividualDataObjectsTimeStamps(Collection<TimeStampValidationData> validationData) throws SimpleXAdESException {
		ElementDescriptor etype = IndividualDataObjectsTimeStampElement.ELEMENT_NAME;
		List<IndividualDataObjectsTimeStampElement> elements = new ArrayList<IndividualDataObjectsTimeStampElement>();
		int index = 0;
		for (Element e : findChildren(etype)) {
			try {
				elements.add(new IndividualDataObjectsTimeStampElement(e, getBaseURI(), validationData));
				index++;
			} catch (XMLSecurityException e1) {
				throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_INVALID_ELEM, e1, new Object[]{etype.getLocalName() + "[" + index + "]"}));
			}
		}
		return elements;
	}

	/**
	 * Creates rather than looks up: a new element is built inside the given object's element,
	 * using that object's base URI. Any existing SignedDataObjectProperties is not searched for.
	 */
	public static SignedDataObjectProperties wrap(final XadesObjectElement parent) throws SimpleXAdESException {
		return create(parent.getElement(), parent.getBaseURI());
	}

	public static SignedDataObjectProperties create(final Element parent, final String baseURI) throws SimpleXAdESException {
		try {
			Element rawParent = createElement(parent.getOwnerDocument(), ELEMENT.getNamespaceUri(), ELEMENT.getLocalName(), parent);
			insertElement(parent, rawParent, getOrder());
			// The returned wrapper is built over the newly inserted element, which has no children
			// yet.
			return new SignedDataObjectProperties(rawParent, baseURI);
		} catch (XMLSecurityException e) {
			throw new SimpleXAdESException(new ErrorItem(ErrorItem.XmlError.SUB_XML_ELEMENT_CREATION_FAILED, e, new Object[]{ELEMENT.getLocalName(), parent.getLocalName()}));
		}
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT.getLocalName();
	}

	public String getBaseNamespace() {
		return ELEMENT.getNamespaceUri();
	}

	/**
	 * Same order value as SignedSignatureProperties; SignedProperties reads both as children.
	 */
	public static int getOrder() {
		return 4;
	}

}
