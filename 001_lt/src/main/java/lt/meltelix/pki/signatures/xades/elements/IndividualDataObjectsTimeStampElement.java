/*
 * Wraps an existing XAdES IndividualDataObjectsTimeStamp element as a timestamp property of type
 * IndividualDataObject. The public constructor first picks the matching entry from a collection of
 * TimeStampValidationData through findMatchingValidationData. It then passes that single entry,
 * with the element and this class's descriptor, to the ReferencingElement superclass through the
 * private constructor.
 */
package lt.meltelix.pki.signatures.xades.elements;

import java.util.Collection;

import lt.meltelix.pki.signatures.xades.timestamp.TimeStampType;
import lt.meltelix.pki.signatures.xades.profile.XadesProperty;
import lt.meltelix.pki.signatures.xades.util.SimpleXAdESException;

import org.apache.xml.security.exceptions.XMLSecurityException;
import org.w3c.dom.Element;

public class IndividualDataObjectsTimeStampElement extends ReferencingElement {

	static final ElementDescriptor ELEMENT_NAME = new ElementDescriptor(ElementDescriptor.Namespace.XAdES_1_3_2,
			"IndividualDataObjectsTimeStamp", false);
	/**
	 * The same timestamp type is used both to search the validation data and to configure the
	 * superclass, so the two cannot disagree.
	 */
	private static final TimeStampType DATA_OBJECT_TYPE = TimeStampType.IndividualDataObject;

	@Override
	public XadesProperty getPropertyType() {
		return XadesProperty.IndividualDataObjectsTimeStamp_XAdES_1_3_2;
	}

	private IndividualDataObjectsTimeStampElement(Element element, String baseURI, TimeStampValidationData timeStampValidationData)
			throws XMLSecurityException, SimpleXAdESException {
		super(element, baseURI, ELEMENT_NAME, DATA_OBJECT_TYPE, timeStampValidationData);
	}

	public IndividualDataObjectsTimeStampElement(Element element, String baseURI,
			Collection<TimeStampValidationData> validationData) throws XMLSecurityException, SimpleXAdESException {
		// The selection runs inside the this(...) call because Java requires the delegating call
		// to come first; the private constructor therefore sees only the chosen entry.
		this(element, baseURI, findMatchingValidationData(element, validationData, DATA_OBJECT_TYPE));
	}

	@Override
	public String getBaseLocalName() {
		return ELEMENT_NAME.getLocalName();
	}

	@Override
	public String getBaseNamespace() {
		return ELEMENT_NAME.getNamespaceUri();
	}
}
