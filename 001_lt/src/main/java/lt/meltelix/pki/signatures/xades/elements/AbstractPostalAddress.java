/*
 * Wraps postal address elements with City, StateOrProvince, PostalCode and CountryName children.
 * Each child is read as text, and its getter returns null when the child is missing; reading the
 * address line is left abstract. appendAddress builds such an element from a ProductionPlaceInfo
 * and writes only the fields that are not null. The order is fixed: city, address line, state or
 * province, postal code, country name. The caller supplies the address line's element name through
 * lineTypeName, and indentation comes from getIndentDepth.
 */
package lt.meltelix.pki.signatures.xades.elements;

import lt.meltelix.pki.signatures.xades.elements.model.ProductionPlaceInfo;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Text;

public abstract class AbstractPostalAddress extends XadesObjectElement implements TypedObject {


	public AbstractPostalAddress(Element element, String baseURI, ElementDescriptor typeName) throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, typeName);
	}

	/* <xades:City> */
	private static final ElementDescriptor cityDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "City", false);
	/**
	 * A missing City child gives null; a present one is returned as its text content through
	 * getTextValue.
	 */
	public String getCity() throws SimpleXAdESException {
		Element cityElement = findChild(cityDescriptor);
		if(cityElement == null) {
			return null;
		}
		return getTextValue(cityElement);
	}

	/**
	 * Left abstract; none of the shared getters here reads an address line child.
	 */
	public abstract String getAddressLine() throws SimpleXAdESException;

	/* <xades:StateOrProvince> */
	private static final ElementDescriptor stateDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "StateOrProvince", false);
	/**
	 * Works like getCity: an absent child gives null rather than an error.
	 */
	public String getStateOrProvince() throws SimpleXAdESException {
		Element stateElement = findChild(stateDescriptor);
		if(stateElement == null) {
			return null;
		}
		return getTextValue(stateElement);
	}

	/* <xades:PostalCode> */
	private static final ElementDescriptor postalCodeDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "PostalCode", false);
	/**
	 * An absent PostalCode child gives null; otherwise its text is returned unchanged.
	 */
	public String getPostalCode() throws SimpleXAdESException {
		Element postalCodeElement = findChild(postalCodeDescriptor);
		if(postalCodeElement == null) {
			return null;
		}
		return getTextValue(postalCodeElement);
	}

	/* <xades:CountryName> */
	private static final ElementDescriptor countryNameDescriptor =
	        new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2, "CountryName", false);
	/**
	 * An absent CountryName child gives null; otherwise its text is returned.
	 */
	public String getCountryName() throws SimpleXAdESException {
		Element countryNameElement = findChild(countryNameDescriptor);
		if(countryNameElement == null) {
			return null;
		}
		return getTextValue(countryNameElement);
	}

	/**
	 * Fields are written in a fixed order, whatever the order in which ProductionPlaceInfo holds
	 * them, so moving a block changes the order of children in the output document.
	 */
	protected static Element appendAddress(Element parent, ElementDescriptor typeName, ElementDescriptor lineTypeName, ProductionPlaceInfo param)
	        throws SimpleXAdESException {
		Document ownerDoc = parent.getOwnerDocument();
		Element postalAddressElem = createElement(ownerDoc, typeName.getNamespaceUri(), typeName.getLocalName(), parent);
		// Unlike the builders in the other classes, this one takes no depth parameter. The wrapper
		// always goes at getIndentDepth(), which is 5, and each child at 6.
		insertElement(parent, postalAddressElem, getIndentDepth());

		String city = param.getCity();
		if(city != null) {
			Element cityElem = createElement(ownerDoc, cityDescriptor.getNamespaceUri(), cityDescriptor.getLocalName(), postalAddressElem);
			Text cityText = ownerDoc.createTextNode(city);
			cityElem.appendChild(cityText);
			insertElement(postalAddressElem, cityElem, getIndentDepth() + 1);
		}
		// A null lineTypeName suppresses the address line entirely, even when an address line is
		// present.
		if(lineTypeName != null) {
			// An address line that is null is skipped, just like the other optional fields.
			String addressLine = param.getAddressLine();
			if(addressLine != null) {
				Element addressLineElem = createElement(ownerDoc, lineTypeName.getNamespaceUri(), lineTypeName.getLocalName(), postalAddressElem);
				Text addressLineText = ownerDoc.createTextNode(addressLine);
				addressLineElem.appendChild(addressLineText);
				insertElement(postalAddressElem, addressLineElem, getIndentDepth() + 1);
			}
		}
		String stateOrProvince = param.getStateOrProvince();
		// Only fields that are not null produce children; a ProductionPlaceInfo with every field
		// null yields an empty wrapper that is still inserted.
		if(stateOrProvince != null) {
			Element stateOrProvinceElem =
			        createElement(ownerDoc, stateDescriptor.getNamespaceUri(), stateDescriptor.getLocalName(), postalAddressElem);
			Text stateOrProvinceText = ownerDoc.createTextNode(stateOrProvince);
			stateOrProvinceElem.appendChild(stateOrProvinceText);
			insertElement(postalAddressElem, stateOrProvinceElem, getIndentDepth() + 1);
		}
		String postalCode = param.getPostalCode();
		if(postalCode != null) {
			Element postalCodeElem =
			        createElement(ownerDoc, postalCodeDescriptor.getNamespaceUri(), postalCodeDescriptor.getLocalName(), postalAddressElem);
			Text postalCodeText = ownerDoc.createTextNode(postalCode);
			postalCodeElem.appendChild(postalCodeText);
			insertElement(postalAddressElem, postalCodeElem, getIndentDepth() + 1);
		}
		// The value written here is getCountryName(), and it goes into the CountryName child.
		String countryCode = param.getCountryName();
		if(countryCode != null) {
			Element countryCodeElem =
			        createElement(ownerDoc, countryNameDescriptor.getNamespaceUri(), countryNameDescriptor.getLocalName(), postalAddressElem);
			Text countryCodeText = ownerDoc.createTextNode(countryCode);
			countryCodeElem.appendChild(countryCodeText);
			insertElement(postalAddressElem, countryCodeElem, getIndentDepth() + 1);
		}
		return postalAddressElem;
	}


	/**
	 * A fixed depth of 5 used for the wrapper and, plus one, for all of its children in
	 * appendAddress, so changing it moves the whole address together.
	 */
	public static int getIndentDepth() {
		return 5;
	}
}
